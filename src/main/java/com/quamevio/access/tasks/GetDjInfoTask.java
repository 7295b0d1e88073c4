/*
 * Fetches one DJ's record with a GET to the dj_info endpoint, keyed by the id given at
 * construction, and turns the XML reply into an RMRDj.
 */
package com.quamevio.access.tasks;

import android.content.Context;

import com.quamevio.access.models.RMRDj;
import com.quamevio.access.parsers.XmlParser;
import com.quamevio.access.tasks.wsaccess.BaseVolleyTask;
import com.quamevio.access.tasks.wsaccess.TaskListener;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class GetDjInfoTask extends BaseVolleyTask<RMRDj> {
	private int djId;

	public GetDjInfoTask(Context context, TaskListener<RMRDj> listener, int djId) {
		super(Method.GET, context, listener);
		this.djId = djId;
	}


	@Override
	protected RMRDj parseResponse(String jsonResponse) {
		// Starts as an empty RMRDj, so a parse failure still returns a non-null object rather than
		// null.
		RMRDj djInfo = new RMRDj();
		try {
			djInfo = XmlParser.parseDj(jsonResponse);
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return djInfo;
	}

	@Override
	protected String getRequestUrl() {
		return "https://api.mixservice.example/2.0/dj_info?dj_id=" + 
				djId;
	}


}
