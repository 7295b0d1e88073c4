/*
 * Shows the legs-toning list of built-in workout cards, filled from the "elliptical_ham_quad" set.
 * onCreate chooses the tablet or smaller layout, configures the footer's logout button and then
 * runs setup. onResume keeps the footer buttons current.
 */
package com.solmelia.android.activity;

import android.os.Bundle;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.component.Footer;

public class EllipticalWorkouts extends BuiltinWorkouts {
    private Footer footer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layout = isTabletSize() ? R.layout.builtin_workouts : R.layout.builtin_workouts_7;
        setContentView(layout);

        // findViewById only finds the footer after setContentView has set the layout above.
        footer = (Footer) findViewById(R.id.footer);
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
        loadCards("elliptical_ham_quad", tiles, false);
        this.setTitle(getString(R.string.legs_toning).toUpperCase());
    }
}
