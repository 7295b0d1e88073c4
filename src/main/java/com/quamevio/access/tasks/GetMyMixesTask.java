/*
 * Fetches the mix records for the comma-separated ids in mixAccess, first dropping any id listed
 * as excluded and joining the rest into one pipe-separated mix_id query. The exclusion list is
 * read from preferences once, when the task is constructed.
 */
package com.quamevio.access.tasks;

import android.content.Context;

import com.quamevio.access.models.RMRMix;
import com.quamevio.access.parsers.XmlParser;
import com.quamevio.access.preferences.RMRPreferences;
import com.quamevio.access.tasks.wsaccess.BaseVolleyTask;
import com.quamevio.access.tasks.wsaccess.TaskListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class GetMyMixesTask extends BaseVolleyTask<List<RMRMix>> {
	private String mixAccess;
	private List<String> excludedList;

	public GetMyMixesTask(Context context, TaskListener<List<RMRMix>> listener, String mixAccess) {
		super(Method.GET, context, listener);
		this.mixAccess = mixAccess;
		excludedList = RMRPreferences.getExcludedMixes(context);
	}
	
	/**
	 *	Returns the list of mixes parsed from the response
	 */
	@Override
	protected List<RMRMix> parseResponse(String jsonResponse) {
		List<RMRMix> mixList = new ArrayList<RMRMix>();
		try {
			mixList = XmlParser.parseMixes(jsonResponse);
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return mixList;
	}
	
	/* 
	 * Builds the request URL. Omits any Mix IDs that are excluded in the user preferences.
 	 */
	@Override
	protected String getRequestUrl() {
		String[] mixIds = mixAccess.split(",");
		StringBuilder url = new StringBuilder();
		for (String mixId : mixIds) {
			if(!excludedList.contains(mixId)) {
				// The pipe goes in only once something is already written, so no separator leads;
				// for example "12,15,20" with "15" excluded yields mix_id=12|20, and with all ids
				// excluded mix_id is empty.
				if(url.toString().length() > 0)
					url.append("|");
				url.append(mixId);
			}
		}
		
		return "https://api.mixservice.example/2.0/mix_info_newtable?mix_id=" + url.toString();
	}
}
