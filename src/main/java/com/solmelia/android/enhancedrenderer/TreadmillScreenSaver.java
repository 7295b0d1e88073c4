/*
 * Shows the screen saver on a GLSurfaceView through TreadmillScreenSaverRenderer and fades it out
 * when the screen is touched or when machine or playback activity arrives. A client calls
 * startRendering once to create and attach the renderer. Touch and most listener callbacks lead to
 * animateOut, which runs alphaOutText every 50 ms on a one-thread scheduler to lower the
 * renderer's thumbprintAlpha and then notify the ScreenSaverTouchListener. On a safety screen, key
 * presses run the animateSafetyKey pulse instead. onResume registers the listeners and rebuilds
 * the scheduler; onPause cancels both futures, shuts the scheduler down and sets hasBeenCanceled.
 */
package com.solmelia.android.enhancedrenderer;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.solmelia.android.Ifit;
import com.solmelia.android.interfaces.MachineUpdateEventListener;
import com.solmelia.android.interfaces.PlaybackEventListener;
import com.solmelia.android.interfaces.ScreenSaverTouchListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class TreadmillScreenSaver extends GLSurfaceView implements
        MachineUpdateEventListener, PlaybackEventListener {

    /**
     * alphaOutText calls this without a null check, so it must be set before any fade runs.
     */
    ScreenSaverTouchListener screenSaverTouchListener;
    /**
     * One thread runs both animations. shutDown shuts it down and sets it to null, and onResume,
     * animateOut and showReplaceSafetyKey create a new one when they find null.
     */
    ScheduledExecutorService service = Executors
            .newScheduledThreadPool(1);
    /**
     * Created in startRendering. Touch handling, setAlphaLevel and both runnables dereference it,
     * so startRendering must be called before any of them.
     */
    TreadmillScreenSaverRenderer treadmillScreenSaverRenderer;


    // Runnables
    ScheduledFuture animateAlpha;
    ScheduledFuture animateSafetyKeyMessage;

    /**
     * Set by onPause and cancelRunnables and cleared by startRendering and onResume. alphaOutText
     * reads it on the scheduler thread.
     */
    private boolean hasBeenCanceled;
    private boolean mIsSafetyScreen;

    /**
     * Each 50 ms tick lowers thumbprintAlpha by 0.1. Starting from the renderer's 0.8, the value
     * reaches about zero after roughly eight ticks (about 400 ms), and only then is the listener
     * told.
     */
    private Runnable alphaOutText = new Runnable() {

        @Override
        public void run() {
            // After a pause or cancelRunnables, the listener is still notified once. The future is
            // set to null so the next animateOut schedules a fresh one.
            if( hasBeenCanceled ) {
                Log.d( "CalledMe", "hasBeenCanceled is true screen saver should not be running" );
                screenSaverTouchListener.onScreenSaverTouched();
                animateAlpha.cancel( true );
                animateAlpha = null;
                return;
            }

            treadmillScreenSaverRenderer.thumbprintAlpha = treadmillScreenSaverRenderer.thumbprintAlpha - 0.1f;


            if( treadmillScreenSaverRenderer.thumbprintAlpha <= 0f ) {
                // Restored to full opacity so the next showing starts visible and not from zero.
                treadmillScreenSaverRenderer.thumbprintAlpha = 1f;
                Log.d( "CalledMe", "aplhaOutText onScreenSaverTouched" );
                screenSaverTouchListener.onScreenSaverTouched();
                animateAlpha.cancel( true );
            }
        }

    };


    /**
     * Neither constructor attaches a renderer; startRendering does that.
     */
    public TreadmillScreenSaver(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TreadmillScreenSaver(Context context) {
        super(context);
    }

    /**
     * client of this class needs to call this so we can start rendering.
     */
    public void startRendering(Context context, boolean isSafetyScreen) {
        // GLSurfaceView accepts setRenderer only once per view, so a second startRendering call on
        // the same view throws.
        treadmillScreenSaverRenderer = new TreadmillScreenSaverRenderer(context, this, isSafetyScreen);
        mIsSafetyScreen = isSafetyScreen;
        setRenderer(treadmillScreenSaverRenderer);
        hasBeenCanceled = false;
    }

    @Override
    public void onResume() {
        // Registration here pairs with the removal in shutDown. The scheduler is recreated because
        // onPause shut it down.
        super.onResume();
        if (service == null) {
            service = Executors.newScheduledThreadPool(1);
        }
        Ifit.playback().addListener(this);
        Ifit.machine().addListener(this);

        hasBeenCanceled = false;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Cancels the running futures with interrupt before the flag is set, so a tick that is
        // already running may still see the old flag.
        shutDown();
        hasBeenCanceled = true;
    }

    /**
     * Cancels both futures, stops the scheduler and drops it so later scheduling builds a new one,
     * and unregisters from both event sources.
     */
    private void shutDown() {

        if (animateAlpha != null) {
            animateAlpha.cancel(true);
        }
        if (animateSafetyKeyMessage != null) {
            animateSafetyKeyMessage.cancel(true);
        }

        if (service != null && !service.isShutdown()) {
            service.shutdownNow();
            service = null;
        }

        Ifit.playback().removeListener(this);
        Ifit.machine().removeListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on ACTION_DOWN means the view does not consume the gesture, so the later
        // move and up events of that gesture are not delivered here.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            //Since the screen is being touched free up the cached bitmaps.
            treadmillScreenSaverRenderer.bitmapLruCache.evictAllKeys();

            Log.d("OPENGLSCREENSAVER", "onTouchEvent Down is occuring");
            // The string is used only in the log line.
            animateOut( "onTouchEvent()" );
        }

        return false;
    }

    /**
     * Repeated triggers during one fade do not stack. For example, several speed and rpm events
     * within 400 ms schedule alphaOutText only once, because the first future is not yet done.
     */
    public void animateOut( String calledFrom ) {
        Log.d("CalledMe", "animateOut() called by " + calledFrom);
        if (service == null) {
            service = Executors.newScheduledThreadPool(1);
        }
        // A fade that is already running is left to finish.
        if (animateAlpha != null && !animateAlpha.isDone()) {
            return;
        }
        // Starts immediately and repeats until alphaOutText cancels the future itself.
        animateAlpha = service.scheduleAtFixedRate(alphaOutText, 0L,
                50L, TimeUnit.MILLISECONDS);
    }

    /**
     * Restarts the pulse at 25 ms ticks. Because reverse lives in the runnable, a pulse cut off
     * midway resumes from its current scale and direction.
     */
    public void showReplaceSafetyKey() {

            if (animateSafetyKeyMessage != null) {
                animateSafetyKeyMessage.cancel(true);
            }
            if (service == null) {
                service = Executors.newScheduledThreadPool( 1 );
            }
            animateSafetyKeyMessage = service.scheduleAtFixedRate( animateSafetyKey, 0L, 25L, TimeUnit.MILLISECONDS );


    }

    /**
     * Animate the "REPLACE SAFETY KEY" message box so
     * the user notices it.
     */
    private Runnable animateSafetyKey = new Runnable() {

        // The flag lives in the single Runnable instance, so it carries over between schedules.
        // Every 25 ms the scale grows by 0.1 until it passes 1.5 (about 6 ticks, to roughly 1.6),
        // then shrinks by 0.1 per tick. The future is cancelled when the scale falls to 1.0.
        boolean reverse = false;

        @Override
        public void run() {
            if( !reverse) {
                treadmillScreenSaverRenderer.textScaleSize += 0.1f;

                if (treadmillScreenSaverRenderer.textScaleSize > 1.5f) {
                    reverse = true;
                }
            } else {
               treadmillScreenSaverRenderer.textScaleSize -= 0.1f;

                if (treadmillScreenSaverRenderer.textScaleSize <= 1.0f) {
                    // Clamping to exactly 1.0 absorbs float drift from the repeated 0.1 steps, so
                    // each pulse starts from the base scale.
                    treadmillScreenSaverRenderer.textScaleSize = 1.0f;
                    reverse = false;
                    animateSafetyKeyMessage.cancel(true);
                }
            }

        }
    };


    @Override
    protected void onDetachedFromWindow() {
        // In demo mode the superclass detach is skipped, so GLSurfaceView's own detach handling
        // does not run. Otherwise a NullPointerException from it is caught and printed, and the
        // machine listener is removed in both cases.
        if (!Ifit.model().getUserSettings().isDemoMode()) {
            try {
                super.onDetachedFromWindow();
            }
            catch (NullPointerException npe) {
                npe.printStackTrace();
            }
        }

        Ifit.machine().removeListener(this);
    }

    public void setOnScreenSaverTouchListener(
            ScreenSaverTouchListener screenSaverTouchListener) {
        this.screenSaverTouchListener = screenSaverTouchListener;
    }

    public void setAlphaLevel( float alphaLevel ) {
        // Becomes the color alpha of the background quad in drawBackground. This needs
        // startRendering to have run first.
        treadmillScreenSaverRenderer.safetyScreenAlpha = alphaLevel;
    }

    /**
     * Unlike onPause, this keeps the scheduler and listeners. A cancelled future counts as done,
     * so a later animateOut schedules again, and that first tick sees hasBeenCanceled, notifies
     * the listener and stops.
     */
    public void cancelRunnables() {
        hasBeenCanceled = true;
        if (animateAlpha != null) {
            animateAlpha.cancel(true);
        }

        if (animateSafetyKeyMessage != null) {
            animateSafetyKeyMessage.cancel(true);
        }
     }

    @Override
    public void onMessage(int code, String message) {
        // Intentionally empty
    }

    @Override
    public void onFrontGearChanged(int gear) {
        // Gear, speed, watts, rpm, console tilt and lift, playback lifecycle and proximity changes
        // each start the fade; the other callbacks do nothing.
        animateOut( "onFrontGearChanged()" );
    }

    @Override
    public void onRearGearChanged(int gear) {
        animateOut( "onRearGearChanged" );
    }

    @Override
    public void onTorqueChange() {
        // intentionally empty
    }

    @Override
    public void onDistanceChanged() {
        // intentionally empty
    }

    @Override
    public void onSpeedChange() {
        animateOut( "onSpeedChange()" );
    }

    @Override
    public void onInclineResistanceChanged(int value) {
        // intentionally empty
    }

    @Override
    public void onWattsChange() {
        animateOut( "onWattsChange()" );
    }

    @Override
    public void onTorqueOffsetChanged(int value) {
        // intentionally empty
    }

    @Override
    public void onRpmChange() {
        Log.d("OPENGLSCREENSAVER", "onRpmChange occuring");
        animateOut("onRpmChange()");
    }

    @Override
    public void onConsoleTiltChange(int value) {
        animateOut( "onConsoleTiltChange()" );
    }

    @Override
    public void onConsoleLiftChange(int value) {
        animateOut( "onConsoleLiftChange()" );
    }

    @Override
    public void onBiometricEventChange(int value) {
        // intentionally empty
    }

    @Override
    public void onBroadcastVisionValueChanged(int value) {
        // intentionally empty
    }

    @Override
    public void onSegmentChanged(int segment) {
        // intentionally empty
    }

    @Override
    public void onVerticalMetersChanged() {
        // intentionally empty
    }

    @Override
    public void onSecondsChanged() {
        // intentionally empty
    }

    @Override
    public void onSafetyKeyChanged(int value) {
        // intentionally empty
    }

    @Override
    public void onCalibrateWattsChanged(int value) {
        // intentionally empty
    }

    @Override
    public void onCalWattsRpmChanged(int value) {
        // intentionally empty
    }

    @Override
    public void onKeyPress(int value) {
        // On a normal screen any key value starts the fade. On a safety screen the key only
        // restarts the message pulse, so this path does not dismiss the safety screen.
        if( !mIsSafetyScreen ) {
            Log.d("OPENGLSCREENSAVER", "key code " + value + " was sent from the machine");
                animateOut("onKeyPress()");

        } else {
            showReplaceSafetyKey();
        }
    }

    @Override
    public void onCompetitionStatusUpdate() {
        // intentionally empty
    }

    @Override
    public void onCalibrate(int value) {
        // intentionally empty
    }

    @Override
    public void onPlaybackLifeCycleEvent(int event) {
        // Every lifecycle event value dismisses the screen saver, whatever the event is.
        animateOut( "onPlaybackLifeCycleEvent" );
    }

    @Override
    public void onPlaybackProgressChanged() {
        // intentionally empty
    }

    @Override
    public void onManifestSettingChanged(int setting) {
        // intentionally empty
    }

    @Override
    public void onMachineLifeCycleEvent(int event) {
        // intentionally empty
    }

    @Override
    public void onProximityFenceChanged(int status) {
        animateOut( "onProximityFenceChanged()" );
    }
}
