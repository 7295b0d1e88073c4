/*
 * Guides the user through machine watts calibration as a three-state machine: torque calibration,
 * watts calibration, then complete. A machine listener is registered in onResume and removed in
 * onPause. It feeds live RPM and the goal RPM to a tachometer and advances the state when the
 * torque offset or the watts calibration value changes. Each advance goes through changeDisplay,
 * which shows the matching layout, and entering the watts state also writes to the machine's
 * calibrate-watts setting.
 */
package com.solmelia.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.component.CadenceEfficencyZone;
import com.solmelia.android.interfaces.MachineUpdateEventListener;
import com.solmelia.android.view.IfitButton;

public class WattsCalibration extends IfitActivity {

    /**
     * Torque offset value meaning torque calibration has not been done; any other value lets the
     * screen move on to the watts step.
     */
    private static final int TORQUE_CALIBRATION_NEEDED = -1;
    /**
     * The getCalibrateWatts value that marks the watts step as finished.
     */
    private static final int CALIBRATION_COMPLETE = 0;

    private CadenceEfficencyZone tach;
    /**
     * Last RPM read from the machine, kept so setTach can redraw with it after the goal changes.
     */
    private double currentRpm = 0;
    private int rpmGoal = 0;
    private LinearLayout torqueCalibrationLayout;
    private LinearLayout wattsCalibrationLayout;
    private LinearLayout calibrationComplete;
    private IfitButton finishButton;
    private enum CalibrationState {
        TorqueCalibration,
        WattsCalibration,
        CalibrationComplete
    };
    /**
     * Starts at torque calibration. As a field it survives pause and resume while the activity
     * lives, so a completed run is not reset on resume.
     */
    private CalibrationState state = CalibrationState.TorqueCalibration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calibrate_watts);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is registered before tach is assigned, and its callbacks call setTach,
        // which is why setTach checks tach for null.
        Ifit.machine().addListener(machineListener);
        tach = (CadenceEfficencyZone)findViewById(R.id.tach);
        rpmGoal = Ifit.machine().getCalibrateWattsRpm();
        setTach();

        // calibration layouts
        torqueCalibrationLayout = (LinearLayout) findViewById(R.id.torque_calibration);
        // All layouts and the button are looked up again on every resume; they must be set before
        // the changeDisplay call below uses them.
        wattsCalibrationLayout = (LinearLayout) findViewById(R.id.watts_calibration);
        calibrationComplete = (LinearLayout) findViewById(R.id.finish_calibration);
        finishButton = (IfitButton) findViewById(R.id.calibration_finished);
        finishButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                WattsCalibration.this.finish();
            }
        });
        // If the torque offset already shows calibration done, the torque step is skipped and the
        // watts step starts. The complete check keeps a finished run from re-entering the watts
        // step on resume.
        if (state != CalibrationState.CalibrationComplete
                && Ifit.machine().getTorqueOffset() != TORQUE_CALIBRATION_NEEDED) {
            state = CalibrationState.WattsCalibration;
            changeDisplay();
        }
    }

    private void setTach() {
        if (tach != null) {
            // The goal RPM is the first argument; the other two are fixed values passed to the
            // tach.
            tach.setValues(rpmGoal, 200, 400);
            tach.setCurrentValue((float)currentRpm);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Ifit.machine().removeListener(machineListener);
    }

    private MachineUpdateEventListener machineListener = new MachineUpdateEventListener() {

        @Override
        public void onSpeedChange() {
        }

        @Override
        public void onRpmChange() {
            // The reading is stored before the redraw so a later goal change redraws with the
            // latest RPM.
            currentRpm = Ifit.machine().getRpm();
            setTach();
        }

        @Override
        public void onInclineResistanceChanged(int inclineResistance) {
        }

        @Override
        public void onFrontGearChanged(int frontGear) {
        }

        @Override
        public void onRearGearChanged(int rearGear) {
        }

        @Override
        public void onDistanceChanged() {
        }

        @Override
        public void onVerticalMetersChanged() {
        }

        @Override
        public void onTorqueChange() {
        }

        @Override
        public void onWattsChange() {
        }

        @Override
        public void onMachineLifeCycleEvent(int machineStatus) {
        }

        @Override
        public void onConsoleLiftChange(int lift) {
        }

        @Override
        public void onConsoleTiltChange(int tilt) {
        }

        @Override
        public void onKeyPress(int key) {
        }

        @Override
        public void onCalibrate(int guid) {
        }

        @Override
        public void onMessage(int messageGuid, String payload) {
        }

        @Override
        public void onManifestSettingChanged(int guid) {
        }

        @Override
        public void onProximityFenceChanged(int proximityGuid) {
        }

        @Override
        public void onSafetyKeyChanged(int safetyKeyState) {
        }

        @Override
        public void onTorqueOffsetChanged(int guid) {
            // Same rule as in onResume: move to watts once a torque offset other than
            // TORQUE_CALIBRATION_NEEDED arrives. It can fire again while already in the watts
            // step, and changeDisplay then repeats its write to the machine.
            if (state != CalibrationState.CalibrationComplete
                    && Ifit.machine().getTorqueOffset() != TORQUE_CALIBRATION_NEEDED) {
                state = CalibrationState.WattsCalibration;
                changeDisplay();
            }
        }

        @Override
        public void onCalibrateWattsChanged(int guid) {
            // This check ignores the current state, so a completed value moves to the complete
            // screen from either earlier step.
            if (Ifit.machine().getCalibrateWatts() == CALIBRATION_COMPLETE) {
                state = CalibrationState.CalibrationComplete;
                changeDisplay();
            }
        }

        @Override
        public void onCalWattsRpmChanged(int guid) {
            // The goal can change while the screen is open; the tach is redrawn with the new goal
            // and the stored current RPM.
            rpmGoal = Ifit.machine().getCalibrateWattsRpm();
            setTach();
        }

        @Override
        public void onBiometricEventChange(int guid) {
        }

        @Override
        public void onBroadcastVisionValueChanged(int guid) {
        }
    };

    private void changeDisplay() {
        switch (state) {
        case TorqueCalibration:
            torqueCalibrationLayout.setVisibility(View.VISIBLE);
            wattsCalibrationLayout.setVisibility(View.GONE);
            calibrationComplete.setVisibility(View.GONE);
            break;
        case WattsCalibration:
            // Writes 1 to the machine's calibrate-watts setting each time the watts step is shown,
            // including repeat entries from resume or torque offset events.
            Ifit.machine().setCalibrateWatts(1);
            torqueCalibrationLayout.setVisibility(View.GONE);
            wattsCalibrationLayout.setVisibility(View.VISIBLE);
            calibrationComplete.setVisibility(View.GONE);
            setTach();
            break;
        case CalibrationComplete:
            calibrationComplete.setVisibility(View.VISIBLE);
            torqueCalibrationLayout.setVisibility(View.GONE);
            wattsCalibrationLayout.setVisibility(View.GONE);
            break;
        }
    }
}
