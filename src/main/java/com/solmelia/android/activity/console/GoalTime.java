/*
 * Shows a time goal: a title and min/max labels built from the workout's total time rounded to
 * minutes, a box with the elapsed time, and a round progress bar. Playback second ticks outside
 * warm-up update both the box and the bar. The listener is added in the constructor and removed on
 * detach.
 */
package com.solmelia.android.activity.console;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.component.RoundProgress;
import com.solmelia.android.interfaces.PlaybackEventListener;
import com.solmelia.android.util.Values;
import com.solmelia.android.vo.Workout;

public class GoalTime extends GoalConsole {
	private RoundProgress timeProgress;
	private MedBox timeBox;
	
	public GoalTime(Context context,Workout workout) {
		super(context, workout);

        this.goalType = "GOAL_TIME";
        // Rounds to the nearest minute, so 1770 seconds gives 29.5 and becomes 30, while 1749
        // seconds becomes 29.
        int totalMinutes = (int)Math.round((double)workout.getTotalTimeSeconds() / 60.0);
        this.textTitle.setText(Html.fromHtml(context.getString(R.string.time_card) + ": <big>"+totalMinutes+"</big> minutes"));
        this.setTextMinMax("0 minutes", totalMinutes+" minutes");

        RelativeLayout timePanel = new RelativeLayout(context);
        LayoutInflater layout = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Tablet-sized screens get time_goal_panel, and other screens get time_goal_panel_7.
        layout.inflate(IfitActivity.isTabletSize() ? R.layout.time_goal_panel : R.layout.time_goal_panel_7, timePanel);
        this.boxContainer.addView(timePanel);
        
        // setup our timer box
        this.timeBox = (MedBox) timePanel.findViewById(R.id.time_box);
        
        if (Ifit.machine().isBike()) {
        	timeBox.setIcon(R.drawable.icon_bike_warmup);
        }
         
        this.timeProgress = (RoundProgress)timePanel.findViewById(R.id.time_progress_bar);
        // The maximum comes from the rounded minutes, so a 1770-second workout gets a maximum of
        // 1800.
        this.timeProgress.setMax(totalMinutes * 60);
        
        Ifit.playback().addListener(playbackListener);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if(Ifit.playback() != null){
			Ifit.playback().removeListener(playbackListener);
		}
	}	
	
	/**
	 * The text and the bar both use the same raw second count, so the bar advances one unit per
	 * second.
	 */
	public void onCurrentSecondsChange(int seconds) {

		String duration = Values.formatedMinuteTimeFromSeconds(seconds);
		
		this.timeBox.setDataText( duration );
		this.timeProgress.setProgress(seconds); 
	}
	

	private PlaybackEventListener playbackListener = new PlaybackEventListener() {
		
		@Override
		public void onSecondsChanged() {

			if (Ifit.playback().getIsInWarmUp()) {
				return;
			}

			GoalTime.this.onCurrentSecondsChange(Ifit.playback().getCurrentSeconds());
		}

		@Override
		public void onSegmentChanged(int currentSegment) {
		}

		@Override
		public void onPlaybackProgressChanged() {
		}

		@Override
		public void onPlaybackLifeCycleEvent(int lifeCycle) {
		}

		@Override
		public void onCompetitionStatusUpdate() {
		}
	};

}
