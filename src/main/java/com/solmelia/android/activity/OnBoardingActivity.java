/*
 * Runs the setup flow inside a single fragment container, moving forward when fragments report a
 * clicked view id or a request code through the two onFragmentInteraction methods.
 * mCurrentFragment tracks whichever step is on screen, and the back button, skip button, dialog
 * buttons and machine key presses all decide what to do from it. Every navigation path must
 * therefore update that field along with the fragment transaction. The single introDialogFragment
 * field holds either the offline warning or a skip confirmation, and onPositiveClick picks its
 * action from the current step and the connection state. Registering equipment saves the email,
 * sends it in a background task, looks up the machine's brand and registers it before moving on.
 * The activity hears machine callbacks from onCreate to onDestroy, but authentication events only
 * between onResume and onPause.
 */
package com.solmelia.android.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.R;
import com.solmelia.android.component.CustomDialogWithProgressBar;
import com.solmelia.android.fragment.AboutIfitVideoFragment;
import com.solmelia.android.fragment.IntroLanguageFrag;
import com.solmelia.android.fragment.IntroMetricFragment;
import com.solmelia.android.fragment.IntroRegisterFragment;
import com.solmelia.android.fragment.IntroSelectWifiNetworkFragment;
import com.solmelia.android.fragment.SignInUserFragment;
import com.solmelia.android.fragment.WifiSelectionFragment;
import com.solmelia.android.fragment.dialog.IntroDialogFragment;
import com.solmelia.android.fragment.intro.IntroCoachOfferFragment;
import com.solmelia.android.interfaces.IHideTopBar;
import com.solmelia.android.interfaces.MachineUpdateEventListener;
import com.solmelia.android.interfaces.OnFragmentInteractionListener;
import com.solmelia.android.service.AccountServiceWorker;
import com.solmelia.android.service.EmailServiceWorker;
import com.solmelia.android.service.RegistriaServiceWorker;
import com.solmelia.android.service.UserSession;
import com.solmelia.android.util.BillingInfoSharedPreferenceHelper;
import com.solmelia.android.util.GoogleAnalytics;
import com.solmelia.android.view.IfitTextView;
import com.solmelia.android.vo.User;
import com.solmelia.android.vo.UserSettingsVO;

import de.greenrobot.event.EventBus;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import events.AuthenticationEvent;

import java.util.Arrays;
import java.util.List;

/**
 * The activity implements the fragment, dialog, top-bar and machine listener interfaces itself, so
 * fragments and dialogs call straight back into it; among the machine callbacks only onKeyPress
 * does anything.
 */
public class OnBoardingActivity extends FragmentActivity implements
        OnFragmentInteractionListener,
        IntroDialogFragment.IntroDialogInteractionListener, MachineUpdateEventListener, IHideTopBar {
    public final List<String> EMAIL_PERMISSION = Arrays.asList("email");
    /**
     * Request codes for onFragmentInteraction(int, Bundle). All of them go through one switch
     * together with REGISTER_EQUIPMENT and the two progress codes, so each value must stay
     * distinct.
     */
    public static final int WIFI_NETWORK_CONNECTION_CHANGED = 2000;
    public static final int SIGN_IN_FRAGMENT = 2001;
    private GoogleAnalytics googleAnalytics;
    private String mUserId;
    private String mRegGender;
    private boolean isRegisterRmr;
    private boolean mLoggingIn;
    private CustomDialogWithProgressBar customDialog;
    RelativeLayout mBackButton, mSkipButton, topBar, clickContainer;
    Fragment mCurrentFragment;
    ProgressDialog mCustomProgress;
    IntroDialogFragment introDialogFragment;
    String registeredEmail;
    private Intent loginIntent;
    Button buttonImage;
    IfitTextView skipText;
    /**
     * Bundle keys read by the REGISTER_EQUIPMENT case.
     */
    public static final String EMAIL_TO_REGISTER = "register email";
    public static final String ALLOW_IFIT_EMAILS = "allow ifit emails";
    /**
     * Set when addFragmentTransaction shows the offline warning. While it is true, a positive
     * click opens wifi settings. A later WIFI_NETWORK_CONNECTION_CHANGED that finds a connection
     * clears it and pops one step.
     */
    private boolean isTryingToFixWifiConnection = false;
    /**
     * Set only by getFragmentToLoad when the activity starts directly on sign-in. It lets back
     * leave the activity from that step, makes key 102 return to Landing, and stops onKeyPress
     * from triggering skip.
     */
    private boolean loadedFromLandingScreen;
    public static final int REGISTER_EQUIPMENT = 1999;
    /**
     * Intent extra naming the first step to show; getFragmentToLoad turns it into a fragment.
     */
    public static final String LOAD_WITH_FRAGMENT = "load with fragment";
    public static final int SHOW_PROGRESS_FROM_FRAGMENT = 201;
    public static final int DISMISS_PROGRESS_FROM_FRAGMENT = 200;
    /**
     * Bundle key for SHOW_PROGRESS_FROM_FRAGMENT; its int value is the string resource id used as
     * the progress message.
     */
    public static final String SHOW_PROGRESS = "show_progress";
    public static final String WIFI_CONNECTION_EXTRA = "WIFI_CONNECTION";

    Handler dialogTimeoutHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.portal_activity);

        googleAnalytics = new GoogleAnalytics(this);

        topBar = (RelativeLayout) findViewById(R.id.onboarding_top_bar);

        buttonImage = (Button) findViewById(R.id.portal_activity_back_buttonb);

        mBackButton = (RelativeLayout) findViewById(R.id.portal_activity_back_button);
        // Routes the on-screen back control through onBackPressed, so it follows the same per-step
        // rules as the hardware back key.
        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        skipText = (IfitTextView) findViewById(R.id.portal_activity_skip_buttont);
        mSkipButton = (RelativeLayout) findViewById(R.id.portal_activity_skip_button);
        mSkipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the coach offer step reports the skip to analytics. The confirmation dialog
                // is then handled by the same path that machine key presses use.
                if(mCurrentFragment instanceof IntroCoachOfferFragment)
                {
                    sendSkipToAnalytics("SIGNIN,SIGNUP");
                }
                onSkipButtonPressed();
            }
        });

        clickContainer = (RelativeLayout) findViewById(R.id.portalFragmentContainer);
        // A tap on the empty part of the container hides the soft keyboard.
        clickContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hide keyboard
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                Log.i("keyboard", "keyboard is suppose to be hidden");
            }
        });

        customDialog = new CustomDialogWithProgressBar(this);
        customDialog.setLabelText(getString(R.string.process_payment));

        Fragment currentFragment;
        // A missing or unrecognised LOAD_WITH_FRAGMENT extra still gives the language step,
        // because getFragmentToLoad handles null.
        if (getIntent() != null) {
            currentFragment = getFragmentToLoad(getIntent().getStringExtra(LOAD_WITH_FRAGMENT));
        } else {
            currentFragment = IntroLanguageFrag.newInstance();
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        // The first fragment is not put on the back stack. A default back press from it therefore
        // finishes the activity instead of popping.
        mCurrentFragment = currentFragment;

        // Tagged so that back from the metric step can find the language step again.
        ft.replace(R.id.portalFragmentContainer, currentFragment,
                currentFragment instanceof IntroLanguageFrag ? IntroLanguageFrag.TAG : null).commit();

        // Machine listening lasts from here until onDestroy, not just while the activity is in the
        // foreground.
        Ifit.machine().addListener(this);
    }

    private void sendSkipToAnalytics(String string) {
        googleAnalytics.userSkipped(string);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Ifit.machine().removeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getClass() reports the runtime class, so a subclass records its own name here.
        Ifit.model().setCurrentlyViewedActivity(this.getClass().getCanonicalName());
        // EventBus is registered here and unregistered in onPause, so onEventMainThread only
        // receives events while the activity is in the foreground.
        EventBus.getDefault().register(this);
    }

    /**
     * Replaces the container content and pushes an unnamed back-stack entry, so each forward step
     * can be undone with one pop. The tag is what onBackPressed later looks up.
     */
    private void addFragmentTransaction(Fragment fragment, String tag) {
        // Updated before commit because the commit runs later; findFragmentById would still return
        // the old step at this point.
        mCurrentFragment = fragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.portalFragmentContainer, fragment, tag);
        transaction.addToBackStack(null);
        transaction.commit();
        // When offline on any step other than wifi, language, metric or network selection, the
        // warning is shown over the step just added, and a fix is marked as pending.
        if (!Ifit.model().internetConnected() &&
                !(mCurrentFragment instanceof WifiSelectionFragment) &&
                !(mCurrentFragment instanceof IntroLanguageFrag) &&
                !(mCurrentFragment instanceof IntroMetricFragment) &&
                !(mCurrentFragment instanceof IntroSelectWifiNetworkFragment)) {
            isTryingToFixWifiConnection = true;
            introDialogFragment = new IntroDialogFragment(this, R.style.IntroDialogFragment, getString(R.string.uh_oh),
                    getString(R.string.onboarding_not_connected_msg), getString(R.string.ok), "", 20);
            introDialogFragment.setIntroDialogInteractionListener(this);
            introDialogFragment.show();
        }
    }

    @Override
    public void onFragmentInteraction(View view, Bundle data) {
        // Maps the clicked view id to the next step; any other id is ignored. The order language,
        // metric, network, register is the chain that onBackPressed walks back through by tag.
        switch (view.getId()) {
            case R.id.languageNextButton:
                addFragmentTransaction(IntroMetricFragment.newInstance(), IntroMetricFragment.TAG);
                break;
            case R.id.metricNextButton:
                // This literal tag must match the string that onBackPressed and
                // onFragmentInteraction(int, Bundle) use for the network step.
                addFragmentTransaction(IntroSelectWifiNetworkFragment.newInstance(), "INTRO SELECT WIFI NETWORK FRAGMENT");
                break;
            case R.id.selectNetworkButton:
                startActivity(new Intent(OnBoardingActivity.this, WifiSettingsWindows.class));
                break;
            case R.id.changeNetworkButton:
                startActivity(new Intent(OnBoardingActivity.this, WifiSettingsWindows.class));
                break;
            case R.id.selectNetworkNextButton:
                addFragmentTransaction(IntroRegisterFragment.newInstance(), IntroRegisterFragment.TAG);
                break;
            case R.id.skipAdButton:
                Intent startOffers = new Intent(this, IntroOfferActivity.class);
                // registeredEmail is filled only by REGISTER_EQUIPMENT, so the extra is null if
                // that step was skipped.
                startOffers.putExtra("REGISTERED_EMAIL", registeredEmail);
                startActivity(startOffers);
                break;
            case R.id.sign_in_sign_up_text:
                Intent startSignupSignin = new Intent(this, IntroOfferActivity.class);
                // Starts the offer screen in its landing mode, without an email.
                startSignupSignin.putExtra("FROM_LANDING", true);
                startActivity(startSignupSignin);
                break;
        }
    }

    /**
     * Acts only when no dialog is currently showing, so repeated presses do not stack dialogs. The
     * current step decides which confirmation text is built.
     */
    private void onSkipButtonPressed() {
        this.hideKeyboard(this);
        // Reduces to "no dialog yet, or the last one is closed".
        if (introDialogFragment == null || introDialogFragment != null && !introDialogFragment.isShowing()) {
            if (mCurrentFragment instanceof IntroSelectWifiNetworkFragment) {
                introDialogFragment = new IntroDialogFragment(this, R.style.IntroDialogFragment,
                        getString(R.string.skip_step), getString(R.string.skip_wifi_connection), getString(R.string.skip),
                        getString(R.string.setup_wi_fi), 66);
            } else if (mCurrentFragment instanceof IntroRegisterFragment) {
                introDialogFragment = new IntroDialogFragment(this, R.style.IntroDialogFragment,
                        getString(R.string.skip_step), getString(R.string.skip_registration), getString(R.string.skip),
                        getString(R.string.register), 46);
            } else if(mCurrentFragment instanceof IntroCoachOfferFragment ) {
                introDialogFragment = new IntroDialogFragment(this, R.style.IntroDialogFragment,
                        getString(R.string.skip_step), getString(R.string.about_ifit_alert), getString(R.string.skip),
                        getString(R.string.return_string), 20);
            }
            if (introDialogFragment != null) {
                introDialogFragment.setIntroDialogInteractionListener(this);
                introDialogFragment.show();
            }
        }
    }

    @Override
    public void hideTopBar(boolean hide) {
        if (hide) {
            topBar.setVisibility(View.GONE);
        } else {
            topBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFragmentInteraction(int requestCode, Bundle data) {
        // Handles requests that fragments send by code instead of by view; unknown codes are
        // ignored.
        switch (requestCode) {
            case WIFI_NETWORK_CONNECTION_CHANGED:
                // If the connection returns while a fix is pending, this pops one step using the
                // default back behaviour, skipping this class's per-step back rules.
                if (Ifit.model().internetConnected() && isTryingToFixWifiConnection) {
                    isTryingToFixWifiConnection = false;
                    super.onBackPressed();
                    // super.onBackPressed() pops immediately, so findFragmentById already returns
                    // the restored step.
                    mCurrentFragment = getSupportFragmentManager().findFragmentById(R.id.portalFragmentContainer);
                } else {
                    // If still offline, or if no fix was pending, another network selection step
                    // is pushed.
                    addFragmentTransaction(IntroSelectWifiNetworkFragment.newInstance(), "INTRO SELECT WIFI NETWORK FRAGMENT");
                }
                break;
            case SIGN_IN_FRAGMENT:
                addFragmentTransaction(SignInUserFragment.newInstance(), "SignInUserFragment");
                break;
            case REGISTER_EQUIPMENT:
                // data must be non-null for this code. getBoolean returns false when the
                // allow-emails key is absent.
                final String mEmail = data.getString(EMAIL_TO_REGISTER);
                boolean allowEmails = data.getBoolean(ALLOW_IFIT_EMAILS);
                BillingInfoSharedPreferenceHelper.getInstance(this).writeBillingEmail(mEmail);
                //send email to server for registration
                doRegisterMachine(mEmail, allowEmails);
                registeredEmail = mEmail;
                // The brand lookup runs synchronously inside this callback, and its result decides
                // whether the flow moves forward.
                AccountServiceWorker.CardioMachineResponse mResponse = AccountServiceWorker
                        .getCardioMachine(Ifit.machine()
                                .getPartNumber());

                // Only register the machine if the response is valid
                if (mResponse != null && mResponse.success) {

                    // Handle if invalid brands
                    if (!mResponse.brand.toUpperCase().equals("PROFORM") && !mResponse.brand.toUpperCase().equals("NORDICTRACK")) {
                        // Matching ignores case. The two accepted brands pass through in their
                        // original case, a third recognised brand is renamed to its combined form,
                        // and any other value becomes the generic brand name.
                        if (mResponse.brand.toUpperCase().equals("FREEMOTION")) {
                            mResponse.brand = "FREEMOTIONFITNESS";
                        }
                        else {
                            mResponse.brand = "ICONFITNESS";
                        }
                    }

                    // The final argument labels this registration as coming from signup.
                    RegistriaServiceWorker.registerMachine(mEmail, mResponse.brand, "signup");

                    // Finished registering, navigate to the next fragment
                    addFragmentTransaction(AboutIfitVideoFragment.newInstance(), AboutIfitVideoFragment.TAG);
                }
                else {
                    // On failure the register step stays on screen; the button is restored below.
                    Toast.makeText(this, getResources().getText(R.string.registration_error_message), Toast.LENGTH_LONG).show();;
                }

                // Ensure that the button re-appears
                if (mCurrentFragment instanceof IntroRegisterFragment)
                {
                    ((IntroRegisterFragment)mCurrentFragment).finishedRegistrationAttempt();
                }
                break;
            case SHOW_PROGRESS_FROM_FRAGMENT:
                // The message comes from the string resource id held under SHOW_PROGRESS.
                showCustomProgress(data.getInt(SHOW_PROGRESS));
                break;
            case DISMISS_PROGRESS_FROM_FRAGMENT:
                dismissCustomProgress();
                break;
        }
    }

    @Override
    public void onFragmentShowBackButton(boolean show) {
        mBackButton.setVisibility(show ? View.VISIBLE : View.GONE);
        // The inner button copies its container's visibility, so the two never disagree.
        buttonImage.setVisibility(mBackButton.getVisibility());
    }

    @Override
    public void onFragmentShowSkipButton(boolean show) {
        mSkipButton.setVisibility(show ? View.VISIBLE : View.GONE);
        // The skip label follows the skip container in the same way.
        skipText.setVisibility(mSkipButton.getVisibility());
    }

    /**
     * Each step points mCurrentFragment at the step it returns to, found by the tag it was added
     * with, and then pops. Back does nothing on the language step, the coach offer step and any
     * type not listed here, such as the video step. A null current step, or sign-in opened from
     * the landing screen, falls through to the default behaviour.
     */
    @Override
    public void onBackPressed() {
        this.hideKeyboard(this);
        if ((loadedFromLandingScreen && mCurrentFragment instanceof SignInUserFragment) || mCurrentFragment == null) {
            super.onBackPressed();
        } else if (mCurrentFragment instanceof IntroLanguageFrag) {
            //do not do anything
        } else if (mCurrentFragment instanceof IntroMetricFragment) {
            // Finds the first step only because onCreate tagged it with IntroLanguageFrag.TAG.
            mCurrentFragment = getSupportFragmentManager().findFragmentByTag(IntroLanguageFrag.TAG);
            super.onBackPressed();
        } else if (mCurrentFragment instanceof IntroSelectWifiNetworkFragment) {
            mCurrentFragment = getSupportFragmentManager().findFragmentByTag(IntroMetricFragment.TAG);
            super.onBackPressed();
        } else if (mCurrentFragment instanceof IntroRegisterFragment) {
            mCurrentFragment = getSupportFragmentManager().findFragmentByTag("INTRO SELECT WIFI NETWORK FRAGMENT");
            super.onBackPressed();
        } else if (mCurrentFragment instanceof IntroCoachOfferFragment) {
            // back is ignored on the coach offer step
        } else if (mCurrentFragment instanceof SignInUserFragment) {
            super.onBackPressed();
        } else if (mCurrentFragment instanceof WifiSelectionFragment) {
            // Wifi selection returns to the network step that opened it.
            mCurrentFragment = getSupportFragmentManager().findFragmentByTag("INTRO SELECT WIFI NETWORK FRAGMENT");
            super.onBackPressed();
        }
    }

    /**
     * Checks run in order, and the first two end the method. On the network step while offline,
     * onboarding finishes into coaching. With a dialog showing, no connection and a fix pending,
     * wifi settings open. Otherwise a dialog showing while online is closed and the flow
     * continues. Continuing from the language, network, register or metric step jumps to the video
     * step; from any other step onboarding finishes. For example, confirming skip on the register
     * step while online closes the dialog and shows the video step.
     */
    @Override
    public void onPositiveClick() {
        // on the wifi selection step, continue without an internet connection
        if (mCurrentFragment instanceof IntroSelectWifiNetworkFragment && !Ifit.model().internetConnected()) {
            startCoachingActivity();
            introDialogFragment.dismiss();
            return;
        } else if (introDialogFragment != null && introDialogFragment.isShowing() && !Ifit.model().internetConnected() && isTryingToFixWifiConnection) {
            startActivity(new Intent(OnBoardingActivity.this, WifiSettingsWindows.class));
            introDialogFragment.dismiss();
            return;
        } else if (introDialogFragment != null && introDialogFragment.isShowing() && Ifit.model().internetConnected()) {
            introDialogFragment.dismiss();
        }

        if (mCurrentFragment instanceof IntroLanguageFrag ||
                mCurrentFragment instanceof IntroSelectWifiNetworkFragment ||
                mCurrentFragment instanceof IntroRegisterFragment ||
                mCurrentFragment instanceof IntroMetricFragment) {
            addFragmentTransaction(AboutIfitVideoFragment.newInstance(), AboutIfitVideoFragment.TAG);
        } else {
            startCoachingActivity();
        }
    }

    @Override
    public void onNegativeClick() {
        // Only closes the dialog; the current step and isTryingToFixWifiConnection stay as they
        // were.
        if (introDialogFragment != null && introDialogFragment.isShowing()) {
            introDialogFragment.dismiss();
        }
    }

    /**
     * Returns at once; the request finishes on a background thread.
     */
    private void doRegisterMachine(String email, boolean allowIFitEmails) {
        // Do request in background thread
        EmailServiceRequestTask emailTask = new EmailServiceRequestTask(email,
                allowIFitEmails);
        emailTask.execute();
    }

    /**
     * Sends the new-user email request, together with the machine part number, off the main
     * thread; the result is only logged.
     */
    public class EmailServiceRequestTask extends AsyncTask
            <Void, Void, EmailServiceWorker.EmailRequestResponse> {
        private String mEmail;
        private boolean mAllowsMarketing;

        public EmailServiceRequestTask(String email, boolean allowsMarketing) {
            mEmail = email;
            mAllowsMarketing = allowsMarketing;
        }

        @Override
        protected EmailServiceWorker.EmailRequestResponse doInBackground(
                Void... params) {
            // Send email to server for email
            return EmailServiceWorker.newUserEmailRequest(mEmail, Ifit.machine()
                    .getPartNumber(), mAllowsMarketing);
        }

        @Override
        protected void onPostExecute(EmailServiceWorker.EmailRequestResponse result) {
            // If email was successfully sent
            if (result.success) {
                LogManager.i("INTRO_EMAIL_STATUS", "Email was sent successfully");
            }

            // Demo mode is turned off whether or not the send succeeded.
            UserSettingsVO.turnOffDemoMode();
        }
    }

    /**
     * Maps the LOAD_WITH_FRAGMENT value to the first step; null or any unknown value gives the
     * language step. For example, "INTRO_COACH_OFFER" gives the coach offer step and leaves
     * loadedFromLandingScreen false. Only the sign-in value sets that flag.
     */
    private Fragment getFragmentToLoad(String loadWithFragment) {
        if (loadWithFragment == null) {
            return IntroLanguageFrag.newInstance();
        }

        if (loadWithFragment.equals("SignInUserFragment")) {
            loadedFromLandingScreen = true;
            return SignInUserFragment.newInstance();
        }

        if (loadWithFragment.equals(AboutIfitVideoFragment.TAG)) {
            return AboutIfitVideoFragment.newInstance();
        }

        if (loadWithFragment.equals("INTRO_COACH_OFFER")) {
            return IntroCoachOfferFragment.newInstance();
        }

        return IntroLanguageFrag.newInstance();
    }

    /**
     * Static, taking the activity as a parameter; this class calls it through an instance.
     */
    public static void hideKeyboard(Activity activity ) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onKeyPress(int keyPressed) {
        if(keyPressed == 102 && loadedFromLandingScreen) {
            startActivity(new Intent(OnBoardingActivity.this, Landing.class));
            finish();
        }
        if (!(keyPressed == 201 ||
                keyPressed == 200 ||
                keyPressed == 54 ||
                keyPressed == 50 ||
                keyPressed == 51 ||
                keyPressed == 100)
                && !loadedFromLandingScreen) {

            if (mSkipButton.getVisibility() == View.VISIBLE)
                onSkipButtonPressed();
            else
                Crouton.makeText(this, getString(R.string.finish_setup), Style.ALERT).show();
        }
    }

    /**
     * Closes any current progress dialog, subject to dismissCustomProgress's guard, then shows an
     * indeterminate dialog that cannot be cancelled.
     */
    public void showCustomProgress(int resource) {
        dismissCustomProgress();
        mCustomProgress = ProgressDialog.show(this, null,
                getString(resource), true, false);

        mCustomProgress.show();
    }

    /**
     * Opens Landing with the COACHING flag and finishes, so back does not return to onboarding.
     */
    private void startCoachingActivity() {
        Intent startCoachingActivity = new Intent(this, Landing.class);
        startCoachingActivity.putExtra("COACHING", true);
        startActivity(startCoachingActivity);
        finish();
    }

    /**
     * The dialog is closed only while the current step is attached; otherwise it stays up.
     */
    private void dismissCustomProgress() {
        if (mCustomProgress != null
                && mCurrentFragment != null
                && mCurrentFragment.isAdded()) {
            mCustomProgress.dismiss();
        }
    }
    /**
     * Copies the session's identity, token and premium state into the model's current user and
     * marks the user as logged in. Weight follows the unit setting; if the session value has a
     * fraction, the cast drops it, so 70.6 becomes 70.
     */
    private void updateUser() {
        // Get user session
        UserSession session = UserSession.getInstance(this);
        User user = Ifit.model().getCurrentUser();

        // Put data into the user
        user.userHash = session.getUserHash();
        user.userid = session.getUserId();
        user.username = session.getUserName();
        user.weight = (int) (Ifit.isMetric() ? session.getWeightKgs() : session.getWeightLbs());
        user.isLoggedIn = true;
        user.isPremium = session.isPremium();
        user.accessToken = session.getAccessToken();

        // Set the user
        Ifit.model().setCurrentUser(user);

        Log.d("RMR_ACCESS_TOKEN", "Access token updated");
    }

    /**
     * EventBus calls this on the main thread while the activity is registered. Only a login
     * success that arrives while mLoggingIn is true closes progress, updates the user and
     * finishes; every other event is ignored.
     */
    public void onEventMainThread(AuthenticationEvent event) {
        // If in the middle of logging in, make sure that this is for us
        if (mLoggingIn && event != null && event.getEventType().equals(AuthenticationEvent.AuthEventType.LOGIN_SUCCESS) )
        {
            dismissCustomProgress();

            // Updated the current user
            updateUser();

            // Finish this activity
            finish();
        }
    }

    private void toastAMessage(String message) {
        Crouton.makeText(this, message, Style.ALERT).show();
    }

    /**
     * This and the remaining machine callbacks do nothing here; onKeyPress is the only machine
     * event the flow reacts to.
     */
    @Override
    public void onMessage(int i, String s) {
        
    }

    @Override
    public void onRearGearChanged(int choice) {
        
    }

    @Override
    public void onDistanceChanged() {
        
    }

    @Override
    public void onInclineResistanceChanged(int incline) {
        
    }

    @Override
    public void onSpeedChange() {
        
    }

    @Override
    public void onWattsChange() {
        
    }

    @Override
    public void onRpmChange() {
        
    }

    @Override
    public void onFrontGearChanged(int choice) {
        
    }

    @Override
    public void onTorqueChange() {
        
    }

    @Override
    public void onMachineLifeCycleEvent(int lifeCycle) {
        
    }

    @Override
    public void onVerticalMetersChanged() {
        
    }

    @Override
    public void onManifestSettingChanged(int setting) {
        
    }

    @Override
    public void onCalWattsRpmChanged(int manifest) {
        
    }

    @Override
    public void onBroadcastVisionValueChanged(int setting) {
        
    }

    @Override
    public void onConsoleTiltChange(int incline) {
        
    }

    @Override
    public void onConsoleLiftChange(int incline) {
        
    }

    @Override
    public void onCalibrate(int calibrate) {
        
    }

    @Override
    public void onBiometricEventChange(int biometricEvent) {
        
    }

    @Override
    public void onCalibrateWattsChanged(int setting) {
        
    }

    @Override
    public void onProximityFenceChanged(int setting) {
        
    }

    @Override
    public void onSafetyKeyChanged(int setting) {
        
    }

    @Override
    public void onTorqueOffsetChanged(int setting) {
        
    }
}
