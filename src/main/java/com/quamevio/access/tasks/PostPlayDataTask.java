package com.quamevio.access.tasks;

import android.content.Context;

import com.android.volley.Request.Method;
import com.quamevio.access.models.PlayDataLog;
import com.quamevio.access.preferences.RMRPreferences;
import com.quamevio.access.tasks.wsaccess.BaseVolleyTask;
import com.quamevio.access.tasks.wsaccess.TaskListener;
import com.quamevio.access.utils.RMRUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts one play record. The log supplies the mix values, and user id, app name and level are read
 * from preferences each time the body is built.
 */
public class PostPlayDataTask extends BaseVolleyTask<String> {


    private PlayDataLog dataLog;
    private Context context;


    public PostPlayDataTask(Context context, TaskListener<String> taskListener, PlayDataLog playDataLog) {
        super(Method.POST, context, taskListener);

        dataLog = playDataLog;
        this.context = context;
    }

    @Override
    protected Map<String, String> getHttpEntity() {
        // The date uses the "yy-MM-dd" pattern, so the year has two digits. Preference values
        // reflect the moment of sending, not of construction.
        Map<String, String> body = new HashMap<String, String>();

        //The User Id of the user associated with data being entered
        body.put("user_id", RMRPreferences.getUserId(context));

        //The MixId that was played
        body.put("mix_id", dataLog.getMixId());

        //The point the mix was played from
        body.put("start_point", dataLog.getStartPoint());

        //The date of the file was played
        body.put("date", RMRUtils.getCurrentDateString("yy-MM-dd"));

        //The total time of playing the track
        body.put("total_time", dataLog.getTotalTime());

        //Unique identifier for user's partner or app
        body.put("play_source", RMRPreferences.getApiUserName(context));

        //The sub_level of the originating app user
        body.put("sub_level", String.valueOf(RMRPreferences.getSubscriptionLevel(context)));


        return body;
    }

    @Override
    protected String getRequestUrl() {
        return "https://api.example/2.0/mix_log";
    }

    @Override
    protected String parseResponse(String s) {
        // The raw response text goes to the listener unparsed.
        return s;
    }
}
