/*
 * Shows the result of a bike workout: time, distance, speed, cadence, watts, elevation, grade,
 * heart rate and calories. On attach it pulls a BikeWorkoutSummary out of a sticky broadcast and
 * then removes that broadcast. onCreateView inflates one of two layouts, binds the views and
 * either fills them from that summary or shows placeholder zeros. A summary handed in later
 * through setBikeWorkoutSummary is stored and drawn once the views exist. The share button
 * overlays a ShareMenu on the activity for the workout given to the constructor.
 */
package com.solmelia.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.component.BikeHudComponent;
import com.solmelia.android.component.BikeHudComponentLarge;
import com.solmelia.android.util.FormatUtils;
import com.solmelia.android.util.Values;
import com.solmelia.android.view.IfitButton;
import com.solmelia.android.view.IfitTextView;
import com.solmelia.android.view.ShareMenu;
import com.solmelia.android.vo.BikeWorkoutSummary;
import com.solmelia.android.vo.Workout;

public class BikeSummary extends Fragment implements View.OnClickListener 
{
	public static final String TAG = "BikeSummary";
		
	private IfitTextView mLblWorkoutSummary;
	private IfitTextView mLblWorkoutTitle;
	private IfitTextView mLblTime;
	private IfitTextView mLblDistance;
	private BikeHudComponent mCadenceComponent;
	private BikeHudComponent mGradeComponent;
	private BikeHudComponent mSpeedComponent;
	private BikeHudComponent mWattsComponent;
	private BikeHudComponentLarge mHeartRateComponent;
	private BikeHudComponentLarge mElevationComponent;
	
	private IfitButton mBtnShare;
	private Workout mWorkout;
	private BikeWorkoutSummary mBikeWorkoutSummary;
	/**
	 * Set once the views are bound; setValues checks it so that a summary supplied before
	 * onCreateView is kept but not drawn.
	 */
	private boolean inflated = false;

	/**
	 * Used when the system recreates the fragment; no workout is set.
	 */
	public BikeSummary() 
	{
	}

	/**
	 * The workout is kept for the share menu.
	 */
	public BikeSummary(Workout workout) 
	{
		mWorkout = workout;
	}
	
	@Override
    public void onAttach(Activity activity)
	{
        super.onAttach(activity);
        retrieveStickyWorkoutSummary(activity);
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		View v;

		// Both layouts must define every id looked up below, because the same lookups and casts
		// run for either one.
		if(Ifit.machine().isTdf())
			v = inflater.inflate(R.layout.tdf_summary, container, false);
		else
			v = inflater.inflate(R.layout.bike_summary, container, false);

		if (v != null) 
		{
			boolean metric = Ifit.isMetric();
			
        	TextView tv = (TextView) v.findViewById(R.id.lblDistanceText);
			// Only the unit labels follow the metric setting; the numbers are shown exactly as the
			// summary gives them, with no conversion here.
			tv.setText(metric ? R.string.kilometers : R.string.miles);
			
			mLblWorkoutSummary = (IfitTextView) v.findViewById(R.id.lblWorkoutSummary);
			mLblWorkoutTitle = (IfitTextView) v.findViewById(R.id.lblWorkoutTitle);
			mLblTime = (IfitTextView) v.findViewById(R.id.lblTimeValue);
			mLblDistance = (IfitTextView) v.findViewById(R.id.lblDistanceValue);
			mSpeedComponent = (BikeHudComponent) v.findViewById(R.id.speedComponent);
			mCadenceComponent = (BikeHudComponent) v.findViewById(R.id.cadenceComponent);
			mWattsComponent = (BikeHudComponent) v.findViewById(R.id.wattsComponent);
			mElevationComponent = (BikeHudComponentLarge) v.findViewById(R.id.elevationComponent);
			mGradeComponent = (BikeHudComponent) v.findViewById(R.id.gradeComponent);
			mHeartRateComponent = (BikeHudComponentLarge) v.findViewById(R.id.heartComponent);
			
			String speedUnit = getActivity().getString(metric ? R.string.speed_kph : R.string.speed_mph);
			mSpeedComponent.setTitle(speedUnit);
			
			mBtnShare = (IfitButton) v.findViewById(R.id.btnShare);
			mBtnShare.setOnClickListener(this);
			
			inflated = true;
			
			// The label's own layout text is upper-cased in place.
			mLblWorkoutSummary.setText(mLblWorkoutSummary.getText().toString().toUpperCase());
			
			// A summary read from the sticky broadcast in onAttach is already set at this point;
			// without one the screen shows zeros and "No workout found".
			if (mBikeWorkoutSummary != null) 
			{
				setValues(mBikeWorkoutSummary);
			}
			else 
			{
				zeroOutValues();
			}
		}

		return v;
	}
	
	public void setBikeWorkoutSummary (BikeWorkoutSummary sum) 
	{
		this.mBikeWorkoutSummary = sum;
		// If the view is not inflated yet nothing is drawn now, and onCreateView applies the
		// stored summary later.
		setValues(mBikeWorkoutSummary);
	}

	public void setValues(BikeWorkoutSummary workoutSummary) 
	{
		if (inflated) 
		{
			// A workout titled "MANUAL" is shown with an empty title.
			String title = workoutSummary.getWorkoutTitle().equals("MANUAL") ? "" : workoutSummary.getWorkoutTitle();
			mLblWorkoutTitle.setText(title);
			mLblTime.setText(Values.formatedMinuteTimeFromSeconds(workoutSummary.getTime()));
			mLblDistance.setText(FormatUtils.formatDecimal(workoutSummary.getDistance()));

			mSpeedComponent.setValues(FormatUtils.formatDecimal(workoutSummary.getSpeedMax(), 1),
					FormatUtils.formatDecimal(workoutSummary.getSpeedAvg(), 1));

			// The %d format requires integral values from these getters; a floating-point value
			// would throw IllegalFormatConversionException.
			mCadenceComponent.setValues(String.format("%d", workoutSummary.getCadenceMax()),
					String.format("%d", workoutSummary.getCadenceAvg()));

			mWattsComponent.setValues(String.format("%d", workoutSummary.getWattsMax()),
					String.format("%d", workoutSummary.getWattsAvg()));

			mElevationComponent.setMainValues(String.format("%d", workoutSummary.getElevationGain()),
					String.format("%d", workoutSummary.getElevationLoss()));
			
			mElevationComponent.setAuxValue(String.format("%d", workoutSummary.getElevationChange()));
			
			// Grade is shown with one decimal, so 3.46 becomes "3.5", and it has no second value.
			mGradeComponent.setValues(String.format("%.1f", workoutSummary.getGradeMax()), "");

			mHeartRateComponent.setMainValues(String.format("%d", workoutSummary.getHeartRateMax()),
					String.format("%d", workoutSummary.getHeartRateAvg()));

			mHeartRateComponent.setAuxValue(String.format("%d", workoutSummary.getCalories()));

		}
	}

	public void zeroOutValues() 
	{
		mLblWorkoutTitle.setText("No workout found");
		mLblTime.setText("00:00");
		mLblDistance.setText("0.0");
		mSpeedComponent.setValues("0.0", "0.0");
		mCadenceComponent.setValues("0", "0");
		mWattsComponent.setValues("0", "0");
		mElevationComponent.setMainValues("0", "0");
		mElevationComponent.setAuxValue("0");
		mGradeComponent.setValues("0.0", "");
		mHeartRateComponent.setMainValues("0", "0");
		mHeartRateComponent.setAuxValue("0");
	}
	
    private void retrieveStickyWorkoutSummary(Context ctx)
    {
        // Registering a null receiver only returns the current sticky intent for this action, or
        // null, and registers nothing.
        Intent stickyIntent = ctx.registerReceiver(null, new IntentFilter("com.solmelia.android.BikeWorkoutSummary.ACTION"));
        if (stickyIntent != null)
        {
            Bundle bundle = stickyIntent.getExtras();
            if (bundle != null)
            {
                BikeWorkoutSummary parcelableExtra = null;
                ClassLoader loader = getActivity().getClassLoader();
                // The bundle needs the app's class loader to rebuild the BikeWorkoutSummary
                // parcelable.
                bundle.setClassLoader(loader);

                parcelableExtra = (BikeWorkoutSummary) bundle.getParcelable("com.solmelia.android.BikeWorkoutSummary.EXTRA_NAME");

                if (parcelableExtra != null)
                {
                    mBikeWorkoutSummary = parcelableExtra;
                }
            }
        }
        
        // The sticky broadcast is removed whether or not a summary was found, so a later attach
        // reads nothing unless a new one is sent.
        ctx.removeStickyBroadcast(new Intent("com.solmelia.android.BikeWorkoutSummary.ACTION"));
    }
    
	public void btnSharePressed(View v) 
	{
		final ShareMenu shareMenu = new ShareMenu(getActivity(), mWorkout);
		
		// The menu sits at the bottom centre of the activity's content, with an 80-pixel bottom
		// margin.
		FrameLayout.LayoutParams shareParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER);
		shareParams.setMargins(0, 0, 0, 80);
		
		shareMenu.setLayoutParams(shareParams);
		getActivity().addContentView(shareMenu, shareParams);

        // The scale grows from 0 to 1 around the absolute pivot point 150,80 in pixels and runs
        // together with a 250 ms fade-in as one set.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, 150f, 80f);
        scaleAnimation.setDuration(250);

        // Create an AlphaAnimation that fades in
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(250);

        // Combine the scale and fade animations and apply them to the menu
        AnimationSet animation = new AnimationSet(getActivity(), null);
        animation.addAnimation(scaleAnimation);
        animation.addAnimation(alphaAnimation);
        shareMenu.startAnimation(animation);

		View root = this.getView();
		// A tap on the fragment's root only hides the menu, which stays in the activity's content;
		// each share press adds another menu.
		root.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				shareMenu.setVisibility(View.GONE);
			}
		});
	}

	@Override
	public void onClick(View v) 
	{
		// Only the share button is given this listener.
		if (v.getId() == R.id.btnShare) 
		{
			btnSharePressed(v);
		}
	}

}
