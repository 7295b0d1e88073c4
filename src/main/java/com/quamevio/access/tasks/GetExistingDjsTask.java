/*
 * Requests the DJ id list with a GET and returns the ids that XmlParser.parseIds collects for the
 * dj_id tag.
 */
package com.quamevio.access.tasks;

import android.content.Context;

import com.quamevio.access.parsers.XmlParser;
import com.quamevio.access.tasks.wsaccess.BaseVolleyTask;
import com.quamevio.access.tasks.wsaccess.TaskListener;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class GetExistingDjsTask extends BaseVolleyTask<List<String>> {

	public GetExistingDjsTask(Context context, TaskListener<List<String>> listener) {
		super(Method.GET, context, listener);
	}
	
	
	@Override
	protected List<String> parseResponse(String jsonResponse) {
		// Stays null when parsing throws, so listeners must handle a null list here, unlike the
		// mix id tasks that start from an empty list.
		List<String> djIdsList = null;
        try {
			djIdsList = XmlParser.parseIds(jsonResponse, "dj_id");
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return djIdsList;
	}


	@Override
	protected String getRequestUrl() {
		return "https://api.mixservice.example/2.0/dj_id_list";
	}


}
