/*
 * Shows a grid of workout-category tiles for the current machine. findWorkoutSections walks the
 * machine manifest's workout sections in order, and getWorkoutTileObject turns each recognised
 * section name into a tile while skipping the rest. A fitness-test tile is appended when the
 * machine enables it. Tapping a tile starts the activity class that tile returns, adding a
 * workout-type extra for classes whose name contains "Boston".
 */
package com.solmelia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.adapters.WorkoutTileAdapter;
import com.solmelia.android.component.Footer;
import com.solmelia.android.component.WorkoutTileObjects.WorkoutCalorieTile;
import com.solmelia.android.component.WorkoutTileObjects.WorkoutCoreTile;
import com.solmelia.android.component.WorkoutTileObjects.WorkoutEnduranceTile;
import com.solmelia.android.component.WorkoutTileObjects.WorkoutFitnessTestTile;
import com.solmelia.android.component.WorkoutTileObjects.WorkoutGlutesTile;
import com.solmelia.android.component.WorkoutTileObjects.WorkoutInclineTile;
import com.solmelia.android.component.WorkoutTileObjects.WorkoutIntensityTile;
import com.solmelia.android.component.WorkoutTileObjects.WorkoutIntervalTile;
import com.solmelia.android.component.WorkoutTileObjects.WorkoutLegsTile;
import com.solmelia.android.component.WorkoutTileObjects.WorkoutMarathonAdvancedTile;
import com.solmelia.android.component.WorkoutTileObjects.WorkoutMarathonIntermediateTile;
import com.solmelia.android.component.WorkoutTileObjects.WorkoutMarathonNoviceTile;
import com.solmelia.android.component.WorkoutTileObjects.WorkoutSpeedTile;
import com.solmelia.android.component.WorkoutTileObjects.WorkoutTdfTile;
import com.solmelia.android.component.WorkoutTileObjects.WorkoutTileObject;
import com.solmelia.android.vo.MachineManifestWorkoutSection;

import java.util.ArrayList;
import java.util.List;

public class Workouts extends IfitActivity {

    private Footer footer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Picks the tablet layout or the smaller "_7" layout from the screen size.
        int layoutId = isTabletSize() ? R.layout.workouts : R.layout.workouts_7;
        setContentView(layoutId);

        footer = (Footer) findViewById(R.id.footer);
        footer.showSettingsButton(true);
        footer.showLogoutButton(!Ifit.hasOrder66BeenExecuted());

        ArrayList<WorkoutTileObject> workoutTileObjects = findWorkoutSections();
        WorkoutTileAdapter adapter = new WorkoutTileAdapter(this, android.R.layout.simple_list_item_1, workoutTileObjects);
        GridView gridView = (GridView) findViewById(R.id.workouts_grid_view);
        gridView.setAdapter(adapter);
        
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapter, View itemView, int position,
                    long id) {
                // Takes the tile from the adapter by the tapped position and starts its activity
                // class.
                WorkoutTileObject to = (WorkoutTileObject) adapter.getAdapter().getItem(position);
                Intent list = new Intent(Workouts.this, to.getAClass());
                // Only classes whose canonical name contains "Boston" get the BOSTON_TYPE extra;
                // every other tile starts its activity without extras.
                if (to.getAClass().getCanonicalName().contains("Boston")) {
                    list.putExtra(IfitWorkoutList.WORKOUT_TYPE, IfitWorkoutList.BOSTON_TYPE);
                }
                startActivity(list);
            }
        });
    }

    /**
     * Returns null, not an empty list, when the manifest has no workouts list. Otherwise the tiles
     * keep manifest order, unmatched names are dropped, and a name that appears twice yields two
     * tiles.
     */
    private ArrayList<WorkoutTileObject> findWorkoutSections() {
        ArrayList<WorkoutTileObject> workoutTiles = new ArrayList<WorkoutTileObject>();
        List<MachineManifestWorkoutSection> workoutSections = Ifit.model().getMachineManifest().workouts;
        
        if (workoutSections == null) {
            return null;
        }
        
        WorkoutTileObject workoutTileObject = null;
        for (MachineManifestWorkoutSection section : workoutSections) {
            workoutTileObject = getWorkoutTileObject(section);
            if (workoutTileObject != null) {
                workoutTiles.add(workoutTileObject);
            }
        }
        
        // The fitness-test tile is always appended last, after every manifest tile.
        if (Ifit.machine().getIsFitnessTestEnabledMachine()) {
            workoutTiles.add(new WorkoutFitnessTestTile());
        }
        
        return workoutTiles;
    }

    /**
     * Maps exact, case-sensitive section names to new tile objects; for example, "hill" gives
     * WorkoutInclineTile and "stage" gives WorkoutTdfTile. Any other name returns null, and the
     * caller skips it. The method is protected, so a subclass can override it to map names
     * differently.
     */
    protected WorkoutTileObject getWorkoutTileObject(MachineManifestWorkoutSection workoutSection) {
        if (workoutSection.name.equals("calorie")) {
            return new WorkoutCalorieTile();
        } else if (workoutSection.name.equals("intensity")) {
            return new WorkoutIntensityTile();
        } else if (workoutSection.name.equals("speed")) {
            return new WorkoutSpeedTile();
        } else if (workoutSection.name.equals("hill")) {
            return new WorkoutInclineTile();
        } else if (workoutSection.name.equals("endurance")) {
            return new WorkoutEnduranceTile();
        } else if (workoutSection.name.equals("interval")) {
            return new WorkoutIntervalTile();
        } else if (workoutSection.name.equals("glutes_ham_quad_calf")) {
            return new WorkoutGlutesTile();
        } else if (workoutSection.name.equals("core_glutes_ham_quad_calf")) {
            return new WorkoutCoreTile();
        } else if (workoutSection.name.equals("elliptical_ham_quad")) {
            return new WorkoutLegsTile();
        } else if (workoutSection.name.equals("stage")) {
            return new WorkoutTdfTile();
        } else if (workoutSection.name.equals("marathon_novice")) {
            return new WorkoutMarathonNoviceTile();
        } else if (workoutSection.name.equals("marathon_intermediate")) {
            return new WorkoutMarathonIntermediateTile();
        } else if (workoutSection.name.equals("marathon_advanced")) {
            return new WorkoutMarathonAdvancedTile();
        }
        
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Ifit.setForegroundActivity(5);
        // Refreshes the footer button states each time this screen returns to the foreground.
        footer.updateButtonsStatuses();
    }
}
