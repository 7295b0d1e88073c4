package com.quamevio.access.tasks;

import android.content.Context;

import com.android.volley.Request.Method;
import com.quamevio.access.models.Subscription;
import com.quamevio.access.parsers.XmlParser;
import com.quamevio.access.preferences.RMRPreferences;
import com.quamevio.access.tasks.wsaccess.BaseVolleyTask;
import com.quamevio.access.tasks.wsaccess.TaskListener;
import com.quamevio.access.utils.RMRUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Posts a subscription change. When the reply parses, its subscription id is also stored as the
 * local subscription level.
 */
public class PostUpgradeUserTask extends BaseVolleyTask<Subscription> {

    private Context context;
    /**
     * Stays one month unless setSubscriptionMonths is called. Any int is sent as given, with no
     * range check.
     */
    private int months = 1;

    public PostUpgradeUserTask(Context context, TaskListener<Subscription> taskListener) {
        super(Method.POST, context, taskListener);

        this.context = context;
    }

    /***
     * Sets the number of months the user will receive for the subscription level
     *
     * @param months
     */
    public void setSubscriptionMonths(int months){
        this.months = months;
    }

    @Override
    protected Map<String, String> getHttpEntity() {
        // sub_level is the level stored before this request, not the one it returns.
        Map<String, String> body = new HashMap<String, String>();

        //The User Id of the user associated with data being entered
        body.put("user_id", RMRPreferences.getUserId(context));

        //The subscription level of the user
        body.put("sub_level", String.valueOf(RMRPreferences.getSubscriptionLevel(context)));

        //Unique identifier for user's partner or app
        body.put("pay_source", RMRPreferences.getApiUserName(context));

        //The date of the payment
        body.put("pay_date", RMRUtils.getCurrentDateString("yy-MM-dd"));

        //The number of months the subscription is changing for
        body.put("months", String.valueOf(getSubscriptionMonths()));

        return body;
    }

    public int getSubscriptionMonths(){
        return months;
    }
    @Override
    protected Subscription parseResponse(String s) {
        // If parsing throws, this empty Subscription is returned and the stored level is left
        // unchanged.
        Subscription subscription = new Subscription();

        try {
            subscription = XmlParser.parseSubscription(s);

            // Reached only after a successful parse, so the listener already sees the new level in
            // preferences.
            RMRPreferences.setSubscriptionLevel(context, subscription.getSubscriptionId());

        } catch (XmlPullParserException e) {
        } catch (IOException e) {
        }

        return subscription;
    }

    @Override
    protected String getRequestUrl() {
        return  "https://api.example/2.0/upgrade_user_external";
    }
}
