/*
 * A footer popup with resume, stop and cool-down buttons, each of which calls Ifit.playback() and
 * then hides the popup. playbackEventListener shows it for lifecycle event 3 and hides it for 0, 1
 * and 2. While it is shown, a one-thread scheduled executor counts secondsToEnd down and posts
 * each text update to the UI thread. At zero it stops playback if Ifit.isPausedWorkout() holds.
 * The layout is inflated lazily, once.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.interfaces.PlaybackEventListener;
import com.solmelia.android.util.TextResizer;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class StopWorkout extends FooterPopupBase {

	public Button consoleResumeBtn;
	public Button consoleStopBtn;
	private Button coolDownBtn;
	private TextView countdown;
	private ScheduledExecutorService executor;
	private Animation showAnimation = AnimationUtils.loadAnimation(getContext(),
			R.anim.slide_up);
	private Animation hideAnimation = AnimationUtils.loadAnimation(getContext(), 
			R.anim.slide_down);
	
	/**
	 * True while a countdown executor is running: show starts one only when this is false, and
	 * hideMe clears it.
	 */
	private boolean isPaused = false;

	private final int COUNTDOWN_LENGTH_SECONDS = 600;
	private final int COUNTDOWN_LENGTH_COMMERCIAL_SECONDS = 60;
	/**
	 * Decremented on the executor thread and reset to the default in hideMe.
	 */
	private int secondsToEnd = COUNTDOWN_LENGTH_SECONDS;

	/**
	 * Constructor
	 * @param context
	 * @param attrs
	 */
	public StopWorkout(Context context, AttributeSet attrs) {
		super(context, attrs);
		addListeners();
	}

	public PlaybackEventListener playbackEventListener = new PlaybackEventListener() {
		@Override
		public void onSecondsChanged() {}

		@Override
		public void onSegmentChanged(int currentSegmentNumber) {}

		@Override
		public void onPlaybackProgressChanged() {}

		@Override
		public void onPlaybackLifeCycleEvent(int eventType) {
			switch (eventType) {
			case 0:
				StopWorkout.this.hide();
				break;
			case 1:
				StopWorkout.this.hide();
				break;
			case 2:
				StopWorkout.this.hide();
				break;
			case 3:
				StopWorkout.this.show();
				break;
			default:
				break;
			}
		}

		@Override
		public void onCompetitionStatusUpdate() {}

	};

	protected OnClickListener clickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			// Resume also calls setIsManualMph(true), and cool down resumes playback before
			// calling playbackComplete. Any click, including one with an unrecognised id, ends in
			// hide.
			if (id == R.id.consoleResumeBtn) {
				// resume playlist
				Ifit.playback().resumePlayback();
				Ifit.playback().setIsManualMph(true);
			} else if (id == R.id.consoleStopBtn) {
				// stop playlist
				Ifit.playback().setConstantWatts(false);
				Ifit.playback().stopPlayback(true);
			} else if (id == R.id.coolDownBtn) {
				// enter cool down 
				Ifit.playback().resumePlayback();
				Ifit.playback().playbackComplete();
			}

			StopWorkout.this.hide();

		}
	};

	/**
	 * Inflates the layout once.
	 */
	@Override
	protected void inflate() {
		// hasInflated makes repeat calls return at once, so show, hide and showCoolDown can each
		// call this before using the views.
		if(hasInflated) {
			return;
		}
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflate the layout into this view.
		inflater.inflate(R.layout.stop_workout, this);

		consoleResumeBtn = (Button) findViewById(R.id.consoleResumeBtn);		
		consoleStopBtn = (Button) findViewById(R.id.consoleStopBtn);
		coolDownBtn = (Button) findViewById(R.id.coolDownBtn);
		TextResizer txtResize = new TextResizer(0);
		txtResize.addTextView(consoleResumeBtn);
		txtResize.addTextView(consoleStopBtn);
		txtResize.addTextView(coolDownBtn);

		consoleResumeBtn.setOnClickListener(clickListener);
		consoleStopBtn.setOnClickListener(clickListener);
		coolDownBtn.setOnClickListener(clickListener);
		
		countdown = (TextView) this.findViewById(R.id.countdown_data);
		
		TextView countDownLabel = (TextView) this.findViewById(R.id.countdown_label);
		TextResizer coolDownTextResizer = new TextResizer(countDownLabel.getMeasuredWidth());
		coolDownTextResizer.setMaxLines(2);
		coolDownTextResizer.addTextView(countDownLabel);

		finishedInflatingSelf();
		hasInflated = true;
		
	}
	
	@Override
	public void show() {
		// Commercial machines take the countdown from the user's timeout setting instead of the
		// 600-second default.
		if (Ifit.machine().getIsCommerical()){
			secondsToEnd = Ifit.model().getUserSettings().getWorkoutTimeoutTime();
		}
		super.show();
		
		countdown.setText(getTimeString(secondsToEnd));
		// Skipped while a countdown is running, so a repeated show neither restarts the count nor
		// creates a second executor.
		if (!isPaused) {
			isPaused = true;
			executor = Executors.newScheduledThreadPool(1);
			// Counts down once per second after a one second delay
			Runnable updateCountdownTask = new Runnable() {
				@Override
				public void run() {
					// After hide clears the flag, this run still finishes its tick, but no further
					// ticks follow the shutdown.
					if(! isPaused) {
						executor.shutdown();
					}
					if (secondsToEnd <= 0) {
						if (Ifit.isPausedWorkout()){
							Ifit.playback().stopPlayback(false);
						}
						executor.shutdown();
					} else {
						// The decrement runs on the executor thread, and only the TextView update
						// is posted to the UI thread, where Android requires view changes.
						secondsToEnd--;
						StopWorkout.this.post(new Runnable() {
						    public void run() {
						        String countdownString = getTimeString(secondsToEnd); 
								countdown.setText(countdownString);
					    	}
						});
					}
				}
			};
			
			executor.scheduleAtFixedRate(updateCountdownTask, 1000, 1000,TimeUnit.MILLISECONDS);
		}
	}
	
	public void showCoolDown(boolean showCoolDown){
		// inflate runs first, so coolDownBtn exists even before the popup has been shown.
		this.inflate();
		if(showCoolDown){
			coolDownBtn.setVisibility(View.VISIBLE);
		} else {
			coolDownBtn.setVisibility(View.GONE);
		}
	}
	
	private String getTimeString(int secsLeft) {
		// Integer division already drops the remainder, so 125 gives 2 and 5, shown as "2:05", and
		// 600 gives "10:00".
		int minutes = (int) Math.floor(secsLeft / 60);
		int seconds = secsLeft % 60;
		String secondsStr = (seconds < 10) ? "0" + seconds : seconds + "";
		String countdownString = minutes + ":" + secondsStr;
		return countdownString;
	}

	@Override
	protected void addPopupListeners() {
	}

	@Override
	protected void removePopupListeners() {
	}
	
	@Override
	public void hide() {
		this.inflate();
		hideMe(true);
	}
	
	private void hideMe(boolean isIntervalEvent){
		// Resetting to the default here means a commercial timeout is read again on the next show.
		secondsToEnd = COUNTDOWN_LENGTH_SECONDS;
		// Shutting down the executor stops the running countdown, and clearing isPaused lets the
		// next show start a fresh one.
		if (executor != null) {
			executor.shutdown();
		}
		isPaused = false;
		setVisibility(View.GONE);
	}
}
