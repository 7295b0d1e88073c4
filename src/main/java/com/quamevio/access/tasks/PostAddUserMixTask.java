/*
 * Posts a user id and mix id pair to the mix_access endpoint and passes the raw response text back
 * unparsed.
 */
package com.quamevio.access.tasks;

import android.content.Context;

import com.quamevio.access.tasks.wsaccess.BaseVolleyTask;
import com.quamevio.access.tasks.wsaccess.TaskListener;

import java.util.HashMap;
import java.util.Map;

public class PostAddUserMixTask extends BaseVolleyTask<String> {
	private int userId, mixId;
	
	public PostAddUserMixTask(Context context, TaskListener<String> listener, int userId, int mixId) {
		super(Method.POST, context, listener);
		this.userId = userId;
		this.mixId = mixId; 
	}

	@Override
	protected Map<String, String> getHttpEntity() {
		// Both ids are sent as decimal strings under user_id and mix_id; for example, user 7 and
		// mix 42 become "7" and "42".
		Map<String, String> map = new HashMap<String, String>();
		map.put("user_id", Integer.toString(userId));
		map.put("mix_id", Integer.toString(mixId));
		
		return map;
	}

	@Override
	protected String parseResponse(String jsonResponse) {
		return jsonResponse;
	}

	@Override
	protected String getRequestUrl() {
		return "https://api.mixservice.example/2.0/mix_access";
	}
}
