/*
 * Screen saver that drifts a logo to random spots inside its container. Each 5-second translation
 * ends in moveLogo, which starts the next one from where the previous one stopped. Touches,
 * console keys or any rpm change close it. The machine listener is attached only between onResume
 * and onPause, so the machine events close it only while it is in the foreground.
 */
package com.solmelia.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.interfaces.MachineUpdateEventListener;

/**
 * The Screen Saver Activity.
 */
public class ScreenSaver extends Activity {

    private LinearLayout mContainer;

    private ImageView mLogo;

    /**
     * Offset where the last translation ended; it becomes the start of the next one, so the logo
     * never jumps.
     */
    private int prevX = 0;

    private int prevY = 0;

    /**
     * Chains the animations: every finished translation immediately calls moveLogo for the next
     * one.
     */
    Animation.AnimationListener animationListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(final Animation animation) {
        }

        @Override
        public void onAnimationEnd(final Animation animation) {
            moveLogo();
        }

        @Override
        public void onAnimationRepeat(final Animation animation) {
        }
    };

    /**
     * The mach listener.
     */
    private MachineUpdateEventListener machineUpdateEventListener = new MachineUpdateEventListener() {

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
            // A console key press closes the screen saver.
            finish();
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
        }

        @Override
        public void onRearGearChanged(final int rearGear) {
        }

        // Any rpm change event closes it, so movement on the machine dismisses the saver.
        @Override
        public void onRpmChange() {
            finish();
        }

        @Override
        public void onSafetyKeyChanged(final int level) {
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

    /**
     * Called when the activity is first created.
     * 
     * @param savedInstanceState
     *            the saved instance state
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bike_screen_saver);

        mContainer = (LinearLayout) findViewById(R.id.container);
        mLogo = (ImageView) findViewById(R.id.logo);
    }

    /**
     * Called when the activity is on the screen and used by the user.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Starts the drift chain each time the activity comes back to the foreground.
        moveLogo();
        // Added on every resume and removed on every pause, so the listener is registered at most
        // once while the activity is visible.
        Ifit.machine().addListener(machineUpdateEventListener);
    }

    /**
     * Called when the activity goes into the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        Ifit.machine().removeListener(machineUpdateEventListener);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Every touch closes the screen saver, and it is consumed so nothing underneath reacts to
        // it.
        finish();

        return true;
    }

    /**
     * The target is random within the free space, minus the logo's layout position, because
     * TranslateAnimation works in offsets. For example, with an 800-pixel container, a 200-pixel
     * logo, a random value of 0.5 and a left edge of 100, newX is 200, which places the logo's
     * left edge at 300.
     */
    private void moveLogo() {
        // get the random units
        final int newX = (int) (Math.random() * (mContainer.getMeasuredWidth() - mLogo
                .getMeasuredWidth()))
                - mLogo.getLeft();
        final int newY = (int) (Math.random() * (mContainer.getMeasuredHeight() - mLogo
                .getMeasuredHeight()))
                - mLogo.getTop();

        final TranslateAnimation transAnim = new TranslateAnimation(prevX, newX,
                prevY, newY);
        transAnim.setDuration(5000);
        transAnim.setAnimationListener(animationListener);
        transAnim.setFillAfter(true);

        mLogo.startAnimation(transAnim);

        prevX = newX;
        prevY = newY;
    }

}
