/*
 * Validates an email address and hands it, with the promotional-email checkbox state, to the host
 * activity as a REGISTER_EQUIPMENT interaction. The view fields are found in onViewCreated and
 * nulled by destroyViews when the view is destroyed. The register button is made invisible while
 * an attempt is out, so a second tap cannot send it twice, until the host calls
 * finishedRegistrationAttempt.
 */
package com.solmelia.android.fragment;

import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.solmelia.android.R;
import com.solmelia.android.activity.OnBoardingActivity;
import com.solmelia.android.view.IfitButton;
import com.solmelia.android.view.PortalCheckBox;
import com.solmelia.android.view.PortalEditText;

/**
 * Intro step that registers the machine to an email address. The host does the registration on
 * REGISTER_EQUIPMENT, with the email and the promotional-email choice, and calls
 * finishedRegistrationAttempt when it is done.
 */
public class IntroRegisterFragment extends PortalBaseFragment {
    public static final String TAG = "INTRO_REGISTER_FRAGMENT";

    private PortalEditText mEmail;
    private PortalCheckBox mAllowEmails;
    private IfitButton mRegisterButton;

    public static IntroRegisterFragment newInstance() {
        return new IntroRegisterFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.intro_register;
    }

    @Override
    public void destroyViews() {
        mEmail = null;
        mAllowEmails = null;
        mRegisterButton = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the fragment, which can outlive its view on the back stack, no
        // longer holds the destroyed views.
        destroyViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mEmail = (PortalEditText) view.findViewById(R.id.email_address);
        mEmail.getEditText().setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);

        mAllowEmails = (PortalCheckBox) view.findViewById(R.id.allow_emails_checkbox);

        mRegisterButton = (IfitButton) view.findViewById(R.id.register_button);
        mRegisterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host's back and skip buttons are shared by all steps, so each resume sets them
        // again; the sign-in step, for one, hides skip.
        showBackButton(true);
        showSkipButton(true);
    }

    /**
     * Checks the address and hands it to the host; the button stays hidden until the host reports
     * the attempt finished.
     */
    private void register() {
        String email = mEmail.getText().toString().trim();

        // The empty check comes first so an empty field gets its own message rather than the
        // format one.
        if (email.length() == 0) {
            mEmail.setErrorMessage(getString(R.string.must_enter_email_address));
            mEmail.setErrorLayoutVisibility(View.VISIBLE);
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            mEmail.setErrorMessage(getString(R.string.enter_email_correctly));
            mEmail.setErrorLayoutVisibility(View.VISIBLE);
            return;
        }

        OnBoardingActivity.hideKeyboard(getActivity());
        mRegisterButton.setVisibility(View.INVISIBLE);

        Bundle data = new Bundle();
        data.putString(OnBoardingActivity.EMAIL_TO_REGISTER, email);
        data.putBoolean(OnBoardingActivity.ALLOW_IFIT_EMAILS, mAllowEmails.getIsChecked());
        getListener().onFragmentInteraction(OnBoardingActivity.REGISTER_EQUIPMENT, data);
    }

    /**
     * Called by the host after a registration attempt, whatever its result.
     */
    public void finishedRegistrationAttempt() {
        // The host may report after this view was destroyed, when the field is null.
        if (mRegisterButton != null) {
            mRegisterButton.setVisibility(View.VISIBLE);
        }
    }
}
