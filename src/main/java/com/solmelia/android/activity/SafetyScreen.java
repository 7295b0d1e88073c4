/*
 * Shows a stop screen and puts the machine display to sleep after an idle period, then closes
 * itself when the machine reports a safe state again. onCreate picks one of two layouts. The fence
 * layout only runs an idle countdown. The key layout adds a looping key animation, text that moves
 * every 30 seconds, and either a demo video or the rendered screen saver. Console keys, touches,
 * back presses and onResume all go through turnOnScreen, which records mostRecentTouch. The
 * checkIdle poll compares that time with BLACK_TIMEOUT and dims the window. killme finishes on key
 * level 8 or any fence zone other than 1, and onPause finishes too, so an instance is never
 * reused.
 */
package com.solmelia.android.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.R;
import com.solmelia.android.component.SafetyFenceToast;
import com.solmelia.android.enhancedrenderer.TreadmillScreenSaver;
import com.solmelia.android.interfaces.MachineUpdateEventListener;
import com.solmelia.android.util.Values;
import com.solmelia.android.view.IfitTextView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class SafetyScreen extends Activity {

    /**
     * Asset names passed to demoVideo.setup; onCreate chooses one by unit type and screen width.
     */
    protected final String video_10_inch = "demo_10.m4v";
    protected final String video_7_inch = "demo_7.m4v";
    protected final String video_epic = "EPIC_demo.mp4";

    private RelativeLayout mContentContainer;
    private TreadmillScreenSaver mTreadmillScreenSaver;
    private ImageView safetyKeyImage;
    private Drawable mSafetyKeyDrawable;
    /**
     * Current drawable level of the key image; doAnimateSafetyKey steps it by 67 from 0 until it
     * passes 10000.
     */
    private int mImageLevel = 0;
    private Handler mHandler;
    private Animation safetyKeyTranslateAnimation;
    private RelativeLayout mSafetyTextContainer;
    /**
     * Top margins for the moving text block. These are static and onCreate overwrites them on
     * non-tablet screens, so the smaller values stay for every later instance in the same process.
     */
    private static int CENTER_TEXT = 200;
    private static int UPPER_TEXT = 60;
    private static int LOWER_TEXT = 325;
    /**
     * Margin that adjustTextOnScreen applies on its next run, before it advances to the following
     * position.
     */
    int currentTextPosition = CENTER_TEXT;

    protected VideoPlayer demoVideo;

    private TextView timeRemainingText;

    private int prevX = 0;

    private int prevY = 0;

    private TextView displayShutOffText;

    /**
     * elapsedRealtime of the last wake-up. checkIdle measures idle time from this value, and
     * turnOnScreen resets it.
     */
    private long mostRecentTouch = 0;

    /**
     * Idle timeout converted from minutes to milliseconds when the instance is built; for example,
     * 5 becomes 300000. A value of zero or less disables the idle poll and blanks the countdown.
     */
    private final long BLACK_TIMEOUT = (Ifit.model().getUserSettings().getSafetyScreenTimeout()) * 60 * 1000;

    /**
     * The ScheduledExecutorService is used to poll for the user having set the
     * screen to idle.
     */
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    /**
     * Handle to the once-per-second idle poll that the key layout uses on non-commercial machines
     * outside demo mode.
     */
    protected ScheduledFuture checkIdleHandle;

    /**
     * Separate single-thread executor for the fence layout's idle poll. onPause shuts down both
     * executors, which also cancels their periodic tasks.
     */
    private final ScheduledExecutorService fenceScheduler = Executors.newScheduledThreadPool(1);

    protected ScheduledFuture checkIdleHandleFence;

    /**
     * The mach listener.
     */
    private MachineUpdateEventListener machineListener = new MachineUpdateEventListener() {

        @Override
        public void onBiometricEventChange(final int heartrate) {
        }

        @Override
        public void onBroadcastVisionValueChanged(final int position) {
        }

        @Override
        public void onCalibrate(final int level) {
        }

        @Override
        public void onCalibrateWattsChanged(final int watts) {
        }

        @Override
        public void onCalWattsRpmChanged(final int rpm) {
        }

        @Override
        public void onConsoleLiftChange(final int consoleLift) {
        }

        @Override
        public void onConsoleTiltChange(final int consoleTilt) {
        }

        @Override
        public void onDistanceChanged() {
        }

        @Override
        public void onFrontGearChanged(final int frontGear) {
        }

        @Override
        public void onInclineResistanceChanged(final int degrees) {
        }

        @Override
        public void onKeyPress(final int keyCode) {
            // Any console key counts as activity: it brightens the screen and restarts the idle
            // countdown.
            turnOnScreen();
        }

        @Override
        public void onMachineLifeCycleEvent(final int eventType) {
        }

        @Override
        public void onManifestSettingChanged(final int manifestSetting) {
        }

        @Override
        public void onMessage(final int level, final String message) {
        }

        @Override
        public void onProximityFenceChanged(final int safetyZone) {
            // Zone changes are ignored on machines without a fence, so only the key decides when
            // those machines close this screen.
            if (!Ifit.machine().getMachineFeatures().hasSafetyFence()) {
                return;
            }
            LogManager.d("SafetyScreen", "SafetyScreen -- machineListener -- onProximityChanged" + safetyZone);

            // zone 1 is the safe zone
            if (safetyZone != 1) {
                // Close the screen because the fence has been broken
                LogManager.d("SafetyScreen", "SafetyFence -- Zone is: " + safetyZone + " --- returning");
                killme();
            }
        }

        @Override
        public void onRearGearChanged(final int rearGear) {
        }

        @Override
        public void onRpmChange() {
        }

        @Override
        public void onSafetyKeyChanged(final int level) {
            // Only level 8 closes the screen, and every other reported level is ignored. The log
            // marks this level as the key going in.
            if (level == 8) {
                LogManager.d("SafetyScreen", "SafetyScreen -- onSafetyKeyChanged(IN)");
                killme();
            }
        }

        @Override
        public void onSpeedChange() {
        }

        @Override
        public void onTorqueChange() {
        }

        @Override
        public void onTorqueOffsetChanged(final int torqueOffset) {
        }

        @Override
        public void onVerticalMetersChanged() {
        }

        @Override
        public void onWattsChange() {
        }
    };

    private static final int TIME_TO_ANIMATE_IN_MS = 4000;
    private static final int MILLISECONDS_BETWEEN_FRAMES = 16;
    private static final int PAUSE_TIME_BETWEEN = 3000;

    /**
     * Frame step for the key image. doAnimateSafetyKey re-posts it every 16 ms while the level is
     * at or below 10000.
     */
    private Runnable animateSafetyKeyRunnable = new Runnable() {
        @Override
        public void run() {
            doAnimateSafetyKey();
        }
    };

    /**
     * Called when the activity is first created.
     * 
     * @param savedInstanceState
     *            the saved instance state
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {

        // The keyboard is kept hidden so that no input method covers the stop screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        super.onCreate(savedInstanceState);

        // this will remove those "slide up" animations that appear when
        // launching any activity
        getWindow().setWindowAnimations(R.anim.none);

        // The fence layout is used when the machine has a fence and the key is not "Out"; every
        // other case uses the key layout. In the fence layout, mHandler, mContentContainer,
        // mTreadmillScreenSaver and mSafetyTextContainer stay null, which is why the later methods
        // check them for null.
        if (Ifit.machine().getMachineFeatures().hasSafetyFence()
                && (!Ifit.machine().getSafetyKey().equals("Out"))) {
            setContentView(R.layout.safety_fence_screen);
            if (BLACK_TIMEOUT > 0) {
                // The poll first runs 1 second after onCreate and then every second, updating the
                // countdown and dimming once the timeout has passed.
                checkIdleHandleFence = fenceScheduler.scheduleAtFixedRate(
                        checkIdle, 1, 1, TimeUnit.SECONDS);
            }
            timeRemainingText = (IfitTextView) findViewById(R.id.screen_saver_time_counter);
            displayShutOffText = (IfitTextView) findViewById(R.id.safety_display_turn_off_text_fence);
        } else {
            setContentView(R.layout.safety_screen);
            // Smaller screens get tighter margins (125/30/200 instead of 200/60/325) so that the
            // text cycles inside the shorter layout.
            if (!IfitActivity.isTabletSize()) {
                CENTER_TEXT = 125;
                UPPER_TEXT = 30;
                LOWER_TEXT = 200;
            }

            timeRemainingText = (IfitTextView) findViewById(R.id.screen_saver_time_counter);

            displayShutOffText = (IfitTextView) findViewById(R.id.screen_saver_shutoff_text);

            mSafetyTextContainer = (RelativeLayout) findViewById(R.id.safety_key_text_container);
            // The cycle starts at UPPER_TEXT. adjustTextOnScreen applies the upper margin at 30 s,
            // the lower at 60 s, the centre at 90 s, and then repeats.
            currentTextPosition = UPPER_TEXT;

            mContentContainer = (RelativeLayout) findViewById(R.id.safety_screen_key);
            mTreadmillScreenSaver = (TreadmillScreenSaver) findViewById(R.id.enhancedSafetyScreen);
            safetyKeyImage = (ImageView) findViewById(R.id.safety_key);
            mSafetyKeyDrawable = safetyKeyImage.getDrawable();
            mSafetyKeyDrawable.setLevel(0);

            // The key image slides up 87 pixels relative to the left and top values read here,
            // over TIME_TO_ANIMATE_IN_MS.
            safetyKeyTranslateAnimation = new TranslateAnimation(
                    safetyKeyImage.getLeft(), safetyKeyImage.getLeft(),
                    safetyKeyImage.getTop(),
                    safetyKeyImage.getTop() - 87);
            safetyKeyTranslateAnimation.setDuration(TIME_TO_ANIMATE_IN_MS);
            // Fill-after keeps the key in its raised position until the end-of-animation handler
            // calls reset.
            safetyKeyTranslateAnimation.setFillAfter(true);
            safetyKeyTranslateAnimation.setFillEnabled(true);
            safetyKeyTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(final Animation animation) {
                }

                @Override
                public void onAnimationRepeat(final Animation animation) {
                }

                @Override
                public void onAnimationEnd(final Animation animation) {
                    // Pause safety key before starting next animation
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mImageLevel = 0;
                            mSafetyKeyDrawable.setLevel(mImageLevel);
                            mHandler.postDelayed(animateSafetyKeyRunnable,
                                    MILLISECONDS_BETWEEN_FRAMES - 1);
                            safetyKeyTranslateAnimation.reset();
                        }
                    }, PAUSE_TIME_BETWEEN);
                }
            });

            // mHandler is created after the animation listener that uses it. That order works
            // because the listener only runs once an animation ends, which is after
            // animateSafetyKeyRunnable is posted below.
            mHandler = new Handler();

            // start the safety key animation
            mHandler.post(animateSafetyKeyRunnable);

            LogManager.d("SafetyScreen", "creating SafetyScreen");

            final int TIME_SAFETY_TEXT_MOVE = 30000;

            // The first text move happens 30 seconds after creation; adjustTextOnScreen then
            // schedules itself again.
            mHandler.postDelayed(adjustTextOnScreen, TIME_SAFETY_TEXT_MOVE);

            demoVideo = (VideoPlayer) findViewById(R.id.demoVideo);
            demoVideo.setRepeat(true);

            // Epic units end with video_epic at any width. Other units get the 10-inch video, or
            // the 7-inch one when the display is narrower than 1024 pixels.
            String videoToPlay = "";
            if (Ifit.machine().getIsEpicUnit()) {
                videoToPlay = video_epic;
            } else {
                videoToPlay = video_10_inch;
            }

            // there is a 7" epic
            if (!Ifit.machine().getIsEpicUnit()) {
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                if (metrics.widthPixels < 1024) {
                    videoToPlay = video_7_inch;
                }
            } else if (Ifit.machine().getIsEpicUnit()) {
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                if (metrics.widthPixels < 1024) {
                    videoToPlay = video_epic;
                }
            }
            demoVideo.setup(videoToPlay, 0);

            // The demo video plays only in demo mode with no paused workout. Otherwise the
            // renderer is shown, and the idle poll runs only on non-commercial machines.
            if (Ifit.model().getUserSettings().isDemoMode() && !Ifit.isPausedWorkout()) {
                demoVideo.startVideo();
                demoVideo.setVisibility(View.VISIBLE);

                mTreadmillScreenSaver.setVisibility(View.GONE);
            }
            else {
                mTreadmillScreenSaver.setVisibility(View.VISIBLE);
                demoVideo.setVisibility(View.GONE);
                if (BLACK_TIMEOUT > 0 && !Ifit.machine().getIsCommerical()) {
                    checkIdleHandle = scheduler.scheduleAtFixedRate(checkIdle,
                            1, 1, TimeUnit.SECONDS);
                }

                // Commercial machines never dim, so their countdown and shut-off text are hidden.
                if (Ifit.machine().getIsCommerical()) {
                    timeRemainingText.setVisibility(View.GONE);
                    displayShutOffText.setVisibility(View.GONE);
                }

                mTreadmillScreenSaver.startRendering(this, true);
            }
        }
        // listen for machine events
        Ifit.machine().addListener(machineListener);
    }
    
    /**
     * Back never leaves this screen; it only wakes the display and restarts the countdown.
     */
    @Override
    public void onBackPressed() {
        turnOnScreen();
    }

    /**
     * Called when the activity is on the screen and used by the user.
     */
    @Override
    protected void onResume() {
        // The machine state is checked again on every resume, because it may have changed while
        // the screen was not listening.
        LogManager.d("SafetyScreen", "resuming SafetyScreen");

        Ifit.model().setCurrentlyViewedActivity(getClass().getCanonicalName());
        super.onResume();
        if (Ifit.machine().getMachineFeatures().hasSafetyFence()) {
            // Fence ellipticals close on any zone other than 1, whatever the key state. Other
            // fence machines also need the key to be "In", and machines without a fence close as
            // soon as the key is "In".
            if (Ifit.machine().isElliptical()) {
                // safety zone 1 is the safe zone
                if (Ifit.machine().getSafetyZone() != 1) {
                    killme();
                }
                LogManager.d("SafetyScreen",
                        "resuming SafetyScreen -- Safety Zone is :"
                                + Ifit.machine().getSafetyZone());
            } else {
                if ((Ifit.machine().getSafetyZone() != 1)
                        && Ifit.machine().getSafetyKey().equals("In")) {
                    killme();
                }
            }
        } else {
            if (Ifit.machine().getSafetyKey().equals("In")) {
                killme();
            }

        }

        // The renderer is resumed only outside demo mode, matching the demo check in onPause.
        if (mTreadmillScreenSaver != null && !Ifit.model().getUserSettings().isDemoMode()) {
            mTreadmillScreenSaver.onResume();
        }
        // This still runs after killme, since finish only requests closing; it sets full
        // brightness and a fresh countdown for the resumed screen.
        turnOnScreen();
    }

    /**
     * Stops the demo video in demo mode, then shows the fence toast with the current zone on fence
     * machines. After that it stops listening and closes, and both the listener and onResume call
     * it.
     */
    private void killme() {
        if (Ifit.model().getUserSettings().isDemoMode() && demoVideo != null) {
            demoVideo.endVideo();
        }
        if (Ifit.machine().getMachineFeatures().hasSafetyFence()) {
            SafetyFenceToast.showSafetyFenceToast(Ifit.appRoot, Ifit.machine().getSafetyZone());
        }
        Ifit.machine().removeListener(machineListener);
        finish();
    }

    /**
     * Called when the activity goes into the background.
     * 
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!Ifit.model().getUserSettings().isDemoMode()) {
            if (mTreadmillScreenSaver != null) {
                mTreadmillScreenSaver.onPause();
            }
        }
        // mHandler exists only in the key layout. Removing both runnables stops the text moves and
        // the key frame loop.
        if (mHandler != null) {
            mHandler.removeCallbacks(adjustTextOnScreen);
            mHandler.removeCallbacks(animateSafetyKeyRunnable);
        }

        if (fenceScheduler != null) {
            fenceScheduler.shutdown();
        }

        if (scheduler != null) {
            scheduler.shutdown();
        }
        Ifit.machine().removeListener(machineListener);
        finish();
    }

    /**
     * Any touch wakes the screen and restarts the countdown, and the event is still passed on to
     * the default handling.
     */
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        LogManager.d("SafetyScreen", "SafetyScreen onTouchEvent");
        turnOnScreen();

        return super.onTouchEvent(event);
    }

    /**
     * Polled periodically to determine if the screen should be turned off.
     */
    protected final Runnable checkIdle = new Runnable() {
        // Runs on the scheduler thread, so the view work is moved to the UI thread. For example,
        // with BLACK_TIMEOUT at 300000 and 65000 ms idle, the countdown shows 235 seconds. At
        // 300000 ms idle the countdown is clamped to 0 and turnOffScreen runs on every later tick.
        @Override
        public void run() {
            Ifit.runOnUi(new Runnable() {
                @Override
                public void run() {
                    final long timeSinceActivity = SystemClock.elapsedRealtime() - mostRecentTouch;
                    long timeRemaining = (BLACK_TIMEOUT - timeSinceActivity) / 1000;
                    if (timeRemaining < 0) {
                        timeRemaining = 0;
                    }
                    timeRemainingText.setText(Values
                            .secondsToMinutes(timeRemaining));
                    if (timeSinceActivity >= BLACK_TIMEOUT) {
                        turnOffScreen();
                    }
                }
            });
        }
    };

    /**
     * Applies currentTextPosition as the container's top margin and then advances the cycle upper,
     * lower, centre. It reschedules itself every 30 seconds until onPause removes it.
     */
    private Runnable adjustTextOnScreen = new Runnable() {
        @Override
        public void run() {
            Log.d("asdf", "adjusting the text");
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSafetyTextContainer
                    .getLayoutParams();
            params.setMargins(0, currentTextPosition, 0, 0);
            mSafetyTextContainer.setLayoutParams(params);
            if (currentTextPosition == CENTER_TEXT) {
                currentTextPosition = UPPER_TEXT;
            } else if (currentTextPosition == UPPER_TEXT) {
                currentTextPosition = LOWER_TEXT;
            } else {
                currentTextPosition = CENTER_TEXT;
            }

            final int TIME_SAFETY_TEXT_MOVE = 30000;

            mHandler.postDelayed(this, TIME_SAFETY_TEXT_MOVE);
        }
    };

    private void moveAlert() {
    }

    /**
     * Hides the key content and sets the renderer to zero alpha outside demo mode. It lowers the
     * window to 0.01 brightness rather than 0.
     */
    private void turnOffScreen() {
        if (mContentContainer != null) {
            mContentContainer.setVisibility(View.INVISIBLE);
        }
        if (mTreadmillScreenSaver != null && !Ifit.model().getUserSettings().isDemoMode()) {
            mTreadmillScreenSaver.setAlphaLevel(0);
        }
        setBrightness(0.01f);
    }

    /**
     * Shows the full timeout as the countdown, or blanks it and hides the shut-off text when the
     * timeout is disabled. It then records the wake time and restores full brightness.
     */
    private void turnOnScreen() {
        if (mContentContainer != null) {
            mContentContainer.setVisibility(View.VISIBLE);
        }
        if (timeRemainingText != null) {
            if (BLACK_TIMEOUT <= 0) {
                displayShutOffText.setVisibility(View.INVISIBLE);
                timeRemainingText.setText("");
            } else {
                timeRemainingText.setText(Values
                        .secondsToMinutes(BLACK_TIMEOUT / 1000));
            }
        }
        if (!Ifit.model().getUserSettings().isDemoMode() && mTreadmillScreenSaver != null) {
            mTreadmillScreenSaver.setAlphaLevel(1);
        }

        mostRecentTouch = SystemClock.elapsedRealtime();
        setBrightness(1.0f);
    }

    /**
     * This controls the brightness of the Safety screen.
     * @param brightness The brightness from 0-1
     */
    private void setBrightness(final float brightness) {
        // The override applies to this window's attributes only.
        final Window mywindow = getWindow();
        final WindowManager.LayoutParams lp = mywindow.getAttributes();

        // If we're already at that brightness. Don't do it again.
        if (lp.screenBrightness == brightness) {
            return;
        }

        lp.screenBrightness = brightness;
        mywindow.setAttributes(lp);
    }

    /**
     * Each frame raises the level by 67. The loop stops after 150 frames, when 67 × 150 = 10050
     * exceeds 10000, which takes about 2.4 s while the 4 s slide is still running.
     */
    private void doAnimateSafetyKey() {
        if (mImageLevel == 0) {
            safetyKeyImage.startAnimation(safetyKeyTranslateAnimation);
        }
        mImageLevel += 67;
        mSafetyKeyDrawable.setLevel(mImageLevel);
        if (mImageLevel <= 10000) {
            mHandler.postDelayed(animateSafetyKeyRunnable,
                    MILLISECONDS_BETWEEN_FRAMES);
        }
    }

}
