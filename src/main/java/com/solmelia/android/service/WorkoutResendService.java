/*
 * Uploads workout requests cached as files in the workoutstorage directory and deletes each file
 * once its upload is reported done. onStartCommand launches a single worker thread. When no
 * workout is running and the device is online, that thread reads each file and hands its contents
 * to a WorkoutTryResendService. A shared counter keeps at most two uploads in flight. The uploads
 * report back through sendingSuccess and sendingFaild, which free a slot and may remove the file.
 * The static helpers write and delete the cached files, dropping the first name in sorted order
 * once 20 are stored.
 */
package com.solmelia.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.interfaces.WorkoutResendListener;
import com.solmelia.android.webservice.WorkoutTryResendService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;

/**
 * 
 * 
 * This class is used to get the cache workout files and resend the the server.
 * 
 */
public class WorkoutResendService extends Service implements WorkoutResendListener {
    private static final String TAG = "WorkoutResendService";
    
    /**
     * Only one worker runs per service instance, and it is reused while alive.
     */
    private Thread worker;
    private final Object locker = new Object();
    private final int MAX_SERVICES = 2;
    /**
     * Counts requests started but not yet reported back through the listener callbacks.
     */
    private int currentCount = 0;
    private WorkoutResendListener resendListener;
    private File directory;
    
    private File[] files;
    
    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // The service itself receives each request's outcome, through sendingSuccess or
        // sendingFaild.
        this.resendListener = this;
        // A start command that arrives while the worker is still running starts nothing new.
        if (worker != null && worker.isAlive())
            return START_STICKY;
        worker = new Thread("ResendWorkouts") {
            @Override
            public void run() {
                super.run();
                // Gives this new thread a message queue; each run is on a fresh thread, so prepare
                // is never called twice on one thread.
                Looper.prepare();
                try {
                    directory = createWorkoutDirectory();
                    // listFiles yields null when the directory is missing or unreadable; the
                    // length check then throws into the outer catch, and the service still stops.
                    files = directory.listFiles();
                    
                    // When a workout is running or there is no connection, nothing is sent and the
                    // files stay for a later start.
                    if (!Ifit.isRunningWorkout() && Ifit.model().internetConnected()
                            && files.length > 0) {
                        LogManager.d(TAG, "Starting to transmit saved complete workouts " + files.length);
                        for (File file : files) {
                            try {
                                // Blocks while two requests are in flight, so a third upload
                                // starts only after a callback frees a slot or the wait gives up.
                                waitForResend();
                                String requestString = readFileContents(file);
                                LogManager.d(TAG, "Sending file " + file.getName());
                                
                                WorkoutTryResendService resendService = new WorkoutTryResendService();
                                resendService.setTimeoutAmount(4000);
                                resendService.setResendListener(resendListener);
                                resendService.setSavedFileName(file.getName());
                                resendService.setRequest(requestString);
                                resendService.startLoad();
                                incrementCount();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached on every path, including when nothing was sent.
                transferComplete();
            }
        };
        worker.start();
        return START_STICKY;
    }
    
    /**
     * Polls every 200 ms while the limit is reached and gives up after 15 polls, about 3 seconds,
     * letting the caller proceed anyway; an interrupt also ends the wait.
     */
    private void waitForResend() {
        int count = 0;
        try {
            while (currentCount >= MAX_SERVICES) {
                Thread.sleep(200);
                LogManager.i(TAG, "Playing the waiting game...");
                count++;
                
                if (count >= 15)
                    break;
            }
        } catch (Exception e) {

        }
    }
    
    private void incrementCount() {
        synchronized (locker) {
            currentCount++;
        }
    }
    
    private void decrementCount() {
        synchronized (locker) {
            currentCount--;
        }
    }
    
    private void transferComplete() {
        stopSelf();
    }
    
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    
    @Override
    public void onCreate() {
        LogManager.d(TAG, "Saved workouts beginning to transmit.");
    }
    
    /**
     * Creates the directory if absent; the result is null only when mkdirs throws, and callers'
     * calls on a null result end in their catch blocks.
     */
    public static File createWorkoutDirectory() {
        File dir = new File(Ifit.model().getBasePath() + "workoutstorage/");
        if (!dir.exists())
            try {
                dir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
                dir = null;
            }
        return dir;
    }
    
    public static void writeWorkoutToFile(String filename, String writeLoad) {
        try {
            File directory = createWorkoutDirectory();
            File[] files = directory.listFiles();
            
            // With 20 or more files, one file is removed per write: the lowest in path order,
            // since File sorts by path name.
            if (files.length >= 20) {
                Arrays.sort(files);
                deleteWorkoutFile(files[0].getName());
            }
            
            // A file with the same name is overwritten.
            File outputFile = new File(directory.getAbsolutePath() + "/" + filename);
            
            FileOutputStream output = new FileOutputStream(outputFile);
            output.write(writeLoad.getBytes());
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public static void deleteWorkoutFile(String filename) {
        try {
            File file = new File(createWorkoutDirectory().getAbsolutePath() + "/" + filename);
            file.delete();
            LogManager.d(TAG, "Deleted workout file " + filename);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * readLine drops line terminators, so lines are joined with nothing between them: a file
     * holding a, newline, b yields ab.
     */
    private String readFileContents(File file) throws IOException {
        BufferedReader br = new BufferedReader(new FileReader(file), 8192 /*8k buffer */ );
        String line;
        StringBuilder workout = new StringBuilder();
        while ((line = br.readLine()) != null) {
            workout.append(line);
        }
        br.close();
        return workout.toString();
    }
    
    @Override
    public void sendingSuccess(String filename) {
        deleteWorkoutFile(filename);
        decrementCount();
    }
    
    @Override
    public void sendingFaild(String filename, boolean success) {
        decrementCount();
        
        if (success)
            deleteWorkoutFile(filename);
    }
}
