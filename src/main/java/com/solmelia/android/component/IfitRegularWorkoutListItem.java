/*
 * Fills one workout row with distance, duration, max speed or RPM, calories, goal, trainer and
 * thumbnail from a WorkoutItem, then shows, hides or relabels fields based on the class of the
 * hosting Context and the machine type. The constructor inflates one of two layouts by tablet
 * size, binds every view once, and calls the base init(). setValues can be called again on the
 * same row. Many fields are set only when their data parses, so a failed value leaves the previous
 * text in place. Exceptions in speed, calories, goal and image steps are swallowed so the rest of
 * the row still renders. formatDateNicely rewrites history dates for the track list.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fedorvlasov.lazylist.ImageLoader;
import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.activity.IfitTrackList;
import com.solmelia.android.activity.IfitTrainerList;
import com.solmelia.android.activity.LoseWeight;
import com.solmelia.android.util.FormatUtils;
import com.solmelia.android.util.Metrics;
import com.solmelia.android.util.TextResizer;
import com.solmelia.android.util.Values;
import com.solmelia.android.vo.UserWorkoutHistory;
import com.solmelia.android.vo.WorkoutItem;
import com.solmelia.android.vo.WorkoutQueueItem;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class IfitRegularWorkoutListItem extends IfitListItemBase
{
	private final TextView speedLabel;
	private final TextView speedData;
	private final TextView timeLabel;
	private final TextView timeData;
	private final TextView leftHeader;
	private final TextView workoutNumber;
	private final TextView workoutType;
	private final TextView distanceLabel;
	private final TextView caloriesLabel;
	private final TextView caloriesData;
	private final TextView distanceData;
	private final TextView subtitle;
	private final TextView dateLabel;
	private final AsyncImageView icon;

	public IfitRegularWorkoutListItem(Context context)
	{
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Both layout variants must contain every view id looked up below, because the fields are
		// bound once here and used without null checks.
		inflater.inflate(IfitActivity.isTabletSize() ? R.layout.ifit_regular_list_item : R.layout.ifit_regular_list_item_7, this);

		distanceData = (TextView) this.findViewById(R.id.regListDistanceData);
		distanceLabel = (TextView) this.findViewById(R.id.regListDistanceLabel);
		timeLabel = (TextView) this.findViewById(R.id.regListTimeLabel);
		timeData = (TextView) this.findViewById(R.id.regListTimeData);
		leftHeader = (TextView) this.findViewById(R.id.regListLeftHeader);
		workoutNumber = (TextView) this.findViewById(R.id.regListWorkoutNumber);
		workoutType = (TextView) this.findViewById(R.id.regListLeftType);
		subtitle = (TextView) this.findViewById(R.id.regListLeftSub);
		speedData = (TextView) this.findViewById(R.id.regListSpeedData);
		speedLabel = (TextView) this.findViewById(R.id.regListSpeedLabel);
		caloriesLabel = (TextView)this.findViewById(R.id.regListCaloriesLabel);
		caloriesData = (TextView) this.findViewById(R.id.regListCaloriesData);
		dateLabel = (TextView) this.findViewById(R.id.regListDate);
		icon = (AsyncImageView) this.findViewById(R.id.regListItemThumb);

		// Only the four label views are registered with the resizer; the data views keep their
		// layout text size.
		TextResizer resizer = new TextResizer(0.0F);
		resizer.addTextView(timeLabel);
		resizer.addTextView(speedLabel);
		resizer.addTextView(caloriesLabel);
		resizer.addTextView(distanceLabel);

		// init() runs after every field is bound, so it sees the inflated views.
		init();
	}

	/**
	 * Queue-item overload that always passes showStartBtn as true, which only matters in the final
	 * else branch of the context checks.
	 */
	public void setValues(WorkoutQueueItem item, ImageLoader loader)
	{
		this.setValues(item, loader, true);
	}

	@Override
	public void setValues(WorkoutItem item, ImageLoader loader, boolean showStartBtn)
	{
		// The item is stored before the null check, so a null item clears the reference but
		// returns before any view changes, leaving the old text on screen.
		this.workoutItem = item;

		if(null == item)
		{
			return;
		}

		distanceLabel.setText(Metrics.getMilesString());

		//Convert distance to kilometers when metric
		double distance = 0d;
		// A null distance string keeps distance at 0, which then displays as a formatted zero.
		if(null != workoutItem.workoutDistance)
		{
			distance = Double.parseDouble(item.workoutDistance);
		}

		if(Ifit.isMetric())
		{
			distance = Values.ensureKm(distance);
		}

		Log.d("PIZZA_SAUCE", item.programName + " " + distance);
		// String.valueOf(Double.NaN) is "NaN", so a parsed "NaN" or a NaN produced by conversion
		// is shown as 0 instead.
		if(String.valueOf(distance).equals("NaN"))
		{
			distance = 0d;
		}

		distanceData.setText(FormatUtils.formatDecimal(distance));

		timeLabel.setText(R.string.minutes);

		if(item.workoutDuration != null)
		{
			// The duration string is parsed as a float and truncated, e.g. "125.7" becomes 125
			// seconds before minute formatting; a null duration leaves timeData untouched.
			int seconds = (int)Float.valueOf(item.workoutDuration).intValue();
			timeData.setText(Values.formatedMinuteTimeFromSeconds(seconds));
		}

		//Speeds
		try
		{
			//Check Machine's RPM's type
			if(!Ifit.machine().isBikeOrElliptical())
			{
				//Convert the max Speed from miles to kilometers using milesToKilometers.
				String maxSpeed = Ifit.isMetric() ? String.valueOf(Values.milesToKilometers(Double.parseDouble(item.getMaxSpeed()))) : item.getMaxSpeed();
				// The string is reformatted to one decimal place; a null or unparsable max speed
				// throws into the empty catch and speedData keeps its previous text.
				speedData.setText(FormatUtils.formatDecimal(maxSpeed, 1));
			}
			else
			{
				// Bikes and ellipticals show max RPM in the same column instead of speed.
				speedData.setText(FormatUtils.formatDecimal(item.getMaxRpm()));
			}
		}
		catch(Exception e)
		{}

		String maxString = this.getContext().getString(R.string.max_speed);
		String rpmMaxString = this.getContext().getString(R.string.rpm_max);

		//Check Machine's RPM's type
		if(!Ifit.machine().isBikeOrElliptical())
		{
			// max_speed is a format string whose single placeholder receives the current speed
			// unit text.
			speedLabel.setText(String.format(maxString, Metrics.getMphString()));
		}
		else
		{
			speedLabel.setText(rpmMaxString);
		}

		caloriesLabel.setText(R.string.toast_calories);

		try
		{
			// Formatting failures are ignored, so calories keep their previous text.
			caloriesData.setText(FormatUtils.formatInteger(workoutItem.workoutCalories, true));
		}
		catch(Exception e)
		{}

		leftHeader.setText(R.string.WORKOUT);

		workoutNumber.setText(item.workoutPosition);

		try
		{
			// Only a positive resource id is applied; otherwise workoutType keeps whatever it
			// showed before.
			int goal = item.getProgramGoalResource();
			if(goal > 0)
			{
				workoutType.setText(goal);
			}
		}
		catch(Exception e)
		{}

		String trainer = this.getContext().getString(R.string.with_trainer);
		// A null or empty trainer clears the subtitle, so a reused row never shows a stale
		// trainer.
		if(item.workoutTrainer != null && !item.workoutTrainer.equals(""))
		{
			subtitle.setText(String.format(trainer, item.workoutTrainer));
		}
		else
		{
			subtitle.setText("");
		}

		// The hosting activity is found by checking the Context's class; showStartBtn is honoured
		// only when none of the three activity types match.
		if(this.getContext() instanceof IfitTrackList)
		{
			// In the track list only history entries get a date and a View label; other items in
			// that list skip this block.
			if(item instanceof UserWorkoutHistory)
			{
				UserWorkoutHistory temp = (UserWorkoutHistory)item;
				dateLabel.setText(formatDateNicely(temp.workoutDate));
				dateLabel.setVisibility(View.VISIBLE);
				
				if(Ifit.machine().isBikeOrElliptical())
				{
					// GONE removes the speed column from the layout for bike and elliptical
					// history rows.
					speedLabel.setVisibility(GONE);
					speedData.setVisibility(GONE);
				}
				
				startBtn.setText(R.string.view);
			}
		}
		else if(this.getContext() instanceof LoseWeight)
		{

			// The trainer name replaces the goal text and the subtitle is cleared, so the name is
			// not shown twice.
			workoutType.setText(item.workoutTrainer);
			subtitle.setText("");
			
			distanceLabel.setVisibility(GONE);
			distanceData.setVisibility(GONE);			
		}
		else if(this.getContext() instanceof IfitTrainerList)
		{
			workoutType.setText(item.workoutTrainer);
			subtitle.setText("");
			
			// INVISIBLE keeps the space of time and calories, unlike the GONE used for distance.
			timeData.setVisibility(INVISIBLE);
			timeLabel.setVisibility(INVISIBLE);
			caloriesData.setVisibility(INVISIBLE);
			caloriesLabel.setVisibility(INVISIBLE);
		}
		else
		{
			startBtn.setVisibility(showStartBtn ? View.VISIBLE : View.INVISIBLE);
		}

		// This runs after the context branches, so on ellipticals time is made visible again even
		// in the trainer list, and distance is always hidden.
		if(Ifit.machine().isElliptical())
		{
			distanceLabel.setVisibility(GONE);
			distanceData.setVisibility(GONE);
			
			timeData.setVisibility(View.VISIBLE);
			timeLabel.setVisibility(View.VISIBLE);			
		}
		
		try
		{
			if(item.profileImageUrl != null)
			{
				// Built-in workouts keep the profile image as a local file path; others are
				// fetched through the ImageLoader.
				if(item.workoutIsBuiltin)
				{
					File f = new File(item.profileImageUrl);
					icon.setImageFile(f);
				}
				else
				{
					icon.loadImage(loader, item.profileImageUrl, true, true);
				}
			}
			else if(item.programGoalType.equalsIgnoreCase("UD"))
			{
				icon.setImageResource(R.drawable.bg_manual_workout);
			}
		}
		catch(Exception e)
		{}
	}

	/**
	 * Non-en_US languages get the string back unchanged. For en_US a yyyy-MM-dd value becomes the
	 * getMonthStr text, a space, then day, comma and year. Parse failures return the input, and
	 * null or empty input returns "". getMonth() is zero-based, so getMonthStr receives 0 to 11.
	 */
	public String formatDateNicely(String string)
	{
		if(!Ifit.model().getUserSettings().getLanguage().equals("en_US"))
		{
			return string;
		}

		String result = "";
		if(string != null && string.length() > 0)
		{
			Date date = null;
			try
			{
				date = new SimpleDateFormat("yyyy-MM-dd").parse(string);
			}
			catch(ParseException e)
			{
				e.printStackTrace();
				return string;
			}
			DateFormat df = new SimpleDateFormat("dd, yyyy");
			result = getMonthStr(date.getMonth()) + " " + df.format(date);
		}

		return result;
	}
}
