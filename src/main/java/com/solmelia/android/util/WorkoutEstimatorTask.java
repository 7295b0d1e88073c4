/*
 * Estimates a workout's duration and calories for the current machine type in the background, then
 * writes the formatted time into detailedInfo.topBox and calories, maximum incline or elevation
 * into centerBox. Callers set the target value, distance, detailedInfo and listener before
 * execute. A static singleton and a static cancel flag are shared by getInstance,
 * cancelCalculation and the loop. Progress strings reach onCaloriesCalculating from the background
 * thread, and the final object reaches onEstimateFinished in onPostExecute on the main thread.
 */
package com.solmelia.android.util;

import android.os.AsyncTask;

import com.solmelia.android.Ifit;
import com.solmelia.android.vo.Segment;
import com.solmelia.android.vo.User;
import com.solmelia.android.vo.Workout;

import java.util.List;

public class WorkoutEstimatorTask extends AsyncTask<Workout, Void, DetailedInfo>{

	/**
	 * Shared instance: getInstance creates it only when null, and cancelCalculation clears it so
	 * the next request gets a fresh task, since an AsyncTask can execute only once.
	 */
	public static WorkoutEstimatorTask estimatesCalculator;
	private DetailedInfo detailedInfo;
	private double targetValue = 0;
	private double targetDistance = 0;
	public WorkoutEstimatorListener workoutEstimatorListener;
	/**
	 * Static so a cancel seen through any instance stops the work; it is checked before starting
	 * and on every segment iteration, and it is reset only when getInstance builds a new task.
	 */
	private static boolean isCancelled;
	
    // speed in km/h for each 25 watt step
    public final static double watts_speed_kmh[] = { 13.1, 18.75, 22.46, 25.35, 27.69, 29.9, 31.69, 33.34, 34.85, 36.37, 37.6, 38.84, 40.08, 41.18, 42.15, 43.25, 44.07, 45.04,
            46.0, 46.83, 47.65, 48.48, 49.17, 50.0 };

    // rear gear table
    public final static double gear_rear[] = { 84.0, 71.0, 62.0, 55.0, 49.0, 45.0, 41.0, 38.0, 35.0, 33.0, 31.0, 29.0, 27.0, 26.0, 24.0, 23.0, 22.0, 21.0, 20.0, 19.0 };
    
	/**
	 * Creating a new instance is the only place the cancel flag returns to false.
	 */
	public static WorkoutEstimatorTask getInstance() {
		if (estimatesCalculator == null) {
			estimatesCalculator = new WorkoutEstimatorTask();
			isCancelled = false;
		} 
		return estimatesCalculator;
	}
	
	/**
	 * Cancels with interruption, drops the singleton and raises the shared flag so a running
	 * doInBackground leaves its segment loop.
	 */
	public void cancelCalculation() {
		if (estimatesCalculator != null) {
			estimatesCalculator.cancel(true);
			estimatesCalculator = null;
			isCancelled = true;
		}
	}
	
	public void setWorkoutEstimatorListener(WorkoutEstimatorListener workoutEstimatorListener) {
		this.workoutEstimatorListener = workoutEstimatorListener;
	}
	
	public void setTargetValue(double targetValue) {
		this.targetValue = targetValue;
	}

	private double getTargetValue() {
		return targetValue;
	}
	
	public void setDistance(double distance) {
		this.targetDistance = distance;
	}

	private double getDistance() {
		return targetDistance;
	}
	
	public void setDetailedInfo(DetailedInfo detailedInfo) {
		this.detailedInfo = detailedInfo; 
	}
	
	@Override
	protected DetailedInfo doInBackground(Workout... params) {
		// A cancelled task returns detailedInfo untouched, which may be null if it was never set.
		if (isCancelled) return detailedInfo;
		Workout workout = params[0];
		
		double targetSpeed  = 0;
		double targetRpm   = 0;
		double targetGears = 0;
		
		// The single target value is read by machine type: speed for bikes, rpm for elliptical
		// machines without gears, and watts for geared ellipticals and stepticals (the gear table
		// below is indexed in 25-watt steps).
		double targetResistance = getTargetValue();
		boolean isElliptical = Ifit.machine().isBikeOrElliptical();
		boolean bike = Ifit.machine().isBike();
		boolean hasGears = Ifit.machine().getMachineFeatures().usesGears();
		boolean steptical = Ifit.machine().isSteptical();
		boolean strider = Ifit.machine().isStrider();
		boolean metric = Ifit.isMetric();
	
		if (bike) {
			targetSpeed = targetResistance;
		}else if(!Ifit.machine().getMachineFeatures().usesGears() && Ifit.machine().isElliptical()){
			targetRpm = targetResistance;
			// Speed is approximated as rpm divided by 8, for example 64 rpm gives 8.
			targetSpeed = targetResistance / 8.0;
		
		}else {
			if(isElliptical && hasGears || steptical){
				targetGears = targetResistance;
				targetSpeed = targetResistance;
			}else {
				targetSpeed = targetResistance;
			}
		}
		
		
		double workoutTime = 0;
		
		if (bike) {
			// Time in seconds is distance over speed times 3600, for example 10 over 20 gives 0.5
			// h, which is 1800 s. CurrentTime workouts use stats.time.max instead, and a zero
			// target gives an infinite double, not an exception.
			workoutTime =(getDistance() / targetResistance) * 60 * 60;
			if (workout.wait_for.equals("CurrentTime")) {
				workoutTime = workout.stats.time.max;
			} 
			
		} else {
			if (hasGears) {
				// The watts value is mapped to a table row and clamped to 0..23. For example, 150
				// W gives 150/25-1 = 5, which is 29.9 km/h.
				int gearIndex = (int)(targetGears / 25) - 1; // divide the target value by 25
				
				if (gearIndex < 0) {
					gearIndex = 0;
				}
				
				if (gearIndex >= watts_speed_kmh.length) {
					gearIndex = watts_speed_kmh.length - 1;
				}
				
				double targetSpeedWattsPerKg = watts_speed_kmh[gearIndex];
				
				if (metric) {
					workoutTime = (getDistance() / targetSpeedWattsPerKg) * 60 * 60;
				} else {
					// The table is in km/h, so for imperial distances it is converted to mph
					// before dividing.
					double targetSpeedMph = targetSpeedWattsPerKg / 1.609344;
					workoutTime = (getDistance() / targetSpeedMph) * 60 * 60;
				}
				
			} else {
				workoutTime = (getDistance() / targetSpeed) * 60 * 60;
			}
		}
		
		int calories = 0;
		
		User user = Ifit.model().getCurrentUser();
		double totalResistance = 0;
		
		// Walks consecutive segment pairs: segment i's targets apply over the span up to segment
		// i+1, so a workout with fewer than two segments adds no calories.
		for(int i=0; i<workout.segments.size()-1 && !isCancelled; i++) {
			Segment currentSegment = workout.segments.get(i+1);
			Segment previousSegment = workout.segments.get(i);
			
			totalResistance += previousSegment.getTargetResistance();
			
			// Only machines that are not elliptical, steptical or strider take this distance-based
			// path.
			if (!isElliptical && !steptical && !strider) {				
				if (workout.wait_for.equals("CurrentTime")) {
					double delta = currentSegment.getCurrentDistance(metric) - previousSegment.getCurrentDistance(metric);
					// The distance delta divided by speed is in hours, so it is multiplied by
					// 3600. The per-second calorie rate is then summed over the whole seconds
					// only, and the fraction is dropped by the int cast.
					double seconds = delta/previousSegment.getTargetSpeed();
					seconds *= 3600;
					int secondsInt = (int) seconds;
					
					//calculate calories
					double calSum = 0;
					for (int k = 0; k < secondsInt; k++) {
						calSum += Values.caloriesBurnedInOneSecond(Ifit.model().getCurrentUser().weight, previousSegment.getTargetIncline(), previousSegment.getTargetSpeed());
					}
					
					calories += (int) calSum;
					
				} else {
					calories += Values.caloriesBurned(user.weight, currentSegment.getCurrentDistance(metric) - previousSegment.getCurrentDistance(metric), previousSegment.getTargetIncline(), getTargetValue());
				}
			} else {
				if(strider) {
					calories += Values.caloriesBurnedStrider(user.weight, 0, (int)getTargetValue(), previousSegment.getTargetSpeed(), previousSegment.getTargetResistance(), previousSegment.getTargetIncline(), currentSegment.getCurrentTime() - previousSegment.getCurrentTime());
				} else if(steptical){
					calories += Values.caloriesBurnedSteptical(user.weight, (int) targetGears, currentSegment.getCurrentTime() - previousSegment.getCurrentTime());
					
				} else {
					calories += Values.caloriesBurnedBike(user.weight, (int) targetGears, currentSegment.getCurrentTime() - previousSegment.getCurrentTime());
				}
			}
			
			// Reports the running total every tenth pair (i = 0, 10, 20, and so on) through the
			// listener.
			if (i % 10 == 0 || i == workout.segments.size() - 1) {
				if (workoutEstimatorListener != null) workoutEstimatorListener.onCaloriesCalculating(String.valueOf(calories));
			}
		}
		
		// For bikes and ellipticals, the per-segment total is replaced by a single whole-workout
		// figure based on workoutTime.
		if (Ifit.machine().isBikeOrElliptical()) {
			if (Ifit.machine().isElliptical() && !Ifit.machine().getMachineFeatures().usesGears()) {
				// The average target resistance serves as the average rpm, clamped to at least 1.
				double avrRPM = totalResistance / workout.segments.size();
				
				if(avrRPM < 1) {
					avrRPM = 1;
				}
					calories = (int) Values.caloriesBurnedRpmElliptical((int) targetRpm, (int) avrRPM, (int)workoutTime);
			}else {
			calories = (int) Values.caloriesBurnedBike(Ifit.model().getCurrentUser().weight, (int) targetGears, (int)workoutTime);
		}
		}
		
		// Despite the name, this holds seconds, which formatedMinuteTimeFromSeconds then formats.
		// Built-in, non-Tdf, non-map workouts use the last segment's time instead of the
		// distance-based estimate.
		int maxAllowedMinute = (int) workoutTime;
		if (workout.builtInWorkout && !Ifit.machine().isTdf() && !workout.isMapBased()) {
			maxAllowedMinute = (int) workout.segments.get(workout.segments.size() - 1).getCurrentTime();
		}
		
		String time = Values.formatedMinuteTimeFromSeconds(maxAllowedMinute);
		
		String totalCalories = String.valueOf((int)calories);
		
		double maxElevation = workout.stats.elevation.max;
		if (workout.isVideo()) {
			detailedInfo.centerBox = FormatUtils.formatDecimal(workout.getMaxIncline(), 2);
		} else if (Ifit.machine().isTdf()) {
			// Tdf machines show the maximum elevation, scaled by 0.305 when metric and truncated
			// to an int.
			detailedInfo.centerBox = String.valueOf((int) (Ifit.isMetric() ? maxElevation * .305 : maxElevation));
		} else {
			detailedInfo.centerBox = totalCalories;
		}
		detailedInfo.topBox = time;
				
		return detailedInfo;
	}

	@Override
	protected void onPostExecute(DetailedInfo result) {
		super.onPostExecute(result);
		// Passes the detailedInfo field, which is the same object doInBackground filled and
		// returned.
		if (workoutEstimatorListener != null) workoutEstimatorListener.onEstimateFinished(detailedInfo);
	}
	
	
	
	/**
	 * Callback pair: progress strings during the loop, and the filled DetailedInfo once the task
	 * finishes.
	 */
	public interface WorkoutEstimatorListener {
		public void onCaloriesCalculating(String calories);
		public void onEstimateFinished(DetailedInfo detailedInfo);
	}
}
