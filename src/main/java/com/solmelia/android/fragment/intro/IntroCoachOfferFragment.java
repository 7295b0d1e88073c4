/*
 * Shows the coach offer screen with sign-up and log-in buttons and passes each press to the
 * interaction listener of the hosting IntroOfferActivity. The host is captured once when the view
 * is created, and both click handlers then use it. Creating the view also tells the listener to
 * hide the back button. The button fields exist only between onViewCreated and onDestroyView.
 */
package com.solmelia.android.fragment.intro;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solmelia.android.R;
import com.solmelia.android.activity.IntroOfferActivity;
import com.solmelia.android.view.IfitButton;

public class IntroCoachOfferFragment extends Fragment {

    public static final String TAG = "INTRO_COACH_OFFER";


    IfitButton logInButton;
    IfitButton signUpButton;

    public static IntroCoachOfferFragment newInstance() {
        return new IntroCoachOfferFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_coach_offer, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        signUpButton = (IfitButton) view.findViewById(R.id.sign_up);

        // The cast requires the host to be an IntroOfferActivity; any other host throws
        // ClassCastException here. It is final so the anonymous click listeners below can capture
        // it.
        final IntroOfferActivity activity = (IntroOfferActivity) getActivity();

        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switch to the blurred background image
                activity.replaceBackgroundImage(R.drawable.blurred_offer_bg);
                // The background swap runs before the listener is told about sign-up.
                activity.getOnIntroOfferInteractionListener().signUpPressed();
            }
        });

        logInButton = (IfitButton) view.findViewById(R.id.login);
        logInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.getOnIntroOfferInteractionListener().loginPressed();
            }
        });

        // Hide the back button
        activity.getOnIntroOfferInteractionListener().onFragmentShowBackButton(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Release the view references
        signUpButton = null;
        logInButton = null;
    }
}
