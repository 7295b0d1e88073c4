/*
 * Builds Workout objects for each goal type (time, watts, distance, calories, pace, rpm, race
 * intervals, manual) and for fixed fitness tests, filling workout.segments with Segment targets
 * that carry running totals of time, distance and calories. Most builders call initNew, add a
 * first segment from createSegment, then append segments from createTimedSegment, which covers a
 * fixed number of seconds, or from createSegmentFromPrevious, which adds one distance step to the
 * previous segment's totals. Warm-ups and cool-downs are kept out of workout.segments, in WarmUp
 * and CoolDown objects holding a starting segment and one timed segment. Ifit.isMetric(), the
 * machine type and features and the current user's weight are read through static Ifit calls
 * during each build, so results follow the device setup at that moment.
 */
package com.solmelia.android.util;

import com.solmelia.android.Ifit;
import com.solmelia.android.vo.CoolDown;
import com.solmelia.android.vo.Segment;
import com.solmelia.android.vo.WarmUp;
import com.solmelia.android.vo.Workout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class WplGenerator {
	
	/**
	 * manualWorkout picks 1 when unitIsKilometer is false and 2 when it is true;
	 * manualWorkoutWithSpeed bypasses both.
	 */
	private static final int MANUAL_WORKOUT_DEFAULT_SPEED = 1;
	private static final int MANUAL_WORKOUT_DEFAULT_SPEED_METRIC = 2;

    /**
     * Applied only through addRpmForBikeOrElliptical, so only manual workouts get these rpm goals.
     */
    private static final int MANUAL_RPM_GOAL_BIKE = 80;
    private static final int MANUAL_RPM_GOAL_ELLIPTICAL = 50;
    /**
     * Math.round(double) returns a long, hence the int cast; 4.5 * 3600 gives 16200 seconds.
     */
    public static final int MANUAL_WORKOUT_DURATION = (int) Math.round (4.5 * 3600);

    /**
     * 6 * 3600 is an int, which resolves to the Math.round(float) overload that already returns an
     * int, so no cast is needed; the value is 21600 seconds.
     */
    public static final int BOSTON_TREAD_WORKOUT_DURATION = Math.round(6 * 3600);

	/**
	 * The loop counter is in seconds and runs while it is at most iMinutes, adding one timed
	 * segment per 60 s step. For iMinutes = 300 it adds segments stamped 0, 60, 120, 180, 240 and
	 * 300 s, seven segments with the first one; a negative value leaves only the first segment.
	 */
	public static Workout timeGoal(String trainingName, double iMinutes, double distance, double speed, int gears, int rpm) {
		int timeSec;
		Workout workout = new Workout();
		Segment currentSegment;
				
		workout.initNew(trainingName, "TIME_GOAL", "CurrentTime");

		// first/current segment
		currentSegment = createSegment(workout, speed,
				gears, 0.00, distance, 0.00, 0.00, 0);
        // The first segment has a zero distance target, and the distance argument sits in
        // createSegment's incline position; its rpm comes from this setter because createSegment
        // was handed 0.
        currentSegment.setTargetRpm(rpm);
		workout.segments.add(currentSegment);
		// remaining segments
		timeSec = 0;
		while( timeSec <= iMinutes ) {
            // previousSegment is null, so each segment's time is timeSec itself rather than an
            // offset from the previous one, and its distance is what speed covers in timeSec
            // seconds; distance again fills the incline position.
            Segment nextSegment = createTimedSegment(workout, speed,
					gears, distance, timeSec, 0.00, null);
			workout.segments.add(nextSegment);
			timeSec += 60;
		}
		
		workout.setIsUserDefinedSpeed(true);
		return workout;
	}
	
	/**
	 * Same per-minute layout as timeGoal, but speed, gear and incline are all zero and the watts
	 * are recorded on the workout, not on any segment. goalTimeInSec = 600 gives timed segments at
	 * 0, 60, …, 600 s, eleven in all, after the first segment.
	 */
	public static Workout wattsGoal(String name, int goalTimeInSec, int watts) {
        Workout workout = new Workout();
        Segment segment;
        int time;

        workout.setConstantWatts(true, watts);
        workout.setOrigGoalWatts(watts);
       
		workout.initNew(name, "WATTS_GOAL", "CurrentTime");

        // first/current segment
		segment = createSegment(workout, 0, 0, 0, 0.00, 0.00, 0.00, 0);
		workout.segments.add(segment);

		time = 0;
		while( time <= goalTimeInSec ) {
			segment = createTimedSegment(workout, 0, 0, 0, time, 0, null);
			workout.segments.add(segment);
			time += 60;
		}
		
		return workout;
	}
	
	/**
	 * Create a distance goal workout.
	 * 
	 * @param name name of workout
	 * @param finalDistance summary target distance
	 * @param distanceOffset target incline of the segments
	 * @param phaseSpeed summary target speed
	 * @param gears gears/ resistance level
	 * @param rpm target RPM of the first segment
	 * @return
	 */
	public static Workout distanceGoal(String name, double finalDistance,
			double distanceOffset, double phaseSpeed, int gears, int rpm) {
		Workout workout = new Workout();
        Segment currentSegment;
        Segment nextSegment;
		
		workout.initNew(name, "DISTANCE_GOAL", "CurrentDistance");

		// initial segment
		currentSegment = createSegment(workout, phaseSpeed, gears, 0.00, distanceOffset, 0.00, 0.00, 0);
        currentSegment.setTargetRpm(rpm);
		workout.segments.add(currentSegment);

		// "0.0" keeps one decimal; DecimalFormat's default rounding is half-even.
		DecimalFormat decimalFormat = new DecimalFormat("0.0");

		// Despite its name, this counter advances 0.1 per segment in whichever unit is active,
		// matching the step passed below.
		double distKm = 0.0;

		while( distKm < finalDistance ) {
            // Only the active unit receives the 0.1 step; the other gets -1, which tells
            // createSegmentFromPrevious to derive it from the first.
            double km = Ifit.isMetric() ? 0.1 : -1;
            double mi = Ifit.isMetric() ? -1 : 0.1;

			// cal -1 makes each step's calories come from the user's weight, the step distance,
			// the incline and phaseSpeed.
			nextSegment = createSegmentFromPrevious(workout, phaseSpeed, gears, mi, km,
													distanceOffset, currentSegment, -1);
            currentSegment = nextSegment;
			workout.segments.add(nextSegment);

			// DecimalFormat follows the default locale, which may write a comma as the decimal
			// separator, and Double.valueOf accepts only a dot. Rounding to one decimal before
			// each addition stops floating-point error from building up over many 0.1 steps, which
			// could otherwise shift the last comparison with finalDistance by one segment.
			distKm = Double.valueOf(decimalFormat.format(distKm).replace(',', '.'));
			distKm += 0.1;
		}
		
		workout.setIsUserDefinedSpeed(true);
		return workout;
	}
	
	/**
	 * createSegment reads its arguments by position, so in the first segment distance becomes the
	 * speed target, speed the gear target and calories the incline. The loop adds 0.1-unit steps
	 * until it passes the distance derived from the calorie goal, and the last segment's calorie
	 * total is then overwritten.
	 */
	public static Workout calorieGoal(String name, int gears, double calories, double distance, int speed, int rpm) {
		Workout workout = new Workout();
        Segment currentSegment;
        Segment nextSegment;
		
		workout.initNew(name, "CALORIE_GOAL", "CurrentCalories");

		// initial segment
		currentSegment = createSegment(workout, distance, speed, 0.00, calories, 0.00, 0.00, 0);
        currentSegment.setTargetRpm(rpm);
		workout.segments.add(currentSegment);

		// Weight of the current user, read once and passed to the calorie-to-distance conversion
		// together with gears, calories and distance.
		int weight = Ifit.model().getCurrentUser().weight;
		// gears is reused as the calorie figure that ends up on the final segment.
		double burned = gears;

		double dist = Values.getDistanceFromCalories(weight, burned, calories, distance);
		
		double i = 0;
		// i is not rounded between steps, so the step count near dist depends on how the repeated
		// 0.1 additions round.
		while( i <= dist ) {
            double km = Ifit.isMetric() ? 0.1 : -1;
            double mi = Ifit.isMetric() ? -1 : 0.1;
			// cal is 0, so no calories are added per step; each segment carries the previous total
			// forward unchanged, and calories again fills the incline position.
			nextSegment = createSegmentFromPrevious(workout, distance, speed, mi, km,
													calories, currentSegment, 0.00);
            currentSegment = nextSegment;
			workout.segments.add(nextSegment);
			i += 0.1;
		}
		
		workout.setIsUserDefinedSpeed(true);
		
		// Compose final calorie number
		currentSegment = workout.segments.get(workout.segments.size() - 1);
		currentSegment.setCurrentCalories(burned);
		return workout;
	}
	
	/**
	 * Speed comes from the pace in seconds, and the loop adds 10 * duration steps of 0.1 unit, so
	 * duration works as a distance count. duration = 2.5 gives 25 steps totalling 2.5 units after
	 * the first segment; distance fills the incline position of every segment.
	 */
	public static Workout paceGoal(String name, int paceSeconds, 
			double distance, double duration, int gears) {
		Workout paceWorkout = new Workout();
        Segment currentSegment;
        Segment nextSegment;
		double targetSpeed = 0.0;
		
		paceWorkout.initNew(name, "PACE_GOAL", "CurrentDistance");
		
		targetSpeed = Values.speedFromPace(paceSeconds);
		
		// initial segment measured in current units per pace
		currentSegment = createSegment(paceWorkout, targetSpeed,	gears, 0.00, distance, 0.00, 0.00, 0);
		paceWorkout.segments.add(currentSegment);

		// The bound is a double, so a fractional product still rounds the count up: duration =
		// 2.53 gives 26 iterations, for i = 0 through 25.
		for(int i = 0; i < (10.0 * duration); i++) {
            double km = Ifit.isMetric() ? 0.1 : -1;
            double mi = Ifit.isMetric() ? -1 : 0.1;
			nextSegment = createSegmentFromPrevious(paceWorkout, targetSpeed, 
					gears, mi, km, distance,
					currentSegment, -1);
            currentSegment = nextSegment;
			paceWorkout.segments.add(nextSegment);
		}
		
		paceWorkout.setIsUserDefinedSpeed(true);
		return paceWorkout;
	}
	
	/**
	 * Speed is fixed at 3 whatever the rpm goal; the length comes from MANUAL_WORKOUT_DURATION,
	 * and distance fills the incline position.
	 */
	public static Workout rpmGoal(String name, int rpmGoal,
			double distance, int gears) {
        Workout rpmWorkout = new Workout();
        Segment currentSegment;
        Segment nextSegment;
		
		// Set to 4.5 hour duration
		int duration = MANUAL_WORKOUT_DURATION;  
		
		// summary
		double targetSpeed = 3;
		rpmWorkout.initNew(name, "RPM_GOAL", "CurrentTime");
		
		// rpmGoal is passed to createSegment and set again by the next line; both write the same
		// value.
		currentSegment = createSegment(rpmWorkout, targetSpeed,	gears, 0.00, distance, 0.00, 0.00, rpmGoal);
        currentSegment.setTargetRpm(rpmGoal);
		rpmWorkout.segments.add(currentSegment);
		// Add one segment per minute
		for(int i = 0; i <= duration; i = i + 60) {
            // The step length is the distance covered in 60 seconds at targetSpeed. Each step is
            // added to the previous segment's totals.
            double km = Ifit.isMetric() ? ((targetSpeed * 60) / 3600) : -1;
            double mi = Ifit.isMetric() ? -1 : ((targetSpeed * 60) / 3600);
			nextSegment = createSegmentFromPrevious(rpmWorkout, targetSpeed, 
					gears, mi, km, distance,
					currentSegment, -1);
			// createSegmentFromPrevious does not set rpm, so it is set on every step here. The
			// loop runs for i = 0, 60, …, 16200, which makes 271 steps of 3 * 60 / 3600 = 0.05
			// unit each, 13.55 units in all.
			nextSegment.setTargetRpm(rpmGoal);
	        currentSegment = nextSegment;
			rpmWorkout.segments.add(nextSegment);
		}
		return rpmWorkout;
	}
	
	public static Workout heartRate(String name, int IntervalHRPercent, 
			int intervals, double bikeInt, int v5PercentI, int calories, boolean fitTest) {
		// All arguments pass through unchanged and in order; no segments are built here.
		return HeartRateWorkoutBuilder.buildHeartRateWorkout(name, IntervalHRPercent, intervals,
				bikeInt, v5PercentI, calories, fitTest);
	}
	
	/**
	 * A warm-up at speed 3, then repetitions pairs of distance steps alternating intWalkSpeed with
	 * gears and intTravelSpeed with intGears, then an optional cool-down. repetitions = 3 gives
	 * six segments after the first; zero or negative gives none.
	 */
	public static Workout raceTrainingSpeed(String name, int repetitions,
			double intTravelSpeed, double intWalkSpeed, double intDist, int gears,
			int intGears, int warmUp, int cooldown) {
        Workout training = new Workout();
        Segment currentSegment;
        Segment nextSegment;
		
		training.initNew(name, "RACE_SPEED", "CurrentKilometers");

		// Warm up at 3 for the given time; skipped when the warm up time is 0
		if (warmUp > 0) {
			// Starting segment at speed 3 and gear 0; the timed segment that follows has this one
			// as its previous segment.
			WarmUp warmupDef = new WarmUp();
			List<Segment> warmUpSegments = new ArrayList<Segment>();
			Segment currentWarmUpSegment = createSegment(training, 3, 0,
					0.00, 0.00, 0.00, 0.00, 0);
			warmUpSegments.add(currentWarmUpSegment);
            // Because a previous segment is given, its time is the previous time 0 plus warmUp
            // seconds.
            Segment nextWarmUpSegment = createTimedSegment(training, 3, 0,
					0.00, warmUp, 0.00, currentWarmUpSegment);
			warmUpSegments.add(nextWarmUpSegment);
			warmupDef.setWarmUpSegments(warmUpSegments);
			training.setWarmUp(warmupDef);
		}
		
		// first/current segment
		currentSegment = createSegment(training, intTravelSpeed, gears, 0.00, 0.00, 0.00, 0.00, 0);
		training.segments.add(currentSegment);
		// i steps by 2 up to repetitions * 2, so the body runs exactly repetitions times.
		for( int i = 0; i < repetitions * 2; i += 2) {
			// mi is -1 and km is intDist, so intDist is read as kilometers in both unit modes and
			// the mile value is derived from it.
			nextSegment = createSegmentFromPrevious(training, intWalkSpeed, gears, -1, intDist,
													0.00, currentSegment, -1);
            currentSegment = nextSegment;
			training.segments.add(nextSegment);

			// The recovery length comes from Values.speedIntervalRecoveryDistance applied to
			// intDist, again in kilometers.
			nextSegment = createSegmentFromPrevious(training, intTravelSpeed, intGears, -1,
					Values.speedIntervalRecoveryDistance(intDist), 0.00, currentSegment, -1);
            currentSegment = nextSegment;
			training.segments.add(nextSegment);
		}

		// cool down
		if (cooldown > 0) {
			// Builds and attaches the cool-down; workout.segments is not touched.
			generateCoolDown(training, cooldown);
		}
		
		return training;
	}
	
	/**
	 * Generates the cool down segments for a workout
	 * @param workout the workout to generate the cooldown against
	 * @param cooldown cool down time in seconds
	 */
	public static void generateCoolDown(Workout workout, int cooldown) {
		// Builds a starting segment at speed 3 and resistance 0 plus one timed segment of cooldown
		// seconds, and stores both as the workout's cool-down.
		CoolDown coolDown = new CoolDown();
        List<Segment> coolDownSegments = new ArrayList<Segment>();
        Segment currentCoolDownSegment;
        Segment nextCoolDownSegment;

		currentCoolDownSegment = createSegment(workout, 3, 0, 0.0, 0.0, 0.0, 0.0, 0);
		coolDownSegments.add(currentCoolDownSegment);
		// With currentCoolDownSegment as previous, the timed segment's time is 0 + cooldown
		// seconds.
		nextCoolDownSegment = createTimedSegment(workout,
				3, 0, 0.0, cooldown, 0.0, currentCoolDownSegment);
		coolDownSegments.add(nextCoolDownSegment);
		coolDown.setCoolDownSegments(coolDownSegments);
		workout.setCoolDown(coolDown);
	}

	
	/**
	 * createSegment and createSegmentFromPrevious read by position, so upIncline and downIncline
	 * fill the speed slot, inclineGears and declineGears the gear slot, and startInclide the
	 * incline.
	 */
	public static Workout raceTrainingHill(String name, int repetitions,
			double upIncline, double downIncline, double inclineDistM, double startInclide, int inclineGears, int declineGears) {
        Workout training = new Workout();
        Segment currentSegment;
        Segment nextSegment;
		
		training.initNew(name, "RACE_HILL", "CurrentKilometers");

		// first/current segment
		currentSegment = createSegment(training, upIncline, inclineGears, 0.00, startInclide, 0.00, 0.00, 0);
		training.segments.add(currentSegment);

		// Each pass adds an interval step of inclineDistM kilometers at incline 0, then a recovery
		// step of Values.hillIntervalRecoveryDistance(inclineDistM) kilometers at startInclide;
		// repetitions = 2 gives four segments after the first.
		for( int i = 0; i < repetitions * 2; i += 2) {
			// Interval segment
			nextSegment = createSegmentFromPrevious(training, downIncline, declineGears, -1, inclineDistM,
					0.00, currentSegment, -1);
            currentSegment = nextSegment;
			training.segments.add(nextSegment);
			
			// Recovery segment
			nextSegment = createSegmentFromPrevious(training, upIncline, inclineGears, -1,
					Values.hillIntervalRecoveryDistance(inclineDistM), startInclide, currentSegment, -1);
            currentSegment = nextSegment;
			training.segments.add(nextSegment);
		}
		return training;
	}

	public static Workout raceTrainingTempo(String name, int tempoDuration, double iSpeed, double iIncline,
			int gearIndex) {
        Workout tempo = new Workout();
        Segment currentSegment;
        Segment nextSegment;
		
		tempo.initNew(name, "RACE_TEMPO", "CurrentTime");
		
		// initial segment
		currentSegment = createSegment(tempo, iSpeed, gearIndex, 0.00, iIncline, 0.00, 0.00, 0);		
		tempo.segments.add(currentSegment);
		
		// second segment
        double km = Values.calculateDistance(tempoDuration, iSpeed);
        // The computed length is treated as being in the active unit; blanking the inactive one
        // with -1 makes createSegmentFromPrevious derive it.
        double mi = km;
        if (Ifit.isMetric())
            mi = -1;
        else
            km = -1;

        // One step covers the whole tempo, so the workout has only two segments.
        nextSegment = createSegmentFromPrevious(tempo, iSpeed, gearIndex, mi, km, iIncline, currentSegment, -1);
		tempo.segments.add(nextSegment);
		
		return tempo;
	}
	
	/**
	 * unitIsKilometer is unboxed in the conditional, so passing null throws a
	 * NullPointerException.
	 */
	public static Workout manualWorkout(String name, Boolean unitIsKilometer) {
        Workout manualWorkout = new Workout();
		
		manualWorkout.initNew(name, "MANUAL", "CurrentTime");
		
		return createManualWorkout(manualWorkout,
                unitIsKilometer ? MANUAL_WORKOUT_DEFAULT_SPEED_METRIC : MANUAL_WORKOUT_DEFAULT_SPEED, unitIsKilometer);
	}
	
	public static Workout manualWorkoutWithSpeed(String name, Boolean unitIsKilometer, int targetSpeed) {
        Workout manualWorkout = new Workout();
		manualWorkout.initNew(name, "MANUAL", "CurrentTime");
		// Unlike manualWorkout, the caller's targetSpeed replaces the default speeds.
		return createManualWorkout(manualWorkout, targetSpeed, unitIsKilometer);
	}
	
	/**
	 * Builds two segments: a starting one at targetSpeed with gear 1, then one step covering the
	 * whole duration. unitIsKilometer decides the unit of the computed length, while
	 * Ifit.isMetric() inside createSegmentFromPrevious decides which of the two lengths sets the
	 * step's duration and calories.
	 */
	private static Workout createManualWorkout(Workout workout, int targetSpeed,
											   boolean unitIsKilometer) {
        Segment currentSegment;
        Segment nextSegment;
		
		// Set to 4.5 hour duration, or for boston tread, a 6 hour max duration
		final int duration = Ifit.machine().isBostonTread() ?
				BOSTON_TREAD_WORKOUT_DURATION : MANUAL_WORKOUT_DURATION;

		// Both -1 defaults are overwritten in either branch below.
		double distKm = -1;
		double distMi = -1;
		
		// The length is targetSpeed over the chosen duration. Both units are filled in, so
		// createSegmentFromPrevious converts neither.
		if (unitIsKilometer) {
			distKm = Values.calculateDistance(duration, targetSpeed);
			distMi = Values.kilometersToMiles(distKm);
		} else {
			distMi = Values.calculateDistance(duration, targetSpeed);
			distKm = Values.milesToKilometers(distMi);
		}
		
		// initial segment
		currentSegment = createSegment(workout, targetSpeed
											, 1, 0.00, 0.00, 0.00, 0.00, 0);
		// Only bikes and ellipticals get an rpm goal; for other machines the segment keeps the 0
		// passed to createSegment.
		addRpmForBikeOrElliptical(currentSegment, MANUAL_RPM_GOAL_BIKE, MANUAL_RPM_GOAL_ELLIPTICAL);
		workout.segments.add(currentSegment);
		
		// final segment covering the whole duration
		nextSegment = createSegmentFromPrevious(workout, targetSpeed, 1, distMi, distKm, 0.00, currentSegment, -1);
		// createSegmentFromPrevious sets no rpm, so the final segment needs its own call.
		addRpmForBikeOrElliptical(nextSegment, MANUAL_RPM_GOAL_BIKE, MANUAL_RPM_GOAL_ELLIPTICAL);
		workout.segments.add(nextSegment);

		return workout;
	}
	
	/**
	 * Called only from manual workout generation methods
	 * if an Elliptical is detected, RPM goal is made equal to elliptical goal
	 * if a Bike is detected, RPM goal is made equal to bike goal
	 * @param segment
	 * @param bikeRpm RPM goal for a bike
	 * @param ellipticalRpm RPM goal for an Elliptical
	 */
	private static void addRpmForBikeOrElliptical(Segment segment, 
			int bikeRpm, int ellipticalRpm) {
		// Exact, case-sensitive string matches; any other machine type leaves the segment's rpm
		// unchanged.
		if (Ifit.machine().getMachineType().equals("Elliptical")) {
			segment.setTargetRpm(ellipticalRpm);
		} else if (Ifit.machine().getMachineType().equals("Bike")) {
			segment.setTargetRpm(bikeRpm);
		}
	}
	
	/**
	 * iTarget is a span in seconds. The segment's distance is what mphTarget covers in that span
	 * alone, not added to any previous total, and the parameter named distance is stored as the
	 * segment's current calories. Speed is set through the single setTargetSpeed setter rather
	 * than the kph and mph pair.
	 */
	private static Segment createTimedSegment(Workout workout, double mphTarget,
											  int gearTarget, double iInclineTarget, double iTarget,
											  double distance, Segment previousSegment) {
		Segment segment = new Segment();
		
		segment.setTargetIncline(iInclineTarget);
		segment.setTargetSpeed(mphTarget);
		segment.setTargetResistance(gearTarget);
		segment.setPace(Values.paceFromSpeed(mphTarget));
		segment.setCurrentCalories(distance);
		
		double calculatedDistance = Values.calculateDistance(iTarget, mphTarget);
		segment.setCurrentDistance(calculatedDistance);
		// With no previous segment the time is iTarget itself; otherwise it is the previous time
		// plus iTarget, truncated to whole seconds.
		if (previousSegment == null) {
			// current time equals duration
			segment.setCurrentTime((int)iTarget);
		} else {
			segment.setCurrentTime((int)(previousSegment.getCurrentTime() + iTarget));
			Values.caloriesBurned(Ifit.model().getCurrentUser().weight,
                    calculatedDistance,
					iInclineTarget,
					mphTarget);
		}
		
		return segment;
	}
	
	/**
	 * Inputs are read in the active unit: km and kph when Ifit.isMetric() is true, miles and mph
	 * otherwise. The other unit is derived so the segment holds both; for example, a metric
	 * speedTarget of 8 stores 8 kph and Values.convertKphtoMph(8) mph.
	 */
	public static Segment createSegment(Workout workout, double speedTarget,
			int gearTarget, double distanceTarget, double inclineTarget, double timeTarget,
			double calories, int rpmTarget) {
		double kphTarget;
		double mphTarget;
		double milesTarget;
		double metersTarget;
		
		// metersTarget holds kilometers in both branches, since it is passed straight to
		// setCurrentDistanceKilometers.
		if (Ifit.isMetric()) {
			metersTarget = distanceTarget;
			milesTarget = Values.kilometersToMiles(distanceTarget);
			kphTarget = speedTarget;
			mphTarget = Values.convertKphtoMph(speedTarget);
		} else {
			metersTarget = Values.milesToKilometers(distanceTarget);
			milesTarget = distanceTarget; // same before/ after conversion
			kphTarget = Values.convertMphtoKph(speedTarget);
			mphTarget = speedTarget;
		}
		
		Segment segment = new Segment();
		segment.setTargetIncline(inclineTarget);
		segment.setCurrentDistanceKilometers(metersTarget);
		segment.setCurrentDistanceMiles(milesTarget);
		segment.setTargetSpeedKPH(kphTarget);
		segment.setTargetSpeedMPH(mphTarget);
		// The cast truncates, so a timeTarget of 180.9 is stored as 180 seconds.
		segment.setCurrentTime((int)timeTarget);
		segment.setTargetResistance(gearTarget);
		// Pace comes from speedTarget as given, in the active unit, not from the converted mph
		// value.
		segment.setPace(Values.paceFromSpeed(speedTarget));
		segment.setCurrentCalories(calories);
		segment.setTargetRpm(rpmTarget);
		// TODO check what to do with gears
		
		return segment;
	}
	
	/*
	 * Version of createSegment for User Defined workouts, where the target speed is always in MPH
	 */
	public static Segment createSegmentForUserDefined(Workout workout,
													  double targetSpeedMph, int resistance, double distance, double incline, double timeTarget,
													  double calories, int rpmTarget) {
		// Speed is always taken as mph and converted to kph, while distance still follows
		// Ifit.isMetric(), as in createSegment.
		double kphTarget = Values.convertMphtoKph(targetSpeedMph);
		double milesTarget;
		double metersTarget;
		
		if (Ifit.isMetric()) {
			metersTarget = distance;
			milesTarget = Values.kilometersToMiles(distance);
		} else {
			metersTarget = Values.milesToKilometers(distance);
			milesTarget = distance;
		}
		
		Segment segment = new Segment();
		segment.setTargetIncline(incline);
		segment.setCurrentDistanceKilometers(metersTarget);
		segment.setCurrentDistanceMiles(milesTarget);
		segment.setTargetSpeedKPH(kphTarget);
		segment.setTargetSpeedMPH(targetSpeedMph);
		segment.setCurrentTime((int)timeTarget);
		segment.setTargetResistance(resistance);
		segment.setPace(Values.paceFromSpeed(targetSpeedMph));
		segment.setCurrentCalories(calories);
		segment.setTargetRpm(rpmTarget);
		// TODO check what to do with gears
		
		return segment;
	}
	
	/**
	 * return a segment using the prev as an origin
	 * 
	 *  @param mph     The target speed for the next segment
	 *  @param gears   Target gear for next segment.
	 *  @param mi      Number of miles to add, or -1 to derive it from km
	 *  @param km      Number of kilometers to add, or -1 to derive it from mi
	 *  @param incline Target incline for the next segment
	 *  @param prev    The previous segment of the workout
	 *  @param cal     Calories to be burnt on this segment.
	 *                 If the value is -1 they are computed from the
	 *                 user's weight, the distance, incline and speed.
	 *  @returns        A new Segment object
	 */
	public static Segment createSegmentFromPrevious(Workout workout, double mph,
													int gears, double mi, double km, double incline, Segment prev, double cal) {
		// -1 is a sentinel: the missing unit is derived from the other, so km = 0.1 gives mi =
		// Values.metersToMiles(100). If both are -1, neither is derived and -1 is added to both
		// running totals; if neither is -1, both are used as given.
		if (mi == -1 && km != -1) {
			mi = Values.metersToMiles(km*1000);
		} else if (km == -1 && mi != -1) {
			km = Values.milesToMeters(mi)/1000;
		}
        Segment segment = new Segment();
		
		double distance;
		// Only the active unit's step sets the duration and the computed calories; the other unit
		// just updates its own running total.
		if (Ifit.isMetric()) {
            distance = km;
        } else {
            distance = mi;
        }

		double duration = Values.calculateDuration(distance, mph);

		double calories;
		// Exact comparison with the literal sentinel; any other value, 0 included, is added to the
		// total as given.
		if (cal == -1) {
            // Get the calories burned based on the inclination
            calories = Values.caloriesBurned(Ifit.model().getCurrentUser().weight,
                                                     distance,
                                                     incline,
                                                     mph);
        } else {
            calories = cal;
        }

		// Totals are cumulative and time is truncated after the addition, so a previous time of 60
		// plus a duration of 44.7 stores 104; the dropped fractions add up over many steps.
		segment.setCurrentTime((int)(prev.getCurrentTime() + duration));
		segment.setCurrentDistanceKilometers(prev.getCurrentDistanceKilometers() + km);
		segment.setCurrentDistanceMiles(prev.getCurrentDistanceMiles() + mi);
		segment.setCurrentCalories(prev.getCurrentCalories() + calories);
		segment.setTargetSpeed(mph);
		segment.setPace(Values.paceFromSpeed(mph));
		segment.setTargetIncline(incline);
		
		// Machines that report gear support get a target gear; all others get the same number as a
		// resistance level.
		if(Ifit.machine().getMachineFeatures().usesGears()) {
			segment.setTargetGear(gears);
		} else {
			segment.setTargetResistance(gears);
		}
		
		return segment;
	}
	
	/**
	 * Add a warm up of duration warmUp (in units of seconds) to a previously constructed workout.
	 * If the degenerate case of warmUp of 0 minutes is provided, the workout will not use warm-up.
	 *  
	 * @param workout  Workout to add warm up to.
	 * @param warmUp  warm-up time in seconds before the workout begins
	 * @return
	 */
	public static Workout prependWarmupOnWorkout(Workout workout, int warmUp) {
		// The warm-up is a starting segment at speed 1 and gear 1 plus one timed segment of warmUp
		// seconds; the same workout object is returned.
		if (warmUp > 0) {
			WarmUp warmupDef = new WarmUp();
			List<Segment> warmUpSegments = new ArrayList<Segment>();
            Segment currentWarmUpSegment = createSegment(workout, 1, 1,
					0.00, 0.00, 0.00, 0.00, 0);
			warmUpSegments.add(currentWarmUpSegment);
            // Having a previous segment makes the timed segment's time 0 + warmUp seconds.
            Segment nextWarmUpSegment = createTimedSegment(workout, 1, 1,
					0.00, warmUp, 0.00, currentWarmUpSegment);
			warmUpSegments.add(nextWarmUpSegment);
			warmupDef.setWarmUpSegments(warmUpSegments);
			workout.setWarmUp(warmupDef);
		} else {
			// No warm up when the warm up time is not greater than 0
			workout.setWarmUp(null);
		}

		return workout;
	}
	
	/**
	 * The first segment already carries a distance of 0.1 in the active unit, then 14 steps of 0.1
	 * mile follow, so in imperial mode the course totals 0.1 + 14 × 0.1 = 1.5 miles at speed 4 and
	 * incline 1.
	 */
	public static Workout createAirForceFitnessTest() {
        Workout workout = new Workout();
        double mph = 4.0;
        int gears = 1;
        Segment current;
        Segment next;
        double distance = 0.1;
        double incline = 1.0;

        workout.initNew("Air Force Fitness Test", "DISTANCE_GOAL", "CurrentDistance");
        
        // distanceTarget 0.1 is read by createSegment in the active unit, while the steps below
        // always give miles.
        current = createSegment(workout, mph, gears, distance, incline, 0.0, 0.0, 0);
		workout.segments.add(current);
		
		workout.setIsArmedForcesTest(true);
		// The name given to initNew is replaced here by the shared "Fitness Test" name.
		workout.name = "Fitness Test";
		
		// Add segments of 0.1 miles each
		for (int i = 0; i < 14; i++) {
			// mi = 0.1 with km = -1 makes kilometers derived; cal 0 adds no calories, so every
			// segment keeps a total of 0.
			next = createSegmentFromPrevious(workout, mph, gears, distance, -1, incline, current, 0);
            current = next;		
			workout.segments.add(next);
		}
		
		return workout;
	}
	
	/**
	 * Same layout as the Air Force test with 19 steps, so in imperial mode the course totals 0.1 +
	 * 19 × 0.1 = 2.0 miles.
	 */
	public static Workout createArmyFitnessTest() {
        Workout workout = new Workout();
        double mph = 4.0;
        int gears = 1;
        Segment current;
        Segment next;
        double distance = 0.1;
        double incline = 1.0;

		workout.initNew("Army Fitness Test", "DISTANCE_GOAL", "CurrentDistance");
		
		current = createSegment(workout, mph, gears, distance, incline, 0.0, 0.0, 0);
		workout.segments.add(current);
		
		workout.setIsArmedForcesTest(true);
		workout.name = "Fitness Test";
		
		// Add segments of 0.1 miles each
		for (int i = 0; i < 19; i++) {
			next = createSegmentFromPrevious(workout, mph, gears, distance, -1, incline, current, 0);
            current = next;
			workout.segments.add(next);
		}
		
		return workout;
	}
	
	/**
	 * Same layout with 29 steps, totalling 0.1 + 29 × 0.1 = 3.0 miles in imperial mode.
	 */
	public static Workout createMarineCorpsFitnessTest() {
        Workout workout = new Workout();
        double mph = 4.0;
        int gears = 1;
        Segment current;
        Segment next;
        double distance = 0.1;
        double incline = 1.0;

		workout.initNew("Marine Corps Fitness Test", "DISTANCE_GOAL", "CurrentDistance");
		
		current = createSegment(workout, mph, gears, distance, incline, 0.0, 0.0, 0);
		workout.segments.add(current);
		
		workout.setIsArmedForcesTest(true);
		workout.name = "Fitness Test";
		
		// Add segments of 0.1 miles each
		for (int i = 0; i < 29; i++) {
			next = createSegmentFromPrevious(workout, mph, gears, distance, -1, incline, current, 0);
            current = next;
			workout.segments.add(next);
		}
		
		return workout;
	}
	
	/**
	 * Same layout and step count as the Air Force test: 1.5 miles in imperial mode.
	 */
	public static Workout createNavyFitnessTest() {
        Workout workout = new Workout();
        double mph = 4.0;
        double distance = 0.1;
        double incline = 1.0;
        Segment current;
        Segment next;
        int gears = 1;

		workout.initNew("Navy Fitness Test", "DISTANCE_GOAL", "CurrentDistance");
		
		current = createSegment(workout, mph, gears, distance, incline, 0.0, 0.0, 0);
		workout.segments.add(current);
		
		workout.setIsArmedForcesTest(true);
		workout.name = "Fitness Test";

		// Add segments of 0.1 miles each
		for (int i = 0; i < 14; i++) {
			next = createSegmentFromPrevious(workout, mph, gears, distance, -1, incline, current, 0);
            current = next;
			workout.segments.add(next);
		}
		
		return workout;
	}
	
	/**
	 * Same layout and step count as the Air Force test: 1.5 miles in imperial mode.
	 */
	public static Workout createPhysicalEfficiencyBattery() {
        Workout workout = new Workout();
        double mph = 4.0;
        double distance = 0.1;
        double incline = 1.0;
        Segment current;
        Segment next;
        int gears = 1;

		workout.initNew("Physical Efficiency Battery Test", "DISTANCE_GOAL", "CurrentDistance");
		
		current = createSegment(workout, mph, gears, 
				distance, incline, 0.0, 0.0, 0);
		workout.segments.add(current);
		
		workout.setIsArmedForcesTest(true);
		workout.name = "Fitness Test";
		
		// Add segments of 0.1 miles each
		for (int i = 0; i < 14; i++) {
			next = createSegmentFromPrevious(workout, mph, gears, distance, -1, incline, current, 0);
            current = next;
			workout.segments.add(next);
		}
		
		return workout;
	}
	
	/**
	 * A fixed ladder of independent createSegment calls with time stamps 180, 240, …, 1140 s, 17
	 * segments in all; after the first stage, each new stage raises incline by 2 or speed by 0.5
	 * in turn, up to 8.0 at incline 16. A 3-minute cool-down at speed 2 follows.
	 */
	public static Workout createGerkinFitnessTest() {
        Workout workout = new Workout();
        Segment currentSegment;
        Segment nextSegment;
        double mph = 3.0;
        double incline = 0.0;
        double distance;
        int resistanceTarget = 0;

        workout.initNew("Modified Bruce Stress Test", "TIME_GOAL", "CurrentTime");
        distance = 0;
        
	currentSegment = createSegment(workout, mph, resistanceTarget, 
			distance, incline, 180, 0.0, 0);
	workout.segments.add(currentSegment);
	
	// Flags the workout as a heart-rate fitness test; the name given to initNew is then replaced.
	workout.setIsHeartRateFitnessTest(true);
	workout.name = "Fitness Test";
	
	mph = 4.5;
	incline = 0.0;
        nextSegment = createSegment(workout, mph, resistanceTarget, distance, incline, 240, 0.0, 0);
	workout.segments.add(nextSegment);
        
        // An assignment inside the argument list both updates the local and passes the new value,
        // so later calls that pass mph or incline plainly reuse the latest value.
        nextSegment = createSegment(workout, mph, resistanceTarget, distance, incline = 2.0, 300, 0.0, 0);
	workout.segments.add(nextSegment);
        
        nextSegment = createSegment(workout, mph = 5.0, resistanceTarget, distance, incline = 2.0, 360, 0.0, 0);
	workout.segments.add(nextSegment);

        nextSegment = createSegment(workout, mph, resistanceTarget, distance, incline = 4.0, 420, 0.0, 0);
	workout.segments.add(nextSegment);
        
        nextSegment = createSegment(workout, mph = 5.5, resistanceTarget, distance, incline = 4.0, 480, 0.0, 0);
	workout.segments.add(nextSegment);
        
        nextSegment = createSegment(workout, mph, resistanceTarget, distance, incline = 6.0, 540, 0.0, 0);
	workout.segments.add(nextSegment);
        
        nextSegment = createSegment(workout, mph = 6.0, resistanceTarget, 
        		distance, incline = 6.0, 600, 0.0, 0);
	workout.segments.add(nextSegment);

        nextSegment = createSegment(workout, mph, resistanceTarget, 
        		distance, incline = 8.0, 660, 0.0, 0);
	workout.segments.add(nextSegment);
        
        nextSegment = createSegment(workout, mph = 6.5, resistanceTarget, 
        		distance, incline = 8.0, 720, 0.0, 0);
	workout.segments.add(nextSegment);
        
        nextSegment = createSegment(workout, mph, resistanceTarget, 
        		distance, incline = 10.0, 780, 0.0, 0);
	workout.segments.add(nextSegment);
        
        nextSegment = createSegment(workout, mph = 7.0, resistanceTarget, 
        		distance, incline = 10.0, 840, 0.0, 0);
	workout.segments.add(nextSegment);

        nextSegment = createSegment(workout, mph, resistanceTarget, 
        		distance, incline = 12.0, 900, 0.0, 0);
	workout.segments.add(nextSegment);
        
        nextSegment = createSegment(workout, mph = 7.5, resistanceTarget, 
        		distance, incline = 12.0, 960, 0.0, 0);
	workout.segments.add(nextSegment);
        
        nextSegment = createSegment(workout, mph, resistanceTarget, 
        		distance, incline = 14.0, 1020, 0.0, 0);
	workout.segments.add(nextSegment);
        
        nextSegment = createSegment(workout, mph = 8.0, resistanceTarget, 
        		distance, incline = 14.0, 1080, 0.0, 0);
	workout.segments.add(nextSegment);

        nextSegment = createSegment(workout, mph, resistanceTarget, 
        		distance, incline = 16.0, 1140, 0.0, 0);
	workout.segments.add(nextSegment);

	//3 minutes cooldown
        CoolDown coolDown = new CoolDown();
        List<Segment> coolDownSegments = new ArrayList<Segment>();
        Segment currentCoolDownSegment;
        Segment nextCoolDownSegment;

		// Built inline like generateCoolDown, but at speed 2 with a fixed 180 seconds.
		currentCoolDownSegment = createSegment(workout, 2, 0, 0.0, 0.0, 0.0, 0.0, 0);
		coolDownSegments.add(currentCoolDownSegment);
		nextCoolDownSegment = createTimedSegment(workout,
				2, 0, 0.0, 180, 0.0, currentCoolDownSegment);
		coolDownSegments.add(nextCoolDownSegment);
		coolDown.setCoolDownSegments(coolDownSegments);
		workout.setCoolDown(coolDown);
	return workout;	
	}
	
	/**
	 * The same ladder as createGerkinFitnessTest, but it stops at the 1080 s stage (speed 8.0,
	 * incline 14), so it holds 16 segments; initNew gets the same name string, which is replaced
	 * below.
	 */
	public static Workout createWellnessFitnessInitiativeTest() {
		Workout workout = new Workout();
		Segment currentSegment;
        Segment nextSegment;
		double mph = 3.0;
		double incline = 0.0;
		double distance;
		int resistanceTarget = 0;

        workout.initNew("Modified Bruce Stress Test", "TIME_GOAL", "CurrentTime");
        distance = 0;
        
		currentSegment = createSegment(workout, mph, resistanceTarget, 
				distance, incline, 180, 0.0, 0);
		workout.segments.add(currentSegment);
		
		workout.setIsHeartRateFitnessTest(true);
		workout.name = "Fitness Test";
		
		mph = 4.5;
		incline = 0.0;
		nextSegment = createSegment(workout, mph, resistanceTarget, distance, incline, 240, 0.0, 0);
		workout.segments.add(nextSegment);
		nextSegment = createSegment(workout, mph, resistanceTarget, distance, incline = 2.0, 300, 0.0, 0);
		workout.segments.add(nextSegment);
		nextSegment = createSegment(workout, mph = 5.0, resistanceTarget, distance, incline = 2.0, 360, 0.0, 0);
		workout.segments.add(nextSegment);
		nextSegment = createSegment(workout, mph, resistanceTarget, distance, incline = 4.0, 420, 0.0, 0);
		workout.segments.add(nextSegment);
		nextSegment = createSegment(workout, mph = 5.5, resistanceTarget, distance, incline = 4.0, 480, 0.0, 0);
		workout.segments.add(nextSegment);
		nextSegment = createSegment(workout, mph, resistanceTarget, distance, incline = 6.0, 540, 0.0, 0);
		workout.segments.add(nextSegment);
		nextSegment = createSegment(workout, mph = 6.0, resistanceTarget,
        		distance, incline = 6.0, 600, 0.0, 0);
		workout.segments.add(nextSegment);
		nextSegment = createSegment(workout, mph, resistanceTarget, 
        		distance, incline = 8.0, 660, 0.0, 0);
		workout.segments.add(nextSegment);
		nextSegment = createSegment(workout, mph = 6.5, resistanceTarget, 
        		distance, incline = 8.0, 720, 0.0, 0);
		workout.segments.add(nextSegment);
		nextSegment = createSegment(workout, mph, resistanceTarget, 
        		distance, incline = 10.0, 780, 0.0, 0);
		workout.segments.add(nextSegment);
		nextSegment = createSegment(workout, mph = 7.0, resistanceTarget, 
        		distance, incline = 10.0, 840, 0.0, 0);
		workout.segments.add(nextSegment);
        nextSegment = createSegment(workout, mph, resistanceTarget, 
        		distance, incline = 12.0, 900, 0.0, 0);
		workout.segments.add(nextSegment);
        nextSegment = createSegment(workout, mph = 7.5, resistanceTarget, 
        		distance, incline = 12.0, 960, 0.0, 0);
		workout.segments.add(nextSegment);
        nextSegment = createSegment(workout, mph, resistanceTarget, 
        		distance, incline = 14.0, 1020, 0.0, 0);
		workout.segments.add(nextSegment);
        nextSegment = createSegment(workout, mph = 8.0, resistanceTarget, 
        		distance, incline = 14.0, 1080, 0.0, 0);
		workout.segments.add(nextSegment);
        
		//3 minutes cooldown
        CoolDown coolDown = new CoolDown();
        List<Segment> coolDownSegments = new ArrayList<Segment>();
        Segment currentCoolDownSegment;
        Segment nextCoolDownSegment;

		currentCoolDownSegment = createSegment(workout, 2, 0, 0.0, 0.0, 0.0, 0.0, 0);
		coolDownSegments.add(currentCoolDownSegment);
		nextCoolDownSegment = createTimedSegment(workout,
					2, 0, 0.0, 180, 0.0, currentCoolDownSegment);
		coolDownSegments.add(nextCoolDownSegment);
		coolDown.setCoolDownSegments(coolDownSegments);
		workout.setCoolDown(coolDown);
		return workout;	
	}
	
	/**
	 * Ten stages stamped every 180 s from 180 to 1800: three at speed 1.7 with incline 0, 5 and
	 * 10, then speed rising to 6.5 while incline climbs by 2 per stage from 12 to 24. A 3-minute
	 * cool-down at speed 2 follows.
	 */
	public static Workout createModifiedBruceStressTest() {
        Workout workout = new Workout();
        Segment currentSegment;
        Segment nextSegment;
        double mph  = 1.7;
        double incline = 0.0;
        double distance;
        int resistanceTarget = 0;

        workout.initNew("Modified Bruce Stress Test", "TIME_GOAL", "CurrentTime");
        distance = 0;
        
        currentSegment = createSegment(workout, mph, resistanceTarget, 
        		distance, incline, 180, 0.0, 0);
        workout.segments.add(currentSegment);
        
        workout.setIsHeartRateFitnessTest(true);
        workout.name = "Fitness Test";

        nextSegment = createSegment(workout, mph, resistanceTarget, distance, incline = 5.0, 360, 0.0, 0);
        workout.segments.add(nextSegment);
        
        // mph = 1.7 reassigns the value it already holds, so speed stays the same for the first
        // three stages.
        nextSegment = createSegment(workout, mph = 1.7, resistanceTarget, distance, incline = 10.0, 540, 0.0, 0);
        workout.segments.add(nextSegment);
        
        nextSegment = createSegment(workout, mph = 2.5, resistanceTarget, distance, incline = 12.0, 720, 0.0, 0);
        workout.segments.add(nextSegment);
        
        nextSegment = createSegment(workout, mph = 3.4, resistanceTarget, distance, incline = 14.0, 900, 0.0, 0);
        workout.segments.add(nextSegment);
        
        nextSegment = createSegment(workout, mph = 4.2, resistanceTarget, distance, incline = 16.0, 1080, 0.0, 0);
        workout.segments.add(nextSegment);
        
        nextSegment = createSegment(workout, mph = 5.0, resistanceTarget, distance, incline = 18.0, 1260, 0.0, 0);
        workout.segments.add(nextSegment);
        
        nextSegment = createSegment(workout, mph = 5.5, resistanceTarget, distance, incline = 20.0, 1440, 0.0, 0);
        workout.segments.add(nextSegment);
        
        nextSegment = createSegment(workout, mph = 6.0, resistanceTarget, distance, incline = 22.0, 1620, 0.0, 0);
        workout.segments.add(nextSegment);
        
        nextSegment = createSegment(workout, mph = 6.5, resistanceTarget, distance, incline = 24.0, 1800, 0.0, 0);
        workout.segments.add(nextSegment);
        
        //3 minutes cooldown
        CoolDown coolDown = new CoolDown();
        List<Segment> coolDownSegments = new ArrayList<Segment>();
        Segment currentCoolDownSegment;
        Segment nextCoolDownSegment;

		currentCoolDownSegment = createSegment(workout, 2, 0, 0.0, 0.0, 0.0, 0.0, 0);
		coolDownSegments.add(currentCoolDownSegment);
		nextCoolDownSegment = createTimedSegment(workout,
				2, 0, 0.0, 180, 0.0, currentCoolDownSegment);
		coolDownSegments.add(nextCoolDownSegment);
		coolDown.setCoolDownSegments(coolDownSegments);
		workout.setCoolDown(coolDown);
		return workout;
	}
}
