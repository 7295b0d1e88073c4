/*
 * Wraps the static Ifit.mIMachineController with one accessor per machine value, and turns the
 * controller's numeric change codes into listener events and on-screen toasts. Most getters copy
 * the controller's reply into a field and return that field. When the call throws, including the
 * NullPointerException raised when the controller is null, the caller gets the last value read or
 * the field's initial default; setters forward to the controller and only log failures.
 * handleIncoming takes a change code and either re-sends it through sendMachineEvent, which queues
 * a RunnableFactory dispatcher on Ifit.runOnUi, or runs an update method. An update method
 * compares the fresh reading with the cached field and shows or hides a toast. Getters and update
 * methods share the cached fields, so calling a getter changes what the next update treats as a
 * change.
 */
package com.solmelia.android.vo;

import android.util.Log;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.activity.Start;
import com.solmelia.android.component.FanToast;
import com.solmelia.android.component.LiftToast;
import com.solmelia.android.component.PulseToast;
import com.solmelia.android.component.SafetyFenceToast;
import com.solmelia.android.component.TiltToast;
import com.solmelia.android.interfaces.IState;
import com.solmelia.android.interfaces.MachineUpdateEventListener;
import com.solmelia.android.interfaces.RunnableFactory;
import com.solmelia.android.service.IfitEventDispatcher;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plays two roles: it is the event source that MachineUpdateEventListener objects register with,
 * and, through IState.handleIncoming, it receives the controller's change codes.
 */
public class MachineState implements IfitEventDispatcher<MachineUpdateEventListener>, IState {
	public static final String TAG = "MachineState";
	/**
	 * Cached copies of controller values, overwritten by each successful getter. Their initial
	 * values are what the getters return until a controller call first succeeds: an equipment key
	 * of "T0", a safety zone of 4, commercial and virgin socket both true, resistance 1, and so
	 * on.
	 */
	private String model = "";
	private String machineType = "";
	private String equipmentKey = "T0";
	private String partNumber = "";
	private String version = "";
	private int maxResistance = 0;
	private double maxStrideLength = 0;
	private int maxVolume = 0;
	private double maxIncline = 0;
	private double minIncline = 0;
	private double maxKph = 0;
	private double maxMph = 0;
	/**
	 * The console lift and tilt limits are set only here. getMaxLift, getMaxTilt, getMinLift and
	 * getMinTilt return 14, 6, 1 and 1, and no method in this class changes them.
	 */
	private int maxConsoleLift = 14;
	private int maxConsoleTilt = 6;
	private int minConsoleLift = 1;
	private int minConsoleTilt = 1;
	private int bikeMaxIncline = 0;
	private int bikeMinIncline = 0;
	private String safetyKey = "";
	private int safetyZone = 4;
	private String brainboardVersion = "";
	private String defaultUnits = "";
	private boolean isCommercial = true;
	private boolean isVirginSocket = true;
	private String totalTime = "";
	private double totalMiles = 0;
	private boolean safetyKeyDisabled = false;
	private boolean safetyZoneDisabled = false;
	private boolean shouldSendTargetWatts = false;
	private boolean isEPICUnit = false;
	private boolean isFitnessTestEnabledMachine;
	private String iPod = "";
	private String tvKey = "";
	private String audioSource = "";
	private double kph = 0;
	private double miles = 0;
	private double kilometers = 0;
	private int resistance = 1;
	private int rpm = 0;
	private double watts = 0;
	private int torque = 0;
	private int broadcastVisionChannel = 0;
	private int broadcastVisionVolume = 0;
	private double broadcastVisionFrequency = 0;
	private double incline = 0;
	/**
	 * Holds the reading from the previous getHandDetect call. updateHandDetect reads it before
	 * refreshing, which lets it tell an in-to-out change from hands that stayed out.
	 */
	private boolean handDetect = false;
	/**
	 * Refreshed only by getHandPulse, so the below-30 test in updateHandDetect sees the pulse from
	 * the last such call, not a fresh reading.
	 */
	private int handPulse = 0;
	/**
	 * Written only by updatePulse, as the larger of hand and chest pulse. getPulse computes the
	 * same maximum but does not store it here.
	 */
	private int pulse = 0;
	private int chestPulse = 0;
	private double mph = 0;
	/**
	 * Shared by getFanSpeed, updateFanSpeed and mShowFanToast. The speed toast shows whatever
	 * value this field holds when the Runnable runs, not the value when it was queued.
	 */
	private int fanSpeed = 0;
	private double consoleTilt = 0;
	private double consoleLift = 0;
	private boolean isFanAuto = false;
	private int calibrateIncline = 0;
	private int volume = 0;
	private int rearGear = 0;
	private int frontGear = 0;
	private int rearGearing = 0;
	private int frontGearing = 0;
	private int maxRightGear = 1;
	private int maxLeftGear = 1;
	private int leftGear = 1;
	private int rightGear = 1;
	private MachineFeatures machineFeatures = new MachineFeatures();
	/**
	 * Volume saved by muteVolume when it silences the machine; 0 when no level is saved.
	 */
	private int muteVolume = 0;
	private long stepTimeDifference = 0;
	private int bluetoothBatteryStatus = 0;
	private boolean bluetoothCompatible = false;
	private int bluetoothConnectionStatus = 0;
	/**
	 * Last level that updateMph sent in its speed or watts branch. Starting at -100 means the
	 * first computed level differs from it, unless a FanToast level equals -100, so that first
	 * level is sent.
	 */
	private int previousAutoFanSpeed = -100;
	/**
	 * CopyOnWriteArrayList lets listeners be added or removed while another thread iterates the
	 * list. Each add or remove copies the backing array.
	 */
	private List<MachineUpdateEventListener> listeners = new CopyOnWriteArrayList<MachineUpdateEventListener>();
	/**
	 * Filled by getVerticalMeters; 0 until that call first succeeds.
	 */
	private double verticalFeet = 0;

	/**
	 * Each getMachineFeatures call fetches from the controller again, so this makes up to two
	 * fetches. If a fetch fails, the cached features are checked instead, which start as a new
	 * MachineFeatures().
	 */
	public boolean hasEntertainment() {
		return (getMachineFeatures().hasWallOfScreens() || getMachineFeatures().hasPersonalTv());
	}

	public boolean getIsEpicUnit() {
		try {
			// If this call fails, isEPICUnit keeps its last value, which is false before any
			// success. The same fallback applies to the getters below that follow this try/catch
			// shape.
			isEPICUnit = Ifit.mIMachineController.getIsEpicUnit();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getIsEpicUnit()");
		}
		return isEPICUnit;
	}

	public String getDefaultUnits() {
		try {
			defaultUnits = Ifit.mIMachineController.getDefaultUnits();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getDefaultUnits()");
		}
		return defaultUnits;
	}

	public boolean getSafetyKeyDisabled() {
		try {
			safetyKeyDisabled = Ifit.mIMachineController.getSafetyKeyDisabled();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getSafetyKeyDisabled()");
		}
		return safetyKeyDisabled;
	}

	public boolean getSafetyZoneDisabled() {
		try {
			safetyZoneDisabled = Ifit.mIMachineController.getSafetyZoneDisabled();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getSafetyZoneDisabled()");
		}
		return safetyZoneDisabled;
	}

	public double getTotalMiles() {
		try {
			totalMiles = Ifit.mIMachineController.getTotalMiles();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getTotalMiles()");
		}
		return totalMiles;
	}

	public String getTotalTime() {
		try {
			totalTime = Ifit.mIMachineController.getTotalTime();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getTotalTime()");
		}
		return totalTime;
	}

	public String getBrainboardVersion() {
		try {
			// Unlike most getters, this one checks for a null controller first. With no controller
			// it returns the cached string without throwing or logging, which is "" before any
			// success.
			if (Ifit.mIMachineController != null) {
				brainboardVersion = Ifit.mIMachineController.getBrainboardVersion();
			}
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getBrainboardVersion()");
		}
		return brainboardVersion;
	}

	public int getFanSpeed() {
		try {
			fanSpeed = Ifit.mIMachineController.getFanSpeed();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getFanSpeed()");
		}
		return fanSpeed;
	}

	/**
	 * Runs on FAN_SPEED_CHANGE. It reports a speed change only when the controller's speed differs
	 * from the cached fanSpeed, and getFanSpeed also writes that field, so a getter call made
	 * between codes can hide a change from this method.
	 */
	protected void updateFanSpeed() {
		try {
			int curSpeed = Ifit.mIMachineController.getFanSpeed();
			// Equal readings stop here, so repeated change codes that carry the same speed show no
			// toast.
			if (fanSpeed == curSpeed) {
				return;
			} else {
				fanSpeed = curSpeed;
			}
			// While auto fan is on, a speed change shows no toast here. The auto toast comes from
			// updateFanAuto instead.
			if (!isFanAuto()) {
				Ifit.runOnUi(mShowFanToast);
			}
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.updateFanSpeed()");
		}
	}

	/**
	 * Runs on FAN_AUTO_CHANGE. It queues the fan toast when auto is on, or when auto is off and
	 * the controller reports speed 0. mShowFanToast then chooses the auto toast or the speed toast
	 * from the state at the moment it runs.
	 */
	protected void updateFanAuto() {
		try {
			if (isFanAuto() || Ifit.mIMachineController.getFanSpeed() == 0) {
				Ifit.runOnUi(mShowFanToast);
			}
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.updateFanAuto()");
		}
	}

	/**
	 * Re-reads auto mode from the controller when it runs and uses the cached fanSpeed, so the
	 * toast reflects the state on the UI thread at that moment.
	 */
	private final Runnable mShowFanToast = new Runnable() {
		@Override
		public void run() {
			if (isFanAuto()) {
				FanToast.showAutoFanToast(Ifit.appRoot);
			} else {
				FanToast.showFanSpeedToast(Ifit.appRoot, fanSpeed);
			}
		}
	};

	public void setFanSpeed(final int fanSpeed) {
		// When IfitActivity.checkSafetyKey() returns true, nothing reaches the controller and no
		// toast is shown. setIsFanAuto and setIsFanAuto(boolean, boolean) pass through this same
		// check whenever they set a speed.
		if (IfitActivity.checkSafetyKey())
			return;
		try {
			Ifit.mIMachineController.setFanSpeed(fanSpeed);
			// This toast is queued only if the controller call did not throw. It shows the
			// requested value, captured from the final parameter, rather than the cached fanSpeed.
			Ifit.runOnUi(new Runnable() {
				@Override
				public void run() {
					FanToast.showFanSpeedToastOnSameValue(Ifit.getAppContext(), fanSpeed);
				}
			});
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.setFanSpeed(int)");
		}
	}

	public double getConsoleTilt() {
		try {
			consoleTilt = Ifit.mIMachineController.getConsoleTilt();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getConsoleTilt()");
		}
		return consoleTilt;
	}

	/**
	 * Runs on CONSOLE_TILT_CHANGE and compares the double readings for exact equality with the
	 * cached tilt. The toast fetches the tilt again when it runs, so it can show a newer value
	 * than curTilt.
	 */
	protected void updateConsoleTilt() {
		try {
			double curTilt = Ifit.mIMachineController.getConsoleTilt();
			if (consoleTilt == curTilt) {
				return;
			} else {
				consoleTilt = curTilt;
			}
			Ifit.runOnUi(mShowTiltToast);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.updateConsoleTilt()");
		}
	}

	public void setConsoleTilt(double consoleTilt) {
		try {
			Ifit.mIMachineController.setConsoleTilt(consoleTilt);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.setConsoleTilt(double)");
		}
	}

	public double getConsoleLift() {
		try {
			consoleLift = Ifit.mIMachineController.getConsoleLift();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getConsoleLift()");
		}
		return consoleLift;
	}

	/**
	 * Same pattern as updateConsoleTilt: the lift toast is queued only when the controller's lift
	 * differs exactly from the cached consoleLift.
	 */
	protected void updateConsoleLift() {
		try {
			double curLift = Ifit.mIMachineController.getConsoleLift();
			if (consoleLift == curLift) {
				return;
			} else {
				consoleLift = curLift;
			}
			Ifit.runOnUi(mShowLiftToast);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.updateConsoleLift()");
		}
	}

	public void setConsoleLift(double consoleLift) {
		try {
			Ifit.mIMachineController.setConsoleLift(consoleLift);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.setConsoleLift(double)");
		}
	}

	/**
	 * Fetches from the controller on every call. updateFanSpeed, updateFanAuto, mShowFanToast,
	 * updateMph and setIsFanAuto(boolean, boolean) all go through it, so each sees the
	 * controller's flag at that moment.
	 */
	public boolean isFanAuto() {
		try {
			isFanAuto = Ifit.mIMachineController.getIsFanAuto();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.isFanAuto()");
		}
		return isFanAuto;
	}

	public void setIsFanAuto(boolean isFanAuto) {
		// Blocked by the same IfitActivity.checkSafetyKey() test as setFanSpeed, so while that
		// returns true the auto flag on the machine stays unchanged.
		if (IfitActivity.checkSafetyKey())
			return;
		try {
			Ifit.mIMachineController.setIsFanAuto(isFanAuto);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.setIsFanAuto(boolean)");
		}
	}

	/**
	 * This method is a wrapper for setting the auto fan in the machine, as well as calling
	 * setFanSpeed(0) if the fan toggles off. The boolean parameter updateSpeed should be true
	 * if the calling method does not already take care of notifying the fan.
	 */
	public void setIsFanAuto(boolean isFanAuto, boolean updateSpeed) {
		// Further down, the flag is read back through isFanAuto() rather than taken from the
		// parameter. If the safety-key check blocked this call, the speed update therefore follows
		// the machine's actual mode.
		setIsFanAuto(isFanAuto);
		if (!updateSpeed)
			return;	//calling method wants to handle the speed update on their own

		// If auto fan is off, set the fan speed to zero
		if (!isFanAuto()) {
			setFanSpeed(0);
			Log.d("FAN", "Reset fan from MachineState.java auto setting");
		} else {
			// Picks the level the same way updateMph does, but always sends it. It skips the
			// previousAutoFanSpeed comparison and leaves that field unchanged, so the next
			// MPH_CHANGE may send the same level again.
			int fanSpeedToSet = 0;
			// Ellipticals, striders and stepticals use rpm here, as in updateMph.
			if (!isElliptical() && !isStrider() && !isSteptical()) {
				if (hasWatts()) {
					fanSpeedToSet = calculateAutoFanSpeeWatts(getWatts());
				} else {
					fanSpeedToSet = calculateAutoFanSpeed(getMph(), getMaxMph());
				}
			} else {
				fanSpeedToSet = calculateAutoFanRpm(getRpm());
			}
			Log.d("FAN", "Reset fan from MachineState.java fan speed to set is: " + fanSpeedToSet);
			setFanSpeed(fanSpeedToSet);
		}
	}

	public int getCalibrateIncline() {
		try {
			calibrateIncline = Ifit.mIMachineController.getCalibrateIncline();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getCalibrateIncline()");
		}
		return calibrateIncline;
	}

	public void setCalibrateIncline(int calibrateIncline) {
		try {
			Ifit.mIMachineController.setCalibrateIncline(calibrateIncline);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.setCalibrateIncline(int)");
		}
	}

	/**
	 * Gets the torque offset value from MCU. 
	 * @return Raw torque reading of when the machine is in a steady state (where the actual torque is zero).
	 */
	public int getTorqueOffset() {
		// A failed read returns 0 rather than a cached value, so a caller cannot tell a failure
		// from a real zero offset. getCalibrateWatts, getCalibrateWattsRpm and getResistanceOffset
		// behave the same way.
		int curVal = 0;
		try {
			curVal = Ifit.mIMachineController.getTorqueOffset();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getTorqueOffset()");
		}
		return curVal;
	}

	public void setCalibrateWatts(int calibrateWatts) {
		try {
			Ifit.mIMachineController.setCalibrateWatts(calibrateWatts);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.setCalibrateWatts(int)");
		}
	}

	public int getCalibrateWatts() {
		int curVal = 0;
		try {
			curVal = Ifit.mIMachineController.getCalibrateWatts();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getCalibrateWatts()");
		}
		return curVal;
	}

	/**
	 * This method will return a watts value calculated using rpm.
	 * Will only work on machines where calibration value derived
	 * for rpm:watts conversion.
	 */
	public int getCalibrateWattsRpm() {
		int curVal = 0;
		try {
			curVal = Ifit.mIMachineController.getCalibrateWattsRpm();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getCalibrateWattsRpm()");
		}
		return curVal;
	}

	public int getVolume() {
		try {
			volume = Ifit.mIMachineController.getVolume();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getVolume()");
		}
		return volume;
	}

	public void setVolume(int volume) {
		try {
			Ifit.mIMachineController.setVolume(volume);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.setVolume(int)");
		}
	}

	/**
	 * Toggles between silent and the saved level. Example: at volume 7 the first call saves 7 and
	 * sets 0; the second call sees 0, sets 7 again and clears the saved value back to 0.
	 */
	public void muteVolume() {
		try {
			// This first call refreshes the volume field tested on the next line. The branch then
			// fetches a second time to get the level it saves.
			getVolume();
			if (volume != 0) {
				muteVolume = getVolume();
				setVolume(0);
			} else {
				// Reached whenever the volume is already 0. If nothing was saved, muteVolume is 0,
				// so this sends 0 again and the machine stays silent.
				setVolume(muteVolume);
				muteVolume = 0;
			}
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.muteVolume()");
		}
	}

	public void setSafetyKeyDisabled(boolean isSafetyKeyDisabled) {
		try {
			Ifit.mIMachineController.setSafetyKeyDisabled(isSafetyKeyDisabled);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.setSafetyKeyDisabled(boolean)");
		}
	}

	public void setSafetyZoneDisabled(boolean isSafetyZoneDisabled) {
		try {
			Ifit.mIMachineController.setSafetyZoneDisabled(isSafetyZoneDisabled);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.setSafetyZoneDisabled(boolean)");
		}
	}

	public void setAudioSource(String audioSource) {
		try {
			Ifit.mIMachineController.setAudioSource(audioSource);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.setAudioSource(String)");
		}
	}

	public String getAudioSource() {
		try {
			audioSource = Ifit.mIMachineController.getAudioSource();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getAudioSource()");
		}
		return audioSource;
	}

	public String getiPod() {
		try {
			iPod = Ifit.mIMachineController.getIpod();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getiPod()");
		}
		return iPod;
	}

	public int getBroadcastVisionChannel() {
		try {
			broadcastVisionChannel = Ifit.mIMachineController.getBroadcastVisionChannel();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getBroadcastVisionChannel()");
		}
		return broadcastVisionChannel;
	}

	public void setBroadcastVisionChannel(int channel) {
		try {
			Ifit.mIMachineController.setBroadcastVisionChannel(channel);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.setBroadcastVisionChannel(int)");
		}
	}

	public int getBroadcastVisionVolume() {
		try {
			broadcastVisionVolume = Ifit.mIMachineController.getBroadcastVisionVolume();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getBroadcastVisionVolume()");
		}
		return broadcastVisionVolume;
	}

	public void setBroadcastVisionVolume(int volume) {
		try {
			Ifit.mIMachineController.setBroadcastVisionVolume(volume);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.setBroadcastVisionVolume(int)");
		}
	}

	public double getBroadcastVisionFrequency() {
		try {
			broadcastVisionFrequency = Ifit.mIMachineController.getBroadcastVisionFrequency();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getBroadcastVisionFrequency()");
		}
		return broadcastVisionFrequency;
	}

	public void setBroadcastVisionFrequency(double frequency) {
		try {
			Ifit.mIMachineController.setBroadcastVisionFrequency(frequency);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.setBroadcastVisionFrequency(double)");
		}
	}

	public void setTvKey(String tvKey) {
		try {
			Ifit.mIMachineController.setTvKey(tvKey);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.setTvKey(String)");
		}
	}

	public String getTvKey() {
		try {
			tvKey = Ifit.mIMachineController.getTvKey();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getTvKey()");
		}
		return tvKey;
	}

	public String getModel() {
		try {
			model = Ifit.mIMachineController.getModel();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getModel()");
		}
		return model;
	}

	/**
	 * Along with getBrainboardVersion, getVersion and getIsCommerical, this getter guards against
	 * a null controller instead of relying on the catch.
	 */
	public String getMachineType() {
		try {
			if (Ifit.mIMachineController != null) {
				machineType = Ifit.mIMachineController.getMachineType();
			}
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getMachineType()");
		}
		// Turns a null reply into "", so this getter never returns null. That keeps the equals
		// tests in hasResistance, isElliptical, isBike, isStrider, isSteptical and hasSpeed from
		// throwing.
		machineType = machineType == null? "": machineType;
		return machineType;
	}

	public String getEquipmentKey() {
		try {
			// Until a read succeeds, the key stays "T0".
			equipmentKey = Ifit.mIMachineController.getEquipmentKey();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getEquipmentKey()");
		}
		return equipmentKey;
	}

	public String getPartNumber() {
		try {
			partNumber = Ifit.mIMachineController.getPartNumber();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getPartNumber()");
		}
		return partNumber;
	}

	public String getVersion() {
		try {
			if (Ifit.mIMachineController != null) {
				// getVesion is the controller's method name as it stands. The cached version
				// string is returned whether or not the call succeeds.
				version = Ifit.mIMachineController.getVesion();
			}
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getVersion()");
		}
		return version;
	}

	public int getMaxResistance() {
		try {
			maxResistance = Ifit.mIMachineController.getMaxResistance();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getMaxResistance()");
		}
		return maxResistance;
	}

	public double getMaxStrideLength() {
		try {
			maxStrideLength = Ifit.mIMachineController.getMaxStrideLength();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName()
					+ " caught in Machine.getMaxStrideLength()");
		}
		return maxStrideLength;
	}

	public int getMaxVolume() {
		try {
			maxVolume = Ifit.mIMachineController.getMaxVolume();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getMaxVolume()");
		}
		return maxVolume;
	}

	public double getMaxIncline() {
		try {
			maxIncline = Ifit.mIMachineController.getMaxIncline();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getMaxIncline()");
		}
		return maxIncline;
	}

	public double getMinIncline() {
		try {
			minIncline = Ifit.mIMachineController.getMinIncline();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getMinIncline()");
		}
		return minIncline;
	}

	public double getMaxKph() {
		try {
			maxKph = Ifit.mIMachineController.getMaxKph();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getMaxKph()");
		}
		return maxKph;
	}

	public double getMaxMph() {
		try {
			maxMph = Ifit.mIMachineController.getMaxMph();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getMaxMph()");
		}
		return maxMph;
	}

	public String getSafetyKey() {
		try {
			safetyKey = Ifit.mIMachineController.getSafetyKey();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getSafetyKey()");
		}
		return safetyKey;
	}

	public int getSafetyZone() {
		try {
			// The initial zone of 4 lies outside the 2-to-3 toast range in updateSafetyZone, so a
			// failed first read shows no fence toast.
			safetyZone = Ifit.mIMachineController.getSafetyZone();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getSafetyZone()");
		}
		return safetyZone;
	}

	public MachineFeatures getMachineFeatures() {
		try {
			// Replaces the cached object with whatever the controller returns. Callers get that
			// object back, not a copy made here.
			machineFeatures = Ifit.mIMachineController.getMachineFeatures();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getMachineFeatures()");
		}
		return machineFeatures;
	}

	public void setMachineFeatures(MachineFeatures m) {
		try {
			Ifit.mIMachineController.setMachineFeatures(m);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.setMachineFeatures(MachineFeatures)");
		}
	}

	public boolean isVirginSocket() {
		try {
			isVirginSocket = Ifit.mIMachineController.isVirginSocket();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.isVirginSocket()");
		}
		return isVirginSocket;
	}

	/**
	 * Runs on ON_SAFETY_KEY_CHANGE. It reports the key as in or out to listeners, and when the key
	 * is out it may open the safety screen, depending on which process this runs in.
	 */
	protected void updateSafetyKey() {
		// Only the exact string "In" counts as inserted. Any other reply, including the initial
		// empty string kept after a failed read, takes the out branch.
		if (getSafetyKey().equals("In")) {
			sendMachineEvent(MachineUpdateEventListener.ON_SAFETY_KEY_CHANGE, MachineUpdateEventListener.SAFETY_KEY_IN);
		} else {
			sendMachineEvent(MachineUpdateEventListener.ON_SAFETY_KEY_CHANGE, MachineUpdateEventListener.SAFETY_KEY_OUT);
			// The safety screen is only started from the main process or the console process
			if(IfitActivity.checkSafetyKey() && (ModelState.isMainProcess() || ModelState.myProcessName().equals("com.solmelia.android:ifitConsole"))){
				// In the console process, the screen opens regardless of workout state.
				if(ModelState.myProcessName().equals("com.solmelia.android:ifitConsole")){
					IfitActivity.startSafetyScreen();
				}
				else if(!Ifit.model().isRunningWorkout() && ModelState.isMainProcess()){
					IfitActivity.startSafetyScreen();
				}
			}
		}
	}

	/**
	 * If the controller is null, or the call fails, the cached flag is returned, and it starts as
	 * true.
	 */
	public boolean getIsCommerical() {
		try {
			if (Ifit.mIMachineController != null) {
				this.isCommercial = Ifit.mIMachineController.getIsCommercial();
			}
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getIsCommerical()");
		}
		return this.isCommercial;
	}

	public double getMph() {
		try {
			mph = Ifit.mIMachineController.getMph();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getMph()");
		}
		return mph;
	}

	public void setMph(double mph, boolean isCooldown, boolean isForce) {
		try {
			// The isCooldown and isForce flags pass straight to the controller. The shorter
			// overloads below fill them in as false.
			Ifit.mIMachineController.setMph(mph, isCooldown, isForce);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.setMph(double, boolean, boolean)");
		}
	}

	public void setMph(double mph, boolean isCooldown) {
		setMph(mph, isCooldown, false);
	}

	public void setMph(double mph) {
		setMph(mph, false);
	}

	/**
	 * Runs on MPH_CHANGE. When auto fan is on it derives a fan level from the current effort, then
	 * it may emit ON_SPEED_CHANGE.
	 */
	protected void updateMph() {
		if (isFanAuto()) {
			int fanSpeedToSet = 0;
			// Machines other than ellipticals, striders and stepticals use watts when hasWatts()
			// holds, which within this branch means only a bike. Otherwise the level comes from
			// mph relative to the machine's max mph.
			if (!isElliptical() && !isStrider() && !isSteptical()) {
				if (hasWatts()) {
					fanSpeedToSet = calculateAutoFanSpeeWatts(getWatts());
				} else {
					fanSpeedToSet = calculateAutoFanSpeed(getMph(), getMaxMph());
				}
				// Sends only when the level differs from the last one sent from this branch.
				// Example: successive readings that map to the same level cause one controller
				// call, not one per reading.
				if (fanSpeedToSet != previousAutoFanSpeed) {
					setFanSpeed(fanSpeedToSet);
					previousAutoFanSpeed = fanSpeedToSet;
				}
			} else {
				fanSpeedToSet = calculateAutoFanRpm(getRpm());
				// The rpm branch compares with the controller's current fan speed instead.
				// getFanSpeed also refreshes the cached fanSpeed before setFanSpeed changes the
				// machine.
				if (getFanSpeed() != fanSpeedToSet)
					setFanSpeed(fanSpeedToSet);
			}
			Log.d("FAN", "Reset fan from MachineState.java updateMph() fan speed to set is: " + fanSpeedToSet);

		}
		// MPH changes become ON_SPEED_CHANGE only in imperial mode, and handleIncoming sends it
		// for KPH_CHANGE only in metric mode. Each unit system therefore gets one speed event per
		// change.
		if (!Ifit.isMetric()) {
			sendMachineEvent(MachineUpdateEventListener.ON_SPEED_CHANGE);
		}
	}

	public double getKph() {
		try {
			kph = Ifit.mIMachineController.getKph();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getKph()");
		}
		return kph;
	}

	public void setKph(double kph, boolean isCooldown, boolean isForce) {
		try {
			Ifit.mIMachineController.setKph(kph, isCooldown, isForce);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.setKph(double, boolean, boolean)");
		}
	}

	public void setKph(double kph, boolean isCooldown) {
		setKph(kph, isCooldown, false);
	}

	public void setKph(double kph) {
		setKph(kph, false);
	}

	public void setSpeed(boolean isMetric, double speed, boolean isCooldown,
			boolean isForce) {
		// The isMetric argument, not Ifit.isMetric(), picks the kph or mph command, so the
		// caller's speed must be in the unit it names.
		if (isMetric) {
			setKph(speed, isCooldown, isForce);
		} else {
			setMph(speed, isCooldown, isForce);
		}
	}

	public void setSpeed(boolean isMetric, double speed, boolean isCooldown) {
		if (isMetric) {
			// The forms with fewer arguments end up calling setKph or setMph with isForce false,
			// and the shortest also uses isCooldown false.
			setKph(speed, isCooldown);
		} else {
			setMph(speed, isCooldown);
		}
	}

	public void setSpeed(boolean isMetric, double speed) {
		if (isMetric) {
			setKph(speed);
		} else {
			setMph(speed);
		}
	}

	public double getSpeed(boolean isMetric) {
		double speed = 0;
		// Reads in the unit the caller chooses. getSpeed() below follows Ifit.isMetric() instead.
		if (isMetric) {
			speed = this.getKph();
		} else {
			speed = this.getMph();
		}
		return speed;
	}

	public double getSpeed() {
		double speed = 0;
		if (Ifit.isMetric()) {
			speed = this.getKph();
		} else {
			speed = this.getMph();
		}
		return speed;
	}

	public double getMiles() {
		try {
			miles = Ifit.mIMachineController.getMiles();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getMiles()");
		}
		return miles;
	}

	public void setMiles(double miles) {
		try {
			Ifit.mIMachineController.setMiles(miles);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.setMiles(double)");
		}
	}

	public double getLargeDistance() {
		// Gives the same result as getCurrentDistance: kilometers in metric mode, miles otherwise.
		if (Ifit.isMetric()) {
			return getKilometers();
		} else {
			return getMiles();
		}
	}

	public double getKilometers() {
		try {
			kilometers = Ifit.mIMachineController.getKilometers();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getKilometers()");
		}
		return kilometers;
	}

	public void setKilometers(double kilometers) {
		try {
			Ifit.mIMachineController.setKilometers(kilometers);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.setKilometers(double)");
		}
	}

	public int getResistance() {
		try {
			resistance = Ifit.mIMachineController.getResistance();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getResistance()");
		}
		return resistance;
	}

	/** Use this method to update resistance */
	public synchronized void setResistance(int resistance, boolean isCooldown,
			boolean isForce) {
		try {
			// Runs under this object's monitor, the same one held by the setIncline overloads.
			// Resistance and incline commands from different threads therefore reach the
			// controller one at a time.
			Ifit.mIMachineController.setResistance(resistance, isCooldown, isForce);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.setResistance(int, boolean, boolean)");
		}
	}

	public synchronized void setResistance(int resistance, boolean isCooldown) {
		// The overloads are synchronized too, and they re-enter the same monitor when they
		// delegate, which Java allows without blocking.
		setResistance(resistance, isCooldown, false);
	}

	public synchronized void setResistance(int resistance) {
		setResistance(resistance, false);
	}

	public int getRpm() {
		try {
			rpm = Ifit.mIMachineController.getRpm();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getRpm()");
		}
		return rpm;
	}

	public double getWatts() {
		try {
			watts = Ifit.mIMachineController.getWatts();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getWatts()");
		}
		return watts;
	}

	public int getTorque() {
		try {
			torque = Ifit.mIMachineController.getTorque();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getTorque()");
		}
		return torque;
	}

	public double getIncline() {
		try {
			incline = Ifit.mIMachineController.getIncline();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getIncline()");
		}
		return incline;
	}

	/**
	 * This is public synchronized because it should be thread safe. (shouldn't
	 * get changed at the same time)
	 */
	public synchronized void setIncline(double incline, boolean isCooldown,
			boolean isForce) {
		try {
			Ifit.mIMachineController.setIncline(incline, isCooldown, isForce);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.setIncline(double, boolean, boolean)");
		}
	}

	public synchronized void setIncline(double incline, boolean isCooldown) {
		// Defaults isForce, and isCooldown in the shortest form, to false while holding the
		// monitor shared with setResistance.
		setIncline(incline, isCooldown, false);
	}

	public synchronized void setIncline(double incline) {
		setIncline(incline, false);
	}

	/**
	 * Fetches the zone from the controller when it runs on the UI thread, so it shows the latest
	 * zone rather than the one that triggered it.
	 */
	private final Runnable mSafetyFenceToast = new Runnable() {
		public void run() {
			SafetyFenceToast.showSafetyFenceToast(
					Ifit.appRoot, getSafetyZone());
		}
	};

	private final Runnable mSafetyFenceToastHide = new Runnable() {
		public void run() {
			SafetyFenceToast.hideSafetyFenceToast(Ifit.appRoot);
		}
	};

	/**
	 * Runs on ON_PROXIMITY_FENCE_CHANGE. It may show the fence toast, always forwards the zone to
	 * listeners, and for zone 1 may hide the toast and open the safety screen.
	 */
	public void updateSafetyZone() {
		int curSafetyZone = getSafetyZone();
		LogManager.d("SafetyScreen", "MachineState -- updateSafetyZone() -- showToast");
		// The toast appears only for zones strictly between 1 and 4, only in the main or console
		// process, and not while the current activity is Start. Example: zone 3 queues the toast;
		// zones 1 and 4 do not.
		if((ModelState.isMainProcess() || ModelState.myProcessName().equals("com.solmelia.android:ifitConsole")) && !(Ifit.currentActivity instanceof Start) && curSafetyZone < 4 && curSafetyZone > 1) {
			Ifit.runOnUi(mSafetyFenceToast);
		}
		// Listeners get the zone on every call, whatever the process or activity.
		sendMachineEvent(MachineUpdateEventListener.ON_PROXIMITY_FENCE_CHANGE, curSafetyZone);
		// Zone 1 hides any fence toast before starting the safety screen, under the same
		// safety-key and process conditions that updateSafetyKey applies.
		if(curSafetyZone == 1 && IfitActivity.checkSafetyKey() && (ModelState.isMainProcess() || ModelState.myProcessName().equals("com.solmelia.android:ifitConsole"))) {
			Ifit.runOnUi(mSafetyFenceToastHide);
			IfitActivity.startSafetyScreen();
		}
	}

	private final Runnable mShowTiltToast = new Runnable() {
		@Override
		public void run() {
			TiltToast.showTiltToast(Ifit.appRoot, getConsoleTilt());
		}
	};

	private final Runnable mShowLiftToast = new Runnable() {
		@Override
		public void run() {
			LiftToast.showLiftToast(Ifit.appRoot, getConsoleLift());
		}
	};

	private final Runnable mPulseToast = new Runnable() {
		@Override
		public void run() {
			PulseToast.showPulseToast(Ifit.appRoot, getPulse());
		}
	};

	private final Runnable mPulseToastHide = new Runnable() {
		@Override
		public void run() {
			PulseToast.hidePulseToast(Ifit.appRoot);
		}
	};

	protected void updateHandDetect() {
		// Show and hide the feedback based on if the hands are in and what the
		// pulse is.
		boolean wereHandsInBefore = handDetect;
		// Refreshes handDetect from the controller. If the read fails, the old value stays, and
		// the method acts as if nothing changed.
		getHandDetect();
		if (handDetect) {
			Ifit.runOnUi(mPulseToast);
		} else if (!handDetect && wereHandsInBefore && handPulse < 30) {
			Ifit.runOnUi(mPulseToastHide);
		}
	}

	public boolean getHandDetect() {
		try {
			handDetect = Ifit.mIMachineController.getHandDetect();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getHandDetect()");
		}
		return handDetect;
	}

	public int getHandPulse() {
		try {
			handPulse = Ifit.mIMachineController.getHandPulse();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getHandPulse()");
		}
		return handPulse;
	}

	protected void updateHandPulse() {
		// Show the feedback if there is a pulse.
		updatePulse();
		// pulse here is the fresh maximum from updatePulse, so a chest pulse above 0 with no hand
		// pulse also shows the toast.
		if (pulse > 0) {
			Ifit.runOnUi(mPulseToast);
		}
	}

	/**
	 * Get the largest of the pulses
	 */
	public int getPulse() {
		// Both readings are fetched again, refreshing handPulse and chestPulse, but the pulse
		// field is left unchanged.
		return Math.max(getHandPulse(), getChestPulse());
	}

	protected void updatePulse() {
		// If either fetch fails, its cached value goes into the maximum. Example: a hand read that
		// fails at 80 and a chest read of 0 keep pulse at 80.
		pulse = Math.max(getHandPulse(), getChestPulse());
		sendMachineEvent(MachineUpdateEventListener.ON_BIOMETRIC_EVENT_CHANGE, MachineUpdateEventListener.PULSE_CHANGE);
	}

	public void setChestPulse(int chestPulse) {
		// The CHEST_PULSE_CHANGE event goes out only if the controller accepted the value without
		// throwing.
		try {
			Ifit.mIMachineController.setChestPulse(chestPulse);
			sendMachineEvent(MachineUpdateEventListener.ON_BIOMETRIC_EVENT_CHANGE, MachineUpdateEventListener.CHEST_PULSE_CHANGE);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in MachineState.setChestPulse(int)");
		}
	}

	public int getChestPulse() {
		try {
			chestPulse = Ifit.mIMachineController.getChestPulse();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getChestPulse()");
		}
		return chestPulse;
	}

	protected void updateChestPulse() {
		// Sends PULSE_CHANGE through updatePulse, then CHEST_PULSE_CHANGE, so listeners receive
		// two biometric events in that order for each chest reading.
		updatePulse();
		sendMachineEvent(MachineUpdateEventListener.ON_BIOMETRIC_EVENT_CHANGE, MachineUpdateEventListener.CHEST_PULSE_CHANGE);
	}

	public void setTargetWatts(int watts) {
		try {
			Ifit.mIMachineController.setTargetWatts(watts);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.setTargetWatts(int)");
		}
	}

	/**
	 * This sets the Right side gear for a bike runner
	 */
	public void setRearGear(int gear, boolean isCooldown) {
		try {
			Ifit.mIMachineController.setRearGear(gear, isCooldown);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.setRearGear(int, boolean)");
		}
	}

	/**
	 * This sets the Right side gear for a bike runner
	 */
	public void setRearGear(int gear) {
		setRearGear(gear, false);
	}

	/**
	 * This sets the Left side gear for a bike runner
	 */
	public void setFrontGear(int gear) {
		try {
			Ifit.mIMachineController.setFrontGear(gear);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.setFrontGear(int)");
		}
	}

	public int getRearGear() {
		try {
			rearGear = Ifit.mIMachineController.getRearGear();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getRearGear()");
		}
		return rearGear;
	}

	public int getFrontGear() {
		try {
			frontGear = Ifit.mIMachineController.getFrontGear();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getFrontGear()");
		}
		return frontGear;
	}

	public void setRearGearing(String gearing) {
		try {
			Ifit.mIMachineController.setRearGearing(gearing);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.setRearGearing(String)");
		}
	}

	public void setFrontGearing(String gearing) {
		try {
			Ifit.mIMachineController.setFrontGearing(gearing);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.setFrontGearing(String)");
		}
	}

	public int getRearGearing() {
		try {
			rearGearing = Ifit.mIMachineController.getRearGearing();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getRearGearing()");
		}
		return rearGearing;
	}

	public int getFrontGearing() {
		try {
			frontGearing = Ifit.mIMachineController.getFrontGearing();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getFrontGearing()");
		}
		return frontGearing;
	}
	/**
	 * returns the current distance in kilometers if the system is set to
	 * metric, or miles.
	 **/
	public double getCurrentDistance() {
		if (Ifit.isMetric()) {
			return getKilometers();
		} else {
			return getMiles();
		}
	}

	public void setTargetRpm(int rpm){
		try{
			Ifit.mIMachineController.setTargetRpm(rpm);
		} catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in MachineState.setTargetRpm()");
		}
	}

	public void sendKillSignal(){
		try{
			Ifit.mIMachineController.sendKillSignal();
		} catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.sendKillSignal()");
		}
	}

	/**
	 * Fans the controller's change codes out by kind. Some codes are grouped under one broader
	 * event that carries the original code as its value; others go through an update method that
	 * adds caching, toasts or conditions.
	 */
	@Override
	public void handleIncoming(int what) {
		// Handle what is coming from the machine controller
		switch (what) {
		// Incline and resistance share one event type; listeners tell them apart by the value,
		// which is the incoming code.
		case MachineUpdateEventListener.INCLINE_CHANGE:
		case MachineUpdateEventListener.RESISTANCE_CHANGE:
			sendMachineEvent(MachineUpdateEventListener.ON_INCLINE_RESISTANCE_CHANGED, what);
			break;
		// Changes to the machine's fixed settings (limits, model, type, part number, version,
		// equipment key) all arrive as ON_MANIFEST_SETTING_CHANGE with the specific code as value.
		case MachineUpdateEventListener.MAX_INCLINE_CHANGE:
		case MachineUpdateEventListener.MIN_INCLINE_CHANGE:
		case MachineUpdateEventListener.MAX_VOLUME_CHANGE:
		case MachineUpdateEventListener.MAX_STRIDE_LENGTH_CHANGE:
		case MachineUpdateEventListener.MAX_RESISTANCE_CHANGE:
		case MachineUpdateEventListener.MODEL_CHANGE:
		case MachineUpdateEventListener.MACHINE_TYPE_CHANGE:
		case MachineUpdateEventListener.PART_NUMBER_CHANGE:
		case MachineUpdateEventListener.VERSION_CHANGE:
		case MachineUpdateEventListener.MAX_MPH_CHANGE:
		case MachineUpdateEventListener.MAX_KPH_CHANGE:
		case MachineUpdateEventListener.EQUIPMENT_KEY_CHANGE:
			sendMachineEvent(MachineUpdateEventListener.ON_MANIFEST_SETTING_CHANGE, what);
			break;

		case MachineUpdateEventListener.FAN_SPEED_CHANGE:
			updateFanSpeed();
			break;
		case MachineUpdateEventListener.CONSOLE_TILT_CHANGE:
			updateConsoleTilt();
			break;
		case MachineUpdateEventListener.CONSOLE_LIFT_CHANGE:
			updateConsoleLift();
			break;
		// Counterpart of the imperial check at the end of updateMph. Only the unit in use produces
		// ON_SPEED_CHANGE.
		case MachineUpdateEventListener.KPH_CHANGE:
			if (Ifit.isMetric()) {
				sendMachineEvent(MachineUpdateEventListener.ON_SPEED_CHANGE);
			}
			break;
		case MachineUpdateEventListener.RPM_CHANGE:
			sendMachineEvent(MachineUpdateEventListener.ON_RPM_CHANGE, what);
			break;
		case MachineUpdateEventListener.MPH_CHANGE:
			updateMph();
			break;
		case MachineUpdateEventListener.MILES_CHANGE:
			sendMachineEvent(MachineUpdateEventListener.ON_DISTANCE_CHANGED);
			break;
		case MachineUpdateEventListener.ON_SAFETY_KEY_CHANGE:
			updateSafetyKey();
			break;
		case MachineUpdateEventListener.CALIBRATE_INCLINE:
			sendMachineEvent(MachineUpdateEventListener.ON_CALIBRATE, what);
			break;
		case MachineUpdateEventListener.LS_FIRST_PACKET:
			sendMachineEvent(MachineUpdateEventListener.ON_MACHINE_LIFE_CYCLE_EVENT, what);
			break;
		case MachineUpdateEventListener.TORQUE_CHANGE:
			sendMachineEvent(MachineUpdateEventListener.ON_TORQUE_CHANGE, what);
			break;
		case MachineUpdateEventListener.FAN_AUTO_CHANGE:
			updateFanAuto();
			break;
		case MachineUpdateEventListener.HAND_DETECT_CHANGE:
			updateHandDetect();
			break;
		case MachineUpdateEventListener.HAND_PULSE_CHANGE:
			updateHandPulse();
			break;
		case MachineUpdateEventListener.CHEST_PULSE_CHANGE:
			updateChestPulse();
			break;
		case MachineUpdateEventListener.BROADCAST_VISION_CHANNEL_CHANGE:
		case MachineUpdateEventListener.BROADCAST_VISION_VOLUME_CHANGE:
		case MachineUpdateEventListener.BROADCAST_VISION_FREQUENCY_CHANGE:
			sendMachineEvent(MachineUpdateEventListener.ON_BROADCAST_VISION_VALUE_CHANGED, what);
			break;
		case MachineUpdateEventListener.WATTS_CHANGE:
			sendMachineEvent(MachineUpdateEventListener.ON_WATTS_CHANGE, what);
			break;
		case MachineUpdateEventListener.ON_PROXIMITY_FENCE_CHANGE:
			updateSafetyZone();
			break;
		case MachineUpdateEventListener.REAR_GEAR_CHANGED:
			sendMachineEvent(MachineUpdateEventListener.ON_REAR_GEAR_CHANGE, what);
			break;
		case MachineUpdateEventListener.FRONT_GEAR_CHANGED:
			sendMachineEvent(MachineUpdateEventListener.ON_FRONT_GEAR_CHANGE, what);
			break;
		// These four codes are forwarded with the incoming code as the event value, the same way
		// as the grouped cases above.
		case MachineUpdateEventListener.TORQUE_OFFSET_CHANGED:
			sendMachineEvent(112, what);
			break;
		case MachineUpdateEventListener.CALIBRATE_WATTS_CHANGED:
			sendMachineEvent(113, what);
			break;
		case MachineUpdateEventListener.CALIBRATE_WATTS_RPM_CHANGED:
			sendMachineEvent(114, what);
			break;
		case MachineUpdateEventListener.VERTICAL_METERS_CHANGED:
			sendMachineEvent(115, what);
			break;
		// Codes not listed here are dropped without logging.
		default:
			break;
		}
	}

	protected void sendMachineEvent(int eventType, int eventValue) {
		// Queue on UI thread
		Ifit.runOnUi(RunnableFactory.getDispatcher(0, eventType, eventValue));
	}

	protected void sendMachineEvent(int eventType) {
		// Passes -1 as the value for events that carry none, such as ON_SPEED_CHANGE and
		// ON_DISTANCE_CHANGED.
		sendMachineEvent(eventType, -1);
	}

	/**
	 * Maps cadence onto five fan levels in steps of 10 rpm starting at 40. Example: rpm 65 gives
	 * fanSpeed4, rpm 40 gives fanSpeed2, rpm 9 or less gives 0.
	 */
	private static int calculateAutoFanRpm(int rpm) {
		int fanSpeed = 0;
		if (rpm >= 70) {
			fanSpeed = FanToast.fanSpeed5();
		} else if (rpm >= 60) {
			fanSpeed = FanToast.fanSpeed4();
		} else if (rpm >= 50) {
			fanSpeed = FanToast.fanSpeed3();
		} else if (rpm >= 40) {
			fanSpeed = FanToast.fanSpeed2();
		} else if (rpm >= 10) {
			fanSpeed = FanToast.fanSpeed1();
		} else {
			fanSpeed = 0;
		}
		return fanSpeed;
	}

	private static int calculateAutoFanSpeed(double mph, double maxMph) {
		double ratio = 0;
		// Speed as a fraction of the maximum. Example: 6 of 12 mph gives 0.5, which is fanSpeed2
		// because the bounds are inclusive; 11 of 12 gives about 0.92 and fanSpeed5. With maxMph
		// 0, a positive speed yields Infinity and fanSpeed5, while 0 yields NaN, which fails every
		// test and leaves 0.
		ratio = (mph / maxMph);
		int fanSpeed = 0;
		if (ratio <= 0) {
			fanSpeed = 0;
		} else if (ratio<= 0.3) {
			fanSpeed = FanToast.fanSpeed1();
		} else if (ratio<= 0.5) {
			fanSpeed = FanToast.fanSpeed2();
		} else if (ratio<= 0.7) {
			fanSpeed = FanToast.fanSpeed3();
		} else if (ratio<= 0.9) {
			fanSpeed = FanToast.fanSpeed4();
		} else if (ratio> 0.9) {
			fanSpeed = FanToast.fanSpeed5();
		}
		return fanSpeed;
	}

	/**
	 * The parameter named mph carries watts here. Example: 100 W gives about 0.67 and fanSpeed3,
	 * 45 W gives exactly 0.3 and fanSpeed1, and anything above 135 W gives fanSpeed5.
	 */
	private static int calculateAutoFanSpeeWatts(double mph) {
		// max watts hardcoded to 150
		double ratio = 0;
		ratio = (mph / 150);
		int fanSpeed = 0;
		if (ratio <= 0) {
			fanSpeed = 0;
		} else if (ratio<= 0.3) {
			fanSpeed = FanToast.fanSpeed1();
		} else if (ratio<= 0.5) {
			fanSpeed = FanToast.fanSpeed2();
		} else if (ratio<= 0.7) {
			fanSpeed = FanToast.fanSpeed3();
		} else if (ratio<= 0.9) {
			fanSpeed = FanToast.fanSpeed4();
		} else if (ratio> 0.9) {
			fanSpeed = FanToast.fanSpeed5();
		}
		return fanSpeed;
	}

	@Override
	public void addListener(MachineUpdateEventListener l) {
		// The add is not checked for duplicates. The same listener can be added twice, and
		// removeListener then drops only its first entry.
		listeners.add(l);
	}

	@Override
	public void removeListener(MachineUpdateEventListener l) {
		listeners.remove(l);
	}

	@Override
	public List<MachineUpdateEventListener> getListeners() {
		// Returns the live list rather than a copy, so changes a caller makes to it change which
		// listeners this object holds.
		return listeners;
	}

	/**
	 * Any type other than exactly "Treadmill" counts, including "" when the type could not be
	 * read.
	 */
	public boolean hasResistance() { // many machines have resistance (only
		// exception is current treadmill models)
		return !getMachineType().equals("Treadmill");
	}

	public boolean hasIncline() {
		// Asks Ifit.machine() rather than this object directly; only a maximum above 0 counts as
		// incline.
		return (Ifit.machine().getMaxIncline() > 0);
	}
	
	public boolean hasInclineAndResistance() {
		return (getMachineType().equals("Elliptical") || getMachineType().equals("Free Strider")); 
	}

	public boolean hasRpm() { // ellipticals, bikes, striders, and
		// stepticals
		return (isBikeOrElliptical() || isStrider() || isSteptical());
	}
	
	public boolean hasWatts(){
		// Within the auto-fan branches of updateMph and setIsFanAuto, ellipticals and stepticals
		// have already been excluded, so this is true there only for a bike.
		return isBikeOrElliptical() || isSteptical();
	}

	public boolean isElliptical() {
		return getMachineType().equals("Elliptical");
	}

	public boolean isBike() {
		return getMachineType().equals("Bike");
	}

	public boolean isBikeOrElliptical() {
		// getMachineType returns "" instead of null, so an unknown type yields false here.
		String model = getMachineType();
		return model != null ? 
				model.equals("Bike") || model.equals("Elliptical") : false;
	}



	public boolean isStrider() {
		return getMachineType().equals("Free Strider");
	}

	public boolean isSteptical() {
		return getMachineType().equals("Steptical");
	}

	public boolean hasSpeed() { // only treadmills
		// Only the exact type "Treadmill" reports speed; the opposite of hasResistance for the
		// same type string.
		if (getMachineType().equals("Treadmill")) {
			return true;
		} else {
			return false;
		}
	}

	public double getMaxSpeed() { // speed unit is determined by Ifit.isMetric()
		// The unit follows Ifit.isMetric() at the time of the call, so callers comparing against
		// getSpeed() get matching units.
		if (Ifit.isMetric()) {
			return getMaxKph();
		} else {
			return getMaxMph();
		}
	}

	public int getMaxTilt() {
		// These four getters return the fixed field values and make no controller call, unlike the
		// gear and incline limits.
		return maxConsoleTilt;
	}

	public int getMinTilt() {
		return minConsoleTilt;
	}

	public int getMaxLift() {
		return maxConsoleLift;
	}

	public int getMinLift() {
		return minConsoleLift;
	}

	public void setMaxRightGear(int gear){
		try {
			Ifit.mIMachineController.setMaxRightGear(gear);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.setMaxRightGear(int)");
		}
	}

	/**
	 * Returns the maximum number of gears on the right side of the runner
	 */
	public int getMaxRightGear(){
		try {
			// Until a read succeeds, the result is 1, the field's initial value; getMaxLeftGear,
			// getLeftExtGear and getRightExtGear start at 1 as well.
			maxRightGear = Ifit.mIMachineController.getMaxRightGear();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getMaxRightGear()");
		}
		return maxRightGear;
	}

	/**
	 * Sets the maximum number of gears on the left side of the runner
	 */
	public void setMaxLeftGear(int gear) {
		try {
			Ifit.mIMachineController.setMaxLeftGear(gear);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.setMaxLeftGear(int)");
		}
	}

	/**
	 * Returns the maximum number of gears on the left side of the runner
	 */
	public int getMaxLeftGear() {
		try {
			maxLeftGear = Ifit.mIMachineController.getMaxLeftGear();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getMaxLeftGear()");
		}
		return maxLeftGear;
	}

	/**
	 * Sets the left side gear on a bike runner
	 * @param gear gear trying to be set to
	 */
	public void setLeftExtGear(int gear) {
		try {
			Ifit.mIMachineController.setLeftExtGear(gear);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.setLeftExtGear(int)");
		}
	}

	/**
	 * This returns the gear that the left side of the bike is currently in
	 */
	public int getLeftExtGear() {
		try {
			leftGear = Ifit.mIMachineController.getLeftExtGear();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getLeftExtGear()");
		}
		return leftGear;
	}

	/**
	 * Sets the right side gear on a bike runner
	 * @param gear gear trying to be set to
	 */
	public void setRightExtGear(int gear, boolean isGradual) {
		try {
			// isGradual goes to the controller only on this right-side path; setLeftExtGear takes
			// no such flag.
			Ifit.mIMachineController.setRightExtGear(gear, isGradual);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.setRightExtGear(int)");
		}
	}

	/**
	 * This returns the gear that the right side of the bike is currently in
	 */
	public int getRightExtGear() {
		try {
			rightGear = Ifit.mIMachineController.getRightExtGear();	
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getRightExtGear()");
		}
		return rightGear;
	}
	
	/**
	 * method to set min and max incline for bike chart
	 */
	public void setInclineChartsForBike(double min, double max) {
		try {
			Ifit.mIMachineController.setInclineChartsForBike(min,  max);
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.setInclineChartsForBike(double, double)");
		}
	}
	
	/**
	 * Gets the max incline chart for bike, determined by setInclineChartsForBike()
	 * @return Maximum incline
	 */
	public int getMaxInclineForBike() {
		try {
			// Reads back the values the controller holds from setInclineChartsForBike. Doubles
			// passed there come back here as ints.
			bikeMaxIncline = Ifit.mIMachineController.getMaxInclineChartForBike();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getMaxInclineForBike()");
		}
		return bikeMaxIncline;
	}
	
	/**
	 * Gets the min incline chart for bike, determined by setInclineChartsForBike()
	 * @return Minimum incline
	 */
	public int getMinInclineForBike() {
		try {
			bikeMinIncline = Ifit.mIMachineController.getMinInclineChartForBike();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getMinInclineForBike()");
		}
		return bikeMinIncline;
	}

	public boolean isTdf(){
		// All three tests must hold: the type is "Bike", max incline is above 0, and the fetched
		// features report gears. Each part queries the controller again.
		return isBike() && hasIncline() && getMachineFeatures().usesGears();
	} 

	public boolean isBostonTread(){ // Defines Boston treadmill. ONLY has real road conditions and cadence/efficiency
		boolean isBostonTread = false;
		try {
			// True when the features report both real road conditions and cadence and efficiency,
			// or when the part number matches the fixed string. Any exception leaves false.
			isBostonTread = 
					(getMachineFeatures().hasRealRoadConditions() && getMachineFeatures().hasCadenceAndEfficiency()) ||
					getPartNumber().equals("356857");
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.isBostonTread()");
		}
		return isBostonTread;
	}

	public long getStepTimeDifference() {
		try {
			stepTimeDifference = Ifit.mIMachineController.getStepsTimeDifference();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getStepTimeDifference()");
		}
		return stepTimeDifference;

	}
	
	public void clearStepsQueue() {
		try {
			Ifit.mIMachineController.clearStepsQueue();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.clearStepsQueue()");
		}

	}
	
	public void setBluetoothBatteryStatus(int status) {
		try {
			Ifit.mIMachineController.setBluetoothBatteryStatus(status);
		} catch(Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.setBluetoothBatteryStatus(int)");
		}
	}
	
	public int getBluetoothBatteryStatus() {
		try {
			bluetoothBatteryStatus = Ifit.mIMachineController.getBluetoothBatteryStatus();
		} catch(Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getBluetoothBatteryStatus()");
		}
		return bluetoothBatteryStatus;
	}
	
	public void setBluetoothConnectionStatus(int status) {
		try {
			Ifit.mIMachineController.setBluetoothConnectionStatus(status);
		} catch(Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.setBluetoothConnectionStatus(int)");
		}
	}
	
	public int getBluetoothConnectionStatus() {
		try {
			bluetoothConnectionStatus = Ifit.mIMachineController.getBluetoothConnectionStatus();
		} catch(Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getBluetoothConnectionStatus()");
		}
		return bluetoothConnectionStatus;
	}
	
	public void setBluetootCompatibilityStatus(int status) {
		try {
			Ifit.mIMachineController.setBluetoothCompatibilityStatus(status);
		} catch(Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.setBluetootCompatibilityStatus(int)");
		}
	}
	
	public boolean isBluetoothCompatible() {
		try {
			bluetoothCompatible = Ifit.mIMachineController.isBluetoothCompatible();
		} catch(Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.isBluetoothCompatible()");
		}
		return bluetoothCompatible;
	}

	public int getCadence() {
		try {
			// Returns the controller's value directly, with no cache. A failure gives -1, which
			// lets callers tell it apart from a real reading of 0. getEfficiency follows the same
			// rule.
			return Ifit.mIMachineController.getCadence();
		} catch(Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getCadence()");
		}
		return -1;
	}
	
	public int getEfficiency() {
		try {
			return Ifit.mIMachineController.getEfficiency();
		} catch(Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getEfficiency()");
		}
		return -1;
	}

	public boolean runnerOffBelt() {
		try {
			return Ifit.mIMachineController.runnerOffBelt();
		} catch(Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.runnerOffBelt()");
		}
		// A failed read reports the runner as on the belt.
		return false;
	}
	
	public void sendUserWeightToMachine(double weightInPounds) {
		try {
			Ifit.mIMachineController.sendUserWeightToMachine(weightInPounds);
		} catch(Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.sendUserWeightToMachine(double)");
		}
	}

	public void forgetMetronomeMemory() {
		try {
			Ifit.mIMachineController.forgetMetronomeMemory();
		} catch(Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.forgetMetronomeMemory()");
		}
	}
	
	public MetronomePlaybackMemory tryPlayingMetronome() {
		try {
			// Returns null when the controller call fails, so callers must check for null before
			// using the result.
			return  Ifit.mIMachineController.tryPlayingMetronome();
		} catch(Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.tryPlayingMetronome()");
		}
		return null;
	}

	public void startPlayingMetronome(int bpm, int measure, float repetitions) {
		try {
			Ifit.mIMachineController.startPlayingMetronome(bpm, measure, repetitions);

		} catch(Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.startPlayingMetronome(int, int, float)");
		}
	}

	public void stopPlayingMetronome() {
		try {
			Ifit.mIMachineController.stopPlayingMetronome();

		} catch(Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.stopPlayingMetronome()");
		}
	}
	
	public void passWorkoutType(String workoutType){
		try{
			Ifit.mIMachineController.passWorkoutType(workoutType);
		} catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.passWorkoutType(String)");
		}
	}
	
	public void setResistanceOffset (int offset){
		try{
			Ifit.mIMachineController.setResistanceOffset(offset);
		} catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.setResistanceOffset(int)");
		}
	}
	
	public int getResistanceOffset () {
		int currentOffSet = 0;
		try{
			currentOffSet = Ifit.mIMachineController.getResistanceOffset();
		} catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.getResistanceOffset()");
		}
		return currentOffSet;
	} 
	
	public void bottomSeekIncline() {
		try {
			Ifit.mIMachineController.bottomSeekIncline();
		} catch(Exception e){
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.bottomSeekIncline()");
		}
	}
	
	public boolean isVerticalMarketMachine(){
		try {
			// If getModel returns null, the NullPointerException is caught and the result is
			// false. Any model string containing "VM" counts.
			return Ifit.mIMachineController.getModel().contains("VM");
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in Machine.isVerticalMarketMachine()");
		}
		return false;
	}
	
	public double getVerticalMeters() {
		try {
			// The controller's vertical meters reading is stored in verticalFeet and returned from
			// there.
			verticalFeet =  Ifit.mIMachineController.getVerticalMeters();

		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in MachineState.getVerticalMeters()");
		}
		return verticalFeet;
	}

	public boolean getIsFitnessTestEnabledMachine() {
		try {
			// The field has no initializer, so it starts as false until a read succeeds.
			isFitnessTestEnabledMachine = Ifit.mIMachineController.getIsFitnessTestEnabledMachine();
		} catch (Exception e) {
			Log.d(TAG, e.getClass().getCanonicalName() + " caught in MachineState.getIsFitnessTestEnabledMachine()");
		}
		return isFitnessTestEnabledMachine;
	}
}
