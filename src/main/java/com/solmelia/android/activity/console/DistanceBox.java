/*
 * Shows the running total distance in a BigBox. It starts with a "0.00" placeholder, the miles
 * unit label and a distance icon. While it is attached to a window, it listens for machine
 * distance events and writes the machine's current distance into the data text. Registration
 * follows attach and detach, so the listener is added and removed in pairs.
 */
package com.solmelia.android.activity.console;

import android.content.Context;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.interfaces.MachineUpdateEventListener;
import com.solmelia.android.util.FormatUtils;
import com.solmelia.android.util.Metrics;
import com.solmelia.android.vo.Workout;

public class DistanceBox extends BigBox {

	/**
	 * Only onDistanceChanged acts; all other callbacks have empty bodies.
	 */
	private MachineUpdateEventListener machineListener = new MachineUpdateEventListener() {

		@Override
		public void onSpeedChange() {
		}

		@Override
		public void onDistanceChanged() {
			// The qualified DistanceBox.this call reaches the outer method that takes a distance,
			// not the listener's own onDistanceChanged(), which it would otherwise call again.
			DistanceBox.this.onDistanceChanged(Ifit.machine().getCurrentDistance());
		}

		@Override
		public void onRpmChange() {
		}

		@Override
		public void onInclineResistanceChanged(int FourTimesIncline) {
		}

		@Override
		public void onKeyPress(int keyCode) {
		}

		@Override
		public void onVerticalMetersChanged() {
		}

		@Override
		public void onMessage(int messageType, String message) {
		}

		@Override
		public void onMachineLifeCycleEvent(int eventCode) {
		}

		@Override
		public void onManifestSettingChanged(int setting) {
		}

		@Override
		public void onFrontGearChanged(int frontGear) {
		}

		@Override
		public void onConsoleLiftChange(int liftDegrees) {
		}

		@Override
		public void onConsoleTiltChange(int tiltDegrees) {
		}

		@Override
		public void onCalWattsRpmChanged(int rpm) {

		}

		@Override
		public void onCalibrate(int status) {
		}

		@Override
		public void onCalibrateWattsChanged(int watts) {

		}

		@Override
		public void onBroadcastVisionValueChanged(int status) {
		}

		@Override
		public void onBiometricEventChange(int sensorIdx) {
		}

		@Override
		public void onWattsChange() {
		}

		@Override
		public void onTorqueChange() {
		}

		@Override
		public void onTorqueOffsetChanged(int torqueOffset) {
		}

		@Override
		public void onSafetyKeyChanged(int pressed) {
		}

		@Override
		public void onRearGearChanged(int rearGear) {
		}

		@Override
		public void onProximityFenceChanged(int innerFence) {
		}

	};

	public DistanceBox(Context context, Workout workout) {
		super(context, workout);
		// "0.00" stays on screen until the first distance event arrives.
		setValues("Total Distance", "0.00", Metrics.getMilesString(),
				R.drawable.icn_distance_large_white);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Added on each attach and removed on each detach, so a box that is detached and attached
		// again is registered again.
		Ifit.machine().addListener(machineListener);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Removed before super.onDetachedFromWindow(), so no distance event is handled while the
		// view is tearing down.
		Ifit.machine().removeListener(machineListener);
		super.onDetachedFromWindow();
	}

	public void onDistanceChanged(double totalDist) {
		// FormatUtils.formatDecimal gets 3 as its precision argument; the result replaces the
		// BigBox data text.
		String distance = FormatUtils.formatDecimal(totalDist, 3);
		data.setText(distance);
	}
}
