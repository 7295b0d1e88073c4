/*
 * Steers the machine during timed playback to keep the chest pulse inside the current segment's
 * heart-rate zone. Every 15th second, at most once per 10 s, it reads the pulse, skips jumps over
 * 15 bpm, and calls the subclass's too-low or too-high handler, which steps speed, incline or
 * resistance through the clamped helpers here. A pulse missing for 45 s instead lowers speed and
 * shows a toast.
 */
package com.solmelia.android.service;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.keys.KeySounds;
import com.solmelia.android.util.Values;
import com.solmelia.android.vo.MachineState;
import com.solmelia.android.vo.Segment;

public abstract class HeartPlaybackService extends TimePlaybackService {
	public static final String TAG = "HeartPlaybackService";
	private HeartQuameVioService heartService;
	protected static final int MIN_SPEED_MPH = 1;
	protected static final int MIN_INCLINE = 0;
	protected static final int MIN_RESISTANCE = 1;
	protected static final int ERROR_TOLERANCE = 15;
	protected static final int OFF_MEDIUM = 12;
	protected static final int OFF_SMALL = 6;
	
	private long lastHeartRateCheck = 0;
	/**
	 * Time of the last nonzero pulse, seeded in onCreate so the 45 s no-pulse grace also counts
	 * from the start.
	 */
	protected long lastPulseTime;
	private Handler mHandler;
	/**
	 * Starting at 0 means the first reading above 15 bpm counts as a jump and is skipped.
	 */
	protected int lastPulse = 0;

	protected boolean machineChanged = false;

	@Override
	public void onCreate() {
		super.onCreate();
		mHandler = new Handler();
		lastPulseTime = System.currentTimeMillis();
		
	}
	
	protected void onSecondsChanged() {
		super.onSecondsChanged();
		
		// Without this guard, second 0 would pass the modulo test.
		if (currentSeconds <= 0)
			return;
			
		long curTime = System.currentTimeMillis();
		if (currentSeconds % 15 == 0 && (curTime - lastHeartRateCheck > 10000)) {
			lastHeartRateCheck = curTime;
			handleHeartRate();
		}
	}
	
	public abstract void handlePulseTooHigh();
	public abstract void handlePulseTooLow();
	
	protected void incResistance(final int res) {
		// The result is clamped to the segment maximum, e.g. resistance 9 + 2 with a maximum of 10
		// gives 10.
		int maxRes = currentSegment.getMaxResistance();

		int newVal = Ifit.machine().getResistance() + res;
		
		if (newVal <= maxRes) {
			Ifit.machine().setResistance(newVal);
			machineChanged = true;
		}
		else {
			Ifit.machine().setResistance(maxRes);
			machineChanged = true;
		}

	}
	
	protected void decResistance(final int res) {
		int newVal = Ifit.machine().getResistance() - res;
		
		if (newVal >= MIN_RESISTANCE) {
			Ifit.machine().setResistance(newVal);
			machineChanged = true;
		}
		else {
			// Below the floor it goes to 1 while a pulse is read, else 0; e.g. 2 − 2 = 0 becomes 1
			// with a pulse.
			Ifit.machine().setResistance (Ifit.machine().getChestPulse() > 0 ? MIN_RESISTANCE : 0);
			machineChanged = true;
		}

	}
	
	protected void incSpeed(final double speed) {
		// Converted to miles under metric because it is compared with getMph; e.g. 5.9 + 0.2 = 6.1
		// against a maximum of 6.0 sets 6.0.
		double maxSpeed = currentSegment.getMaxSpeed();
		if (Ifit.isMetric()) {
			maxSpeed = Values.kilometersToMiles(maxSpeed);
		}
		
		double newVal = Ifit.machine().getMph() + speed;
		
		if (newVal <= maxSpeed) {
			Ifit.machine().setMph(newVal);
			machineChanged = true;
		}
		else {
			Ifit.machine().setMph(maxSpeed);
			machineChanged = true;
		} 
	}
	
	protected void decSpeed(final double speed) {
		double newVal = Ifit.machine().getMph() - speed;
		
		if (newVal >= MIN_SPEED_MPH) {
			Ifit.machine().setMph(newVal);
			machineChanged = true;
		}
		else {
			// The floor is 1 mph with a pulse and 0 without, so repeated no-pulse calls take speed
			// to 0.
			Ifit.machine().setMph(Ifit.machine().getChestPulse() <= 0 ? 0 : MIN_SPEED_MPH);
			machineChanged = true;
		}
	}
	
	protected void incIncline() {
		final double incline = Ifit.machine().getIncline();
		final double maxIncline = Ifit.machine().getMaxIncline();

		double newVal = incline + 0.5;
		
		if (newVal <= maxIncline) {
			Ifit.machine().setIncline(newVal);
			machineChanged = true;
		}
		else {
			// This clamp and every decIncline path leave machineChanged unset, so they cause no
			// beep.
			Ifit.machine().setIncline(maxIncline);
		} 
	}
	
	protected void decIncline() {
		double newVal = Ifit.machine().getIncline() - 0.5;
		
		if (newVal >= Ifit.machine().getMinIncline()) {
			Ifit.machine().setIncline(newVal);
		}
		else {
			MachineState state = Ifit.machine();
			state.setIncline(state.getMinIncline());
		}
	}
	
	protected void handleHeartRate() {
		try {
			int curPulse = Ifit.machine().getChestPulse();
			if (curPulse == 0) {
				handleNoPulse();
				KeySounds.getInstance().playBeepSound(true);
				return;
			}
			else {
				lastPulseTime = System.currentTimeMillis();
			}
			
			// lastPulse is overwritten even when the jump is skipped, so the next check measures
			// from this reading.
			int pulseDiff = lastPulse - curPulse;
			
			lastPulse = curPulse;
			
			if (Math.abs(pulseDiff) > ERROR_TOLERANCE) {
				return;
			}
			
			lastPulse = curPulse;
			// Reset here so the beep below reflects only this round's handler call.
			machineChanged = false;
			
			int zoneLower = (int) currentSegment.getHeartRateLower();
			int zoneUpper = (int) currentSegment.getHeartRateUpper();

			// Margins of 6 inside the zone: for 120–140, a pulse of 126 or less is low, 134 or
			// more is high, and 127–133 changes nothing. Low is tested first, so it wins in zones
			// narrower than 12.
			if (curPulse <= zoneLower + OFF_SMALL) {
				handlePulseTooLow();
			}
			else if (curPulse >= zoneUpper - OFF_SMALL) {
				handlePulseTooHigh();
			}
			
			if (machineChanged) {
				KeySounds.getInstance().playBeepSound(true);
			}
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in "+TAG+".handleHeartRate()");
		}
	}
	
	public void handleNoPulse() {
		// This acts only after 45 s without a nonzero pulse, and repeats on each later check until
		// a pulse returns.
		if (System.currentTimeMillis() - 45 * 1000 > lastPulseTime) {
			decSpeed(0.62);
			final Runnable reconnectMessage = new Runnable() {
				@Override
				public void run() {
					Toast.makeText(Ifit.getAppContext(), R.string.lost_hr_monitor_connection, Toast.LENGTH_LONG).show();
				}
			};
			
			mHandler.post(reconnectMessage);
		}
	}
	
	@Override
	protected QuameVioService getQuameVioService() {
		return heartService;
	}
	
	@Override
	protected void setQuameVioService(QuameVioService quameVioService) {
		Log.d("ABCD", "service is a heart service");
		// Throws ClassCastException for any other QuameVioService subtype.
		this.heartService = (HeartQuameVioService) quameVioService;
	}

	@Override
	public void updateFromSegment(Segment segment) {
		super.updateFromSegment(segment);
		int zoneLower = (int) segment.getHeartRateLower();
		int zoneUpper = (int) segment.getHeartRateUpper();
		Log.d(TAG, "New zone ("+ zoneLower + ", " + zoneUpper + ")");
	}
	
	
}
