package com.quamevio.access.tasks;

import android.content.Context;

import com.android.volley.Request.Method;
import com.quamevio.access.models.RMRUser;
import com.quamevio.access.models.Subscription;
import com.quamevio.access.parsers.XmlParser;
import com.quamevio.access.preferences.RMRPreferences;
import com.quamevio.access.tasks.wsaccess.BaseVolleyTask;
import com.quamevio.access.tasks.wsaccess.TaskListener;
import com.quamevio.access.utils.StringUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Registers a user for an outside app. After a parsable reply, the returned id and user name
 * become the stored current user.
 */
public class PostUserRegistration extends BaseVolleyTask<RMRUser> {

    private String userName;
    private Context context;
    private String email;
    private String externalUserId;
    private String firstName;
    private String lastName;
    private String password;
    private Subscription subscription;


    public PostUserRegistration(Context context, TaskListener<RMRUser> rmrUserTaskListener,
            String userName, String externalUserId) {
        super(Method.POST, context, rmrUserTaskListener);

        this.userName = userName;
        // Goes through the setter. A null id is later sent as an empty string by
        // getExternalUserId.
        setExternalUserId(externalUserId);
        this.context = context;
        // Starts with an empty Subscription so the subscription getters always have an object to
        // read.
        subscription = new Subscription();
    }

    @Override
    protected Map<String, String> getHttpEntity() {
        Map<String, String> body = new HashMap<String, String>();

        // The user name is sent as given. Unlike the fields below, it has no null-to-empty
        // fallback.
        body.put("username", userName);

        //The external user id of the consumer who's being registered
        body.put("external_user_id", getExternalUserId());

        //The api user name of the app that created the user
        body.put("reg_source", RMRPreferences.getApiUserName(context));

        // Optional fields: null and empty both leave the key out, because the getters turn null
        // into "".
        if (!getEmail().equals("")) {
            body.put("email", getEmail());
        }

        if (!getFirstName().equals("")) {
            body.put("first_name", getFirstName());
        }

        if (!getLastName().equals("")) {
            body.put("last_name", getLastName());
        }

        if (!getPassword().equals("")) {
            body.put("password", getPassword());
        }

        // Fixed values sent with every registration, whatever the caller set.
        body.put("rmr_update", "N");

        body.put("promo_code", "");

        body.put("gender", "");

        // Always sent, even when no subscription was set. The id and expiry come from whatever
        // Subscription is held when the body is built.
        body.put("subscription_id", String.valueOf(getSubscriptionId()));

        //The expiration date of the subscription
        body.put("sub_expire", getSubscriptionExpireDate());

        return body;
    }

    public String getEmail() {
        return (email != null) ? email : "";
    }

    public String getExternalUserId() {
        return (externalUserId != null) ? externalUserId : "";
    }

    public String getFirstName() {
        return (firstName != null) ? firstName : "";
    }

    public String getLastName() {
        return (lastName != null) ? lastName : "";
    }

    public String getPassword() {
        return (password != null) ? password : "";
    }

    public int getSubscriptionId() {
        return subscription.getSubscriptionId();
    }

    public String getSubscriptionExpireDate() {
        return subscription.getExpireDate();
    }

    /***
     * The optional email address for a the consumer being created
     *
     * @param email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /***
     * The external user id of the consumer who's being registered
     *
     * @param externalUserId
     */
    public void setExternalUserId(String externalUserId) {
        this.externalUserId = externalUserId;
    }

    /***
     * The optional first name for a the consumer being created
     *
     * @param firstName
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /***
     * The optional last name for a the consumer being created
     *
     * @param lastName
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /***
     * The optional password for the consumer being created
     *
     * @param password
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Replaces the whole object, so calls to setSubscriptionId or setSubscriptionExpireDate made
     * earlier are lost. Call this first. Passing null makes getSubscriptionId throw.
     */
    public void setSubscription(Subscription subscription){
        this.subscription = subscription;
    }

    /***
     * The internal id of the subscription level to attach to the consumer's account
     *
     * @param subscriptionId
     */
    public void setSubscriptionId(String subscriptionId) {
        // When StringUtil.isNotEmpty rejects the value, the current id is kept. A non-numeric
        // string throws NumberFormatException.
        if (StringUtil.isNotEmpty(subscriptionId)) {
            subscription.setSubscriptionId(Integer.parseInt(subscriptionId));
        }
    }


    public void setSubscriptionExpireDate(String expireDate){
        subscription.setExpireDate(expireDate);
    }

    @Override
    protected RMRUser parseResponse(String s) {
        RMRUser rmrUser = new RMRUser();

        try {
            // If parsing throws, the blank RMRUser is returned and the stored user id and name
            // stay as they were.
            rmrUser = XmlParser.parseUser(s);

            RMRPreferences.setUserId(context, String.valueOf(rmrUser.getUserId()));
            RMRPreferences.setUsername(context, rmrUser.getUsername());
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        return rmrUser;
    }

    @Override
    protected String getRequestUrl() {
        return "https://api.example/2.0/create_user_external";
    }

}
