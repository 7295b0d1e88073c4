/*
 * Reads a workout JSON file line by line, parses it into a Workout, and attaches a video name and
 * offset. The result is posted as ON_LOAD_WORKOUT, or as ON_LOAD_WORKOUT_FAIL with the File as
 * obj. ManifestWorkoutsHandler chains these loads over a queue of manifest items: each success
 * message triggers the next load, and an empty queue ends the chain with ON_LOAD_ALL_WORKOUTS.
 * Loads triggered by that handler also compute estimated calories and time into the matching
 * manifest item, located through the handler's counter. run() is called directly, so each load
 * runs on the calling thread, while the chaining advances through the Handler's message queue.
 */
package com.solmelia.android.util;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.service.IdleService;
import com.solmelia.android.vo.MachineManifest;
import com.solmelia.android.vo.MachineManifestWorkoutItem;
import com.solmelia.android.vo.Segment;
import com.solmelia.android.vo.User;
import com.solmelia.android.vo.Workout;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Loads workout from wpl file. On load, sends ON_LOAD_WORKOUT to the handler.
 */
public class WplLoader implements Runnable {
	
	private static final String TAG = "WplLoader";
	
	public static final int ON_LOAD_WORKOUT = 7771;
	public static final int ON_LOAD_WORKOUT_FAIL = 7772;
	public static final int ON_LOAD_ALL_WORKOUTS = 7773;
	
	private final Handler handler;
	private final File file;
	
	private int videoOffset;
	private String videoItem;
	
	/**
	 * Takes the trimmed text before the first dot, for example " a.b.json " becomes "a".
	 */
	private static String extractName(String fileName) {
		return fileName.trim().split("\\.")[0];
	}
	
	public static void loadManifestWorkouts(List<MachineManifestWorkoutItem> manifestItems, Handler handler) {
		loadManifestWorkouts(manifestItems, handler, "jsonmanifest/");
	}
	
	/**
	 * Copies the items into a LinkedList so removals leave the caller's list intact, then starts
	 * the first load. The list must not be empty, because LinkedList.remove throws
	 * NoSuchElementException on an empty queue.
	 */
	public static void loadManifestWorkouts(List<MachineManifestWorkoutItem> manifestItems, Handler handler, String fileLocation) {
		LinkedList<MachineManifestWorkoutItem> itemsList = new LinkedList<MachineManifestWorkoutItem>(manifestItems);

		ManifestWorkoutsHandler mwh = new WplLoader.ManifestWorkoutsHandler(itemsList, handler);
		mwh.loadWorkout(fileLocation);
	}
	
	private final static class ManifestWorkoutsHandler extends Handler {
		
		/**
		 * Starts at 1 and grows once per successful load, so counter - 1 is the zero-based index
		 * of the item being loaded. For example, the first run reads index 0 and the next run
		 * reads index 1.
		 */
		public int counter = 1;
		private final LinkedList<MachineManifestWorkoutItem> items;
		private final Handler handler;
		private String fileLocation;
		private final List<Workout> workouts;
		
		public ManifestWorkoutsHandler(LinkedList<MachineManifestWorkoutItem> items, Handler handler) {
			this.fileLocation = "wpl/";
			this.items = items;
			this.handler = handler;
			this.workouts = new ArrayList<Workout>(items.size());
		}
		
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Stores the workout, bumps the counter, forwards the workout with the new counter as
			// arg1, and then either loads the next queued item or reports the full list.
			case WplLoader.ON_LOAD_WORKOUT:
				Workout workout = (Workout) msg.obj;
				workouts.add(workout);
				counter ++;
				handler.obtainMessage(WplLoader.ON_LOAD_WORKOUT, counter, -1, workout).sendToTarget();
				if (items.size() > 0) {
					loadWorkout(fileLocation);			
				} else {
					handler.obtainMessage(WplLoader.ON_LOAD_ALL_WORKOUTS, workouts).sendToTarget();
				}
				break;
			// A failure is forwarded, and no further load is started, so the chain stops at that
			// item.
			case WplLoader.ON_LOAD_WORKOUT_FAIL:
				handler.obtainMessage(WplLoader.ON_LOAD_WORKOUT_FAIL, msg.obj).sendToTarget();
				break;
			// This map message records the workout-name-to-file-name mapping, then loads the
			// referenced file with a nested WplLoader that reports back to this handler.
			case 10:
				HashMap<String, String> map = (HashMap<String, String>) msg.obj;
				String workoutName = map.get(JsonManifestParser.WORKOUT_NAME);
				String path = map.get(JsonManifestParser.MANIFEST_PATH);
				File file = new File(path);

				LogManager.i("JWD", "Workout Name: " + extractName(workoutName) + " WPL Name: " + extractName(file.getName()));

				MachineManifest.addToMap(extractName(workoutName), extractName(file.getName()));
				String videoItem = map.get(JsonManifestParser.ITEM_VIDEO);
				int videoOffset = Integer.parseInt(map.get(JsonManifestParser.ITEM_OFFSET));
				WplLoader wplLoader = new WplLoader(file, this, videoItem, videoOffset);
				wplLoader.run();
				
			default:
				break;
			}
			
		}
		
		public void loadWorkout() {
			loadWorkout("wpl/");
		}
		
		/**
		 * Builds basePath + location + item name + ".json". "customwpls/" files are parsed
		 * directly as workouts, while other locations go through JsonManifestParser, which reports
		 * back to this handler.
		 */
		public void loadWorkout(String fileLocation) {
			this.fileLocation = fileLocation;
			MachineManifestWorkoutItem item = items.remove();
			File file;
			file = new File(Ifit.model().getBasePath() + fileLocation + item.name + ".json");
			
			
			JsonManifestParser loader;
			if(fileLocation.equals("customwpls/")) {
				WplLoader wplLoader = new WplLoader(file, this, item.video, item.offset);
				wplLoader.run();
			} else {
				loader = new JsonManifestParser(this, file, false, true, item.video, item.offset);
				loader.run();
			}
		}
	}
	
	/**
	 * Unlike extractName, this does not trim, so surrounding whitespace is kept.
	 */
	private static String getWorkoutNameFromFileName(String fileName) {
		return fileName.split("\\.")[0];
	}
	
	public WplLoader(File file, Handler handler) {
		this.file = file;
		this.handler = handler;
	}
	
	/**
	 * A null videoName means there is no fallback video when the workout defines none.
	 */
	public WplLoader(File file, Handler handler, String videoName, int offset) {
		this.file = file;
		this.handler = handler;
		this.videoItem = videoName;
		this.videoOffset = offset;
	}
	
	@Override
	public void run() {
		
		// Extract workout data from file.
		StringBuilder workoutData = null;
		try {
			InputStream is = new FileInputStream(file);
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			workoutData = new StringBuilder();
			
			try {
				String line;
				// Lines are concatenated without separators, which the JSON parser tolerates.
				while((line = reader.readLine()) != null) {
					workoutData.append(line);
				}
			}
			catch (IOException e) {
				LogManager.w(TAG, "Exception reading workout file : " + file.getAbsolutePath() + ". " + e.getMessage());
				Message.obtain(handler, ON_LOAD_WORKOUT_FAIL, file).sendToTarget();
				return;
			}
			finally {
				reader.close();
				is.close();
			}
		}
		catch (Exception e) {
			LogManager.w(TAG, "Exception reading workout file : " + file.getAbsolutePath() + ". " + e.getMessage());
			Message.obtain(handler, ON_LOAD_WORKOUT_FAIL, file).sendToTarget();
		}
		
		
		String data = "";
		if(workoutData != null)
			data = workoutData.toString();
		
		// An empty file is deleted from disk before the failure is reported.
		if(data.isEmpty()) {
			LogManager.w(TAG, "Data from workout file is empty for : " + file.getAbsolutePath());
			file.delete();
			Message.obtain(handler, ON_LOAD_WORKOUT_FAIL, file).sendToTarget();
			return;
		}
		
		Workout workout = null;
		try {
			workout = Workout.parse(data);
		}
		catch (Exception ex) {
			LogManager.w(TAG, "Exception parsing workout from file: " + ex.getMessage());
			Message.obtain(handler, ON_LOAD_WORKOUT_FAIL, file).sendToTarget();
			return;
		}
		
		//if workout name is null or empty
		if(workout.name == null || workout.name.equals("")) {
			// Falls back to the file name without its extension.
			workout.name = getWorkoutNameFromFileName(file.getName());
		}
		
		// A video defined in the workout's views takes precedence with offset 0; otherwise the
		// video and offset passed to the constructor are used.
		if (workout.views != null && workout.views.video != null) {
			LogManager.i("JWD", "Video File: "
					+ workout.views.video.onlyFile.localPath);
			File vidFile = new File(
					workout.views.video.onlyFile.localPath);
			workout.videoName = vidFile.getName();
			workout.videoOffset = 0;
		} else if (videoItem != null) {
			workout.videoName = videoItem;
			workout.videoOffset = videoOffset;
		}
		
		try {
			//estimates are only added when loading through ManifestWorkoutsHandler
			if(handler instanceof ManifestWorkoutsHandler == false) {
				Message.obtain(handler, ON_LOAD_WORKOUT, workout).sendToTarget();
				return;
			}
			
			// Relies on the queue order matching getAllWorkoutItems order, because counter - 1
			// selects the item these estimates are written to.
			MachineManifestWorkoutItem item = (MachineManifestWorkoutItem) Ifit.model().getMachineManifest().getAllWorkoutItems().get(((ManifestWorkoutsHandler) handler).counter - 1);
			workout.videoRequired = item.videoRequired;
			
			// placeholder user for the estimates
			User user = new User();
			// Fixed placeholder values keep the estimates independent of the signed-in user.
			user.weight = 10;
			user.age = 10;
			
			double estimatedCalories = 0.0;
			int estimatedTime = 0;
			
			boolean metric = Ifit.isMetric();
			
			List<Segment> segments = workout.segments;
			for(int i=0; i<segments.size()-1; i++) {
				Segment currentSegment = segments.get(i+1);
				Segment previousSegment = segments.get(i);
	
				//WARNING estimated time is wrong unless last segment has end time
				if(previousSegment.getCurrentTime() > estimatedTime)
					estimatedTime = previousSegment.getCurrentTime();
				
				// Machines without rpm use distance, incline and speed; rpm machines branch into
				// elliptical, strider, steptical and bike formulas.
				if (!Ifit.machine().hasRpm()) {
					estimatedCalories += Values.caloriesBurned(user.weight, currentSegment.getCurrentDistance(metric) - previousSegment.getCurrentDistance(metric), previousSegment.getTargetIncline(), previousSegment.getTargetSpeed(metric));
				} else {
					if (Ifit.machine().isElliptical() && !Ifit.machine().getMachineFeatures().usesGears()) {
						int trq = Values.estimateTorque(previousSegment, previousSegment.getTargetRpm());
						estimatedCalories += Values.caloriesBurnedRPM(
								user, 
								trq, 
								previousSegment.getTargetRpm(),
								(int) (currentSegment.getCurrentTime() - previousSegment.getCurrentTime()));
						
					} else if(Ifit.machine().isStrider()) { // STRIDER
						int torque = Values.estimateTorque(previousSegment, previousSegment.getTargetRpm());
						estimatedCalories += Values.caloriesBurnedStrider(user.weight, torque, previousSegment.getTargetRpm(), previousSegment.getTargetSpeed(), previousSegment.getTargetResistance(), previousSegment.getTargetIncline(), currentSegment.getCurrentTime() - previousSegment.getCurrentTime());
						
					} else if(Ifit.machine().isSteptical()) { // STEPTICAL
						int watts = (int) Values.convertTargetWattsPerKgToTargetWatts(previousSegment.getTargetWattsPerKg(), user.weight);
						estimatedCalories += Values.caloriesBurnedSteptical(user.weight, watts, currentSegment.getCurrentTime() - previousSegment.getCurrentTime());
					} else { // BIKE
						// estimate watts from the target rpm divided by 5
						double watts = Values.calculateWatts(previousSegment.getTargetRpm() / 5, 0, user.weight);
						
						// Only spans where time advances add calories for bikes.
						if (currentSegment.getCurrentTime() > previousSegment.getCurrentTime()) {
							estimatedCalories += Values.caloriesBurnedBike(user.weight, (int)watts, currentSegment.getCurrentTime() - previousSegment.getCurrentTime());
						}
					}
				}
				
				// Once any segment except the last passes this speed threshold, the flag is set,
				// and it is never cleared here.
				if (previousSegment.getTargetSpeed(false) > 1.006623) {
					workout.setIsUserDefinedSpeed(true);
				}
			}
			
			item.estimatedCalories = estimatedCalories;
			item.estimatedTime = estimatedTime;
			
		} catch (NullPointerException ex) {
			Log.d(TAG, ex.getMessage());
			IdleService.restartApplication(true);
		}

		// Sent after the estimates are written, so the item already holds them when the handler
		// advances the counter.
		Message.obtain(handler, ON_LOAD_WORKOUT, workout).sendToTarget();
	}
	
}
