/*
 * Posts a downgrade request built from stored preferences: the user id, the current subscription
 * level, the API user name as pay source, today's date and a month count. The reply is parsed into
 * a Subscription, whose id is then written back as the saved subscription level. To send a month
 * count other than 1, call setSubscriptionMonths before getHttpEntity runs.
 */
package com.quamevio.access.tasks;

import android.content.Context;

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

public class PostDowngradeUserTask extends BaseVolleyTask<Subscription> {
	private Context context;
	/**
	 * Defaults to one month when setSubscriptionMonths is never called.
	 */
	private int subscriptionMonths = 1;
	
    /**
     * Creates a new PostDowngradeUserTask.
     *
     * @param context Application context.
     * @param listener TaskListener that the task will call when done.
     */
    public PostDowngradeUserTask(Context context, TaskListener<Subscription> listener) {
        super(Method.POST, context, listener);
        this.context = context;
    }

    public int getSubscriptionMonths() {
		return subscriptionMonths;
	}
    
    public void setSubscriptionMonths(int subscriptionMonths) {
        this.subscriptionMonths = subscriptionMonths;
    }

	@Override
	protected Map<String, String> getHttpEntity() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("user_id", RMRPreferences.getUserId(context));
		map.put("sub_level", String.valueOf(RMRPreferences.getSubscriptionLevel(context)));
		map.put("pay_source", RMRPreferences.getApiUserName(context));
		// Formatted with the yy-MM-dd pattern: a two-digit year, month and day joined by hyphens.
		map.put("pay_date", RMRUtils.getCurrentDateString("yy-MM-dd"));
		map.put("months", String.valueOf(getSubscriptionMonths()));
		return map;
	}

	@Override
	protected Subscription parseResponse(String jsonResponse) {
		Subscription subscription = new Subscription();
		try {
			subscription = XmlParser.parseSubscription(jsonResponse);
			// Runs only after a successful parse, so a failed reply leaves the stored level as it
			// was.
			RMRPreferences.setSubscriptionLevel(context, subscription.getSubscriptionId());
		} catch(XmlPullParserException e) {
			//Parsing failed; the default subscription is returned
		} catch(IOException e) {
			//Parsing failed; the default subscription is returned
		}
		return subscription;
	}

	@Override
	protected String getRequestUrl() {
		return "https://api.mixservice.example/2.0/downgrade_user_external";
	}

}
