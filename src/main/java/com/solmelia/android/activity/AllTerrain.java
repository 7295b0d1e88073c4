/*
 * Shows four difficulty areas (easy, moderate, hard, extreme), each selected by a
 * CustomToggleButton bound to a ToggleButton, with at most one area visible at a time. A tap
 * reaches onClick, which switches every other button off and then lets checkSetup show the area
 * whose toggle is checked. The areas load their tiles in onResume and clean them in onStop and
 * onDestroy. loadCards and loadCard fill workout tiles from a named machine manifest section,
 * decoding each workout's map image at reduced resolution.
 */
package com.solmelia.android.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.component.AllTerrainEasy;
import com.solmelia.android.component.AllTerrainExtreme;
import com.solmelia.android.component.AllTerrainHard;
import com.solmelia.android.component.AllTerrainModerate;
import com.solmelia.android.component.CustomToggleButton;
import com.solmelia.android.component.Footer;
import com.solmelia.android.component.ICustomToggleButtonCallback;
import com.solmelia.android.component.WorkoutTile;
import com.solmelia.android.vo.MachineManifestWorkoutItem;
import com.solmelia.android.vo.MachineManifestWorkoutSection;
import com.solmelia.android.vo.Workout;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The Class AllTerrain.
 */
public class AllTerrain extends IfitActivity implements ICustomToggleButtonCallback
{
	
	/** The footer. */
	private Footer footer;
	
	/** The easy btn. */
	protected CustomToggleButton easyBtn;
	
	/** The moderate btn. */
	protected CustomToggleButton moderateBtn;
	
	/** The hard btn. */
	protected CustomToggleButton hardBtn;
	
	/** The extreme btn. */
	protected CustomToggleButton extremeBtn;
	
	/** The easy area. */
	protected AllTerrainEasy easyArea;
	
	/** The moderate area. */
	protected AllTerrainModerate moderateArea;
	
	/** The hard area. */
	protected AllTerrainHard hardArea;
	
	/** The extreme area. */
	protected AllTerrainExtreme extremeArea;
	
	/** The buttons. */
	protected List<CustomToggleButton> buttons = new ArrayList<CustomToggleButton>();
	
	/** The start btn. */
	protected Button startBtn;
	
	/* (non-Javadoc)
	 * @see com.solmelia.android.activity.IfitActivity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( isTabletSize() ? R.layout.all_terrain : R.layout.all_terrain_7 );
		easyArea = (AllTerrainEasy) findViewById( R.id.easyArea );
		moderateArea = (AllTerrainModerate) findViewById( R.id.moderateArea );
		hardArea = (AllTerrainHard) findViewById( R.id.hardArea );
		extremeArea = (AllTerrainExtreme) findViewById( R.id.extremeArea );

		easyBtn = (CustomToggleButton) findViewById( R.id.easyBtn );
		// Passing this as the callback routes each button's taps to onClick below. Only the easy
		// button is initialised with true; the other three get false.
		easyBtn.init( this, true, (ToggleButton) findViewById( R.id.leftToggleBtn ) );
		buttons.add( easyBtn );

		moderateBtn = (CustomToggleButton) findViewById( R.id.moderateBtn );
		moderateBtn.init( this, false, (ToggleButton) findViewById( R.id.centerToggleBtn ) );
		buttons.add( moderateBtn );

		hardBtn = (CustomToggleButton) findViewById( R.id.hardBtn );
		hardBtn.init( this, false, (ToggleButton) findViewById( R.id.centerToggleBtn2 ) );
		buttons.add( hardBtn );

		extremeBtn = (CustomToggleButton) findViewById( R.id.extremeBtn );
		extremeBtn.init( this, false, (ToggleButton) findViewById( R.id.rightToggleBtn ) );
		buttons.add( extremeBtn );

		footer = (Footer) findViewById( R.id.footer );

		// Applies the initial toggle states so the matching area is visible before the first tap.
		checkSetup();
	}
	
	/**
	 * Check setup.
	 */
	private void checkSetup()
	{
		// All four areas are hidden first, then at most one is shown. If several toggles are
		// checked, the first in easy, moderate, hard, extreme order wins. If none is checked,
		// every area stays hidden.
		easyArea.setVisibility( View.GONE );
		moderateArea.setVisibility( View.GONE );
		hardArea.setVisibility( View.GONE );
		extremeArea.setVisibility( View.GONE );

		if( easyBtn.toggleBtn.isChecked() )
		{
			easyArea.setVisibility( View.VISIBLE );
		}
		else if( moderateBtn.toggleBtn.isChecked() )
		{
			moderateArea.setVisibility( View.VISIBLE );
		}
		else if( hardBtn.toggleBtn.isChecked() )
		{
			hardArea.setVisibility( View.VISIBLE );
		}
		else if( extremeBtn.toggleBtn.isChecked() )
		{
			extremeArea.setVisibility( View.VISIBLE );
		}
	}
	
	/* (non-Javadoc)
	 * @see com.solmelia.android.component.ICustomToggleButtonCallback#onClick(com.solmelia.android.component.CustomToggleButton)
	 */
	@Override
	public void onClick( CustomToggleButton clickedBtn )
	{
		// The clicked button is left untouched and every other button is switched off, which keeps
		// the group exclusive before the visible area is recomputed.
		for( CustomToggleButton btn : buttons )
		{
			if( clickedBtn != btn )
			{
				btn.setToggled( false );
			}
		}

		checkSetup();
	}
	
	/**
	 * Load cards.
	 *
	 * @param publisher the publisher
	 * @param tiles the tiles
	 * @param isDemo the is demo
	 */
	public void loadCards( String publisher, List<WorkoutTile> tiles, boolean isDemo )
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

		// A lookup that throws or finds no section ends the call quietly, leaving the tiles as
		// they were.
		if( publisherItems == null )
		{
			return;
		}

		try
		{
			// Exactly seven tiles are filled, pairing tile i with manifest item i. If either list
			// has fewer than seven entries, get throws and the catch stops the loop there, while
			// tiles already filled keep their content. For example, five manifest items fill tiles
			// 0 to 4, and the call for tile 5 throws.
			WorkoutTile tile0 = tiles.get( 0 );
			MachineManifestWorkoutItem tile0Item = publisherItems.items.get( 0 );
			loadCard( tile0, tile0Item, isDemo );

			WorkoutTile tile1 = tiles.get( 1 );
			MachineManifestWorkoutItem tile1Item = publisherItems.items.get( 1 );
			loadCard( tile1, tile1Item, isDemo );

			WorkoutTile tile2 = tiles.get( 2 );
			MachineManifestWorkoutItem tile2Item = publisherItems.items.get( 2 );
			loadCard( tile2, tile2Item, isDemo );

			WorkoutTile tile3 = tiles.get( 3 );
			MachineManifestWorkoutItem tile3Item = publisherItems.items.get( 3 );
			loadCard( tile3, tile3Item, isDemo );

			WorkoutTile tile4 = tiles.get( 4 );
			MachineManifestWorkoutItem tile4Item = publisherItems.items.get( 4 );
			loadCard( tile4, tile4Item, isDemo );

			WorkoutTile tile5 = tiles.get( 5 );
			MachineManifestWorkoutItem tile5Item = publisherItems.items.get( 5 );
			loadCard( tile5, tile5Item, isDemo );

			WorkoutTile tile6 = tiles.get( 6 );
			MachineManifestWorkoutItem tile6Item = publisherItems.items.get( 6 );
			loadCard( tile6, tile6Item, isDemo );
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Load card.
	 *
	 * @param tile the tile
	 * @param tileItem the tile item
	 * @param isDemo the is demo
	 */
	public void loadCard( WorkoutTile tile, MachineManifestWorkoutItem tileItem, boolean isDemo )
	{
		try
		{
			Workout workout = null;

			// The workout is found by the manifest item's name, and its image is read from the
			// images folder under the model's base path, using the file name of the workout's map
			// view. A missing workout or file throws and is caught below, leaving the tile
			// unchanged.
			workout = Ifit.model().findWorkoutByName( tileItem.name );
			String fileName = workout.views.map.onlyFile.getName();
			InputStream inimage = new FileInputStream( new File( Ifit.model().getBasePath() + "images/" + fileName ) );
			Bitmap tempBitmap;
			BitmapFactory.Options opt = new BitmapFactory.Options();
			// An inSampleSize of 4 decodes at a quarter of the width and height, which is one
			// sixteenth of the pixels.
			opt.inSampleSize = 4;

			try
			{
				tempBitmap = BitmapFactory.decodeStream( inimage, null, opt );
			}
			catch( java.lang.OutOfMemoryError e )
			{
				// On OutOfMemoryError a garbage collection is requested and the decode is tried
				// once more. A second OutOfMemoryError is an Error, not an Exception, so it is not
				// caught by the handlers below.
				System.gc();
				tempBitmap = BitmapFactory.decodeStream( inimage, null, opt );
			}

			tile.updateTile( workout, tempBitmap, tileItem.getCalories(), tileItem.label, tileItem.subtitle );
			inimage.close();
		}
		catch( IOException e )
		{
			e.printStackTrace();
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
		}
	}
	
	/* (non-Javadoc)
	 * @see com.solmelia.android.activity.IfitActivity#onDestroy()
	 */
	@Override
	protected void onDestroy()
	{
		easyArea.cleanTiles();
		moderateArea.cleanTiles();
		hardArea.cleanTiles();
		extremeArea.cleanTiles();

		super.onDestroy();
	}

	@Override
	protected void onStop()
	{
		// Tiles are released whenever the screen stops and rebuilt in onResume, so they exist only
		// while the activity is visible.
		easyArea.cleanTiles();
		moderateArea.cleanTiles();
		hardArea.cleanTiles();
		extremeArea.cleanTiles();
		super.onStop();
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// Each resume rebuilds all four areas' tiles and then refreshes the footer button states.
		easyArea.loadTiles();
		moderateArea.loadTiles();
		hardArea.loadTiles();
		extremeArea.loadTiles();

		footer.updateButtonsStatuses();
	}
}
