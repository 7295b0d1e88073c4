package com.solmelia.android.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.Landing;
import com.solmelia.android.activity.OnBoardingActivity;
import com.solmelia.android.service.AuthService;
import com.solmelia.android.util.GoogleAnalytics;
import com.solmelia.android.view.IfitButton;
import com.solmelia.android.view.IfitTextView;
import com.solmelia.android.view.PortalEditText;
import com.solmelia.android.vo.User;

/**
 * Onboarding step that signs a user in. The credentials go to AuthService; a success is then told
 * to every User listener and runs on through the user list update and the workout queue load
 * before the host closes. Opened straight at sign-in (the "load with fragment" extra), the host
 * finishes and the screen underneath shows again; inside the onboarding flow, Landing opens.
 * Landing's auto-relogin opens this step with IS_RELOGIN, USERNAME and PASSWORD, and the sign-in
 * then starts by itself.
 */
public class SignInUserFragment extends PortalBaseFragment implements AuthService.UserNameRequester {

    /**
     * The credentials of the last successful sign-in, kept so auto-relogin can store them when it
     * is turned on later. Cleared on logout.
     */
    public static String usernameToHold;
    public static String passwordToHold;

    private static final String LOAD_WITH_THIS = "SignInUserFragment";
    private static final String EXTRA_IS_RELOGIN = "IS_RELOGIN";
    private static final String EXTRA_USERNAME = "USERNAME";
    private static final String EXTRA_PASSWORD = "PASSWORD";

    private PortalEditText mUsername;
    private PortalEditText mPassword;
    private IfitButton mSignInButton;
    private IfitTextView mSignUpText;

    /** The credentials of the attempt in progress. */
    private String mPendingUsername;
    private String mPendingPassword;
    /** Set while a sign-in waits for the service to bind. */
    private boolean mLoginWhenBound;
    /** Set from the first to the last stage of an attempt. */
    private boolean mSigningIn;

    private boolean mBound = false;
    private AuthService mService;
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            mService = ((AuthService.LocalBinder) service).getService();
            mBound = true;
            if (mLoginWhenBound) {
                mLoginWhenBound = false;
                startAuthentication();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            mBound = false;
            if (mSigningIn) {
                signInFailed(R.string.error, R.string.network_error);
            }
        }
    };

    public static SignInUserFragment newInstance() {
        return new SignInUserFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_in_user;
    }

    @Override
    public void destroyViews() {
        mUsername = null;
        mPassword = null;
        mSignInButton = null;
        mSignUpText = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyViews();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        activity.bindService(new Intent(activity, AuthService.class), mConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDetach() {
        User.removeListener(mUserListener);
        if (mService != null) {
            mService.setUserNameRequester(null);
        }
        getActivity().unbindService(mConnection);
        mBound = false;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mUsername = (PortalEditText) view.findViewById(R.id.email_address);
        mUsername.getEditText().setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_NEXT);

        mPassword = (PortalEditText) view.findViewById(R.id.password);
        mPassword.getEditText().setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
        mPassword.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    doLogin();
                }
                return false;
            }
        });

        mSignInButton = (IfitButton) view.findViewById(R.id.sign_in_button);
        mSignInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doLogin();
            }
        });

        // The host opens the sign-up offers for this view.
        mSignUpText = (IfitTextView) view.findViewById(R.id.sign_in_sign_up_text);
        mSignUpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getListener().onFragmentInteraction(v, null);
            }
        });

        // Auto-relogin: the stored credentials come with the intent, and are used once.
        Intent intent = getActivity().getIntent();
        if (savedInstanceState == null && intent != null && intent.getBooleanExtra(EXTRA_IS_RELOGIN, false)) {
            String username = intent.getStringExtra(EXTRA_USERNAME);
            String password = intent.getStringExtra(EXTRA_PASSWORD);
            intent.removeExtra(EXTRA_IS_RELOGIN);
            if (username != null && password != null) {
                mUsername.setText(username);
                mPassword.setText(password);
                doLogin();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showBackButton(true);
        showSkipButton(false);
        User.addListener(mUserListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        OnBoardingActivity.hideKeyboard(getActivity());
    }

    /**
     * Checks the fields and starts a sign-in; a missing field shows its error under the field.
     */
    private void doLogin() {
        if (mSigningIn) {
            return;
        }

        String username = mUsername.getText().toString().trim();
        String password = mPassword.getText().toString();

        if (username.length() == 0) {
            mUsername.setErrorMessage(getString(R.string.enter_username_or_email));
            mUsername.setErrorLayoutVisibility(View.VISIBLE);
            return;
        }
        if (password.trim().length() == 0) {
            mPassword.setErrorMessage(getString(R.string.enter_password));
            mPassword.setErrorLayoutVisibility(View.VISIBLE);
            return;
        }

        OnBoardingActivity.hideKeyboard(getActivity());

        if (!Ifit.model().internetConnected()) {
            Toast.makeText(getActivity(), R.string.no_internet_connection, Toast.LENGTH_LONG).show();
            return;
        }

        mPendingUsername = username;
        mPendingPassword = password;
        mSigningIn = true;
        mSignInButton.setEnabled(false);

        Bundle progress = new Bundle();
        progress.putInt(OnBoardingActivity.SHOW_PROGRESS, R.string.verifying_creds);
        getListener().onFragmentInteraction(OnBoardingActivity.SHOW_PROGRESS_FROM_FRAGMENT, progress);

        if (mBound) {
            startAuthentication();
        } else {
            mLoginWhenBound = true;
        }
    }

    private void startAuthentication() {
        if (!isAdded()) {
            return;
        }
        mService.setUserNameRequester(this);

        Intent intent = new Intent(getActivity(), AuthService.class);
        intent.setAction(AuthService.ACTION_AUTHENTICATE);
        intent.putExtra(AuthService.EXTRA_USERNAME, mPendingUsername);
        intent.putExtra(AuthService.EXTRA_PASSWORD, mPendingPassword);
        getActivity().startService(intent);
    }

    /**
     * AuthService's answer, on the UI thread.
     */
    @Override
    public void returnUserCredentials(boolean authenticated) {
        if (!mSigningIn) {
            return;
        }
        if (authenticated) {
            usernameToHold = mPendingUsername;
            passwordToHold = mPendingPassword;
            if (Ifit.model().getUserSettings().shouldAutoRelogin()) {
                Ifit.saveUserCreds(usernameToHold, passwordToHold);
            }
            // Every listener (footer, console, landing) learns of the new user; ours goes on to
            // the user list.
            User.userLoggedInViaService(User.ResponseStatus.SUCCESS);
        } else {
            mUserListener.onUserLogin(User.ResponseStatus.FAILURE);
        }
    }

    private void dismissProgress() {
        if (getListener() != null) {
            getListener().onFragmentInteraction(OnBoardingActivity.DISMISS_PROGRESS_FROM_FRAGMENT, null);
        }
    }

    /**
     * Ends a failed attempt: the form is usable again and the alert tells why.
     */
    private void signInFailed(int titleId, int messageId) {
        mSigningIn = false;
        mLoginWhenBound = false;
        dismissProgress();
        if (!isAdded()) {
            return;
        }
        mSignInButton.setEnabled(true);

        new AlertDialog.Builder(getActivity())
                .setTitle(titleId)
                .setMessage(messageId)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mPassword != null) {
                            mPassword.setText("");
                        }
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * The user is signed in and loaded: close the host, or open Landing when this step came
     * inside the onboarding flow.
     */
    private void finishSignIn() {
        mSigningIn = false;
        dismissProgress();
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = activity.getIntent();
        boolean openedAtSignIn = intent != null
                && LOAD_WITH_THIS.equals(intent.getStringExtra(OnBoardingActivity.LOAD_WITH_FRAGMENT));
        if (!openedAtSignIn) {
            Intent landing = new Intent(activity, Landing.class);
            landing.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(landing);
        }
        activity.finish();
    }

    /**
     * Runs each stage of the sign-in: login, user list, workout queue. Results may arrive on a
     * worker thread, so each is handled on the UI thread, and only while an attempt is running.
     */
    private final User.UserListener mUserListener = new User.UserListener() {
        @Override
        public void onUserLogin(final User.ResponseStatus status) {
            Ifit.runOnUi(new Runnable() {
                @Override
                public void run() {
                    if (!mSigningIn) {
                        return;
                    }
                    GoogleAnalytics analytics = new GoogleAnalytics(Ifit.getAppContext());
                    switch (status) {
                        case SUCCESS:
                            analytics.userSignInSucceed();
                            User.updateUserList();
                            break;
                        case NETWORK_ERROR:
                            analytics.userSignInFail();
                            signInFailed(R.string.error, R.string.network_error);
                            break;
                        case FAILURE:
                            analytics.userSignInFail();
                            signInFailed(R.string.incorrect_creds_title, R.string.incorrect_creds);
                            break;
                    }
                }
            });
        }

        @Override
        public void onUserListLoaded(final User.ResponseStatus status) {
            Ifit.runOnUi(new Runnable() {
                @Override
                public void run() {
                    if (!mSigningIn) {
                        return;
                    }
                    switch (status) {
                        case SUCCESS:
                            User.loadUserWorkoutQueue();
                            break;
                        case NETWORK_ERROR:
                            signInFailed(R.string.error, R.string.network_error);
                            break;
                        case FAILURE:
                            signInFailed(R.string.incorrect_creds_title, R.string.incorrect_creds);
                            break;
                    }
                }
            });
        }

        @Override
        public void onUserWorkoutQueueLoaded(final User.ResponseStatus status) {
            Ifit.runOnUi(new Runnable() {
                @Override
                public void run() {
                    if (!mSigningIn) {
                        return;
                    }
                    // The user is signed in either way; only the queue is missing.
                    if (status != User.ResponseStatus.SUCCESS) {
                        Toast.makeText(Ifit.getAppContext(), R.string.error_loading, Toast.LENGTH_LONG).show();
                    }
                    finishSignIn();
                }
            });
        }

        @Override
        public void onUserLogout() {
        }

        @Override
        public void onUserChanged() {
        }
    };
}
