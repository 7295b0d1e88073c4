/*
 * Application object that owns the app's process-wide state. It starts and binds the machine,
 * model and playback services over AIDL, and mirrors their data in the static MachineState,
 * ModelState and PlaybackState objects, which the registered callbacks feed through
 * handleIncoming. Work from those callbacks and other threads reaches the main thread through
 * runOnUi and runnableHandler. onCreate sets up the Retrofit adapters and the crash handler, binds
 * the services and assigns appRoot and context, so the static helpers here assume it has already
 * run. The remaining helpers start manual workouts, route to the console or passcode screen, show
 * update dialogs, read the Wi-Fi MAC, tick the RMR time frame each second and track video
 * downloads.
 */
package com.solmelia.android;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.Html;
import android.util.Log;

import com.solmelia.android.activity.Console;
import com.solmelia.android.activity.Equipment;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.activity.PasscodeLoginConsole;
import com.solmelia.android.constant.Global;
import com.solmelia.android.constant.ServerEnvironment;
import com.solmelia.android.event.DisplayEventDispatcher;
import com.solmelia.android.interfaces.RunnableFactory;
import com.solmelia.android.service.AccountServiceWorker;
import com.solmelia.android.service.IfitModel;
import com.solmelia.android.service.MachineController;
import com.solmelia.android.service.Order66AsyncTask;
import com.solmelia.android.service.RMRSampleRate;
import com.solmelia.android.service.ServiceClient;
import com.solmelia.android.service.VideoDownloadIntentService;
import com.solmelia.android.service.requestObject.SegmentWorkoutEventBody;
import com.solmelia.android.service.requestObject.WorkoutEvent;
import com.solmelia.android.util.IfitUncaughtExceptionHandler;
import com.solmelia.android.util.StringUtils;
import com.solmelia.android.util.UpdateUtils;
import com.solmelia.android.util.WplGenerator;
import com.solmelia.android.util.converters.StringConverter;
import com.solmelia.android.vo.HourVO;
import com.solmelia.android.vo.InternetConnectionManager;
import com.solmelia.android.vo.MachineFeatures;
import com.solmelia.android.vo.MachineState;
import com.solmelia.android.vo.ModelState;
import com.solmelia.android.vo.PlaybackState;
import com.solmelia.android.vo.Segment;
import com.solmelia.android.vo.TimezoneVO;
import com.solmelia.android.vo.UserSettingsVO;
import com.solmelia.android.vo.Workout;
import com.solmelia.android.vo.WorkoutSummary;
import com.quamevio.access.preferences.RMRPreferences;
import com.squareup.okhttp.OkHttpClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.android.AndroidLog;
import retrofit.client.OkClient;
import retrofit.client.Response;

/**
 * Static helpers that dereference appRoot or context, such as machine() when unbound, isMetric()
 * or getAppContext() users, fail with a null dereference if called before onCreate assigns them.
 */
public class Ifit extends Application {
    private static final String TAG = "Ifit";

    /**
     * Assigned in onCreate after the first bind calls; those calls run on this instance directly,
     * but the broadcast receivers and static rebind paths go through this field.
     */
    public static Ifit appRoot;

    /**
     * Message.what code that runnableHandler accepts; messages with any other code are ignored.
     */
    public final static int RUN_ON_UI_THREAD = 2000;

    /**
     * Each bound flag turns true only in its connection's onServiceConnected and false on
     * disconnect or unbind; the doBind methods check it to skip a second bind.
     */
    public static boolean modelIsBound = false;
    public static boolean machineIsBound = false;
    public static boolean playbackIsBound = false;

    /**
     * Binder proxies, each assigned when its service connects and used to register this class's
     * callbacks.
     */
    public static IIfitModel mModel;
    public static IMachineController mIMachineController;
    public static IPlaybackController mIPlaybackController;

    /**
     * Shared ten-thread pool; in this class it runs the delayed retries of the MAC address read.
     */
    public static ExecutorService pool = Executors.newFixedThreadPool(10);
    /**
     * One thread runs the one-second RMR tick, so updates to the seconds counter happen on that
     * thread alone.
     */
    private static final ScheduledExecutorService rmrTickTimeFrameScheduler = Executors.newScheduledThreadPool(1);

    /**
     * Used as the dialog context by createUpdateDialog and finished by the idle update Settings
     * button, so both need it to hold a live activity.
     */
    public static IfitActivity currentActivity;

    /**
     * Stays null unless external storage is mounted, although it then points at the internal cache
     * directory.
     */
    public static File imageDir;

    public static AudioManager audioManager;

    public static final String ERROR_REPORT_CURRENT_ACTIVITY = "current activity";
    public static final String ERROR_REPORT_USER_ID = "userid";
    public static final String ERROR_REPORT_CURRENT_WORKOUT = "workout id";


    /**
     * Application context captured in onCreate and returned by getAppContext().
     */
    private static Context context;


    /**
     * Default endpoints; onCreate replaces this one and the street view one when Global reports a
     * custom API or IP.
     */
    private static RestAdapter restAdapter = new RestAdapter.Builder()
            .setEndpoint("http://api.fitness.example/").build();

    private static RestAdapter streetViewRestAdapter = new RestAdapter.Builder()
            .setEndpoint("http://streetview.fitness.example/").build();

    /**
     * Null until onCreate builds it, so getRegistriaAdapter() returns null before that.
     */
    private static RestAdapter registriaAdapter;

    /**
     * Set when a playback bind is issued and cleared on disconnect or unbind, so a second
     * doBindPlaybackService call while the first is pending does nothing.
     */
    private boolean playbackIsBinding;

    private static RestAdapter order66RestAdapter = new RestAdapter.Builder()
            .setEndpoint("thecloudfront for order 66").build();

    /**
     * downloadVideoFile refuses to start while either flag is true;
     * completedVideoFileDownload(false) clears both.
     */
    private static boolean downloadingVideoFileInProgress = false;
    private static boolean hasCompletedVideoFileDownload = false;

    public static DisplayEventDispatcher displayEventDispatcher = new DisplayEventDispatcher();

    private OkHttpClient okHttpClient;

    /**
     * Resource id of the screen marked as foreground, with -1 meaning none.
     */
    private static int foregroundActivity = -1;

    /**
     * Fallback returned by isMetric() while the model service is not bound.
     */
    private static boolean isMetric = false;

    private IfitUncaughtExceptionHandler ifitExceptionHandler;

    /**
     * The no-argument Handler binds to the looper of the thread that initializes this class, which
     * for the Application object is the main thread, so posted Runnables run there.
     */
    public static android.os.Handler runnableHandler = new Handler() {

        public void handleMessage(Message msg) {
            if (RUN_ON_UI_THREAD == msg.what) {
                // Exceptions from a posted Runnable are printed and dropped, so one failing task
                // does not take down the main looper.
                try {
                ((Runnable) msg.obj).run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Starts at class load time, so a startManual(boolean) call within five seconds of launch is
     * refused.
     */
    public static long lastStartTime = SystemClock.elapsedRealtime();

    /**
     * Process-local mirrors returned by machine(), playback() and model(); the service callbacks
     * update them through handleIncoming.
     */
    public static MachineState machineState = new MachineState();
    public static PlaybackState playbackState = new PlaybackState();
    public static ModelState modelState = new ModelState();

    /**
     * Seconds elapsed in the current RMR time frame, advanced only by rmrTickTimeFrameRunnable.
     */
    private static int secondsPassedToResetRMRTimeFrame;

    /**
     * Set by scheduleRMRRunnable to the newest scheduled tick.
     */
    protected static ScheduledFuture rmrTickTimeFrameHandle;

    /**
     * Asks ActivityManager for the single top task and returns its top activity's class name; an
     * empty task list makes get(0) throw, which isInstanceOfCurrentActivity swallows.
     */
    public static String getCurrentActivity()
    {
        ActivityManager am = (ActivityManager) appRoot.getSystemService(Context.ACTIVITY_SERVICE);
        List < ActivityManager.RunningTaskInfo > taskInfo = am.getRunningTasks(1);
        ComponentName componentInfo = taskInfo.get(0).topActivity;
        return taskInfo.get(0).topActivity.getClassName();
    }

    public static boolean isInstanceOfCurrentActivity(Class activity) {
        boolean isCurrent = false;
        try {
            // Any exception, including a missing task or a null appRoot, leaves the result false.
            isCurrent = getCurrentActivity().equals(activity.getCanonicalName());
        } catch (Exception e) {
            // Do Nothing...
        }
        return isCurrent;
    }

    /**
     * Checks the model's record of the viewed screen instead of the system task list; a null
     * record or a failing model call yields false through the catch.
     */
    public static boolean isInstanceOfCurrentlyViewedActivity(Class<? extends Object> activity) {
        boolean isCurrent = false;

        try {
            isCurrent = Ifit.model().getCurrentlyViewedActivity().equals(activity.getCanonicalName());
        } catch (Exception e) {
            //Do Nothing...
        }

        return isCurrent;
    }

    public static Context getAppContext() {
        return Ifit.context;
    }

    /**
     * Rebinds when a "machine_unbound_broadcast" arrives; doBindMachineService does nothing if the
     * connection is already up.
     */
    BroadcastReceiver machineReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogManager.i("SER", "We know, we know.  Just let us get it set back up.");
            appRoot.doBindMachineService();
        }
    };

    /**
     * Same rebinding path for the model service, triggered by the model unbind broadcast
     * registered in onCreate.
     */
    BroadcastReceiver modelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogManager.i("SER", "We know, we're handling it gosh!");
            appRoot.doBindModelService();
        }
    };

    // ======== app entry point - runs only once per process =======
    public void onCreate() {
        super.onCreate();

        // API credentials and a sample id of "-10" are written to RMRPreferences first, before any
        // client or service is set up.
        RMRPreferences.setApiUserName(this, StringUtils.transformString(StringUtils.randomStrings));
        RMRPreferences.setApiPassword(this, StringUtils.transformString(StringUtils.moreRandomStrings));
        RMRPreferences.setApiSampleId(this, "-10");

        OkClient client = new OkClient(new OkHttpClient());
        // The shared ServiceClient is pointed at the current deployment's base URL with a string
        // converter, independent of the adapters below.
        ServiceClient.getInstance().configureRestAdapter(ServerEnvironment.getInstance(this).getCurrentDeploymentBaseUrl(), client, new StringConverter());

        // Kept in a field so the custom-endpoint branch can rebuild the registration adapter on
        // the same client.
        okHttpClient = new OkHttpClient();

        registriaAdapter = new RestAdapter.Builder()
                .setEndpoint("https://registration.fitness.example")
                .setClient(new OkClient(okHttpClient))
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setLog(new AndroidLog("retrofit"))
                .build();

        // The previous default handler is handed to the new handler, which then replaces it for
        // every thread.
        ifitExceptionHandler = new IfitUncaughtExceptionHandler(Thread.getDefaultUncaughtExceptionHandler());

        Thread.setDefaultUncaughtExceptionHandler(ifitExceptionHandler);

        LogManager.d("BEEP", "Created start, do bind" );
        // Both binds are asynchronous; the bound flags and proxies are set only once
        // onServiceConnected fires later.
        doBindMachineService();
        doBindModelService();

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        appRoot = this;
        // The cache directory is used only when external storage reports MEDIA_MOUNTED.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            imageDir = new File(getCacheDir().getAbsolutePath());
        }

        context = getApplicationContext();

        // A custom API or IP (Global) points the REST adapters at that server too.
        if (Global.isUsingCustomApiOrIp()) {
            // All three adapters are rebuilt on the same base URL; the order 66 adapter keeps its
            // original endpoint, and the rebuilt registration adapter has no log settings.
            String base = ServerEnvironment.getInstance(this).getCurrentDeploymentBaseUrl();
            restAdapter = new RestAdapter.Builder().setEndpoint(base).build();
            streetViewRestAdapter = new RestAdapter.Builder().setEndpoint(base).build();
            registriaAdapter = new RestAdapter.Builder().setEndpoint(base).setClient(new OkClient(okHttpClient)).build();
        }

        // Both receivers are registered on the application context so they outlive any activity;
        // onTerminate unregisters them from the same context.
        context.registerReceiver(machineReceiver, new IntentFilter("machine_unbound_broadcast"));
        context.registerReceiver(modelReceiver, new IntentFilter("model_unbound_boradcast"));

        // InternetConnectionManager gets the application context, not this object, so it does not
        // hold a reference tied to a screen.
        InternetConnectionManager.getInstance().setContext(getApplicationContext());

    }

    /**
     * True only when the model has a running workout and playback is running; a running workout
     * with stopped playback counts as paused instead.
     */
    public static boolean isRunningWorkout() {
        if (!Ifit.model().isRunningWorkout()) {
            return false;
        } else {
            if (!Ifit.playback().getIsRunning()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Mirror of isRunningWorkout: model running with playback stopped gives true, for example a
     * workout paused mid-segment; no running workout gives false for both methods.
     */
    public static boolean isPausedWorkout() {
        if (!Ifit.model().isRunningWorkout()) {
            return false;
        } else {
            if (!Ifit.playback().getIsRunning()) {
                return true;
            }
        }
        return false;
    }

    public void onTerminate() {
        super.onTerminate();
        getAppContext().unregisterReceiver(machineReceiver);
        getAppContext().unregisterReceiver(modelReceiver);

    }

    /**
     * While the model is unbound this starts a bind and returns the static fallback at once; when
     * bound it reads the user settings, and any exception there gives false.
     */
    public static boolean isMetric() {
        if( !modelIsBound ) {
            appRoot.doBindModelService();
            return isMetric;
        }
        try { return Ifit.model().getUserSettings().isMetric();
        } catch (Exception e) { e.printStackTrace(); }
        return false;
    }

    /**
     * Wraps the Runnable in a pooled Message tagged RUN_ON_UI_THREAD so runnableHandler runs it on
     * the main thread; callers on binder or pool threads rely on this.
     */
    public static void runOnUi(Runnable run) {
        Message m = Message.obtain(runnableHandler, RUN_ON_UI_THREAD, run);
        m.sendToTarget();
    }

    public static void imStillHere() {
        // Stamps the model with elapsedRealtime, a clock that is unaffected by wall-clock changes.
        Ifit.model().setLastReport(SystemClock.elapsedRealtime());
    }

    public static void setForegroundActivity(int activityResId) {
        foregroundActivity = activityResId;
    }

    public static int getForegroundActivity() {
        return foregroundActivity;
    }

    public static void removeForegroundActivity() {
        foregroundActivity = -1;
    }

    /**
     * When the safety key check is enabled and the key reads "Out" in any case, nothing starts;
     * otherwise it delegates with paused false and drops the result.
     */
    public static void startManual() {
        if (!machine().getSafetyKeyDisabled()) {
            if (machine().getSafetyKey().equalsIgnoreCase("Out")) {
                return;
            }
        }
        startManual(false);
    }

    /**
     * Guards run in order: safety key, five-second debounce, existing workout. A refused debounce
     * also refreshes lastStartTime, so presses at 0 s, 3 s and 7 s are all refused (gaps of 3 s
     * and 4 s) and one at 13 s goes through. If a workout is already set, playback is paused
     * instead of starting another.
     */
    public static boolean startManual(boolean paused) {
        if (IfitActivity.checkSafetyKey()) {
            return false;
        }
        if ((SystemClock.elapsedRealtime() - lastStartTime) < 5000) {
            lastStartTime = SystemClock.elapsedRealtime();
            return false;
        }
        if(Ifit.model().getRunningWorkout() != null ) {
            Ifit.playback().pausePlayback();
            return false;
        }

        try {
            // Builds the "MANUAL" workout in the user's units and gives every segment the
            // machine's current incline, so the workout begins at the incline the machine already
            // has.
            Workout w = WplGenerator.manualWorkout("MANUAL",
                    Ifit.model().getUserSettings().isMetric());
            double currentIncline = Ifit.machine().getIncline();
            for (Segment s : w.segments) {
                s.setTargetIncline(currentIncline);
            }
            w.startPaused = paused;
            // The workout is queued as the next one and the console is opened; exceptions are
            // printed, and true is still returned even when this block fails.
            Ifit.model().setNextWorkout(w);
            lastStartTime = SystemClock.elapsedRealtime();
            goToConsole();
        } catch (Exception e) {  e.printStackTrace(); }
        return true;
    }

    /**
     * Reads versionName for this package, falling back to "Version UnKnown" if the package lookup
     * fails.
     */
    public static String getAppVersion() {
        PackageManager pm = Ifit.appRoot.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(getAppContext().getPackageName(), 0);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "Version UnKnown";
        }
    }

    public static Locale getAppLocale() {
        // Uses the application context's configuration locale, so it follows the current system
        // setting.
        Configuration configuration = context.getResources().getConfiguration();
        Locale currentLocale = configuration.locale;
        Log.d("asdf", currentLocale.toString());
        return currentLocale;
    }

    public static void sendSegmentStartWorkoutMessage(Workout workout) {
        SegmentWorkoutEventBody body = new SegmentWorkoutEventBody();
        body.event = "Start Workout";
        // A null user id is sent as "anonymous"; the current user is fetched from the model twice.
        body.userId = model().getCurrentUser().userid == null ? "anonymous" : model().getCurrentUser().userid;
        body.properties = new WorkoutEvent();
        body.properties.populateStartWorkoutData(workout);

        AccountServiceWorker.sendSegmentWorkoutEvent(body);
    }

    /**
     * Same event shape as the start message, filled from the summary and workout under "Complete
     * Workout".
     */
    public static void sendSegmentEndWorkoutMessage(WorkoutSummary summary, Workout workout) {
        SegmentWorkoutEventBody body = new SegmentWorkoutEventBody();
        body.event = "Complete Workout";
        body.userId = model().getCurrentUser().userid == null ? "anonymous" : model().getCurrentUser().userid;
        body.properties = new WorkoutEvent();
        body.properties.populateEndWorkoutData(summary, workout);

        AccountServiceWorker.sendSegmentWorkoutEvent(body);
    }

    public static void goToConsole() {
        Intent i;
        // Console opens directly when a workout is running or no passcode is required; otherwise
        // the passcode screen comes first.
        if (Ifit.model().isRunningWorkout() || !checkForPasscode()) {
            i = new Intent(Ifit.getAppContext(), Console.class);
        } else {
            i = new Intent(Ifit.getAppContext(), PasscodeLoginConsole.class);
        }
        // NEW_TASK is needed because the start comes from the application context; CLEAR_TOP
        // reuses an existing instance and removes screens above it.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.setAction(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        Ifit.getAppContext().startActivity(i);
    }

    public static boolean checkForPasscode() {
        // A successful passcode in the last 300000 ms (five minutes) skips the prompt: success at
        // t then a check at t+4 min returns false, at t+6 min it falls through to the settings
        // flag.
        if ((Ifit.model().getPasscodeSucceeded()) && (SystemClock.elapsedRealtime() - Ifit.model().getPasscodeTime() < 300000L)) {
            return false;
        }
        return Ifit.model().getUserSettings().getPasscodeIsEnabled();
    }

    public static void hidePopups() {
        // The dispatcher is posted through runOnUi so the popups are touched only on the main
        // thread.
        Ifit.runOnUi(RunnableFactory.getDispatcher(2, 0, 12));
    }

    public static void setAudioSourceDefault() {
        MachineFeatures features = Ifit.machine().getMachineFeatures();
        // iPod beats line-in, and "None" is the fallback; commercial machines then switch to
        // Personal TV or Wall TV when available. A commercial unit with line-in and a wall of
        // screens ends on "Wall TV".
        if (features.hasIPod()) {
            Ifit.machine().setAudioSource("iPod");
        } else if (features.hasLineIn()) {
            Ifit.machine().setAudioSource("Line");
        } else {
            Ifit.machine().setAudioSource("None");
        }

        if (Ifit.machine().getIsCommerical()) {
            if (features.hasPersonalTv()) {
                Ifit.machine().setAudioSource("Personal TV");
            } else if (features.hasWallOfScreens()) {
                Ifit.machine().setAudioSource("Wall TV");
            }
        }
    }

    /**
     * Reads the first line of the wlan0 address file. A missing file turns Wi-Fi on so the
     * interface can appear. The value is upper-cased with colons turned to dots, so
     * "a4:5e:60:01:02:03" becomes "A4.5E.60.01.02.03". Empty or all-zero values trigger a retry on
     * the pool after 200 ms. Attempts run for counter 0 through 16, seventeen reads over about 3.2
     * s of waits. The return value reports only this attempt, so a scheduled retry returns false
     * at once.
     */
    private static boolean parseMacAddressFile(final boolean disableWifiWhenFinished, final int counter) {
        String mac = "";
        File f = new File("/sys/class/net/wlan0/address");
        if (!f.exists()) {
            LogManager.d("WIFI_MAC_ADDRESS", "Could not read Wifi MAC Address.  Loading file to read...");
            WifiManager wifiManager = (WifiManager) Ifit.getAppContext().getSystemService(Context.WIFI_SERVICE);
            if (!wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(true);
            }
        }

        FileReader fr = null;
        try {
            // If Wi-Fi was just enabled the file may not exist yet; the FileNotFoundException is
            // logged and the empty value leads into the retry path.
            fr = new FileReader(f);
            BufferedReader br = new BufferedReader(fr, 8192);
            mac = br.readLine();
            br.close();
            fr.close();
        } catch (FileNotFoundException e) {
            Log.e(TAG, f + " not found");
        } catch (IOException e) {
            Log.e(TAG, "IOException while opening " + f);
        }
        // an empty file yields no line
        if (mac == null) {
            mac = "";
        }
        // The upper-casing and colon swap yield the stored form; the all-zero check below compares
        // against this dotted form.
        mac = mac.toUpperCase();
        mac = mac.replace(":", ".");
        if (mac != null && !mac.equals("") && !mac.equals("00.00.00.00.00.00")) {
            LogManager.d("WIFI_MAC_ADDRESS", "Success in parsing the MAC Address file: " + mac);
            Ifit.model().setMacAddress(mac);

            // Turns Wi-Fi back off only after a successful read, so a failed series leaves it
            // enabled.
            if (disableWifiWhenFinished) {
                LogManager.d("WIFI_MAC_ADDRESS", "Disable when finished");
                WifiManager wifiManager = (WifiManager) Ifit.getAppContext().getSystemService(Context.WIFI_SERVICE);
                wifiManager.setWifiEnabled(false);
            }
        } else if (counter > 15) {
            return false;
        } else {
            // The retry sleeps on a pool thread rather than the caller's, and each retry schedules
            // the next one itself.
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogManager.d("WIFI_MAC_ADDRESS", "Waiting 200 ms and trying again..." + counter);
                        Thread.sleep(200);
                        parseMacAddressFile(disableWifiWhenFinished, counter + 1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
            return false;
        }
        return true;
    }

    /**
     * Returns the model's stored MAC when it is non-empty; otherwise it starts the read and
     * returns the empty value, and later calls pick up the stored MAC once a read succeeds.
     */
    public static String getWifiMacAddressFromFile() {
        String mac = Ifit.model().getMacAddress();
        if (!mac.equals("")) {
            LogManager.d("WIFI_MAC_ADDRESS", "Wifi MAC Address found: " + mac);
            return mac;
        }

        LogManager.d("WIFI_MAC_ADDRESS", "Checking for Wifi MAC Address...");
        WifiManager wifiManager = (WifiManager) Ifit.getAppContext().getSystemService(Context.WIFI_SERVICE);
        // Passing whether Wi-Fi was off lets a successful read switch it back off, restoring the
        // earlier state.
        parseMacAddressFile(!wifiManager.isWifiEnabled(), 0);
        return mac;
    }

    /**
     * Launches Order66AsyncTask while the flag is unset; execute returns immediately, so the
     * returned flag is read before the task's work.
     */
    public static boolean hasOrder66BeenExecuted() {
        if (!model().getUserSettings().hasOrder66BeenExecuted()) {
            new Order66AsyncTask().execute();
        }

        return model().getUserSettings().hasOrder66BeenExecuted();
    }

    public static Date dateNow() {
        // The model's current time is in milliseconds, which is what the Date constructor takes.
        return new Date(Ifit.model().getCurrentTime());
    }

    /**
     * Starts a bind when unbound but returns the local mirror either way, so values may lag until
     * the service connects.
     */
    public static MachineState machine() {
        if( !machineIsBound ) {
            appRoot.doBindMachineService();
        }
        return machineState;
    }

    public Intent machineServiceIntent() {
        // setClass makes the intent explicit for MachineController while keeping the foreground
        // action string.
        Intent i = new Intent("com.example.android.apis.FOREGROUND");
        i.setClass(this, MachineController.class);
        return i;
    }

    /**
     * startService runs first because bindService is passed flags 0, without BIND_AUTO_CREATE, so
     * the binding depends on the already started service. The guard checks only machineIsBound,
     * which turns true in onServiceConnected.
     */
    public void doBindMachineService() {
        if(!machineIsBound) {
            startService(machineServiceIntent());
            bindService(machineServiceIntent(), machineConnection, 0);
            LogManager.d("BEEP","binding to machine service on: "+ ModelState.myProcessName());
        }
    }

    /**
     * The flag is cleared before stopping and unbinding; exceptions from either call, such as
     * unbinding a connection that was never bound, are swallowed.
     */
    public void doUnbindMachineService() {
        try {
            machineIsBound = false;
            stopService(machineServiceIntent());
            unbindService(machineConnection);
            LogManager.d("BEEP", "unbinding from the machine service on: " + ModelState.myProcessName());
        } catch (Exception e) {
            // do nothing...
        }
    }

    private ServiceConnection machineConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName className,
                                       android.os.IBinder binder) {
            // The flag is set before the proxy exists, then the callback is registered so machine
            // events reach machineCallback.
            machineIsBound = true;
            LogManager.d("BEEP", "bound to machine service on: "+ ModelState.myProcessName());
            mIMachineController = IMachineController.Stub.asInterface(binder);
            try {
                mIMachineController.registerCallback(machineCallback);
            } catch (RemoteException e) {
                Log.e(TAG,
                        "RemoteException in Ifit.java - machineConnection.onServiceConnected(ComponentName, IBinder)");
            }
            // The connection event is dispatched on the main thread through runOnUi.
            Ifit.runOnUi(RunnableFactory.getDispatcher(0, 59, 3));
        }

        public void onServiceDisconnected(ComponentName className) {
            // The disconnect event is posted before the flag is cleared; a later machine() call
            // then starts a rebind.
            Ifit.runOnUi(RunnableFactory.getDispatcher(0, 59, 4));
            machineIsBound = false;
        }
    };

    /**
     * Callbacks from the service may arrive off the main thread, so events that touch screens go
     * through runOnUi.
     */
    private ICallback machineCallback = new ICallback.Stub() {

        public void displayEvent(int key) throws RemoteException {
            Ifit.runOnUi(RunnableFactory.getDispatcher(2, 0, key));
        }

        @Override
        public void keyProgramPressed(int ifitComponentType) throws RemoteException {
            // Opens the component only when the current screen is Console; the type is stored in
            // the model in every case.
            if(Ifit.currentActivity instanceof Console) {
                ((Console) Ifit.currentActivity).openIfitComponent(ifitComponentType);
            }
            Ifit.model().setIfitComponentType(ifitComponentType);
        }

        @Override
        public void keyPressed(int keyType) throws RemoteException {
            Ifit.runOnUi(RunnableFactory.getDispatcher(0, 55, keyType));
            ModelState.isMainProcess();
        }

        @Override
        public void valueChanged(int valueType) {
            // Goes through machine(), which also starts a rebind when the service is marked
            // unbound.
            machine().handleIncoming(valueType);
        }

        @Override
        public void lifeCycleChanged(int status) throws RemoteException {
        }

        @Override
        public void restart() throws RemoteException {
        }

    };

    /**
     * Unlike machine(), this never starts a bind; playback binding is started by
     * doBindPlaybackService with a caller-chosen service class.
     */
    public static PlaybackState playback() {
        return playbackState;
    }

    public void doBindPlaybackService(Class c) {
        // Skips when already bound or a bind is pending. The service is started with the
        // foreground action, then bound through a plain explicit intent with flags 0, so starting
        // first is what lets the connection come up.
        if (!(playbackIsBound || playbackIsBinding)) {
            Intent i = new Intent("com.example.android.apis.FOREGROUND");
            i.setClass(this, c);
            startService(i);
            bindService(
                    new Intent(this, c),
                    playbackConnection, 0);
            playbackIsBinding = true;
            Log.d("ServiceCheck", "we are binding playback");
        }
    }

    /**
     * Clears both flags and unbinds but, unlike the machine and model versions, does not stop the
     * service.
     */
    public void doUnbindPlabackService() {
        try {
            playbackIsBound = false;
            playbackIsBinding = false;
            unbindService(playbackConnection);
        } catch (Exception e) {
            // do nothing...
        }
    }

    private ServiceConnection playbackConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName className,
                                       android.os.IBinder binder) {
            // playbackIsBinding is left set here; both flags go false together on disconnect or
            // unbind.
            playbackIsBound = true;
            mIPlaybackController = IPlaybackController.Stub
                    .asInterface(binder);
            try {
                mIPlaybackController.registerCallback(playbackCallback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            Ifit.runOnUi(RunnableFactory.getDispatcher(1, 100, 11));
        }

        public void onServiceDisconnected(ComponentName className) {
            playbackIsBound = false;
            playbackIsBinding = false;
        }
    };

    /**
     * Only value and lifecycle changes are forwarded to PlaybackState; the other callbacks are
     * left empty.
     */
    private ICallback playbackCallback = new ICallback.Stub() {

        public void valueChanged(int valueType) throws RemoteException {
            playback().handleIncoming(valueType);
        }

        @Override
        public void keyProgramPressed(int keyType) throws RemoteException {
        }

        @Override
        public void displayEvent(int keyType) throws RemoteException {
        }

        @Override
        public void keyPressed(int keyType) throws RemoteException {
        }

        public void lifeCycleChanged(int status) throws RemoteException {
            playback().handleLifecycle(status);
        }

        @Override
        public void restart() throws RemoteException {
        }

    };

    /**
     * Returns the mirror without starting a bind; isMetric() and the model receiver are the paths
     * here that start the model bind.
     */
    public static ModelState model() {
        return modelState;
    }

    public Intent modelServiceIntent() {
        Intent i = new Intent("com.example.android.apis.FOREGROUND");
        i.setClass(this, IfitModel.class);
        return i;
    }

    /**
     * Same start-then-bind order as the machine service, guarded only by modelIsBound.
     */
    public void doBindModelService() {
        if (!modelIsBound) {
            startService(modelServiceIntent());
            bindService(modelServiceIntent(), modelConnection, 0);
        }
    }

    /**
     * Clears the flag, stops and unbinds, swallowing errors such as unbinding a connection that
     * was never bound.
     */
    public void doUnbindModelService() {
        try {
            modelIsBound = false;
            stopService(modelServiceIntent());
            unbindService(modelConnection);
        } catch (Exception e) {
            // do nothing...
        }
    }

    private ServiceConnection modelConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName className,
                                       android.os.IBinder binder) {
            // Registers modelCallback so model value changes reach ModelState, then posts the
            // connection event on the main thread.
            modelIsBound = true;
            mModel = IIfitModel.Stub.asInterface(binder);
            try {
                mModel.registerCallback(modelCallback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            Ifit.runOnUi(RunnableFactory.getDispatcher(3, 100, 11));
        }

        public void onServiceDisconnected(ComponentName className) {
            /*
             * This is called when the connection with the service has been
             * unexpectedly disconnected -- that is, its process crashed.
             */
            modelIsBound = false;
        }
    };

    /**
     * Only valueChanged is acted on, forwarding to ModelState.handleIncoming.
     */
    private ICallback modelCallback = new ICallback.Stub() {

        @Override
        public void keyProgramPressed(int keyType) throws RemoteException {
        }

        @Override
        public void valueChanged(int valueType) throws RemoteException {
            Ifit.model().handleIncoming(valueType);
        }

        @Override
        public void lifeCycleChanged(int status) throws RemoteException {
        }

        @Override
        public void displayEvent(int keyType) throws RemoteException {
        }

        @Override
        public void keyPressed(int keyType) throws RemoteException {
        }

        @Override
        public void restart() throws RemoteException {
        }

    };

    // =============== Idle Update Utilities ===================

    public static void idleUpdateDetails(final Context context, final boolean subs) {
        // The window is three hours from the update hour, wrapping past midnight: update hour 22
        // gives an end hour of (22 + 3) % 24 = 1.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.idle_update_title));

        String startHour = HourVO.findHour(Ifit.model().getUserSettings()
                .getUpdateHour(), context)
                .getName();
        String endHour = HourVO.findHour((Ifit.model().getUserSettings()
                .getUpdateHour() + 3) % 24, context)
                .getName();
        String timezone = TimezoneVO.findZone(
                Ifit.model().getUserSettings().getTimezoneOffset(), context).getName();

        // The format takes start hour, time zone, start hour again and end hour in that order, and
        // the result is rendered as HTML.
        builder.setMessage(Html.fromHtml(String.format(context.getResources()
                .getString(
                        R.string.idle_update_message),
                startHour,
                timezone, startHour, endHour)));

        builder.setNegativeButton(context.getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }
        );

        builder.setPositiveButton(
                context.getResources().getString(R.string.SETTINGS),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        // Open settings
                        Intent intent = new Intent(context, Equipment.class);
                        // NEW_TASK is added because the start goes through the application
                        // context; the workout summary is then marked closed.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Ifit.getAppContext().startActivity(intent);

                        Ifit.model().setWorkoutSummaryOpen(false);

                        // With subs set, the current activity is finished after the settings
                        // screen opens.
                        if (subs) {
                            Ifit.currentActivity.finish();
                        }
                    }
                }
        );

        builder.show();
    }

    public static Dialog createUpdateDialog(String message, final boolean subs) {
        // Uses currentActivity as the dialog context, so this must be called while a live activity
        // is assigned.
        final Context context = Ifit.currentActivity;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // The dialog cannot be cancelled by back or outside touches, so the user must pick one of
        // the three buttons.
        builder.setMessage(message)
                .setCancelable(false)
                .setNegativeButton(context.getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        }
                )
                .setPositiveButton(context.getString(R.string.update_now),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                UpdateUtils.startUpdate();
                            }
                        }
                )
                .setNeutralButton(context.getString(R.string.update_when_idle),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // "When idle" sets forceUpdate before showing the idle window
                                // details on the same context, passing subs through.
                                Ifit.model().getUserSettings().setForceUpdate(true);
                                idleUpdateDetails(context, subs);
                                dialog.dismiss();
                            }
                        }
                );

        final Dialog alert = builder.create();
        alert.show();
        return alert;
    }

    public static boolean isBrowserOpen() {
        boolean isBrowserOpen = false;
        try {
            // A process id of -1 means no browser process was found; any lookup exception also
            // gives false.
            int processId = ModelState.findProcessByName("com.solmelia.android:ifitBrowser");
            if (processId != -1) {
                isBrowserOpen = true;
            }
        } catch (Exception e) {
            // Do Nothing
        }
        return isBrowserOpen;
    }

    public static void saveUserCreds(String username, String password) {
        // The values are set on the settings object returned by the model.
        UserSettingsVO u = Ifit.model().getUserSettings();
        u.setUsername(username);
        u.setPassword(password);
    }

    public static RestAdapter getRestAdapter() {
        return restAdapter;
    }

    public static RestAdapter getRegistriaAdapter() {
        return registriaAdapter;
    }

    public static RestAdapter getStreetViewRestAdapter() {
        return streetViewRestAdapter;
    }

    /**
     * Asynchronous; on success the kill flag, sample size and time frame come from the server. On
     * failure the defaults are a 60-minute time frame, a sample size of 10 and no kill.
     */
    public static void getRmrSampleRate() {
        RMRSampleRate.GetRMRSampleRate.getRMRSampleRateData(new Callback<RMRSampleRate>() {
            @Override
            public void success(RMRSampleRate rmrSampleRate, Response response) {
                UserSettingsVO userSettings = Ifit.model().getUserSettings();

                userSettings.shouldKillQuameVio(rmrSampleRate.shouldKill);
                userSettings.setRMRSampleSize(rmrSampleRate.sampleRate);
                userSettings.setRMRTimeFrame(rmrSampleRate.timeFrame);
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                UserSettingsVO userSettings = Ifit.model().getUserSettings();

                userSettings.setRMRTimeFrame(60);
                userSettings.setRMRSampleSize(10);
                userSettings.shouldKillQuameVio(false);

            }
        });
    }

    private static int getSecondsPassedToResetRMRTimeFrame() {
        return secondsPassedToResetRMRTimeFrame;
    }

    public static void setSecondsPassedToResetRMRTimeFrame(int secondsPassedToResetRMRTimeFrame) {
        Ifit.secondsPassedToResetRMRTimeFrame = secondsPassedToResetRMRTimeFrame;
    }

    /**
     * Runs once a second on the scheduler thread. The counter is compared with the time frame in
     * minutes times 60: a 60-minute frame resets when the counter reaches 3600, and a 0-minute
     * frame resets on every tick.
     */
    private static Runnable rmrTickTimeFrameRunnable = new Runnable() {
        @Override
        public void run() {

            int secondsPassed;
            final UserSettingsVO userSettings = Ifit.model().getUserSettings();

            secondsPassed = getSecondsPassedToResetRMRTimeFrame();

            // Reset time frame count if user goes over allotted time for minutes per time frame
            if (++secondsPassed >= (userSettings.getRMRTimeFrame() * 60)) {
                // A reset clears the minutes listened, restarts the counter at zero and broadcasts
                // "rmr_reset_time_frame".
                userSettings.resetRMRMinutesListened();

                secondsPassed = 0;

                // Notify the broadcast receiver about the new time frame
                Ifit.getAppContext().sendBroadcast(new Intent("rmr_reset_time_frame"));
            }

            setSecondsPassedToResetRMRTimeFrame(secondsPassed);

            // Write to preferences every 5 minutes
            if (secondsPassed % 300 == 0) {
                userSettings.setRMRTotalWorkoutTimePassed(secondsPassed);
            }

        }
    };

    /**
     * First tick after one second, then every second; each call adds another schedule on the same
     * thread and keeps only the newest handle.
     */
    public static void scheduleRMRRunnable() {
        rmrTickTimeFrameHandle = rmrTickTimeFrameScheduler.scheduleAtFixedRate(rmrTickTimeFrameRunnable,
                1, 1, TimeUnit.SECONDS);
    }

    /**
     * The flag is true as soon as any segment's target speed is above 1.006623, and the loop stops
     * there. For speeds 1.0 then 2.5 it is set false and then true. An empty segment list leaves
     * it unchanged.
     */
    public static void checkWorkoutForSpeedChanges(Workout workout) {
        for (Segment s : workout.segments) {
            if (s.getTargetSpeed(false) > 1.006623) {
                workout.setIsUserDefinedSpeed(true);
                break;
            } else {
                workout.setIsUserDefinedSpeed(false);
            }
        }
    }

    public static void cancelVideoDownload() {
        // The completed flag is left as it was; only the in-progress flag is cleared.
        VideoDownloadIntentService.stopDownload();
        downloadingVideoFileInProgress = false;
    }

    public static void completedVideoFileDownload(boolean complete) {
        // Records the result and clears in-progress, so passing false permits a new download.
        hasCompletedVideoFileDownload = complete;
        downloadingVideoFileInProgress = false;
    }

    public static boolean completedVideoFileDownload() {
        return hasCompletedVideoFileDownload;
    }

    public static void beginDownloadingVideo(File destination, final Workout workout) {
        // A first attempt, so the service gets false for its retry extra.
        downloadVideoFile(destination, workout, false);
    }

    public static void downloadVideoFile(File destination, final Workout workout, boolean tryAgain) {
        // Only one download at a time, and none after a completed one until the flag is reset.
        if (downloadingVideoFileInProgress || hasCompletedVideoFileDownload) {
            return;
        }

        Intent downloadIntent = new Intent(Ifit.getAppContext(), VideoDownloadIntentService.class);
        // The Workout object goes under "url_string_extra" and the destination path under
        // "file_name_string_extra"; the retry flag travels as "error_occurred_while_downloading".
        downloadIntent.putExtra("url_string_extra", workout);
        downloadIntent.putExtra("file_name_string_extra", destination.getPath());
        downloadIntent.putExtra("error_occurred_while_downloading", tryAgain);
        getAppContext().startService(downloadIntent);
        // Marked in progress only after startService returns, so cancelVideoDownload or
        // completedVideoFileDownload must clear it before another start.
        downloadingVideoFileInProgress = true;
    }
}
