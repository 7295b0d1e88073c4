package com.solmelia.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.solmelia.android.Ifit;
import com.solmelia.android.service.responseobject.WorkoutOfTheDayResponse;
import com.solmelia.android.util.DownloadWorkout;

/**
 * Fetches the workout of the day and reports on the "com.solmelia.android.workout_of_the_day"
 * broadcast. The extra name identifies the event, and the extra string carries a detail or the
 * image url.
 */
public class WorkoutOfTheDayUpdateService extends Service {

    /**
     * Only ever set to true, in onStartCommand.
     */
    private static boolean isServiceRunning;


    public static boolean getIsServiceRunning() {
        return isServiceRunning;
    }
    /*
     * (non-Javadoc)
     * @see android.app.Service#onBind(android.content.Intent)
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /*
     * (non-Javadoc)
     * @see android.app.Service#onStartCommand(android.content.Intent, int, int)
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        isServiceRunning = true;
        sendIntentBroadcast("com.solmelia.android.loading_workout_of_the_day", "starting to load wod");
        startWorkoutofTheDayService();
        // The service is not restarted if the system kills it.
        return START_NOT_STICKY;
    }

    /*
     * (non-Javadoc)
     * @see android.app.Service#onCreate()
     */
    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * startWorkoutofTheDayService - starts the workout of the day request
     * if the workout of the day is not found, this service is stopped
     * If found it starts the downloadworkout service
     *
     */
    private void startWorkoutofTheDayService(){

        // Skipped while a workout runs or without internet. Receivers must listen for this extra
        // key spelled exactly as here.
        if (Ifit.isRunningWorkout() || !Ifit.model().internetConnected()) {
            sendIntentBroadcast("com.solmelia.androind.workout_of_the_day_not_found", "no wifi");
            stopSelf();
            return;
        }

        // Logged-in users send their access token, and everyone else sends an empty token.
        if (Ifit.model().getCurrentUser().isLoggedIn) {
            startPremiumWorkoutOfTheDayRequest();
        } else {

            startFreeWorkoutOfTheDayRequest();
        }
    }

    /**
     * startPremiumWorkoutOfTheDayRequest
     * request for the premium workout of the day
     *
     */
    private void startPremiumWorkoutOfTheDayRequest(){
        requestWorkoutOfTheDay(Ifit.model().getUserAccessToken());
    }

    /**
     * startFreeWorkoutOfTheDayRequest();
     *  reqeust for the free workout of the day
     */
    private void startFreeWorkoutOfTheDayRequest(){
        requestWorkoutOfTheDay("");
    }


    /**
     * requestWorkoutOfTheDay
     * Downloads the workout of the day
     *
     * @param accessToken access token to get the correct workout of the day
     */
    private void requestWorkoutOfTheDay(final String accessToken){
        new AsyncTask<Void, Void, WorkoutOfTheDayResponse>() {

            @Override
            protected WorkoutOfTheDayResponse doInBackground(Void... voids) {
                // A "Bike" machine requests the cycle workout, and any other type requests run.
                return AccountServiceWorker.getWorkoutOfTheDay(Ifit.machine().getMachineType().equals("Bike") ? "cycle" : "run", accessToken);
            }

            @Override
            protected void onPostExecute(WorkoutOfTheDayResponse workoutOfTheDayResponse) {
                super.onPostExecute(workoutOfTheDayResponse);
                // On success the background image url is broadcast before the workout download
                // starts.
                if (workoutOfTheDayResponse.success) {
                    sendIntentBroadcast("com.solmelia.android.workout_of_the_day_background",workoutOfTheDayResponse.imageUrl);
                    new DownloadWorkout(WorkoutOfTheDayUpdateService.this,true).loadWorkout(workoutOfTheDayResponse.workoutId);
                } else {
                    sendIntentBroadcast("com.solmelia.androind.workout_of_the_day_not_found", "not found");
                }
            }
        }.execute();
    }


    /**
     * sendIntentBroadcast
     *
     * @param extraName
     * @param extraString
     */
    private void sendIntentBroadcast(String extraName, String extraString){
        Intent intent = new Intent("com.solmelia.android.workout_of_the_day");
        intent.putExtra(extraName, extraString);
        Ifit.getAppContext().sendBroadcast(intent);
    }
}
