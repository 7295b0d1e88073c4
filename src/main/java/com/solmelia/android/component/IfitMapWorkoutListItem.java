/*
 * Renders one workout row: the constructor inflates a tablet or smaller layout, looks up the label
 * and data views, and hands the start button to the base class through init. setValues binds a
 * WorkoutItem by choosing incline labels by machine type and converting distance and clamping
 * incline. It shows date, time and calories only for history items in the track list, and picks a
 * local or remote thumbnail. The bound item is kept in workoutItem so the base class's click
 * handling can later start or download it.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fedorvlasov.lazylist.ImageLoader;
import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.activity.IfitTrackList;
import com.solmelia.android.util.FormatUtils;
import com.solmelia.android.util.MetricManager;
import com.solmelia.android.util.TextResizer;
import com.solmelia.android.util.Values;
import com.solmelia.android.vo.UserWorkoutHistory;
import com.solmelia.android.vo.WorkoutItem;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class IfitMapWorkoutListItem extends IfitListItemBase {

	private final TextView title;
	private final TextView timeData;
	private final TextView timeLabel;
	private final TextView distanceData;
	private final TextView distanceLabel;
	private final TextView inclineData;
	private final TextView inclineLabel;
	private final TextView caloriesData;
	private final TextView caloriesLabel;
	private final ImageView googleIcon;
	private final TextView dateLabel;
	private final AsyncImageView icon;
	private final MetricManager metricManager;
    
    public IfitMapWorkoutListItem(Context context) {
        super(context);

        int layout = R.layout.ifit_map_list_item;
        
        if (!IfitActivity.isTabletSize()) {
        	layout = R.layout.ifit_map_list_item_7;
        }
        
        inflate(context, layout, this);
        metricManager = MetricManager.getInstance();
        title = (TextView) findViewById(R.id.mapListItemLabel);
        timeData = (TextView) findViewById(R.id.mapListTimeData);
        timeLabel = (TextView) findViewById(R.id.mapListTimeLabel);
        distanceData = (TextView) findViewById(R.id.mapListDistanceData);
        distanceLabel = (TextView) findViewById(R.id.mapListDistanceLabel);
        inclineData = (TextView) findViewById(R.id.mapListInlineData);
        inclineLabel = (TextView) findViewById(R.id.mapListInlineLabel);
        caloriesData = (TextView) findViewById(R.id.mapListCaloriesData);
        caloriesLabel = (TextView) findViewById(R.id.mapListCaloriesLabel);
        dateLabel = (TextView) findViewById(R.id.regListDate);
        icon = (AsyncImageView) findViewById(R.id.mapListItemThumb);
        googleIcon = (ImageView) findViewById(R.id.imageView1);
        
        // Only the four label views are registered with this TextResizer; the data values are
        // sized separately below.
        TextResizer mTextResizer = new TextResizer(0.0f);
        mTextResizer.addTextView(timeLabel);
        mTextResizer.addTextView(distanceLabel);
        mTextResizer.addTextView(inclineLabel);
        mTextResizer.addTextView(caloriesLabel);
        
        // For Portuguese locales the four value fields drop to 16 scaled pixels.
        if (Locale.getDefault().getLanguage().equals("pt")) {
        	inclineData.setTextSize(16.0f);
        	distanceData.setTextSize(16.0f);
        	timeData.setTextSize(16.0f);
        	caloriesData.setTextSize(16.0f);
        }
        
        // Called last because the base init looks up the start button in the layout inflated
        // above.
        init();
    }
    
    // default starBtn to true
    public void setValues (WorkoutItem workout, ImageLoader imageLoader) {
    	setValues(workout, imageLoader, true);
    }
    
    @Override
    public void setValues (WorkoutItem workout, ImageLoader imageLoader, boolean showStartBtn) {
    	workoutItem = workout;
    	title.setText(workout.getWorkoutDisplayName());
    	distanceLabel.setText(metricManager.getLargeDistanceLabelString(1));
    	
    	// Elliptical and strider machines label incline in degrees, stepticals hide the incline
    	// pair entirely, and every other machine shows a percentage grade.
    	if (Ifit.machine().isElliptical() || Ifit.machine().isStrider()) {
    		inclineLabel.setText(R.string.degree_incline_max);
        } else if (Ifit.machine().isSteptical()) {
            inclineData.setVisibility(View.GONE);
            inclineLabel.setVisibility(View.GONE);
        } else {
    		inclineLabel.setText(R.string.max_grade_percent);
    	}
    	
		double distance = 0;
		
		distance = Double.parseDouble(workout.workoutDistance);
		// In metric mode the parsed distance goes through Values.ensureKm before it is displayed.
		if (Ifit.isMetric())
			distance = Values.ensureKm(distance);

		Log.d("PIZZA_SAUCE", workout.programName + " " + distance);
		
		// A NaN result, for example from parsing the text "NaN", is displayed as 0.
		if (String.valueOf(distance).equals("NaN")) {
			distance = 0;
		}
    	
    	distanceData.setText(FormatUtils.formatDecimal(distance));
    	// A stored max incline of exactly "0" hides the incline pair. Values above the machine's
    	// own maximum are replaced by that maximum, so a workout at 15 on a machine limited to 12
    	// shows 12.
    	if (workout.workoutMaxIncline.equals("0")) {
    		inclineData.setVisibility(View.GONE);
            inclineLabel.setVisibility(View.GONE);
    	} else {
    		final double maxIncline = Double.parseDouble(workout.workoutMaxIncline);
    		
    		inclineData.setText(FormatUtils.formatDecimal(
    				String.valueOf(
    						(maxIncline > Ifit.machine().getMaxIncline()) 
    							? Ifit.machine().getMaxIncline() : 
    							workout.workoutMaxIncline)));
    	}
    	
    	// History rows in the track list keep the start button and retitle it with the view
    	// string, ignoring showStartBtn. Elsewhere the flag chooses between visible and INVISIBLE,
    	// which keeps the button's space in the layout.
    	if (Ifit.currentActivity instanceof IfitTrackList) {
    		if (workout instanceof UserWorkoutHistory) {
    			UserWorkoutHistory userWorkout = (UserWorkoutHistory)workout;
    			dateLabel.setText(formatDateNicely(userWorkout.workoutDate));
    			dateLabel.setVisibility(View.VISIBLE);
    			timeData.setVisibility(View.VISIBLE);
    			timeLabel.setVisibility(View.VISIBLE);
    			caloriesData.setVisibility(View.VISIBLE);
    			caloriesLabel.setVisibility(View.VISIBLE);
    			// Duration is stored as seconds in text; Float.valueOf followed by intValue drops
    			// the fraction, so 125.9 becomes 125 before formatting.
    			timeData.setText(Values.formatedMinuteTimeFromSeconds((Float.valueOf(userWorkout.workoutDuration).intValue())));
    			caloriesData.setText(userWorkout.workoutCalories);
    			startBtn.setText(R.string.view);
    		}
    	} else {
    		startBtn.setVisibility(showStartBtn ? View.VISIBLE : View.INVISIBLE);
    	}
    	
    	// Built-in workouts read their thumbnail from a local file path; all others are fetched
    	// through the shared ImageLoader.
    	if (workout.workoutIsBuiltin) {
    		icon.setImageFile(new File(workout.libraryImageUrl));
    	} else {
    		icon.loadImage(imageLoader, workout.libraryImageUrl, true, true);
    	}
    	
    	// The extra icon is hidden only for history items whose type key is "MANL".
    	if (workoutItem instanceof UserWorkoutHistory) {
    		UserWorkoutHistory u = (UserWorkoutHistory)workoutItem;
    		
    		if (u.workoutTypeKey.equals("MANL")) {
    			googleIcon.setVisibility(View.GONE);
    		} else {
    			googleIcon.setVisibility(View.VISIBLE);
    		}
    	} else {
    		googleIcon.setVisibility(View.VISIBLE);
    	}
    }

	/**
	 * If the user's language setting is not en_US, the input comes back unchanged, including null.
	 * Otherwise null or empty gives "", unparsable text comes back as is, and a yyyy-MM-dd value
	 * becomes the getMonthStr abbreviation, a space, then "dd, yyyy", such as "Mar 05, " followed
	 * by the year.
	 */
	public String formatDateNicely(String date) {
	
		if (!Ifit.model().getUserSettings().getLanguage().equals("en_US"))
			return date;
		
		if (date == null || date.length() <= 0)
			return "";
		
		Date myDate = null;
		try {
			myDate = new SimpleDateFormat("yyyy-MM-dd").parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		// keep the raw text when it can't be parsed
		if (myDate == null)
			return date;
			
		DateFormat dateFormat = new SimpleDateFormat("dd, yyyy");
		
		
		date = getMonthStr(myDate.getMonth()) + " " + dateFormat.format(myDate);
		return date;
	}
}
