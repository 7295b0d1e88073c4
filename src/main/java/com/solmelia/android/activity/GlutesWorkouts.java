/*
 * Shows the built-in workouts for the glutes group: it picks the tablet or seven-inch layout, sets
 * up the footer, then loads the matching cards and an upper-cased title through the inherited
 * setup flow.
 */
package com.solmelia.android.activity;

import android.os.Bundle;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.component.Footer;

public class GlutesWorkouts extends BuiltinWorkouts {
    
    private Footer footer;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(isTabletSize() ? R.layout.builtin_workouts : R.layout.builtin_workouts_7);
        this.footer = (Footer) findViewById(R.id.footer);
        this.footer.showLogoutButton(!Ifit.hasOrder66BeenExecuted());
        setup();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Footer button states are refreshed on every resume, not only when the screen is created.
        this.footer.updateButtonsStatuses();
    }   

    @Override
    protected void setup() {
        super.setup();
        loadCards("glutes_ham_quad_calf", tiles, false);        
        setTitle(getString(R.string.glutes_targeted).toUpperCase());
    }
}
