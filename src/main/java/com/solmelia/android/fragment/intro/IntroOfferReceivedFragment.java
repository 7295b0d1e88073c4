/*
 * Login form in the intro offer flow: it checks the username or email and the password, then sends
 * them to AuthService as a started-service intent. The fragment binds to the same service from
 * onAttach to onDetach only so it can register itself as the UserNameRequester that gets the
 * result. A successful login then moves through a chain of User.UserListener callbacks: user list
 * update, then workout queue load, then the Landing activity. One ProgressDialog field is reused
 * at each stage, and the Next button stays disabled while a request is in flight. The listener is
 * added in onResume and on service connection, and removed in onPause and onDetach.
 */
package com.solmelia.android.fragment.intro;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.IntroOfferActivity;
import com.solmelia.android.activity.Landing;
import com.solmelia.android.activity.WifiSettingsWindows;
import com.solmelia.android.component.Footer;
import com.solmelia.android.service.AuthService;
import com.solmelia.android.util.GoogleAnalytics;
import com.solmelia.android.view.IfitButton;
import com.solmelia.android.view.IfitTextView;
import com.solmelia.android.view.PortalEditText;
import com.solmelia.android.vo.User;

public class IntroOfferReceivedFragment extends Fragment implements AuthService.UserNameRequester {

    public static final String TAG = "INTRO_OFFER_RECEIVED";
    public static final String CREDS_LOGIN_ERROR = "CREDENTIALS_ERROR";

    /**
     * These are set in onViewCreated and nulled in onDestroyView; the delayed retry in doLogin
     * stops once nextButton is null.
     */
    PortalEditText email;
    PortalEditText password;
    IfitButton nextButton;
    IfitTextView resendOfferText;

    /**
     * Shared by every stage of the login chain; each ProgressDialog.show call replaces it, and
     * callbacks dismiss whichever dialog is current.
     */
    ProgressDialog dialog;

    private boolean goToDashboard;

    /**
     * True only between onServiceConnected and onServiceDisconnected; doLogin waits on it before
     * starting authentication.
     */
    boolean mBound = false;
    private AuthService mService;
    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        // Method called when connection with the Service is made
        public void onServiceConnected(ComponentName className, IBinder service) {
            AuthService.LocalBinder binder = (AuthService.LocalBinder) service;
            mService = binder.getService();
            mBound = true;

            // We need to set a listener
            User.addListener(listener);
        }

        @Override
        // Method called when connection with the Service is lost
        public void onServiceDisconnected(ComponentName arg0) {
            mBound = false;

            // Dismisses any spinner left up by a login in progress, since no result will come
            // through this connection after it is lost.
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    };

    public static IntroOfferReceivedFragment newInstance() {
        return new IntroOfferReceivedFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Release the view references
        email = null;
        password = null;
        nextButton = null;
        resendOfferText = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_intro_offer_received, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        email = (PortalEditText) view.findViewById(R.id.email_address);

        // When Next is clicked, forward focus to password field
        email.getEditText().setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI |
                EditorInfo.IME_ACTION_NEXT);

        password = (PortalEditText) view.findViewById(R.id.password);

        // When done is clicked, (actually) perform the login
        password.getEditText().setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI |
                EditorInfo.IME_ACTION_DONE);

        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after doLogin.
        password.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    doLogin();
                }
                return false;
            }
        });

        nextButton = (IfitButton) view.findViewById(R.id.next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doLogin();
            }
        });

        resendOfferText = (IfitTextView) view.findViewById(R.id.resend_text_view);
        resendOfferText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntroOfferActivity activity = (IntroOfferActivity) getActivity();
                // Reports this fragment's TAG to the activity's listener, which decides the next
                // screen for the resend request.
                activity.getOnIntroOfferInteractionListener().onFragmentChange(TAG);
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();

        // Hiding the keyboard and removing the listener on pause keeps User callbacks from
        // touching this fragment's views while it is not in the foreground.
        hideKeyboard();
        User.removeListener(listener);
    }

    @Override
    public void onResume() {
        super.onResume();

        User.addListener(listener);
    }

    /**
     * Empty checks match only "" and a single space, so an input such as two spaces passes and is
     * sent as typed. Each check shows its error on the field and returns before the button is
     * disabled or a dialog is shown.
     */
    public void doLogin() {
        // get email and password
        String email2 = email.getText().toString();
        String password2 = password.getText().toString();

        // If the email is missing
        if (email2.equals("") || email2.equals(" ")) {
            email.setErrorLayoutVisibility(View.VISIBLE);
            email.setErrorMessage("Enter your username or email address.");

            return;
        }

        // If the password is missing
        if (password2.equals("") || password2.equals(" ")) {
            password.setErrorLayoutVisibility(View.VISIBLE);
            password.setErrorMessage("Enter your password.");

            return;
        }

        // set next button inactive
        nextButton.setEnabled(false);

        hideKeyboard();

        // Only show the progress dialog if we have an activity
        if (getActivity() != null) {
            dialog = ProgressDialog.show(
                    getActivity(),
                    "",
                    getString(R.string.verifying_creds),
                    true,
                    false);
        }

        // If the service is bound
        if (mBound) {
            // check internet availability
            if (Ifit.model().internetConnected() && email.getText().length() > 0 && password.getText().length() > 0) {

                // Register this fragment for the authentication result
                mService.setUserNameRequester(this);

                // The credentials travel as extras on a started-service intent with the action
                // "AuthService:Authenticate". The binding itself carries no data; it only made the
                // setUserNameRequester call above possible.
                Bundle data = new Bundle();
                data.putString("USERNAME", email2);
                data.putString("PASSWORD", password2);

                Intent intent = new Intent(getActivity(), AuthService.class);
                intent.putExtras(data);
                intent.setAction("AuthService:Authenticate");

                getActivity().startService(intent);
            } else {
                // There isn't an internet connection
                if (!Ifit.machine().getIsCommerical()) {
                    showNetworkAlert(R.string.error, R.string.wifi_error_message);
                } else {
                    Toast.makeText(getActivity(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }

                if (dialog != null) {
                    dialog.dismiss();
                }
                nextButton.setEnabled(true);
            }
        } else {
            // If the service is not yet bound, dismiss the dialog
            // And log in after a small delay
            dialog.dismiss();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Stop retrying once the views have been released
                    if (nextButton != null) {
                        doLogin();
                    }
                }
            }, 500);
        }
    }

    /**
     * Checks connectivity again before passing the result on. Both outcomes go through
     * listener.onUserLogin, so they share the same dialog, button and analytics handling as other
     * login results.
     */
    private void onUserAuthenticated(boolean authenticated) {
        // If there is internet connection
        if (Ifit.model().internetConnected()) {
            // and the authentication completed correctly
            if (authenticated) {
                // SUCCESS
                listener.onUserLogin(User.ResponseStatus.SUCCESS);
            } else {
                // FAILURE
                listener.onUserLogin(User.ResponseStatus.FAILURE);
            }
        } else {
            // There isn't an internet connection
            // If it is not commercial, offer the wifi settings
            if (!Ifit.machine().getIsCommerical()) {
                showNetworkAlert(R.string.error, R.string.wifi_error_message);
            } else {
                Toast.makeText(getActivity(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }

            dialog.dismiss();
            nextButton.setEnabled(true);
        }
    }

    private void showAlertDialog(int titleId, int messageId) {
        showAlertDialog(getString(titleId), getString(messageId));
    }

    /**
     * The OK button clears the password field, so the user types it again after a network or
     * credentials error, and then closes the dialog.
     */
    private void showAlertDialog(String title, String text) {
        // build the alert dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(text);
        // add the buttons
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Ifit.runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        password.setText("");
                    }
                });
                dialog.cancel();
            }
        });
        // show the dialog
        builder.show();
    }

    private void showNetworkAlert(int titleID, int messageID) {
        showNetworkAlertDialog(getString(titleID), getString(messageID));
    }

    private void showNetworkAlertDialog(String title, String text) {
        String s = getString(R.string.settings);
        // Capitalizes only the first character of the label, e.g. "settings" becomes "Settings";
        // the string resource must not be empty, or substring throws
        // StringIndexOutOfBoundsException.
        String settings = s.substring(0, 1).toUpperCase() + s.substring(1);
        String cancel = getString(R.string.cancel);

        // build the alert dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(text);
        // add the buttons
        builder.setPositiveButton(settings, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The positive button passes the canonical class name of WifiSettingsWindows to
                // Footer.startActivityOrPauseWorkout.
                String className = WifiSettingsWindows.class.getCanonicalName();
                Footer.startActivityOrPauseWorkout(className);
            }
        });

        builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        // show the dialog
        builder.show();
    }

    /**
     * AuthService calls this once authentication ends. A failure goes straight to
     * listener.onUserLogin; a success is posted through Ifit.runOnUi to onUserAuthenticated, which
     * checks connectivity first.
     */
    @Override
    public void returnUserCredentials(final boolean authenticated) {
        // If authentication failed
        if (!authenticated) {
            listener.onUserLogin(User.ResponseStatus.FAILURE);
        } else {
            Ifit.runOnUi(new Runnable() {
                @Override
                public void run() {
                    onUserAuthenticated(authenticated);
                }
            });
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        User.removeListener(listener);

        if (dialog != null) {
            dialog.dismiss();
        }

        // Unbind from the service
        getActivity().unbindService(mConnection);
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);

        Intent intent = new Intent(getActivity(), AuthService.class);
        // BIND_AUTO_CREATE creates the service if it is not running. onServiceConnected arrives
        // later, which is why doLogin may find mBound still false.
        getActivity().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Starts the third stage: a non-cancelable spinner is shown, and the result arrives at
     * onUserWorkoutQueueLoaded, which dismisses it.
     */
    private void doLoadWorkoutQueue() {
        dialog = ProgressDialog.show(
                getActivity(),
                "",
                getString(R.string.loading_queue),
                false,
                false);

        User.loadUserWorkoutQueue();
    }

    private void hideKeyboard() {
        // only hide the keyboard if the fragment is still added to the activity
        if (isAdded()) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(email.getWindowToken(), 0);
        }
    }

    private void goToDashboard() {
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing Landing instance in the task and clears the
        // activities above it. The extra is set to false, and this activity finishes so the user
        // cannot navigate back to the intro flow.
        Intent intent = new Intent(getActivity(), Landing.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("com.solmelia.android.EXTRA_SHOW_BACK_BUTTON", false);
        startActivity(intent);
        getActivity().finish();
    }

    private void doUserListUpdate() {
        // Check for user list
        User.updateUserList();
    }

    /**
     * Handles each stage of the login chain. onUserLogin leads to onUserListLoaded, which leads to
     * onUserWorkoutQueueLoaded; each callback dismisses the current dialog before acting on its
     * status.
     */
    private User.UserListener listener = new User.UserListener() {
        @Override
        public void onUserChanged() {
        }

        @Override
        public void onUserListLoaded(User.ResponseStatus responseStatus) {

            // Stop the dialog
            if (dialog != null) {
                dialog.dismiss();
            }

            // SUCCESS moves on to the workout queue. NETWORK_ERROR and FAILURE re-enable Next and
            // show an alert whose OK button clears the password.
            switch (responseStatus) {
                case SUCCESS:
                    doLoadWorkoutQueue();
                    break;
                case NETWORK_ERROR:
                    Ifit.runOnUi(new Runnable() {
                        @Override
                        public void run() {
                            nextButton.setEnabled(true);
                        }
                    });
                    showAlertDialog(R.string.error, R.string.network_error);
                    break;
                case FAILURE:
                    Ifit.runOnUi(new Runnable() {
                        @Override
                        public void run() {
                            nextButton.setEnabled(true);
                        }
                    });
                    showAlertDialog(R.string.incorrect_creds_title, R.string.incorrect_creds);
                    break;
            }
        }

        @Override
        public void onUserWorkoutQueueLoaded(User.ResponseStatus responseStatus) {
            if (dialog != null) {
                dialog.dismiss();
            }

            // SUCCESS opens the dashboard. FAILURE re-enables Next, shows a toast, asks User to
            // load the queue again, and still opens the dashboard. NETWORK_ERROR takes no action
            // in this switch.
            switch (responseStatus) {
                case SUCCESS:
                    goToDashboard();
                    break;
                case NETWORK_ERROR:
                    break;
                case FAILURE:
                    nextButton.setEnabled(true);
                    Toast.makeText(getActivity(), R.string.error_loading, Toast.LENGTH_LONG).show();
                    User.loadUserWorkoutQueue();
                    goToDashboard();
                    break;
            }
        }

        @Override
        public void onUserLogout() {
        }

        @Override
        public void onUserLogin(User.ResponseStatus responseStatus) {
            // A GoogleAnalytics instance is created for each login result and records whether
            // sign-in succeeded or failed.
            final GoogleAnalytics g = new GoogleAnalytics(getActivity());

            switch (responseStatus) {
                case SUCCESS:
                    // On success the "verifying" spinner stays up; onUserListLoaded dismisses it
                    // once the user list update finishes.
                    doUserListUpdate();
                    g.userSignInSucceed();
                    break;
                case NETWORK_ERROR:
                    Ifit.runOnUi(new Runnable() {
                        @Override
                        public void run() {
                            nextButton.setEnabled(true);
                        }
                    });

                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    showAlertDialog(R.string.error, R.string.network_error);

                    g.userSignInFail();
                    break;
                case FAILURE:
                    Ifit.runOnUi(new Runnable() {
                        @Override
                        public void run() {
                            nextButton.setEnabled(true);
                        }
                    });

                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    showAlertDialog(R.string.incorrect_creds_title, R.string.incorrect_creds);
                    g.userSignInFail();
                    break;
            }
        }
    };

}
