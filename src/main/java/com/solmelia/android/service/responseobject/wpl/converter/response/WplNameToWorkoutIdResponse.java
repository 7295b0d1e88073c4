/*
 * Top-level converter reply that pairs a list of Assets with one WplNameResponseWorkout.
 */
package com.solmelia.android.service.responseobject.wpl.converter.response;

import java.util.List;

public class WplNameToWorkoutIdResponse {
	public List<Assets> assets;
	public WplNameResponseWorkout workout;
}
