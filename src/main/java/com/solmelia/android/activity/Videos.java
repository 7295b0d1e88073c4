/*
 * Lists video workouts. Before the base class builds its workout tiles, it copies each video name
 * and offset from the machine manifest's "videos" section onto the workout of the same name, then
 * loads cards for that section.
 */
package com.solmelia.android.activity;

import android.os.Bundle;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.component.Footer;
import com.solmelia.android.vo.MachineManifestWorkoutItem;
import com.solmelia.android.vo.Workout;

public class Videos extends BuiltinWorkouts {

    /**
     * Footer view.
     */
    private Footer footer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videos);
        footer = (Footer) findViewById(R.id.footer);
        setup();
    }

    @Override
    protected void onResume() {
        super.onResume();
        footer.updateButtonsStatuses();
    }

    /**
     * Setup the instance.
     */
    @Override
    protected void setup() {
        Ifit.model().getMachineManifest();
        for (MachineManifestWorkoutItem item : Ifit.model().getMachineManifest().findSectionByName("videos").items) {
            Workout w = Ifit.model().findWorkoutByName(item.name);
            // Manifest entries with no matching workout are skipped and contribute no video data.
            if (w == null) {
                continue;
            }
            w.videoName = item.video;
            w.videoOffset = item.offset;
        }

        // The base setup runs only after the video fields are filled, so anything it builds from
        // these workouts sees them.
        super.setup();

        loadCards("videos", tiles, false);
    }
}
