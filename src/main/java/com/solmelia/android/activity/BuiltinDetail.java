/*
 * Shows the summary for one workout before it starts and lets the user start it. onCreate inflates
 * a tablet or 7-inch layout and setup binds the views once. Each onResume reads the intent extras,
 * caches the machine-type flags, registers the machine listener and calls init, which resolves the
 * workout, derives its time and distance, fills the three data boxes and the image, and starts an
 * estimate. Estimates come either from the shared WorkoutEstimatorTask, which reports back through
 * onCaloriesCalculating and onEstimateFinished, or from a local per-segment pass for workouts with
 * user-defined speeds. For non-built-in video workouts, a download-progress broadcast must reach a
 * threshold before the start button reappears.
 */
package com.solmelia.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.R;
import com.solmelia.android.component.DataBoxBase;
import com.solmelia.android.component.Footer;
import com.solmelia.android.interfaces.MachineUpdateEventListener;
import com.solmelia.android.streetview.WorkoutStreetViewDownloadManager;
import com.solmelia.android.util.BuiltInEstimates;
import com.solmelia.android.util.DetailedInfo;
import com.solmelia.android.util.FormatUtils;
import com.solmelia.android.util.MetricManager;
import com.solmelia.android.util.TextResizer;
import com.solmelia.android.util.Values;
import com.solmelia.android.util.WorkoutEstimatorTask;
import com.solmelia.android.util.WplGenerator;
import com.solmelia.android.util.bitmap.BitmapLruCache;
import com.solmelia.android.vo.Segment;
import com.solmelia.android.vo.User;
import com.solmelia.android.vo.Workout;
import com.solmelia.android.vo.WorkoutFile;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * This class shows the user info about the workout before it starts:
 * duration, calories, distance, an image of the profile...
 */
public class BuiltinDetail extends IfitActivity implements Footer.FooterBtnClickListener, WorkoutEstimatorTask.WorkoutEstimatorListener
{

	/**
	 * The three data boxes read top to bottom: time, then calories, incline or elevation gain
	 * depending on machine and workout, then distance. calculateEstimates copies their current
	 * strings as the estimator's starting point.
	 */
	protected DataBoxBase topBox;
	protected DataBoxBase centerBox;
	protected DataBoxBase bottomBox;
	
	private TextView title;
	private TextView subTitle;
	
	private Footer footer;
	
	protected ImageView image;
	protected Button startBtn;
	protected Button targetedValueDownBtn;
	protected TextView targetedValueText;
	protected TextView targetedValueTitle;
	protected Button targetedValueUpBtn;
	/**
	 * Resolved in init from workoutName, or generated when the name is "MANUAL". init returns
	 * early when this is still null after an exception.
	 */
	protected Workout workout;
	protected String workoutName;
	/**
	 * Estimated calories passed in the intent. They are shown in the center box until the
	 * estimator replaces them.
	 */
	protected int cals;
	/**
	 * When true, the boxes show actualTime, actualCals and actualDistance, the target controls are
	 * hidden and no estimate is computed.
	 */
	protected boolean isRepeatWorkout;
	/**
	 * Held in seconds: it is formatted with formatedMinuteTimeFromSeconds and divided by 3600 for
	 * the manual workout's speed.
	 */
	protected int actualTime;
	protected int actualCals;
	protected double actualDistance;
	
	long startTime;
	long endTime;
	
	private boolean isMetric;
	private boolean isBikeOrElliptical;
	private boolean isSteptical;
	private boolean isStrider;
	private boolean doesUseGears;
	
	private MediaPlayer mMediaPlayer;
	private RelativeLayout videoBufferingLayout;
    private HashMap<Double, BuiltInEstimates> estimatedValuesHashMap;
    
    private User user;
    
    private ProgressBar downloadProgressBar;
    private TextView downloadProgressText;
    
    private static final String ALL_TERRAIN_TYPE = "all_terrain";
    
    public static final String WORKOUT_NAME = "workoutName";
    public static final String ESTIMATED_CALORIES = "estimatedCalories";
    public static final String IS_REPEAT_WORKOUT = "isRepeatWorkout";
    public static final String ACTUAL_TIME = "actualTime";
    public static final String ACTUAL_CALORIES = "actualCalories";
    public static final String ACTUAL_DISTANCE = "actualDistance";
    public static final String PREVIEW_IMAGE_SIZE_VIDEO= "185x66";
    public static final String PREVIEW_IMAGE_SIZE= "162x106";
    public static final String IMAGE_SIZE_VIDEO= "1024x437";
    public static final String IMAGE_SIZE = "615x262";
    /**
     * Receives download progress for a non-built-in video workout. It is registered in init and
     * unregistered in onPause, or once streamingDownloadProgress sees enough progress. A missing
     * extra reads as 0, so it only triggers a redraw of the progress bar.
     */
    private BroadcastReceiver videoWorkoutDownloadProgressReceiver = new BroadcastReceiver() {
        
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getExtras() != null) {
                long downloadProgress = intent.getExtras().getLong("video_download_progress");
                
                streamingDownloadProgress(downloadProgress);
            }
        }
    };
    
    /**
     * Multiplies the averaged steptical watts in calculateEstimatesBasedOffUserDefinedSpeed to get
     * a speed for the time estimate.
     */
    private final double ELLIPITICAL_MPH_PER_WATT = 0.0318171;;
    private final int DEFAULT_WATTS_STARTING_VALUE = 100;
    private final int DEFAULT_RPM_STARTING_VALUE = 40;
    private final double DEFAULT_SPEED_STARTING_VALUE = 4.5;
    private final double DEFAULT_SPEED_STARTING_VALUE_BIKE = 15.0;
    
    private static final int THREAD_THROTTLE_CONTROL_MAGIC_NUMBER_OF_DOOOOOOOOOM = 5;
    /**
     * Message codes for uiUpdateHandler. Only the center code is sent, from onCaloriesCalculating.
     */
    private static final int UPDATE_UI_CENTER_DATA_BOX = 1021;
    private static final int UPDATE_UI_BOTTOM_DATA_BOX = 1022;
    private static final int UPDATE_UI_TOP_DATA_BOX = 1020;
    private static final String UPDATE_UI_DATA = "data to update ui";
    
    /**
     * Current target for estimates, in speed, watts or rpm depending on the machine. It starts at
     * the treadmill default and is replaced by init and by the up and down buttons.
     */
    private double targetValue = DEFAULT_SPEED_STARTING_VALUE;
    /**
     * Built during field initialisation without a Looper argument, so it is bound to the thread
     * that constructs the activity. Box updates are applied on that thread even when the estimator
     * reports from elsewhere.
     */
    private Handler uiUpdateHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
            case UPDATE_UI_TOP_DATA_BOX :
                topBox.setData((String) msg.obj);
                break;
            case UPDATE_UI_CENTER_DATA_BOX :
                // The center box is left alone for video and Tdf workouts, because there it shows
                // maximum incline or elevation gain rather than calories.
                if (!workout.isVideo() && !Ifit.machine().isTdf())
                    centerBox.setData((String) msg.obj);
                break;
            case UPDATE_UI_BOTTOM_DATA_BOX :
                bottomBox.setData((String) msg.obj);
                break;
            default :
                break;
            }

            // Returning false lets the Handler's own handleMessage run after this callback, as
            // Handler.Callback specifies.
            return false;
        }
    });
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // If there is a tablet set up the tablet version, otherwise the 7" one
        if (isTabletSize()) {
            setContentView(R.layout.builtin_detail);
        } else {
            setContentView(R.layout.builtin_detail_7);
        }

        // setup runs once per creation; everything that depends on the intent is redone in
        // onResume.
        setup();
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();

        // The getters return 0, false or null for missing keys, so a missing ACTUAL_TIME reads as
        // 0.
        Bundle extras = getIntent().getExtras();
        
        workoutName = extras.getString(WORKOUT_NAME);
        cals = extras.getInt(ESTIMATED_CALORIES);
        isRepeatWorkout = extras.getBoolean(IS_REPEAT_WORKOUT);
        actualTime = extras.getInt(ACTUAL_TIME);
        actualCals = extras.getInt(ACTUAL_CALORIES);
        actualDistance = extras.getDouble(ACTUAL_DISTANCE);
        // The distance extra is treated as miles and converted for metric users; for example, 3.0
        // becomes 4.828032.
        actualDistance = Ifit.isMetric() ? actualDistance*1.609344 : actualDistance;

        isBikeOrElliptical = Ifit.machine().isBikeOrElliptical();
        isMetric = Ifit.isMetric();
        isStrider = Ifit.machine().isStrider();
        isSteptical = Ifit.machine().isSteptical();
        doesUseGears = Ifit.machine().getMachineFeatures().usesGears();
        
        // Added on every resume and removed in onPause, so the hardware start key reaches this
        // screen only while it is in front.
        Ifit.machine().addListener(machineListener);
        
        // init runs on every resume, so returning to this screen rebuilds the boxes and restarts
        // the estimate.
        init();
        footer.updateButtonsStatuses();
    }
    
    /**
     * Gets references to all the views in the layout.
     */
    protected void setup()
    {
        footer = (Footer) findViewById(R.id.footer);
        footer.setFooterBtnClickListener(this);
        footer.showLogoutButton(!Ifit.hasOrder66BeenExecuted());
        
        title = (TextView) findViewById(R.id.detailTitle);
        title.setSelected(true);
        subTitle = (TextView) findViewById(R.id.detailSubTitle);
        subTitle.setSelected(true);

        topBox = (DataBoxBase) findViewById(R.id.detailTopDataBox);
        centerBox = (DataBoxBase) findViewById(R.id.detailCenterDataBox);
        bottomBox = (DataBoxBase) findViewById(R.id.detailBottomDataBox);
        
        image = (ImageView) findViewById(R.id.detailChart);
        startBtn = (Button) findViewById(R.id.builtinStartBtn);
        
        targetedValueDownBtn = (Button) findViewById(R.id.speedDownBtn);
        targetedValueText = (TextView) findViewById(R.id.speedTarget);
        targetedValueTitle = (TextView) findViewById(R.id.speedTargetTitle);
        targetedValueUpBtn = (Button) findViewById(R.id.speedUpBtn);
        
        // Finishing right after startWorkout keeps this screen out of the back stack. The hardware
        // start key and handleStartPress call startWorkout without finishing.
        startBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            	startWorkout();
                finish();
            }
        });
              
        downloadProgressBar = (ProgressBar) findViewById(R.id.waiting_stream_dl_progress_bar);
        downloadProgressText = (TextView) findViewById(R.id.waiting_stream_info);
               
        videoBufferingLayout = (RelativeLayout) findViewById(R.id.video_buffering_layout);
        // The buffering panel stays hidden until init starts a video download.
        showBufferingVideo(false);
    }

    /**
     * Rebuilds the whole screen for the current workoutName. Most of the work runs inside one try
     * block. Any exception there shows the unable-to-find-workout toast, and init returns only
     * when workout is still null; otherwise it carries on with whatever was filled before the
     * failure.
     */
    protected void init() {
        estimatedValuesHashMap = new HashMap<Double, BuiltInEstimates>();
        
        try {
            // Sets the default target text: 15.0 for bikes, 100 watts for geared ellipticals and
            // for stepticals, 40 rpm for other ellipticals, and 4.5 otherwise. The bike test comes
            // first, so the bike-or-elliptical branch only ever sees non-bikes.
            if (Ifit.machine().isBike())
                targetedValueText.setText(String.valueOf(DEFAULT_SPEED_STARTING_VALUE_BIKE));
            else if (isBikeOrElliptical || isSteptical) {
                if(doesUseGears || isSteptical) {
                    targetedValueText.setText(String.valueOf(DEFAULT_WATTS_STARTING_VALUE));      
            	} else {
            		targetedValueText.setText(String.valueOf(DEFAULT_RPM_STARTING_VALUE)); 
            	}
            } else {
                targetedValueText.setText(String.valueOf(DEFAULT_SPEED_STARTING_VALUE));               
            }
            
            if (!workoutName.equals("MANUAL"))
            {
                workout = Ifit.model().findWorkoutByName(workoutName);
            }
            else
            {
                // Rebuilds a manual session as a distance goal at its average speed, which is
                // actualDistance divided by hours. For example, 3.0 over 1800 seconds gives 3.0 /
                // 0.5 = 6.0 per hour.
                workout = WplGenerator.distanceGoal("Manual Workout", actualDistance, 0, actualDistance/(actualTime/3600.0), 1, 0);
            }

            // When the workout waits on "CurrentTime", the top box is labelled as plain time
            // rather than as an estimate.
            boolean displayRunTime = workout.wait_for.equals("CurrentTime");
            List<Segment> segments = workout.segments;
            // Needs at least one segment: on an empty list this get throws and lands in the outer
            // catch.
            Segment lastSegment = workout.segments.get(workout.segments.size() - 1);
            String workoutTime;
            double workoutDistance;

            try
            {
                // Manual sessions show their recorded seconds; other workouts use the maximum time
                // from their stats. Any exception here, such as missing stats, falls back to the
                // last segment's cumulative time.
                workoutTime = Values.formatedMinuteTimeFromSeconds(workoutName.equals("MANUAL") ? actualTime : (int)workout.stats.time.max);
            }
            catch(Exception e)
            {
                workoutTime = Values.formatedMinuteTimeFromSeconds(lastSegment.getCurrentTime());
            }

            if (Ifit.machine().isBike() && workout.isMapBased())
            {
            	// Calculate the MAX and MIN incline in the workout and put them in chartMax and chartMin in machine.
            	new Thread(new Runnable()
                {
            		double mnIncline = 0;
            		double mxIncline = 0;
                    public void run()
                    {
                        for(int x = 0; x < segments.size() - 1; x++)
                        {
                        	LogManager.v("MAXINC", "Target: " + segments.get(x).getTargetIncline());
                        	if(segments.get(x).getTargetIncline() > mxIncline)
                                mxIncline = segments.get(x).getTargetIncline();
                        	if(segments.get(x).getTargetIncline() < mnIncline)
                        		mnIncline = segments.get(x).getTargetIncline();
                        	LogManager.v("MAXINC", "MAX: " + mxIncline);
                        }
                        Ifit.machine().setInclineChartsForBike(mxIncline, mnIncline);
                    }
                }).start();
            }
            
            // Distance for everything else.
            if(!Ifit.machine().isBike() || workout.isMapBased() || workout.isVideo())
            {
            	// The last segment's cumulative distance is the workout total. Ellipticals pass it
            	// through Values.ensureMiles.
            	workoutDistance = lastSegment.getCurrentDistance();
            	if(Ifit.machine().isElliptical())
            		workoutDistance = Values.ensureMiles(workoutDistance);
            }
            else
            {                
                // Other bike workouts have no stored distance, so it is built up from gears. Each
                // segment's resistance becomes the gear, and its rpm gives a speed that holds
                // until the next segment starts.
                workoutDistance = 0.0;
                for (int x = 0; x < segments.size() - 1; x++)
                {
                    Segment currentSegment = segments.get(x + 1);
                    Segment previousSegment = segments.get(x);

                    // As a side effect, target_gear is left at the resistance of the last segment
                    // visited.
                    setTargetGear(previousSegment.getTargetResistance());
                    double targetSpeedMph = getSpeed(previousSegment.getTargetRpm(), tire_od);

                    double segmentTime = currentSegment.getCurrentTime() - previousSegment.getCurrentTime();
                    // Speed per hour times seconds, divided by 3600. For example, 6.0 over a
                    // 600-second segment adds 6.0 * 600 / 60 / 60 = 1.0, in km when getSpeed
                    // returned a metric speed.
                    double segmentDistanceMile = (targetSpeedMph * segmentTime / 60.0) / 60.0;

                    workoutDistance += segmentDistanceMile;
                }
            }

            // Geared ellipticals and stepticals that run neither a map nor a video workout have
            // their distance tripled.
            if ((Ifit.machine().isSteptical() || Ifit.machine().isElliptical())
                    && Ifit.machine().getMachineFeatures().usesGears() && !workout.isMapBased() && !workout.isVideo())
                workoutDistance *= 3;

            try
            {
                // Stores the rounded distance in the static currentDist for the estimator. If
                // formatting or parsing throws, the unrounded value is stored instead.
                setDistance(workoutDistance);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                currentDist = workoutDistance;
            }
            
            // Parsed before showTargetValueAdjust can reset the text, so it holds the machine
            // default chosen above.
            Double workoutTargetValue = Double.parseDouble(targetedValueText.getText().toString());
                        
            //if isCompetitionMode or map based draw set speed adjust tool
            if(workout.isCompetition || workout.isMapBased())
            {
            	showTargetValueAdjust(targetedValueText.getText().toString());
            }
            
            //if not map based or you press repeat, dont allow adjust
            if(!workout.isMapBased() || isRepeatWorkout)
            {
            	hideTargetValues();
            }
                          
            if (!isRepeatWorkout)
            {
                String workoutTimeLabel = displayRunTime ? getString(R.string.time) : getString(R.string.estimated_time);                
                topBox.setValues(workoutTimeLabel, workoutTime, R.drawable.icn_time_med);

                // Tdf machines show elevation gain instead of calories, starting at 0, labelled in
                // meters or feet.
                if (!Ifit.machine().isTdf())
                    centerBox.setValues(getString(R.string.estimated_calories), FormatUtils.formatInteger(cals), R.drawable.icn_calories_med);
                else {
                    String elevationGainLabel = getString(R.string.elevation_gain) + " (";
                    elevationGainLabel += Ifit.isMetric() ? getString(R.string.m) : getString(R.string.ft);
                    elevationGainLabel += ")";
                    centerBox.setValues(elevationGainLabel, FormatUtils.formatInteger(0), R.drawable.icn_elevation_med);
                }
                
		        // reallign text height
                TextResizer resizer = new TextResizer();
                resizer.addTextView(centerBox.getLabel());

                String smallLabel = MetricManager.getInstance().getLargeDistanceLabelString(0);
                // The distance label depends on displayRunTime, and the value carries
                // MetricManager's long-distance unit in brackets.
                bottomBox.setValues(displayRunTime ? getString(R.string.estimated_distance) : getString(R.string.distance),
                        FormatUtils.formatDecimal(workoutDistance) + " (" + smallLabel + ")", R.drawable.icn_distance_med);

                // reallign text height
                resizer.addTextView(bottomBox.getLabel());
                // Only workouts without user-defined speeds go to the shared estimator here;
                // user-defined ones are estimated locally near the end of init.
                if (!workout.getIsUserDefinedSpeed())
                    calculateEstimates();
            }
            else
            {
                // Repeat mode shows the recorded results in the same box layout and relabels the
                // start button.
                topBox.setValues(getString(R.string.actual_time), Values.formatedMinuteTimeFromSeconds(actualTime), R.drawable.icn_time_med);

                centerBox.setValues(getString(R.string.actual_calories), FormatUtils.formatInteger(actualCals), R.drawable.icn_calories_med);

                String smallLabel = MetricManager.getInstance().getLargeDistanceLabelString(0);

                bottomBox.setValues(getString(R.string.actual_distance), FormatUtils.formatDecimal(actualDistance) + " (" + smallLabel + ")", R.drawable.icn_distance_med);

                startBtn.setText(R.string.repeat_workout);
            }

            // The distance box is hidden when there is no distance, on every elliptical, and for
            // lose-weight programs on a bike.
            if (workoutDistance == 0.0 || Ifit.machine().isElliptical() || (workout.isLoseWeightProgram && Ifit.machine().isBike()))
            {
                bottomBox.setVisibility(View.GONE);
            }
            
            // show max incline if video workout
            if (workout.isVideo() && !isRepeatWorkout)
            {
                // Video workouts replace the center box with the maximum incline, to two decimals.
                // It is shown in degrees on ellipticals and striders and as percent grade
                // elsewhere; stepticals hide the box entirely.
                centerBox.setValues((Ifit.machine().isElliptical() || Ifit.machine().isStrider()) ? getString(R.string.degree_incline_max) : getString(R.string.max_grade_percent), FormatUtils.formatDecimal(workout.getMaxIncline(), 2), R.drawable.icn_elevation_med);
                bottomBox.setVisibility(View.GONE);
                
                if (isSteptical)
                    centerBox.setVisibility(View.GONE);
            }

            // set up mapbased and other video based detail
            if (workout.isMapBased())
            {
                // Map-based workouts use the default parsed above as the estimate target and show
                // both title and subtitle.
                setTargetValue(workoutTargetValue);
                title.setText(workout.title);
                subTitle.setText(workout.subtitle);
                if(workout.subtitle.equals(getString(R.string.draw_own_workout)))
                {
                	String subT = getString(R.string.draw_own_workout);
                	subTitle.setText(subT);
                }
            }                        
            else 
            {
            	// Other workouts show only a title, falling back to the subtitle when the title is
            	// empty.
            	if(!workout.title.equals(""))
            		title.setText(workout.title);
                else
                	title.setText(workout.subtitle);            
            }
            fillImage();

            // Video and weight-loss workouts keep whatever target value was set before.
            if (!workout.isVideo() && !workout.isWeightLoss())
                setTargetValue(workoutTargetValue);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.unable_find_workout), Toast.LENGTH_LONG).show();
            if (workout == null)
                return;
        }
    	//If the workout is mapBased calculate the StreetView images.
    	if (workout.isMapBased()) {
    		try{
    			WorkoutStreetViewDownloadManager wsvdm = new WorkoutStreetViewDownloadManager
    				(Ifit.currentActivity, "BuiltInDetail");
    			wsvdm.downloadStreetViewsForWorkout(workout);
    		} catch (SQLiteException sqle) {
    			Log.d("IfitActivity", sqle.getClass().getCanonicalName() + " caught while trying to pre-download streetview images in BuiltInDetail.init()");
    		}
    	}else if (workout.isVideo() && !workout.builtInWorkout){   		
    		// Non-built-in video workouts are downloaded to a fixed file on external storage while
    		// the start button stays hidden; streamingDownloadProgress brings it back.
    		File videoFile = new File(Environment.getExternalStorageDirectory() + "/iFit/videos/videoStream.mp4");
    		showBufferingVideo(true);
    		startBtn.setEnabled(false);
    		startBtn.setVisibility(View.GONE);

    		// The flag keeps the receiver from being registered twice across repeated resumes.
    		if (!videoWorkoutDownloadProgressReceiverIsRegistered) {
    			registerReceiver(videoWorkoutDownloadProgressReceiver, new IntentFilter("video_download_progress_key"));
    			videoWorkoutDownloadProgressReceiverIsRegistered = true;
    		}
    		Ifit.beginDownloadingVideo(videoFile, workout);
    	}
    	
        // Machines reporting isBostonTread show the stats incline maximum for video workouts,
        // overriding the center box set above.
        if (Ifit.machine().isBostonTread() && workout.isVideo()) {
            centerBox.setValues(getString(R.string.percent_incline_max), workout.stats.incline.max + "", R.drawable.icn_elevation_med);
            bottomBox.setVisibility(View.GONE);
        }
    	
        // Bikes other than Tdf never show the center box.
        if (Ifit.machine().isBike() && !Ifit.machine().isTdf())
            centerBox.setVisibility(View.GONE);
        
        Ifit.checkWorkoutForSpeedChanges(workout);
        
        if(!isRepeatWorkout)
        {
            // Workouts with user-defined speeds are estimated locally and their target controls
            // hidden, since that estimate does not read targetValue.
            if(workout.getIsUserDefinedSpeed())
            {
                calculateEstimatesBasedOffUserDefinedSpeed();
                hideTargetValues();
            }
            else
            {
                calculateEstimates();
            }
        }
    }

	/**
	 * Hides all four target controls. showTargetValueAdjust only sets their text and listeners, so
	 * their visibility is decided here and by the layout.
	 */
	private void hideTargetValues() {
		targetedValueTitle.setVisibility(View.GONE);
		targetedValueText.setVisibility(View.GONE);
		targetedValueUpBtn.setVisibility(View.GONE);
		targetedValueDownBtn.setVisibility(View.GONE);
	}

    /**
     * Tries to load the best thumbmail available from the workout views.
     */
    protected void fillImage()
    {
        // Without any views, the placeholder is shown.
        if (workout.views == null)
        {
            image.setImageResource(R.drawable.detail_placeholder);
            return ;
        }
        
        WorkoutFile workoutFile = null;
        
        // These are ordered by priority
        if (workout.views.map != null)
            workoutFile = workout.views.map.onlyFile;

        // The first non-null view, in the order map, large cover, small cover, large preview,
        // small preview, supplies the file. A view whose onlyFile is null lets the next one be
        // tried.
        if (workout.views.coverLarge != null && workoutFile == null)
            workoutFile = workout.views.coverLarge.onlyFile;
        
        if (workout.views.coverSmall != null && workoutFile == null)
            workoutFile = workout.views.coverSmall.onlyFile;
        
        if (workout.views.previewLarge != null && workoutFile == null)
            workoutFile = workout.views.previewLarge.onlyFile;
        
        if (workout.views.previewSmall != null && workoutFile == null)
            workoutFile = workout.views.previewSmall.onlyFile;
        
        if (workoutFile != null)
        {
            try
            {
                // Loaded by file name through the shared LRU cache. Execution or interruption
                // failures fall back to the placeholder.
                Bitmap bmp = BitmapLruCache.getInstance().loadBitmap(workoutFile.getName());
                image.setImageBitmap(bmp);
            }
            catch (ExecutionException e)
            {
                e.printStackTrace();
                image.setImageResource(R.drawable.detail_placeholder);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
                image.setImageResource(R.drawable.detail_placeholder);
            }
        }
        else
        {
            image.setImageResource(R.drawable.detail_placeholder);
        }
    }

    /**
     * Chooses the full-size image dimension string for video or for regular workouts.
     */
    private String getImageSize() {
        return workout.isVideo() ? IMAGE_SIZE_VIDEO : IMAGE_SIZE;
    }
    
    /**
     * Starts the workout the user selected: video workouts show a warning
     * first, the others move to the console.
     */
    private void startWorkout() {

        if (workout.isVideo())
            showVideoWorkoutWarning();
        else {
            // The console picks up the workout set as next on the model; the callers decide
            // whether this screen finishes.
            Ifit.model().setNextWorkout(workout);
            Ifit.goToConsole();
        }
    }
    
    private void showBufferingVideo(boolean show) {
        videoBufferingLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showVideoWorkoutWarning() {
        // The warning screen gets the workout name under "VIDEO_WARNING_WORKOUT" and is launched
        // with the new-task and clear-top flags.
        Intent streamingDetailIntent = new Intent(this, VideoWarning.class);
        Bundle args = new Bundle();
        args.putString("VIDEO_WARNING_WORKOUT", workoutName);
        streamingDetailIntent.putExtras(args);
        streamingDetailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        streamingDetailIntent.setAction(Intent.ACTION_MAIN);
        streamingDetailIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        startActivity(streamingDetailIntent);
    }
    
    @Override
    protected void onDestroy()
    {
        // Clearing the bitmap drops the view's reference before a collection is requested.
        if (image != null)
            image.setImageBitmap(null);
        System.gc();
        
        super.onDestroy();
        
        // Null-checked because the machine may no longer exist by the time the activity is
        // destroyed.
        if (Ifit.machine() != null)
            Ifit.machine().removeListener(machineListener);
    }
    
    @Override
    protected void onStop()
    {
        // The image is released whenever the screen stops and reloaded by fillImage in onRestart.
        if (image != null)
            image.setImageBitmap(null);
        System.gc();
        
        super.onStop();
    }

    @Override
    protected void onRestart() {
        // Reload the image freed in onStop().
        fillImage();
        super.onRestart();
    }
    
    @Override
    protected void onPause() {
        if (mMediaPlayer != null)
            mMediaPlayer.release();

        // Unregistering a receiver that is not registered throws IllegalArgumentException, so the
        // flag guards the call. init registers the receiver again on the next resume if the
        // download is still needed.
        if (videoWorkoutDownloadProgressReceiverIsRegistered) {
            unregisterReceiver(videoWorkoutDownloadProgressReceiver);
            videoWorkoutDownloadProgressReceiverIsRegistered = false;
        }
        
        // Pairs with the addListener call in onResume.
        Ifit.machine().removeListener(machineListener);
    	
    	super.onPause();
    }
    
    
    
    @Override
    protected void handleStartPress() {
        // A hardware start press acts only when this activity is the one on screen.
        if(Ifit.isInstanceOfCurrentlyViewedActivity(BuiltinDetail.class)) {
            startWorkout();
        }
    }
    
    /*
     * Set display distance.
     */
	public static double currentDist = 0.0;
	/**
	 * Rounds through FormatUtils.formatDecimal and parses the result back, storing it in the
	 * static currentDist, which all instances share. Comma-formatted output is converted first, so
	 * "2,35" becomes "2.35"; a string without a comma is parsed as is.
	 */
	@SuppressWarnings("null")
	public void setDistance(Double distance) {
		String distStr = FormatUtils.formatDecimal(distance);
		int decimal = distStr.indexOf(',');
		
		if(decimal == -1)
			currentDist = Double.parseDouble(distStr);
		else {
			distStr = distStr.replace(',', '.');
			currentDist = Double.parseDouble(distStr);
		}
		
	}
	/**
	 * Returns the value last stored by setDistance, or the unrounded fallback from init.
	 */
	public double getDistance() {
        return currentDist;
    }

    /*
     * Get target value for estimate calculation
     */
    private double getTargetValue() {
        return targetValue;
    }
    
    /*
     * Set target value
     */
    private void setTargetValue(double targetValue) {
        this.targetValue = targetValue;
    }
	
	/*
	 * Calculates and sets the estimates based on the current data.
	 */
    private void calculateEstimates() {
    	
    	// Repeat workouts show recorded values, so no estimate is run.
    	if(isRepeatWorkout)
    		return;
    	
        // A task that is running or already finished goes through cancelCalculation before being
        // reconfigured; a pending one is configured directly.
        if(WorkoutEstimatorTask.getInstance().getStatus() == AsyncTask.Status.RUNNING ||
                WorkoutEstimatorTask.getInstance().getStatus() == AsyncTask.Status.FINISHED) {
            WorkoutEstimatorTask.getInstance().cancelCalculation();
        }

        // The task is seeded with the boxes' current strings, the stored distance and the target
        // value, and it reports back to this activity.
        WorkoutEstimatorTask.getInstance().setDetailedInfo(new DetailedInfo(topBox.getStringData(), centerBox.getStringData(), bottomBox.getStringData()));
        WorkoutEstimatorTask.getInstance().setDistance(getDistance());
        WorkoutEstimatorTask.getInstance().setTargetValue(getTargetValue());
        WorkoutEstimatorTask.getInstance().setWorkoutEstimatorListener(this);
        WorkoutEstimatorTask.getInstance().execute(workout);
    }
    
    /**
     * Computes time and calorie estimates directly from the segment targets and writes them to the
     * top and center boxes; video workouts are skipped. Each segment's duration is its cumulative
     * time minus the previous segment's, starting from 0. The local startTime hides the long field
     * of the same name.
     */
    private void calculateEstimatesBasedOffUserDefinedSpeed()
    {
        if(workout.isVideo())
            return;
        
        double sumMph = 0;
        double timeEst = 0;
        double caloriesEst = 0;
        int startTime = 0;
        int weight = Ifit.model().getCurrentUser().weight;
        double totalMph;
        
        for(int x = 0; x < workout.segments.size(); x++) {
            Segment s = workout.segments.get(x);
            
            // Calories depend on the machine. Striders and ellipticals use torque estimated from
            // resistance and rpm, stepticals use watts, bikes use watts from speed and incline,
            // and the rest use time, incline and speed. totalMph takes rpm for striders and
            // ellipticals, watts for stepticals, and speed otherwise.
            if (isBikeOrElliptical || isStrider || isSteptical) {
                if (isStrider) {
                    
                    caloriesEst += Values.caloriesBurnedStrider(weight,
                            Values.estimateTorque(
                                    s.getTargetResistance(),
                                    s.getTargetRpm()),
                                    s.getTargetRpm(),
                                    s.getTargetSpeed(),
                                    s.getTargetResistance(),
                                    s.getTargetIncline(),
                                    s.getCurrentTime()
                                    - startTime);
                    
                    totalMph = s.getTargetRpm();
                }
                else if (Ifit.machine().isElliptical()) {
                    caloriesEst += Values.caloriesBurnedRPM(
                            Ifit.model().getCurrentUser(),
                            Values.estimateTorque(
                                    s.getTargetResistance(),
                                    s.getTargetRpm()),
                                    s.getTargetRpm(),
                                    s.getCurrentTime() - startTime);
                    
                    totalMph = s.getTargetRpm();
                }
                else if (isSteptical) {
                    // Built-in, non-map steptical workouts turn the segment's watts per kilogram
                    // into watts using the user's weight; others derive watts from speed and
                    // incline.
                    if(workout.builtInWorkout && !workout.isMapBased()) {
                        caloriesEst += Values.caloriesBurnedSteptical(weight, (int)
                                Values.convertTargetWattsPerKgToTargetWatts(s.getTargetWattsPerKg(), weight), s
                                .getCurrentTime() - startTime);
                    } else {
                        caloriesEst += Values.caloriesBurnedSteptical(weight, Values.calculateWatts
                                (s.getTargetSpeed(), s.getTargetIncline(), weight), s.getCurrentTime() -
                                startTime);
                    }
                    totalMph = Values.calculateWatts(s.getTargetSpeed(), s.getTargetIncline(), weight);
                }
                else {
                    caloriesEst += Values.caloriesBurnedBike(weight, Values.calculateWatts(
                            s.getTargetSpeed(), s.getTargetIncline(), weight), s.getCurrentTime() -
                            startTime);
                    totalMph = s.getTargetSpeed();
                }
            }else {
                caloriesEst += Values.caloriesBurnedTime(weight, s.getCurrentTime() - startTime,
                        s.getTargetIncline(), s.getTargetSpeed());
                totalMph = s.getTargetSpeed();
            }
            
            sumMph += totalMph;
            startTime = s.getCurrentTime();
        }
        
        // A plain mean over segments, not weighted by duration. For a steptical averaging 100
        // watts, the multiplier below gives about 3.18.
        double speedEst = sumMph / workout.segments.size();
        // Make sure we are using a valid speed. This speed is used for estimates only.
        if (isSteptical) {
            speedEst *= ELLIPITICAL_MPH_PER_WATT;
        } else if (Ifit.machine().isElliptical()) {
            // The elliptical values are RPM, and speed is one eighth of it (as in
            // WorkoutEstimatorTask).
            speedEst /= 8.0;
        }
        // Floors the speed at DEFAULT_SPEED_STARTING_VALUE. An elliptical averaging 32 rpm gives
        // 4.0 and is raised to 4.5, and the steptical's 3.18 is raised as well.
        speedEst = speedEst < DEFAULT_SPEED_STARTING_VALUE ? DEFAULT_SPEED_STARTING_VALUE : speedEst;

        // Distance-goal and map workouts estimate their time from the last segment's distance at
        // speedEst; other workouts already end at a known time.
        if (workout.isDistanceGoal() || workout.isMapBased()) {
            timeEst = Values.calculateDuration(workout.segments.get(
                    workout.segments.size() - 1).getCurrentDistance(), speedEst);
        } else {
            timeEst = workout.segments.get(workout.segments.size() - 1).getCurrentTime();
        }
        
        topBox.setData( Values.formatedMinuteTimeFromSeconds((int) timeEst));
        // Calories are truncated, not rounded, and the distance box keeps what init set.
        centerBox.setData(String.valueOf((int) caloriesEst));
    }
    
    /**
     * Formats the value with one decimal place.
     */
	private String ensureOneDecimalPlace(double value){
		// Formats with the default locale; for example, 4.5 + 0.5 prints as "5.0".
		String formattedDouble = String.format("%.1f", value);
		return formattedDouble;
	}
	
	/**
	 * Wires the up and down buttons for the machine type and sets their title and starting text.
	 * Each press parses the shown text, steps and clamps it, stores it with setTargetValue and
	 * restarts calculateEstimates. maxSpeed falls back to 60 when getMaxMph reports 1 or less.
	 */
	public void showTargetValueAdjust(String targetSpeed)
	{			
		double maxSpeed = Ifit.machine().getMaxMph() <= 1 ? 60 : Ifit.machine().getMaxSpeed();

		//For elliptical and steptical
		if((isBikeOrElliptical || isSteptical) && !Ifit.machine().isBike())
		{
			// if steptical or uses gears, use Watts not RPM
			if ((isSteptical) || (Ifit.machine().getMachineFeatures().usesGears() && !Ifit.machine().isBike())) {
				
				targetedValueText.setText(String.valueOf(DEFAULT_WATTS_STARTING_VALUE));
				targetedValueTitle.setText(getResources().getString(R.string.targeted_watts));
				
				
				targetedValueUpBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						int workoutTargetWatts = Integer.parseInt(targetedValueText.getText().toString());
						// Watts step by 25 within 25 to 600. For example, 590 goes up to 600, and
						// 40 goes down to 25.
						if((workoutTargetWatts+25) >= 600) {
							workoutTargetWatts = 600;
						}else {
							workoutTargetWatts = workoutTargetWatts +25;
						}
						targetedValueText.setText(String.valueOf(workoutTargetWatts));
						
						setTargetValue(workoutTargetWatts);
						calculateEstimates();
					}
				});
				
				targetedValueDownBtn.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						int workoutTargetWatts = Integer.parseInt(targetedValueText.getText().toString());
						if((workoutTargetWatts-25) <= 25) {
							workoutTargetWatts = 25;
						}else {
							workoutTargetWatts = workoutTargetWatts -25;
						}
						targetedValueText.setText(String.valueOf(workoutTargetWatts));
						
						setTargetValue(workoutTargetWatts);
						calculateEstimates();
					}
				});
			} else {
				targetedValueText.setText(String.valueOf(DEFAULT_RPM_STARTING_VALUE));
				targetedValueTitle.setText(getString(R.string.rpm_estimate));


				targetedValueUpBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						int workoutTargetRpm = Integer.parseInt(targetedValueText.getText().toString());
						// Rpm steps by 5 within 5 to 150. For example, 148 goes up to 150, and 8
						// goes down to 5.
						if ((workoutTargetRpm + 5) >= 150) {
							workoutTargetRpm = 150;
						} else {
							workoutTargetRpm = workoutTargetRpm + 5;
						}
						targetedValueText.setText(String.valueOf(workoutTargetRpm));

						setTargetValue(workoutTargetRpm);
						calculateEstimates();
						LogManager.d("TSPEED", Double.toString(workout.targetSpeed));
					}
				});

				targetedValueDownBtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						int workoutTargetRpm = Integer.parseInt(targetedValueText.getText().toString());
						if ((workoutTargetRpm - 5) <= 5) {
							workoutTargetRpm = 5;
						} else {
							workoutTargetRpm = workoutTargetRpm - 5;
						}
						targetedValueText.setText(String.valueOf(workoutTargetRpm));

						setTargetValue(workoutTargetRpm);
						calculateEstimates();
						LogManager.d("TSPEED", Double.toString(workout.targetSpeed));
					}
				});
			}
		} 
		//For Bike & Tread
		else 
		{
			// Bikes, treadmills and other machines keep the speed text that init chose, with the
			// unit label following the user's metric setting.
			targetedValueText.setText(targetSpeed);
			if (Ifit.model().getUserSettings().isMetric())
            {
                targetedValueTitle.setText(R.string.set_target_speed_Kph);
            }
            else
            {
                targetedValueTitle.setText(R.string.set_target_speed_Mph);
            }
            final Double topSpeed = maxSpeed;
			
			targetedValueUpBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Double speed = Double.parseDouble(targetedValueText.getText().toString());
					// Steps up by 0.5, capped at topSpeed; with a top of 12.0, 11.8 becomes 12.0.
					speed = speed + 0.5;

					if(speed >= topSpeed)
						speed = topSpeed;

					LogManager.d("TSPEED", Double.toString(workout.targetSpeed));
					setTargetValue(speed);
					calculateEstimates();
					targetedValueText.setText(ensureOneDecimalPlace(speed));
				}
			});
			
			targetedValueDownBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Double speed = Double.parseDouble(targetedValueText.getText().toString());
					// Steps down by 0.5, floored at 1.0; 1.2 becomes 1.0.
					speed = speed - 0.5;

					if(speed <= 1.0)
						speed = 1.0;
					
					LogManager.d("TSPEED", Double.toString(workout.targetSpeed));
					setTargetValue(speed);
					calculateEstimates();
					targetedValueText.setText(ensureOneDecimalPlace(speed));
				}
			});
		}
	}

	/**
	 * Rear values are indexed by target gear minus one, so gears 1 to 20 are valid; a higher gear
	 * throws ArrayIndexOutOfBoundsException in getGearRatio.
	 */
	public static final double[] gear_rear = {84,71,62,55,49,45,41,38,35,33,31,29,27,26,24,23,22,21,20,19};
	public static final double[] watts_speed_kmh = {13.1,18.75,22.46,25.35,27.69,29.9,31.69,33.34,34.85,36.37,37.6,38.84,40.08,41.18,42.15,43.25,44.07,45.04,46,46.83,47.65,48.48,49.17,50};
	/**
	 * Starts at 1 and is changed only through setTargetGear, which init's bike distance loop
	 * calls.
	 */
	int target_gear = 1;
	double gear_front = 90;
	double tire_od = 82.8741886;
	
	public void setTargetGear(int gear) {
		target_gear = gear;
	}
	
	public int getTargetGear() {
		LogManager.d("GEARSPEED", "getTargetGear() returns " + target_gear);
		return target_gear;
	}
	
	/**
	 * Divides the front value by the rear entry. Gear 5 gives 90 / 49 ≈ 1.837, and gear 0 or below
	 * uses the first entry, 90 / 84 ≈ 1.071.
	 */
	public double getGearRatio() {
		double gearRatio = gear_front / Double.valueOf(gear_rear[Math.max(getTargetGear()-1, 0)]);
		
		return gearRatio;
	}
	
	/**
	 * Computes gear ratio × RPM × tireOD × 60 / 63360, then × 1.609344 for metric users. Gear 1 at
	 * 60 rpm with tire_od gives 1.0714 × 60 × 82.874 × 60 / 63360 ≈ 5.05, or about 8.12 metric.
	 */
	public double getSpeed(double RPM, double tireOD){
		double km_mile = 1.0;
		double targetGearMph = ((getGearRatio() * RPM * tireOD)*60/63360);
		if (Ifit.isMetric())
			km_mile = 1.609344;
		
		return targetGearMph * km_mile;
	}
	

	private void cancelVideoWorkoutDownload() {
		Ifit.cancelVideoDownload();
	}

	/**
	 * Every footer button handler here only cancels the video download through Ifit.
	 */
	@Override
	public void onHomeButtonClick() {
		cancelVideoWorkoutDownload();
	}

	@Override
	public void onBackButtonClick() {
		cancelVideoWorkoutDownload();
	}

	@Override
	public void onLogoutButtonClick() {
		cancelVideoWorkoutDownload();
	}

	@Override
	public void onSettingsButtonClick() {
		cancelVideoWorkoutDownload();
	}

	@Override
	public void onWorkoutButtonClick() {
		cancelVideoWorkoutDownload();
	}

	@Override
	public void onWifiButtonClick() {
		cancelVideoWorkoutDownload();
	}

	@Override
	public void onEthernetButtonClick() {
		cancelVideoWorkoutDownload();
	}
	
	/**
	 * Tracks whether the progress receiver is currently registered, so register and unregister
	 * each run once per cycle.
	 */
	private boolean videoWorkoutDownloadProgressReceiverIsRegistered = false;
	
	/**
	 * Progress of 4 or more re-enables and shows the start button, hides the progress views and
	 * unregisters the receiver; lower values only redraw the bar. Both paths make their view
	 * changes through Ifit.runOnUi.
	 */
	public void streamingDownloadProgress(long progress){
	    if(progress >= 4) {
	        Ifit.runOnUi(new Runnable() {
                
                @Override
                public void run() {
                    startBtn.setEnabled(true);
                    startBtn.setVisibility(View.VISIBLE);
                    downloadProgressBar.setVisibility(View.GONE);
                    downloadProgressText.setVisibility(View.GONE);
                    if(videoWorkoutDownloadProgressReceiverIsRegistered) {
                        unregisterReceiver(videoWorkoutDownloadProgressReceiver);
                        videoWorkoutDownloadProgressReceiverIsRegistered = false;
                    }
                }
            });
		} else {
		    Ifit.runOnUi(new Runnable() {
		        @Override
		        public void run() {
		            downloadProgressBar.invalidate();
		        }
		    });
		}
	}

    @Override
    public void onEstimateFinished(DetailedInfo detailedInfo) {
        // The estimator's final result overwrites all three boxes.
        topBox.setData(detailedInfo.getTopBox());
        centerBox.setData(detailedInfo.getCenterBox());
        bottomBox.setData(detailedInfo.getBottomBox());
    }
    
    @Override
    public void onCaloriesCalculating(String cals) {
        // Posts through uiUpdateHandler, so calorie updates from the estimator are applied on the
        // handler's thread.
        uiUpdateHandler.sendMessage(Message.obtain(uiUpdateHandler, UPDATE_UI_CENTER_DATA_BOX, cals));
    }
    
    @Override
    protected void addTitle() {
        // Overridden to do nothing because we use custom title text views.
    }
    
    /**
     * Only onKeyPress acts; every other machine event is ignored on this screen.
     */
    private MachineUpdateEventListener   machineListener = new MachineUpdateEventListener()
    {
        
        @Override
        public void onSpeedChange()
        {
        }
        
        @Override
        public void onRpmChange()
        {
        }
        
        @Override
        public void onWattsChange()
        {
        }
        
        @Override
        public void onInclineResistanceChanged(int oldIncline)
        {
        }
        
        @Override
        public void onTorqueChange()
        {
            
        }
        
        @Override
        public void onVerticalMetersChanged()
        {
        }
        
        @Override
        public void onKeyPress(int keyPressed)
        {
            // 2 is the start key
            if(keyPressed == 2){
                startWorkout();
            }
        
        }
        
        @Override
        public void onDistanceChanged()
        {
        }
        
        @Override
        public void onMachineLifeCycleEvent(int event)
        {
        }
        
        @Override
        public void onConsoleLiftChange(int rawConsoleLiftValue)
        {
        }
        
        @Override
        public void onConsoleTiltChange(int rawConsoleTiltValue)
        {
        }
        
        @Override
        public void onSafetyKeyChanged(int key)
        {
        }
        
        @Override
        public void onProximityFenceChanged(int fence)
        {
        }

        @Override
        public void onFrontGearChanged(int front)
        {
        }

        @Override
        public void onRearGearChanged(int rear)
        {
        }
        
        @Override
        public void onManifestSettingChanged(int manifestRawValue)
        {
        }
        
        @Override
        public void onMessage(int msgid, String message)
        {
        }
               
        @Override
        public void onBiometricEventChange(int heartbeat)
        {
        }

		@Override
		public void onTorqueOffsetChanged(int calibratedValue) {
		
		}

		@Override
		public void onCalibrate(int value) {
		
		}

		@Override
		public void onCalWattsRpmChanged(int calWattsRpmValue) {
		
		}
		
		@Override
        public void onCalibrateWattsChanged(int calWattsRpmValue) {
        
        }
		
		@Override
		public void onBroadcastVisionValueChanged(int value) {
			
		}
	};
}
