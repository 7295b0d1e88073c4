/*
 * Fetches a user's record by id with a GET and parses it into an RMRUser. As a side effect, it
 * stores that user's subscription level in preferences.
 */
package com.quamevio.access.tasks;

import android.content.Context;

import com.quamevio.access.models.RMRUser;
import com.quamevio.access.parsers.XmlParser;
import com.quamevio.access.preferences.RMRPreferences;
import com.quamevio.access.tasks.wsaccess.BaseVolleyTask;
import com.quamevio.access.tasks.wsaccess.TaskListener;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class GetUserInfoTask extends BaseVolleyTask<RMRUser> {
	private int userId;
	private Context context;
	
	public GetUserInfoTask(Context context, TaskListener<RMRUser> listener, int userId) {
		super(Method.GET, context, listener);
		this.userId = userId;
		this.context = context;
	}

	@Override
	protected RMRUser parseResponse(String jsonResponse) {
		RMRUser user = new RMRUser();
		
		try {
			user = XmlParser.parseUser(jsonResponse);
			// Skipped when parseUser throws, so the saved level changes only after a successful
			// parse; in that case the returned RMRUser is the empty default.
			RMRPreferences.setSubscriptionLevel(context, user.getSubscriptionLevel());
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return user;
	}


	@Override
	protected String getRequestUrl() {
		return "https://api.mixservice.example/2.0/user_info?user_id=" + userId;
	}

}
