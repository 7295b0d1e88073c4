/*
 * Shows the core-toning list of built-in workout cards. onCreate picks a layout by screen size and
 * sets up the footer, then calls setup. setup loads the "core_glutes_ham_quad_calf" cards into
 * tiles and sets an upper-cased title. onResume refreshes the footer buttons.
 */
package com.solmelia.android.activity;

import android.os.Bundle;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.component.Footer;

public class CoreGlutesWorkouts extends BuiltinWorkouts {
    private Footer footer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layout = isTabletSize() ? R.layout.builtin_workouts : R.layout.builtin_workouts_7;
        setContentView(layout);

        footer = (Footer) findViewById(R.id.footer);
        footer.showLogoutButton(!Ifit.hasOrder66BeenExecuted());

        setup();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // footer is assigned in onCreate, which Android always runs before onResume, so it is set
        // here.
        footer.updateButtonsStatuses();
    }

    @Override
    protected void setup() {
        super.setup();
        loadCards("core_glutes_ham_quad_calf", tiles, false);
        this.setTitle(getString(R.string.core_toning).toUpperCase());
    }
}
