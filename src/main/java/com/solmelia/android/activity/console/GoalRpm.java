/*
 * Shows an RPM goal as an elliptical zone gauge sized from the first segment's target RPM, and
 * moves its current value on playback second ticks outside warm-up. The playback listener is
 * registered in the constructor and removed on detach.
 */
package com.solmelia.android.activity.console;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.component.EllipticalZone;
import com.solmelia.android.interfaces.PlaybackEventListener;
import com.solmelia.android.vo.Workout;

import java.util.Random;

public class GoalRpm extends GoalConsole {

	private EllipticalZone ellipticalZone;
	
	public GoalRpm(Context context, Workout workout) {
		super(context, workout);

        this.goalType = "GOAL_RPM";
        
        // no title for RPM goals
        this.textTitle.setText("");

        RelativeLayout rpmPanel = new RelativeLayout(context);

        LayoutInflater layout = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout.inflate( IfitActivity.isTabletSize() ? R.layout.rpm_goal_panel : R.layout.rpm_goal_panel, rpmPanel );

        this.boxContainer.addView(rpmPanel);
        
        // setup elliptical zone
        this.ellipticalZone = (EllipticalZone) findViewById( R.id.ellipticalZone);

        // Only segment 0 is read, so the workout needs at least one segment. With a target of 60
        // the gauge gets 60, 60 and 90 as its three values.
        this.ellipticalZone.setValues( workout.segments.get(0).getTargetRpm(), workout.segments.get(0).getTargetRpm(), 1.5f * workout.segments.get(0).getTargetRpm());
        // The current value starts at 0 and stays there until the first qualifying tick.
        this.ellipticalZone.setCurrentValue( 0 );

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
     * Acts on every third second. With a target of 60 the drawn value lies in [0, 90), because
     * nextFloat returns a value in [0, 1).
     */
    public void onCurrentSecondsChange( int seconds ) {

    	// test function: generate random values to test view
    	if(seconds % 3 == 0){
    		Random rand = new Random();
    		float currentRpm = rand.nextFloat() * 1.5f * workout.segments.get(0).getTargetRpm();

    		this.ellipticalZone.setCurrentValue( currentRpm );
    	}
    }
    
    private PlaybackEventListener playbackListener = new PlaybackEventListener() {
		
		@Override
		public void onSecondsChanged() {

			// Ticks during warm-up leave the gauge unchanged.
			if (Ifit.playback().getIsInWarmUp()) {
				return;
			}
			
			GoalRpm.this.onCurrentSecondsChange(Ifit.playback().getCurrentSeconds());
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
