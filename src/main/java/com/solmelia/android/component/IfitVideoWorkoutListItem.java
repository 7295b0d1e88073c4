/*
 * Fills a video or map workout row with title, distance, max incline, calories and thumbnail,
 * then, depending on machine type and the current activity, replaces the distance column with a
 * time. The constructor picks a layout by tablet size, registers the labels for resizing and
 * shrinks the data text for Portuguese. In setValues later blocks overwrite earlier ones: the
 * duration block runs last and hides calories outside the track list. Unlike the regular row, a
 * null item is not checked for.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fedorvlasov.lazylist.ImageLoader;
import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.activity.IfitTrackList;
import com.solmelia.android.util.FormatUtils;
import com.solmelia.android.util.MetricManager;
import com.solmelia.android.util.TextResizer;
import com.solmelia.android.util.Values;
import com.solmelia.android.vo.Workout;
import com.solmelia.android.vo.WorkoutItem;

import java.io.File;
import java.util.Locale;

public class IfitVideoWorkoutListItem extends IfitListItemBase
{
	private final TextView title;
	private final TextView distanceData;
	private final TextView distanceLabel;
	private final TextView inclineData;
	private final TextView inclineLabel;
	private TextView calorieData;
	private TextView calorieLabel;
	private final AsyncImageView icon;
	/**
	 * Fetched once in the constructor and used to build the distance label text.
	 */
	private final MetricManager metricManager;

	public static final String TAG = "IfitVideoWorkoutListItem";

	public IfitVideoWorkoutListItem(Context context)
	{
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(IfitActivity.isTabletSize() ? R.layout.ifit_video_list_item : R.layout.ifit_video_list_item_7, this);

		metricManager = MetricManager.getInstance();

		title = (TextView) this.findViewById(R.id.mapListItemLabel);
		distanceData = (TextView) this.findViewById(R.id.mapListDistanceData);
		distanceLabel = (TextView) this.findViewById(R.id.mapListDistanceLabel);
		inclineData = (TextView) this.findViewById(R.id.mapListInlineData);
		inclineLabel = (TextView) this.findViewById(R.id.mapListInlineLabel);
		calorieData = (TextView) this.findViewById(R.id.calorieData);
		calorieLabel = (TextView) this.findViewById(R.id.calorieLabel);
		icon = (AsyncImageView) this.findViewById(R.id.mapListItemThumb);

		TextResizer resizer = new TextResizer(0.0F);

		resizer.addTextView(distanceLabel);
		resizer.addTextView(inclineLabel);
		resizer.addTextView(calorieLabel);

		// The data views are shrunk to 16 sp only when the default language is Portuguese.
		if(Locale.getDefault().getLanguage().equals("pt"))
		{
			inclineData.setTextSize(16);
			distanceData.setTextSize(16);
			calorieData.setTextSize(16);
		}

		init();
	}

	/**
	 * Convenience overload that shows the start button unless the current activity is the track
	 * list.
	 */
	public void setValues(WorkoutItem item, ImageLoader loader)
	{
		this.setValues(item, loader, true);
	}

	@Override
	public void setValues(WorkoutItem item, ImageLoader loader, boolean showStartBtn)
	{
		this.workoutItem = item;
		title.setText(item.getWorkoutDisplayName());

		// This label can be overwritten further down with time or minutes.
		distanceLabel.setText(metricManager.getLargeDistanceLabelString(1));

		// Ellipticals and striders label incline in degrees, stepticals hide it, and other
		// machines show percent grade.
		if(Ifit.machine().isElliptical() || Ifit.machine().isStrider())
		{
			inclineLabel.setText(R.string.degree_incline_max);
		}
		else if(Ifit.machine().isSteptical())
		{
			inclineData.setVisibility(View.GONE);
			inclineLabel.setVisibility(View.GONE);
		}
		else
		{
			inclineLabel.setText(R.string.max_grade_percent);
		}

		double distance = Double.parseDouble(item.workoutDistance);
		if(Ifit.isMetric())
		{
			distance = Values.ensureKm(distance);
		}

		Log.d("PIZZA_SAUCE", item.programName + " " + distance);
		// A NaN from parsing or conversion is shown as 0, since String.valueOf(Double.NaN) is
		// "NaN".
		if(String.valueOf(distance).equals("NaN"))
		{
			distance = 0d;
		}

		distanceData.setText(FormatUtils.formatDecimal(distance));

		// Only the exact string "0" hides the incline column; any other value is formatted and
		// shown.
		if(item.workoutMaxIncline.equals("0"))
		{
			inclineData.setVisibility(View.GONE);
			inclineLabel.setVisibility(View.GONE);
		}
		else
		{
			inclineData.setText(FormatUtils.formatDecimal(item.workoutMaxIncline));
		}

		// This reads the global current activity rather than this view's own Context.
		if(Ifit.currentActivity instanceof IfitTrackList)
		{
			startBtn.setText(R.string.view);
		}
		else
		{
			startBtn.setVisibility(showStartBtn ? View.VISIBLE : View.INVISIBLE);
		}

		try
		{
			// A formatting failure is printed and calories keep their previous text.
			calorieData.setText(FormatUtils.formatInteger(workoutItem.workoutCalories, true));
		}
		catch(Exception e1)
		{
			e1.printStackTrace();
		}

		// Built-in workouts keep the library image as a local file path; others load through the
		// ImageLoader.
		if(item.workoutIsBuiltin)
		{
			LogManager.i("JWD", "Workout Image: " + item.libraryImageUrl);
			File f = new File(item.libraryImageUrl);
			icon.setImageFile(f);
		}
		else
		{
			icon.loadImage(loader, item.libraryImageUrl, true, true);
		}

		// Boston treadmills always, and TDF machines outside the track list, show the matching
		// workout's max time in the distance column. If no workout is found by name, only the
		// calories are hidden.
		if(Ifit.machine().isBostonTread() || (Ifit.machine().isTdf() && !(Ifit.currentActivity instanceof IfitTrackList)))
		{

			Workout workout = Ifit.model().findWorkoutByName(workoutItem.name);
			if(null != workout)
			{
				distanceLabel.setText(R.string.time);
				int time = (int)workout.stats.time.max;
				distanceData.setText(Values.formatedMinuteTimeFromSeconds(time));
			}
			calorieLabel.setVisibility(View.GONE);
			calorieData.setVisibility(View.GONE);
		}

		// Outside the track list this runs last and replaces any distance or max-time value with
		// workoutDuration in minutes, e.g. "1800.0" becomes 1800 seconds; an unparsable duration
		// is logged and shows as 0.
		if(!(Ifit.currentActivity instanceof IfitTrackList))
		{
			int duration = 0;
			try
			{
				duration = (int)Double.parseDouble(workoutItem.workoutDuration);
			}
			catch(NumberFormatException ex)
			{
				Log.e(TAG, '"' + workoutItem.workoutDuration + "\" is not a parsable as a double");
			}

			String time = Values.formatedMinuteTimeFromSeconds(duration);

			distanceLabel.setText(R.string.minutes);
			distanceData.setText(time);
			calorieLabel.setVisibility(View.GONE);
			calorieData.setVisibility(View.GONE);
		}
	}
}
