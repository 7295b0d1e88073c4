/*
 * Fetches the mix id list with a GET and removes each id found in the stored excluded-mix list
 * before handing the list back.
 */
package com.quamevio.access.tasks;

import android.content.Context;

import com.quamevio.access.parsers.XmlParser;
import com.quamevio.access.preferences.RMRPreferences;
import com.quamevio.access.tasks.wsaccess.BaseVolleyTask;
import com.quamevio.access.tasks.wsaccess.TaskListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class GetExistingMixesIdsTask extends BaseVolleyTask<List<String>> {

	private Context context;

	public GetExistingMixesIdsTask(Context context, TaskListener<List<String>> listener) {
		super(Method.GET, context, listener);
		this.context = context;
	}
	
	@Override
	protected List<String> parseResponse(String jsonResponse) {
		List<String> mixIdsList = new ArrayList<String>();
        try {
			mixIdsList = XmlParser.parseIds(jsonResponse, "mix_id");
			// Removes in place from the parsed list; List.remove(Object) deletes only the first
			// equal string, so an id that appears twice in the response keeps one copy.
			for (String id : RMRPreferences.getExcludedMixes(context)) {
				mixIdsList.remove(id);
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return mixIdsList;
	}


	@Override
	protected String getRequestUrl() {
		return "https://api.mixservice.example/2.0/mix_id_list";
	}

	
}
