/*
 * Shows a calorie goal built on GoalConsole. The constructor sets goalType, builds the title and
 * the min and max labels from the workout's total calories as a whole number, inflates the calorie
 * panel into the box container and sets the round progress max to that goal. After that, each
 * playback second tick outside warm-up reads the calories burned and updates both the box text and
 * the progress. The listener is added in the constructor and removed on detach.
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
import com.solmelia.android.util.FormatUtils;
import com.solmelia.android.vo.Workout;

public class GoalCalorie extends GoalConsole {

	private RoundProgress calorieProgress;
	private MedBox calorieBox;
	
	/**
	 * Only onSecondsChanged does work; the other callbacks have empty bodies.
	 */
	PlaybackEventListener playbackListener = new PlaybackEventListener() {

		@Override
		public void onCompetitionStatusUpdate() {
		}

		@Override
		public void onPlaybackLifeCycleEvent(int eventCode) {
			
		}

		@Override
		public void onPlaybackProgressChanged() {
			
		}

		@Override
		public void onSecondsChanged() {
			// Ticks during warm-up are skipped, so neither the box nor the progress changes while
			// warm-up lasts.
			if (Ifit.playback().getIsInWarmUp())
				return;
			onCaloriesChange(Ifit.playback().getCaloriesBurned());
		}
		
		@Override
		public void onSegmentChanged(int segmentNumber) {	
			
		}

	};
		
	public GoalCalorie(Context context, Workout workout) {
		super(context, workout);
		goalType = GoalConsole.GOAL_CALORIE;
		
		// If the total has a fraction, the cast drops it, e.g. 249.9 becomes 249, and that one
		// number feeds the title, the max label and the progress max.
		int calories = (int) workout.getTotalCalories();
		
		// Set the main title
		textTitle.setText( Html.fromHtml(context.getString(R.string.calorie_goal) + ": <big>" + calories + "</big> " + context.getString(R.string.calories) ) );
		setTextMinMax( "0 cal", calories + " cal" );
		
		// Add the calorie box
		RelativeLayout rl = new RelativeLayout( context );
		LayoutInflater linf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if( IfitActivity.isTabletSize() ) {
			linf.inflate( R.layout.calorie_goal_panel , rl );
		}
		else {
			linf.inflate( R.layout.calorie_goal_panel_7 , rl );
		}
		boxContainer.addView( rl );
		
		calorieBox = (MedBox) rl.findViewById( R.id.calorie_box );
		
		// Find things		
		calorieProgress = (RoundProgress) rl.findViewById( R.id.calorie_progress_bar );
		calorieProgress.setMax( calories );

		Ifit.playback().addListener( playbackListener );

	}

	// ------------
	// OVERRIDES
	// ------------
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		
		if( Ifit.playback() != null ) {
			Ifit.playback().removeListener( playbackListener );
		}

	}
	

	// --------------------------
	// EVENT HANDLERS
	// --------------------------
	public void onCaloriesChange( double calories ) {
		// The text uses formatDecimal with 0 as its precision argument, but the progress takes the
		// raw double, e.g. 120.6 of a 249 max.
		String formatDecimal = FormatUtils.formatDecimal(calories, 0);
		calorieBox.setDataText( formatDecimal );
		calorieProgress.setProgress(calories);
	}
}
