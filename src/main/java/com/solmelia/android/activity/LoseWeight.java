/*
 * Builds the lose-weight screen in one of two ways. Logged-in users get a list component, which is
 * told whether to force a reload through the FORCE_RELOAD intent extra. Anonymous users instead
 * get a configurator seeded with an easy and a hard workout from the manifest's demo_weight_loss
 * section. Starting a workout from the configurator stores it as the model's next workout and
 * switches to the console. The start-button handler and onResume act on the configurator only when
 * it was created.
 */
package com.solmelia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.ifit.IfitLoseWeightConfigurator;
import com.solmelia.android.activity.ifit.IfitLoseWeightListComponent;
import com.solmelia.android.component.Footer;
import com.solmelia.android.vo.MachineManifestWorkoutSection;
import com.solmelia.android.vo.Workout;

public class LoseWeight extends IfitActivity {
    private IfitLoseWeightConfigurator config;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent configIntent = getIntent();
        // Defaults to false when the launching intent carries no such extra.
        boolean forceReload = configIntent.getBooleanExtra("com.solmelia.android.extras.FORCE_RELOAD", false);
        
        setContentView(R.layout.lose_weight);

        RelativeLayout body = (RelativeLayout) findViewById(R.id.body);
        
        Footer thisFooter = (Footer) findViewById(R.id.footer);
        thisFooter.showLogoutButton(Ifit.hasOrder66BeenExecuted());  
            
        if (Ifit.model().getCurrentUser().isLoggedIn) {
            body.addView(new IfitLoseWeightListComponent(this, forceReload));
        }
        else {
            config = new IfitLoseWeightConfigurator(this, null);
            config.setOnWorkoutStartListener(new IfitLoseWeightConfigurator.OnWorkoutStartListener() {
                @Override
                public void onStart(Workout startWorkout) {
                    // A null workout is ignored, so the screen stays put instead of opening the
                    // console with nothing queued.
                    if (startWorkout != null) {
                        Ifit.model().setNextWorkout(startWorkout);
                        Ifit.goToConsole();
                    }
                }
            });
            
            try {
                // Item 0 is used as the easy workout and item 1 as the hard one. If the lookup or
                // either index fails, the exception is only printed and the configurator is never
                // added to body. config stays non-null, though, so start presses and onResume
                // still reach it.
                MachineManifestWorkoutSection ws = Ifit.model().getMachineManifest().findSectionByName("demo_weight_loss");
                Workout easyWorkout = Ifit.model().findWorkoutByName(ws.items.get(0).name);
                Workout hardWorkout = Ifit.model().findWorkoutByName(ws.items.get(1).name);
                
                config.setEasyWorkout(easyWorkout);
                config.setHardWorkout(hardWorkout);
    
                body.addView(config);
                config.invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void handleStartPress() {
        // config only exists when no user is logged in
        if (config != null && Ifit.isInstanceOfCurrentlyViewedActivity(LoseWeight.class)) {
            config.startWorkout();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the configurator's units on every return, so a unit setting changed elsewhere
        // shows up here.
        if (config != null) {
            config.updateUnitDisplay();
        }
    }

}
