package com.solmelia.android.vo;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Toast;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.R;
import com.solmelia.android.service.CaloriesPlaybackService;
import com.solmelia.android.service.DistancePlaybackService;
import com.solmelia.android.service.HeartPerformancePlaybackService;
import com.solmelia.android.service.HeartWeightLossPlaybackService;
import com.solmelia.android.service.MachineController;
import com.solmelia.android.service.TimePlaybackService;
import com.solmelia.android.util.Values;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class Workout implements Parcelable {
	
	/**
	 * Values of type_key that the is...Goal and isMapBased checks compare against.
	 */
	public static final String MANUAL = "MANUAL";
	public static final String STANDARD = "STND";
	public static final String TIME_GOAL = "TIME_GOAL";
	public static final String DISTANCE_GOAL = "DISTANCE_GOAL";
	public static final String CALORIE_GOAL = "CALORIE_GOAL";
	public static final String PACE_GOAL = "PACE_GOAL";
	public static final String RPM_GOAL = "RPM_GOAL";
	public static final String CONSTANT_WATTS = "CONSTANT_WATTS";
	public static final String WATTS_GOAL = "WATTS_GOAL";

	public static final String RACE_SPEED = "RACE_SPEED";

	public static final String RACE_HILL = "RACE_HILL";

	public static final String HEART_WEIGHT_LOSS = "HEART_WL";

	public static final String HEART_PERFORMANCE = "HEART_P";

	public static final String RACE_TEMPO = "RACE_TEMPO";

	/**
	 * A map based workout.
	 */
	public static final String GOOGLE = "GOOG";

	public static final String NULL = "NULL";

	public static final String NONE = "NONE";
	
	
	/**
	 * Values of wait_for. They decide which playback service getPlaybackType returns.
	 */
	public static final String CURRENT_TIME = "CurrentTime";
	public static final String CURRENT_DISTANCE = "CurrentDistance";
	public static final String CURRENT_KILOMETERS = "CurrentKilometers";
	public static final String CURRENT_MILES = "CurrentMiles";
	public static final String CURRENT_CALORIES = "CurrentCalories";
	

	/// Keys for parsing object
	/// ------------------------------------------------------------------- ///
	private static final String WORKOUT_TITLE = "title";
	private static final String WORKOUT_USER_DEFINED = "user_defined";
	private static final String WORKOUT_TYPE_KEY = "type_key";
	private static final String WORKOUT_INTENSITY = "intensity";
	private static final String WORKOUT_TARGET_SPEED = "targetSpeed";
	private static final String WORKOUT_WAIT_FOR = "wait_for";
	private static final String WORKOUT_STATS = "stats";
	private static final String WORKOUT_START_SOUND = "start_sound";
	private static final String WORKOUT_SOUND = "sound";
	private static final String WORKOUT_SEGMENTS = "segments";
	private static final String WORKOUT_SUB_TITLE = "sub_title";
	private static final String WORKOUT_NAME = "name";
	private static final String WORKOUT_MACHINE = "machine";
	private static final String WORKOUT_PROFILE_ID = "profile_id";
	private static final String WORKOUT_DESCRIPTION = "description";
	private static final String WORKOUT_VIEWS = "views";
	private static final String WORKOUT_VIDEO = "video";
	private static final String WORKOUT_URL = "url";
	private static final String WORKOUT_OFFSET = "offset";

	private static final String WORKOUT_VERSION = "version";
	/// ------------------------------------------------------------------- ///

	public String title = "";
	/**
	 * Stays -1.0 unless the JSON has targetSpeed. version likewise stays -1 without a version key.
	 */
	public double targetSpeed = -1.0;
	public String type_key = "";
	public String wait_for = "";
	public String description = "";
	public String subtitle = "";
	public String name = "";
	public String MaxHeartRate = "";
	public String MinHeartRate = "";
	public String videoName = "";
	private WarmUp warmUp = null;
	private CoolDown coolDown = null;

	//Summary of the actual workout while it's being performed
	public WorkoutSummary actualSummary = new WorkoutSummary();

	//Initial stat summary
	public StatSummary stats;
	public Sound startSound;
	public Sound sound;
	public List<Segment> segments = new ArrayList<Segment>();
	public Machine machine;
	private boolean isConstantWatts;
	private int goalWatts;
	private int origGoalWatts;
	private boolean isHeartRateFitnessTest;
	private boolean isArmedForcesTest;
	private int armedForcesFitnessTestAge;
	private boolean userDefinedSpeed;	
	public boolean isLoseWeightProgram = false;
	public boolean isCompetition = false;
	public boolean isMockCompetition = false;
	public boolean startPaused = false;
	public int videoOffset = 0;
	public int competitionRank = 0;
	public double intensity = 0;
	public long profile_id = 0;
	public double version = -1;
	
	public String workoutId = "";
	
	public String challengeId = "";


	/**
	 * The views of the workout.
	 */
	public WorkoutViews views;

	public boolean videoRequired;
	
	public boolean builtInWorkout;

	public Workout() {
		//NOTE: This constructor is used to create an object and not set members
	}

	/**
	 * Writes the object to a parcel; it is unwrapped again in the Workout(Parcel in) constructor
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		//NOTE: Basic types (string, int, etc)
		dest.writeString(title);
		// Every value is written in a fixed order that Workout(Parcel) reads back one for one.
		// Inserting, removing or reordering a write without the matching read shifts every later
		// field.
		dest.writeDouble(targetSpeed);
		dest.writeString(type_key);
		dest.writeString(wait_for);
		dest.writeString(description);
		dest.writeString(subtitle);
		dest.writeString(name);
		dest.writeString(MaxHeartRate);
		dest.writeString(MinHeartRate);
		dest.writeString(videoName);


		//NOTE:  Complex types that can use parcelable directly
		dest.writeParcelable(startSound, 0);
		dest.writeParcelable(sound, 0);
		dest.writeParcelable(stats, 0);
		dest.writeParcelable(machine, 0);
		dest.writeParcelable(warmUp, 0);
		dest.writeParcelable(coolDown, 0);
		dest.writeParcelable(actualSummary, 0);
		dest.writeParcelable(views, 0);

		// The nine flags travel as one boolean array, so the index of each flag is part of the
		// parcel format. The reading constructor uses the same indexes, and both arrays must stay
		// the same length: readBooleanArray rejects an array whose length differs from the one
		// written. To add a flag, grow both arrays and append it at the end.
		boolean[] boolArray = new boolean[9];
		boolArray[0] = isCompetition;
		boolArray[1] = isMockCompetition;
		boolArray[2] = startPaused;
		boolArray[3] = isConstantWatts;
		boolArray[4] = videoRequired;
		boolArray[5] = builtInWorkout;
		boolArray[6] = userDefinedSpeed;
		boolArray[7] = isHeartRateFitnessTest;
		boolArray[8] = isArmedForcesTest;
		dest.writeBooleanArray(boolArray);

		dest.writeInt(videoOffset);
		dest.writeInt(competitionRank);
		dest.writeDouble(intensity);
		dest.writeLong(profile_id);
		dest.writeDouble(version);
		dest.writeInt(armedForcesFitnessTestAge);		

		// Write the segments array
		Segment[] segmentArray = new Segment[segments.size()];
		for(int i=0; i<segments.size(); i++){
			segmentArray[i] = segments.get(i);
		}
		dest.writeParcelableArray(segmentArray, 0);
		// goalWatts, origGoalWatts, workoutId and challengeId come after the segments and must be
		// read after them too.
		dest.writeInt(goalWatts);
		dest.writeInt(origGoalWatts);
		
		dest.writeString(workoutId);
		
		dest.writeString(challengeId);
	}

	/**
	 * This constructor is used to hydrate a workout object from the parcelable version of the workout object
	 * @param in the Parcel source
	 */
	public Workout(Parcel in){
		title = in.readString();
		targetSpeed = in.readDouble();
		type_key = in.readString();
		wait_for = in.readString();
		description = in.readString();
		subtitle = in.readString();
		name = in.readString();
		MaxHeartRate = in.readString();
		MinHeartRate = in.readString();
		videoName = in.readString();

		// A null field is written as a null marker by writeParcelable, so it reads back as null
		// here. The same holds for actualSummary, even though the no-arg constructor always
		// creates one.
		startSound = in.readParcelable(Sound.class.getClassLoader());
		sound = in.readParcelable(Sound.class.getClassLoader());
		stats = in.readParcelable(StatSummary.class.getClassLoader());
		machine = in.readParcelable(Machine.class.getClassLoader());
		warmUp = in.readParcelable(WarmUp.class.getClassLoader());
		coolDown = in.readParcelable(CoolDown.class.getClassLoader());
		actualSummary = in.readParcelable(WorkoutSummary.class.getClassLoader());
		views = in.readParcelable(WorkoutViews.class.getClassLoader());


		// Must have the same length as the array written in writeToParcel.
		boolean[] boolArray = new boolean[9];
		in.readBooleanArray(boolArray);
		isCompetition = boolArray[0];
		isMockCompetition = boolArray[1];
		startPaused = boolArray[2];
		isConstantWatts = boolArray[3];
		videoRequired = boolArray[4];
		builtInWorkout = boolArray[5];
		userDefinedSpeed = boolArray[6];
		this.isHeartRateFitnessTest = boolArray[7];
		this.isArmedForcesTest = boolArray[8];

		videoOffset = in.readInt();
		competitionRank = in.readInt();
		intensity = in.readDouble();
		profile_id = in.readLong();
		version = in.readDouble();
		this.armedForcesFitnessTestAge = in.readInt();

		// Read the segments array
		Parcelable[] segmentsArray = in.readParcelableArray(Segment.class.getClassLoader());
		segments = new ArrayList<Segment>();
		for(int i=0; i<segmentsArray.length; i++){
			segments.add((Segment) segmentsArray[i]);
		}
		
		this.goalWatts = in.readInt();
		this.origGoalWatts = in.readInt();
		this.workoutId = in.readString();
		this.challengeId = in.readString();
	}

	public void setBuiltInWorkout(boolean builtInWorkout){
		this.builtInWorkout = builtInWorkout;
	}

	/**
	 * NOTE:  This is used to create objects out of the parcelable objects.
	 * It uses the parcelable constructor above.
	 */
	public static final Parcelable.Creator<Workout> CREATOR
	= new Parcelable.Creator<Workout>() {
		public Workout createFromParcel(Parcel in) {
			return new Workout(in);
		}

		public Workout[] newArray(int size) {
			return new Workout[size];
		}
	};


	
	/**
	 * Set this version of the workout to a constant watts workout for the supplied watts value
	 * @param goalWatts
	 */
	public void setConstantWatts(boolean constantWatts, int goalWatts){			
		// The watts goal and the flag are set together. getGoalWatts returns the last value given
		// here, whatever the flag.
		this.goalWatts = goalWatts;
		isConstantWatts = constantWatts;
	}
	
	/**
	 * Kept apart from goalWatts so the first goal can still be read after setConstantWatts changes
	 * it. Both values go through the parcel.
	 */
	public void setOrigGoalWatts(int goalWatts){
		this.origGoalWatts = goalWatts;
	}
	
	public int getOrigGoalWatts(){
		return this.origGoalWatts;
	}

	/**
	 * is this version of the workout a constant watts workout
	 * @return
	 */
	public boolean getIsConstantWatts(){
		return isConstantWatts;
	}

	/**
	 * return the goal watts set if this is a watts constant workout
	 * @return goal watts
	 */
	public int getGoalWatts(){
		return goalWatts;
	}

	public WarmUp getWarmUp(){
		return this.warmUp;
	}

	public void setWarmUp(final WarmUp warmUp){
		this.warmUp = warmUp;
	}

	public CoolDown getCoolDown(){
		return this.coolDown;
	}

	public void setCoolDown(final CoolDown coolDown){
		this.coolDown = coolDown;
	}

	/**
	 * does this workout require a map to run
	 * @return true if map required; else false
	 */
	public boolean isMapBased(){
		// type_key must not be null for this and the other is...Goal checks. It starts as "" and
		// is set from JSON or setTypeKey.
		if(type_key.equals(GOOGLE)){
			return true;
		}
		return false;
	}

	/**
	 * Returns true if we have a Video on Demand Workout file.
	 * @return true/false
	 */
	public boolean isVideo() {
		// A null or empty videoName means no video.
		return videoName != null ? !videoName.equals("") : false;	
	}

	/**
	 * is this a standard workout
	 * @return true if the type key is STANDARD; else false
	 */
	public boolean isWeightLoss(){
		if(type_key.equals(STANDARD)){
			return true;
		}
		return false;
	}

	/**
	 * Returns true if this workout is a time based workout goal type.
	 * @return true/false
	 */
	public boolean isTimeGoal(){
		return type_key.equals(TIME_GOAL);
	}

	/**
	 * Returns true if this workout is a distance based workout goal type.
	 * @return true/false
	 */
	public boolean isDistanceGoal(){
		return type_key.equals(DISTANCE_GOAL);
	}

	/**
	 * Returns true if this workout is a calorie based workout goal type.
	 * @return
	 */
	public boolean isCalorieGoal(){
		return type_key.equals(CALORIE_GOAL);
	}

	/**
	 * Returns true if this workout is a Pace specific workout.
	 * @return
	 */
	public boolean isPaceGoal(){
		return type_key.equals(PACE_GOAL);
	}

	/**
	 * Returns true if this workout is a RPM specific workout.
	 * @return
	 */
	public boolean isRpmGoal() {
		return type_key.equals(RPM_GOAL);
	}

	/**
	 * Returns true if this workout type uses a type of time-left for displaying to the user.
	 * @return
	 */
	public boolean displayTimeLeft(){
		// True for every goal type whose end point is known ahead, and for map-based and
		// constant-watts workouts.
		return isTimeGoal() || isPaceGoal() || 
		isDistanceGoal() || isCalorieGoal() || 
		isMapBased() || getIsConstantWatts();
	}

	/**
	 * Sets the type_key.
	 * @param type_key
	 */
	public void setTypeKey(String type_key){
		this.type_key = type_key;
	}

	/**
	 * Get the type_key for this workout.
	 * @return
	 */
	public String getTypeKey(){
		return this.type_key;
	}
	
	/**
	 * does this workout allow user-defined speed
	 * @return true if allowed
	 */
	public boolean getIsUserDefinedSpeed(){
		return this.userDefinedSpeed;
	}
	
	/**
	 * set whether this workout allows user-defined speed
	 * @param allowed
	 */
	public void setIsUserDefinedSpeed(boolean allowed){
		this.userDefinedSpeed = allowed;
	}
	
	/**
	 * set whether this workout is a heart rate fitness test
	 * @param isHeartRateFitnessTest
	 */
	public void setIsHeartRateFitnessTest(boolean isHeartRateFitnessTest){
		this.isHeartRateFitnessTest = isHeartRateFitnessTest;
	}
	
	/**
	 * is this workout a heart rate fitness test
	 * @return true if it is/false if not
	 */
	public boolean getIsHeartRateFitnessTest(){
		return this.isHeartRateFitnessTest;
	}
	
	/**
	 * set whether this workout is an armed forces fitness test
	 * @param isArmedForcesTest
	 */
	public void setIsArmedForcesTest(boolean isArmedForcesTest){
		this.isArmedForcesTest = isArmedForcesTest;
	}
	
	/**
	 * is this workout an armed forces fitness test
	 * @return true if it is / false if not
	 */
	public boolean getIsArmedForcesTest(){
		return this.isArmedForcesTest;
	}
	
	/**
	 * is this workout a fitness test
	 * @return true if is or false if not
	 */
	public boolean isFitnessTest(){
		// True when either test flag is set.
		return this.isArmedForcesTest || this.isHeartRateFitnessTest;
	}
	
	/**
	 * get fitness age test
	 * @return fitness age from fitness test
	 */
	public int getArmedForcesFitnessTestAge(){
		return this.armedForcesFitnessTestAge;
	}

	/**
	 * Sets the properties for a manual, or user defined workout.
	 * @param title
	 * @param type_key
	 * @param wait_for
	 */
	public void initNew(String title, String type_key, String wait_for) {
		// The subtitle holds the creation time in milliseconds as text. segments is replaced with
		// a new empty list, so earlier segments are not kept.
		this.subtitle = Long.toString(Ifit.dateNow().getTime());
		this.title = title;
		this.type_key = type_key;
		this.wait_for = wait_for;
		this.name = MANUAL;
		this.segments = new ArrayList<Segment>();
	}

	/**
	 * Returns the current speed for the specified machine we're interacting with.
	 * @param mc
	 * @return
	 */
	public double getCurrentSpeed(MachineController mc) {
		if(Ifit.isMetric())
			return Ifit.machine().getKph();
		return Ifit.machine().getMph();
	}

	/**
	 * Returns the map points for this workout (only for Google Map type workouts). Basically a
	 * JSON path that represents a course.
	 * @return
	 */
	public String getMapPoints() {
		if (!isMapBased())
			return "[]";
		String points = "[";
		for (Segment seg : segments) {
			points = points + seg.getJsonPointObject() + ",";
		}
		// Each point is followed by a comma and the last one is cut off, e.g. "[a,b," becomes
		// "[a,b]". At least one segment is expected: with none, lastIndexOf returns -1 and
		// substring(0, -1) throws.
		return points.substring(0, points.lastIndexOf(",")) + "]";
	}

	/**
	 * Returns the total distance.
	 * @return
	 */
	public double getTotalDistance(){
		// Segment distances are cumulative, so the last segment holds the total. An empty segment
		// list throws here, as it does in getTotalMiles and getTotalCalories.
		return segments.get(segments.size() - 1).getCurrentDistance();
	}

	/**
	 * Returns the total miles of the workout.
	 * @return
	 */
	public double getTotalMiles(){
		return segments.get(segments.size() - 1).getCurrentDistanceMiles();
	}

	/**
	 * Returns the time in seconds of the workout.
	 * @return
	 */
	public double getTotalTimeSeconds(){
		// The last segment's cumulative time is the workout length. With no segments the result is
		// 0.
		int seconds = 0;
		try{
			int size = segments.size();
			if(size < 1){
				return 0;
			}
			seconds = segments.get(size-1).getCurrentTime();
		}catch(ArrayIndexOutOfBoundsException ae){
			ae.printStackTrace();
		}
		return seconds;
	}

	/**
	 * Returns the total calories burned for this workout.
	 * @return
	 */
	public double getTotalCalories(){
		return segments.get(segments.size() - 1).getCurrentCalories();
	}

	/**
	 * Returns the total calories burned for this workout calculated from each segment's time, incline and speed.
	 * @return
	 */
	public double getTotalCaloriesCalculated(final User user) {
		// Segment times are cumulative, so each segment lasts its time minus the previous one. For
		// example, times 60 and 180 give durations of 60 s and 120 s, each priced at that
		// segment's target incline and speed.
		double calories = 0;
		int prevSec = 0;
		int currentseconds = 0;
		for (int i = 0; i < segments.size(); i++) {
			currentseconds = segments.get(i).getCurrentTime();
			int time = currentseconds - prevSec;
			calories += Values.caloriesBurnedTime(user.weight, time,
					segments.get(i).getTargetIncline(), segments.get(i)
					.getTargetSpeed());
			prevSec = currentseconds;
		}
		return calories;
	}

	/**
	 * Returns the pace of the first segment of this workout.
	 * @return
	 */
	public double getTotalPace(){
		return segments.get(0).getPace();
	}

	/**
	 * Returns the version number of the workout.
	 * @return
	 */
	public double getVersionNumber(){
		return version;
	}

	/**
	 * Parses the workout in JSON to a Workout object.
	 * @param jsonWorkout
	 * @return Workout
	 */
	public static Workout parse(String jsonWorkout) {
		Workout nWorkout = new Workout();
		JsonFactory f = new JsonFactory();

		try {
			JsonParser jp = f.createJsonParser(jsonWorkout);

			// The first token is expected to be the root START_OBJECT. Each pass of the loop then
			// reads a field name and steps to its value.
			jp.nextToken(); // skip JsonToken.START_OBJECT
			while (jp.nextToken() != JsonToken.END_OBJECT) {
				String fieldName = jp.getCurrentName();
				// move from field name to field value
				jp.nextToken();
				if (fieldName.equals(WORKOUT_TITLE)) {
					nWorkout.title = jp.getText();
				} else if (fieldName.equals(WORKOUT_USER_DEFINED)) {
					// Compared as text, so both a JSON true and the string "true" give true. Any
					// other value gives false.
					nWorkout.userDefinedSpeed = jp.getText().equals("true");
				} else if (fieldName.equals(WORKOUT_TYPE_KEY)) {
					nWorkout.type_key = jp.getText();
				} else if (fieldName.equals(WORKOUT_INTENSITY)) {
					nWorkout.intensity = Double.valueOf(jp.getDoubleValue());
				} else if (fieldName.equals(WORKOUT_TARGET_SPEED)) {
					nWorkout.targetSpeed = Double.valueOf(jp.getDoubleValue());
				} else if (fieldName.equals(WORKOUT_WAIT_FOR)) {
					nWorkout.wait_for = jp.getText();
				} else if (fieldName.equals(WORKOUT_STATS)) {
					nWorkout.stats = StatSummary.parse(jp);
				} else if(fieldName.equals(WORKOUT_START_SOUND)) {
					nWorkout.startSound = Sound.parse(jp);
				} else if(fieldName.equals(WORKOUT_SOUND)) {
					nWorkout.sound = Sound.parse(jp);
				} else if(fieldName.equals(WORKOUT_SEGMENTS)) {
					// Starting from START_ARRAY, each nextToken lands on one element, which is
					// handed to Segment.parse. The loop stops at the array's closing token. Each
					// segment is given this workout while it is being built.
					while (jp.nextToken() != JsonToken.END_ARRAY) {
						nWorkout.segments.add(Segment.parse(jp, nWorkout));
					}
				} else if(fieldName.equals(WORKOUT_SUB_TITLE)) {
					nWorkout.subtitle = jp.getText();
				} else if(fieldName.equals(WORKOUT_NAME)) {
					nWorkout.name = jp.getText();
				} else if(fieldName.equals(WORKOUT_MACHINE)) {
					nWorkout.machine = Machine.parse(jp);
				} else if(fieldName.equals(WORKOUT_PROFILE_ID)) {
					nWorkout.profile_id = Long.valueOf(jp.getLongValue());
				} else if(fieldName.equals(WORKOUT_VERSION)) {
					nWorkout.version = Double.valueOf(jp.getDoubleValue());
				} else if(fieldName.equals(WORKOUT_DESCRIPTION)) {
					nWorkout.description = jp.getText();
				} else if(fieldName.equals(WORKOUT_VIEWS)) {
					nWorkout.views = WorkoutViews.parse(jp);
				} else if(fieldName.equals(WORKOUT_VIDEO)) {
					// Only url and offset are taken from the nested video object. Other keys
					// inside it are passed over.
					while (jp.nextToken() != JsonToken.END_OBJECT) {
						String vFieldName = jp.getCurrentName();
						jp.nextToken(); // move to value, or START_OBJECT/START_ARRAY
						if(vFieldName.equals(WORKOUT_URL)) {
							nWorkout.videoName = jp.getText();
						} else if(vFieldName.equals(WORKOUT_OFFSET)) {
							nWorkout.videoOffset = jp.getIntValue();
						}
					}
				}
			}
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch(Exception e) {
			e.printStackTrace();
		}

		return nWorkout;
	}

	/**
	 * Save the workout to a file for later use.
	 * @param w
	 */
	public static void saveFile(Workout w){
		// The file name comes from the custom workout title with spaces removed and upper-cased.
		// For example, "My Run" becomes WUDMYRUN.json under customwpls/. name is set to the same
		// value, so the stored name matches the file.
		String cwTitle = Ifit.model().getCustomWorkoutTitle().replace(" ", "").toUpperCase();
		LogManager.d("USDD", "==" + cwTitle + "==");
		w.name = "WUD" + cwTitle;
		File file = new File(Ifit.model().getBasePath() + "customwpls/" + "WUD" + cwTitle + ".json");

		// An existing file is removed first, so its whole content is replaced.
		if(file.exists()){
			file.delete();		
		}			

		try
		{
			if(file.getParentFile() != null){
				file.getParentFile().mkdirs();
			}

			// Writing goes ahead when the file was just created or already exists as a regular
			// file.
			if(file.createNewFile() || file.isFile())
			{                                               
				String data = w.toJsonString();	

				FileOutputStream fout = new FileOutputStream(file);
				fout.write(data.getBytes());
				fout.close();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// The toast is posted through Ifit.runOnUi because this method may be running off the
			// main thread.
			Ifit.runOnUi(new Runnable() {

				@Override
				public void run() {
					Toast.makeText(Ifit.getAppContext(), Ifit.getAppContext().getString(R.string.problem_saving_user_settings), Toast.LENGTH_LONG).show();	
				}
			});					
		}
	}

	/**
	 * Converts the Workout object to a JSON representation.
	 * @return
	 */
	@SuppressWarnings("unchecked")
	protected String toJsonString() {		
		// Fields are written under the same keys parse reads. The whole object is then wrapped as
		// {"workout": {...}}.
		JSONObject jWkout = new JSONObject();
		jWkout.put(WORKOUT_TITLE, this.title);
		jWkout.put(WORKOUT_TYPE_KEY, this.type_key);
		jWkout.put(WORKOUT_INTENSITY, Double.valueOf(this.intensity));
		jWkout.put(WORKOUT_WAIT_FOR, this.wait_for);
		jWkout.put(WORKOUT_USER_DEFINED, this.userDefinedSpeed);
		if(this.stats != null) {
			jWkout.put(WORKOUT_STATS, this.stats.toJsonObject());
		}
		if(this.startSound != null) {
			jWkout.put(WORKOUT_START_SOUND, this.startSound.toJsonObject());
		}
		if(this.sound != null) {
			jWkout.put(WORKOUT_SOUND, this.sound.toJsonObject());
		}
		JSONArray ss = new JSONArray();
		for(int i = 0; i < segments.size(); i++) {
			ss.add(segments.get(i).toJsonObject());
		}
		jWkout.put(WORKOUT_SEGMENTS, ss);
		jWkout.put(WORKOUT_SUB_TITLE, this.subtitle);
		jWkout.put(WORKOUT_NAME, this.name);
		if(machine != null) {
			jWkout.put(WORKOUT_MACHINE, this.machine.toJsonObject());
		}
		jWkout.put(WORKOUT_PROFILE_ID, Long.valueOf(this.profile_id));
		jWkout.put(WORKOUT_DESCRIPTION, this.description);
		if(views != null) {
			jWkout.put(WORKOUT_VIEWS, this.views.toJsonObject());
		}
		// The video entry is written as an empty object, so videoName and videoOffset are not
		// stored. targetSpeed and version are also left out.
		jWkout.put(WORKOUT_VIDEO, new JSONObject());

		JSONObject wobj = new JSONObject();
		wobj.put("workout", jWkout);

		return wobj.toJSONString();

	}

	/**
	 * Returns the appropriate playback service type for this workout.
	 * @return
	 */
	public Class getPlaybackType() {

		// wait_for picks the service family. The heart-rate services are chosen only when wait_for
		// is CurrentTime. null is returned when wait_for matches none of the known values.
		Class playbackService = null;

		// wait_for and type_key must not be null here.
		if (this.wait_for.equals(CURRENT_TIME)) {
			if (this.type_key.equals(HEART_WEIGHT_LOSS)) {
				playbackService = HeartWeightLossPlaybackService.class;
			} else if (this.type_key.equals(HEART_PERFORMANCE)) {
				playbackService = HeartPerformancePlaybackService.class;
			} else {
				playbackService = TimePlaybackService.class;
			}
		} else if (this.wait_for.equals(CURRENT_DISTANCE)
				|| this.wait_for.equals(CURRENT_KILOMETERS)
				|| this.wait_for.equals(CURRENT_MILES)) {
			playbackService = DistancePlaybackService.class;
		} else if(this.wait_for.equals(CURRENT_CALORIES)) {
			playbackService = CaloriesPlaybackService.class;
		}

		return playbackService;
	}

	/**
	 * Gets the Maximum incline of the workout.
	 * @return
	 */
	public double getMaxIncline(){
		// Double.MIN_VALUE is the smallest positive double, not the most negative. With no
		// segments, or with every incline at zero or below, this tiny positive value is returned.
		double maxIncline = Double.MIN_VALUE;
		for(Segment s : segments){
			double incline = s.getTargetIncline();
			if(incline > maxIncline){
				maxIncline = incline;
			}
		}
		return maxIncline;
	}

	/**
	 * Returns true if any of the segment have a target RPM set.
	 * Else false.
	 * @return true if we have at least one segment with target RPM.
	 */
	public boolean hasAtLeastOneTargetRpm() {

		for(Segment s : segments ){
			int targetRpm = s.getTargetRpm();

			// Only a positive target counts. Zero or below is treated as no target.
			if(targetRpm > 0 ){
				return true;
			}
		}

		return false;
	}


	/**
	 * Returns true if any of the segments in the workout have a Target Watts/Kg value.
	 * Else false.
	 * @return true if we have at least one segment with target Watts/Kg
	 */
	public boolean hasAtleastOneTargetWattsPerKg() {
		for(Segment s : segments ){
			double wattsPerKg = s.getTargetWattsPerKg();

			// Only a positive Watts/Kg value counts. Zero or below is treated as no target.
			if(wattsPerKg > 0 ){
				return true;
			}
		}

		return false;
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
