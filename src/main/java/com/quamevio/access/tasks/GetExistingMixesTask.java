/*
 * Loads mix records with a GET, optionally limited to a caller-supplied mix_id value. It returns
 * only those records whose id is not in the excluded-mix list, which is read from preferences when
 * the task is built. The filtered list, not the full parsed one, is what parseResponse returns.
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

public class GetExistingMixesTask extends BaseVolleyTask<List<RMRMix>> {
	private String delimitedMixIds;
	private String searchString;
	private List<String> excludedIds;
	
	public GetExistingMixesTask(Context context, TaskListener<List<RMRMix>> listener) {
		super(Method.GET, context, listener);
		this.excludedIds = RMRPreferences.getExcludedMixes(context);
	}
	
	public GetExistingMixesTask(Context context, TaskListener<List<RMRMix>> listener,
			String delimitedMixIds) {
		super(Method.GET, context, listener);
		this.excludedIds = RMRPreferences.getExcludedMixes(context);
		this.delimitedMixIds = delimitedMixIds;
	}


	@Override
	protected List<RMRMix> parseResponse(String jsonResponse) {
		List<RMRMix> mixesList = new ArrayList<RMRMix>();
		List<RMRMix> excludedMixesList = new ArrayList<RMRMix>();
		try {
			mixesList = XmlParser.parseMixes(jsonResponse);
			if (excludedIds != null) {
				for (RMRMix mix : mixesList) {
					// Mix ids are ints while exclusions are strings, so the id is converted first;
					// id 42 is kept unless the list holds "42".
					if (!excludedIds.contains(String.valueOf(mix.getMixId()))) {
						excludedMixesList.add(mix);
					}
				}
			}
		} catch(XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return excludedMixesList;
	}

	@Override
	protected String getRequestUrl() {
		// Without delimited mix ids, requests mix info without a mix_id filter.
		String url = "https://api.mixservice.example/2.0/mix_info_newtable";
		// Example: delimitedMixIds "4|9" gives mix_info_newtable?mix_id=4|9, the same pipe-joined
		// form that GetMyMixesTask builds.
		return delimitedMixIds == null ? url : url + "?mix_id=" + delimitedMixIds;
	}
}
