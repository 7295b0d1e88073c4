/*
 * Lists the built-in incline workouts, choosing the tablet or seven-inch layout and then loading
 * the cards tagged as hill into the inherited tiles.
 */
package com.solmelia.android.activity;

import android.os.Bundle;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.component.Footer;

public class HillWorkouts extends BuiltinWorkouts {
    
    private Footer footer;
    
    /* (non-Javadoc)
     * @see com.solmelia.android.activity.BuiltinWorkouts#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(isTabletSize() ? R.layout.builtin_workouts : R.layout.builtin_workouts_7);
        this.footer = (Footer) findViewById(R.id.footer);
        // The logout button is shown only while Ifit.hasOrder66BeenExecuted() returns false.
        this.footer.showLogoutButton(!Ifit.hasOrder66BeenExecuted());
        setup();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.footer.updateButtonsStatuses();
    }   

    @Override
    protected void setup() {
        super.setup();
        loadCards("hill", tiles, false);
        // Unlike the glutes screen, this title is used as the string resource gives it, without
        // upper-casing.
        setTitle(getString(R.string.incline_workouts));
    }
}
