package com.solmelia.android.activity.console;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.R;
import com.solmelia.android.component.ViewSwiper;
import com.solmelia.android.interfaces.PlaybackEventListener;
import com.solmelia.android.view.IfitTextView;
import com.solmelia.android.vo.UserSettingsVO;

/**
 * Panel shown before and after the workout. Each seconds tick counts down the warm up or cool
 * down, until lifecycle event 0 sets isDoingWorkout.
 */
public class WarmUpCoolDownPanel extends RelativeLayout {

	private Button skipWarmUpButton;
	private Button finishCoolDownButton;
	private ImageView rmrFinger;
	private TextView rmrSwipeText;
	private String TAG = "WarmUpCoolDown";
	private RelativeLayout warmupLayout;
	private RelativeLayout coolDownLayout;
	private IfitTextView coolDownTimeRemaining;
	private IfitTextView timeRemaining;
	/**
	 * This is our target warm up time
	 */
	private int targetWarmUpTime = 0;

	/**
	 * This is our targeted cool down time
	 */
	private int targetCoolDownTime = 0;

	/**
	 * Are we cooling down?
	 */
	private boolean isDoingCoolDown = false;

	/**
	 * Are we doing a real workout?
	 */
	private boolean isDoingWorkout = false;
	
	/**
	 * Set when the skip button is tapped, so the fallback branch in onSecondsChanged does not call
	 * skipWarmUp a second time.
	 */
	private boolean isSkipped = false;

	/**
	 * Our workout end time
	 */
	private int workoutEndTime = 0;

	/**
	 * Set by the constructor that listens to playback, so the listener is added again on reattach
	 */
	private boolean registersListener = false;

	/**
	 * Constructor
	 * @param context
	 */
	public WarmUpCoolDownPanel(Context context) {
		super(context);
		inflateSelf(context);
		setup();
		// Only this constructor registers the playback listener; without it the panel gets no
		// lifecycle or seconds events.
		registersListener = true;
		if (Ifit.playback() != null) Ifit.playback().addListener(playbackListener);
	}

	/**
	 * Constructor
	 * @param context
	 * @param attribs
	 */
	public WarmUpCoolDownPanel (Context context, AttributeSet attribs) {
		super (context, attribs);
		inflateSelf(context);
		setup(attribs);
	}

	/**
	 * Constructor
	 * @param context
	 * @param startInCoolDown
	 */
	public WarmUpCoolDownPanel(Context context, boolean startInCoolDown) {
		this(context);

		if (startInCoolDown) {
			//we are in cool down mode
			isDoingCoolDown = true;
			// Target is the watch segment time plus the elapsed playback seconds, e.g. 120 + 30 =
			// 150. A result of 5 or less becomes 20.
			targetCoolDownTime = Ifit.playback().getWatchSegment().getCurrentTime() + Ifit.playback().getCurrentSeconds();

			//fall back to a minimum cool down time
			if (targetCoolDownTime <= 5) targetCoolDownTime = 20;

			setCoolDownTime(targetCoolDownTime);
			showCoolDown();
			startCoolDown();
		}
	}

	/**
	 * Initialize our view.
	 */
	private void inflateSelf(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.warm_up_panel, this);
	}

	/**
	 * Start cool down again.
	 */
	private void startCoolDown() {
		isDoingCoolDown = true;
		// onSecondsChanged only updates the cool down text while this sum is non-zero.
		targetCoolDownTime = Ifit.playback().getWatchSegment().getCurrentTime() + Ifit.playback().getCurrentSeconds();
		setCoolDownTime(targetCoolDownTime);
		showCoolDown();
	}
	/**
	 * Sets up the form fields.
	 */
	protected void setup() {
		skipWarmUpButton = (Button) findViewById(R.id.warm_up_go_button);
		rmrFinger = (ImageView) findViewById(R.id.swipe_image);
		rmrSwipeText = (TextView) findViewById(R.id.swipe_text);
		warmupLayout = (RelativeLayout) findViewById(R.id.warmup_layout);
		coolDownLayout = (RelativeLayout) findViewById(R.id.cool_down_layout);
		coolDownTimeRemaining = (IfitTextView) findViewById(R.id.cool_down_time_remaining);
		
		// Needs a playback with a workout loaded. Video workouts hide the skip button and the RMR
		// swipe hint.
		if (Ifit.playback().getWorkout().isVideo()) { 
			showSkipButton(false);
			rmrFinger.setVisibility(View.GONE);
			rmrSwipeText.setVisibility(View.GONE);
			
		} else { 
			UserSettingsVO userSettings = Ifit.model().getUserSettings();
			// Commercial machines hide the hint when internet speed is below 20. Otherwise RMR
			// must be enabled and the region allowed. Non-commercial machines also need
			// hasOrder66BeenExecuted to be false.
			if(Ifit.machine().getIsCommerical()){
				
				if(userSettings.getInternetSpeed()<20)
					setRMRVisibility(View.INVISIBLE);
				else
					if (userSettings.getRmrEnabled() && userSettings.getIsAllowedRMRRegion())
						setRMRVisibility(View.VISIBLE);
					else setRMRVisibility(View.INVISIBLE);
				
			}else{
				if (Ifit.hasOrder66BeenExecuted() == false && userSettings.getRmrEnabled() && userSettings.getIsAllowedRMRRegion())
					setRMRVisibility(View.VISIBLE);
				else setRMRVisibility(View.INVISIBLE);
			}
		}
		

		skipWarmUpButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Set before skipping so the tick fallback does not repeat the skip.
				isSkipped = true;
				Ifit.playback().skipWarmUp();
			}
		});

		finishCoolDownButton = (Button) findViewById(R.id.cool_down_skip_button);
		finishCoolDownButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Cleared first so later ticks stop writing the cool down time.
				isDoingCoolDown = false;
				Ifit.playback().stopPlayback(false);
			}
		});
		
		timeRemaining = (IfitTextView) findViewById(R.id.time_remaining);
	}
	
	/**
	 * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE), not a boolean. INVISIBLE
	 * keeps the hint's layout space.
	 */
	public void setRMRVisibility(int isVisible){
		rmrFinger.setVisibility(isVisible);
		rmrSwipeText.setVisibility(isVisible);
	}

	/**
	 * Sets our target warm up time.
	 * @param time
	 */
	public void setWarmUpTime (int time) {
	}

	/**
	 * Sets our target end of workout cool down time.
	 * @param time
	 */
	public void setCoolDownTime (int time) {
	}

	/**
	 * Setup from attributes
	 * @param attribs
	 */
	private void setup (AttributeSet attribs) {
		setup();
	}

	/**
	 * Converts wall clock seconds to a minute string
	 * @param seconds
	 * @return String
	 */
	private String convertSecondsToMinuteString(int seconds) {
		//This method takes the seconds, and turns it into a minute (i.e. 67 seconds -> 1:07, 3600 -> 60:00)

		int minutes = (int) Math.floor(seconds / 60);
		// Both callers clamp to 0 first, so seconds is never negative here.
		int secondsFloored = seconds % 60;

		// Pads single digits, e.g. 5 -> ":05".
		String secondsTimeStamp = secondsFloored < 10 ? ":0" + secondsFloored : ":" + secondsFloored;
		return minutes + secondsTimeStamp;
	}

	/**
	 * Shows our warm up
	 */
	private void showWarmUp() {
		warmupLayout.setVisibility(View.VISIBLE);
		coolDownLayout.setVisibility(View.GONE);
	}

	/**
	 * Shows our cool down.
	 */
	private void showCoolDown() {
		warmupLayout.setVisibility(View.GONE);
		coolDownLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows the next view of the parent swiper and hides this panel
	 */
	private void moveConsoleRight() {
		((ViewSwiper)getParent()).showNext();

		setVisibility(View.GONE);
		((ViewSwiper)getParent()).invalidate();
	}

	/**
	 * Shows this panel and the first view of the parent swiper
	 */
	private void moveConsoleToCoolDown() {
		// Both move methods cast the parent to ViewSwiper, so this panel must sit directly inside
		// one.
		setVisibility(View.VISIBLE);

		((ViewSwiper)getParent()).showFirst();
	}

	/**
	 * Listens to playback events
	 */
	private PlaybackEventListener playbackListener = new PlaybackEventListener() {

		@Override
		public void onSegmentChanged(int newSegmentId) { }

		@Override
		public void onPlaybackLifeCycleEvent(int event) {
			// Event codes are raw ints. 4 switches to warm up, 6 starts cool down, 7 ends it, 0
			// starts the workout.
			if (event == 4) {
				showWarmUp();
				
				isDoingCoolDown = false;
				targetWarmUpTime = Ifit.playback().getWatchSegment().getCurrentTime();
				setWarmUpTime(targetWarmUpTime);
				
			}else if(event == 6) {
				startCoolDown();
			}else if (event == 7) {
				//we are done with cool down
				isDoingCoolDown = false;
			} else if (event == 0) {
				//we can start our real workout
				
				isDoingCoolDown = false;
				// Never reset in this class, so from here on onSecondsChanged and
				// onPlaybackProgressChanged do nothing.
				isDoingWorkout = true;
			}
		}

		@Override
		public void onSecondsChanged() {
			if (isDoingWorkout == false) {
				//we are doing warm up or cool down
				
				int elapsedTime = Ifit.playback().getCurrentSeconds();
				// Re-read on every tick, which replaces the value stored on event 4.
				targetWarmUpTime = Ifit.playback().getWatchSegment().getCurrentTime();
				
				boolean isInWorkout = Ifit.playback().getIsInWorkout();

				// The warm up countdown runs only outside the workout, with a non-zero target and
				// no cool down.
				if (isInWorkout == false && targetWarmUpTime != 0 && isDoingCoolDown == false) {
					//our warm up time
					
					//count down the remaining warm up time
					int warmUpSecondsLeft = targetWarmUpTime - elapsedTime;
					// Clamped so the display never goes negative, e.g. target 300 and elapsed 310
					// give 0, shown as "0:00", and the warm up is skipped.
					warmUpSecondsLeft = warmUpSecondsLeft < 0 ? 0 : warmUpSecondsLeft;
					
					LogManager.d(TAG, "Seconds left in warm up: " + warmUpSecondsLeft);
					
					timeRemaining.setText(convertSecondsToMinuteString(warmUpSecondsLeft));
					
					if (warmUpSecondsLeft <= 0) {
						Ifit.playback().skipWarmUp();
					}
				} else if (isDoingCoolDown == true && targetCoolDownTime != 0) {
					//we are doing cool down
					
					int coolDownRemaining = Ifit.playback().getCoolDownSecondsRemaining();
					// Remaining time comes from playback. targetCoolDownTime only decides whether
					// this branch runs.
					coolDownRemaining = coolDownRemaining < 0 ? 0 : coolDownRemaining;
					
					LogManager.d(TAG, "Seconds left in cool down: " + coolDownRemaining);
					
					coolDownTimeRemaining.setText(convertSecondsToMinuteString(coolDownRemaining));
				} else {
				    // Workout hasn't started and warm up has passed, so skip it
				    int warmUpSecondsLeft = targetWarmUpTime - elapsedTime;
				    // With a target of 0 and elapsed 3, the result is -3, so the warm up is
				    // skipped at once unless the user already did.
				    if(!isInWorkout && warmUpSecondsLeft <= 0 && !isSkipped ) {
				        Ifit.playback().skipWarmUp();
				    }
				}
			}
		}

		@Override
		public void onCompetitionStatusUpdate() {
		}

		@Override
		public void onPlaybackProgressChanged() {
			if (isDoingWorkout == false) {
				Ifit.playback().getPlaybackProgress();
			}
		}
	};
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// addListener ignores a listener that is already added.
		if (registersListener && Ifit.playback() != null) Ifit.playback().addListener(playbackListener);
	}

	@Override
	protected void onDetachedFromWindow() {
		if (Ifit.playback() != null) Ifit.playback().removeListener(playbackListener);
		super.onDetachedFromWindow();
	}

	/**
	 * Shows the skip button
	 * @param show
	 */
	public void showSkipButton (final boolean show) {
		// Posted to the UI thread, so this may be called from any thread. The change only shows
		// after the post runs.
		Ifit.runOnUi(new Runnable() {

			@Override
			public void run() {
				skipWarmUpButton.setVisibility(show ? View.VISIBLE : View.GONE);
			}
		});
	}
}
