/*
 * An array adapter that turns the items of one machine manifest section into workout tiles.
 * Workouts are looked up by item name when the adapter is built, and again in getView if the first
 * lookup found nothing. Tile text comes from one of three sources: a section type label with a
 * difficulty worked out from the row position, a Tour stage label on Tdf machines, or the
 * workout's own title and subtitle. A thumbnail is drawn from the bitmap cache.
 */
package com.solmelia.android.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;
import com.solmelia.android.util.TextResizer;
import com.solmelia.android.util.bitmap.BitmapLruCache;
import com.solmelia.android.vo.MachineManifestWorkoutItem;
import com.solmelia.android.vo.MachineManifestWorkoutSection;
import com.solmelia.android.vo.Workout;
import com.solmelia.android.vo.WorkoutFile;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

/**
 * Builds the view for built in workouts
 *
 */
public class BuiltInWorkoutsAdapter extends ArrayAdapter < MachineManifestWorkoutItem >
{
	private static final String TAG = "BuiltInWorkoutsAdapter";
	private Context context;
	protected MachineManifestWorkoutSection section;
	
	/**
	 * Runs parallel to section.items, with index i holding the workout found for item i. An entry
	 * may be null when no workout was found.
	 */
	private ArrayList < Workout > workouts = new ArrayList < Workout > ();
	
	public BuiltInWorkoutsAdapter( Context context, int textViewResourceId, MachineManifestWorkoutSection section )
	{
		super( context, textViewResourceId, section.items );
		this.context = context;
		this.section = section;
		
		for (MachineManifestWorkoutItem item : section.items) {
			workouts.add( Ifit.model().findWorkoutByName( item.name ));
		}		
	}
	
	// Override the get view method
	@Override
	public View getView( int position, View convertView, ViewGroup parent )
	{		
		if ( convertView == null )
		{
			LayoutInflater vi = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
			// Tablet-sized screens get the workout_tile layout, and other screens get
			// workout_tile_7.
			convertView = vi.inflate( IfitActivity.isTabletSize() ? R.layout.workout_tile : R.layout.workout_tile_7, null );
		}

		Workout entry = workouts.get( position );
		// A second lookup covers workouts that were loaded after the adapter was built. The result
		// is not stored back into workouts.
		if( entry == null ){
			entry = Ifit.model().findWorkoutByName( section.items.get( position ).name );
		}
		
		TextView lblLabel = (TextView) convertView.findViewById( R.id.tileLabel );
		TextView lblData = (TextView) convertView.findViewById( R.id.tileData);
		lblData.setSelected(true);
		
		String workoutType = getWorkoutNameForType( section.name );
		// Applies only when the section name is one of the eight known types. For example, the
		// third row of a "calorie" section reads "<Calorie> 3", and entry.title becomes "<Calorie>
		// 3 - <difficulty>".
		if( entry != null && workoutType.length() > 0 ){
			workoutType += " " + (position + 1);
			String diffName = getWorkoutDifficultyForIndex( position );
			entry.title = workoutType + " - " + diffName;
			lblData.setText( workoutType );
			lblLabel.setText( diffName );
		} else if ( Ifit.machine().isTdf() ){
			String stage = "Stage: " + ( position + 1 );
			lblData.setText( "Tour" );
			lblLabel.setText( stage );
		} else if ( entry != null ) {				
			lblData.setText( entry.title );
			lblLabel.setText( entry.subtitle );
		}
		
		WorkoutFile thumbFile = null;
		// Thumbnail preference is previewSmall, then coverSmall, then preview. With none of them
		// there is no thumbnail.
		if (entry != null && entry.views != null) {
			if (entry.views.previewSmall != null) {
				thumbFile = entry.views.previewSmall.onlyFile;
			} else if (entry.views.coverSmall != null) {
				thumbFile = entry.views.coverSmall.onlyFile;
			} else if (entry.views.preview != null) {
				thumbFile = entry.views.preview.onlyFile;
			}
		} 
		// A cache failure is only printed, and the image view keeps whatever bitmap it had.
		if (thumbFile != null) {
			String thumbPath = thumbFile.getName();
			
			ImageView imageView = (ImageView) convertView.findViewById(R.id.tileImage);
			Bitmap bitmap;
			try {
				bitmap = BitmapLruCache.getInstance().loadBitmap(thumbPath);
				imageView.setImageBitmap( bitmap );
			} catch ( ExecutionException e ) {
				e.printStackTrace();
			} catch ( InterruptedException e ) {
				e.printStackTrace();
			}
		}
		
		final TextResizer t = new TextResizer();
		// The two labels are handed to a TextResizer together.
		t.addTextView( lblLabel, lblData );
		
		return convertView;		
	}

	/**
	 * Helper to grab the correct workout name based on which section we are
	 * in
	 * 
	 * @param sectionToGetNameFor
	 * @return String
	 **/
	private String getWorkoutNameForType( String sectionToGetNameFor )
	{
		// Unknown section names give an empty string, which tells getView to skip the
		// type-and-difficulty text.
		String workoutName = "";

		if ( sectionToGetNameFor.equals( "calorie" ) ) {
			workoutName = context.getString( R.string.Calorie );
		}else if( sectionToGetNameFor.equals( "intensity" ) ){
			workoutName = context.getString( R.string.Intensity );
		}else if( sectionToGetNameFor.equals( "speed" ) ){
			workoutName = context.getString( R.string.speed );
		}else if( sectionToGetNameFor.equals( "hill" ) ){
			workoutName = context.getString( R.string.Incline );
		}else if( sectionToGetNameFor.equals( "glutes_ham_quad_calf" ) ){
			workoutName = context.getString( R.string.Glutes );
		}else if( sectionToGetNameFor.equals( "core_glutes_ham_quad_calf" ) ){
			workoutName = context.getString( R.string.Core );
		}else if( sectionToGetNameFor.equals( "elliptical_ham_quad" ) ){
			workoutName = context.getString( R.string.Legs );
		}else if( sectionToGetNameFor.equals( "endurance" ) ){
			workoutName = context.getString( R.string.Endurance );
		}

		return workoutName;
	}

	/**
	 * Helper that returns the correct difficulty for the row that we are on
	 * 
	 * @param pos
	 *            int
	 * @return String
	 **/
	private String getWorkoutDifficultyForIndex( int pos )
	{
		// Rows are ranked from the end of the list. With 9 workouts, the boundaries are 3.0 and
		// 6.0. Position 0 gives workoutNum 9, which is above 6, so Beginner. Position 3 gives 6,
		// which is Intermediate. Position 6 gives 3, which is Advanced.
		int itemsInWorkout = workouts.size();
		int workoutNum = itemsInWorkout - pos;
		float beginnerBoundary = ( itemsInWorkout / 3f );
		// The multiplication by 2 is done in integers before the float division, for example
		// 9*2=18, then 18/3f=6.0.
		float intermediateBoundary = ( itemsInWorkout * 2 / 3f );

		String difficulty = context.getString( R.string.Advanced );
		if( workoutNum > intermediateBoundary ){
			difficulty = context.getString( R.string.Beginner );
		}

		if( workoutNum > beginnerBoundary && workoutNum <= intermediateBoundary ){
			difficulty = context.getString( R.string.Intermediate );
		}

		return difficulty;
	}

}
