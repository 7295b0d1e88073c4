/*
 * Playback driven only by elapsed seconds. Each change first checks the time limit, then switches
 * to watchSegment once the seconds reach its current time. It reports progress as a percentage of
 * the workout's total seconds, read in onInit. Calorie and distance changes are ignored.
 */
package com.solmelia.android.service;

import com.solmelia.android.LogManager;

public class TimePlaybackService extends PlaybackService {

    private static final String TAG = "TimePlaybackService";

    private TimeQuameVioService timeService;
    
    private double timeGoal = 0;
    
    @Override
    public void onCreate() {
        super.onCreate();
    }

	private void handleTimeUpdate(int seconds) {
        // return if no segments are loaded
        if (currentSegment == null) {
            return;
        }

        if(seconds < watchSegment.getCurrentTime()){
        	return;
        }
        else {
        
	        setCurrentSegment(watchSegment);
	        LogManager.d(TAG, "loaded new time segment");
        }
    }
    
    @Override
    protected void onSecondsChanged() {
        // Check if workout is finished
        if (checkForTimeLimit()) {
            return;
        }
        
        handleTimeUpdate(currentSeconds);
        
        if ( timeGoal != 0){
        	// Progress is rounded, so 450 of 1800 seconds gives 25. A goal of 0 skips the update.
        	setPlaybackProgress((int) Math.round(currentSeconds / timeGoal * 100));
        }
    }

    @Override
    protected void onCaloriesChanged() {

    }

    @Override
    protected void onDistanceChanged() {

    }

    @Override
    protected QuameVioService getQuameVioService() {
        return timeService;
    }

    @Override
    protected void setQuameVioService(QuameVioService rmrService) {
        // The cast throws ClassCastException for any other QuameVioService type.
        timeService = (TimeQuameVioService) rmrService;
    }

	@Override
	protected void onInit() {
	       timeGoal = workout.getTotalTimeSeconds();
	}
}
