/*
 * Asks the service for a number of recommended mix ids, passing the count in the num_mixes query
 * parameter, and returns the ids parsed from mix_id elements.
 */
package com.quamevio.access.tasks;

import android.content.Context;

import com.quamevio.access.parsers.XmlParser;
import com.quamevio.access.tasks.wsaccess.BaseVolleyTask;
import com.quamevio.access.tasks.wsaccess.TaskListener;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class GetRecommendedMixesIdsTask extends BaseVolleyTask<List<String>> {

	private int numberOfMixes;

	public GetRecommendedMixesIdsTask(Context context, 
			TaskListener<List<String>> listener, int numberOfMixes) {
		super(Method.GET, context, listener);
		this.numberOfMixes = numberOfMixes;
	}

	@Override
	protected List<String> parseResponse(String jsonResponse) {
		// Null remains the result when parsing fails; no exclusion filtering is applied here,
		// unlike the other mix id tasks.
		List<String> mixIdsList = null;
		try {
			mixIdsList = XmlParser.parseIds(jsonResponse, "mix_id");
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return mixIdsList;
	}

	@Override
	protected String getRequestUrl() {
		return "https://api.mixservice.example/2.0/recommended_mixes?num_mixes=" + numberOfMixes;
	}
}
