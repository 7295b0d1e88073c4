/*
 * Base screen for built-in workout grids. loadCards looks up a machine manifest section by
 * publisher name, binds its items to builtin_workout_gridView through BuiltInWorkoutsAdapter, and
 * starts whichever workout is tapped. Subclasses must set a content view containing that grid
 * before calling loadCards. setup is empty here.
 */
package com.solmelia.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.console.IfitWorkout;
import com.solmelia.android.adapters.BuiltInWorkoutsAdapter;
import com.solmelia.android.component.WorkoutTile;
import com.solmelia.android.vo.MachineManifestWorkoutItem;
import com.solmelia.android.vo.MachineManifestWorkoutSection;
import com.solmelia.android.vo.Workout;

import java.util.List;

/**
 * The Class BuiltinWorkouts.
 */
public class BuiltinWorkouts extends IfitActivity
{
	protected List<WorkoutTile> tiles = null;
	private BuiltInWorkoutsAdapter builtInWorkoutsAdapter;

	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
	}

	protected void setup()
	{
	}

	/**
	 * The tiles and demo arguments are not used; only the publisher is forwarded.
	 */
	public void loadCards( String publisher, List<WorkoutTile> tiles2, boolean isDemo )
	{
		loadCards( publisher );
	}

	public void loadCards( String publisher )
	{
		MachineManifestWorkoutSection publisherItems = null;

		try
		{
			publisherItems = Ifit.model().getMachineManifest().findSectionByName( publisher );
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}

		// A failed lookup, a missing section or a section without an item list returns before any
		// adapter is set, so the grid stays empty.
		if( publisherItems == null || null == publisherItems.items )
		{
			return;
		}

		builtInWorkoutsAdapter = new BuiltInWorkoutsAdapter( this, android.R.layout.simple_list_item_1, publisherItems );

		GridView workoutTilesGV = (GridView) findViewById( R.id.builtin_workout_gridView );
		workoutTilesGV.setAdapter( builtInWorkoutsAdapter );

		// show the workout when selected from the tiles
		workoutTilesGV.setOnItemClickListener( new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick( AdapterView<?> parent, View view, int position, long id )
			{
				// The tapped item's name is looked up among all workouts. The workout is flagged
				// as built-in and started with the manifest item's calorie value.
				MachineManifestWorkoutItem pubItem = (MachineManifestWorkoutItem) parent.getItemAtPosition( position );
				Workout wo = Ifit.model().findWorkoutByName( pubItem.name );
				wo.setBuiltInWorkout( true );

				IfitWorkout.startWorkout( wo, pubItem.getCalories() );
			}
		} );
	}
}
