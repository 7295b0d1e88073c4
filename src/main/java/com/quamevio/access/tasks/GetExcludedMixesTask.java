/*
 * Downloads the partner's excluded mix ids with a GET and parses them from mix_exclusions
 * elements. It saves them to preferences and then returns them. The partner name in the query
 * comes from the stored API user name.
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

public class GetExcludedMixesTask extends BaseVolleyTask<List<String>> {

	private Context context;

	public GetExcludedMixesTask(Context context, TaskListener<List<String>> listener) {
		super(Method.GET, context, listener);
		this.context = context;
	}

	@Override
	protected List<String> parseResponse(String jsonResponse) {
		List<String> excludedList = new ArrayList<String>();
        try {
			excludedList = XmlParser.parseIds(jsonResponse, "mix_exclusions");
			// Runs only after a successful parse, so a failed response leaves the previously saved
			// exclusions untouched.
			RMRPreferences.setExcludedMixes(context, excludedList);
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return excludedList;
	}

	@Override
	protected String getRequestUrl() {
		return "https://api.mixservice.example/2.0/partner_mix_exclusions?partner_name=" + 
				RMRPreferences.getApiUserName(context);
	}

}
