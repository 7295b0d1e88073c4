/*
 * Configures the shared workout list for video workouts: a video header, a video thumbnail adapter
 * and list type "videos".
 */
package com.solmelia.android.activity.ifit;

import android.content.Context;
import android.util.AttributeSet;

import com.solmelia.android.R;
import com.solmelia.android.adapters.IfitVideoThumbnailListAdapter;
import com.solmelia.android.adapters.IfitWorkoutListAdapter;
import com.solmelia.android.component.IfitHeader;

public class IfitVideoListComponent extends IfitWorkoutListComponent {	

    public IfitVideoListComponent ( Context context, boolean isConsole ) {
        this( context, null, isConsole );
    }
    
    public IfitVideoListComponent ( Context context, AttributeSet attrs, boolean isConsole ) {
        super( context, attrs, isConsole );
    }
    
    @Override
    protected void configureHeader ( IfitHeader header ) {
        header.init( R.drawable.icn_video, R.string.video_workouts, R.string.video_workouts_subtitle );
    }

    @Override
    protected IfitWorkoutListAdapter createAdapter() {
        // Video workouts use their own thumbnail adapter rather than the regular one used for
        // lose-weight and train lists.
        return new IfitVideoThumbnailListAdapter( getContext(), null, false );
    }
    
    @Override
	protected String getListType() {
		// A named list type rather than a number, unlike the lose-weight and train lists.
		return "videos";
	}
}
