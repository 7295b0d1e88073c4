/*
 * Downloads street-view images for the points along a workout's route on a background task, saves
 * each one as a JPEG in a cache folder on external storage, and records it in a street-view
 * content provider so that later runs can skip it. The public download methods first purge stale
 * rows from a download-lock provider. They then start the task only when no lock row exists for
 * the workout name and the model reports a connection. The task inserts its own lock row when it
 * is constructed and deletes it when it stops. The static stop flag is shared by every instance
 * and ends the task's loop. When the machine has already passed a point being fetched, the task
 * sets that flag and a jump-ahead target, so the model can restart downloading further along the
 * route. The task's final Boolean is passed to the model as whether all images were downloaded.
 */
package com.solmelia.android.streetview;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.activity.BuiltinDetail;
import com.solmelia.android.activity.Console;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.provider.DownloadLockContentProvider;
import com.solmelia.android.provider.StreetViewContentProvider;
import com.solmelia.android.service.AccountServiceWorker;
import com.solmelia.android.service.responseobject.streetview.Point;
import com.solmelia.android.service.responseobject.streetview.StreetViewPoints;
import com.solmelia.android.util.Metrics;
import com.solmelia.android.util.converters.WplNameToWorkoutIdConverter;
import com.solmelia.android.vo.Workout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;

import retrofit.client.Response;

public class WorkoutStreetViewDownloadManager {
	private Context context;
	private WorkoutStreetViewDownloadCallback callback;
	/**
	 * Target distance in miles for restarting downloads, set when the machine overtakes the point
	 * being fetched and read by the task when it stops.
	 */
	private double distanceToJumpTo;
	/**
	 * Static, so it is shared across tasks; the loop reads it on its next stop check, asks the
	 * model to jump ahead once, then clears it.
	 */
	private static boolean isWaitingToJumpAhead;

	
	/**
	 * Route response fetched by the task; its complete flag is part of the task's result.
	 */
	private StreetViewPoints streetViewPoints;
	/**
	 * Total distance of the last workout passed to a download method, used as the upper bound for
	 * the jump-ahead target.
	 */
	private double workoutMaxDistance;
	/**
	 * Static, so setting it ends the loop of any running task at its next iteration.
	 */
	private static boolean shouldStopDownloading;


	public static final int ERROR_DOWNLOADING_CODE = -1;

	/**
	 * Lock rows whose last_access is older than this, in the units of
	 * Ifit.model().getCurrentTime(), are deleted before each lock check.
	 */
	private static final int DOWNLOAD_LOCK_STALE_TIME = 60000;
	private static final String TAG = "WorkoutStreetViewDownloadManager";

	/**
	 * Creating any manager clears the shared stop flag, which re-enables downloading for every
	 * task; the callback is set only when the context implements the interface.
	 */
	public WorkoutStreetViewDownloadManager(Context context, String tag_name){
		this.context = context;
		Log.d("WSVDM",tag_name);
		setShouldStopDownloading(false);
		if (context instanceof WorkoutStreetViewDownloadCallback) {
			callback = (WorkoutStreetViewDownloadCallback)context;
		}
	}


	/**
	 * Starts from the first route point; errors while loading or initializing the task class are
	 * logged and the download is skipped.
	 */
	public void downloadStreetViewsForWorkout(Workout workout){
		workoutMaxDistance = workout.getTotalDistance();
		if(!isDownloadLocked(workout.name)&& Ifit.model().internetConnected()) {
			try {
				new WorkoutStreetViewDownloadTask(workout).execute();
			} catch (ExceptionInInitializerError e) {
				Log.e(TAG, "There was an error while initializing a WorkoutStreetViewDownloadTask");
			} catch (NoClassDefFoundError e) {
				Log.e(TAG, "Could not find the class: WorkoutStreetViewDownloadTask");
			}
		}
	}

	/**
	 * Starts at the first route point at or beyond startingDistance, in miles; only
	 * NoClassDefFoundError is caught here.
	 */
	public void downloadStreetViewsForWorkout(Workout workout, double startingDistance) {
		workoutMaxDistance = workout.getTotalDistance();
		if (!isDownloadLocked(workout.name) && Ifit.model().internetConnected()) {
			try {
				new WorkoutStreetViewDownloadTask(workout, startingDistance).execute();
			} catch (NoClassDefFoundError e) {
				Log.e(TAG, e.getClass().getCanonicalName() + " caught in WorkoutStreetViewDownloadManager." +
					"downloadStreetViewsForWorkout(Workout, double)");
			}
		}
    }

	/**
	 * Purging first means a lock left by a task that never released it blocks new downloads for at
	 * most the stale time; a null cursor or zero rows counts as unlocked.
	 */
	private boolean isDownloadLocked(String workoutName) {
		removeStaleDownloadLocks();
		
		boolean locked = true;
		String where = String.format("%s = ?", "workout_name");
		String[] selectionArgs = {workoutName};
		Cursor cursor = context.getContentResolver().query(DownloadLockContentProvider.CONTENT_URI, null, where, selectionArgs, null);
		if (cursor == null || cursor.getCount() <= 0) {
			locked = false;
		}
		
		
		LogManager.d(TAG, "Lock for " + workoutName + " is " + locked);
		if (cursor != null) {
			cursor.close();
		}
		return locked;
	}
	
	private void removeStaleDownloadLocks() {
		// Both values are bound as strings and cast to REAL so that SQLite compares them as
		// numbers; with now 200000 and last_access 130000, 70000 > 60000 and the row is deleted.
		String where = String.format("(CAST(? AS REAL) - %s) > CAST(? AS REAL)", "last_access");
		String selectionArgs[] = {String.valueOf(Ifit.model().getCurrentTime()), String.valueOf(DOWNLOAD_LOCK_STALE_TIME)};
		int rowsRemoved = context.getContentResolver().delete(DownloadLockContentProvider.CONTENT_URI, where, selectionArgs);
		if (rowsRemoved > 0) {
			LogManager.d(TAG, "Stale lock removed");
		}
	}
	
	/**
	 * Returns null when the stop flag ends the loop, true only on a complete run, and false
	 * otherwise.
	 */
	private class WorkoutStreetViewDownloadTask extends AsyncTask<Void, WorkoutStreetViewDownloadProgress, Boolean> {
		private ArrayList<Point> workoutPath;
		private Workout workout;
		private double startAtDistance;
		private final String DISTANCE_FORMAT_STRING = "#0.000";
		/**
		 * Distance keys are miles to three decimals: 1609.344 meters formats as "1.000".
		 */
		private DecimalFormat distanceFormat = new DecimalFormat(DISTANCE_FORMAT_STRING);
		private String storage = Environment.getExternalStorageDirectory().toString() + "/streetviewcache";
		/**
		 * URI of this task's own lock row, so that updates and deletes touch only that row.
		 */
		private Uri downloadLockUri;
		private boolean missingWorkoutId = false;

		public WorkoutStreetViewDownloadTask (Workout workout){
			init(workout, 0.0);
		}

		public WorkoutStreetViewDownloadTask (Workout workout, double distanceToStart) {
			init(workout, distanceToStart);
		}

		/**
		 * The lock is inserted here, on the caller's thread before execute(), so an immediate
		 * second request for the same workout already finds it locked.
		 */
		private void init(Workout workout, double distanceToStart) {
			checkWorkoutForId(workout);
			this.workout = workout;
			this.startAtDistance = distanceToStart;
			aquireDownloadLock();
		}
		
		/**
		 * A missing workoutId is filled from the workout name and the machine part number; on
		 * IOException it stays empty.
		 */
		private void checkWorkoutForId(Workout workout) {
			if (workout != null && (workout.workoutId == null || workout.workoutId.length() <= 0)) {
				try {
					workout.workoutId = WplNameToWorkoutIdConverter.WorkoutIdParser.getWorkoutIdFromUrl(workout.name, Ifit.machine().getPartNumber());
				} catch (IOException e) {
					e.printStackTrace();
				} 
			}
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			initWorkoutPath();
			createNoMediaFile();
			// Resumes at startAtDistance by skipping every point before the first one at or beyond
			// it.
			int firstPathIndex = getIndexAtDistance(startAtDistance);
			int workoutPathSize = workoutPath.size();
			LogManager.i(TAG, "Workout Path Size: "+workoutPathSize);
			boolean workoutComplete = false;
			for(int index = firstPathIndex; index< workoutPathSize; index++) {
				Log.d(TAG, "Should Stop downloading: " + getShouldStopDownloading());
				if (getShouldStopDownloading()) {
					Log.d(TAG, "Ending download of the images from for loop.");
					// The jump-ahead request is made here, after the current point has been
					// handled, so that only one restart is requested per stop.
					if(isWaitingToJumpAhead == true){
						Ifit.model().jumpStreetViewImageDownloaderAhead(workout, getDistanceToJumpTo());
						isWaitingToJumpAhead = false;
					}
					Ifit.model().setIsDownloadingStreetViewImages(false);
					releaseDownloadLock();
					return null;
				}
				
				Ifit.model().setIsDownloadingStreetViewImages(true);
				Point point = workoutPath.get(index);
				if(!alreadyDownloaded(point)) {
					
					if (index % 50 == 0) {
						LogManager.d(TAG, String.format("Downloading for coordinates %d of %d", index, workoutPath.size()));
					}
					getStreetView(point, point.heading);
				} else {
					LogManager.d(TAG, index+" has already been downloaded.");
				}
				
				// Downloading continues only while the current activity is BuiltinDetail or
				// Console; on any other screen the loop breaks and workoutComplete stays false.
				String currentActivity = Ifit.getCurrentActivity();
				if( currentActivity.equals(BuiltinDetail.class.getCanonicalName()) || currentActivity.equals(Console.class.getCanonicalName())){
					// workoutComplete becomes true only after the last point is processed, whether
					// or not it needed downloading.
					if(index == workoutPath.size()-1){
						workoutComplete = true;
					}
					continue;
				} else {
					break;
				}
				
			}
			LogManager.i(TAG, "Finished downloading street view images.  Total: "+workoutPathSize);
			releaseDownloadLock();
			Ifit.model().setIsDownloadingStreetViewImages(false);
			// A null route response, or one not marked complete, makes the result false even when
			// the loop finishes.
			if (streetViewPoints != null) {
				return streetViewPoints.complete && workoutComplete;
			} else {
				return false;
			}
		}
		

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// A null result from an early stop is reported as false.
			if (result == null) {
				result = false;
			}
			Ifit.model().setAllImagesDownloaded(result);
		}
		
		/**
		 * Both a provider row and the file on disk are required, so an image whose cache file was
		 * deleted is fetched again.
		 */
		private boolean alreadyDownloaded(Point point){
			
			String where = String.format("%s = ? AND %s = ? ", "workout", "distance");
			// The comma is replaced so that locales using a comma decimal separator produce the
			// same "1.250"-style key that insertStreetView stores.
			String[] selectionArgs = {workout.name, distanceFormat.format(Metrics.metersToMiles(point.meters)).replace(",",".")};
			Cursor cursor = context.getContentResolver().query(StreetViewContentProvider.CONTENT_URI, null, where, selectionArgs, "_id ASC");
			boolean downloadedBefore = false;
			
			if(null != cursor){
				downloadedBefore = cursor.getCount() > 0;
				cursor.close();
			}
			String imagepath= getImageName(point);
			File file = new File(getImagePath(imagepath));
			boolean fileExists = file.exists();
			return downloadedBefore && fileExists;
		}
		
		/**
		 * For example, 2000 meters gives 1.2427 miles, so the name is the workout name followed by
		 * "_1.243".
		 */
		private String getImageName(Point point) {
			return String.format("%s_%s", workout.name, distanceFormat.format(Metrics.metersToMiles(point.meters)));
		}
		
		private String getImagePath(String imageName) {
			return String.format("%s/%s.jpg", getStoragePath(), imageName);
		}
		
		/**
		 * Creates the cache directory on demand each time a path is built.
		 */
		private String getStoragePath() {
			File file = new File(storage);
			if (!file.isDirectory()) {
				file.mkdirs();
			}
			return storage;
		}
		
		/**
		 * Fetches the image synchronously on the background thread at 1024x512 with the point's
		 * heading, and adds a provider row only when a saved path comes back.
		 */
		private boolean getStreetView(Point point, double heading) {
			StreetViewRequestBuilder builder = StreetViewRequestBuilder.getBuilder()
.setLocation(point.lat, point.lng)
.setHeading(heading);
			if (IfitActivity.isTabletSize()) {
				builder.setSize(1024, 512);
			} else {
				builder.setSize(1024, 512);
			}
			
			Response response = builder.getStreetViewImage();
			String imageName = getImageName(point);
			
			String streetViewPath = getPathToStreetViewAndDownload(response, imageName, point);
			if ( streetViewPath != null) {
				insertStreetView(point, streetViewPath);
				return true;
				
			}
			return false;
		}
	
		private void insertStreetView(Point point, String imagePath) {
			
			ContentValues cv = new ContentValues();
			cv.put("workout", workout.name);
			cv.put("distance", distanceFormat.format(Metrics.metersToMiles(point.meters)).replace(",","."));
			cv.put("latitude", point.lat);
			cv.put("longitude", point.lng);
			cv.put("path", imagePath);
			cv.put("request_uri", "");
			cv.put("download_date", Ifit.model().getCurrentTime());
			context.getContentResolver().insert(StreetViewContentProvider.CONTENT_URI, cv);
		}
		
		/**
		 * Returns null, saving nothing, when the machine has already passed this point, unless the
		 * point lies within the first 0.05 miles; it then releases the lock, sets the stop flag
		 * and records a jump target.
		 */
		private String getPathToStreetViewAndDownload(Response response, String imageName, Point point) {
			double coordsMeters = point.meters;
			double coordsDistance = Metrics.metersToMiles(coordsMeters);
			LogManager.d(TAG, "Coords distance: "+coordsDistance);

			if(Ifit.machine().getCurrentDistance() > coordsDistance && coordsDistance > .05){
				releaseDownloadLock();
				setShouldStopDownloading(true);

				// Miles covered in 30 seconds at the current speed: 6 mph gives 6/3600*30 = 0.05,
				// so at 1.20 miles the target is 1.25, capped at the workout total.
				double mphToPrecaculate = (Ifit.machine().getMph()/60/60) * 30;
				double distanceToJumpTo = Ifit.machine().getCurrentDistance() + mphToPrecaculate;
				
				if(workoutMaxDistance < distanceToJumpTo){
					distanceToJumpTo = workoutMaxDistance;
				}
				setDistanceToJumpTo(distanceToJumpTo);
				isWaitingToJumpAhead = true;
				return null;				
			}
			
			// A lost connection stops the loop after this point, but this point's image is still
			// written.
			if(!Ifit.model().internetConnected()) {
				setShouldStopDownloading(true);
			}
			String path = getImagePath(imageName);
			try {
				saveStreetViewToFile(response, path);
			} catch (Exception e) {
				Log.e(TAG, e.getClass().getCanonicalName() + " caught in WorkoutStreetViewDownloadManager." +
					"getPathToStreetViewAndDownload(String, String, Coordinates)");
				return null;
			}
			
			return path;
		}
		
		/**
		 * Copies the response body in 1 KB chunks until read returns a negative count.
		 */
		private void saveStreetViewToFile(Response response, String imageName) throws IOException{
			InputStream inStream = response.getBody().in();
			OutputStream output = new FileOutputStream(imageName);
			byte[] buffer = new byte[1024];
			int size = 0;
            while (true) {
                size = inStream.read(buffer, 0, buffer.length);
                if (size < 0)
                    break;
                output.write(buffer, 0, size);
            }
            output.close();
            inStream.close();

			// TODO should add a check to verify this was a good download and return false if not.
		}
		
		/**
		 * When the route request returns null the path stays empty, so the loop does nothing and
		 * the result is false.
		 */
		private void initWorkoutPath() {
			workoutPath = new ArrayList<Point>();
			streetViewPoints = AccountServiceWorker.getStreetViewPoints(workout.workoutId);
			if (streetViewPoints != null) {
				workoutPath.addAll(streetViewPoints.points);			
			}
		}
		
		/**
		 * Linear scan that treats the list as sorted by meters: with points at 0.0, 0.1 and 0.2
		 * miles, a distance of 0.15 gives index 2, and a distance beyond every point gives the
		 * list size.
		 */
		private int getIndexAtDistance(double distance) {
			int workoutPathSize = workoutPath.size();
			int index = 0;
			while (index < workoutPathSize) {
				try {
					if (Metrics.metersToMiles(workoutPath.get(index).meters) < distance) {
						index++;
					} else {
						break;
					}
				} catch (IndexOutOfBoundsException e) {
					e.printStackTrace();
					break;
				}
			}
			return index;
		}

		/**
		 * Forwards only the first progress value and refreshes the lock's last_access so that it
		 * is not purged as stale.
		 */
		@Override
		protected void onProgressUpdate(WorkoutStreetViewDownloadProgress... values) {
			super.onProgressUpdate(values);
			if (callback != null) {
				callback.handleStreetViewUpdate(values[0]);				
			}
			updateDownloadLock();
		}
		
		/**
		 * Inserts a row keyed by workout name with the current time, which makes isDownloadLocked
		 * report true for this workout.
		 */
		private void aquireDownloadLock() {
			ContentValues cv = new ContentValues();
			cv.put("workout_name", workout.name);
			cv.put("last_access", Ifit.model().getCurrentTime());
			downloadLockUri = context.getContentResolver().insert(DownloadLockContentProvider.CONTENT_URI, cv);
		}
		
		private void updateDownloadLock() {
			ContentValues cv = new ContentValues();
			cv.put("last_access", Ifit.model().getCurrentTime());
			try {
				context.getContentResolver().update(downloadLockUri, cv, null, null);
			} catch (SQLiteException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		private void releaseDownloadLock() {
			context.getContentResolver().delete(downloadLockUri, null, null);
		}
	}
	
	/**
	 * Static, so the change applies to every task in the process.
	 */
	public static void setShouldStopDownloading(boolean stopDownloading) {
		shouldStopDownloading = stopDownloading;
	}
	
	public void setDistanceToJumpTo(double distanceToJump){
		distanceToJumpTo = distanceToJump;
	}
	public double getDistanceToJumpTo(){
		return distanceToJumpTo;
	}
	public static boolean getShouldStopDownloading() {
		return shouldStopDownloading;
	}
	
	/**
	 * A .nomedia file in the cache folder tells Android's media scanner to skip these images;
	 * nothing is done if the file already exists, and a failure is only logged.
	 */
	private void createNoMediaFile() {
		String filePath = Environment.getExternalStorageDirectory()+"/streetviewcache/.nomedia";		
		File file = new File(filePath);
		if (file.exists()) {
			Log.d(TAG, ".nomedia file already exists");
			return;
		}

		boolean createdFile = false;
        try {
			createdFile = file.createNewFile();
		} catch (IOException e) {
			Log.e(TAG, "Can't create + "+ filePath);
		}
		
		if (createdFile) {
			Log.d(TAG, "Created the .nomedia file");
		} else {
			Log.e(TAG, "Did not create the .nomedia file");
		}
    }

	/*
	 * Receives Street View download progress updates.
	 */
	public interface WorkoutStreetViewDownloadCallback {
		void handleStreetViewUpdate(WorkoutStreetViewDownloadProgress progress);
	}
}
