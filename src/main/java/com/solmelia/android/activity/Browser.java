/*
 * Shows a WebView browser next to flipping boxes of live workout data, and either plays embedded
 * video full screen or hands video links to an external viewer. onCreate only registers model,
 * machine and playback listeners. The model's connect event runs init, which builds the layout,
 * caches machine capabilities, creates the boxes and the WebView, and loads the URL kept in the
 * model. Machine and playback callbacks then route each value change to a handle or on method that
 * writes one box, and the playback connect event appends boxes that depend on the workout. Two
 * scheduled tasks poll which activity is in front, so this screen can come back after an external
 * video, and keep a lagging pair of recent URLs used as the return page.
 */
package com.solmelia.android.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.ToggleButton;
import android.widget.VideoView;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.R;
import com.solmelia.android.component.BrowserFlipperContainer;
import com.solmelia.android.component.RightDataBoxBrowser;
import com.solmelia.android.constant.IfitTypeface;
import com.solmelia.android.constant.MachineKeys;
import com.solmelia.android.fragment.dialog.IntroDialogFragment;
import com.solmelia.android.interfaces.MachineUpdateEventListener;
import com.solmelia.android.interfaces.ModelEventListener;
import com.solmelia.android.interfaces.PlaybackEventListener;
import com.solmelia.android.util.FormatUtils;
import com.solmelia.android.util.GoogleAnalytics;
import com.solmelia.android.util.Metrics;
import com.solmelia.android.util.Values;
import com.solmelia.android.vo.ModelState;
import com.solmelia.android.vo.Workout;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Browser extends IfitActivity {
   

    private static final String TAG = "BROWSER";
    private LinearLayout side;
    private LinearLayout content;
    private LinearLayout parent;
    private EditText urlText;
    private BrowserWebView browser;
    private ProgressBar progressBar;
    private Context currentContext;
    public static final String DESKTOP_USER_AGENT = "Mozilla ";
    private LinearLayout browserRoot;

    private RightDataBoxBrowser verticalFeetBox;
    private RightDataBoxBrowser distanceLeftBox;
    private RightDataBoxBrowser timeLeftBox;
    private RightDataBoxBrowser resistanceBox;
    private RightDataBoxBrowser wattsBox;
    private RightDataBoxBrowser aveWattsBox;
    private RightDataBoxBrowser rpmBox;
    private RightDataBoxBrowser paceBox;
    private RightDataBoxBrowser caloriesBox;
    private RightDataBoxBrowser distanceBox;
    private RightDataBoxBrowser timeElapsedBox;
    private RightDataBoxBrowser caloriesLeftBox;
    private RightDataBoxBrowser speedBox;
    private RightDataBoxBrowser inclineBox;
    private RightDataBoxBrowser caloriesPerHourBox;
    private RightDataBoxBrowser chestPulse;
    private ToggleButton toggleBtn;

    private BrowserFlipperContainer flipper1;
    private BrowserFlipperContainer flipper2;
    private BrowserFlipperContainer flipper3;
    private BrowserFlipperContainer flipper4;
    private BrowserFlipperContainer flipper5;
    private Button returnBtn;
    private Button urlBack;
    private Button urlForward;
    private Button urlRefresh;
    private Workout workout;
    /**
     * Estimated whole-workout duration in seconds for distance and map workouts, recomputed by
     * timeTotalSecondsChange on each speed change; zero means no estimate yet, which makes
     * updateTimeLeft compute one before using it.
     */
    private int timeTotalSeconds = 0;
    /**
     * Set by updateUrls on the first load when the model still holds a video URL. onPageFinished
     * then clears it and loads that video once, and while it is set loadUrl leaves the stored
     * video URL alone.
     */
    private boolean isFirstUrl = false;
    /**
     * Guards onChestPulseReceived so the chest-pulse box is appended to flipper4 on the first
     * signal only; nothing here sets it back to false, so the box is added at most once per
     * activity instance.
     */
    private boolean hasReceivedChestPulseSignal = false;

    private int resistanceOrGearIcon;
    /**
     * Value shown in resistanceBox by handleResistanceChange: the rear gear on geared machines,
     * otherwise the resistance.
     */
    private double resistanceOrGearValue;
    private boolean isBike = false;
    private boolean isElliptical = false;
    private boolean usesGears = false;
    private boolean isBikeOrElliptical = false;
    private boolean isPureBike = false;
    private boolean isTdf;
    private boolean hasIncline;
    private String resistanceOrGearString = " ";
    /**
     * The WebView's own agent, captured at the end of setupBrowser; desktopChecker always builds
     * the agent from this base, so its suffixes replace one another instead of piling up across
     * loads.
     */
    private String defaultUserAgentString = "";
    /**
     * previousUrl and earlierUrl form a two-step history sampled every five seconds by
     * updatePreviousUrls; earlierUrl lags one sample behind, and loadUrl stores it as the page to
     * return to when a video link is opened externally.
     */
    private String previousUrl = "http://www.google.com";
    private String earlierUrl = "http://www.google.com";

    /**
     * Substrings that make desktopChecker pick the desktop-style agent suffix; the test is a plain
     * contains on the whole URL, not a host match.
     */
    private static String[] DESKTOP_WEBSITES = {
        "pandora.com"
    };
    /**
     * Shared by the two polling tasks started in init and the delayed video launch scheduled in
     * loadUrl; shutdownNow in onDestroy stops all of them, including a launch still inside its
     * one-second delay.
     */
    private ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(2);
    /**
     * Reacts only to model event 11, which does the real setup: it records this activity as the
     * one being viewed, runs init, and, if a workout is running, binds the playback service of
     * that workout's type.
     */
    private ModelEventListener modelListener = new ModelEventListener() {

        @Override
        public void onModelLifeCycleEvent(int cycleInt) {
            switch (cycleInt) {
                case 11:
                    Ifit.model().setCurrentlyViewedActivity(Browser.this.getClass().getCanonicalName());
                    init();
                    if (Ifit.model().getRunningWorkout() != null) {
                        Browser.this.ifit.doBindPlaybackService(Ifit.model().getRunningWorkout().getPlaybackType());
                        // In the app's own process playback is bound already and its event 11 does not come again.
                        if (Ifit.playbackIsBound) {
                            playbackListener.onPlaybackLifeCycleEvent(11);
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onValueChanged(int type) {
        }
    };

    /**
     * Maps each machine callback to a box update or a target-watts change; callbacks with empty
     * bodies have no effect on this screen.
     */
    private MachineUpdateEventListener machineListener = new MachineUpdateEventListener() {

        @Override
        public void onBiometricEventChange(int heartType) {
            // Type 29 appends the chest-pulse box on its first arrival and later type 29 events
            // change nothing; type 0 refreshes the pulse value in that box.
            if (heartType == 29) {
                if (!hasReceivedChestPulseSignal) {
                    // We received a pulse
                    onChestPulseReceived();
                    hasReceivedChestPulseSignal = true;
                }
            } else if (heartType == 0) {
                onPulseChange();
            }
            
        }
        
        @Override
        public void onSpeedChange() {
            // For bikes and ellipticals outside TDF mode, a target power comes from speed, an
            // incline and the user's weight. A bike without an incline motor takes the incline
            // from the current segment's target, but only on map-based workouts; a non-bike with
            // incline uses the machine's live incline; every other case keeps 0.
            if (isBikeOrElliptical && !Ifit.machine().isTdf()) {
                double incline = 0;
                if (isBike && !hasIncline) {
                    if(workout != null) {
                        if(workout.isMapBased()) {
                            if(Ifit.playback().getCurrentSegment() != null) {
                                incline = Ifit.playback().getCurrentSegment().getTargetIncline();
                            }
                        }
                    }
                } else if (!isBike && hasIncline) {
                    incline = Ifit.machine().getIncline();
                }
                // Ellipticals drop incline again unless the workout is map based, overriding
                // whatever the branch above picked.
                if(isElliptical) {
                    if (workout != null) {
                        if (!(workout.isMapBased())) {
                            incline = 0;
                        }
                    }
                }
                int watts;
                // Target watts are sent only on geared machines or in constant-watts workouts; in
                // constant-watts mode the workout's goal is used as is, so speed and incline have
                // no effect on it.
                if (usesGears||Ifit.playback().getConstantWatts()) {
                    if (Ifit.playback().getConstantWatts()==true) {
                        watts = Ifit.playback().getTargetGoalWatts();
                    } else {
                        watts = Values.calculateWatts(Ifit.machine().getSpeed(), incline, Ifit.model().getCurrentUser().weight);
                    }
                    Ifit.machine().setTargetWatts(watts);
                }
            }
            // TDF machines receive a target on every speed change: the constant goal when set,
            // otherwise watts from speed and the machine's own incline, with no map or elliptical
            // special cases. isTdf is read live here, not from the field cached in init.
            if(Ifit.machine().isTdf()){
                int watts;
                if (Ifit.playback().getConstantWatts()) {
                    watts = Ifit.playback().getTargetGoalWatts();
                } else {
                    watts = Values.calculateWatts(Ifit.machine().getSpeed(), Ifit.machine().getIncline(), Ifit.model().getCurrentUser().weight);
                }
                Ifit.machine().setTargetWatts(watts);
            }
            // The speed and pace display and the time estimate are refreshed for every machine
            // type, after any target-watts update above.
            handleSpeedChange();
            timeTotalSecondsChange();
        }

        @Override
        public void onRpmChange() {
            Browser.this.onRpmChange();
        }

        @Override
        public void onTorqueChange() {
        }

        @Override
        public void onWattsChange() {
            Browser.this.onWattsChange();
        }

        @Override
        public void onDistanceChanged() {
            handleDistanceChange();
        }

        @Override
        public void onInclineResistanceChanged(int inclineOrResistance) {
            // Code 9 refreshes the incline box; code 10 refreshes the resistance box, which bikes
            // fill with gears through onGearChange.
            if (inclineOrResistance == 9) {
                handleInclineChange();
            } else if (inclineOrResistance == 10) {
                if (isBike) {
                    onGearChange();
                } else {
                    handleResistanceChange();
                }
            }
        }

        @Override
        public void onKeyPress(int keyCode) {
            // Four cases end video playback: the stop key at any time, the map key while a video
            // plays on a machine without a back button, the map key on a commercial machine even
            // with no video, and the previous key while a video plays on a machine with Mye
            // entertainment.
            boolean isStopPressed = (keyCode == MachineKeys.NAV_BACK);
            boolean isBackPress = false;
            boolean isMyeBack = (keyCode == MachineKeys.TV_PREVIOUS) && (Ifit.model().isYoutubeVideoPlaying()) && (Ifit.machine().getMachineFeatures().hasMyeEntertainment());

            // If we're playing a video and get a backpress - we should immediately exit
            if ((keyCode == MachineKeys.IFIT_MAP) && (Ifit.model().isYoutubeVideoPlaying()) && !Ifit.machine().getMachineFeatures().hasBackButton()) {
                isBackPress = true;
            }
            if ((keyCode == MachineKeys.IFIT_MAP) && Ifit.machine().getIsCommerical()) {
                isBackPress = true;
            }
            
            if (isStopPressed || isBackPress || isMyeBack) {
                LogManager.d(TAG, "onKeyPress ending Video Playback");
                // progressDialog is null until a video has started loading, and it is dismissed
                // first so it does not stay above the restored browser layout.
                if (progressDialog!=null) {
                    progressDialog.dismiss();
                }
                endVideoPlayback();
            }
        }

        @Override
        public void onVerticalMetersChanged() {

        }

        @Override
        public void onMessage(int messageType, String message) {
        }

        @Override
        public void onMachineLifeCycleEvent(int cycleInt) {
            // Event 3 refreshes the distance, speed, incline, time and calorie boxes, the same
            // catch-up that init does for a machine that was already running.
            switch (cycleInt) {
                case 3:
                    invalidateAll();
                    break;
            }
        }

        @Override
        public void onCalWattsRpmChanged(int rpm) {

        }

        @Override
        public void onTorqueOffsetChanged(int offSet) {

        }

        @Override
        public void onFrontGearChanged(int gear) {
            onGearChange();
        }

        @Override
        public void onRearGearChanged(int gear) {
            // Like code 10 above, a rear gear change shows gears on bikes and resistance on other
            // machines, while a front gear change always goes to onGearChange.
            if (isBike) {
                onGearChange();
            } else {
                handleResistanceChange();
            }
        }

        @Override
        public void onManifestSettingChanged(int type) {
        }

        @Override
        public void onConsoleTiltChange(int consoleFlags) {
        }

        @Override
        public void onCalibrate(int opCode) {
        }

        @Override
        public void onConsoleLiftChange(int value) {
        }

        @Override
        public void onCalibrateWattsChanged(int value) {
        }

        @Override
        public void onBroadcastVisionValueChanged(int valueMask) {
        }

        @Override
        public void onProximityFenceChanged(int fenceValueMask) {
        }

        @Override
        public void onSafetyKeyChanged(int safetyKeyType) {
        }
    };
    /**
     * Event 11 means the playback service is ready and adds the workout-specific boxes; event 3
     * only stops the metronome; event 1 stops it and closes this screen.
     */
    private PlaybackEventListener playbackListener = new PlaybackEventListener() {

        @Override
        public void onPlaybackLifeCycleEvent(int cycleInt) {
            switch (cycleInt) {
                case 11:
                    invalidateAll();
                    LogManager.w(TAG, "Playback Service connected");
                    if (checkForPlayback()) {
                        // If playback is not bound, workout keeps its earlier value, which is null
                        // on a first connect; the exception from using it below is caught and no
                        // extra boxes are added.
                        workout = Ifit.playback().getWorkout();
                    }
                    try {
                        // The resistance box joins flipper2 only for workouts without constant
                        // watts, on machines with resistance or gears. The three additions run in
                        // order inside one try, so a failure in one skips the ones after it.
                        if (!workout.getIsConstantWatts()){
                            if (Ifit.machine().hasResistance() || Ifit.machine().getMachineFeatures().usesGears()){
                                flipper2.addFlipperView(resistanceBox);
                            }
                        } 
                        if (Ifit.playback().getWorkout().displayTimeLeft()) {
                            flipper3.addFlipperView(timeLeftBox);
                        }
                        // The distance-left box is shown only when the workout waits on one of
                        // these three distance keys; any other wait_for value leaves flipper4
                        // unchanged.
                        if (workout.wait_for.equals("CurrentMiles") || workout.wait_for.equals("CurrentKilometers") || workout.wait_for.equals("CurrentDistance")) {
                            flipper4.addFlipperView(distanceLeftBox);
                        }
                    } catch (Exception e) {
                    }

                    break;

                case 3:
                    Ifit.machine().stopPlayingMetronome();
                    break;

                case 1:

                    Ifit.machine().stopPlayingMetronome();
                    Browser.this.finish();
                    break;
            }
        }

        @Override
        public void onSecondsChanged() {
            // Every playback second refreshes elapsed time, time left, elevation and calories,
            // plus average watts on machines that report watts, then checks whether the warm-up is
            // over.
            handleCurrentSecondsChange();
            updateTimeLeft();
            onElevationChange();
            handleCaloriesChange();
            if(Ifit.machine().hasWatts()) {
                onTotalWattsChange();
            }
            if (Ifit.playback().getIsInWarmUp()) {
                // Determine if we're ready to autoskip the warm up...
                int secondsPassed = Ifit.playback().getCurrentSeconds();
                int warmUpTime = Ifit.playback().getWatchSegment().getCurrentTime();
                if (warmUpTime != 0) {
                    // Example: with a 300-second warm-up, at second 290 ten seconds remain; at
                    // second 300 the difference is 0 and skipWarmUp is called. The clamp to 0 only
                    // affects the logged value, since the skip test is already <= 0.
                    int secondsLeft = warmUpTime - secondsPassed;

                    if (secondsLeft < 0)
                        secondsLeft = 0;

                    LogManager.d(TAG, "Seconds left in warm up: " + secondsLeft);

                    if (secondsLeft<=0) {
                        Ifit.playback().skipWarmUp();
                    }
                } else {
                    // A warm up time of zero is skipped once the time is reached
                    if ((warmUpTime - secondsPassed)<=0) {
                        Ifit.playback().skipWarmUp();
                    }
                }
            }
        }

        @Override
        public void onCompetitionStatusUpdate() {
        }

        @Override
        public void onPlaybackProgressChanged() {
        }

        @Override
        public void onSegmentChanged(int segmentIndex) {
        }
    };

    /**
     * Run on Ifit.pool after back or forward navigation: it waits 100 ms so the WebView has moved
     * to the history entry, then on the UI thread passes the now-current URL through loadUrl. That
     * updates the URL box, the saved last URL and the agent suffix; the page is reloaded only if
     * loadUrl's version of the URL differs from the WebView's current one.
     */
    private Runnable urlUpdater = new Runnable() {

        @Override
        public void run() {
            try {
                Thread.sleep(100);
                Ifit.runOnUi(new Runnable() {
                    public void run() {
                        loadUrl(Browser.this.browser.getUrl());
                    }
                });

            } catch (InterruptedException e) {
                // An interrupt during the wait skips the sync, leaving the URL box showing the
                // page before the navigation.
                e.printStackTrace();
            }
        }
    };

    /*-------------------------------------------------------------
     ********           Video Player                  ********
     *-------------------------------------------------------------
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Set by onShowCustomView when an embedded video is taken full screen and cleared by
     * endVideoPlayback; onKeyUp uses it being non-null to end playback on any key release.
     */
    private VideoView video;
    
    private MediaPlayer.OnCompletionListener mediaCompleteListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer arg0) {
            endVideoPlayback();
        }

    };
    /**
     * Created in getVideoLoadingProgressView and dismissed when the video is prepared, when it
     * fails, or when a key ends playback.
     */
    private ProgressDialog progressDialog;
    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {

        @Override
        public void onPrepared(MediaPlayer mp) {
            LogManager.i(TAG, "Video prepared");
            progressDialog.dismiss();
        }
    };
    
    private MediaPlayer.OnErrorListener mediaErrorListener = new MediaPlayer.OnErrorListener() {

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            LogManager.i(TAG, "Error with video being handled.");
            progressDialog.dismiss();
            endVideoPlayback();
            // Returning true tells MediaPlayer the error is handled, so its completion listener is
            // not called for it as well.
            return true;
        }
    };

    /**
     * Counters for checkForNativeBrowser, which ticks every 100 ms: timeWaitingForVideo counts
     * ticks in the native browser before a video starts, timeInMediaPlayer counts ticks in the
     * media player, and startedVideo marks that the player stayed in front long enough to count as
     * playing.
     */
    private int timeWaitingForVideo = 0;
    private int timeInMediaPlayer = 0;
    private boolean startedVideo = false;
    /**
     * Extensions that isVideoFile looks for in a URL's last path segment; loadUrl treats a match
     * as a video and opens it through an external viewer.
     */
    private static final String VIDEO_MP4 = ".mp4";
    private static final String VIDEO_3GP = ".3gp";
    private static final String VIDEO_3G2 = ".3g2";
    private static final String VIDEO_WEBM = ".webm";
    private static final String VIDEO_MOV = ".mov";

    /**
     * Polls the foreground activity name every 100 ms after init so this screen comes back after
     * an external video. More than 20 ticks with the media player in front, about two seconds, set
     * startedVideo. When the native browser is in front after that, or after 100 ticks there with
     * no video started, the saved last URL is put back in the URL box, the stored video URL is
     * cleared and this activity is started again with CLEAR_TOP in a new task.
     */
    protected Runnable checkForNativeBrowser = new Runnable() {

        @Override
        public void run() {

            try {
                if (Ifit.getCurrentActivity().contains("com.android.browser")) {
                    timeInMediaPlayer = 0;
                    // Example: backing out of the player into the native browser with startedVideo
                    // already true relaunches on the first tick there; if no video ever started,
                    // the relaunch waits about ten seconds.
                    if (startedVideo || timeWaitingForVideo >= 100) {
                        final String lastUrl = Ifit.model().getUserSettings().getLastUrl();
                        Ifit.runOnUi(new Runnable() {
                            public void run() {
                                urlText.setText(lastUrl);
                            }
                        });
                        Ifit.model().setLastVideoUrl("");
                        timeWaitingForVideo = 0;
                        startedVideo = false;
                        Intent i = new Intent(Ifit.getAppContext(), Browser.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.setAction(Intent.ACTION_MAIN);
                        i.addCategory(Intent.CATEGORY_LAUNCHER);
                        Ifit.getAppContext().startActivity(i);
                    } else {
                        timeWaitingForVideo++;
                    }
                } else if (!startedVideo && Ifit.getCurrentActivity().matches("com.cooliris(.*?)")) {                            //cooliris media player
                    // timeInMediaPlayer is reset only on ticks spent in the native browser, so the
                    // count covers time in the player since the browser was last in front.
                    timeInMediaPlayer++;
                    if (timeInMediaPlayer > 20) {
                        startedVideo = true;
                    }
                }

            } catch (Exception e) {
                // Any exception just skips this tick; the next one runs 100 ms later.
                e.printStackTrace();
            }
        }
    };

    protected Runnable updatePreviousUrls = new Runnable() {
        public void run() {

            //keeps track of current url and previous url - previous url is updated every 5 seconds if its not a video
            if (Ifit.model().getLastVideoUrl().length() > 0) {
            } else {
                // Example: samples A then B leave earlierUrl A and previousUrl B, so a video
                // opened from page B records A as the return page until five more seconds pass.
                // While a video URL is stored the pair is frozen.
                earlierUrl = previousUrl;
                previousUrl = urlText.getText().toString();
            }

        }
    };

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only listeners are registered here; layout and setup wait for model event 11 so they do
        // not run before the model is connected.
        super.onCreate(savedInstanceState);

        Ifit.model().addListener(modelListener);
        Ifit.machine().addListener(machineListener);
        Ifit.playback().addListener(playbackListener);
        // In the app's own process the model is bound already and its event 11 does not come again.
        if (Ifit.modelIsBound) {
            modelListener.onModelLifeCycleEvent(ModelEventListener.LS_CONNECTED);
        }
    }

    /**
     * The real version of onCreate()
     */
    protected void init() {

        // setContentView must come first because every findViewById below depends on this layout.
        setContentView(R.layout.browser);
        browserRoot = (LinearLayout) findViewById(R.id.browserRoot);
        currentContext = this;
        IfitTypeface.setCustomTypeface();
        // The foreground poll starts at once, before the rest of setup, with the first tick after
        // 100 ms.
        scheduler.scheduleAtFixedRate(checkForNativeBrowser, 100, 100, TimeUnit.MILLISECONDS);

        progressBar = (ProgressBar) findViewById(R.id.browserProgressBar);
        side = (LinearLayout) findViewById(R.id.browserSideContainer);

        returnBtn = (Button) findViewById(R.id.browserReturnToWorkout);
        returnBtn.setText(getString(R.string.return_to_workout));
        returnBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Browser.this.finish();

            }
        });

        urlBack = (Button) findViewById(R.id.urlBack);
        urlBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handleBrowserBackPress();
            }
        });

        urlRefresh = (Button) findViewById(R.id.urlRefresh);
        urlRefresh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handleBrowserRefreshPress();
            }
        });

        urlForward = (Button) findViewById(R.id.urlForward);
        urlForward.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handleBrowserForwardPress();

            }
        });

        // Capabilities are cached before setupDataBoxes because setupBoxes and onGearChange read
        // isBike and isTdf, and onSpeedChange reads these fields on every speed change.
        hasIncline = Ifit.machine().hasIncline();
        isBikeOrElliptical = Ifit.machine().isBikeOrElliptical();
        isBike = Ifit.machine().isBike();
        isElliptical = Ifit.machine().isElliptical();
        usesGears = Ifit.machine().getMachineFeatures().usesGears();
        isTdf = Ifit.machine().isTdf();

        // Order matters: setupBrowser must precede clearCache and updateUrls, which use the
        // WebView, and setupText and setupDataBoxes must precede invalidateAll and updateUrls,
        // which write the boxes, the URL box and the progress bar.
        setupText();
        setupDataBoxes();
        setupBrowser();
        clearCache();
        
        // Just in case we were launched after the machine was already started
        invalidateAll();
        LogManager.d(TAG, "initing the browser for the first time");        
        // Loads the model's URL to load, and flags a stored video URL for onPageFinished to
        // reopen.
        updateUrls(true);

        // URL sampling starts five seconds after init, so until the first sample both fields hold
        // the URL set by updateUrls.
        scheduler.scheduleAtFixedRate(updatePreviousUrls, 5, 5, TimeUnit.SECONDS);

    }

    /**
     * Each session starts with no WebView history, cache or cookies; on commercial machines saving
     * form data and passwords is also turned off. An exception skips the remaining steps of this
     * method, but init continues.
     */
    private void clearCache() {
        try {
            browser.clearHistory();
            browser.clearCache(true);
            CookieSyncManager.createInstance(this);
            CookieManager.getInstance().removeAllCookie();
            if(Ifit.machine().getIsCommerical()) {
                 final WebSettings settings = browser.getSettings();
                 settings.setSaveFormData(false);
                 settings.setSavePassword(false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Moves only when there is history, then lets urlUpdater on the pool thread sync the URL box
     * to the new page; with no history the press does nothing.
     */
    private void handleBrowserBackPress() {
        if (browser.canGoBack()) {
            browser.goBack();
            Ifit.pool.execute(urlUpdater);
        }
    }

    /**
     * Calls the WebView directly so the current page reloads; loadUrl would skip the load because
     * the URL is unchanged.
     */
    private void handleBrowserRefreshPress() {
        browser.loadUrl(browser.getUrl());
    }

    private void handleBrowserForwardPress() {
        if (browser.canGoForward()) {
            browser.goForward();
            Ifit.pool.execute(urlUpdater);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        Ifit.setForegroundActivity(1);
        // Each resume sends one browser-opened analytics event.
        GoogleAnalytics googleAnalytics = new GoogleAnalytics(this);
        googleAnalytics.sendBrowserOpened();
    }

    /**
     * Both history fields restart from the model's URL to load, so a video opened before the first
     * five-second sample records this start page as the return page.
     */
    protected void updateUrls(boolean isFirst) {

        previousUrl = Ifit.model().getUrlToLoad();
        earlierUrl = previousUrl;
        String videoUrl = Ifit.model().getLastVideoUrl();

        LogManager.d(TAG, "previousUrl: " + previousUrl);
        LogManager.d(TAG, "earlierUrl: " + earlierUrl);
        LogManager.d(TAG, "videoUrl: " + videoUrl);

        if (isFirst && (videoUrl.length() > 0)) { //checks on startup if last url was a video
            isFirstUrl = true;
        }
        
        
        // An empty URL to load leaves the WebView blank; a set isFirstUrl then stays set until
        // some later page finishes.
        if (previousUrl.length() > 0) {
            loadUrl(previousUrl);
        }

    }

    /**
     * Wires the URL box: enter loads the typed text, a click or touch selects all of it, and it is
     * disabled when the user settings disable the browser.
     */
    protected void setupText() {
        urlText = (EditText) findViewById(R.id.browswerUrlText);
        
        // URL text box does a 'load' when the user presses enter
        urlText.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // Enter goes through loadUrl, so typed text gets the scheme check, agent
                    // choice and video check; returning true consumes the key so no newline is
                    // inserted.
                    loadUrl();
                    // Hides keyboard after loading the url
                    InputMethodManager imm = (InputMethodManager)getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        urlText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((EditText) v).selectAll();
            }
        });

        // Returning false lets the EditText still process the touch, so cursor and keyboard
        // handling continue after everything is selected.
        urlText.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                EditText et = (EditText) v;
                et.requestFocus();
                et.selectAll();
                return false;
            }
        });

        // Disabling the box blocks typed URLs only; links, back, forward and refresh still work.
        urlText.setEnabled(!Ifit.model().getUserSettings().isBrowserDisabled());
    }

    /**
     * Back only walks WebView history; leaving the screen is handled by the return button or by
     * onKeyUp when there is no history.
     */
    public void onBackPressed() {
        handleBrowserBackPress();
    }

    /**
     * Setup web browser
     * 
     */
    protected void setupBrowser() {
        
        // Focus is requested so key input goes to the WebView first.
        browser = (BrowserWebView) findViewById(R.id.browserWebView);
        browser.requestFocus();

        // Set touch/scroll events as appropriate...
        browser.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN has no break, so it also runs the focus request of ACTION_UP;
                // returning false leaves scrolling and clicks to the WebView.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        browser.getSettings().setUseWideViewPort(false); // We don't want to auto-zoom on a touch event

                    case MotionEvent.ACTION_UP:
                        if (!v.hasFocus()) {
                            v.requestFocus();
                        }
                        break;
                }
                return false;
            }
        });

        browser.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // We don't want any links opening new external browsers 
                // - just load them here and now
                loadUrl(url);
                // Returning true tells the WebView its own load is not needed; loadUrl loads the
                // link instead, which also applies the agent choice and video check.
                return true;
            }

            // After a restart with a stored video, the first finished page loads that video URL,
            // which loadUrl routes to the external viewer again; isFirstUrl is cleared first, so
            // this happens once.
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                progressBar.setVisibility(View.GONE);
                String videoUrl = Ifit.model().getLastVideoUrl();
                LogManager.d(TAG, "url finished=" + url + "----");
                LogManager.d(TAG, "videoUrl length=" + videoUrl.length() + "--" + isFirstUrl + "--");
                if ((videoUrl.length() >= 0) && isFirstUrl) {
                    isFirstUrl = false;
                    loadUrl(videoUrl);
                } else if (isFirstUrl) {
                    isFirstUrl = false;
                }
            }
        });

        browser.setWebChromeClient(new WebChromeClient() {

            // The bar is made visible by loadUrl and hidden here at 100 percent or by
            // onPageFinished, whichever comes first.
            public void onProgressChanged(WebView view, int progress) {
                progressBar.setProgress(progress);
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, progress);
            }

            
            public void onReceivedTitle(WebView view, String title) {

                super.onReceivedTitle(view, title);
            }

            

            
            // When the WebView hands over a full-screen FrameLayout whose focused child is a
            // VideoView, that VideoView is pulled out and made the whole content view, with
            // listeners that dismiss the loading dialog and call endVideoPlayback on completion or
            // error. Other custom views are passed to the superclass only and nothing else happens
            // here.
            public void onShowCustomView(View view, CustomViewCallback callback) {

                super.onShowCustomView(view, callback);
                if (view instanceof FrameLayout) {
                    FrameLayout frame = (FrameLayout) view;
                    if (frame.getFocusedChild() instanceof VideoView) {

                        LogManager.i(TAG, "Video clicked, trying to load player.");
                        video = (VideoView) frame.getFocusedChild();

                        try {
                            // The source URI is read from VideoView's private field by reflection
                            // only for logging; the listed reflection failures are printed and
                            // playback goes on.
                            Field f = VideoView.class.getDeclaredField("mUri");
                            f.setAccessible(true);
                            Uri uri = (Uri) f.get(video);
                            LogManager.i(TAG + "-video", uri.toString());
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch(IllegalStateException e) {
                            e.printStackTrace();
                        }
                        // The callback is kept so endVideoPlayback can tell the WebView the
                        // full-screen view is gone; the video is detached from the frame before
                        // becoming the content view because a view can have only one parent.
                        customViewCallback = callback;
                        frame.removeView(video);
                        setContentView(video);
                        
                        video.setOnCompletionListener(mediaCompleteListener);
                        video.setOnErrorListener(mediaErrorListener);
                        video.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                Gravity.CENTER));
                        
                        video.setOnPreparedListener(preparedListener);
                        video.start();

                    }
                }
                
                
            }

        
           
            // Only logs; restoring the browser layout is left to endVideoPlayback.
            public void onHideCustomView() {
                LogManager.i(TAG, "Hiding custom view.");
            };

            @Override
            public View getVideoLoadingProgressView() {
                LogManager.i(TAG, "Here in on getVideoLoadingProgressView");
                // Shows the loading dialog that preparedListener, mediaErrorListener and
                // onKeyPress dismiss.
                progressDialog = ProgressDialog.show(currentContext, getString(R.string.video_loading_title),
                        getString(R.string.video_loading_body));
                // Same condition as loadUrl's toast: machines without a back button, or commercial
                // ones, outside TDF mode get a dialog explaining how to leave full screen, worded
                // for the previous key when Mye entertainment is present.
                if((!(Ifit.machine().getMachineFeatures().hasBackButton()) || Ifit.machine().getIsCommerical()) && !(Ifit.machine().isTdf())) {
                    String title = "Leave Fullscreen Video";
                    String message;
                    if (Ifit.machine().getMachineFeatures().hasMyeEntertainment()) {
                        message = getResources().getString(R.string.browser_exit_fullscreen_previous);
                    } else {
                        message = getResources().getString(R.string.browser_exit_fullscreen);
                    }
                    String positiveButton = getString(R.string.ok);
                    final IntroDialogFragment introDialogFragment = new IntroDialogFragment(Browser.this,
                            R.style.IntroDialogFragment, title, message, positiveButton, "",
                            View.GONE);
                    introDialogFragment.setIntroDialogInteractionListener(new IntroDialogFragment.IntroDialogInteractionListener() {
                        @Override
                        public void onPositiveClick() {
                            introDialogFragment.dismiss();
                        }

                        @Override
                        public void onNegativeClick() {
                            introDialogFragment.dismiss();
                        }
                    });
                    introDialogFragment.show();
                }
                // Marks a video as playing, which onKeyPress checks before letting the map or
                // previous key end playback.
                Ifit.model().setIsYoutubeVideoPlaying(true);
                return null;
            }

            @Override
            public Bitmap getDefaultVideoPoster() {
                LogManager.i(TAG, "here in on getDefaultVideoPoster");
                return null;
            }
        });

        // Read after the clients are set and before any load, so the first suffix from
        // desktopChecker is added to the WebView's own agent.
        defaultUserAgentString = browser.getSettings().getUserAgentString();
    }

    /**
     * Works with or without a showing video: the video and callback steps are skipped when null,
     * then the browser layout is put back and the playing flag cleared. Returns true when all
     * steps run and false if any throws, and onKeyUp passes that on as its key-handled result.
     */
    private boolean endVideoPlayback() {
        try {
            if (null != video) {
                video.setVisibility(View.GONE);
                video.stopPlayback();
                video = null;
            }
            if(null != customViewCallback) {
                customViewCallback.onCustomViewHidden();
            }

            setContentView(browserRoot);
            Ifit.model().setIsYoutubeVideoPlaying(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Loads whatever is in the URL box; used by the enter key.
     */
    protected void loadUrl() {
        loadUrl(urlText.getText().toString());
    }

    /**
     * Central load path for typed text, links, navigation syncs and restarts: it normalizes the
     * URL, sets the agent, routes video links to an external viewer and otherwise shows the page
     * and records it as the last URL.
     */
    protected void loadUrl(String u) {
        LogManager.d(TAG, "loading: " + u);
        String url = u;
        // Wide viewport is turned on for every load; the touch listener turns it off on the first
        // touch so a touched page is not re-zoomed.
        browser.getSettings().setUseWideViewPort(true);

        Uri uri = Uri.parse(u);
        if (uri.getScheme() == null) {
            // This url doesn't contain a protocol header - so give it an http:// prefix
            url = "http://" + u;
        }

        // The agent suffix is set before the WebView load below so the page is fetched with it.
        url = desktopChecker(url);
        // A video link first sends a fixed home page to an external viewer, then, one second
        // later, the video itself.
        if (isVideo(Uri.parse(url))) {
            
            resetBrowser();

            // The page sampled at least five seconds ago, not the video link, becomes both the
            // last URL and the URL to load, so coming back reopens the page the video came from.
            Ifit.model().getUserSettings().setLastUrl(earlierUrl);
            Ifit.model().setUrlToLoad(earlierUrl);
            LogManager.d(TAG, "loadUrl set last video url: " + url);
            Ifit.model().setLastVideoUrl(url);
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            LogManager.d(TAG, "loading video url: " + url);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            
            Runnable startVideoPlayer = new Runnable() {
                 public void run() {
                    startActivity(intent);
                    LogManager.d(TAG, "starting video url");
                }
            };
            // The video intent is sent from the scheduler one second after the home-page intent
            // above.
            scheduler.schedule(startVideoPlayer, 1000, TimeUnit.MILLISECONDS);
            
            ModelState.killConsole();
            // Counters reset so checkForNativeBrowser times this video attempt from zero.
            timeWaitingForVideo = 0;
            startedVideo = false;
            // Machines without a back button or commercial ones outside TDF mode, and else Mye
            // machines, get a toast and stop here; any other machine continues below and also
            // loads the video URL in the WebView.
            if(((!(Ifit.machine().getMachineFeatures().hasBackButton())) || Ifit.machine().getIsCommerical()) && !(Ifit.machine().isTdf())) {
                Toast.makeText(Ifit.getAppContext(), R.string.browser_exit_fullscreen, Toast.LENGTH_LONG).show();
                return;
            } else if (Ifit.machine().getMachineFeatures().hasMyeEntertainment()) {
                Toast.makeText(Ifit.getAppContext(), R.string.browser_previous_button_fullscreen, Toast.LENGTH_LONG).show();
                return;
            }

        } else if (!isFirstUrl) {
            // A normal page clears the stored video URL, except during the first load after a
            // restart, when onPageFinished still needs it.
            Ifit.model().setLastVideoUrl("");
        }

        progressBar.setVisibility(View.VISIBLE);
        urlText.setText(url);
        // Skipping a URL equal to the current one keeps urlUpdater's sync from reloading the page;
        // the refresh button goes around this check.
        if (!url.equals(browser.getUrl())) {
            browser.loadUrl(url);
        }
        // The last URL is recorded even when the WebView load was skipped.
        Ifit.model().getUserSettings().setLastUrl(url);

        // The load is still attempted without internet; the toast only explains why the page will
        // not appear.
        if (!Ifit.model().internetConnected()) {
            Toast.makeText(this, getString(R.string.unable_to_load_website), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends a fixed home page to whatever handles ACTION_VIEW; the new-task flag is required
     * because the intent is started from the application context rather than an activity.
     */
    private void resetBrowser() {
        
        LogManager.d(TAG, "reset browser to google");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com"));          
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Ifit.getAppContext().startActivity(intent);
        
    }

    /**
     * Writes the PIDs of the native browser and the media player, found by
     * ModelState.findProcessByName, to a process.kill file under the model's base path on
     * Ifit.pool; it does not kill anything itself. Examples: only the browser found as 1234 writes
     * 1234; both found as 1234 and 5678 writes 1234, 5678; neither found writes nothing and leaves
     * any old file in place.
     */
    public static void killNativePlayer() {

        Runnable killPlayer = new Runnable() {
            public void run() {
                int pid1 = ModelState.findProcessByName("com.android.browser");                     //browser process name
                int pid2 = ModelState.findProcessByName("com.cooliris(.*?)");                       //media player process name

                if ((pid1 == -1) && (pid2 == -1)) {                      // no native players
                    return;
                }

                String list = "";
                if (pid1 != -1) {
                    list = Integer.toString(pid1);
                }
                if (pid2 != -1) {
                
                    if (pid1 != -1) {
                        list += ", ";
                    }
                    list += Integer.toString(pid2);
                }

                File f = new File(Ifit.model().getBasePath() + "process.kill");
                
                // The file is recreated so it holds only this run's list; a write failure is
                // printed and may leave the file empty or missing.
                if (f.exists()) {
                    f.delete();
                }
                FileOutputStream fos;
                try {
                    fos = new FileOutputStream(f);
                    fos.write(list.getBytes());
                    fos.close();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

        Ifit.pool.execute(killPlayer);

    }

    /**
     * Creates and organize all the data boxes
     * 
     */
    protected void setupDataBoxes() {
        // The five flippers must be found before setupFlippers adds boxes to them.
        flipper1 = (BrowserFlipperContainer) findViewById(R.id.browserDetail1);
        flipper2 = (BrowserFlipperContainer) findViewById(R.id.browserDetail2);
        flipper3 = (BrowserFlipperContainer) findViewById(R.id.browserDetail3);
        flipper4 = (BrowserFlipperContainer) findViewById(R.id.browserDetail4);
        flipper5 = (BrowserFlipperContainer) findViewById(R.id.browserDetail5);

        setupBoxes();
        setupFlippers();
    }

    /*
     * Creates all individual databoxes
     * 
     */
    protected void setupBoxes() {

        // Every box starts at -- until its first update. The incline box is labeled as grade
        // unless the machine is an elliptical or strider, and bikes get their own icon.
        inclineBox = new RightDataBoxBrowser(this);
        inclineBox.setValues(getString(!Ifit.machine().isElliptical() && !Ifit.machine().isStrider()
                ? R.string.grade_percent : R.string.incline).toLowerCase(), "--",
                Ifit.machine().isBike() ? R.drawable.icn_tv_grade : R.drawable.icn_elevation_med);

        speedBox = new RightDataBoxBrowser(this);
        speedBox.setValues(getString(R.string.speed).toLowerCase(), "--",
                Ifit.machine().isBike() ? R.drawable.icn_tv_speed : R.drawable.icn_speed_med);

        timeElapsedBox = new RightDataBoxBrowser(this);
        timeElapsedBox.setValues(getString(R.string.time).toLowerCase(), "--", R.drawable.icn_tv_time);

        distanceBox = new RightDataBoxBrowser(this);
        if (Ifit.isMetric()) {
            distanceBox.setValues(getString(R.string.kilometers).toLowerCase(), "--", R.drawable.icn_tv_distance);
        } else {
            distanceBox.setValues(getString(R.string.miles).toLowerCase(), "--", R.drawable.icn_tv_distance);
        }

        // TDF machines get no pace box, so paceBox stays null; handleSpeedChange and setupFlipper3
        // both check for this.
        if (isTdf == false) {
            paceBox = new RightDataBoxBrowser(this);
            paceBox.setValues(getString(R.string.pace).toLowerCase(), "--", R.drawable.icn_pace_med);
        }

        caloriesBox = new RightDataBoxBrowser(this);
        caloriesBox.setValues(getString(R.string.calories).toLowerCase(), "--", R.drawable.icn_tv_calories);

        rpmBox = new RightDataBoxBrowser(this);
        rpmBox.setValues(getString(R.string.rpm).toLowerCase(), "--", R.drawable.icn_tv_cadence);

        wattsBox = new RightDataBoxBrowser(this);
        wattsBox.setValues(getString(R.string.watts).toLowerCase(), "--", R.drawable.icn_tv_watts);

        aveWattsBox = new RightDataBoxBrowser(this);
        aveWattsBox.setValues(getString(R.string.average_watts).toLowerCase(), "--", R.drawable.icn_tv_watts);

        resistanceBox = new RightDataBoxBrowser(this);
        int icon = R.drawable.icn_resistance_med;
        // On geared machines an elliptical keeps the resistance label but reads the rear gear,
        // while other geared machines show the gear label with the cadence icon; without gears the
        // value is the resistance.
        if(Ifit.machine().getMachineFeatures().usesGears()) {
            if (Ifit.machine().isElliptical()) {
                this.resistanceOrGearString = getString(R.string.resistance);
            } else {
                this.resistanceOrGearString = getString(R.string.gear_label);
                icon = R.drawable.icn_tv_cadence;
            }
            resistanceOrGearValue = Ifit.machine().getRearGear();
        } else {
            this.resistanceOrGearString = getString(R.string.resistance);
            resistanceOrGearValue =  Ifit.machine().getResistance();
        }
        
        resistanceBox.setValues(this.resistanceOrGearString, "--", icon);

        timeLeftBox = new RightDataBoxBrowser(this);
        timeLeftBox.setValues(getString(R.string.time_left).toLowerCase(), "--", R.drawable.icn_tv_time);

        distanceLeftBox = new RightDataBoxBrowser(this);
        distanceLeftBox.setValues((Metrics.GetMilesString() + " " + getString(R.string.left)).toLowerCase(), "--",
                R.drawable.icn_tv_distance);

        verticalFeetBox = new RightDataBoxBrowser(this);
        verticalFeetBox.setValues(Metrics.GetVerticalFeetString().toLowerCase(), "--", R.drawable.icn_tv_elevation);

        chestPulse = new RightDataBoxBrowser(this);
        chestPulse.setValues(getString(R.string.heart_rate), "--", R.drawable.icn_heart_med);

        caloriesPerHourBox = new RightDataBoxBrowser(this);
        caloriesPerHourBox.setValues(getString(R.string.calories_per_hour).toLowerCase(), "--",
                R.drawable.icn_calorieshour_med);

        // Fills the resistance box once at startup, using the same bike versus other split as the
        // machine callbacks.
        if (isBike) {
            onGearChange();
        } else {
            handleResistanceChange();
        }

    }

    /* Adds databoxes to their respective location
     * 
     */
    protected void setupFlippers() {
        // Fixed layout at init: 1 holds time and rpm, 2 speed, 3 pace and both watts boxes, 4
        // distance and vertical feet, 5 incline and both calorie boxes. Resistance, time left,
        // distance left and chest pulse are appended later by the playback and pulse callbacks.
        setupFlipper1();
        setupFlipper2();
        setupFlipper3();
        setupFlipper4();
        setupFlipper5();
    }

    protected void setupFlipper1() {
        // The rpm box is added only on machines that report rpm.
        flipper1.addFlipperView(timeElapsedBox);
        if (Ifit.machine().hasRpm()) {
            flipper1.addFlipperView(rpmBox);
        }
    }

    protected void setupFlipper2() {
            flipper2.addFlipperView(speedBox);
    }

    protected void setupFlipper3() {

        if (isTdf == false) {
            flipper3.addFlipperView(paceBox);
        }

        // Watts and average watts appear only on machines with watts, the same check
        // onSecondsChanged uses before updating average watts.
        if (Ifit.machine().hasWatts()) {
            flipper3.addFlipperView(wattsBox);
            flipper3.addFlipperView(aveWattsBox);
        }

    }

    protected void setupFlipper4() {
        flipper4.addFlipperView(distanceBox);
        // Vertical feet appear only on machines with incline, since height gained comes from
        // climbing.
        if (Ifit.machine().hasIncline()) {
            flipper4.addFlipperView(verticalFeetBox);
        }
    }

    protected void setupFlipper5() {

        if (Ifit.machine().hasIncline()) {
            flipper5.addFlipperView(inclineBox);
        }
        flipper5.addFlipperView(caloriesBox);
        flipper5.addFlipperView(caloriesPerHourBox);

    }

    /**
     * Pretty much update all DataBoxes
     * 
     */
    protected void invalidateAll() {
        // Refreshes distance, speed, incline, elapsed time and calories; rpm, watts, pulse,
        // resistance and time left wait for their own callbacks.
        handleDistanceChange();
        handleSpeedChange();
        handleInclineChange();
        handleCurrentSecondsChange();
        handleCaloriesChange();
    }

    /**
     * Without a bound playback service the given box is reset to -- and false tells the caller to
     * stop; a null box only skips the reset.
     */
    protected boolean checkForPlayback(RightDataBoxBrowser boxToSetData) {
        if (!Ifit.playbackIsBound) {
            if (boxToSetData != null) {
                boxToSetData.setData("--");
            }
            return false;
        }
        return true;
    }

    /**
     * Plain bound check with no box change.
     */
    protected boolean checkForPlayback() {
        return Ifit.playbackIsBound;
    }

    protected void handleDistanceChange() {
        if (!checkForPlayback(distanceBox)) {
            return;
        }
        double dist = Ifit.machine().getCurrentDistance();
        distanceBox.setData(FormatUtils.formatDecimal(dist));

        // Distance left is the last segment's distance minus the current distance, clamped at 0:
        // 3.0 and 1.2 give 1.8, while 3.0 and 3.4 show 0. In cool-down the box shows -- instead.
        double distLeft = Ifit.playback().getLastSegment().getCurrentDistance() - dist;
        if (distLeft < 0) {
            distLeft = 0;
        }

        if (Ifit.playback().getIsInCoolDown()) {
            distanceLeftBox.setData("--");
        } else {
            distanceLeftBox.setData(FormatUtils.formatDecimal(distLeft));
        }
    }

    /**
     * Speed is shown with one decimal even without playback; pace needs both playback and a pace
     * box, which TDF machines lack.
     */
    protected void handleSpeedChange() {
        double speed = 0.0;
        if (Ifit.machine() != null) {
            speed = Ifit.machine().getSpeed();
        }

        checkForPlayback(speedBox); // result ignored; the speed is shown even without playback
        if (speedBox != null) {
            speedBox.setData(FormatUtils.formatDecimal(speed, 1));
        }
        if(isTdf == false) {

            if (paceBox != null) {
                if (!checkForPlayback(paceBox)) {
                    return;
                }
                // Speed goes through Values.ensureMiles and paceFromSpeed, then the result in
                // seconds is formatted as minutes and seconds.
                String pace = Values.formatedMinuteTimeFromSeconds(Values.paceFromSpeed(Values.ensureMiles(speed)));
                paceBox.setData(pace);
            }
        }
    }

    protected void handleInclineChange() {
        if (!checkForPlayback(inclineBox)) {
            return;
        }
        inclineBox.setData(FormatUtils.formatDecimal(Ifit.machine().getIncline()));
    }

    protected void handleResistanceChange() {
        if(Ifit.machine().getMachineFeatures().usesGears()) {
            resistanceOrGearValue = Ifit.machine().getRearGear();
        } else {
            resistanceOrGearValue = Ifit.machine().getResistance();
        }
        // Geared machines show the rear gear through formatDecimal here, unlike onGearChange,
        // which writes it as a plain integer.
        resistanceBox.setData(FormatUtils.formatDecimal(resistanceOrGearValue));
    }

    protected void handleCurrentSecondsChange() {
        if (!checkForPlayback(timeElapsedBox)) {
            return;
        }
        timeElapsedBox.setData(Values.formatedMinuteTimeFromSeconds(Ifit.playback().getCurrentSeconds()));
    }

    /**
     * With playback bound the first check succeeds and short-circuits; without it both checks run,
     * so both calorie boxes are reset to -- before returning.
     */
    protected void handleCaloriesChange() {
        if (!(checkForPlayback(caloriesBox) || checkForPlayback(caloriesPerHourBox))) {
            return;
        }
        caloriesBox.setData(FormatUtils.formatDecimal(Ifit.playback().getCaloriesBurned(), 0));
        int calHour = Ifit.playback().getCaloriesPerHour();
        caloriesPerHourBox.setData(FormatUtils.formatInteger(calHour));
    }

    /**
     * Updates the time left box from the workout goal
     */
    private void updateTimeLeft() {
        // Uses the workout captured on playback event 11; workouts that hide time left leave the
        // box unchanged. Cool-down takes priority over the goal type, and a time goal subtracts
        // elapsed seconds from the total.
        if (!checkForPlayback(timeLeftBox)) {
            return;
        }
        try {
            if (!workout.displayTimeLeft()) {
                return;
            }
            int timeLeft = 0;

            if (Ifit.playback().getIsInCoolDown()) {
                timeLeft = Ifit.playback().getCoolDownSecondsRemaining();
            } else if (workout.isTimeGoal()) {
                timeLeft = (int) workout.getTotalTimeSeconds() - Ifit.playback().getCurrentSeconds();
            } else if ((workout.isDistanceGoal()) || (workout.isMapBased())) {
                // Distance and map goals use the speed-based estimate, computing it now if no
                // speed change has done so yet.
                if (timeTotalSeconds == 0) {
                    timeTotalSecondsChange();
                }
                timeLeft = timeTotalSeconds - Ifit.playback().getCurrentSeconds();
            } else if (workout.isCalorieGoal()) {
                // Calorie goals divide the calories still to burn by the current burn per second:
                // 50 remaining at 0.2 per second gives 250 seconds, shown as 4:10.
                double u = Values.caloriesBurnedInOneSecond(Ifit.model().getCurrentUser().weight, Ifit.machine().getIncline(), Ifit.machine().getSpeed());
                timeLeft = (int) Math.round((workout.getTotalCalories() - Ifit.playback().getCaloriesBurnedUnrounded()) / u);
            }

            // Negative results, such as after the goal is passed, show 0:00.
            timeLeft = Math.max(0, timeLeft);
            timeLeftBox.setData(getTimeFormatFromSeconds(timeLeft));
        } catch (Exception e) {
            // Any exception, for example when no workout has been captured yet, is logged and
            // leaves the box as it was.
            Log.d(TAG, e.getClass().getCanonicalName() + " caught in Browser.updateTimeLeft()");

        }
    }

    /**Estimates the total workout time from the remaining distance and the current speed*/
    protected void timeTotalSecondsChange() {
        if(workout == null) {
            return;
        }
        try{
        // Seconds needed for the distance still to go at the current speed, plus elapsed seconds,
        // so updateTimeLeft's subtraction of elapsed seconds leaves the remaining estimate, which
        // follows speed changes.
        timeTotalSeconds = (int) (Math.round(Values.calculateDuration(workout.getTotalDistance() - Ifit.machine().getCurrentDistance(), Ifit.machine().getSpeed())) + Ifit.playback().getCurrentSeconds());
        } catch (Exception e){
                Log.d(TAG, e.getClass().getCanonicalName() + " caught in Browser.timeTotalSecondsChange()");
               e.printStackTrace();
        }
    }

    private String getTimeFormatFromSeconds(int totalSeconds) {
        // Example: 125 seconds gives 2 minutes and 5 seconds, padded to 2:05; 600 gives 10:00.
        int totalMins = (int) Math.floor(totalSeconds / 60);
        int seconds = totalSeconds % 60;
        String secondPrepend = "";
        if (seconds < 10) {
            secondPrepend = "0";
        }
        String time = totalMins + ":" + secondPrepend + seconds;
        return time;
    }
    

    /**
     * Any full-screen embedded video is stopped and the browser layout restored whenever the
     * activity leaves the foreground, including when an external viewer takes over.
     */
    protected void onPause() {
        super.onPause();
        endVideoPlayback();
    }

    /**
     * The scheduler stops first so no poll or delayed video launch runs against a destroyed
     * WebView.
     */
    protected void onDestroy() {
        scheduler.shutdownNow();
        super.onDestroy();

        if (browser != null) {
            this.browser.destroy();
        }
        if (Ifit.playback() != null)
            Ifit.playback().removeListener(this.playbackListener);
        if (Ifit.machine() != null)
            Ifit.machine().removeListener(this.machineListener);

        // Killing the process ends everything running in it, so no work in this process outlives
        // this activity.
        int pid = android.os.Process.myPid();
        android.os.Process.killProcess(pid);

    }

    /**
     * While an embedded video shows, any key release ends it; with no video, back with no history
     * closes the screen, and other keys get the default handling, which for back with history
     * reaches onBackPressed.
     */
    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {

        if (video != null) {
            return endVideoPlayback();
        } else if (keyCode == android.view.KeyEvent.KEYCODE_BACK && !browser.canGoBack()) {
            finish();
            return true;
        } else {
            return super.onKeyUp(keyCode, event);

        }
    }


    //adjusts the user agent depending on whether the url contains one of the DESKTOP_WEBSITES keywords
    protected String desktopChecker(String url) {
        boolean anyHits = false;
        for (String keyword : DESKTOP_WEBSITES) {
          if (url.contains(keyword)) {
              anyHits = true;
          }
        }

        if (anyHits) {
            // Sites on the desktop list get " Chrome " appended to the agent and all others get "
            // Android ". The suffix is added to the default agent string saved in setupBrowser.
            browser.getSettings().setUserAgentString(defaultUserAgentString + " Chrome ");
            // On a listed site the mobile host named here is replaced by the desktop root,
            // dropping any path; other URLs pass through unchanged.
            if (url.contains("m.youtube.com")) {
                url = "http://www.youtube.com";
            }
        } else {
            browser.getSettings().setUserAgentString(defaultUserAgentString + " Android ");
        }
        return url;
    }
    
    private static boolean isVideo(String href) {
        Uri uri = Uri.parse(href);
        return isVideo(uri);
    }
    
    /**
     * Only the last path segment is tested, so host and query do not count; a URL with no path
     * segment, such as a bare host, is never treated as a video.
     */
    private static boolean isVideo(Uri uri) {

        String path = uri.getLastPathSegment();
        if (path == null) return false;

        if (isVideoFile(path)) {
            return true;
        }
        return false;
    }

    private static boolean isVideoFile(String path) {
        
        if (path == null) {
            return false;

        } else if (path != null){ 

            // The test is contains, not endsWith: a segment named clip.mp4 matches, and so does
            // one with the extension in the middle of its name.
            if (path.contains(VIDEO_3G2) || 
                path.contains(VIDEO_3GP) || 
                path.contains(VIDEO_WEBM) || 
                path.contains(VIDEO_MOV) ||
                path.contains(VIDEO_MP4))
            {

                return true;
            }
        }
        return false;
   }
    
    /**
     * Shows whole rpm when playback is bound; exceptions are printed and the box keeps its old
     * value.
     */
    public void onRpmChange() {
        try {
            if (!checkForPlayback(this.rpmBox)){
                return;
            }
            int rpm = Ifit.machine().getRpm();
            rpmBox.setData(FormatUtils.formatInteger(rpm));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A reading under 1 while the pedals turn shows -- rather than 0; with rpm at 0 a low reading
     * is shown as is.
     */
    public void onWattsChange() {
        try {
            if (!checkForPlayback(this.wattsBox)){
                return;
            }
            double watts = Ifit.machine().getWatts();

            if(watts < 1 && Ifit.machine().getRpm() > 0) {
                wattsBox.setData("--");
            } else {
                wattsBox.setData(FormatUtils.formatInteger(watts));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * TDF machines show front and rear as front-rear, so 2 and 5 give 2-5; others show only the
     * rear value. No playback check is made here.
     */
    public void onGearChange() {
        try {
            int fGear = Ifit.machine().getLeftExtGear();
            int rGear = Ifit.machine().getRightExtGear();

            if (isTdf) {
                resistanceBox.setData(fGear + "-" + rGear);
            } else {
                resistanceBox.setData("" + rGear);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Average watts are the total watts accumulated by playback divided by elapsed seconds: 30000
     * over 200 seconds gives 150.
     */
    public void onTotalWattsChange() {
        double watts = 0.0;
        int seconds = 0;
        try {
            if (!checkForPlayback(this.aveWattsBox)) {
                return;
            }
            watts = Ifit.playback().getTotalWatts();
            seconds = Ifit.playback().getCurrentSeconds();
            double avg = watts / seconds;
            aveWattsBox.setData(FormatUtils.formatInteger(avg));

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Height gained from playback fills the vertical feet box, whose label comes from Metrics.
     */
    public void onElevationChange() {
        try {
            if (!checkForPlayback(verticalFeetBox)) {
                return;
            }
            int elevation = Ifit.playback().getHeightGained();
            verticalFeetBox.setData(FormatUtils.formatInteger(Math.round(elevation)));
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    protected void onPulseChange() {
        try {
            if (!checkForPlayback(this.chestPulse)) {
                return;
            }
            // The pulse shown is read from the machine, not from playback, though playback must be
            // bound.
            int hRate = Ifit.machine().getPulse();
            chestPulse.setData(FormatUtils.formatInteger(hRate));

        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }

   /**
    * Appends the box to flipper4 and fills it at once so it does not show -- until the next pulse
    * event.
    */
   protected void onChestPulseReceived() {
       flipper4.addFlipperView(chestPulse);
       onPulseChange();
   }
}
