package com.solmelia.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.solmelia.android.Ifit;
import com.solmelia.android.vo.User;

import de.greenrobot.event.EventBus;

import events.AuthenticationEvent;

/**
 * Signs a user in. Clients in this process bind to it for the LocalBinder, set a UserNameRequester,
 * then start it with the action "AuthService:Authenticate" and the extras USERNAME and PASSWORD.
 * The sign-in runs in the background: the credentials buy an access token, the token the account
 * (AccountServiceWorker). On success the UserSession and the model's current user are filled.
 * Either way an AuthenticationEvent is posted on the default EventBus and the requester is told
 * the result on the UI thread.
 */
public class AuthService extends Service {

    private static final String TAG = "AuthService";

    public static final String ACTION_AUTHENTICATE = "AuthService:Authenticate";
    public static final String EXTRA_USERNAME = "USERNAME";
    public static final String EXTRA_PASSWORD = "PASSWORD";

    /** Told whether the sign-in succeeded. */
    public interface UserNameRequester {
        void returnUserCredentials(boolean authenticated);
    }

    public class LocalBinder extends Binder {
        public AuthService getService() {
            return AuthService.this;
        }
    }

    private final IBinder mBinder = new LocalBinder();

    private volatile UserNameRequester mRequester;

    public void setUserNameRequester(UserNameRequester requester) {
        mRequester = requester;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_AUTHENTICATE.equals(intent.getAction())) {
            final String username = intent.getStringExtra(EXTRA_USERNAME);
            final String password = intent.getStringExtra(EXTRA_PASSWORD);
            Ifit.pool.execute(new Runnable() {
                @Override
                public void run() {
                    authenticate(username, password);
                }
            });
        }
        return START_NOT_STICKY;
    }

    private void authenticate(String username, String password) {
        boolean authenticated = false;
        try {
            if (username != null && password != null) {
                String accessToken = AccountServiceWorker.getAccessToken(username, password);
                if (accessToken != null) {
                    UserResponse response = AccountServiceWorker.getUser(accessToken);
                    if (response != null && response.success && response.user != null) {
                        storeUser(username, accessToken, response.user);
                        authenticated = true;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Sign-in failed", e);
        }

        EventBus.getDefault().post(new AuthenticationEvent(authenticated
                ? AuthenticationEvent.AuthEventType.LOGIN_SUCCESS
                : AuthenticationEvent.AuthEventType.LOGIN_FAILURE));

        final UserNameRequester requester = mRequester;
        final boolean result = authenticated;
        if (requester != null) {
            Ifit.runOnUi(new Runnable() {
                @Override
                public void run() {
                    requester.returnUserCredentials(result);
                }
            });
        }
    }

    /** Keeps the signed-in account in the session and makes it the model's current user. */
    private void storeUser(String signInName, String accessToken, UserResponse.User account) {
        String username = account.username != null && account.username.length() > 0 ? account.username : signInName;
        boolean premium = account.account != null && "premium".equalsIgnoreCase(account.account.subscriptionType);

        UserSession session = UserSession.getInstance(this);
        session.setAccessToken(accessToken);
        session.setUserId(account.userId);
        session.setUserHash(account.hash);
        session.setUserName(username);
        session.setName(fullName(account));
        session.setIsPremium(premium);

        User user = Ifit.model().getCurrentUser();
        user.username = username;
        user.userid = account.userId;
        user.userHash = account.hash;
        user.accessToken = accessToken;
        user.isLoggedIn = true;
        user.isPremium = premium;
        Ifit.model().setCurrentUser(user);

        Ifit.model().setUserAccessToken(accessToken);
        Ifit.model().setUserId(account.userId);
        Ifit.model().setIsPremiumUser(premium);
        User.saveCheckedLogin(true);
    }

    private static String fullName(UserResponse.User account) {
        String first = account.firstname != null ? account.firstname : "";
        String last = account.lastname != null ? account.lastname : "";
        return (first + " " + last).trim();
    }
}
