/*
 * Holds the workout fields shared by workout list entries such as WorkoutQueueItem, each an
 * optional XML element that stays null when absent. Subclasses supply the maximum rpm, maximum
 * speed and display name. The static goal-code table turns programGoalType into a string resource
 * id for display.
 */
package com.solmelia.android.vo;

import com.solmelia.android.R;

import org.simpleframework.xml.Element;

public abstract class WorkoutItem
{
	@Element(required = false)
	public String workoutId;
	
	@Element(required = false)
	public String workoutIsFavorite;
	
	@Element(required = false)
	public String workoutTrainer;
	
	@Element(required = false)
	public String workoutType;
	
	@Element(required = false)
	public String workoutDescription;
	
	/**
	 * Unlike the other elements this starts as "0", so it is non-null even when the XML omits it;
	 * workoutToWorkoutQueueItem replaces it with the capped maximum segment incline.
	 */
	@Element(required = false)
	public String workoutMaxIncline = "0";
	
	@Element(required = false)
	public String workoutIntensity;
	
	@Element(required = false)
	public String libraryImageUrl;
	
	@Element(required = false)
	public String workoutDuration;
	
	@Element(required = false)
	public String workoutCalories;
	
	@Element(required = false)
	public String programGoalType;
	
	@Element(required = false)
	public String programName;
	
	@Element(required = false)
	public String profileImageUrl;
	
	@Element(required = false)
	public String programLevel;
	
	@Element(required = false)
	public String workoutDistance;
	
	@Element(required = false)
	public String workoutPosition;
	
	/**
	 * These three fields have no XML annotation, so Simple XML does not fill them from a reply.
	 * They are set in code; for example workoutToWorkoutQueueItem copies the Workout name and sets
	 * workoutIsBuiltin to true.
	 */
	public String name;
	public boolean isDemoCompetition = false;
	
	public boolean workoutIsBuiltin = false;
	
	/**
	 * Returns the max rpm of the workout.
	 */
	public abstract String getMaxRpm();
	
	/**
	 * Returns the max speed of the workout.
	 */
	public abstract String getMaxSpeed();
	
	/**
	 * Returns a string resource for displaying the workout goal type nicely,
	 * or -1 for an unknown goal type.
	 */
	public static int getProgrammableReadable(String goalType)
	{
		// Codes are compared ignoring case, so "wl" and "WL" both give R.string.WEIGHT_LOSS, and
		// the first match in the chain wins. A null goalType throws NullPointerException because
		// equalsIgnoreCase is called on it. Any unlisted code returns -1, which is not a resource
		// id, so callers must check for it before looking up a string.
		if (goalType.equalsIgnoreCase("WN"))
			return R.string.wellness;
		else if (goalType.equalsIgnoreCase("WL"))
			return R.string.WEIGHT_LOSS;
		else if (goalType.equalsIgnoreCase("PF"))
			return R.string.performance;
		else if (goalType.equalsIgnoreCase("PW"))
			return R.string.power_walking;
		else if (goalType.equalsIgnoreCase("MA"))
			return R.string.marathon;
		else if (goalType.equalsIgnoreCase("HM"))
			return R.string.half_marathon;
		else if (goalType.equalsIgnoreCase("1k"))
			return R.string.ten_k;
		else if (goalType.equalsIgnoreCase("5k"))
			return R.string.five_k;
		else if (goalType.equalsIgnoreCase("3K"))
			return R.string.three_k;
		else if (goalType.equalsIgnoreCase("OT"))
			return R.string.other;
		else if (goalType.equalsIgnoreCase("RG"))
			return R.string.ragnar;
		else if (goalType.equalsIgnoreCase("EV"))
			return R.string.evaluation;
		else if (goalType.equalsIgnoreCase("B1"))
			return R.string.bike_5_mile;
		else if (goalType.equalsIgnoreCase("B2"))
			return R.string.bike_10_mile;
		else if (goalType.equalsIgnoreCase("B3"))
			return R.string.bike_15_mile;
		else if (goalType.equalsIgnoreCase("B4"))
			return R.string.bike_20_mile;
		else if (goalType.equalsIgnoreCase("B5"))
			return R.string.bike_25_mile;
		else if (goalType.equalsIgnoreCase("AA"))
			return R.string.americana;
		else if (goalType.equalsIgnoreCase("5T"))
			return R.string.five_k_training;
		else if (goalType.equalsIgnoreCase("1T"))
			return R.string.ten_k_training;
		else if (goalType.equalsIgnoreCase("3T"))
			return R.string.three_k_training;
		else if (goalType.equalsIgnoreCase("MT"))
			return R.string.marathon_training;
		else if (goalType.equalsIgnoreCase("HT"))
			return R.string.half_marathon_training;
		else if (goalType.equalsIgnoreCase("GS"))
			return R.string.getting_started_elisabeth_hasselbeck;
		else if (goalType.equalsIgnoreCase("BM"))
			return R.string.thirty_day_body_elisabeth_hasselbeck;
		else if (goalType.equalsIgnoreCase("E1"))
			return R.string.train_ten_k_elisabeth_hasselbeck;
		else if (goalType.equalsIgnoreCase("UD"))
			return R.string.user_defined;
		else if (goalType.equalsIgnoreCase("WM"))
			return R.string.weight_loss_maps;
		else
			return -1;
	}
	
	/**
	 * Delegates to the static table, so a null programGoalType throws here instead of returning
	 * -1; the field has no default and is optional in the XML.
	 */
	public int getProgramGoalResource()
	{
		return getProgrammableReadable(programGoalType);
	}

	/**
	 * Returns the name to show for this workout.
	 */
	public abstract String getWorkoutDisplayName();

}
