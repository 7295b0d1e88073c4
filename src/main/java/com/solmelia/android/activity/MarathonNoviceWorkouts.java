/*
 * Shows the novice marathon workouts: it picks the tablet or smaller layout, loads the
 * "marathon_novice" cards and sets an upper-case title.
 */
package com.solmelia.android.activity;

import android.os.Bundle;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.component.Footer;

public class MarathonNoviceWorkouts extends BuiltinWorkouts {
    private Footer footer;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(isTabletSize() ? R.layout.builtin_workouts
                        : R.layout.builtin_workouts_7);
        footer = (Footer) findViewById(R.id.footer);
        // The logout button is shown only while hasOrder66BeenExecuted is false.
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

        loadCards("marathon_novice", tiles, false);
        setTitle(this.getString(R.string.marathon_workouts_novice)
                        .toUpperCase());
    }
}
