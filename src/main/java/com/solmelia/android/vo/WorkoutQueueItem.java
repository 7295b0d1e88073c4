/*
 * Represents one workout in the user's queue, which can be filled from XML, built locally from a
 * Workout, or passed between Android components as a Parcelable. workoutToWorkoutQueueItem copies
 * the title, totals, calories, capped incline and a local image path from a Workout, and swallows
 * failures so missing parts just leave fields unset. writeToParcel and the Parcel constructor must
 * list the same fields in the same order, because Parcel values are read back by position.
 */
package com.solmelia.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelia.android.Ifit;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;

@Element(name = "workoutQueueItems")
public class WorkoutQueueItem extends WorkoutItem implements Parcelable
{
	@Element(required = false)
	public String workoutBase36Hash;
	
	@Element(required = false)
	public String workoutQueueId;
	
	@Element(required = false)
	public String workoutName;
	
	@Element(required = false)
	public String workoutMinIncline;
	
	@Element(required = false)
	public String workoutMaxVfpm;
	
	@Element(required = false)
	public String workoutMaxSpeedMph;
	
	@Element(required = false)
	public String workoutMaxRpm;
	
	@Element(required = false)
	public String softwareNumber;
	
	@Element(required = false)
	public String queuePosition;
	
	@Element(required = false)
	public String programWorkout;
	
	@Element(required = false)
	public String programGoalTypeButtonId;
	
	@Element(required = false)
	public String equipmentKey;
	
	/**
	 * Button ids that getItemsByType compares against programGoalTypeButtonId;
	 * workoutToWorkoutQueueItem tags video workouts with VIDEO_BTN.
	 */
	public final static String COMPETE_BTN = "5";
	public final static String TRACK_BTN = "6";
	public final static String TRAINING_BTN = "4";
	public final static String TOUR_BTN = "3";
	public final static String GOOGLE_BTN = "2";
	public final static String TRAINER_BTN = "1";
	public final static String IFIT_BTN = "0";
	public final static String VIDEO_BTN = "7";

	public final static String MAP = "GOOG";
	public final static String TRAINER = "STND";
	public final static String MANUAL = "MANL";
	public final static String TOUR = "WK07";
	
	/**
	 * Returns a new list of the items whose programGoalTypeButtonId equals the given id, keeping
	 * their original order and leaving the input list unchanged. An item with a null button id
	 * throws NullPointerException, since equals is called on the item's field, while a null
	 * argument simply matches nothing.
	 */
	public static List<WorkoutQueueItem> getItemsByType(List<WorkoutQueueItem> items, String programGoalTypeButtonId)
	{
		List<WorkoutQueueItem> filteredItems = new ArrayList<WorkoutQueueItem>();
		
		for (WorkoutQueueItem item:items)
		{
			if (item.programGoalTypeButtonId.equals(programGoalTypeButtonId))
			{
				filteredItems.add(item);
			}
		}
		return filteredItems;
	}
	
	/**
	 * Picks the image file by priority. Whenever coverSmall exists, its file replaces
	 * previewSmall's, even if that file is null. preview is the fallback only while file is still
	 * null. A null views or preview throws here, and both callers catch it.
	 */
	private static WorkoutFile getFile(Workout workout)
	{
		WorkoutFile file = null;
		
		if(workout.views.previewSmall != null)
			file = workout.views.previewSmall.onlyFile;
		
		if(workout.views.coverSmall != null)
			file = workout.views.coverSmall.onlyFile;
		
		if(file == null)
			file = workout.views.preview.onlyFile;
		
		return file;
	}

	/**
	 * Builds a builtin queue item from a local Workout without any XML. Each step that can fail is
	 * wrapped separately, so a failure leaves only the fields set up to that point.
	 */
	public static WorkoutQueueItem workoutToWorkoutQueueItem(Workout w)
	{
		WorkoutQueueItem qItem = new WorkoutQueueItem();
		
		qItem.workoutName = w.title;
		w.getTotalMiles();

		qItem.workoutDistance = String.valueOf(w.getTotalMiles());
		qItem.workoutDuration = String.valueOf(w.getTotalTimeSeconds());
		qItem.workoutIsBuiltin = true;
		
		// Calories and incline share one try block: if w.stats or its calories is null, the
		// incline line is skipped and workoutMaxIncline keeps its "0" default.
		try
		{
			qItem.workoutCalories = String.valueOf(w.stats.calories.max);
			qItem.workoutMaxIncline = String.valueOf(findMaxInclineOfWorkout(w));
		}
		catch (Exception e)
		{}

		qItem.name = w.name;
		
		WorkoutFile file = null;
		// Video workouts also get the image path as profileImageUrl and are tagged with goal type
		// OT and VIDEO_BTN, so getItemsByType(items, VIDEO_BTN) selects them. These tags are set
		// even when getFile throws.
		if(w.isVideo())
		{
			try
			{
				file = getFile(w);
				qItem.profileImageUrl = file.localPath;
				file = getFile(w);
			}
			catch (Exception e)
			{
			}
			qItem.programGoalType = "OT";
			qItem.programGoalTypeButtonId = VIDEO_BTN;
			qItem.workoutTrainer = "iFit";
		}
		else
		{
			try
			{
				file = getFile(w);
			}
			catch (Exception e)
			{
			}
		}

		// file is null when getFile threw or found nothing; the resulting NullPointerException is
		// caught, leaving libraryImageUrl null.
		try
		{
			qItem.libraryImageUrl = file.localPath;
		}
		catch(Exception e)
		{}

		return qItem;
	}

	/**
	 * Returns the highest segment target incline, capped at the machine's maximum. For segments at
	 * 2, 5 and 3 on a machine capped at 4, the result is 4. Because the search starts at -100, an
	 * empty segment list returns -100, unless the machine maximum is even lower. A null segments
	 * list throws, and the caller catches it.
	 */
	private static double findMaxInclineOfWorkout(Workout workout)
	{
		double maxIncline = -100;
		for (Segment seg : workout.segments)
		{
			if (seg.getTargetIncline() > maxIncline)
				maxIncline = seg.getTargetIncline();
		}
		if (maxIncline > Ifit.machine().getMaxIncline())
			maxIncline = Ifit.machine().getMaxIncline();
		
		return maxIncline;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}
	
	/**
	 * Writes 21 strings in an order the Parcel constructor must match exactly. Inherited fields
	 * such as name, workoutId and the boolean flags are not written, so after unparcelling they
	 * are null or false. workoutMaxIncline and the other inherited fields listed here do survive.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(workoutBase36Hash);
		dest.writeString(workoutQueueId);
		dest.writeString(workoutName);
		dest.writeString(workoutMinIncline);
		dest.writeString(workoutMaxVfpm);
		dest.writeString(workoutMaxSpeedMph);
		dest.writeString(workoutMaxRpm);
		dest.writeString(softwareNumber);
		dest.writeString(queuePosition);
		dest.writeString(programWorkout);
		dest.writeString(programGoalType);
		dest.writeString(programGoalTypeButtonId);
		dest.writeString(equipmentKey);
		dest.writeString(workoutDistance);
		dest.writeString(workoutMaxIncline);
		dest.writeString(libraryImageUrl);
		dest.writeString(workoutDuration);
		dest.writeString(workoutCalories);
		dest.writeString(workoutTrainer);
		dest.writeString(profileImageUrl);
		dest.writeString(workoutPosition);
	}
	
	@Override
	public String getMaxRpm()
	{
		return workoutMaxRpm;
	}
	
	@Override
	public String getMaxSpeed()
	{
		return workoutMaxSpeedMph;
	}
	
	@Override
	public String getWorkoutDisplayName()
	{
		return workoutName;
	}
	
	public WorkoutQueueItem()
	{
		
	}
	
	/**
	 * Reads the strings back in the order writeToParcel wrote them; a new field must go at the
	 * same position in both methods.
	 */
	public WorkoutQueueItem(Parcel in)
	{
		this.workoutBase36Hash = in.readString();
		this.workoutQueueId = in.readString();
		this.workoutName = in.readString();
		this.workoutMinIncline = in.readString();
		this.workoutMaxVfpm = in.readString();
		this.workoutMaxSpeedMph = in.readString();
		this.workoutMaxRpm = in.readString();
		this.softwareNumber = in.readString();
		this.queuePosition = in.readString();
		this.programWorkout = in.readString();
		this.programGoalType = in.readString();
		this.programGoalTypeButtonId = in.readString();
		this.equipmentKey = in.readString();
		this.workoutDistance = in.readString();
		this.workoutMaxIncline = in.readString();
		this.libraryImageUrl = in.readString();
		this.workoutDuration = in.readString();
		this.workoutCalories = in.readString();
		this.workoutTrainer = in.readString();
		this.profileImageUrl = in.readString();
		this.workoutPosition = in.readString();
	}
	
	/**
	 * Lets Android rebuild queue items from a Parcel through the Parcel constructor and allocate
	 * typed arrays of them.
	 */
	public static final Parcelable.Creator<WorkoutQueueItem> CREATOR = new Parcelable.Creator<WorkoutQueueItem>()
	{
		public WorkoutQueueItem createFromParcel(Parcel in)
		{
			return new WorkoutQueueItem(in);
		}

		public WorkoutQueueItem[] newArray(int size)
		{
			return new WorkoutQueueItem[size];
		}
	};
}
