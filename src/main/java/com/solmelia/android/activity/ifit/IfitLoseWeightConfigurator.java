/*
 * Builds a configurator for picking a weight-loss workout. The constructor finds the two workouts
 * named in the manifest's "demo_weight_loss" section and loads either one by name if the model
 * lacks it. It then inflates a layout, binds the child views and wires them. A toggle picks easy
 * (index 0) or hard (any other index). Moving the toggle or the weight flipper recomputes the
 * calories, time and distance boxes through setInfo, which also writes the weight in pounds into
 * the shared user. The start button makes that user current and passes the selected workout, with
 * a warm-up added, to the listener.
 */
package com.solmelia.android.activity.ifit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.Console;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.component.INumberFlipperCallback;
import com.solmelia.android.component.NumberFlipper;
import com.solmelia.android.component.RightDataBox;
import com.solmelia.android.util.DisplayUtil;
import com.solmelia.android.util.FormatUtils;
import com.solmelia.android.util.MetricManager;
import com.solmelia.android.util.Values;
import com.solmelia.android.util.WplGenerator;
import com.solmelia.android.view.IfitToggleContainer;
import com.solmelia.android.vo.MachineManifest;
import com.solmelia.android.vo.MachineManifestWorkoutSection;
import com.solmelia.android.vo.User;
import com.solmelia.android.vo.Workout;

public class IfitLoseWeightConfigurator extends RelativeLayout implements INumberFlipperCallback {
    private IfitToggleContainer toggles;
    private NumberFlipper age;
    private NumberFlipper weight;
    private RightDataBox calories, time, distance;
    private Button startBtn;
    private Workout easy, hard;
    private User user;
    private OnWorkoutStartListener listener;

    private Context context;
    private MetricManager metricManager;
    private boolean isMetric;

    /**
     * Kilograms-to-pounds factor used by setInfo; 70 kg gives 154.28, truncated to 154 lb.
     */
    private final double METRIC_TO_STANDARD = 2.204;

    public IfitLoseWeightConfigurator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        user = new User();

        isMetric = Ifit.isMetric();

        MachineManifest manifest = Ifit.model().getMachineManifest();
        // Without a manifest nothing is inflated, and the view fields and both workouts stay null.
        if (manifest == null) return;

        // Setup the workouts sub-views
        try{

        	// The section's first item is the easy workout and its second the hard one. A missing
        	// section or fewer than two items throws into the catch below, which leaves the view
        	// partly built.
        	MachineManifestWorkoutSection weightlossSection = manifest.findSectionByName("demo_weight_loss");
        	Workout easyWorkout = Ifit.model().findWorkoutByName(weightlossSection.items.get(0).name);
        	Workout hardWorkout = Ifit.model().findWorkoutByName(weightlossSection.items.get(1).name);

        	// If the model does not hold the workout yet, it is loaded by name and looked up
        	// again. It can still be null, which onValueChange and startWorkout check for.
        	if ( easyWorkout == null ) {
        		Ifit.model().loadWorkoutByName( weightlossSection.items.get(0).name );
        		easyWorkout = Ifit.model().findWorkoutByName( weightlossSection.items.get(0).name );
        	}
        	if ( hardWorkout == null ) {
        		Ifit.model().loadWorkoutByName( weightlossSection.items.get(1).name );
        		hardWorkout = Ifit.model().findWorkoutByName( weightlossSection.items.get(1).name );
        	}

        	setEasyWorkout(easyWorkout);
        	setHardWorkout(hardWorkout);

            metricManager = MetricManager.getInstance();

			// Tablet-size screens get the larger layout, and the rest get the 7-inch one.
			inflate(getContext(), IfitActivity.isTabletSize() ? R.layout.lose_weight_configurator : R.layout.lose_weight_configurator_7, this);

			// This must run after inflate, since findViewById only finds children that already
			// exist.
			getReferences();

			// On the Console screen the toggles get margins of -10dp left, 40dp top, 8dp right and
			// 8dp bottom.
			if ( Ifit.currentActivity instanceof Console ) {
                RelativeLayout.LayoutParams layoutParams = (LayoutParams) toggles.getLayoutParams();
                layoutParams.setMargins(DisplayUtil.convertDipsToPixels(-10.0f, context), DisplayUtil.convertDipsToPixels(40.0f, context), DisplayUtil.convertDipsToPixels(8.0f, context), DisplayUtil.convertDipsToPixels(8.0f, context));
                toggles.setLayoutParams( layoutParams );
			}

	        // Setup the components
	        setup();
        }catch (Exception e){
            e.printStackTrace();
        }
	}

    public void setOnWorkoutStartListener(OnWorkoutStartListener listener) {
        this.listener = listener;
    }

    private void getReferences() {
        toggles = (IfitToggleContainer) findViewById(R.id.toggleButtons);
        age = (NumberFlipper) findViewById(R.id.leftFlipper);
        weight = (NumberFlipper) findViewById(R.id.rightFlipper);
        calories = (RightDataBox) findViewById(R.id.topDataBox);
        time = (RightDataBox) findViewById(R.id.centerDataBox);
        distance = (RightDataBox) findViewById(R.id.bottomDataBox);
        startBtn = (Button) findViewById(R.id.startBtn);
    }

    private void setup() {
        // Index 0 shows the easy workout and index 1 the hard one; other indices change nothing.
        // The age value is passed along but setInfo never reads it.
        toggles.setToggleListener(new IfitToggleContainer.ToggleListener() {

            @Override
            public void onToggleSelected(int index) {
                double age_val = age.getCurrentValue();
                int weight_val = (int) weight.getCurrentValue();
                switch (index) {
                    case 0:
                        setInfo(easy, age_val, weight_val);
                        break;
                    case 1:
                        setInfo(hard, age_val, weight_val);
                        break;
                }
            }
        });

        age.setTextValues(Ifit.currentActivity.getString(R.string.age), "");
        // Same argument order as the weight flipper in updateUnitDisplay: maximum 85, minimum 16,
        // step 1, starting at 30.
        age.setInitialValues(85, 16, 1, 30, 0, this);
        updateUnitDisplay();

        startBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The user is made current first, so the weight stored by setInfo goes with the
                // started workout.
                Ifit.model().setCurrentUser(user);
                startWorkout();
            }
        });

    }

    /**
     * When metric, the flipper value is converted to pounds and truncated, then stored in the user
     * before calories are computed from it. Time is passed through
     * Values.roundToSignificantFigures with 2, then formatted as minutes. Distance is shown to two
     * decimals, and its box is hidden on bikes. Boxes that were not found are skipped.
     */
    private void setInfo(Workout workout, double age_val, int weight_val) {
        double standardWeight = weight_val;
        if (isMetric) {
            standardWeight *= METRIC_TO_STANDARD;
        }

        weight_val = (int) standardWeight;

        if (user != null) {
            user.weight = weight_val;
        }

        int cal_sum = (int) Math.floor(workout.getTotalCaloriesCalculated(user));

        int time_sum = (int) Values.roundToSignificantFigures(workout.getTotalTimeSeconds(), 2);

        double distance_sum = workout.getTotalDistance();

        String cal = cal_sum + "";

        String t = Values.formatedMinuteTimeFromSeconds(time_sum);

        if (calories != null) {
            calories.setData(cal + "");
        }
        if (time != null) {
            time.setData(t);
        }
        if (distance != null) {
            distance.setData(FormatUtils.formatDecimal(distance_sum, 2));
            if (Ifit.machine().isBike()) {
                distance.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onValueChange(NumberFlipper flipper, double value) {
        // Only the weight flipper refreshes the boxes; age changes are ignored. Nothing happens
        // until both workouts are set.
        if (easy == null || hard == null) return;
        if (flipper == weight) {
            if (toggles.getSelectedIndex() == 0) {
                setInfo(easy, 0, (int) value);
            } else {
                setInfo(hard, 0, (int) value);
            }
        }
    }

    /**
     * Re-reads the unit setting and resets the weight flipper. Metric gives 22 to 181 kg, step 2,
     * starting at 70; the cast truncates 181.49 down to 181. Imperial gives 50 to 400 lb, step 5,
     * starting at 150. On TdF machines the maximum becomes 159 kg (the ceiling of 158.80) or 350
     * lb.
     */
    public void updateUnitDisplay() {
        boolean metric = Ifit.isMetric();
        isMetric = metric;

        int initialWeight = metric ? 70 : 150;
        // Maximum is 400 lb (350 lb on TdF machines), given in kilograms when metric
        int maxWeight = !Ifit.machine().isTdf() ? (int) (metric ? 181.48820326678765 : 400.0)
                : (int) Math.ceil(metric ? 158.8021778584392 : 350.0);

        double minWeight = metric ? 22 : 50;
        double increment = metric ? 2 : 5;

        weight.setInitialValues(maxWeight, minWeight, increment, initialWeight, 0, this);

        String unit = Ifit.isMetric() ? this.context.getString(R.string.lose_weight_kilograms) : this.context.getString(R.string.lose_weight_pounds);
        weight.setTextValues(unit, "");
    }

    public void setEasyWorkout(Workout w) {
        this.easy = w;
    }

    public void setHardWorkout(Workout w) {
        this.hard = w;
    }

    /**
     * Does nothing without a listener or when the selected workout is null. The warm-up length
     * comes from the user settings.
     */
    public void startWorkout(){
        if ( listener == null ) return;
        if ( toggles.getSelectedIndex() == 0 ) {
            if ( easy == null ) return;
            WplGenerator.prependWarmupOnWorkout(easy, Ifit.model().getUserSettings().getWarmUpTime() );
            listener.onStart(easy);
        }else{
            if ( hard == null ) return;
            WplGenerator.prependWarmupOnWorkout(hard, Ifit.model().getUserSettings().getWarmUpTime() );
            listener.onStart(hard);
        }
    }

    /**
     * Receives the workout chosen when start is pressed.
     */
    public interface OnWorkoutStartListener {
        void onStart(Workout workout);
    }
}
