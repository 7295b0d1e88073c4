/*
 * Gson holder for a workout-of-the-day reply. SerializedName maps snake_case keys such as
 * image_uri and schedule_date onto camelCase fields, and the date stays an unparsed string.
 */
package com.solmelia.android.service.responseobject;

import com.google.gson.annotations.SerializedName;

public class WorkoutOfTheDayResponse {
	public String id;
	
	@SerializedName("workout_id")
	public String workoutId;
	
	@SerializedName("user_type")
	public String userType;
	
	@SerializedName("image_uri")
	public String imageUrl;
	
	@SerializedName("schedule_date")
	public String scheduleDate;
	
	@SerializedName("workout_type")
	public String workoutType;
	
	public boolean success;
}
