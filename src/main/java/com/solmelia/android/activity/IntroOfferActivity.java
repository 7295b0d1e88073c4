/*
 * Intro offer flow hosted in one fragment container. It starts on the coach offer fragment and
 * moves between the coach offer, email entry and offer received screens when fragments call the
 * shared OnIntroOfferFragmentInteractionListener. currentOfferFragment tracks the screen on show,
 * and onBackPressed and the skip button branch on it. The fragments show or hide the back and skip
 * buttons. The skip dialog's confirmation sends the user to Landing, with a coaching flag unless
 * the flow was entered from landing.
 */
package com.solmelia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.solmelia.android.R;
import com.solmelia.android.fragment.dialog.IntroDialogFragment;
import com.solmelia.android.fragment.intro.IntroCoachOfferFragment;
import com.solmelia.android.fragment.intro.IntroOfferEmailEntryFragment;
import com.solmelia.android.fragment.intro.IntroOfferReceivedFragment;
import com.solmelia.android.view.IfitTextView;

public class IntroOfferActivity extends FragmentActivity implements IntroDialogFragment.IntroDialogInteractionListener {

	
	public static final String TAG = "INTRO_OFFER_BASE";	

	/**
	 * Taken from the intent extra and null when it is absent; fragments read it through
	 * getRegisteredEmail.
	 */
	private String registeredEmail;
	
	public static final String EXTRA_REGISTERED_EMAIL = "REGISTERED_EMAIL";
	public static final String EXTRA_FROM_LANDING = "FROM_LANDING";

	Button buttonImage;
	RelativeLayout mBackButton;
	RelativeLayout backgroundImage;
	RelativeLayout clickContainer;
	IfitTextView skipText;
	RelativeLayout mSkipButton;
	RelativeLayout topBar;
	FrameLayout fragmentContainer;
	
	public void replaceBackgroundImage(int img){
		// If the background view has not been found yet, the call is ignored.
		if(backgroundImage != null){
			backgroundImage.setBackgroundResource(img);
		}
	}
	
	/**
	 * Set from EXTRA_FROM_LANDING. It lets back leave the first coach offer screen, and it makes a
	 * confirmed skip open Landing without the coaching flag.
	 */
	private boolean isFromLandingScreen;
	
	private IntroDialogFragment introDialogFragment;
	
	public static final String LOAD_WITH_FRAGMENT = "load with fragment";
	
	public OnIntroOfferFragmentInteractionListener getOnIntroOfferInteractionListener() {
		return onIntroOfferFragmentInteractionListener;
	}
	
	 OnIntroOfferFragmentInteractionListener onIntroOfferFragmentInteractionListener = new OnIntroOfferFragmentInteractionListener() {

		@Override
		public void signUpPressed() {
			onFragmentChange("INTRO_COACH_OFFER");
		}

		@Override
		public void loginPressed() {
			onFragmentChange("SignInUserFragment");
		}

		@Override
		public void onFragmentChange(String TAG) {
			// The argument names the screen being left, not the target. signUpPressed passes
			// INTRO_COACH_OFFER, which opens email entry; email entry leads to offer received, and
			// offer received leads to a new coach offer on the offer background. Any other tag
			// does nothing.
			if(TAG.equals("INTRO_COACH_OFFER")){
				addFragmentTransaction(IntroOfferEmailEntryFragment.newInstance(), "INTRO_OFFER_EMAIL_ENTRY"); 
			} else if(TAG.equals("INTRO_OFFER_EMAIL_ENTRY")) {
				addFragmentTransaction(IntroOfferReceivedFragment.newInstance(), "INTRO_OFFER_RECEIVED");
			}else if(TAG.equals("SignInUserFragment")){
				// Sign-in keeps this activity running and passes the fragment name to
				// OnBoardingActivity under LOAD_WITH_FRAGMENT.
				Intent onboardingIntent = new Intent(IntroOfferActivity.this, OnBoardingActivity.class);
				onboardingIntent.putExtra(LOAD_WITH_FRAGMENT,  "SignInUserFragment");
				startActivity(onboardingIntent);
			}else if(TAG.equals("INTRO_OFFER_RECEIVED")){
				replaceBackgroundImage(R.drawable.offer_bg);
				addFragmentTransaction(IntroCoachOfferFragment.newInstance(), "INTRO_COACH_OFFER");
			}
		}

		@Override
		public void onFragmentShowBackButton(boolean doShow) {
			mBackButton.setVisibility(doShow ? View.VISIBLE : View.GONE);
			// The button view copies the layout's visibility, so both show or hide together.
			buttonImage.setVisibility(mBackButton.getVisibility());
		}
		
		@Override
		public void onFragmentShowSkipButton(boolean doShow) {
			mSkipButton.setVisibility(doShow ? View.VISIBLE : View.GONE);
			skipText.setVisibility(mSkipButton.getVisibility());
		}
	};
	
	Fragment currentOfferFragment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registeredEmail = getIntent().getStringExtra(EXTRA_REGISTERED_EMAIL);
		isFromLandingScreen = getIntent().getBooleanExtra(EXTRA_FROM_LANDING, false);
		setContentView(R.layout.fragment_intro_offer_base);
		topBar = (RelativeLayout) findViewById(R.id.onboarding_top_bar);
		buttonImage = (Button) findViewById(R.id.intro_back_button);
		mBackButton = (RelativeLayout) findViewById(R.id.intro_offer_back_button_layout);
		

		mBackButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});
		skipText = (IfitTextView) findViewById(R.id.intro_offer_skip_button_text_view);
		mSkipButton = (RelativeLayout) findViewById(R.id.intro_offer_skip_button_layout);
		mSkipButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onSkipButtonPressed();
			}
		});
		
		backgroundImage = (RelativeLayout) findViewById(R.id.intro_parent_background);
		fragmentContainer = (FrameLayout) findViewById(R.id.fragment_container);

		// Load initial path for landing fragment
		currentOfferFragment = IntroCoachOfferFragment.newInstance();
		// The first screen is not put on the back stack, and its tag is the one onBackPressed
		// looks up later.
		getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, currentOfferFragment, "INTRO_COACH_OFFER").commit();
	}
	
	private void onSkipButtonPressed(){
		// A new dialog is built only while the coach offer is on show. On other screens an earlier
		// dialog is shown again if there is one; otherwise the press does nothing.
		if(currentOfferFragment instanceof IntroCoachOfferFragment) {
			introDialogFragment = new IntroDialogFragment(this, R.style.IntroDialogFragment, getString(R.string.skip_step), getString(R.string.about_ifit_alert), getString(R.string.skip), getString(R.string.return_string), 20); 
		}
		
		if(introDialogFragment != null){
			introDialogFragment.setIntroDialogInteractionListener(this);
			introDialogFragment.show();
		}
	}
	
	private void startCoachingActivity(){
		Intent i = new Intent(this, Landing.class);
		i.putExtra("COACHING", true);
		startActivity(i);
		// Finishing removes the offer flow, so back from Landing does not return to it.
		finish();
	}

	private void addFragmentTransaction(Fragment fragment, String tag){
		// Set before the commit so that back handling sees the new screen.
		currentOfferFragment = fragment;
		FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
		trans.replace(R.id.fragment_container, currentOfferFragment);
		trans.addToBackStack(null);
		trans.commit();
		// Each added screen is one back stack entry, and this runs the commit at once so the
		// fragment is attached before the method returns.
		getSupportFragmentManager().executePendingTransactions();
	}

	
	@Override
	public void onBackPressed() {
		// On the coach offer screen, back does nothing unless the flow came from landing. In that
		// case it takes the default, which pops a stacked entry or finishes the activity when the
		// stack is empty.
		if(!(currentOfferFragment instanceof IntroCoachOfferFragment) || isFromLandingScreen) {
			if(currentOfferFragment instanceof IntroCoachOfferFragment){
				super.onBackPressed();
			} else if(currentOfferFragment instanceof IntroOfferEmailEntryFragment) {
				replaceBackgroundImage(R.drawable.offer_bg);
				// currentOfferFragment is pointed at the coach offer before the pop, because the
				// pop brings that screen back from under the email entry.
				currentOfferFragment = getSupportFragmentManager().findFragmentByTag("INTRO_COACH_OFFER");
				super.onBackPressed();
			} else if(currentOfferFragment instanceof IntroOfferReceivedFragment) {
				replaceBackgroundImage(R.drawable.offer_bg);
				// Popping every stacked entry brings back the first coach offer screen and leaves
				// the back stack empty.
				getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
				currentOfferFragment = getSupportFragmentManager().findFragmentByTag("INTRO_COACH_OFFER");
			} else {
				super.onBackPressed();
			}
		} 
	}
	

	
	/**
	 * Fragments reach these callbacks through getOnIntroOfferInteractionListener to move the flow
	 * on and to toggle the top bar buttons.
	 */
	public interface OnIntroOfferFragmentInteractionListener {
		public void onFragmentShowBackButton(boolean doShow);
		public void onFragmentShowSkipButton(boolean doShow);
		public void onFragmentChange(String TAG);
		public void signUpPressed();
		public void loginPressed();
	}
	
	public String getRegisteredEmail() {
		return registeredEmail;
	}

	
	@Override
	public void onPositiveClick() {
		// Confirming the skip returns to a plain Landing when the flow came from landing, and
		// otherwise to Landing with the coaching flag; both paths close this activity.
		if(isFromLandingScreen){
			startActivity(new Intent(this, Landing.class));
			finish();
		} else {
			startCoachingActivity();	
		} 
	}

	@Override
	public void onNegativeClick() {
		// Cancelling closes the dialog and leaves the current screen as it was.
		if(introDialogFragment != null){
			introDialogFragment.dismiss();
		}
	}
}
