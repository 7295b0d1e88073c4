package com.solmelia.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.solmelia.android.R;

/**
 * View displayed when volume changes are made. Shown in a short Toast.
 * Displays a RoundProgress showing the volume amount.
 */
public class VolumeToast extends LinearLayout {
	private RoundProgress volumeBar;
	/**
	 * One Toast and one view are shared by all calls. Both are built with the first context passed
	 * in and reused afterwards.
	 */
	private static Toast sToast;
	private static VolumeToast sVolumeView;
	
	/**
	 * Shows a Toast with a RoundProgress view inside it with the volume amount graphically displayed.
	 * @param context Context in which to display the Toast.
	 * @param volume Volume to show in the RoundProgress view.
	 * @param maxVolume Maximum amount of volume to show.
	 */
	public static void showVolumeToast(Context context, int volume, int maxVolume) {
		if (sVolumeView == null) {
			sVolumeView = new VolumeToast(context);
		}
		
		if (sToast == null) {
			sToast = new Toast(context);
			sToast.setGravity(Gravity.TOP, 0, 0);
			sToast.setView(sVolumeView);
			sToast.setDuration(Toast.LENGTH_SHORT); 
		}
		// The level is updated before show, so the toast displays the new volume.
		sVolumeView.updateVolume(volume, maxVolume);
		
		sToast.show();
	}
    
	public VolumeToast(Context context) {
        this(context, null);
    }
	
    public VolumeToast(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.volume_toast, this);
        
        volumeBar = (RoundProgress) findViewById(R.id.media_progress_bar);

    }
    
    private void updateVolume(int volume, int max) {
    	// The maximum is set before the current value.
    	volumeBar.setMax(max);
    	volumeBar.setCurrent(volume);
    }


}
