/*
 * Builds and refreshes a workout console's heads-up display: a fixed left and right readout pair
 * plus three flippers of HeaderItem tiles. init must run after inflation. It copies the machine's
 * capability flags, labels the fixed readouts, fills the flippers with tiles chosen by those flags
 * and the workout, primes every value, and only then registers a machine listener and a playback
 * listener. Those listeners route hardware events and per-second playback ticks into the
 * on...Change methods, several of them posted through getHandler() so they run on the view's UI
 * thread. onDetachedFromWindow removes both listeners.
 */
package com.solmelia.android.activity.console;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.component.HeaderFlipperContainer;
import com.solmelia.android.interfaces.MachineUpdateEventListener;
import com.solmelia.android.interfaces.PlaybackEventListener;
import com.solmelia.android.util.FormatUtils;
import com.solmelia.android.util.Metrics;
import com.solmelia.android.util.TextResizer;
import com.solmelia.android.util.Values;
import com.solmelia.android.vo.User;
import com.solmelia.android.vo.Workout;

public class ConsoleHeader extends LinearLayout
{
	
	private static final String TAG = "ConsoleHeader";

	protected Context context;

	/**
	 * Capability flags are false until init copies them from Ifit.machine(); every setup and
	 * update path branches on them, so they must be set before any tile is built.
	 */
	private boolean isBike = false;
	private boolean isElliptical = false;
	private boolean isStrider = false;
	private boolean hasIncline = false;
	private boolean usesGears = false;
	private boolean isBikeOrElliptical = false;
	private boolean isTdf = false;
	private boolean hasInclineAndResistance = false;
	private boolean hasRpm = false;
	private boolean hasWatts = false;
	private boolean hasResistance = false;

	/**
	 * Set by init and read by the setup methods and by updateTimeLeft; the listeners are
	 * registered only after it is assigned.
	 */
	protected Workout workout;
	
	/**
	 * Last incline used for target-watts math; both onSpeedChange and onInclineChange overwrite it
	 * before use.
	 */
	private double incline;
	
	/**
	 * Chooses whether onGearChange shows a front-rear pair or only the rear gear.
	 */
	private boolean isSingleGear;
	
	public HeaderFlipperContainer leftFlipper;
	public HeaderFlipperContainer centerFlipper;
	public HeaderFlipperContainer rightFlipper;
	
	public TextView leftLabel;
	public TextView rightLabel;		
	public TextView leftData;		
	public TextView rightData;
	
	public HeaderItem timeElapsed;
	public HeaderItem timeLeft;
	public HeaderItem avgSpeed;
	
	public HeaderItem averageWatts;
	/**
	 * Holds the last result of calculateTargetWatts, which is also pushed to the machine.
	 */
	public int targetWatts;
	public HeaderItem watts;
	public HeaderItem rpm;
	public HeaderItem speed;
	public HeaderItem caloriesLeft;
	public HeaderItem caloriesBurned;
	public HeaderItem caloriesPerHour;
    public HeaderItem pace;
    
	public HeaderItem distanceLeft;
	public HeaderItem distanceTraveled;
	public HeaderItem verticalFeet;
	public HeaderItem currentIncline;
	
	/**
	 * Written in addChestPulseToHeader with the center flipper's own id, and later handed to
	 * setFlipperDisplayedChild just before the pulse tile is removed.
	 */
	public int headerItemSelected;
	
	public double wattsAveraged = 0;
	
	/**
	 * Projected total workout seconds for distance and map goals; zero means not yet computed, and
	 * updateTimeLeft then computes it lazily.
	 */
	private int timeTotalSeconds = 0;
	private boolean isSteptical;
	
	public HeaderItem chestPulse;
	
	private User currentUser;
	/**
	 * Set once a non-zero pulse arrives, so a zero reading removes the pulse tile only after a
	 * real signal, and only once until the pulse returns.
	 */
	private boolean hasReceivedChestPulseSignal = false;
	
	/**
	 * Counts distance callbacks since the last playback second; onSecondsChanged resets it, so at
	 * most one distance refresh runs per second.
	 */
	private int distanceChangeAttemptedThisSecond = 0;

	public ConsoleHeader(Context context, AttributeSet attrs)
    {

        super(context, attrs);
        this.context = context;
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Tablet-sized screens get R.layout.header and others header_7; both must define every id
        // looked up below, or the later setText calls throw and land in the catch blocks.
        li.inflate(IfitActivity.isTabletSize() ? R.layout.header : R.layout.header_7, this);
                        
        // The incline and speed ids only locate the fixed readouts; setupSides relabels them per
        // machine, so the ids do not decide what they show.
        leftLabel 				= (TextView)findViewById(R.id.inclineLabel);
        leftData 				= (TextView)findViewById(R.id.inclineData);
        
        rightLabel				= (TextView)findViewById(R.id.speedLabel);
        rightData 				= (TextView)findViewById(R.id.speedData);
        
        leftFlipper				= (HeaderFlipperContainer)findViewById(R.id.headerLeftFlipper);		
		centerFlipper 			= (HeaderFlipperContainer)findViewById(R.id.headerCenterFlipper);
        
        rightFlipper 			= (HeaderFlipperContainer)findViewById(R.id.headerRightFlipper);
        
    }

	/**
	 * Projects total duration as the time the remaining distance takes at the current speed plus
	 * the seconds already elapsed. If calculateDuration gives 1200 and playback is at 600 seconds,
	 * timeTotalSeconds becomes 1800, and updateTimeLeft later subtracts the current seconds from
	 * it.
	 */
	protected void timeTotalSecondsChange()
	{

		double remainingMiles = workout.getTotalDistance() - Ifit.machine().getCurrentDistance();		
		timeTotalSeconds = (int) Math.round(Values.calculateDuration(remainingMiles, Ifit.machine().getSpeed())) + Ifit.playback().getCurrentSeconds();
		
	}

	protected void onPulseChange()
	{

		try
		{
			
			int pulse = Ifit.machine().getPulse();
			Log.d("56811236", "ConsoleHeader.onPulseChange(); pulse = " + pulse);
			
			// The flag is tested before the non-zero check below sets it, so a zero right after a
			// real signal removes the tile, and further zeros skip the removal.
			if (pulse == 0 && hasReceivedChestPulseSignal && centerFlipper != null)
			{	
				Log.d("56811236", "ConsoleHeader.onPulseChange(); removing chestPulse");
				// The displayed child is switched before the pulse tile is taken out.
				centerFlipper.setFlipperDisplayedChild(headerItemSelected);
				hasReceivedChestPulseSignal = false;
				centerFlipper.removeFlipperView(chestPulse);
			}			
			
			if (pulse != 0)			
				hasReceivedChestPulseSignal = true;			
			
			// The field is not cleared on removal, so the detached tile still receives the latest
			// value.
			if (chestPulse != null)
			{
				chestPulse.data.setText(FormatUtils.formatInteger(pulse));
			}
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}
	
	/**
	 * Creates the pulse tile once and reuses it afterwards; with no positive pulse it returns
	 * before adding anything. Both callers first check flipperContainsHeaderItem, so the tile is
	 * not added twice.
	 */
	private void addChestPulseToHeader()
	{
		
		int pulse = Ifit.machine().getPulse();
		Log.d("56811236", "ConsoleHeader.addChestPulseToHeader(); pulse = " + pulse);
		
		if (pulse <= 0)
			return;
		
		if (chestPulse == null)
		{
			Log.d("56811236", "ConsoleHeader.addChestPulseToHeader(); chestPulse = null");
			chestPulse = new HeaderItem(getContext());
			// The id lets flipperContainsHeaderItem find this tile; an item without an id is
			// always reported as absent.
			chestPulse.setId(R.id.hud_chest_pulse);
			chestPulse.setValues(getContext().getString(R.string.heart_rate), String.valueOf(pulse), R.drawable.icn_heart_small_);					
					
		}
		
		headerItemSelected = centerFlipper.getId();
		
		centerFlipper.addFlipperView(chestPulse);
		
	}
	
	@Override
	protected void onDetachedFromWindow()
	{

		super.onDetachedFromWindow();
		
		// Each singleton is null-checked before removing its listener, because detachment can
		// happen when either one is missing.
		if (Ifit.machine() != null)
			Ifit.machine().removeListener(machineListener);
		
		if (Ifit.playback() != null)
			Ifit.playback().removeListener(playbackListener);
		
	}
	
	/**
	 * Reports whether the item is inside the flipper by searching the flipper's subtree for the
	 * item's id; a null item or one without an id (-1) counts as absent.
	 */
	private boolean flipperContainsHeaderItem(HeaderFlipperContainer flipper, HeaderItem header)
	{

		if (header == null)
			return false;
		
		if (header.getId() == -1)
			return false;
		
		return flipper.findViewById(header.getId()) != null;

	}

	/**
	 * Only the speed, distance, incline/resistance, gear, vertical-meter, biometric, watts and rpm
	 * callbacks do work; the rest are empty.
	 */
	private MachineUpdateEventListener machineListener = new MachineUpdateEventListener()
	{

		@Override
		public void onSpeedChange()
		{

			// Pace and the projected total time are refreshed first, then a target wattage derived
			// from the new speed is written back to the machine.
			onPaceChange();
			
			timeTotalSecondsChange();

			if (isTdf)
			{
				
				incline = Ifit.machine().getIncline();						

				Ifit.machine().setTargetWatts(calculateTargetWatts(Ifit.playback().getWorkout().getIsConstantWatts(), incline));												

			}
			else if (isBikeOrElliptical)
			{
				
				// Incline source depends on the machine. A map-based bike without incline hardware
				// uses the segment's target incline, and machines with incline read it live.
				// Ellipticals are forced back to zero outside map workouts, so a non-map
				// elliptical at incline 5 still computes watts as if flat.
				incline = 0;						
				
				if (isBike && !hasIncline && workout.isMapBased())						
					incline = Ifit.playback().getCurrentSegment().getTargetIncline();
				else if (hasIncline)
					incline = Ifit.machine().getIncline();
				
				if (isElliptical && !workout.isMapBased())
					incline = 0;
										
				if (usesGears || (Ifit.playback().getWorkout() != null && Ifit.playback().getWorkout().getIsConstantWatts()))
					Ifit.machine().setTargetWatts(calculateTargetWatts(Ifit.playback().getWorkout().getIsConstantWatts(), incline));
																										
			}
			
			// These machine types show speed as a center tile, so it is refreshed on every speed
			// change.
			if (isElliptical || isStrider || isSteptical)
			{
				
				double mySpeed = Ifit.machine().getSpeed();
				speed.data.setText(FormatUtils.formatDecimal(mySpeed, 1));
				
			}
			
		}

		@Override
		public void onDistanceChanged()
		{

			// The counter increments before the test, so the first call after a tick sees 1 and
			// proceeds while later calls in the same second return.
			distanceChangeAttemptedThisSecond++;		
			
			if (distanceChangeAttemptedThisSecond > 1)
				return;
			
			// Outside an active workout the distance readouts are left as they are.
			if (Ifit.playback() == null || !Ifit.playback().getIsInWorkout())
				return;
			
			onDistanceChange();
			
		}

		@Override
		public void onInclineResistanceChanged(final int button)
		{

			// 9: incline adjusted, 10: resistance adjusted
			if (button == 9)
			{

				if (hasIncline)
					onInclineChange();

			}
			else if (button == 10)
			{

				onResistanceChange();						

			}
			
		}

		@Override
		public void onMessage(final int messageCode, final String message)
		{
		}

		@Override
		public void onMachineLifeCycleEvent(final int machineEvent)
		{
		}

		@Override
		public void onCalWattsRpmChanged(final int calWattsRpm)
		{
		}

		@Override
		public void onTorqueChange()
		{
		}

		@Override
		public void onBroadcastVisionValueChanged(final int value)
		{
		}

		@Override
		public void onCalibrateWattsChanged(final int calWatts)
		{
		}

		@Override
		public void onManifestSettingChanged(final int manifestSettingMask)
		{
		}

		@Override
		public void onFrontGearChanged(final int value)
		{

			onGearChange();
			
		}

		@Override
		public void onRearGearChanged(final int value)
		{

			// On non-Tdf machines a rear-gear change goes through onResistanceChange, which reads
			// the rear gear when usesGears is set; on Tdf machines it refreshes the gear readout
			// instead.
			if (!isTdf)
				onResistanceChange();					
			else
				onGearChange();
			
		}

		@Override
		public void onVerticalMetersChanged()
		{

			// Vertical meters, watts and rpm updates are posted to the view's handler so the
			// TextView writes happen on the UI thread.
			getHandler().post(new Runnable() {
				
				@Override
				public void run()
				{
					onElevationChange();																											
				}
			});
			
		}
		
		@Override
		public void onConsoleLiftChange(final int value)
		{
		}

		@Override
		public void onKeyPress(final int value)
		{
		}

		@Override
		public void onSafetyKeyChanged(final int value)
		{
		}

		@Override
		public void onCalibrate(final int value)
		{
		}

		@Override
		public void onTorqueOffsetChanged(final int value)
		{
		}

		@Override
		public void onProximityFenceChanged(final int value)
		{
		}

		@Override
		public void onConsoleTiltChange(final int value)
		{
		}

		@Override
		public void onBiometricEventChange(final int value)
		{
			
			Log.d("56811236", "ConsoleHeader.java; onBiometricEventChange");
			
			// The first biometric event adds the pulse tile and flips to it; every event then
			// refreshes its value.
			if (!flipperContainsHeaderItem(centerFlipper, chestPulse))
			{			
				Log.d("56811236", "!flipperContainsHeaderItem(centerFlipper, chestPulse)");
				addChestPulseToHeader();
				centerFlipper.setFlipperToLastChild();
			}
		
			onPulseChange();
			
		}

		@Override
		public void onWattsChange()
		{
			
			getHandler().post(new Runnable() {
				
				@Override
				public void run()
				{
					// ConsoleHeader.this is needed because the listener has a method with the same
					// name, which an unqualified call would pick.
					ConsoleHeader.this.onWattsChange();																											
				}
			});
			
		}
		
		@Override
		public void onRpmChange()
		{
			
			getHandler().post(new Runnable() {
				
				@Override
				public void run()
				{
					ConsoleHeader.this.onRpmChange();																											
				}
			});
			
		}

	};
	
	/**
	 * A constant-watts workout takes the playback's goal wattage; otherwise watts come from
	 * current speed, the given incline and the user's weight. A null Boolean counts as not
	 * constant. The value is stored in targetWatts and also returned.
	 */
	private int calculateTargetWatts(Boolean isConstantWatts, double myIncline)
	{
				
		if (isConstantWatts != null && isConstantWatts)		
			targetWatts = Ifit.playback().getTargetGoalWatts();	
		else
			targetWatts = Values.calculateWatts(Ifit.machine().getSpeed(), myIncline, currentUser.weight);		
			
		return targetWatts;
		
	}

	private PlaybackEventListener playbackListener = new PlaybackEventListener()
	{

		@Override
		public void onSecondsChanged()
		{

			// The distance throttle is reset first so the next distance callback in this second is
			// accepted.
			distanceChangeAttemptedThisSecond = 0;
								
			// Elapsed time and average speed are written directly; the remaining refreshes are
			// posted to the handler and run only during a workout.
			onCurrentSecondsChange();
			
			calculateAvgSpeed();

			if (Ifit.playback() != null && Ifit.playback().getIsInWorkout())
			{
				
				Runnable myRunnable = new Runnable() 
				{
					@Override
					public void run() 
					{
									
						// Update time left for applicable workouts
						updateTimeLeft();

						onCaloriesChange();

						onElevationChange();
						
						if (isStrider)
						{
							double mySpeed = Ifit.machine().getSpeed();
							speed.data.setText(FormatUtils.formatDecimal(mySpeed, 1));
						}								
						
						onCalsPerHour();	
						
						if (hasWatts)								
							onTotalWattsChange();								
							
					}						
				};
				
				getHandler().post(myRunnable);
				
			}
			
		}

		@Override
		public void onPlaybackLifeCycleEvent(final int playbackEvent)
		{

			// Codes 4 and 6 share one path. Code 5 builds a new timeLeft tile each time and
			// appends it at the end of leftFlipper rather than at its setup position.
			switch (playbackEvent)
			{
				case 4:
				case 6:
					// Reset the values and drop the time-left item
					resetWorkoutValues();
					leftFlipper.removeFlipperView(timeLeft);
					break;
				case 5:
					// Re-add the time-left item
					timeLeft = new HeaderItem(getContext());
					timeLeft.setValues(getContext().getString(R.string.time_left), "00:00", isBike ? R.drawable.icn_header_time : R.drawable.icn_time_small);
					leftFlipper.addFlipperView(timeLeft);
					break;
				default:
					break;
			}
			
		}

		@Override
		public void onPlaybackProgressChanged()
		{
		}

		@Override
		public void onSegmentChanged(final int segment)
		{
		}

		@Override
		public void onCompetitionStatusUpdate()
		{
		}

	};
	
	
	/**
	 * Order matters. The flags must be copied before the setup methods read them, the tiles must
	 * exist before the priming calls write into them, and the listeners are added last so their
	 * callbacks find everything built.
	 */
	public void init(Workout workout)
	{

		this.workout = workout;

		// The user is captured once; its weight feeds target-watts and calorie-rate math.
		currentUser = Ifit.model().getCurrentUser();
		usesGears = Ifit.machine().getMachineFeatures().usesGears();
		hasIncline = Ifit.machine().hasIncline();
		isBike = Ifit.machine().isBike();
		isElliptical = Ifit.machine().isElliptical();
		isStrider = Ifit.machine().isStrider();
		isSteptical = Ifit.machine().isSteptical();
		isBikeOrElliptical = Ifit.machine().isBikeOrElliptical();
		isTdf = Ifit.machine().isTdf();
		isSingleGear = Ifit.machine().getMachineFeatures().isSingleGear(); 
		hasWatts = Ifit.machine().hasWatts();
		hasRpm = Ifit.machine().hasRpm();
		hasInclineAndResistance = Ifit.machine().hasInclineAndResistance();		
		hasResistance = Ifit.machine().hasResistance();
						
		setupSides();		
		
		setupLeftFlipper();
		setupCenterFlipper();
		setupRightFlipper();
		
		// Primes every readout from current machine state, so the display does not wait for the
		// first hardware event.
		setupInitialValues();
		
		onInclineChange();
		onResistanceChange();
        onRpmChange();
		onWattsChange();        
		onDistanceChange();                      
		onPaceChange();
		onGearChange();
		
		Ifit.machine().addListener(machineListener);
		Ifit.playback().addListener(playbackListener);
		
		updateDisplay();
		
	}
	

	/**
	 * Public refresh of the countdown, calories burned and elapsed time, also run at the end of
	 * init.
	 */
	public void updateDisplay()
	{

		// Update the countdown timer
		updateTimeLeft();

		onCaloriesChange();
		
		onCurrentSecondsChange();

	}

	/**
	 * Puts double-dash placeholders into the workout tiles. A null tile throws into the catch,
	 * which skips every tile after it.
	 */
	private void resetWorkoutValues()
	{

		try
		{
		
			caloriesBurned.setDataOnly(getContext().getString(R.string.double_dash));
			
			caloriesPerHour.setDataOnly(getContext().getString(R.string.double_dash));
			
			caloriesLeft.setDataOnly(getContext().getString(R.string.double_dash));
			
			distanceTraveled.setDataOnly(getContext().getString(R.string.double_dash));
			
			distanceLeft.setDataOnly(getContext().getString(R.string.double_dash));
			
			verticalFeet.setDataOnly(getContext().getString(R.string.double_dash));
			
			currentIncline.setDataOnly(getContext().getString(R.string.double_dash));			
			
		}
		catch (Exception e)
		{
		
			e.printStackTrace();
			
		}

	}
	
	/**
	 * Chooses the fixed readout labels by priority. Left: incline hardware (not Tdf) gives an
	 * incline or resistance label with "0.0"; otherwise constant watts gives cadence, then gears,
	 * bike, rpm, and finally Resistance, each with "0". Right: incline-and-resistance machines get
	 * gear, cadence or resistance; stepticals get resistance; everything else shows speed in the
	 * current unit.
	 */
	private void setupSides()
	{
		
		try
		{
		
			if (hasIncline && !isTdf)
			{
				
				if (isElliptical)
					leftLabel.setText(getContext().getString(R.string.incline_degree));
				else if (hasResistance && !isStrider)
					leftLabel.setText(getContext().getString(R.string.resistance));					
				else
					leftLabel.setText(getContext().getString(R.string.incline_percent));
				
				leftData.setText("0.0");
				
			}
			else
			{				
				
				if (Ifit.playback().getWorkout().getIsConstantWatts())
					leftLabel.setText(getContext().getString(R.string.cadence));
				else if (usesGears)
				{
					// This one part number is labelled resistance rather than gear.
					if (Ifit.machine().getPartNumber().equals("390129"))
						leftLabel.setText(getResources().getString(R.string.resistance));
					else
						leftLabel.setText(getContext().getString(R.string.gear_label));
				}
				else if (Ifit.machine().isBike() && !usesGears)
				{					
					leftLabel.setText(getContext().getString(R.string.Resistance));					
				}				
				else if (hasRpm && !usesGears)					
					leftLabel.setText(getContext().getString(R.string.rpm));
				else
					leftLabel.setText(getContext().getString(R.string.Resistance));
				
				leftData.setText("0");
				
			}
			
			if (hasInclineAndResistance)
			{
				
				if (usesGears)
				{
					if (workout.type_key.equals("GOOG"))
						rightLabel.setText(getContext().getString(R.string.gear_label));
					else if (Ifit.machine().isElliptical() && Ifit.playback().getWorkout().getIsConstantWatts())
						rightLabel.setText(getContext().getString(R.string.cadence));
					else
						rightLabel.setText(getContext().getString(R.string.Resistance));
				}
				else if (Ifit.playback().getWorkout().getIsConstantWatts())
					rightLabel.setText(getContext().getString(R.string.cadence));				
				else
					rightLabel.setText(getContext().getString(R.string.Resistance));
				
				rightData.setText("0");
				
			}
			else if (Ifit.machine().isSteptical())
			{
				rightLabel.setText(getContext().getString(R.string.resistance));
				rightData.setText("0.0");
			}
			else
			{

				rightLabel.setText(String.format(getContext().getString(R.string.speed_paren), Metrics.getMphString()));
				rightData.setText("0.0");
				
			}
			
			// Labels are lowercased after selection; onInclineChange matches the left label
			// against a lowercased string, so the two must stay consistent.
			leftLabel.setText(leftLabel.getText().toString().toLowerCase());
			rightLabel.setText(rightLabel.getText().toString().toLowerCase());
			
			LinearLayout inclineBox = (LinearLayout) findViewById(R.id.inclineBox);
			
			// Each label is fitted to a single line within its box's measured width.
			TextResizer resizer = new TextResizer(inclineBox.getMeasuredWidth());

			resizer.setMaxLines(1);
			resizer.addTextView(leftLabel);
			
			LinearLayout speedBox = (LinearLayout) findViewById(R.id.speedBox);
			
			resizer = new TextResizer(speedBox.getMeasuredWidth());

			resizer.setMaxLines(1);
			resizer.addTextView(rightLabel);			
			
		}
		catch (Exception e)
		{
		
			e.printStackTrace();
			
		}		
		
	}
	
	/**
	 * Fills the left flipper with elapsed time, an optional time left, pace (except on Tdf) and
	 * average speed. When time left is not added, timeLeft stays null and updateTimeLeft returns
	 * early.
	 */
	private void setupLeftFlipper()
	{
	
		try
		{
						
			timeElapsed = new HeaderItem(getContext());		
			timeElapsed.setValues(getContext().getString(R.string.time_elapsed), "00:00", isBike ? R.drawable.icn_header_time : R.drawable.icn_time_small);
			leftFlipper.addFlipperView(timeElapsed);
			
			if ((workout.displayTimeLeft() || workout.type_key.equals("STND")) && !Ifit.playback().getIsInWarmUp())
			{
				
				timeLeft = new HeaderItem(getContext());		
				timeLeft.setValues(getContext().getString(R.string.time_left), "00:00", isBike ? R.drawable.icn_header_time : R.drawable.icn_time_small);
				leftFlipper.addFlipperView(timeLeft);
				
			}
			
			if (!Ifit.machine().isTdf())
			{
				
				// Pace is created only off Tdf; onPaceChange checks isTdf before writing to it.
				pace = new HeaderItem(getContext());		
				pace.setValues(getContext().getString(R.string.pace), "00:00", isBike ? R.drawable.icn_header_time : R.drawable.icn_time_small);
				leftFlipper.addFlipperView(pace);				
				
			}
			
			avgSpeed = new HeaderItem(getContext());		
			avgSpeed.setValues(getContext().getString(R.string.average_speed), "0.0", isBike ? R.drawable.icn_header_speed : R.drawable.icn_speed_small);
			leftFlipper.addFlipperView(avgSpeed);					
			
		}
		catch (Exception e)
		{
		
			e.printStackTrace();
			
		}			
		
	}

	/**
	 * Formats seconds as minutes and zero-padded seconds, with minutes unpadded: 125 gives "2:05"
	 * and 600 gives "10:00". Integer division already truncates, so Math.floor sees a whole
	 * number. Callers pass values clamped at zero.
	 */
	private String getTimeFormatFromSeconds(int seconds)
	{

		int minutes = (int) Math.floor(seconds/60);

		int remainder = seconds - (minutes * 60);

		String timeString = "";

		if (remainder < 10)
		{
			timeString = String.valueOf(minutes) + ":0" + String.valueOf(remainder);
		}
		else
		{
			timeString = String.valueOf(minutes) + ":" + String.valueOf(remainder) + "";
		}

		return timeString;

	}
	
	/**
	 * The watts, average watts, rpm and speed tiles are always created, so the updaters can write
	 * to them, but they are added only when the machine reports that metric. Calories burned and
	 * per hour are always shown. caloriesLeft is created but not added here.
	 */
	private void setupCenterFlipper()
	{
	
		try
		{
			
			watts = new HeaderItem(getContext());
			watts.setValues(getContext().getString(R.string.watts), "0", isBike ? R.drawable.icn_header_watts : R.drawable.icn_watts_small);
			
			averageWatts = new HeaderItem(getContext());
			averageWatts.setValues(getContext().getString(R.string.average_watts), "0", isBike ? R.drawable.icn_header_watts : R.drawable.icn_watts_small);
			
			if (hasWatts)
			{
								
				centerFlipper.addFlipperView(watts);			

				centerFlipper.addFlipperView(averageWatts);
				
			}
			
			rpm = new HeaderItem(getContext());
			rpm.setValues(getContext().getString(isBike ? R.string.cadence : R.string.rpm), "0", isBike ? R.drawable.icn_header_cadence : R.drawable.icn_rpm_small);
			
			speed = new HeaderItem(getContext());
			speed.setValues(getContext().getString(R.string.speed), "0", R.drawable.icn_speed_small);
			
			if (hasRpm)
			{
				
				if (!isSteptical)
				{
				
					centerFlipper.addFlipperView(rpm);					
					
				}
				
				if (isElliptical || isStrider || isSteptical)							
					centerFlipper.addFlipperView(speed);						
				
			}		
						
			caloriesBurned = new HeaderItem(getContext());
			caloriesBurned.setValues(getContext().getString(R.string.calories_burned), getContext().getString(R.string.double_dash), isBike ? R.drawable.icn_header_calorie : R.drawable.icn_calories_small);
			
			caloriesLeft = new HeaderItem(getContext());
			caloriesLeft.setValues(getContext().getString(R.string.calories_left), getContext().getString(R.string.double_dash), isBike ? R.drawable.icn_header_calorie : R.drawable.icn_calories_small);
			
			caloriesPerHour = new HeaderItem(getContext());
			caloriesPerHour.setValues(getContext().getString(R.string.calories_per_hour), getContext().getString(R.string.double_dash), isBike ? R.drawable.icn_header_caloriehour : R.drawable.icn_calorieshour_small);
			
			centerFlipper.addFlipperView(caloriesBurned);
			
			centerFlipper.addFlipperView(caloriesPerHour);									
			
			// A pulse already present at setup gets its tile immediately instead of waiting for a
			// biometric event.
			if (Ifit.machine().getPulse() > 0)
			{
				if (!flipperContainsHeaderItem(centerFlipper, chestPulse))
				{
					Log.d("56811236", "!flipperContainsHeaderItem(centerFlipper, chestPulse)");
					addChestPulseToHeader();
					centerFlipper.setFlipperToLastChild();
				}
				
				onPulseChange();				
				
			}

		}
		catch (Exception e)
		{
		
			e.printStackTrace();
			
		}			
		
	}
	
	/**
	 * All four tiles are created regardless, so updaters and resetWorkoutValues can always write
	 * to them. Distance traveled is always shown, distance left only for workouts waiting on a
	 * distance, incline for Tdf or inclining bikes/ellipticals, and vertical for incline or
	 * steptical machines.
	 */
	protected void setupRightFlipper()
	{
		
		try
		{
			
			distanceTraveled = new HeaderItem(getContext());
			distanceTraveled.setValues(Metrics.GetMilesString(), getContext().getString(R.string.double_dash), isBike ? R.drawable.icn_header_distance : R.drawable.icn_distance_small);
			
			currentIncline = new HeaderItem(getContext());	
			// Ellipticals, striders and that part number get the incline label; others get the
			// grade-percent label.
			currentIncline.setValues(getContext().getString(Ifit.machine().isElliptical() || Ifit.machine().isStrider() || Ifit.machine().getPartNumber().equals("390129") ? R.string.incline : R.string.grade_percent), String.valueOf(Ifit.machine().getIncline()), isBike ? R.drawable.icn_header_grade : R.drawable.icn_elevation_small);
						
			verticalFeet = new HeaderItem(getContext());	
			verticalFeet.setValues(Metrics.GetVerticalFeetString(), getContext().getString(R.string.double_dash), isBike ? R.drawable.icn_header_elevation : R.drawable.icn_elevation_small);
			
			distanceLeft = new HeaderItem(getContext());		
			distanceLeft.setValues(Metrics.GetMilesString() + " " + getContext().getString(R.string.left), getContext().getString(R.string.double_dash), isBike ? R.drawable.icn_header_distance : R.drawable.icn_distance_small);
			
			rightFlipper.addFlipperView(distanceTraveled);
			
			if (workout.wait_for.equals("CurrentMiles") || workout.wait_for.equals("CurrentKilometers") || workout.wait_for.equals("CurrentDistance"))
			{
					
				rightFlipper.addFlipperView(distanceLeft);
							
			}	
			
			if(isTdf || (isBikeOrElliptical && hasIncline))			
				rightFlipper.addFlipperView(currentIncline);				
							
			if(hasIncline || isSteptical)						
				rightFlipper.addFlipperView(verticalFeet);			

		}
		catch (Exception e)
		{
		
			e.printStackTrace();
			
		}			
		
	}
	
	private void setupInitialValues()
	{

		onPaceChange();		
		
	}
	
	/**
	 * Takes the countdown from the first matching case: cool down, time or constant-watts goal,
	 * distance or map goal, calorie goal, pace goal, or the standalone type. It then clamps the
	 * result at zero and writes it as m:ss. Workouts matching none of these show 0:00.
	 */
	private void updateTimeLeft()
	{
		
		if (timeLeft == null)
			return;
		
		int coolDownSeconds = 0;

		int currentSeconds = Ifit.playback().getCurrentSeconds();

		try
		{
			
			// Check for Cool Down
			if (Ifit.playback().getIsInCoolDown())
			{

				coolDownSeconds = Ifit.playback().getCoolDownSecondsRemaining();

			}
			else if (workout.isTimeGoal() || workout.getIsConstantWatts())
			{

				// A 1800-second workout at 1500 seconds leaves 300, shown as "5:00".
				coolDownSeconds = (int) workout.getTotalTimeSeconds() - currentSeconds;

			}
			else if (workout.isDistanceGoal() || workout.isMapBased())
			{

				// The projection is computed on first use; onSpeedChange keeps it current
				// afterwards.
				if (timeTotalSeconds == 0)
				{

					// Calculate time left in seconds
					timeTotalSecondsChange();

				}
				
				coolDownSeconds = timeTotalSeconds - currentSeconds;

			}
			// calories burned
			else if (workout.isCalorieGoal())
			{

				double secondsRemaining = 0;

				double roundedCalsPerSecond = 0;

				// The calorie rate comes from a formula picked by machine type, with
				// treadmill-style speed and incline as the fallback.
				if (Ifit.machine().isElliptical())
				{
					
					if (Ifit.machine().getMachineFeatures().usesGears())						
						roundedCalsPerSecond = Values.caloriesBurnedInOneSecondRpm(currentUser, Ifit.machine().getTorque(), (int) Ifit.machine().getRpm());
					else						
						roundedCalsPerSecond = Values.calsPerSecElliptical((int) Ifit.machine().getRpm(), Ifit.machine().getResistance());
					
				}
				else if (Ifit.machine().isBike())
					roundedCalsPerSecond = Values.caloriesBurnedInOneSecondBike(currentUser.weight, (int) Ifit.machine().getWatts());
				else if (Ifit.machine().isStrider())
					roundedCalsPerSecond = Values.caloriesBurnedInOneSecondStrider(currentUser.weight, Ifit.machine().getTorque(), Ifit.machine().getSpeed(), Ifit.machine().getRpm(), Ifit.machine().getResistance(), Ifit.machine().getIncline());
				else if (Ifit.machine().isSteptical())
					
					roundedCalsPerSecond = Values.caloriesBurnedInOneSecondSteptical(currentUser.weight, (int) Ifit.machine().getWatts());							
					
				else 
					roundedCalsPerSecond = Values.caloriesBurnedInOneSecond(currentUser.weight, Ifit.machine().getIncline(), Ifit.machine().getSpeed());

				secondsRemaining = workout.getTotalCalories();

				// Calories still to burn
				secondsRemaining = secondsRemaining - Ifit.playback().getCaloriesBurnedUnrounded();

				// secondsRemaining holds calories until this division: a 300-calorie goal with 200
				// burned at 0.25 calories per second gives 400 seconds, shown as "6:40".
				coolDownSeconds = (int) Math.round(secondsRemaining /  roundedCalsPerSecond);

			}
			// Pace
			else if (workout.isPaceGoal())
			{

				// Calculate time left in seconds
				double myCurrentSpeed = Ifit.machine().getSpeed();
				// Distance to the end of the last segment over speed per hour, times 3600: 0.5
				// left at 6.0 gives 300 seconds.
				double lastSegmentDist = Ifit.playback().getLastSegment().getCurrentDistance();
				double myCurrentDistance = Ifit.machine().getCurrentDistance();
				double distanceLeft = lastSegmentDist - myCurrentDistance;

				// Neg check
				distanceLeft = (distanceLeft >= 0 ? distanceLeft : 0);

				// Time to complete this segment in seconds
				double timeLeft = (distanceLeft / myCurrentSpeed) * 3600;

				coolDownSeconds = (int) timeLeft;


			}
			// No workout time trigger only
			else
			{

				// Stands alone
				if (workout.type_key.equals("STND"))
					coolDownSeconds = (int) workout.getTotalTimeSeconds() - currentSeconds;

			}

			// Reflect time left in UI
			coolDownSeconds = Math.max(0, coolDownSeconds);
			String coolDownTime = getTimeFormatFromSeconds(coolDownSeconds);
			timeLeft.setDataOnly(coolDownTime);																		

		}
		catch (Exception e)
		{

			e.printStackTrace();

		}

	}
	
    /**
     * This method handles local combined total distance traveled changes
     */
    public void onDistanceChange()
    {
        
    	// Distance left is the last segment's end minus current distance, floored at zero: 3.0
    	// minus 3.2 reads 0. During cool down the left tile shows "--".
    	if (Ifit.playback() == null)
    		return;
    	
		try
		{

	        double currentDistance 	= Ifit.machine().getCurrentDistance();
	        double lastSegmentDistance = Ifit.playback().getLastSegment().getCurrentDistance();
			double remainingDistance 	= lastSegmentDistance - currentDistance;
			
	        remainingDistance = (remainingDistance >= 0 ? remainingDistance : 0);
	        
	        distanceTraveled.data.setText(FormatUtils.formatDecimal(currentDistance));
	        
	        if (Ifit.playback().getIsInCoolDown())
	        	distanceLeft.data.setText("--");
	        else
	        	distanceLeft.data.setText(FormatUtils.formatDecimal(remainingDistance));
			
		}
		catch (Exception e)
		{

			e.printStackTrace();

		}

    }

    /**
     * Writes rpm to as many as three places: the center speed tile on speed-showing machines, the
     * right readout for constant-watts ellipticals (labelled cadence there), and the left readout
     * when setupSides gave it an rpm or cadence label.
     */
    public void onRpmChange()
    {

    	try
    	{

    		int rpmValue =  Ifit.machine().getRpm();

            if (isElliptical || isStrider || isSteptical)
            {
                                
                double mySpeed = Ifit.machine().getSpeed();
                speed.data.setText(FormatUtils.formatDecimal(mySpeed, 1));

            }
    		
    		if(isElliptical && Ifit.playback().getWorkout().getIsConstantWatts())
                rightData.setText(FormatUtils.formatInteger(rpmValue));
            
            if ((hasRpm && !usesGears && !hasIncline && !Ifit.machine().isBike() && !usesGears) || (Ifit.playback().getWorkout().getIsConstantWatts() && !isElliptical))                 
                leftData.setText(FormatUtils.formatInteger(rpmValue));

            rpm.data.setText(FormatUtils.formatInteger(rpmValue));

    	}
    	catch (Exception e)
    	{
    
    		e.printStackTrace();
    
    	}

    }
    
	public void onWattsChange()
	{
		
		try 
		{			
			
			double currentWatts = Ifit.machine().getWatts();
			
			// Under one watt while the pedals turn shows "--"; a stopped machine at zero watts
			// shows "0".
			if(currentWatts < 1 && Ifit.machine().getRpm() > 0)
			{
				watts.data.setText("--");
			}
			else
			{					
				watts.data.setText(FormatUtils.formatInteger(currentWatts));
			}
			
		} 
		catch (Exception e) 
		{
			
			e.printStackTrace();
			
		}			
		
	}
    
	/**
	 * Returns without change when the machine lacks resistance, in constant-watts workouts, or on
	 * a zero or negative reading. Geared machines report the rear gear. The value goes left unless
	 * the machine has both incline and resistance or is a steptical, matching setupSides.
	 */
	public void onResistanceChange()
    {
		
		if (!hasResistance)
			return;

    	try
    	{
    		
    		// Exclude at constant watts
    		if (Ifit.playback().getWorkout().getIsConstantWatts())
    			return;

    		double resistance = 0;
    		
    		if (usesGears)
    			resistance = Ifit.machine().getRearGear();    		
    		else
    			resistance = Ifit.machine().getResistance();
    		
    		if (resistance <= 0)
    			return;


    		String resistanceString = FormatUtils.formatInteger(resistance);

    		if (!hasInclineAndResistance && !Ifit.machine().isSteptical())
    			leftData.setText(resistanceString);
    		else    		    		
    			rightData.setText(resistanceString);
    		
    	}
    	catch (Exception e)
    	{
    
    		e.printStackTrace();
    
    	}		
    	
    }

	public void onPaceChange()
	{

		try 
		{

			double mySpeedDecimal = Ifit.machine().getSpeed();
			
			if (!Ifit.machine().isTdf())
			{
				
				// Speed is converted to miles before computing seconds per mile, so the pace tile
				// uses a per-mile basis in either unit system.
				int totalSecondsPerMile = Values.paceFromSpeed(Values.ensureMiles(mySpeedDecimal));

				String totalSecondString = Values.formatedMinuteTimeFromSeconds(totalSecondsPerMile);
	
				pace.data.setText(totalSecondString);				
				
			}
			
			// The right readout shows speed when resistance does not occupy it; bikes overwrite it
			// with speed in every case.
			if (!hasResistance || (!hasInclineAndResistance && !isSteptical))
				rightData.setText(FormatUtils.formatDecimal(mySpeedDecimal, 1));
			
			if (isBike)
				rightData.setText(FormatUtils.formatDecimal(mySpeedDecimal, 1));
			
		}
		catch (Exception e)
		{

			e.printStackTrace();

		}
		
	}

    /**
     * Only Tdf machines show gears: a two-gear setup at front 2 and rear 7 reads "2-7", a
     * single-gear one reads "7". Constant-watts workouts leave the readout alone.
     */
    public void onGearChange()
    {

    	try 
    	{
    		
    		// Exclude at constant watts
    		if (Ifit.playback().getWorkout().getIsConstantWatts())
    			return;
    		
    		int gearFront = Ifit.machine().getLeftExtGear();
    		int gearRear  = Ifit.machine().getRightExtGear();
    		
    		if(Ifit.machine().isTdf())
    		{
    			
    			if(!isSingleGear)
    				leftData.setText(gearFront + "-" + gearRear);
    			else
    				leftData.setText(String.valueOf(gearRear));
    			
    		}
    		
		}
    	catch (Exception e)
    	{

    		e.printStackTrace();

    	}
    	
    }
	
	public void onInclineChange()
	{
		
		try 
		{

			incline = Ifit.machine().getIncline();
			
			currentIncline.setDataOnly(String.valueOf(Ifit.machine().getIncline()));
			
			// On Tdf the incline change immediately recomputes target watts; elsewhere only the
			// left readout may change.
			if (isTdf)
			{
							
				Ifit.machine().setTargetWatts(calculateTargetWatts(Ifit.playback().getWorkout().getIsConstantWatts(), incline));													
			
			}
			else
			{							

				// The match is on label text, so it relies on setupSides having lowercased the
				// label and the chosen label containing the incline word.
				if (leftLabel.getText().toString().contains(getResources().getString(R.string.incline).toLowerCase()))				
			        leftData.setText(FormatUtils.formatDecimal(incline, 1));
			
			}
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}			

	}

	public void onCurrentSecondsChange()
	{

		try
		{		

			int workoutElapsedTimeSeconds = Ifit.playback().getCurrentSeconds();

			if(timeElapsed != null && timeElapsed.data != null)
	        	timeElapsed.data.setText(Values.formatedMinuteTimeFromSeconds(workoutElapsedTimeSeconds));

		}
		catch (Exception e)
		{

			e.printStackTrace();

		}

	}
    
    /**
     * The local shadows the tile field, hence the explicit this; calories are shown with no
     * decimals.
     */
    public void onCaloriesChange()
	{

    	try
    	{
    		
    		double caloriesBurned = Ifit.playback().getCaloriesBurned();

    		if(this.caloriesBurned != null && this.caloriesBurned.data != null)
    			this.caloriesBurned.data.setText(FormatUtils.formatDecimal(caloriesBurned, 0));

		}
		catch (Exception e)
		{
		
			e.printStackTrace();
		
		}

	}
	
	public void onTotalWattsChange()
	{
		
		// Formatted with no decimals, so 152.6 shows "153". Nothing here catches exceptions,
		// unlike the sibling updaters.
		String totalWattsFormat = String.format("%.0f", Ifit.playback().getAverageWatts());		
		
		averageWatts.data.setText(totalWattsFormat);							
		
	}	

	public void onCalsPerHour()
	{

		try
		{

			int calsPerHour = Ifit.playback().getCaloriesPerHour();

			caloriesPerHour.data.setText(FormatUtils.formatInteger(calsPerHour));			
			
		}
		catch (Exception e)
		{

			e.printStackTrace();

		}

	}
    
    public void onElevationChange()
	{
    	
    	// Stepticals read vertical meters from the machine, converted to feet unless metric: 10 m
    	// gives 32.8, rounded to 33. Other machines use the playback's height gained.
    	if (Ifit.machine().isSteptical())
    	{
    		
    		// Meters to feet when not metric
    		double myElevation = Ifit.isMetric() ? Ifit.machine().getVerticalMeters() : Ifit.machine().getVerticalMeters() * 3.28084;
    		    		
    		verticalFeet.data.setText(FormatUtils.formatDecimal(Math.round(myElevation), 0));
    		
    	}
    	else
    	{

			try
			{
				
				int elevation = Ifit.playback().getHeightGained();			
	
				verticalFeet.data.setText(FormatUtils.formatInteger(Math.round(elevation)));				
				
			}
			catch (Exception e)
			{
	
				e.printStackTrace();
	
			}
    		
    	}

	}
    
	public void calculateAvgSpeed()
	{

		double distanceInMiles = Ifit.machine().getCurrentDistance();
		double currentSeconds = Ifit.playback().getCurrentSeconds();
		double currentHours = 0;
		double avgSpeed = 0;
		
		String avgSpeedFormattedString = "--";

		// Shows "--" until more than 30 seconds have elapsed; after that, 1.5 distance units at
		// 900 seconds is 0.25 h, giving "6.0".
		if(currentSeconds > 30)
		{
			
			currentHours = currentSeconds / 3600d;
			avgSpeed = distanceInMiles / currentHours;
			avgSpeedFormattedString = String.format("%.1f", avgSpeed);
			
		}

		this.avgSpeed.data.setText(avgSpeedFormattedString);

	}

}
