/*
 * Shows the endurance list of built-in workout cards. onCreate sets a layout by screen size, finds
 * the footer and calls setup. setup adds the "endurance" cards to tiles and sets an upper-cased
 * title. Each onResume updates the footer buttons.
 */
package com.solmelia.android.activity;

import android.os.Bundle;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.component.Footer;

public class EnduranceWorkouts extends BuiltinWorkouts {
    private Footer footer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int layout = isTabletSize() ? R.layout.builtin_workouts : R.layout.builtin_workouts_7;
        setContentView(layout);

        footer = (Footer) findViewById(R.id.footer);
        // The logout button is hidden once Ifit.hasOrder66BeenExecuted() returns true.
        footer.showLogoutButton(!Ifit.hasOrder66BeenExecuted());

        setup();
    }

    @Override
    protected void onResume() {
        super.onResume();
        footer.updateButtonsStatuses();
    }

    @Override
    protected void setup() {
        super.setup();
        loadCards("endurance", tiles, false);
        this.setTitle(getString(R.string.endurance_workouts).toUpperCase());
    }
}
