/*
 * The base panel for the goal screens. It inflates a tablet or small-screen frame into itself and
 * keeps references to the title, the min and max labels and the box container. Subclasses call
 * this constructor first, then set goalType, fill the labels and add their own panels to
 * boxContainer.
 */
package com.solmelia.android.activity.console;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.event.BaseEvent;
import com.solmelia.android.vo.Workout;

public class GoalConsole extends LinearLayout  {
	/**
	 * String tags for goalType; GoalCalorie and GoalDistance assign their own tag after super().
	 */
	public static final String GOAL_CALORIE = "GOAL_CALORIE";
	public static final String GOAL_PACE = "GOAL_PACE";
	public static final String GOAL_DISTANCE = "GOAL_DISTANCE";
	public static final String GOAL_TIME = "GOAL_TIME";
	public static final String GOAL_RPM = "GOAL_RPM";
	
	/**
	 * setBoxData writes to boxMain's data text only when this is non-null and does nothing
	 * otherwise.
	 */
	protected BigBox boxMain;
	protected String goalType;
	protected Workout workout;
	protected ProgressBar progressBar;
	protected TextView textTitle;
	protected TextView textMin;
	protected TextView textMax;
	protected LinearLayout boxContainer;
	
	public GoalConsole(Context context, Workout workout) {
		super(context);

		LayoutInflater linf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if( IfitActivity.isTabletSize() ) {
			linf.inflate(R.layout.goal_console, this);
		}
		else {
			linf.inflate(R.layout.goal_console_7, this);
		}
		
		this.workout = workout;
		// Each id must exist in both frame layouts, or the field is null and a later setText
		// throws.
		this.textTitle = (TextView) findViewById(R.id.goalTitle);		
		this.textMin = (TextView) findViewById(R.id.goalStart);
		this.textMax = (TextView) findViewById(R.id.goalEnd);
	    this.boxContainer = (LinearLayout) findViewById(R.id.box_container);
	}

	public void loadedAlert( BaseEvent e ) {
		
	}
	
	protected void setBoxData(String data) {
		if (boxMain != null)
			boxMain.data.setText(data);
	}
	
    /**
     * Depends on textMin and textMax having been found by the constructor.
     */
    protected void setTextMinMax(String min, String max){
        textMin.setText(min);
    	textMax.setText(max);    	
    }
}
