/*
 * Draws two stacked line charts that compare a workout's target values with the values actually
 * recorded, over a window that slides along elapsed time or distance. The constructor caches
 * machine capabilities and units, fixes pixel bounds for tablet or phone, and registers a machine
 * listener that invalidates the view on distance changes; the listener is removed on detach. Each
 * onDraw reads the current distance and playback seconds, picks a top and bottom metric from the
 * machine type, and drawCharts renders each through DrawChartType before drawing the icons.
 * DrawChartType shares window and axis fields between calls, so they hold whatever the last chart
 * set.
 */
package com.solmelia.android.activity.console;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.component.Chart;
import com.solmelia.android.interfaces.MachineUpdateEventListener;
import com.solmelia.android.util.Metrics;
import com.solmelia.android.util.Values;
import com.solmelia.android.vo.Segment;
import com.solmelia.android.vo.Workout;
import com.solmelia.android.vo.WorkoutStatus;

import java.util.ArrayList;
import java.util.List;

public class Charts extends View {    
    
	/**
	 * Every callback but onDistanceChanged is empty, so a distance change is the only machine
	 * event that requests a redraw of this view.
	 */
	private MachineUpdateEventListener machineListener = new MachineUpdateEventListener() {
		
		@Override public void onWattsChange() { }
		
		@Override public void onVerticalMetersChanged() { }
		
		@Override public void onTorqueChange() { }
		
		@Override public void onTorqueOffsetChanged(int offset) { }
		
		@Override public void onSpeedChange() { }
		
		@Override public void onRpmChange() { }
		
		@Override public void onRearGearChanged(int gear) { }

		@Override public void onProximityFenceChanged(int resistance) { }

		@Override public void onMessage(int msg, String data) { }

		@Override public void onManifestSettingChanged(final int level) { }

		@Override public void onMachineLifeCycleEvent(final int lifecycleEvent) { }

		@Override public void onKeyPress(final int keypress) { }

		@Override public void onInclineResistanceChanged(final int resistance) { }

		@Override public void onFrontGearChanged(final int gear) { }

		@Override public void onDistanceChanged() {		
			invalidate();
			}

		@Override public void onConsoleTiltChange(final int tilt) { }

		@Override public void onConsoleLiftChange(final int lift) { }

		@Override public void onCalibrateWattsChanged(final int calibrationWatts)  { }

		@Override public void onCalWattsRpmChanged(final int calWattsRpm) { }

		@Override public void onCalibrate(final int calibrationEnabled) { }

		@Override public void onBroadcastVisionValueChanged(final int visionValue) { }

		@Override public void onBiometricEventChange(final int biometricEvent) { }


		@Override
		public void onSafetyKeyChanged(int value) {}

	};
	
    /**
     * Only every second recorded status sample is plotted as an actual point.
     */
    private final int POINT_FREQUENCY = 2;
    
    /**
     * Y-axis top for bike speed charts; set to 40 when metric and raised at draw time as faster
     * speeds are plotted, never lowered for the life of the view.
     */
    private int MAX_BIKE_SPEED = 25;
    
    /**
     * Chart-type codes passed through drawCharts and matched in switches; the actual-point switch
     * uses the same numbers as literals, so these values must stay 100 to 104.
     */
    private final int RESISTANCE = 100;
    private final int SPEED = 101;
    private final int INCLINE = 102;
    private final int RPM = 103;
    private final int WATT = 104;
    
    private final int MAX_RPM_VALUE = 175;
    private final int MAX_RPM_STEPTICAL_VALUE = 110;
    private final int MAX_WATT_VALUE = 300;
    
    /**
     * Window sizes: time-based windows are in seconds (450 either side, 900 wide), distance-based
     * ones in miles or kilometres (1 either side, 2 wide).
     */
    private final int BIG_TIME_COMPARE = 900;
    private final int SMALL_TIME_COMPARE = 450;
    private final int SMALL_DISTANCE_COMPARE = 1;
    private final int BIG_DISTANCE_COMPARE = 2;
    
    private float currentDistance = 0;
    private float currentTime = 0;
    
    public Workout workout;
    
    /**
     * Read once when the view is built; used to turn target watts per kilogram into target watts.
     */
    private final double userWeight = Ifit.model().getCurrentUser().weight;
    
    private boolean isMetric;
    private boolean isBikeOrElliptical;
    private boolean isElliptical;
    private boolean isBike;
    private boolean isTdf;
    private boolean isStrider;
    private boolean isSteptical;
    private boolean hasIncline; 
    private boolean usesGears;
    private boolean isTimeBased;
    
    /**
     * Incline axis limits, set only when an incline chart is drawn and then used both to clamp
     * targets and as the y range.
     */
    double minIncline;
    double maxIncline;
    
    private double maxMPH;
    private double maxKPH;
    private int maxResistance;
    private int bikeMaxIncline;
    private int bikeMinIncline;
    
    String secOrMi;
    
    /**
     * Scratch values for the chart being drawn; each DrawChartType call overwrites them before
     * reading them.
     */
    int smallCompareValue;
    int bigCompareValue;
    float currentXvalue;
    float totalXValue;
    
    /**
     * Pixel bounds of the drawing area, fixed in the constructor; getX and getY map fractions onto
     * them.
     */
    public final float top;
	public final float bottom;
	public final float left;
	public final float right;

	
    public Charts(Context context, Workout workout)  {
		super(context);
		
		// check all the booleans
		this.isMetric = Ifit.isMetric();
		this.isBikeOrElliptical = Ifit.machine().isBikeOrElliptical();
		this.isElliptical = Ifit.machine().isElliptical();
		this.isBike = Ifit.machine().isBike();
		this.isTdf = Ifit.machine().isTdf();
		this.isStrider = Ifit.machine().isStrider();
		this.isSteptical = Ifit.machine().isSteptical();
		this.hasIncline = Ifit.machine().hasIncline();
		this.usesGears = Ifit.machine().getMachineFeatures().usesGears();
		// Charts plot against time when the workout waits on current time, otherwise against
		// distance; the comparison ignores case.
		this.isTimeBased = workout.wait_for.equalsIgnoreCase("CurrentTime");
		this.maxMPH = Ifit.machine().getMaxMph();
		this.maxKPH = Ifit.machine().getMaxKph();
		this.maxResistance = Ifit.machine().getMaxResistance();
		this.bikeMaxIncline = Ifit.machine().getMaxInclineForBike(); 
		this.bikeMinIncline = Ifit.machine().getMinInclineForBike();
		
		this.workout = workout;
		// set all the edge points
		if (IfitActivity.isTabletSize()) {
			this.top = 10;
			this.bottom = 410;
			this.left = 0;
			this.right = 1000;
		} else {
			this.top = 0;
			this.bottom = 295;
			this.left = 0;
			this.right = 800;
		}
		
		if (isMetric) {
			MAX_BIKE_SPEED = 40;
		}
		
		// add this class as a listener to the model
		Ifit.machine().addListener(machineListener);
	}
    
    @Override
    protected void onDetachedFromWindow() {
    	super.onDetachedFromWindow();
    	Ifit.machine().removeListener(machineListener);
    }

	@Override
	public void onDraw (Canvas canvas) {
		try {
			// Distance follows the unit setting, matching the distance axis of segments and
			// statuses, which are read with the same isMetric flag.
			currentDistance = (float) (isMetric ? Ifit.machine().getKilometers() : Ifit.machine().getMiles());
			currentTime = (float)Ifit.playback().getCurrentSeconds();
			
			// The first matching branch wins, so order matters: an elliptical on a constant-watts
			// workout shows RPM over incline even when it has incline, and a steptical shows RPM
			// over watts only on built-in workouts that are not video, competition or map based.
			if(isElliptical && Ifit.playback().getWorkout().getIsConstantWatts()){
				drawCharts(canvas, RPM, INCLINE);
			}else if ((isElliptical && hasIncline) || isStrider) { 
				drawCharts(canvas, RESISTANCE, INCLINE);
			}else if(isSteptical && workout.builtInWorkout && !workout.isVideo() && !workout.isCompetition && !workout.isMapBased()){
				drawCharts(canvas, RPM, WATT);
			}else if(isSteptical){
				drawCharts(canvas, WATT, RESISTANCE);
			}else if (!isBikeOrElliptical) {
				drawCharts(canvas, SPEED, INCLINE);
			} else if (!hasIncline && workout.isMapBased()) {
				drawCharts(canvas, INCLINE, RPM);
			} else if (isTdf) {
				drawCharts(canvas, INCLINE, SPEED);
			} else if (isBike) {
				drawCharts(canvas, WATT, RPM);
			} else {
				drawCharts(canvas, RESISTANCE, RPM);
			}	
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Draws the top and bottom charts together with their icons and labels.
	 * @param canvas
	 */    
	private void drawCharts (Canvas canvas, int topChartType, int bottomChartType) {
    	
		// The top chart is drawn with removeXLabels true, so only the bottom chart carries x-axis
		// labels.
		DrawChartType(canvas, isTimeBased, topChartType, true);
		DrawChartType(canvas, isTimeBased, bottomChartType, false);
		
		int topResourceId = getIconResourceId(topChartType);
		int bottomResourceId = getIconResourceId(bottomChartType);
		DrawIcons(canvas, topResourceId, getChartLabel(topChartType), bottomResourceId, getChartLabel(bottomChartType));
	}
	
	/**
	 * Returns 0 for a type with no icon.
	 */
	private int getIconResourceId(int myChartType) 
	{
		int chartIconResourceId = 0;
		switch (myChartType) {
			case RESISTANCE: chartIconResourceId = R.drawable.icn_resistance_large; break;
			case SPEED: chartIconResourceId = Ifit.machine().isBike() ? R.drawable.icn_speed : R.drawable.icn_speed_lrg; break;
			case INCLINE: 
				chartIconResourceId = Ifit.machine().isElliptical() ? R.drawable.icn_elevation_large : R.drawable.icn_grade_2; break;
			case RPM:chartIconResourceId = R.drawable.icn_rpm_med; break;
			case WATT: chartIconResourceId = R.drawable.icn_watts_large; break;
		} 	
		return chartIconResourceId;
	}
	
	/**
	 * Returns an empty label when no context is available or the type is unknown.
	 */
	private String getChartLabel(int myChartType) 
	{
		String chartlabel = "";
		Context context = this.getContext();
		if (context != null) {
			switch (myChartType) {
				case RESISTANCE: chartlabel = context.getString(R.string.Resistance); break;
				case SPEED: chartlabel = context.getString(R.string.speed); break;
				case INCLINE: 
					chartlabel = context.getString((Ifit.machine().isElliptical() || Ifit.machine().isStrider()) ? R.string.incline : R.string.grade_percent);
					break;
				case RPM: chartlabel = context.getString(R.string.rpm); break;
				case WATT: chartlabel = context.getString(R.string.watts); break;
			} 
		}
		
		return chartlabel;
	}
	
	/**
	 * Uses the segment's time, or its distance in the chosen unit, as its x position.
	 */
	private double getXvalue(Segment segment, boolean isTimeBased, boolean isMetric) 
	{
		double returnVal = 0;
		if (isTimeBased) {
			returnVal = segment.getCurrentTime(); 
		} else {
			returnVal = segment.getCurrentDistance(isMetric); 
		}
		return returnVal;
	}
	
	private double getXActualValue(WorkoutStatus workoutStatus, boolean isTimeBased, boolean isMetric) 
	{
		double returnVal = 0;
		if (isTimeBased) {
			returnVal = workoutStatus.time; 
		} else {
			returnVal = workoutStatus.getDistance(isMetric); 
		}
		return returnVal;
	}

	/**
	 * Builds one chart: sets the y range, computes the visible x window around the current
	 * position, collects target points from segments and actual points from recorded statuses
	 * inside that window, then places the chart in the top or bottom band of the view.
	 */
	private void DrawChartType(Canvas canvas, boolean isTimeBased, int chartType, boolean removeXLabels) {
		if (chartType == INCLINE) {
			minIncline = Ifit.machine().getMinIncline();
			maxIncline = Ifit.machine().getMaxIncline();

			// override for bikes
			if (isBikeOrElliptical && !hasIncline) {
				if (this.bikeMaxIncline > 25) {
					maxIncline = this.bikeMaxIncline;
				}else{
					maxIncline = 25;
				}
				
				if (this.bikeMinIncline < -6) {
					minIncline = this.bikeMinIncline;
				}else{
					minIncline = -6;
				}
			}
		}

		if (isTimeBased) {
			currentXvalue = currentTime;
			smallCompareValue = SMALL_TIME_COMPARE;
			bigCompareValue = BIG_TIME_COMPARE;
			totalXValue = workout.segments.get(workout.segments.size()-1).getCurrentTime();
			secOrMi = getResources().getString(R.string.unit_minutes); 
			
		} else {
			secOrMi = Metrics.getMiString();
			currentXvalue = currentDistance;
			smallCompareValue = SMALL_DISTANCE_COMPARE;
			bigCompareValue = BIG_DISTANCE_COMPARE;
			totalXValue = ((float)workout.segments.get(workout.segments.size()-1).getCurrentDistance(isMetric));
		}

		// set the x values to display on the bottom line
		float startX = Math.max(0, currentXvalue - smallCompareValue);
		if (totalXValue - currentXvalue < smallCompareValue) {
			startX = Math.max(0, totalXValue - bigCompareValue);
		}
		
		float endX = Math.min(bigCompareValue, totalXValue);
		if (currentXvalue > smallCompareValue) {
			endX = Math.min(totalXValue, currentXvalue + smallCompareValue);
		}
		
		// workout is finished
		if (totalXValue < currentXvalue) {
			endX = currentXvalue;
			startX = Math.max(currentXvalue-bigCompareValue,0);
		}
		
		List<PointF> targetPoints = new ArrayList<PointF>();  // target values to graph
		
		// do not graph targets on free workouts, heart rate workout
		if ((workout.type_key.equals("HEART_WL") 
				|| workout.type_key.equals("HEART_P") 
				|| workout.type_key.equals("MANUAL")) 
				|| ("10 Minute Max Heart Rate Test".equals(workout.title) && chartType == SPEED) || (!Ifit.machine().hasSpeed() && chartType == SPEED)){ 
			
		} else if(chartType == RPM && workout.getIsConstantWatts()){
			
		} else if((chartType == RPM && workout.type_key.contains("GOAL")) || (isElliptical && usesGears && workout.type_key.contains("GOAL"))){
			
		} else if (chartType == WATT && !workout.builtInWorkout){ 
			// do not show target watts for user workouts
			
		} else {	
			int length = workout.segments.size();
			for (int i = 0; i < length; i++) {
				// For GOOG workouts without user-defined speed, RPM, speed and resistance targets
				// are left out point by point.
				if(workout.type_key.equals("GOOG") && chartType == RPM && !workout.getIsUserDefinedSpeed()){
				
				} else if (workout.type_key.equals("GOOG") && (chartType == SPEED || chartType == RESISTANCE) && !workout.getIsUserDefinedSpeed()){
					
				} else{
					double xValue = getXvalue(workout.segments.get(i), isTimeBased, isMetric); // take the workout distance/times
					
					// Segments before the window are skipped and the loop stops at the first one
					// past it, which assumes x values rise with the segment index.
					if (xValue < startX) {
					} else if(xValue > endX){
						break;
					} else {   
						double yValue = 0;
						
				
						switch(chartType) {        	
						case RESISTANCE: // resistance
							yValue = workout.segments.get(i).getTargetResistance();
							break;
						case RPM: // rpm
							yValue = workout.segments.get(i).getTargetRpm();
							break;
						case SPEED: // speed
							yValue = workout.segments.get(i).getTargetSpeed(isMetric);
							break;
						case INCLINE: // incline
							// For example a target of 30 on a -6 to 25 axis is plotted at 25.
							yValue = Math.min(Math.max(workout.segments.get(i).getTargetIncline(), minIncline), maxIncline); // adjust bars that are off the charts to look like they are rail roading at the top or bottom
							break;
						case WATT: // watts
							yValue = Values.convertTargetWattsPerKgToTargetWatts(workout.segments.get(i).getTargetWattsPerKg(),userWeight);
							break;
						}
		
						targetPoints.add(new PointF((float)xValue, (float)yValue));
					}
				}
			}
		}

	
		List<PointF> actualPoints = new ArrayList<PointF>(); // ACTUAL values to graph
		
		double maxSpeed = 0;

		if (workout.actualSummary.status.size() > 0) {
			// Count of samples at even indices: 5 statuses give (4/2)+1 = 3 points from indices 0,
			// 2 and 4; 6 statuses also give 3, so an odd last index is not drawn.
			int LENGTH = ((((workout.actualSummary.status.size() - 1) / POINT_FREQUENCY)) + 1);

			// add every POINT_FREQUENCY-th status to the chart 
			for (int i = 0; i < LENGTH; i++) {
				
				double xValue = getXActualValue(workout.actualSummary.status.get(i * POINT_FREQUENCY), isTimeBased, isMetric); // distance/time
		
				if (xValue < startX) {
				} else if(xValue > endX){
					break;
				} else {
					double yValue = 0;
					
					switch(chartType) {        	
					case 100: // resistance
						yValue = workout.actualSummary.status.get(i * POINT_FREQUENCY).resistance;
						break;
					case 103: // rpm
						yValue = workout.actualSummary.status.get(i * POINT_FREQUENCY).rpm;
						break;
					case 101: // speed
						yValue = workout.actualSummary.status.get(i * POINT_FREQUENCY).speed;
						// Keeps the speed of the most recently plotted sample; it feeds the bike
						// speed axis below.
						maxSpeed = yValue;
						break;
					case 102: // incline
						yValue = workout.actualSummary.status.get(i * POINT_FREQUENCY).incline;
						break;
					case 104: // watts
						yValue = workout.actualSummary.status.get(i * POINT_FREQUENCY).watts;
						break;
					}
					
					actualPoints.add(new PointF((float)xValue, (float)yValue));
				}
			}
		}
		
		// These locals shadow the pixel-bound fields and hold the y-axis value range handed to
		// Chart.
		int bottom = 0;
		int top = 0;

		if (chartType == RESISTANCE) {
			
			// Without gears the scale runs from 1 to the machine's maximum resistance; with gears
			// it runs from 0 to the value from getRearGearing.
			if(!usesGears){
				top = Math.round(maxResistance);
				bottom = 1;
			}else {
				top = Ifit.machine().getRearGearing();
				bottom = 0;
			}
		} else if (chartType == SPEED && isBike){
			
			// The bike speed ceiling grows to stay 10 above the plotted speed: with a ceiling of
			// 25, a speed of 18 exceeds 15 and raises it to 28, and the raise persists for later
			// frames.
			if (maxSpeed > (MAX_BIKE_SPEED - 10)) {
				this.MAX_BIKE_SPEED = (int) maxSpeed + 10;
			}
			
			top =  MAX_BIKE_SPEED;
			
		} else if (chartType == SPEED) {	
			
			top = (int) Math.round(isMetric ? maxKPH : maxMPH);
			
		} else if (chartType == INCLINE) {
			
			bottom = (int) Math.round(minIncline);
			top = (int) Math.round(maxIncline);
			
		} else if (chartType == RPM) {
			
			if (isSteptical) {
				top = MAX_RPM_STEPTICAL_VALUE;
			}else{
				top = MAX_RPM_VALUE;
			}
			
		} else if (chartType == WATT) {
			
			top = MAX_WATT_VALUE;
		}
		
		Chart.DrawObject chartDrawObject;
		
		// draw chart
		if (removeXLabels) {
			// Top band spans 5.7% to 52.2% of the height, bottom band 53.5% to 100%; both span 18%
			// to 95% of the width, leaving the left strip for the icons.
			chartDrawObject = new Chart.DrawObject(getY((float) 0.057), getY((float) .522), getX((float) .18), getX((float) .950));
		} else {
			chartDrawObject = new Chart.DrawObject(getY((float) 0.535), getY((float) 1), getX((float) .18), getX((float) .950));
			
		}

		Chart myChart = new Chart(chartDrawObject, 
				startX, 
				endX, 
				bottom, 
				top, 
				true,
				currentXvalue, 
				targetPoints, 
				actualPoints, 
				secOrMi);
		
		// The bottom chart shows x labels, formatted as time on time-based workouts, and turns off
		// extendedCurrentStatusBar.
		if (!removeXLabels) {
			myChart.extendedCurrentStatusBar = false;
			myChart.hasXLabels = true;
			if (isTimeBased) { 
				myChart.xLabelInTimeFormat = true;
			}
			
		}
		
		// smooth the line graph when map-based
		if (workout.isMapBased()) {
			myChart.smoothLineGraph = true;
		}

		myChart.DrawChart(canvas);
	}
    
    public void DrawIcons(Canvas canvas, int topIconResourceId, String topIconLabel, int bottomIconResourceId, String bottomIconLabel){
		// Icons sit near the left edge beside each band, at about 14% and 67% of the height.
		Chart.DrawIcon(canvas, (int)getX((float).048), (int)getY((float).14), topIconResourceId, topIconLabel, 18);
		Chart.DrawIcon(canvas, (int)getX((float).049), (int)getY((float).672), bottomIconResourceId, bottomIconLabel, 18);
    }
    
    /**
     * Maps a fraction to a pixel: on a phone getX(0.18) is 0 + 0.18 × 800 = 144, and on a tablet
     * getY(0.5) is 10 + 0.5 × 400 = 210.
     */
    public float getX (float percentage) {
    	float termination = right;
    	float startPoint = left;
    	
    	return startPoint + (percentage * (termination - startPoint));
    }
    
    public float getY (float percentage) {
    	float termination = bottom;
    	float startPoint = top;
    	
    	return startPoint + (percentage * (termination - startPoint));
    }
}
