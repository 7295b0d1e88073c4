/*
 * Sets up a heart-rate goal workout from three flippers (max heart rate, max speed and time) and a
 * pair of type toggles that exclude each other. The start button passes the current flipper and
 * toggle values to WplGenerator.heartRate, stores the result as the model's next workout and opens
 * the console. The test button instead shows a confirmation dialog that downloads a fixed workout.
 * On machines without speed control, the speed flipper is hidden and its value is replaced by
 * zero, and flipper changes trigger no recalculation.
 */
package com.solmelia.android.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.component.CustomToggleButton;
import com.solmelia.android.component.ICustomToggleButtonCallback;
import com.solmelia.android.component.INumberFlipperCallback;
import com.solmelia.android.component.NumberFlipper;
import com.solmelia.android.util.DownloadWorkout;
import com.solmelia.android.util.TextResizer;
import com.solmelia.android.util.WplGenerator;
import com.solmelia.android.view.IfitTextView;

import java.util.ArrayList;
import java.util.List;

public class Heart extends IfitActivity implements ICustomToggleButtonCallback, INumberFlipperCallback {

    protected NumberFlipper maxHrFlipper;
    
    protected NumberFlipper maxSpeedFlipper;
    protected NumberFlipper timeFlipper;
    
    protected CustomToggleButton weightLossToggle;
    protected CustomToggleButton performanceToggle; 
    
    protected Button startBtn;
    protected Button startTestBtn;
    
    protected List<CustomToggleButton> typeButtons = new ArrayList<CustomToggleButton>();
    
    private IfitTextView scrollingTitle;
    
    /**
     * Dialog preparing user to start a 10 minute hear rate test.
     */
    private final static int HR_TEST_DIALOG = 0;
    
    public final static String TEST_WORKOUT_TITLE = "10 Minute Max Heart Rate Test";

    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        if (isTabletSize()) {
            setContentView(R.layout.heart_setup);
        } else {
            setContentView(R.layout.heart_setup_7);
        }        

        scrollingTitle = (IfitTextView) findViewById(R.id.hrTestTitle);
        // Marking the title selected is needed for a marquee-style text view to scroll.
        scrollingTitle.setSelected(true);
        
        startBtn = (Button) findViewById(R.id.heartStartBtn);
        startBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramView) {
                startWorkout();
            }
        });
        
        this.performanceToggle = (CustomToggleButton) findViewById(R.id.performanceCustomToggle);
        // Performance starts toggled on and weight loss off, and both are registered in
        // typeButtons so that onClick can keep only one of them on.
        this.performanceToggle.init(this, true, (ToggleButton) findViewById(R.id.performanceToggle));
        typeButtons.add(this.performanceToggle);
        
        this.weightLossToggle = (CustomToggleButton) findViewById(R.id.weightLossCustomToggle);
        this.weightLossToggle.init(this, false, (ToggleButton) findViewById(R.id.weightLossToggle));
        typeButtons.add(this.weightLossToggle);
        
        maxHrFlipper = (NumberFlipper) findViewById(R.id.maxHrFlipper);
        maxHrFlipper.setTextValuesWithoutAutoParens(this.getString(R.string.max_heart_rate_lower), this.getString(R.string.bpm_lower_parens));
        // Changes are reported back to this activity, whose onValueChange ignores them, so the
        // values are read only when start is pressed.
        maxHrFlipper.setInitialValues(275, 30, 5, 175, 0, this);
        
        startTestBtn = (Button) findViewById(R.id.startHeartRateTestButton);
        startTestBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramView) {
                showDialog(HR_TEST_DIALOG);
            }
        });
        
        maxSpeedFlipper = (NumberFlipper) findViewById(R.id.maxSpeedFlipper);
        
        if (Ifit.machine().hasSpeed()) {
            // The speed flipper's first bound is the machine's own maximum speed, and its unit
            // label follows Ifit.isMetric().
            maxSpeedFlipper.setInitialValues(Ifit.machine().getMaxSpeed(), 3, 0.5, 8.0, 1, this);
            String mph = this.getString(Ifit.isMetric() ? R.string.kph_lower_parens : R.string.mph_lower_parens);
            maxSpeedFlipper.setTextValuesWithoutAutoParens(this.getString(R.string.max_speed_lower), mph);
        } else {
            // The flipper is hidden, not removed: its header and footer are still passed to the
            // text resizer below.
            maxSpeedFlipper.setVisibility(View.GONE);
        }
        
        // If the time flipper cannot be found or set up, the exception is only printed and
        // creation continues.
        try {
            timeFlipper = (NumberFlipper) findViewById(R.id.timeFlipper);
            timeFlipper.setInitialValues(60, 20, 10, 30, 0, this);
            timeFlipper.setTextValuesWithoutAutoParens(this.getString(R.string.time_lower), this.getString(R.string.minutes_lower_parens));
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextResizer titleResizer = new TextResizer(isTabletSize() ? 120 : 100);
        titleResizer.addTextView(maxHrFlipper.getHeader());
        titleResizer.addTextView(maxSpeedFlipper.getHeader());
        titleResizer.addTextView(timeFlipper.getHeader());
        titleResizer.addTextView(maxHrFlipper.getFooter());
        titleResizer.addTextView(maxSpeedFlipper.getFooter());
        titleResizer.addTextView(timeFlipper.getFooter());
    }
    
    @Override
    public Dialog onCreateDialog(int id) {
        
        // Only HR_TEST_DIALOG builds a dialog; any other id returns null. The showDialog API calls
        // this once per id and reuses the returned dialog afterwards.
        Dialog dialog = null;

        switch (id) {
            case HR_TEST_DIALOG:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.ten_min_max_hr_test);
                builder.setMessage(R.string.max_hr_dialog_message);                
                builder.setPositiveButton(R.string.start, new DialogInterface.OnClickListener () {
                    public void onClick(DialogInterface dialog, final int id) {
                        // Confirming passes a fixed workout identifier to DownloadWorkout instead
                        // of generating a workout locally.
                        new DownloadWorkout(Heart.this).loadWorkout("YCUNFAQ7");
                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog = builder.create();
                break;
        }

        return dialog;
    }
       
    public void startWorkout() {
        // Heart rate and time are rounded to whole numbers, so 172.5 becomes 173, while speed
        // keeps its fraction.
        int maxHr = (int) Math.round(maxHrFlipper.getCurrentValue());
        double speed = maxSpeedFlipper.getCurrentValue();
        int time = (int) Math.round(timeFlipper.getCurrentValue());
        boolean performanceType = performanceToggle.getToggled();
        
        int intensity = 0;
        
        // Speed is not used when the machine has no speed control.
        if (!Ifit.machine().hasSpeed()) {
            speed = 0;
        }
        
        // Time is converted from minutes to seconds, so a 30-minute setting is passed as 1800; the
        // title, the 65 and the zero intensity are fixed.
        Ifit.model().setNextWorkout(WplGenerator.heartRate("Heart Rate Goal", maxHr, 65, speed, intensity, time * 60, performanceType));
        Ifit.goToConsole();
    }

    @Override
    public void onClick(CustomToggleButton button) {
        // Turns off every other type toggle, while the pressed button keeps whatever state its own
        // toggle gave it, so at most one type stays on and none is forced on.
        for (CustomToggleButton btn : typeButtons) {
            if (button != btn) {
                btn.setToggled(false);
            }
        }
    }

    @Override
    public void onValueChange(NumberFlipper flipper, double value) {
        // Ignore
    }

}
