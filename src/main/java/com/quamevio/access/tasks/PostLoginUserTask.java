/*
 * Validates a user by posting the username, external id, source name and an optional password,
 * then scans the XML reply for an error element or a user_id value. A numeric user_id is returned
 * and saved in preferences. An error element instead yields USER_DOES_NOT_EXIST and saves the
 * username.
 */
package com.quamevio.access.tasks;

import android.content.Context;
import android.util.Log;

import com.quamevio.access.parsers.XmlParser;
import com.quamevio.access.preferences.RMRPreferences;
import com.quamevio.access.tasks.wsaccess.BaseVolleyTask;
import com.quamevio.access.tasks.wsaccess.TaskListener;
import com.quamevio.access.utils.StringUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PostLoginUserTask extends BaseVolleyTask<Integer> {
    //Returned as userId when the response contains an error element
    public static final int USER_DOES_NOT_EXIST = -102;
    private String username, externalUserId, password;
    private Context context;

    /**
     * Creates a new PostLoginUserTask.
     *
     * @param context Application context.
     * @param listener TaskListener that the task will call when done.
     * @param username User name sent to the service.
     * @param externalUserId External user id sent to the service.
     */
    public PostLoginUserTask(Context context, TaskListener<Integer> listener, 
    		String username, String externalUserId) {
        super(Method.POST, context, listener);
        this.username = username;
        this.externalUserId = externalUserId;
        this.context = context;
        setOverrideError(true);
    }

    /**
     * These getters replace null with an empty string, so getHttpEntity never puts a null value
     * into the form map.
     */
    public String getExternalUserId() {
		return externalUserId != null ? externalUserId : "";
	}

    public void setPassword(String password) {
    	this.password = password;
    }
    
	public String getPassword() {
		return password != null ? password : "";
	}

    public String getUserName() {
        return username != null ? username : "";
    }

    @Override
    protected Map<String, String> getHttpEntity() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", getUserName());
        params.put("external_user_id", getExternalUserId());
        params.put("source", RMRPreferences.getApiUserName(context));
        // Sent only if non-blank after trimming; a null or whitespace-only password leaves the key
        // out.
        if(!(getPassword().trim().equals("")))
        	params.put("password", getPassword());
        return params;
    }
    
	@Override
	protected Integer parseResponse(String jsonResponse) {
		// Stays -1 when the reply has neither an error element nor a parsable user_id; tags are
		// handled in document order, so whichever of the two comes last decides the result.
		int userId = -1;
		
		try {
			XmlPullParser parser = XmlParser.getXmlPullParser(jsonResponse);
			int event = parser.next();
			
			// Only start tags are handled
			while(event != XmlPullParser.END_DOCUMENT) {
				String name = parser.getName();
				
				// The START_TAG test must stay first, since getName returns null for text events
				// and the && then skips name.equals.
				if(event == XmlPullParser.START_TAG && name.equals("error") ) {
					RMRPreferences.setUsername(context, username);
					userId = USER_DOES_NOT_EXIST;
				}
				if(event == XmlPullParser.START_TAG && name.equals("user_id")) {
	            	String strUserId = parser.nextText();
	            	if(StringUtil.isNotEmpty(strUserId)) {
		            	try {
		            		// A non-numeric value such as "abc" throws here, leaving userId at its
		            		// prior value and the stored id unchanged.
		            		userId = Integer.parseInt(strUserId);
		            		RMRPreferences.setUserId(context, String.valueOf(userId));
		            	} catch (NumberFormatException e) {
		            		e.printStackTrace();
		            	}
	            	}
	            }
				
				event = parser.next();
			}
			
		} catch (XmlPullParserException e) {
			// On a parse failure the error is logged, and any userId found before the failure is
			// still returned.
			Log.e(this.getClass().getSimpleName(), e.getMessage(), e);
		} catch (IOException e) {
			Log.e(this.getClass().getSimpleName(), e.getMessage(), e);
		}
				
		return userId;
	}    
	
	@Override
	protected String getRequestUrl() {
		return "https://api.mixservice.example/2.0/validate_user_external";
	}   
}
