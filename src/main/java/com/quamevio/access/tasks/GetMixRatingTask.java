/*
 * Requests the rating of one mix, identified by the id passed at construction, with a GET and
 * parses the XML reply into an RMRMixRating.
 */
package com.quamevio.access.tasks;

import android.content.Context;

import com.quamevio.access.models.RMRMixRating;
import com.quamevio.access.parsers.XmlParser;
import com.quamevio.access.tasks.wsaccess.BaseVolleyTask;
import com.quamevio.access.tasks.wsaccess.TaskListener;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class GetMixRatingTask extends BaseVolleyTask<RMRMixRating> {
	private int mixId;
	
	public GetMixRatingTask(Context context, TaskListener<RMRMixRating> listener, int mixId) {
		super(Method.GET, context, listener);
		this.mixId = mixId;
	}


	@Override
	protected RMRMixRating parseResponse(String jsonResponse) {
		// Kept as the result when parsing throws, so a bad reply yields a default RMRMixRating and
		// the failure is only reported through printStackTrace.
		RMRMixRating mixRating = new RMRMixRating();
		
		try {
			mixRating = XmlParser.parseMixRating(jsonResponse); 
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return mixRating;
	}

	@Override
	protected String getRequestUrl() {
		return "https://api.mixservice.example/2.0/mix_rating?mix_id="+mixId;
	}

	
}
