/*
 * Hosts one settings screen per launch: onCreate reads an int from the launching Intent, builds
 * the matching nested Fragment and adds it to the fragmentHolder view. Most nested fragments work
 * the same way. A pair or group of CheckBoxes acts as a single choice, a click changes one field
 * of the UserSettingsVO from Ifit.model() or one property on Ifit.machine(), and updateUI then
 * sets every box from the stored value. Most of them also call updateUI from onResume, so the
 * screen reflects values changed elsewhere. The resistance-offset and safety-key screens register
 * a MachineUpdateEventListener in onResume and remove it in onPause, so machine events only reach
 * views that are on screen. The two gearing fragments also expose static getGearString helpers
 * that turn the stored package number into a gear list string.
 */
package com.solmelia.android.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.component.Footer;
import com.solmelia.android.fragment.SignInUserFragment;
import com.solmelia.android.interfaces.MachineUpdateEventListener;
import com.solmelia.android.view.IfitTextView;
import com.solmelia.android.vo.HourVO;
import com.solmelia.android.vo.LanguageVO;
import com.solmelia.android.vo.TimezoneVO;
import com.solmelia.android.vo.User;
import com.solmelia.android.vo.UserSettingsVO;

public class UserSettings extends IfitActivity {
    /**
     * Name of the Intent extra that onCreate reads. Its int value must be one of the screen ids
     * declared below.
     */
    public static String FRAGMENT_KEY = "fragment";
    
    /**
     * Screen ids 0 through 27. onCreate's switch has one case for each of them. Callers put these
     * numbers in the Intent, so renumbering one changes which screen an existing caller opens.
     */
    public static final int LANGUAGE_FRAGMENT = 0;
    public static final int DISPLAY_UNITS_FRAGMENT = 1;
    public static final int DEMO_MODE_FRAGMENT = 2;
    public static final int RESET_TIMEOUT_FRAGMENT = 3;
    public static final int SAFETY_KEY_FRAGMENT = 4;
    public static final int PASSCODE_FRAGMENT = 5;
    public static final int BROWSER_FRAGMENT = 6;
    public static final int STREET_VIEW_FRAGMENT = 7;
    public static final int WORKOUT_TIME_LIMIT_FRAGMENT = 8;;
    public static final int TIMEZONE_FRAGMENT = 9;
    public static final int UPDATE_TIME_FRAGMENT = 10;
    public static final int SAFETY_FENCE_FRAGMENT = 11;
    public static final int SAFETY_SCREEN_TIMEOUT_FRAGMENT = 12;
    public static final int FRONT_CUSTOM_GEAR_FRAGMENT = 13;
    public static final int REAR_CUSTOM_GEAR_FRAGMENT = 14;
    public static final int TWO_TOUCH_SPEED_CONFIRMATION_FRAGMENT = 15;
    public static final int AUTO_RELOGIN_FRAGMENT = 16;
    public static final int REAL_ROAD_FRAGMENT = 17;
    public static final int AUTO_UPDATE_FRAGMENT = 18;
    public static final int HIDE_HOME_SETTINGS = 19;
    public static final int NO_RPM_TIMEOUT = 20;
    public static final int WARM_UP_TIME = 21;
    public static final int RESISTANCE_OFFSET = 22;
    public static final int WORKOUT_TIMEOUT_FRAGMENT = 23;
    public static final int ROCK_MY_RUN_FRAGMENT = 24;
    public static final int ROCK_MY_RUN_EXPLICIT_CONTENT_FRAGMENT = 25;
    public static final int MAP_DISABLE_FRAGMENT = 26;
    public static final int ENABLE_MEDIA_BUTTON = 27;
    
	/**
	 * Shared footer from the activity layout. BrowserFragment looks up the same footer view again
	 * through its container's root view, so it can change the websites button.
	 */
	private Footer footer;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_settings);
		footer = (Footer) findViewById(R.id.footer);
		// The logout button is shown only while Ifit.hasOrder66BeenExecuted() returns false.
		footer.showLogoutButton(!Ifit.hasOrder66BeenExecuted());
		// The Intent must carry an extras Bundle. If it has one but lacks FRAGMENT_KEY,
		// Bundle.getInt returns 0, which opens the language screen.
		int fragmentId = this.getIntent().getExtras().getInt(FRAGMENT_KEY);
		
		Fragment fragment;
		// Maps each id to a new fragment instance. The case order does not matter, but each id
		// needs its own case or the default rejects it.
		switch(fragmentId)
		{
		case LANGUAGE_FRAGMENT:
			fragment = new LanguageFragment();
			break;
		case DISPLAY_UNITS_FRAGMENT:
			fragment = new DisplayUnitFragment();
			break;
		case DEMO_MODE_FRAGMENT:
			fragment = new DemoModeFragment();
			break;
		case RESET_TIMEOUT_FRAGMENT:
			fragment = new ResetTimeoutFragment();
			break;
		case SAFETY_KEY_FRAGMENT:
			fragment = new SafteyKeyFragment();
			break;
		case TIMEZONE_FRAGMENT:
			fragment = new TimezoneFragment();
			break;
		case UPDATE_TIME_FRAGMENT:
			fragment = new UpdateTimeFragment();
			break;
		case PASSCODE_FRAGMENT:
			fragment = new PasscodeFragment();
			break;
		case STREET_VIEW_FRAGMENT:
			fragment = new StreetViewFragment();
			break;
		case BROWSER_FRAGMENT:
			fragment = new BrowserFragment();
			break;
		case WORKOUT_TIME_LIMIT_FRAGMENT:
			fragment = new WorkoutTimeLimitFragment();
			break;
		case SAFETY_FENCE_FRAGMENT:
			fragment = new SafetyFenceFragment();
			break;
		case SAFETY_SCREEN_TIMEOUT_FRAGMENT:
			fragment = new SafetyScreenTimeOut();
			break;
		case FRONT_CUSTOM_GEAR_FRAGMENT:
			fragment = new FrontCustomGearFragment();
			break;
		case REAR_CUSTOM_GEAR_FRAGMENT:
			fragment = new RearCustomGearFragment();
			break;
		case TWO_TOUCH_SPEED_CONFIRMATION_FRAGMENT:
			fragment = new TwoTouchSpeedConfirmationFragment();
			break;
		case AUTO_RELOGIN_FRAGMENT:
			fragment = new AutoReloginFragment();
			break;
		case REAL_ROAD_FRAGMENT:
			fragment = new RealRoadConditionsFragment();
			break;
		case AUTO_UPDATE_FRAGMENT:
			fragment = new AutoUpdateFragment();
			break;
		case HIDE_HOME_SETTINGS:
			fragment = new HideHomeSettingsFragment();
			break;
		case NO_RPM_TIMEOUT:
			fragment = new NoRpmTimeoutFragment();
			break;
		case WARM_UP_TIME:
			fragment = new WarmUpTimeFragment();
			break;
		case RESISTANCE_OFFSET:
			fragment = new ResistanceOffsetFragment();
			break;
		case WORKOUT_TIMEOUT_FRAGMENT:
			fragment = new WorkoutTimeoutFragment();
			break;
		case ROCK_MY_RUN_FRAGMENT:
			fragment = new QuameVioFragment();
			break;
		case ROCK_MY_RUN_EXPLICIT_CONTENT_FRAGMENT:
			fragment = new QuameVioExplicitContentFragment();
			break;
		case MAP_DISABLE_FRAGMENT:
			fragment = new MapEnabledFragment();
			break;
		case ENABLE_MEDIA_BUTTON:
			fragment = new MediaButtonEnableFragment();
			break;
		default:
			// An id outside 0..27 ends onCreate with an exception instead of showing an empty
			// holder.
			throw new IllegalArgumentException("Unknown fragment id " + fragmentId);
		}
		
		// The fragment is added to the fragmentHolder container from R.layout.user_settings.
		// commit() schedules the transaction, so the fragment's views exist only after onCreate
		// returns.
		getSupportFragmentManager()
			.beginTransaction()
			.add(R.id.fragmentHolder, fragment)
			.commit();
	}
	
	/**
	 * Two boxes choose whether the TV or media button option is on. Each click also broadcasts a
	 * change notice, so other parts of the app can react without polling the settings.
	 */
	public static class MediaButtonEnableFragment extends Fragment
	{
		CheckBox enable;
		CheckBox disable;
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View view = inflater.inflate(R.layout.equipment_settings_media_enable_btn, container, false);
			enable = (CheckBox) view.findViewById(R.id.mediaBtnEnableCheckBox);
			disable = (CheckBox) view.findViewById(R.id.mediaBtnDisableCheckBox);
			
			enable.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// This is the read-modify-write pattern used across this class: fetch the
					// settings object, change one field, then hand it back through setUserSettings
					// so the model can store it.
					UserSettingsVO settings = Ifit.model().getUserSettings();
					settings.setTvEnabled(true);
					Ifit.model().setUserSettings(settings);
					// The broadcast goes out after setUserSettings, so a receiver that reads the
					// settings sees the new value. Both handlers send the same action.
					Intent intent = new Intent("com.solmelia.android.TV_OPTIONS_CHANGED");
					getActivity().sendBroadcast(intent);
					// A CheckBox flips its own checked state before onClick runs. Re-reading the
					// stored flag fixes both boxes, so clicking the already-checked box leaves it
					// checked instead of clearing both.
					updateUI();
				}
			});
			
			disable.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					UserSettingsVO settings = Ifit.model().getUserSettings();
					settings.setTvEnabled(false);
					Ifit.model().setUserSettings(settings);
					Intent intent = new Intent("com.solmelia.android.TV_OPTIONS_CHANGED");
					getActivity().sendBroadcast(intent);
					updateUI();
				}
			});
			return view;
		}
		
		/**
		 * Sets the two boxes as complements of one stored boolean, so exactly one is checked after
		 * every call.
		 */
		public void updateUI()
		{
			enable.setChecked(Ifit.model().getUserSettings().getTvEnabled());
			disable.setChecked(!Ifit.model().getUserSettings().getTvEnabled());
		}
		
		@Override
		public void onResume()
		{
			super.onResume();
			// Refreshes whenever the screen returns to the foreground, so a value changed while it
			// was hidden is shown.
			updateUI();
		}
	}
	
	/**
	 * Two-box on/off screen backed by a boolean in the user settings. It uses the same click, save
	 * and re-read cycle as the media button screen but sends no broadcast.
	 */
	public static class QuameVioFragment extends Fragment
    {
        CheckBox enable;
        CheckBox disable;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {
            View view = inflater.inflate(R.layout.user_settings_rock_my_run, container, false);
            enable = (CheckBox) view.findViewById(R.id.rmrEnableCheckBox);
            disable = (CheckBox) view.findViewById(R.id.rmrDisableCheckBox);

            enable.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Fetch, set the flag to true, then store through setUserSettings. The disable
                    // handler below mirrors this with false.
                    UserSettingsVO settings = Ifit.model().getUserSettings();
                    settings.setQuameVioEnabled(true);
                    Ifit.model().setUserSettings(settings);
                    updateUI();
                }
            });

            disable.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    UserSettingsVO settings = Ifit.model().getUserSettings();
                    settings.setQuameVioEnabled(false);
                    Ifit.model().setUserSettings(settings);
                    updateUI();
                }
            });
            return view;
        }

        /**
         * Reads the stored flag and sets the two boxes as complements.
         */
        public void updateUI()
        {
            enable.setChecked(Ifit.model().getUserSettings().getRmrEnabled());
            disable.setChecked(!Ifit.model().getUserSettings().getRmrEnabled());
        }

        @Override
        public void onResume()
        {
            super.onResume();
            updateUI();
        }
    }
	
	/**
	 * On/off choice for explicit content. It reuses the rmrEnable and rmrDisable view ids in its
	 * own layout, so the ids only have to be unique within user_settings_rmr_explicit_content.
	 */
	public static class QuameVioExplicitContentFragment extends Fragment
	{
		CheckBox enable;
		CheckBox disable;
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
		        Bundle savedInstanceState)
		{
			View view = inflater.inflate(R.layout.user_settings_rmr_explicit_content, container, false);
			enable = (CheckBox) view.findViewById(R.id.rmrEnableCheckBox);
			disable = (CheckBox) view.findViewById(R.id.rmrDisableCheckBox);
			
			enable.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Read-modify-write of the explicit-content flag, followed by a refresh that
					// corrects the auto-toggled box.
					UserSettingsVO settings = Ifit.model().getUserSettings();
					settings.setRmrExplicitContentEnabled(true);
					Ifit.model().setUserSettings(settings);
					updateUI();
				}
			});
			
			disable.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					UserSettingsVO settings = Ifit.model().getUserSettings();
					settings.setRmrExplicitContentEnabled(false);
					Ifit.model().setUserSettings(settings);		
					updateUI();
				}
			});
			return view;
		}
		
		public void updateUI()
		{
			enable.setChecked(Ifit.model().getUserSettings().getRmrExplicitContentEnabled());
			disable.setChecked(!Ifit.model().getUserSettings().getRmrExplicitContentEnabled());
		}
		
		@Override
		public void onResume()
		{
			super.onResume();
			updateUI();
		}
	}
	
	/**
	 * Three-way choice of workout timeout. The boxes store 60, 60*5 and 60*10, and updateUI
	 * compares against the literals 60, 300 and 600, so the products and literals must stay equal.
	 */
	public static class WorkoutTimeoutFragment extends Fragment
	{
		CheckBox cb1min;
		CheckBox cb5min;
		CheckBox cb10min;
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View view = inflater.inflate(R.layout.user_settings_workout_timeout, container, false);
			cb1min = (CheckBox) view.findViewById(R.id.oneMinWorkoutTimeoutCheckBox);
			cb1min.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					UserSettingsVO settings = Ifit.model().getUserSettings();
					// Stores 60. updateUI then checks only cb1min, because 60 matches the first
					// comparison alone.
					settings.setWorkoutTimeoutTime(60);
					Ifit.model().setUserSettings(settings);
					updateUI();
				}
			});
			
			cb5min = (CheckBox) view.findViewById(R.id.fiveMinWorkoutTimeoutCheckBox);
			cb5min.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					UserSettingsVO settings = Ifit.model().getUserSettings();
					// 60 * 5 = 300, which is the value updateUI tests for cb5min.
					settings.setWorkoutTimeoutTime(60 * 5);
					Ifit.model().setUserSettings(settings);
					updateUI();
				}
			});
			
			cb10min = (CheckBox) view.findViewById(R.id.tenMinWorkoutTimeoutCheckBox);
			cb10min.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					UserSettingsVO settings = Ifit.model().getUserSettings();
					settings.setWorkoutTimeoutTime(60 * 10);
					Ifit.model().setUserSettings(settings);
					updateUI();
				}
			});
			return view;
		}
		
		@Override
		public void onResume()
		{
			super.onResume();
			updateUI();
		}
		
		/**
		 * Each box is checked only on an exact match. A stored value outside {60, 300, 600}, for
		 * example 120, leaves all three unchecked.
		 */
		private void updateUI()
		{
			int time = Ifit.model().getUserSettings().getWorkoutTimeoutTime();
			cb1min.setChecked(time == 60);
			cb5min.setChecked(time == 300);
			cb10min.setChecked(time == 600);
		}
	}
	
	/**
	 * Lets the user shift the machine's resistance by -100..100 with a SeekBar and step buttons,
	 * and shows live RPM and watts from the machine while the screen is visible.
	 */
	public static class ResistanceOffsetFragment extends Fragment
	{
		private TextView resistanceOffsetLabel;
		private SeekBar resistanceOffsetBar;
		/**
		 * Local copy of the offset. updateUI reloads it from the machine, and the buttons and bar
		 * write it back. adjustResistance steps from this copy, so it must stay in sync with the
		 * bar.
		 */
		private int resistanceOffset;
		private Button increaseResistance;
		private Button decreaseResistance;
		private TextView rpmTextView;
		private TextView wattsTextView;
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View view = inflater.inflate(R.layout.user_settings_resistance_offset, container, false);
			if (view != null)
			{
				// The bar runs 0..200 and maps to an offset of -100..100
				resistanceOffsetBar = (SeekBar) view.findViewById(R.id.resistanceOffsetBar);
				// The bar position equals offset + 100. A max of 200 gives offsets from -100 at
				// progress 0 to +100 at progress 200, with 0 at the midpoint 100.
				resistanceOffsetBar.setMax(200);
				resistanceOffsetBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {}
					@Override
					public void onStopTrackingTouch(SeekBar seekBar)
					{
						// The machine is updated only when the drag ends, not on every progress
						// tick. For example, releasing at progress 130 sends +30 and releasing at
						// 40 sends -60.
						resistanceOffset = seekBar.getProgress() - 100;
						Ifit.machine().setResistanceOffset(resistanceOffset);
					}
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) 
					{
						// Keeps the label in step during a drag, and also after programmatic
						// setProgress calls. resistanceOffsetLabel is assigned later in
						// onCreateView, but it exists before onResume first calls setProgress.
						resistanceOffsetLabel.setText(String.valueOf(progress - 100));
					}
				});
				
				increaseResistance = (Button) view.findViewById(R.id.increaseResistanceButton);
				increaseResistance.setOnClickListener(new View.OnClickListener()
				{
					public void onClick(View view)
					{
						// A tap steps the offset by 1. A long press, below, steps it by 10.
						adjustResistance(1);
					}
				});
				increaseResistance.setOnLongClickListener(new View.OnLongClickListener()
				{
					@Override
					public boolean onLongClick(View view)
					{
						adjustResistance(10);
						// Returning true consumes the long press, so the plain click handler does
						// not also add 1 when the finger lifts.
						return true;
					}
				});
				decreaseResistance = (Button) view.findViewById(R.id.decreaseResistanceButton);
				decreaseResistance.setOnClickListener(new View.OnClickListener()
				{
					public void onClick(View view)
					{
						adjustResistance(-1);
					}
				});
				decreaseResistance.setOnLongClickListener(new View.OnLongClickListener()
				{
					@Override
					public boolean onLongClick(View view)
					{
						// A long press lowers the offset by 10, for example from 5 to -5.
						adjustResistance(-10);
						return true;
					}
				});
				
				resistanceOffsetLabel = (TextView) view.findViewById(R.id.resistanceOffsetLabel);
				rpmTextView = (TextView) view.findViewById(R.id.rpmValue);
				wattsTextView = (TextView) view.findViewById(R.id.wattsValue);
			}
			return view;
		}
		
		/**
		 * Changes the local offset, moves the bar to match and sends the new value straight to the
		 * machine. For example, offset 20 with delta -10 gives 10, progress 110 and a label of 10
		 * through onProgressChanged.
		 */
		private void adjustResistance(int delta)
		{
			resistanceOffset += delta;
			resistanceOffsetBar.setProgress(resistanceOffset + 100);	
			Ifit.machine().setResistanceOffset(resistanceOffset);
		}
		
		/**
		 * Listens to machine events but acts only on RPM and watts changes, copying the machine's
		 * current readings into the two text views. All other callbacks are empty.
		 */
		private MachineUpdateEventListener machineUpdateEventListener = new MachineUpdateEventListener()
		{
			@Override
			public void onBroadcastVisionValueChanged(int value) {}
			@Override
			public void onCalWattsRpmChanged(int val) {}
			@Override
			public void onCalibrate(int val) {}
			@Override
			public void onCalibrateWattsChanged(int val) {}
			@Override
			public void onConsoleLiftChange(int val) {}
			@Override
			public void onConsoleTiltChange(int degrees) {}
			@Override
			public void onBiometricEventChange(int data) {}
			@Override
			public void onKeyPress(int key) {}
			@Override
			public void onMessage(int l1, String l2) {}
			@Override
			public void onRpmChange()
			{
				rpmTextView.setText(String.valueOf(Ifit.machine().getRpm()));
			}
			@Override
			public void onSpeedChange() {}
			@Override
			public void onSafetyKeyChanged(int mode) {}
			@Override
			public void onFrontGearChanged(int mode) {}
			@Override
			public void onRearGearChanged(int mode) {}
			@Override
			public void onVerticalMetersChanged() {}
			@Override
			public void onTorqueChange() {}
			@Override
			public void onTorqueOffsetChanged(int offset) {}
			@Override
			public void onDistanceChanged() {}
			@Override
			public void onMachineLifeCycleEvent(int event) {}
			@Override
			public void onInclineResistanceChanged(int val) {}
			@Override
			public void onWattsChange()
			{
				wattsTextView.setText(String.valueOf(Ifit.machine().getWatts()));
			}
			@Override
			public void onProximityFenceChanged(int val) {}
			@Override
			public void onManifestSettingChanged(int val){}
		};
		
		
		@Override
		public void onResume()
		{
			super.onResume();
			// The listener is registered before updateUI loads the current offset, and it is
			// removed in onPause, so text views are updated only while the fragment is resumed.
			Ifit.machine().addListener(machineUpdateEventListener);
			updateUI();
		}
		
		@Override
		public void onPause()
		{
			super.onPause();
			Ifit.machine().removeListener(machineUpdateEventListener);
		}
		
		/**
		 * Pulls the offset from the machine rather than from user settings, stores it in the local
		 * field, and positions the bar and label. For example, a machine offset of -25 gives
		 * progress 75 and a label of -25.
		 */
		private void updateUI()
		{
			int offset = Ifit.machine().getResistanceOffset();
			resistanceOffset = offset;
			resistanceOffsetBar.setProgress(offset + 100);
			resistanceOffsetLabel.setText(String.valueOf(offset));
		}
	}
	
	/**
	 * Four-way warm-up choice. The boxes store 60, 300 and 600, or 0 for disabled, and updateUI
	 * maps each stored value back to exactly one box.
	 */
	public static class WarmUpTimeFragment extends Fragment
	{
		CheckBox cb1min;
		CheckBox cb5min;
		CheckBox cb10min;
		CheckBox disabled;
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View view = inflater.inflate(R.layout.user_settings_warmup_time, container, false);
			cb1min = (CheckBox) view.findViewById(R.id.oneMinWarmUpCheckBox);
			cb1min.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					UserSettingsVO settings = Ifit.model().getUserSettings();
					settings.setWarmUpTime(60);
					Ifit.model().setUserSettings(settings);
					updateUI();
				}
			});
			
			cb5min = (CheckBox) view.findViewById(R.id.fiveMinWarmUpCheckBox);
			cb5min.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					UserSettingsVO settings = Ifit.model().getUserSettings();
					settings.setWarmUpTime(60 * 5);
					Ifit.model().setUserSettings(settings);
					updateUI();
				}
			});
			
			cb10min = (CheckBox) view.findViewById(R.id.tenMinWarmUpCheckBox);
			cb10min.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					UserSettingsVO settings = Ifit.model().getUserSettings();
					settings.setWarmUpTime(60 * 10);
					Ifit.model().setUserSettings(settings);
					updateUI();
				}
			});
			
			disabled = (CheckBox) view.findViewById(R.id.disableWarmUpCheckBox);
			disabled.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					UserSettingsVO settings = Ifit.model().getUserSettings();
					// Zero is the disabled choice. updateUI checks the disabled box only for
					// exactly 0.
					settings.setWarmUpTime(0);
					Ifit.model().setUserSettings(settings);
					updateUI();
				}
			});
			
			return view;
		}
		
		@Override
		public void onResume()
		{
			super.onResume();
			updateUI();
		}
		
		private void updateUI()
		{
			// A value other than 0, 60, 300 or 600 leaves every box unchecked.
			int time = Ifit.model().getUserSettings().getWarmUpTime();
			cb1min.setChecked(time == 60);
			cb5min.setChecked(time == 300);
			cb10min.setChecked(time == 600);
			disabled.setChecked(time == 0);
		}
	}
	
	/**
	 * Four-way choice of the no-RPM timeout with the values 30, 60, 90 and 5. Each box writes its
	 * number, and updateUI checks the box whose number equals the stored value.
	 */
	public static class NoRpmTimeoutFragment extends Fragment
	{
		CheckBox cb30;
		CheckBox cb60;
		CheckBox cb90;
		CheckBox cb5;
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View view = inflater.inflate(R.layout.user_settings_no_rpm, container, false);
			cb30 = (CheckBox) view.findViewById(R.id.cb_30);
			cb60 = (CheckBox) view.findViewById(R.id.cb_60);
			cb90 = (CheckBox) view.findViewById(R.id.cb_90);
			cb5 = (CheckBox) view.findViewById(R.id.cb_5);
			
			cb30.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					UserSettingsVO settings = Ifit.model().getUserSettings();
					settings.setNoRPMTimeout(30);
					Ifit.model().setUserSettings(settings);
					updateUI();
				}
			});
			
			cb60.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					UserSettingsVO settings = Ifit.model().getUserSettings();
					settings.setNoRPMTimeout(60);
					Ifit.model().setUserSettings(settings);
					updateUI();
				}
			});
			
			cb90.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					UserSettingsVO settings = Ifit.model().getUserSettings();
					settings.setNoRPMTimeout(90);
					Ifit.model().setUserSettings(settings);
					updateUI();
				}
			});
			
			cb5.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					UserSettingsVO settings = Ifit.model().getUserSettings();
					settings.setNoRPMTimeout(5);
					Ifit.model().setUserSettings(settings);
					updateUI();
				}
			});
			
			return view;
		}
		
		private void updateUI()
		{
			// Exact comparisons, so a stored value such as 45 leaves no box checked.
			int time = Ifit.model().getUserSettings().getNoRPMTimeout();
			cb30.setChecked(time == 30);
			cb60.setChecked(time == 60);
			cb90.setChecked(time == 90);
			cb5.setChecked(time == 5);
		}
		
		
		@Override
		public void onResume()
		{
			super.onResume();
			updateUI();
		}
	}
	
	/**
	 * A click on either box only opens the confirmation; the setting changes only on OK.
	 */
	public static class HideHomeSettingsFragment extends Fragment
	{
		private CheckBox hideCheckBox;
		private CheckBox displayCheckbox;
		
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View view = inflater.inflate(R.layout.hide_home_settings, container, false);
			hideCheckBox = (CheckBox) view.findViewById(R.id.forceEnabledCheckbox);
			displayCheckbox = (CheckBox) view.findViewById(R.id.forceDisabledCheckbox);
			hideCheckBox.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// The click has already flipped the box, so the visible state is wrong until
					// the dialog's OK or Cancel runs updateUI.
					showHideConfirmation(true);
				}
			});
			displayCheckbox.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					showHideConfirmation(false);
				}
			});
			return view;
		}
		
		/**
		 * Builds a confirmation dialog whose message depends on the requested direction. Nothing
		 * is saved unless the positive button is pressed.
		 */
		private void showHideConfirmation(final boolean willHideButton)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setTitle(getString(R.string.confirmation));
			builder.setMessage(getString(willHideButton ? R.string.hide_settings_msg : R.string.unhide_settings_msg));
			builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int id)
				{
					/*
					 * Save the setting, then force the app to shut down
					 */
					UserSettingsVO settings = Ifit.model().getUserSettings();
					// willHideButton is captured from the box that opened the dialog: true for the
					// hide box, false for the display box.
					settings.setHideHomeSettings(willHideButton);
					Ifit.model().setUserSettings(settings);
					updateUI();
					dialog.cancel();
					// resetSystem returns at once, because the delayed work runs on Ifit.pool.
					// Finishing the activity right after it lets the screen close while the
					// background task waits.
					resetSystem();
					getActivity().finish();
				}
			});
			builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int id)
				{
					// Cancel leaves the stored value unchanged and only reverts the boxes that the
					// click flipped.
					updateUI();
					dialog.cancel();
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
		}
		
		/**
		 * Shows a toast on Ifit.currentActivity, then runs a task on Ifit.pool. The task sleeps
		 * 2000 ms and then asks the model to send the force-kill signal. The delay gives the toast
		 * time to show before the signal.
		 */
		private void resetSystem()
		{
			Toast.makeText(Ifit.currentActivity, R.string.hide_settings_changed, Toast.LENGTH_SHORT).show();
			Runnable killer = new Runnable()
			{
				public void run()
				{
					try
					{
						Thread.sleep(2000);
						Ifit.model().sendForceKillSignal();
					}
					catch(Exception e)
					{
						// An interrupted sleep or a failing sendForceKillSignal is only printed,
						// so the settings stay saved even if the signal is never sent.
						e.printStackTrace();
					}
				}
			};
			Ifit.pool.execute(killer);
		}
		
		/**
		 * Both boxes are derived from the one stored flag, so exactly one is checked.
		 */
		private void updateUI()
		{
			hideCheckBox.setChecked(Ifit.model().getUserSettings().getHideHomeSettings());
			displayCheckbox.setChecked(!Ifit.model().getUserSettings().getHideHomeSettings());
		}
		
		@Override
		public void onResume()
		{
			super.onResume();
			updateUI();
		}
	}
	
	/**
	 * On/off choice of forced updates, stored as a boolean through the usual read-modify-write and
	 * refresh cycle.
	 */
	public static class AutoUpdateFragment extends Fragment
	{
		CheckBox enableCheckBox;
		CheckBox disabledCheckbox;
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View view = inflater.inflate(R.layout.user_settings_force_update, container, false);
			enableCheckBox = (CheckBox) view.findViewById(R.id.forceEnabledCheckbox);
			disabledCheckbox = (CheckBox) view.findViewById(R.id.forceDisabledCheckbox);
			enableCheckBox.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					UserSettingsVO settings = Ifit.model().getUserSettings();
					settings.setForceUpdate(true);
					Ifit.model().setUserSettings(settings);
					updateUI();
				}
			});
			disabledCheckbox.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					UserSettingsVO settings = Ifit.model().getUserSettings();
					settings.setForceUpdate(false);
					Ifit.model().setUserSettings(settings);
					updateUI();
				}
			});
			return view;
		}
		
		private void updateUI()
		{
			enableCheckBox.setChecked(Ifit.model().getUserSettings().getForceUpdate());
			disabledCheckbox.setChecked(!Ifit.model().getUserSettings().getForceUpdate());
		}
		
		@Override
		public void onResume()
		{
			super.onResume();
			updateUI();
		}
	}
	
	/**
	 * On/off choice of automatic re-login. Turning it on can also save the login credentials held
	 * by SignInUserFragment.
	 */
	public static class AutoReloginFragment extends Fragment
	{
		CheckBox enable;
		CheckBox disable;
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View view = inflater.inflate(R.layout.user_settings_auto_relogin, container, false);
			enable = (CheckBox) view.findViewById(R.id.autoReloginEnableCheckBox);
			disable = (CheckBox) view.findViewById(R.id.autoReloginDisableCheckBox);
			// Once Ifit.hasOrder66BeenExecuted() is true, the flag is cleared on the model's
			// settings object each time the view is built. Here it is changed in place, without a
			// setUserSettings call.
			if(Ifit.hasOrder66BeenExecuted())
			{
				Ifit.model().getUserSettings().setShouldAutoRelogin(false);
			}
			enable.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					UserSettingsVO settings = Ifit.model().getUserSettings();
					settings.setShouldAutoRelogin(true);
					Ifit.model().setUserSettings(settings);
					// Credentials are saved only when a user is logged in and both held username
					// and password are non-null. Otherwise only the flag changes.
					if(Ifit.model().isUserLoggedIn()&& SignInUserFragment.passwordToHold != null && SignInUserFragment.usernameToHold != null)
                    {
                        Ifit.saveUserCreds(SignInUserFragment.usernameToHold, SignInUserFragment.passwordToHold);
                        User.saveCheckedLogin(true);
                    }
					// The qualified call names the fragment's updateUI explicitly from inside the
					// anonymous listener. It behaves the same as an unqualified updateUI().
					UserSettings.AutoReloginFragment.this.updateUI();
				}
			});

			disable.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					UserSettingsVO settings = Ifit.model().getUserSettings();
					settings.setShouldAutoRelogin(false);
					Ifit.model().setUserSettings(settings);
					UserSettings.AutoReloginFragment.this.updateUI();
				}
			});
			return view;
		}
		
		/**
		 * The enable box follows shouldAutoRelogin() and the disable box is its complement.
		 */
		public void updateUI()
		{
			enable.setChecked(Ifit.model().getUserSettings().shouldAutoRelogin());
			disable.setChecked(!Ifit.model().getUserSettings().shouldAutoRelogin());
		}
		
		@Override
		public void onResume()
		{
			super.onResume();
			updateUI();
		}
	}
	
	/**
	 * On/off choice of real road conditions, using the read-modify-write and refresh cycle.
	 */
	public static class RealRoadConditionsFragment extends Fragment
	{
		CheckBox enable;
		CheckBox disable;
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View view = inflater.inflate(R.layout.user_settings_real_road_enable, container, false);
			enable = (CheckBox) view.findViewById(R.id.realRoadEnableCheckBox);
			disable = (CheckBox) view.findViewById(R.id.realRoadDisableCheckBox);
			enable.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					UserSettingsVO settings = Ifit.model().getUserSettings();
					settings.setRealRoadConditionsEnabled(true);
					Ifit.model().setUserSettings(settings);
					updateUI();
				}
			});
			disable.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					UserSettingsVO settings = Ifit.model().getUserSettings();
					settings.setRealRoadConditionsEnabled(false);
					Ifit.model().setUserSettings(settings);
					updateUI();
				}
			});
			return view;
		}
		
		private void updateUI()
		{
			enable.setChecked(Ifit.model().getUserSettings().getRealRoadConditionsEnabled());
			disable.setChecked(!Ifit.model().getUserSettings().getRealRoadConditionsEnabled());
		}
		
		@Override
		public void onResume()
		{
			super.onResume();
			updateUI();
		}
	}
	
	/**
	 * On/off choice for two-touch speed confirmation. The stored flag is a disabled flag, so the
	 * enable box writes false and the disable box writes true.
	 */
	public static class TwoTouchSpeedConfirmationFragment extends Fragment
	{
		CheckBox enable;
		CheckBox disable;
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View view = inflater.inflate(R.layout.user_settings_two_touch_confirmation, container, false);
			enable = (CheckBox) view.findViewById(R.id.twoTouchEnableCheckBox);
			disable = (CheckBox) view.findViewById(R.id.twoTouchDisableCheckBox);
			
			enable.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					UserSettingsVO settings = Ifit.model().getUserSettings();
					settings.setIsTwoTouchConfirmationDisabled(false);
					Ifit.model().setUserSettings(settings);
					updateUI();
				}
			});
			
			disable.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					UserSettingsVO settings = Ifit.model().getUserSettings();
					settings.setIsTwoTouchConfirmationDisabled(true);
					Ifit.model().setUserSettings(settings);
					updateUI();
				}
			});
			return view;
		}
		
		private void updateUI()
		{
			// Inverted mapping: the enable box is checked when isTwoTouchConfirmationDisabled() is
			// false.
			enable.setChecked(!Ifit.model().getUserSettings().isTwoTouchConfirmationDisabled());
			disable.setChecked(Ifit.model().getUserSettings().isTwoTouchConfirmationDisabled());
			
		}
		
		@Override
		public void onResume()
		{
			super.onResume();
			updateUI();
		}
	}
	
	/**
	 * Five-way choice of rear gearing package. A click records the package number in the settings
	 * and sends the matching gear list string to the machine.
	 */
	public static class RearCustomGearFragment extends Fragment
	{
		/**
		 * Package numbers 1..5. 0 and other values are not mapped: updateUI leaves all boxes
		 * unchecked for them and getGearString falls back to the 11-23 list.
		 */
		public static final int REAR_CUSTOM_GEAR_PACKAGE_11_23 = 1;
		public static final int REAR_CUSTOM_GEAR_PACKAGE_11_25 = 2;
		public static final int REAR_CUSTOM_GEAR_PACKAGE_12_25 = 3;
		public static final int REAR_CUSTOM_GEAR_PACKAGE_12_28 = 4;
		public static final int REAR_CUSTOM_GEAR_PACKAGE_11_28 = 5;
		
		CheckBox rearGear1123;
		CheckBox rearGear1125;
		CheckBox rearGear1128;
		CheckBox rearGear1225;
		CheckBox rearGear1228;
		
		/**
		 * Comma-separated gear lists running from the largest to the smallest number, with the
		 * package name's end numbers first and last. Most have 11 entries; the 12-28 list has 12.
		 */
		private static String elevenTwentyEight = "28, 25, 23, 21, 19, 17, 15, 14, 13, 12, 11";
		private static String elevenTwentyFive = "25, 23, 21, 19, 17, 16, 15, 14, 13, 12, 11";
		private static String elevenTwentyThree = "23, 21, 19, 18, 17, 16, 15, 14, 13, 12, 11";
		private static String twelveTwentyEight = "28, 25, 23, 21, 19, 18, 17, 16, 15, 14, 13, 12";
		private static String twelveTwentyFive = "25, 23, 21, 19, 18, 17, 16, 15, 14, 13, 12";
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View view = inflater.inflate(R.layout.user_settings_rear_custom_gearing, container, false);
			rearGear1123 = (CheckBox) view.findViewById(R.id.rear_11_23_gearBox);
			rearGear1125 = (CheckBox) view.findViewById(R.id.rear_11_25_gearBox);
			rearGear1225 = (CheckBox) view.findViewById(R.id.rear_12_25_gearBox);
			rearGear1228 = (CheckBox) view.findViewById(R.id.rear_12_27_gearBox);
			rearGear1128 = (CheckBox) view.findViewById(R.id.rear_11_28_gearBox);
			// Fetched once when the view is built. The click handlers change this object in place
			// and do not pass it back through setUserSettings.
			final UserSettingsVO settings = Ifit.model().getUserSettings();
			rearGear1123.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					settings.setCustomRearGearPackage(REAR_CUSTOM_GEAR_PACKAGE_11_23);
					// The machine receives the literal list string, for example "23, 21, 19, 18,
					// 17, 16, 15, 14, 13, 12, 11" for package 1.
					Ifit.machine().setRearGearing(elevenTwentyThree);
					updateUI();
				}
			});
			rearGear1125.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					settings.setCustomRearGearPackage(REAR_CUSTOM_GEAR_PACKAGE_11_25);
					Ifit.machine().setRearGearing(elevenTwentyFive);
					updateUI();
				}
			});
			rearGear1225.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					settings.setCustomRearGearPackage(REAR_CUSTOM_GEAR_PACKAGE_12_25);
					Ifit.machine().setRearGearing(twelveTwentyFive);
					updateUI();
				}
			});
			rearGear1228.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					settings.setCustomRearGearPackage(REAR_CUSTOM_GEAR_PACKAGE_12_28);
					Ifit.machine().setRearGearing(twelveTwentyEight);
					updateUI();
				}
			});
			
			rearGear1128.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					settings.setCustomRearGearPackage(REAR_CUSTOM_GEAR_PACKAGE_11_28);
					Ifit.machine().setRearGearing(elevenTwentyEight);
					updateUI();
				}
			});
			return view;
		}
		
		/**
		 * Clears all five boxes and then checks the one matching the stored package number.
		 * Clearing first matters because the click has just toggled a box that may not be the
		 * stored one.
		 */
		public void updateUI()
		{
			deselectAll();
			switch (Ifit.model().getUserSettings().getCustomRearGearPackage())
			{
				case REAR_CUSTOM_GEAR_PACKAGE_11_23:
				{
					rearGear1123.setChecked(true);
					break;
				}
				
				case REAR_CUSTOM_GEAR_PACKAGE_11_25:
				{
					rearGear1125.setChecked(true);
					break;
				}
				
				case REAR_CUSTOM_GEAR_PACKAGE_12_25:
				{
					rearGear1225.setChecked(true);
					break;
				}
				
				case REAR_CUSTOM_GEAR_PACKAGE_12_28:
				{
					rearGear1228.setChecked(true);
					break;
				}
				
				case REAR_CUSTOM_GEAR_PACKAGE_11_28:
				{
					rearGear1128.setChecked(true);
					break;
				}
			}
		}
		
		/**
		 * Unchecks all five boxes. updateUI relies on this to reset before checking the single
		 * matching one.
		 */
		public void deselectAll()
		{
			rearGear1123.setChecked(false);
			rearGear1125.setChecked(false);
			rearGear1225.setChecked(false);
			rearGear1228.setChecked(false);
			rearGear1128.setChecked(false);
		}
		
		@Override
		public void onResume()
		{
			super.onResume();
			updateUI();
		}
		
		/**
		 * Static, so code outside this screen can get the rear gear list for the stored package
		 * without creating the fragment. For example, stored package 4 returns the 12-28 list, and
		 * 0 returns the 11-23 list.
		 */
		public static String getGearString()
		{
			switch (Ifit.model().getUserSettings().getCustomRearGearPackage())
			{
				case REAR_CUSTOM_GEAR_PACKAGE_11_23:
				{
					return elevenTwentyThree;
				}
				case REAR_CUSTOM_GEAR_PACKAGE_11_25:
				{
					return elevenTwentyFive;
				}
				case REAR_CUSTOM_GEAR_PACKAGE_12_25:
				{
					return twelveTwentyFive;
				}
				case REAR_CUSTOM_GEAR_PACKAGE_12_28:
				{
					return twelveTwentyEight;
				}
				case REAR_CUSTOM_GEAR_PACKAGE_11_28:
				{
					return (elevenTwentyEight);
				}
			
			}
			return elevenTwentyThree;
		}
	}
	
	
	/**
	 * Three-way choice of front gearing: triple, standard double or compact double. A click
	 * records package 1, 2 or 3 and sends the matching list to the machine.
	 */
	public static class FrontCustomGearFragment extends Fragment
	{
		public static final int FRONT_TRIPLE_GEAR_PACKAGE = 1;
		public static final int FRONT_STANDARD_DOUBLE_GEAR_PACKAGE = 2;
		public static final int FRONT_COMPACT_DOUBLE_GEAR_PACKAGE = 3;
		
		/**
		 * Front lists run from the smallest to the largest number: three entries for the triple
		 * and two for each double.
		 */
		private static String tripleGear = "30, 39, 53";
		private static String standardDouble = "39, 53";
		private static String compactDouble = "34, 50";
		
		
		CheckBox frontTripleGear;
		CheckBox frontStandardDouble;
		CheckBox frontCompactDouble;
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View view = inflater.inflate(R.layout.user_settings_front_custom_gearing, container, false);
			frontTripleGear = (CheckBox) view.findViewById(R.id.frontTripleGearBox);
			frontStandardDouble = (CheckBox) view.findViewById(R.id.frontStandardGearBox);
			frontCompactDouble = (CheckBox) view.findViewById(R.id.frontCompactGearBox);
			// Captured once and changed in place by the handlers, with no setUserSettings call.
			// updateUI reads whatever Ifit.model().getUserSettings() returns at refresh time.
			final UserSettingsVO settings = Ifit.model().getUserSettings();
			
			frontTripleGear.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					settings.setCustomFrontGearPackage(FRONT_TRIPLE_GEAR_PACKAGE);
					Ifit.machine().setFrontGearing(tripleGear);
					updateUI();
				}
			});
			frontStandardDouble.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					settings.setCustomFrontGearPackage(FRONT_STANDARD_DOUBLE_GEAR_PACKAGE);
					Ifit.machine().setFrontGearing(standardDouble);
					updateUI();
				}
			});
			frontCompactDouble.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					settings.setCustomFrontGearPackage(FRONT_COMPACT_DOUBLE_GEAR_PACKAGE);
					Ifit.machine().setFrontGearing(compactDouble);
					updateUI();
				}
			});
			return view;
		}
		
		/**
		 * Resets all three boxes, then checks the one for the stored package. A value outside 1..3
		 * leaves none checked.
		 */
		private void updateUI()
		{
			deselectall();
			switch (Ifit.model().getUserSettings().getCustomFrontGearPackage())
			{
				case FRONT_TRIPLE_GEAR_PACKAGE:
				{
					frontTripleGear.setChecked(true);
					break;
				}
				
				case FRONT_STANDARD_DOUBLE_GEAR_PACKAGE:
				{
					frontStandardDouble.setChecked(true);
					break;
				}
				
				case FRONT_COMPACT_DOUBLE_GEAR_PACKAGE:
				{
					frontCompactDouble.setChecked(true);
					break;
				}
				
			}
		}
		
		private void deselectall()
		{
			frontCompactDouble.setChecked(false);
			frontStandardDouble.setChecked(false);
			frontTripleGear.setChecked(false);
		}
		
		@Override
		public void onResume()
		{
			super.onResume();
			updateUI();
		}
		
		/**
		 * Static lookup for code outside this screen. For example, stored package 3 returns "34,
		 * 50", and any unmapped value such as 0 returns the triple list.
		 */
		public static String getGearString()
		{
			switch (Ifit.model().getUserSettings().getCustomFrontGearPackage())
			{
				case FRONT_TRIPLE_GEAR_PACKAGE:
				{
					return tripleGear;
				}
				case FRONT_STANDARD_DOUBLE_GEAR_PACKAGE:
				{
					return standardDouble;
				}
				case FRONT_COMPACT_DOUBLE_GEAR_PACKAGE:
				{
					return compactDouble;
				}
			}
			return tripleGear;
		}
	}
	
	/**
	 * On/off choice of the safety fence. The value is written both to the machine and to the user
	 * settings. Only the machine value is read back when the screen resumes.
	 */
	public static class SafetyFenceFragment extends Fragment
	{
		CheckBox disableCheckBox;
		CheckBox enableCheckBox;
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View view = inflater.inflate(R.layout.user_settings_safety_fence, container, false);
			enableCheckBox = (CheckBox) view.findViewById(R.id.enableCheckBox);
			disableCheckBox = (CheckBox) view.findViewById(R.id.disableCheckBox);
			final UserSettingsVO settings = Ifit.model().getUserSettings();
			disableCheckBox.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Ifit.machine().setSafetyZoneDisabled(true);
					// The boxes are updated from the clicked choice rather than re-read. The
					// settings flag is set afterwards, on the object captured when the view was
					// built.
					updateUI(true);
					settings.setSafetyFenceDisabled(true);
				}
			});
			
			enableCheckBox.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Ifit.machine().setSafetyZoneDisabled(false);
					updateUI(false);
					settings.setSafetyFenceDisabled(false);
				}
			});
			
			return view;
		}
		
		/**
		 * isDisabled is true when the fence is off. The enable box shows its complement.
		 */
		private void updateUI(boolean isDisabled)
		{
			enableCheckBox.setChecked(!isDisabled);
			disableCheckBox.setChecked(isDisabled);
		}
		
		@Override
		public void onResume()
		{
			super.onResume();
			// The machine is the source of truth on resume, so a change made there while this
			// screen was hidden is shown.
			updateUI(Ifit.machine().getSafetyZoneDisabled());
		}
	}
	
	/**
	 * Lets the user turn a workout time limit on or off and, when it is shown, step it between 10
	 * and 90 in steps of 10. Changes go straight onto the model's settings object without
	 * setUserSettings.
	 */
	public static class WorkoutTimeLimitFragment extends Fragment
	{
		
		CheckBox onCheckBox;
		CheckBox offCheckBox;
		Button increaseTimeLimitBtn;
		Button decreaseTimeLimitBtn;
		TextView timeLimitTextView;
		TextView timeTitle;
		/**
		 * Working copy of the limit. It is loaded in the constructor, and the buttons change it
		 * and write it back after each step.
		 */
		int time;
		
		public WorkoutTimeLimitFragment()
		{
			// Reads the model when the fragment is constructed, so Ifit.model() must already be
			// usable at that point.
			time = Ifit.model().getUserSettings().getWorkoutTimeLimit();
		}
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View view = inflater.inflate(R.layout.user_settings_workout_time_limit, container, false);
			
			onCheckBox = (CheckBox) view.findViewById(R.id.onCheckBox);
			offCheckBox = (CheckBox) view.findViewById(R.id.offCheckBox);
			increaseTimeLimitBtn = (Button) view.findViewById(R.id.increaseTimeLimitBtn);
			decreaseTimeLimitBtn = (Button) view.findViewById(R.id.decreaseTimeLimitBtn);
			timeLimitTextView = (TextView) view.findViewById(R.id.timeLimitTextView);
			timeTitle = (TextView) view.findViewById(R.id.timeLimit);
			timeLimitTextView.setText(Integer.toString(time));
			// Writes the unchanged value back, so the settings hold what the text view shows
			// before any button is pressed.
			Ifit.model().getUserSettings().setWorkoutTimeLimit(time);
			onCheckBox.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View arg0)
				{
					// The box named on stores disabled = true. updateUI uses the same mapping, so
					// on is checked exactly when the limit is disabled.
					Ifit.model().getUserSettings().setWorkoutTimeLimitDisabled(true);
					updateUI();
				}
			});
			
			offCheckBox.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View arg0)
				{
					Ifit.model().getUserSettings().setWorkoutTimeLimitDisabled(false);
					updateUI();
				}
			});
			
			increaseTimeLimitBtn.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View arg0)
				{
					// Clamped at 90. For example, 80 becomes 90, and 90 becomes 100 and is then
					// reset to 90. Both branches set the same text, so the label always matches
					// the stored value.
					time += 10;
					
					if (time > 90)
					{
						time = 90;
						timeLimitTextView.setText(Integer.toString(time));
					}
					else
					{
						timeLimitTextView.setText(Integer.toString(time));
					}
					
					Ifit.model().getUserSettings().setWorkoutTimeLimit(time);
				}
			});
			
			decreaseTimeLimitBtn.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View arg0)
				{
					// Clamped at 10. For example, 20 becomes 10, and 10 becomes 0 and is then
					// reset to 10.
					time -= 10;
					
					if (time < 10)
					{
						time = 10;
						timeLimitTextView.setText(Integer.toString(time));
					}
					else
					{
						timeLimitTextView.setText(Integer.toString(time));
					}
					
					Ifit.model().getUserSettings().setWorkoutTimeLimit(time);
				}
			});
			
			return view;
		}
		
		/**
		 * Shows the stepper buttons, the value and its title only while
		 * isWorkoutTimeLimitDisabled() is false, and removes them from the layout with GONE
		 * otherwise.
		 */
		private void enableSetTimeLimit()
		{
			
			if (!Ifit.model().getUserSettings().isWorkoutTimeLimitDisabled())
			{
				
				increaseTimeLimitBtn.setVisibility(View.VISIBLE);
				decreaseTimeLimitBtn.setVisibility(View.VISIBLE);
				timeLimitTextView.setVisibility(View.VISIBLE);
				timeTitle.setVisibility(View.VISIBLE);
				
			}
			else
			{
				
				increaseTimeLimitBtn.setVisibility(View.GONE);
				decreaseTimeLimitBtn.setVisibility(View.GONE);
				timeLimitTextView.setVisibility(View.GONE);
				timeTitle.setVisibility(View.GONE);
			}
			
		}
		
		/**
		 * Sets the two boxes from the disabled flag and then updates the stepper visibility, so
		 * every on/off click also shows or hides the limit controls.
		 */
		private void updateUI()
		{
			onCheckBox.setChecked(Ifit.model().getUserSettings().isWorkoutTimeLimitDisabled());
			offCheckBox.setChecked(!Ifit.model().getUserSettings().isWorkoutTimeLimitDisabled());
			enableSetTimeLimit();
		}
		
		@Override
		public void onResume()
		{
			super.onResume();
			updateUI();
		}
	}
	
	
	/**
	 * Lets the user turn a four-character passcode on or off. The choice is held locally and saved
	 * only when Save is pressed; Cancel closes the activity without saving.
	 */
	public static class PasscodeFragment extends Fragment
	{
		CheckBox enableCheckBox;
		CheckBox disableCheckBox;
		LinearLayout editPasscodeArea;
		EditText editPasscode;
		Button saveBtn;
		Button cancelBtn;
		/**
		 * Pending choice, loaded from settings in onCreateView. The boxes change only this field
		 * until Save writes it.
		 */
		boolean isEnabled;
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			// Tablet-sized screens use user_settings_passcode, and other screens use the _7
			// variant. Both must define every view id looked up below.
			int xml = IfitActivity.isTabletSize()
					? R.layout.user_settings_passcode
					: R.layout.user_settings_passcode_7;
			
			View view = inflater.inflate(xml, container, false);
			isEnabled = Ifit.model().getUserSettings().getPasscodeIsEnabled();
			enableCheckBox = (CheckBox) view.findViewById(R.id.enableCheckBox);
			disableCheckBox = (CheckBox) view.findViewById(R.id.disableCheckBox);
			editPasscode = (EditText) view.findViewById(R.id.editPasscode);
			editPasscodeArea = (LinearLayout) view.findViewById(R.id.editPasscodeArea);
			saveBtn = (Button) view.findViewById(R.id.save_button);
			cancelBtn = (Button) view.findViewById(R.id.cancel_button);
			enableCheckBox.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					isEnabled = true;
					updateUI();
				}
			});
			disableCheckBox.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					isEnabled = false;
					updateUI();
				}
			});
			editPasscode.setOnKeyListener(new View.OnKeyListener()
					 {
						 @Override
						 public boolean onKey(View view, int keyCode, KeyEvent event)
						 {
							 // On the key-down event, Enter hides the soft keyboard and is
							 // consumed. Any other key returns false, so the EditText still
							 // receives normal typing.
							 if(event.getAction() == KeyEvent.ACTION_DOWN)
							 {
								 switch(keyCode)
								 {
								case KeyEvent.KEYCODE_ENTER:
									InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
								    imm.hideSoftInputFromWindow(editPasscode.getWindowToken(), 0);
									return true;
								default:
									break;
								 }
							 }
							return false;
						 }
					 }
			);
			
			saveBtn.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					
					// Turning the passcode off needs no input and saves an empty passcode.
					if (!isEnabled)
					{
						savePasscodeSettings(isEnabled, "");
					}
					else
					{
						String tmpPasscode = editPasscode.getText().toString();
						
						// Exactly four characters are required, whatever they are. For example,
						// "123" or "12345" shows the toast and saves nothing, while "1234" is
						// saved.
						if (tmpPasscode == null || tmpPasscode.length() != 4)
						{
							Toast.makeText(getActivity(), getActivity().getString(R.string.enter_valid_passcode), Toast.LENGTH_LONG).show();
						}
						else
						{
							savePasscodeSettings(isEnabled, tmpPasscode);
						}
					}
				}
			});
			
			cancelBtn.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					getActivity().finish();
				}
			});
			
			return view;
		}
		
		private void updateUI()
		{
			enableCheckBox.setChecked(isEnabled);
			disableCheckBox.setChecked(!isEnabled);
			editPasscodeArea.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
		}
		
		@Override
		public void onResume()
		{
			super.onResume();
			updateUI();
		}
		
		/**
		 * Stores the passcode and flag, then resets the model's passcode state: success is
		 * cleared, attempts go to 0, and the time is set to SystemClock.elapsedRealtime(), a clock
		 * counted from boot. The activity is then finished.
		 */
		private void savePasscodeSettings(boolean isEnabled, String passcode)
		{
			
			UserSettingsVO userSettings = Ifit.model().getUserSettings();
			userSettings.setPasscode(passcode);
			userSettings.setPasscodeIsEnabled(isEnabled);
			Ifit.model().setUserSettings(userSettings);
			Ifit.model().setPasscodeSucceeded(false);
			Ifit.model().setPasscodeAttempts(0);
			Ifit.model().setPasscodeTime(SystemClock.elapsedRealtime());
			getActivity().finish();
		}
	}
	
	/**
	 * On/off choice of the safety key, stored on the machine. While the screen is visible, it also
	 * listens for safety-key events from the machine.
	 */
	public static class SafteyKeyFragment extends Fragment
	{
		CheckBox enableCheckBox;
		CheckBox disableCheckBox;
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View view = inflater.inflate(R.layout.user_settings_saftey_key, container, false);
			enableCheckBox = (CheckBox) view.findViewById(R.id.enableCheckBox);
			disableCheckBox = (CheckBox) view.findViewById(R.id.disableCheckBox);
			enableCheckBox.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Enabling means clearing the machine's disabled flag. updateUI takes the
					// enabled state, hence true here.
					Ifit.machine().setSafetyKeyDisabled(false);
					updateUI(true);
				}
			});
			
			disableCheckBox.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Ifit.machine().setSafetyKeyDisabled(true);
					updateUI(false);
				}
			});
			return view;
		}
		
		/**
		 * isEnabled is the complement of the machine's disabled flag. The enable box shows it
		 * directly.
		 */
		private void updateUI(boolean isEnabled)
		{
			enableCheckBox.setChecked(isEnabled);
			disableCheckBox.setChecked(!isEnabled);
		}
		
		@Override
		public void onResume()
		{
			super.onResume();
			// The boxes are set from the machine before the listener is added, so a later event
			// can only refine the state shown.
			updateUI(!Ifit.machine().getSafetyKeyDisabled());
			Ifit.machine().addListener(machineListener);
		}
		
		@Override
		public void onPause()
		{
			// The listener is removed before super.onPause(), so no machine event reaches this
			// fragment's views once pausing begins.
			Ifit.machine().removeListener(machineListener);
			super.onPause();
		}
		
		MachineUpdateEventListener machineListener = new MachineUpdateEventListener()
		{
			@Override
			public void onBroadcastVisionValueChanged(int value) {}
			@Override
			public void onCalWattsRpmChanged(int val) {}
			@Override
			public void onCalibrate(int val) {}
			@Override
			public void onCalibrateWattsChanged(int val) {}
			@Override
			public void onConsoleLiftChange(int val) {}
			@Override
			public void onConsoleTiltChange(int degrees) {}
			@Override
			public void onBiometricEventChange(int data) {}
			@Override
			public void onKeyPress(int key) {}
			@Override
			public void onMessage(int l1, String l2) {}
			@Override
			public void onRpmChange() {}
			@Override
			public void onSpeedChange() {}
			@Override
			public void onSafetyKeyChanged(int mode)
			{
				// Only mode 8 is acted on, by checking the enable box. Other modes leave the boxes
				// as they are.
				if(mode == 8)
				{
					updateUI(true);
				}
			}
			@Override
			public void onFrontGearChanged(int mode) {}
			@Override
			public void onRearGearChanged(int mode) {}
			@Override
			public void onVerticalMetersChanged() {}
			@Override
			public void onTorqueChange() {}
			@Override
			public void onTorqueOffsetChanged(int offset) {}
			@Override
			public void onDistanceChanged() {}
			@Override
			public void onMachineLifeCycleEvent(int event) {}
			@Override
			public void onInclineResistanceChanged(int val) {}
			@Override
			public void onWattsChange() {}
			@Override
			public void onProximityFenceChanged(int val) {}
			@Override
			public void onManifestSettingChanged(int val){}
		};
	}
	
	/**
	 * Four-way choice of safety screen timeout with the values 1, 2, 5 and -1. Each value is
	 * stored as written, and updateUI maps it back to its box.
	 */
	public static class SafetyScreenTimeOut extends Fragment
	{
		CheckBox oneMinCheckBox;
		CheckBox twoMinCheckBox;
		CheckBox fiveMinCheckBox;
		CheckBox neverCheckBox;
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View view = inflater.inflate(R.layout.user_settings_safety_screen_timeout, container, false);
			oneMinCheckBox = (CheckBox) view.findViewById(R.id.oneMinCheckBox);
			twoMinCheckBox = (CheckBox) view.findViewById(R.id.twoMinCheckBox);
			fiveMinCheckBox = (CheckBox) view.findViewById(R.id.fiveMinCheckBox);
			neverCheckBox = (CheckBox) view.findViewById(R.id.neverCheckBox);
			oneMinCheckBox.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					UserSettingsVO userSettings = Ifit.model().getUserSettings();
					userSettings.setSafetyScreenTimeout(1);
					Ifit.model().setUserSettings(userSettings);
					updateUI();
					
				}
			});
			
			twoMinCheckBox.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					UserSettingsVO userSettings = Ifit.model().getUserSettings();
					userSettings.setSafetyScreenTimeout(2);
					Ifit.model().setUserSettings(userSettings);
					updateUI();
				}
			});
			
			fiveMinCheckBox.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					UserSettingsVO userSettings = Ifit.model().getUserSettings();
					userSettings.setSafetyScreenTimeout(5);
					Ifit.model().setUserSettings(userSettings);
					updateUI();
				}
			});
			
			neverCheckBox.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					UserSettingsVO userSettings = Ifit.model().getUserSettings();
					// -1 is the never choice. The switch in updateUI has a case for it.
					userSettings.setSafetyScreenTimeout(-1);
					Ifit.model().setUserSettings(userSettings);
					updateUI();
				}
			});
			return view;
		}
		
		/**
		 * Clears all boxes and then checks the one matching the stored value. A value outside {1,
		 * 2, 5, -1} leaves none checked.
		 */
		private void updateUI()
		{
			deselectAll();
			switch (Ifit.model().getUserSettings().getSafetyScreenTimeout())
			{
				case 1:
					oneMinCheckBox.setChecked(true);
					break;
				case 2:
					twoMinCheckBox.setChecked(true);
					break;
				case 5:
					fiveMinCheckBox.setChecked(true);
					break;
				case -1:
					neverCheckBox.setChecked(true);
					break;
				
			}
		}
		
		private void deselectAll()
		{
			oneMinCheckBox.setChecked(false);
			twoMinCheckBox.setChecked(false);
			fiveMinCheckBox.setChecked(false);
			neverCheckBox.setChecked(false);
		}
		
		
		@Override
		public void onResume()
		{
			super.onResume();
			updateUI();
		}
	}
	/**
	 * Six-way choice of reset timeout. The boxes store 30, 1, 2, 3, 5 or 0, and updateUI matches
	 * those exact numbers.
	 */
	public static class ResetTimeoutFragment extends Fragment
	{
		CheckBox oneMinCheckBox;
		CheckBox twoMinCheckBox;
		CheckBox threeMinCheckBox;
		CheckBox fiveMinCheckBox;
		CheckBox neverResetCheckBox;
		CheckBox thirtySeconds;
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View view = inflater.inflate(R.layout.user_settings_reset_timeout, container, false);
			thirtySeconds = (CheckBox) view.findViewById(R.id.thirtySecCheckBox);
			oneMinCheckBox = (CheckBox) view.findViewById(R.id.oneMinCheckBox);
			twoMinCheckBox = (CheckBox) view.findViewById(R.id.twoMinCheckBox);
			threeMinCheckBox = (CheckBox) view.findViewById(R.id.threeMinCheckBox);
			fiveMinCheckBox = (CheckBox) view.findViewById(R.id.fiveMinCheckBox);
			neverResetCheckBox = (CheckBox) view.findViewById(R.id.neverResetCheckBox);
			thirtySeconds.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					UserSettingsVO userSettings = Ifit.model().getUserSettings();
					// The thirty-seconds box stores 30. updateUI's first case checks it only for
					// exactly 30.
					userSettings.setResetTimeout(30);
					Ifit.model().setUserSettings(userSettings);
					updateUI();
					
				}
			});
			
			oneMinCheckBox.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					UserSettingsVO userSettings = Ifit.model().getUserSettings();
					userSettings.setResetTimeout(1);
					Ifit.model().setUserSettings(userSettings);
					updateUI();
					
				}
			});
			
			twoMinCheckBox.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					UserSettingsVO userSettings = Ifit.model().getUserSettings();
					userSettings.setResetTimeout(2);
					Ifit.model().setUserSettings(userSettings);
					updateUI();
				}
			});
			
			threeMinCheckBox.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					UserSettingsVO userSettings = Ifit.model().getUserSettings();
					userSettings.setResetTimeout(3);
					Ifit.model().setUserSettings(userSettings);
					updateUI();
				}
			});
			
			fiveMinCheckBox.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					UserSettingsVO userSettings = Ifit.model().getUserSettings();
					userSettings.setResetTimeout(5);
					Ifit.model().setUserSettings(userSettings);
					updateUI();
				}
			});
			
			neverResetCheckBox.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					UserSettingsVO userSettings = Ifit.model().getUserSettings();
					// 0 is the never-reset choice.
					userSettings.setResetTimeout(0);
					Ifit.model().setUserSettings(userSettings);
					updateUI();
				}
			});
			
			return view;
		}
		
		private void updateUI()
		{
			deselectAll();
			// Exact matches only, after a full clear. For example, a stored 4 leaves every box
			// unchecked.
			switch (Ifit.model().getUserSettings().getResetTimeout())
			{
				case 30:
					thirtySeconds.setChecked(true);
					break;
				case 1:
					oneMinCheckBox.setChecked(true);
					break;
				case 2:
					twoMinCheckBox.setChecked(true);
					break;
				case 3:
					threeMinCheckBox.setChecked(true);
					break;
				case 5:
					fiveMinCheckBox.setChecked(true);
					break;
				case 0:
					neverResetCheckBox.setChecked(true);
					break;
				
			}
		}
		
		private void deselectAll()
		{
			oneMinCheckBox.setChecked(false);
			twoMinCheckBox.setChecked(false);
			threeMinCheckBox.setChecked(false);
			fiveMinCheckBox.setChecked(false);
			neverResetCheckBox.setChecked(false);
			thirtySeconds.setChecked(false);
		}
		
		@Override
		public void onResume()
		{
			super.onResume();
			updateUI();
		}
	}
	
	/**
	 * On/off choice of map view, written straight onto the model's settings object without
	 * setUserSettings. The box named on stores disabled = true.
	 */
	public static class MapEnabledFragment extends Fragment
	{
		CheckBox onCheckBox;
		CheckBox offCheckBox;
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View view = inflater.inflate(R.layout.user_settings_map_view, container, false);
			onCheckBox = (CheckBox) view.findViewById(R.id.onCheckBox);
			offCheckBox = (CheckBox) view.findViewById(R.id.offCheckBox);
			onCheckBox.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					Ifit.model().getUserSettings().setMapViewDisabled(true);
					updateUI();
				}
			});
			
			offCheckBox.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					Ifit.model().getUserSettings().setMapViewDisabled(false);
					updateUI();
				}
			});
			return view;
		}
		
		private void updateUI()
		{
			// Same inverted mapping as the click handlers: on is checked when isMapViewDisabled()
			// is true.
			onCheckBox.setChecked(Ifit.model().getUserSettings().isMapViewDisabled());
			offCheckBox.setChecked(!Ifit.model().getUserSettings().isMapViewDisabled());
		}
		
		@Override
		public void onResume()
		{
			super.onResume();
			updateUI();
		}
	}
	
	/**
	 * On/off choice of street view, stored as a disabled flag set in place on the settings object.
	 * The box named on stores true.
	 */
	public static class StreetViewFragment extends Fragment
	{
		CheckBox onCheckBox;
		CheckBox offCheckBox;
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View view = inflater.inflate(R.layout.user_settings_street_view, container, false);
			onCheckBox = (CheckBox) view.findViewById(R.id.onCheckBox);
			offCheckBox = (CheckBox) view.findViewById(R.id.offCheckBox);
			onCheckBox.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					Ifit.model().getUserSettings().setStreetViewDisabled(true);
					updateUI();
				}
			});
			
			offCheckBox.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					Ifit.model().getUserSettings().setStreetViewDisabled(false);
					updateUI();
				}
			});
			return view;
		}
		
		private void updateUI()
		{
			onCheckBox.setChecked(Ifit.model().getUserSettings().isStreetViewDisabled());
			offCheckBox.setChecked(!Ifit.model().getUserSettings().isStreetViewDisabled());
		}
		
		@Override
		public void onResume()
		{
			super.onResume();
			updateUI();
		}
	}
	
	/**
	 * On/off choice of the browser, stored as a disabled flag. It also shows or hides the websites
	 * button on the activity's footer to match.
	 */
	public static class BrowserFragment extends Fragment
	{
		CheckBox onCheckBox;
		CheckBox offCheckBox;
		Footer footer;
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View view = inflater.inflate(R.layout.user_settings_browser, container, false);
			onCheckBox = (CheckBox) view.findViewById(R.id.onCheckBox);
			offCheckBox = (CheckBox) view.findViewById(R.id.offCheckBox);
			onCheckBox.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					Ifit.model().getUserSettings().setBrowserDisabled(true);
					updateUI();
				}
			});
			
			offCheckBox.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					Ifit.model().getUserSettings().setBrowserDisabled(false);
					updateUI();
				}
			});
			// Finds the footer through the container's root view, so it reaches the activity's
			// footer outside this fragment's own layout. container must be non-null, which holds
			// when the fragment is added to fragmentHolder.
			footer = (Footer) container.getRootView().findViewById(R.id.footer);
			return view;
		}
		
		private void updateUI()
		{
			
			// The websites button is shown only while the browser is not disabled, and it is
			// updated on every click and resume together with the boxes.
			footer.showWebsitesButton(!Ifit.model().getUserSettings().isBrowserDisabled());
			onCheckBox.setChecked(Ifit.model().getUserSettings().isBrowserDisabled());
			offCheckBox.setChecked(!Ifit.model().getUserSettings().isBrowserDisabled());
		}
		
		@Override
		public void onResume()
		{
			super.onResume();
			updateUI();
		}
	}
	
	/**
	 * On/off choice of demo mode, using the read-modify-write and refresh cycle.
	 */
	public static class DemoModeFragment extends Fragment
	{
		CheckBox onCheckBox;
		CheckBox offCheckBox;
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View view = inflater.inflate(R.layout.user_settings_demo_mode, container, false);
			onCheckBox = (CheckBox) view.findViewById(R.id.onCheckBox);
			offCheckBox = (CheckBox) view.findViewById(R.id.offCheckBox);
			onCheckBox.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					UserSettingsVO userSettings = Ifit.model().getUserSettings();
					userSettings.setDemoMode(true);
					Ifit.model().setUserSettings(userSettings);
					updateUI();
					
				}
			});
			offCheckBox.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					UserSettingsVO userSettings = Ifit.model().getUserSettings();
					userSettings.setDemoMode(false);
					Ifit.model().setUserSettings(userSettings);
					updateUI();
				}
			});
			return view;
		}
		
		private void updateUI()
		{
			onCheckBox.setChecked(Ifit.model().getUserSettings().isDemoMode());
			offCheckBox.setChecked(!Ifit.model().getUserSettings().isDemoMode());
		}
		
		@Override
		public void onResume()
		{
			super.onResume();
			updateUI();
		}
	}
	
	/**
	 * Choice between metric and US display units. Each click stores the unit flag through
	 * setMetric, then setUserSettings.
	 */
	public static class DisplayUnitFragment extends Fragment
	{
		CheckBox metricCheckBox;
		CheckBox usCheckBox;
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View view = inflater.inflate(R.layout.user_settings_display_units, container, false);
			usCheckBox = (CheckBox) view.findViewById(R.id.usCheckBox);
			metricCheckBox = (CheckBox) view.findViewById(R.id.metricCheckBox);
			usCheckBox.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					UserSettingsVO userSettings = Ifit.model().getUserSettings();
					// false selects US units. The second argument is passed as true in both
					// handlers.
					userSettings.setMetric(false, true);
					Ifit.model().setUserSettings(userSettings);
					updateUI();
				}
			});
			
			metricCheckBox.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					UserSettingsVO userSettings = Ifit.model().getUserSettings();
					userSettings.setMetric(true, true);
					Ifit.model().setUserSettings(userSettings);
					updateUI();
				}
			});
			// Sets the boxes as soon as the views exist. onResume sets them again from the same
			// stored flag.
			updateUI();
			return view;
		}
		
		private void updateUI()
		{
			usCheckBox.setChecked(!Ifit.model().getUserSettings().isMetric());
			metricCheckBox.setChecked(Ifit.model().getUserSettings().isMetric());
		}
		
		@Override
		public void onResume()
		{
			super.onResume();
			updateUI();
		}
	}
	
	/**
	 * Lists the hours from HourVO.getHours and stores the picked hour as the update hour. The
	 * title shows the hour currently stored.
	 */
	public static class UpdateTimeFragment extends Fragment
	{
		ListView listView;
		IfitTextView title;
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			// Reuses the language layout and its languageList id for a list of hours.
			View view = inflater.inflate(R.layout.user_settings_language, container, false);
			listView = (ListView) view.findViewById(R.id.languageList);
			title = (IfitTextView) view.findViewById(R.id.title);
			updateUpdateTimeLabel();
			ArrayAdapter<HourVO> adapter = new ArrayAdapter<HourVO>(view.getContext(), R.layout.simple_list_item, HourVO.getHours(getActivity()));
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View itemView, int position,
				        long id)
				{
					
					// Looks up HourVO.getHours again and indexes it by the clicked position, so
					// that list must come back in the same order as the one given to the adapter.
					// The value is set in place without setUserSettings.
					Ifit.model().getUserSettings().setUpdateHour(HourVO.getHours(getActivity()).get(position).getHour());
					updateUpdateTimeLabel();
					
				}
			});
			return view;
		}
		
		private void updateUpdateTimeLabel()
		{
			// The title is the current_update_time string followed directly by the name of the
			// stored hour, as found by HourVO.findHour.
			title.setText(getString(R.string.current_update_time) + HourVO.findHour(Ifit.model().getUserSettings().getUpdateHour(), getActivity()).getName());
		}
	}
	
	/**
	 * Same list pattern as UpdateTimeFragment, but for timezones. A click stores the picked zone
	 * as the timezone offset, and the title shows the stored zone's name.
	 */
	public static class TimezoneFragment extends Fragment
	{
		ListView listView;
		IfitTextView title;
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View view = inflater.inflate(R.layout.user_settings_language, container, false);
			listView = (ListView) view.findViewById(R.id.languageList);
			title = (IfitTextView) view.findViewById(R.id.title);
			updateTimezoneLabel();
			ArrayAdapter<TimezoneVO> adapter = new ArrayAdapter<TimezoneVO>(view.getContext(), R.layout.simple_list_item, TimezoneVO.getTimezones(getActivity()));
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View itemView, int position,
				        long id)
				{
					
					// Indexes a fresh TimezoneVO.getTimezones result by position, so it must match
					// the adapter's list item for item.
					Ifit.model().getUserSettings().setTimezoneOffset(TimezoneVO.getTimezones(getActivity()).get(position).getZone());
					updateTimezoneLabel();
					
				}
			});
			return view;
		}
		
		private void updateTimezoneLabel()
		{
			title.setText(getString(R.string.current_time_update) + TimezoneVO.findZone(Ifit.model().getUserSettings().getTimezoneOffset(), getActivity()).getName());
		}
	}
	
	/**
	 * Lists the model's languages. Picking one asks for confirmation, and on OK hands it to
	 * LanguageVO.restartApp.
	 */
	public static class LanguageFragment extends Fragment
	{
		ListView listView;
		AlertDialog.Builder alertDialog;
		
		@Override
		public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)
		{
			View view = inflater.inflate(R.layout.user_settings_language, container, false);
			listView = (ListView) view.findViewById(R.id.languageList);
			ArrayAdapter<LanguageVO> adapter = new ArrayAdapter<LanguageVO>(view.getContext(), R.layout.simple_list_item, Ifit.model().getLanguages());
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View itemView, int position,
				        long id)
				{
					
					// The position indexes Ifit.model().getLanguages(), the same source the
					// adapter was built from, so it picks the language the user tapped if that
					// list has not changed.
					showLanguageConfirmation(Ifit.model().getLanguages().get(position));
				
				}
			});
			
			return view;
		}
		
		
	
		/**
		 * Builds a new dialog for each tap. l is final so the OK handler can pass it on after the
		 * dialog closes.
		 */
		private void showLanguageConfirmation(final LanguageVO l)
		{
			alertDialog = new AlertDialog.Builder(getActivity());
			alertDialog.setTitle(getString(R.string.confirmation));
			alertDialog.setMessage(getString(R.string.change_language_alert));
			alertDialog.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					// The dialog is dismissed before restartApp runs, so it is not left attached
					// while the app restarts.
					dialog.dismiss();
					
					LanguageVO.restartApp(l, getActivity());
				}
			});
			alertDialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					dialog.dismiss();
				}
			});
			alertDialog.create().show();
			
		}
	}

}
