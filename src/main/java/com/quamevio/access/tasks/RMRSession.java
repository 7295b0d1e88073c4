/*
 * Resets the stored session for the given context: logout clears the saved user id and username to
 * empty strings and puts the subscription level back to 1 through RMRPreferences.
 */
package com.quamevio.access.tasks;

import android.content.Context;

import com.quamevio.access.preferences.RMRPreferences;

public class RMRSession {

    private Context context;

    public void RMRLogout(Context context){
        this.context = context;
    }


    private void execute(){
        RMRPreferences.setUserId(context, "");
        RMRPreferences.setUsername(context, "");
        RMRPreferences.setSubscriptionLevel(context, 1);
    }
    public static void logout(Context context){
        RMRPreferences.setUserId(context, "");
        RMRPreferences.setUsername(context, "");
        RMRPreferences.setSubscriptionLevel(context, 1);
    }
}
