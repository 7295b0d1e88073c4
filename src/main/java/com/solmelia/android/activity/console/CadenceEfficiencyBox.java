/*
 * Runs a metronome panel driven by a target-cadence flipper, a beat-count toggle, a volume slider
 * and an on/off button, with the machine playing the metronome itself. Construction finds the
 * views, wires listeners and sets defaults. It then restores any metronome state the machine
 * remembers and finally starts or stops playback from the slider. Every control change funnels
 * into setAudioPlayback, which reads the slider, flipper and beat count together. Playback and
 * machine listeners are added on attach and removed on detach, where any running poller thread is
 * also asked to stop.
 */
package com.solmelia.android.activity.console;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.component.INumberFlipperCallback;
import com.solmelia.android.component.NumberFlipper;
import com.solmelia.android.interfaces.MachineUpdateEventListener;
import com.solmelia.android.interfaces.PlaybackEventListener;
import com.solmelia.android.util.Values;
import com.solmelia.android.view.IfitTextView;
import com.solmelia.android.view.IfitToggleContainer;
import com.solmelia.android.vo.CadenceEfficiencyAudioManager;
import com.solmelia.android.vo.MetronomePlaybackMemory;
import com.solmelia.android.vo.Workout;

public class CadenceEfficiencyBox extends LinearLayout implements INumberFlipperCallback, IfitToggleContainer.ToggleListener, SeekBar.OnSeekBarChangeListener {

	/**
	 * Speed threshold in mph; startTheThreads stops and drops the poller below it.
	 */
	private static final double SPEED_BAR = 5;
	private static final float GOAL_EFFICENCY = 80;
	private static final int ONE_ONE = 0;
	private static final int ONE_TWO = 1;
	private static final int ONE_FOUR = 2;
	
	/**
	 * Beats per count chosen by the toggle; the default 1 matches the ONE_ONE position.
	 */
	private int beepTime = 1;

	private IfitToggleContainer toggles;
	private NumberFlipper cadenceFlipper;
	private NumberFlipper efficiencyFlipper;
	protected Workout workout;
	private final Context context;
	private UpdateCadenceEfficency updateCadenceEfficency;

	private SeekBar soundSlider;
	private boolean soundOn = true;
	private String metronomeON;
	private String metronomeOFF;
	

	private ImageView btOnOff;
	private IfitTextView onOffText;
	
	public CadenceEfficiencyBox(Context context, Workout workout) {
		
		super(context);

		this.workout = workout;
		this.context = context;

		// In a layout editor the constructor stops here, skipping inflation and every Ifit call.
		if (isInEditMode())
			return;
		
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		layoutInflater.inflate(IfitActivity.isTabletSize() ? R.layout.cadence_efficiency : R.layout.cadence_efficiency_7, this);
		
		getReferences();

		// Must follow getReferences, which finds the views this writes into. Setting the slider
		// here does not start audio because onProgressChanged is empty, so setCadence below
		// applies it.
		checkForMemory();
		
		setCadence();
		
	}
	
	private void checkForMemory() {
		MetronomePlaybackMemory m = Ifit.machine().tryPlayingMetronome();
		if (m != null) {
			LogManager.i("MEM", m.toString());
			cadenceFlipper.setCurrentValue(m.beat);
			// Scales the stored volume by 100, the inverse of setAudioPlayback's divide, so 0.5
			// becomes progress 50.
			soundSlider.setProgress((int)(m.volume * 100));
			int toggle = 0;
			switch (m.count) {
			case 1:
				toggle = ONE_ONE;
				break;
			case 2:
				toggle = ONE_TWO;
				break;
			case 4:
				toggle = ONE_FOUR;
				break;
			// A count other than 1, 2 or 4 leaves toggle at 0, the ONE_ONE position.
			default:
				break;
			}
			toggles.enqueuActiveToggle(toggle);
		}
	}
	
	private void getReferences() {
		toggles = (IfitToggleContainer)findViewById(R.id.toggleButtons);
		cadenceFlipper = (NumberFlipper)findViewById(R.id.cadenceFlipper);
		soundSlider = (SeekBar) findViewById(R.id.sound_slider);
		btOnOff = (ImageView)findViewById(R.id.btOnOff);
		onOffText = (IfitTextView)findViewById(R.id.onOffTitle);
		
		setupListeners();
		setupDefaults();
	}
	
	private void setupDefaults() {
		int cadence = Ifit.playback().getTargetCadence();
		Ifit.currentActivity.getString(R.string.cadence_efficency_filter);
		
		double speed = Ifit.isMetric() ? SPEED_BAR * 1.609344 : SPEED_BAR;
		speed = Values.roundToSignificantFigures(speed, 1);
		
		cadenceFlipper.doFlip();
		cadenceFlipper.headerField.setText("Target Cadence");
		// A target cadence of -1 falls back to 180.
		cadenceFlipper.setInitialValues(200, 160, 2, cadence == -1 ? 180 : cadence, 0, this);
		
		Resources r = getResources();
		String t = r.getString(R.string.metronome_format);
		String on = r.getString(R.string.metronome_on);
		String off = r.getString(R.string.metronome_off);
		
		// Both labels come from one format template filled with the on or off word;
		// setAudioPlayback needs them, so this must run before it.
		metronomeON = String.format(t, on);
		metronomeOFF = String.format(t, off);
	}
	
	private void setupListeners() {
		toggles.setToggleListener(this);		
		cadenceFlipper.callback = this;
		soundSlider.setOnSeekBarChangeListener(this);
		btOnOff.setOnClickListener(soundOffListener);
	}

	@Override
	public void onValueChange(NumberFlipper flipper, double value) {
		if (flipper == cadenceFlipper) {
			// The flipper value is truncated to an int before it becomes the playback target
			// cadence, then the metronome restarts at the new beat.
			Ifit.playback().setTargetCadence((int)value);
			setCadence();
		}
	}

	private void setCadence() {
		setAudioPlayback();
	}

	private void setEfficiency() {
		double value = efficiencyFlipper.getCurrentValue();
	}

	@Override
	public void onToggleSelected(int index) {
		switch (index) {
		case ONE_ONE :
			beepTime = 1;
			break;
		case ONE_TWO :
			beepTime = 2;
			break;
		case ONE_FOUR :
			beepTime = 4;
			break;
		// Any unexpected index uses 4 beats, as ONE_FOUR does.
		default : 
			beepTime = 4;
		}
		setAudioPlayback();
	}
	
	public CadenceEfficiencyAudioManager.AudioManagerListener audioManagerListener = new CadenceEfficiencyAudioManager.AudioManagerListener() {

		@Override
		public void audioStopped() {
		}

		@Override
		public void audioStarted() {
		}
	};
				
	
	@Override
	public void onDetachedFromWindow() {
		Ifit.playback().removeListener(playbackListener);
		Ifit.machine().removeListener(machineListener);
		
		if (updateCadenceEfficency != null) {
			updateCadenceEfficency.stopRequest();
		}

		super.onDetachedFromWindow();
	}
	
	/**
	 * Installed while the metronome is on: clicking zeroes the slider, which makes
	 * setAudioPlayback stop it.
	 */
	View.OnClickListener soundOnListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			soundSlider.setProgress(0);
			setAudioPlayback();
		}
	};
	
	/**
	 * Installed while the metronome is off: clicking sets progress 50, so setAudioPlayback starts
	 * it at volume 0.5.
	 */
	View.OnClickListener soundOffListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			soundSlider.setProgress(50);
			setAudioPlayback();
		}
	};
	
	@Override
	public void onAttachedToWindow() {
		Ifit.playback().addListener(playbackListener);
		Ifit.machine().addListener(machineListener);
	}
	
	private PlaybackEventListener playbackListener = new PlaybackEventListener() {
		
		@Override
		public void onSegmentChanged(int index) {
		}
		
		@Override
		public void onSecondsChanged() {
		}
		
		@Override
		public void onPlaybackProgressChanged() {
		}
		
		@Override
		public void onPlaybackLifeCycleEvent(int subEvent) {
			// Events 1 and 3 stop the metronome and 2 restarts it with the current settings; any
			// other value is ignored.
			switch (subEvent) {
			case 1:
				Ifit.machine().stopPlayingMetronome();
				break;
			case 2:
				setAudioPlayback();
				break;
			case 3:
				Ifit.machine().stopPlayingMetronome();
				break;
			}
			
		}
		
		@Override
		public void onCompetitionStatusUpdate() {
		}
	};
	
	
	private MachineUpdateEventListener machineListener = new MachineUpdateEventListener() {
		
		@Override
		public void onVerticalMetersChanged() {
		}
		
		@Override
		public void onTorqueChange() {
		}
		
		@Override
		public void onTorqueOffsetChanged(int offset) {
		}
		
		@Override
		public void onSpeedChange() {
		}
		
		@Override
		public void onSafetyKeyChanged(int newState) {
		}
		
		@Override
		public void onRpmChange() {
		}
		
		@Override
		public void onRearGearChanged(int frontGear) {
		}
		
		@Override
		public void onProximityFenceChanged(int newState) {
		}
		
		@Override
		public void onMessage(int id, String message) {
		}
		
		@Override
		public void onMachineLifeCycleEvent(int lifeCycleEvent) {
		}
		
		@Override
		public void onKeyPress(int keyCode) {
		}
		
		@Override
		public void onInclineResistanceChanged(int level) {
		}
		
		@Override
		public void onFrontGearChanged(int frontGear) {
		}
		
		@Override
		public void onDistanceChanged() {
		}
		
		@Override
		public void onConsoleTiltChange(int newTilt) {
		}
		
		@Override
		public void onConsoleLiftChange(int newLift) {
		}
		
		@Override
		public void onCalibrateWattsChanged(int rear) {
		}
		
		@Override
		public void onCalibrate(int level) {
		}
		
		@Override
		public void onBroadcastVisionValueChanged(int itemId) {
		}
		
		@Override
		public void onBiometricEventChange(int newPulse) {
		}
		
		@Override
		public void onCalWattsRpmChanged(int rear) {
		}
		
		@Override
		public void onWattsChange() {
		}

		@Override
		public void onManifestSettingChanged(int manifestId) {
		}
	};

	private void startTheThreads() {
		// Below the threshold any poller is stopped and dropped, so a later call above it starts a
		// fresh one; at most one poller exists at a time.
		if (Ifit.machine().getMph() < SPEED_BAR) {
			if (updateCadenceEfficency != null) {
				updateCadenceEfficency.stopRequest();
				updateCadenceEfficency = null;
			}
			return;
		}
		
		double cadence = cadenceFlipper.getCurrentValue();
		
		if (updateCadenceEfficency == null) {
			updateCadenceEfficency = new UpdateCadenceEfficency();
			Ifit.pool.execute(updateCadenceEfficency);
		}
	}
	
	private class UpdateCadenceEfficency extends Thread {
		private boolean run = true;
		/**
		 * Milliseconds slept between polls.
		 */
		private int waitTime = 200;
		
		public UpdateCadenceEfficency() {
			super("UpdateCadenceEfficency");
		}
		
		@Override
		public void run() {
			super.run();
			Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
			// Loops until stopRequest clears run; the flag is checked only between sleeps, so
			// stopping can take up to one waitTime.
			while(run) {
				boolean off = Ifit.machine().runnerOffBelt();
				double cadence = 0, eff = 0;
				// While the runner is off the belt, cadence and efficiency stay at zero instead of
				// being read from the machine.
				if (!off)
					cadence = Ifit.machine().getCadence();
				if (!off)
					eff = Ifit.machine().getEfficiency();

				try {
					Thread.sleep(waitTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		
		public void stopRequest() {
			run = false;
		}
		
	}

	private void setAudioPlayback() {
		
		// Progress divided by 100 gives the volume, so progress 35 plays at 0.35 and progress 0
		// stops the metronome.
		float vol = soundSlider.getProgress() / (float)100;
		
		LogManager.i("VOL", "Set Volume: " + vol);
		
		if (vol > 0) {
			// Each start passes the cadence truncated to an int, beepTime and the volume, then
			// swaps the button icon, click handler and label to the on state.
			Ifit.machine().startPlayingMetronome((int)cadenceFlipper.getCurrentValue(), beepTime, vol);
			btOnOff.setImageResource(R.drawable.bg_volume_metronome_on);
			btOnOff.setOnClickListener(soundOnListener);
			onOffText.setText(metronomeON);
		}
		else {
			// The off branch mirrors the on branch, so the next click turns the metronome back on.
			Ifit.machine().stopPlayingMetronome();
			btOnOff.setImageResource(R.drawable.bg_volume_metronome_off);
			btOnOff.setOnClickListener(soundOffListener);
			onOffText.setText(metronomeOFF);
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Volume is applied only when the finger lifts, since onProgressChanged does nothing; code
		// that moves the slider itself calls setAudioPlayback directly.
		setAudioPlayback();
	}
	
	private void setCadenceMeter() {
	}
	
	private void setEfficiencyMeter() {
	}
	
}
