/*
 * onViewCreated binds the views and fills in the registered address. Next calls sendEmail, which
 * checks the address locally and checks the connection, then disables Next, shows a progress
 * dialog and runs one of two EmailServiceWorker requests on an AsyncTask. onPostExecute closes the
 * dialog, enables Next again and, on success, stores the address as the billing email before
 * handing TAG to the host. The dialog field is shared between sendEmail, the task and
 * onDestroyView, which closes the dialog if the view goes away in the middle of a request.
 */
package com.solmelia.android.fragment.intro;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.IntroOfferActivity;
import com.solmelia.android.activity.OnBoardingActivity;
import com.solmelia.android.service.EmailServiceWorker;
import com.solmelia.android.util.BillingInfoSharedPreferenceHelper;
import com.solmelia.android.view.IfitButton;
import com.solmelia.android.view.PortalCheckBox;
import com.solmelia.android.view.PortalEditText;

/**
 * Intro offer screen that takes the email address the offer is sent to. The address registered
 * during onboarding is filled in. Next sends the address to the server (as an update when it is
 * that registered address) and, once it is accepted, moves on to the offer received screen.
 */
public class IntroOfferEmailEntryFragment extends Fragment {

    /**
     * Passed to onFragmentChange so the host knows which screen finished.
     */
    public static final String TAG = "INTRO_OFFER_EMAIL_ENTRY";

    PortalEditText email;
    PortalCheckBox allowEmails;
    IfitButton nextButton;

    ProgressDialog dialog;

    public static IntroOfferEmailEntryFragment newInstance() {
        return new IntroOfferEmailEntryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_intro_offer_enter_email, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host must be an IntroOfferActivity, or this cast throws.
        final IntroOfferActivity activity = (IntroOfferActivity) getActivity();

        email = (PortalEditText) view.findViewById(R.id.email_address);
        // Gives the keyboard a Done action and no full-screen editor in landscape.
        email.getEditText().setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
        if (activity.getRegisteredEmail() != null) {
            email.setText(activity.getRegisteredEmail());
        }

        allowEmails = (PortalCheckBox) view.findViewById(R.id.allow_emails_checkbox);

        nextButton = (IfitButton) view.findViewById(R.id.next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEmail();
            }
        });

        // Back returns to the coach offer.
        activity.getOnIntroOfferInteractionListener().onFragmentShowBackButton(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        email = null;
        allowEmails = null;
        nextButton = null;
    }

    private void sendEmail() {
        // Trimmed, so spaces around the address neither fail the pattern nor get sent.
        final String address = email.getText().toString().trim();

        // An empty field and a malformed address show different messages; both return before any
        // network work.
        if (address.length() == 0) {
            email.setErrorMessage(getString(R.string.must_enter_email_address));
            email.setErrorLayoutVisibility(View.VISIBLE);
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
            email.setErrorMessage(getString(R.string.enter_email_correctly));
            email.setErrorLayoutVisibility(View.VISIBLE);
            return;
        }

        OnBoardingActivity.hideKeyboard(getActivity());

        if (!Ifit.model().internetConnected()) {
            Toast.makeText(getActivity(), R.string.no_internet_connection, Toast.LENGTH_LONG).show();
            return;
        }

        // Disabled so no second request can start while one runs; onPostExecute enables it again.
        nextButton.setEnabled(false);
        // The last argument makes the dialog non-cancelable, so it stays until the task ends or
        // the view is destroyed.
        dialog = ProgressDialog.show(getActivity(), "", getString(R.string.processing_info), true, false);

        // Read on the main thread before the task starts, because doInBackground must not touch
        // views.
        final boolean allowsMarketing = allowEmails.getIsChecked();
        final boolean registered = address.equalsIgnoreCase(
                ((IntroOfferActivity) getActivity()).getRegisteredEmail());
        final String partNumber = Ifit.machine().getPartNumber();

        new AsyncTask<Void, Void, EmailServiceWorker.EmailRequestResponse>() {
            @Override
            protected EmailServiceWorker.EmailRequestResponse doInBackground(Void... params) {
                if (registered) {
                    return EmailServiceWorker.existingEmailRequest(address, partNumber, allowsMarketing);
                }
                return EmailServiceWorker.newUserEmailRequest(address, partNumber, allowsMarketing);
            }

            @Override
            protected void onPostExecute(EmailServiceWorker.EmailRequestResponse response) {
                // The dialog is closed first, even when the fragment is gone; onDestroyView may
                // already have closed it and set it to null.
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                // Once the fragment is detached, getActivity and the views are no longer
                // available, so the result is dropped.
                if (!isAdded()) {
                    return;
                }
                nextButton.setEnabled(true);

                // A null response counts as a failure and shows the same toast.
                if (response != null && response.success) {
                    BillingInfoSharedPreferenceHelper.getInstance(getActivity()).writeBillingEmail(address);
                    ((IntroOfferActivity) getActivity()).getOnIntroOfferInteractionListener().onFragmentChange(TAG);
                } else {
                    Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_LONG).show();
                }
            }
        }.execute();
    }
}
