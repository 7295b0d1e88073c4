/*
 * Shows four buttons, each storing one fixed custom-workout title in the model. It then opens
 * UserDefinedWorkout, which reads that title on resume, and finishes itself, so going back does
 * not return to this list.
 */
package com.solmelia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;

public class UserDefinedWorkoutList extends IfitActivity {
	private Button definedWorkoutOne;
	private Button definedWorkoutTwo;
	private Button definedWorkoutThree;
	private Button definedWorkoutFour;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_defined_workout_list);
		
		definedWorkoutOne = (Button) findViewById(R.id.user_defined_one);
		definedWorkoutTwo = (Button) findViewById(R.id.user_defined_two);
		definedWorkoutThree = (Button) findViewById(R.id.user_defined_three);
		definedWorkoutFour = (Button) findViewById(R.id.user_defined_four);
		
		definedWorkoutOne.setOnClickListener(mClickListener);
		definedWorkoutTwo.setOnClickListener(mClickListener);
		definedWorkoutThree.setOnClickListener(mClickListener);
		definedWorkoutFour.setOnClickListener(mClickListener);
	}
	
	private final View.OnClickListener mClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			switch(view.getId()) {
			case R.id.user_defined_one:
				Ifit.model().setCustomWorkoutTitle(UserDefinedWorkout.WORKOUT_ONE_TITLE);
				break;
			case R.id.user_defined_two:
				Ifit.model().setCustomWorkoutTitle(UserDefinedWorkout.WORKOUT_TWO_TITLE);
				break;
			case R.id.user_defined_three:
				Ifit.model().setCustomWorkoutTitle(UserDefinedWorkout.WORKOUT_THREE_TITLE);
				break;
			case R.id.user_defined_four:
				Ifit.model().setCustomWorkoutTitle(UserDefinedWorkout.WORKOUT_FOUR_TITLE);
				break;
			}
			// Runs after every click, after the title is stored; for an unmatched id the
			// previously stored title is kept.
			goToActivity(UserDefinedWorkout.class);
			// Finishing this activity removes the list from the back stack.
			UserDefinedWorkoutList.this.finish();
		}
		
	};
    private void goToActivity(Class<?> activity) {
        Intent intent = new Intent(UserDefinedWorkoutList.this, activity);
        UserDefinedWorkoutList.this.startActivity(intent);
    }
}
