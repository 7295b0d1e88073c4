/*
 * A menu screen whose three buttons open the intensity, race and hill workout screens through one
 * shared click listener. It picks a tablet or small layout, and on each resume it refreshes the
 * footer's button states.
 */
package com.solmelia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solmelia.android.R;
import com.solmelia.android.component.Footer;
import com.solmelia.android.component.HeaderAndSubtitleButton;

/**
 * The main performance manager
 */

public class Performance extends IfitActivity {

    protected HeaderAndSubtitleButton intensityBtn;

    protected HeaderAndSubtitleButton raceBtn;

    protected HeaderAndSubtitleButton calBtn;

    protected HeaderAndSubtitleButton inclineBtn;

    private Footer footer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (IfitActivity.isTabletSize()) {
            setContentView(R.layout.performance);
        } else {
            setContentView(R.layout.performance_7);
        }

        footer = (Footer) findViewById(R.id.footer);

        intensityBtn = (HeaderAndSubtitleButton) findViewById(R.id.perfIntensityBtn);
        // All three buttons share myClickListener, which tells them apart by object identity.
        intensityBtn.setOnClickListener(myClickListener);

        raceBtn = (HeaderAndSubtitleButton) findViewById(R.id.perfRaceBtn);
        raceBtn.setOnClickListener(myClickListener);

        inclineBtn = (HeaderAndSubtitleButton) findViewById(R.id.perfInclineBtn);
        inclineBtn.setOnClickListener(myClickListener);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running this in onResume keeps the footer current when the user comes back from a screen
        // this one launched.
        footer.updateButtonsStatuses();
    }

    /**
     * This field initializer runs before onCreate, so the listener already exists when the buttons
     * are wired. A click from a view that matches none of the three fields does nothing.
     */
    protected View.OnClickListener myClickListener = new View.OnClickListener() {

        public void onClick(View view) {

            if (view == intensityBtn) {
                startActivity(new Intent(view.getContext(), IntensityWorkouts.class));
            } else if (view == raceBtn) {
                startActivity(new Intent(view.getContext(), Race.class));
            }
            else if (view == inclineBtn) {
                startActivity(new Intent(view.getContext(), HillWorkouts.class));
            }
        }
    };

}
