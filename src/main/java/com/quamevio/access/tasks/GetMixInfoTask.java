/*
 * Fetches a single mix by id with a GET on mix_info_newtable and parses the XML reply into an
 * RMRMix.
 */
package com.quamevio.access.tasks;

import android.content.Context;

import com.quamevio.access.models.RMRMix;
import com.quamevio.access.parsers.XmlParser;
import com.quamevio.access.tasks.wsaccess.BaseVolleyTask;
import com.quamevio.access.tasks.wsaccess.TaskListener;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class GetMixInfoTask extends BaseVolleyTask<RMRMix> {
	private int mixId;
	
	public GetMixInfoTask(Context context, TaskListener<RMRMix> listener, int mixId) {
		super(Method.GET, context, listener);
		this.mixId = mixId;
	}

	@Override
	protected RMRMix parseResponse(String jsonResponse) {
		// This default is returned if XmlParser.parseMix throws, so callers get an empty RMRMix
		// instead of null on a malformed reply.
		RMRMix mix = new RMRMix();
		
		try {
			mix = XmlParser.parseMix(jsonResponse);
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return mix;
	}

	@Override
	protected String getRequestUrl() {
		return "https://api.mixservice.example/2.0/mix_info_newtable?mix_id="+ mixId;
	}

}
