/*
 * Shows a centred toast marking the current safety zone, but only on machines with a safety fence
 * when the zone is not disabled. One Toast and one view are created lazily and kept in static
 * fields. Each call updates the view for the zone, and the toast is shown for any zone other than
 * 1 in the main process. Zone 1 cancels the toast instead.
 */
package com.solmelia.android.component;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.keys.KeySounds;
import com.solmelia.android.vo.ModelState;

public class SafetyFenceToast extends LinearLayout {

	private static Toast sToast;
	private static SafetyFenceToast sView;

	public static final void showSafetyFenceToast(Context context,
			int safetyZone) {
		// When the machine has no fence or its safety zone is disabled, nothing is created,
		// updated or shown.
		if (!Ifit.machine().getMachineFeatures().hasSafetyFence()
				|| Ifit.machine().getSafetyZoneDisabled()) {
			return;
		}
		if (sToast == null) {
			sView = new SafetyFenceToast(context);
			sToast = new Toast(context);
			sToast.setGravity(Gravity.CENTER, 0, 0);
			sToast.setView(sView);
			sToast.setDuration(Toast.LENGTH_SHORT);
		}
		// Zone 2 side effects run here, before the process check below, so they happen even when
		// the toast is not shown.
		sView.setupVisibilities(safetyZone);
		
		// Zone 1 has already cancelled the toast in setupVisibilities, so it is not shown again.
		if (safetyZone != 1 && ModelState.isMainProcess()) {
			sToast.show();
		}
		
	}

	public static final void hideSafetyFenceToast(Context context) {
		if (sToast != null) {
			sToast.cancel();
		}
	}

	// Code for the view
	private LinearLayout imageBackground;
	private ImageView imageSafetyZoneOne;
	private ImageView imageSafetyZoneTwo;
	private ImageView imageSafetyZoneThree;
	private ImageView imageSafetyZoneFour;

	public SafetyFenceToast(Context context) {
		super(context);
		LayoutInflater li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.safety_fence_popup, this);
		imageBackground = (LinearLayout) findViewById(R.id.safety_fence_background_layout);
		imageSafetyZoneOne = (ImageView) findViewById(R.id.safety_zone_one);
		imageSafetyZoneTwo = (ImageView) findViewById(R.id.safety_zone_two);
		imageSafetyZoneThree = (ImageView) findViewById(R.id.safety_zone_three);
		imageSafetyZoneFour = (ImageView) findViewById(R.id.safety_zone_four);

	}

	/**
	 * Zones 2 to 4 each show only their own image plus the background. Zone 2 also plays a beep
	 * and tells the machine to update its safety zone. Zone 1 cancels the toast. Any other value
	 * changes nothing, so the view keeps its last state.
	 */
	private void setupVisibilities(int safetyZone) {
		if (safetyZone == 4) {
			imageSafetyZoneOne.setVisibility(View.GONE);
			imageSafetyZoneTwo.setVisibility(View.GONE);
			imageSafetyZoneThree.setVisibility(View.GONE);
			imageSafetyZoneFour.setVisibility(View.VISIBLE);
			imageBackground.setVisibility(View.VISIBLE);
		} else if (safetyZone == 3) {
			imageSafetyZoneOne.setVisibility(View.GONE);
			imageSafetyZoneTwo.setVisibility(View.GONE);
			imageSafetyZoneThree.setVisibility(View.VISIBLE);
			imageSafetyZoneFour.setVisibility(View.GONE);
			imageBackground.setVisibility(View.VISIBLE);
		} else if (safetyZone == 2) {
			imageSafetyZoneOne.setVisibility(View.GONE);
			imageSafetyZoneTwo.setVisibility(View.VISIBLE);
			imageSafetyZoneThree.setVisibility(View.GONE);
			imageSafetyZoneFour.setVisibility(View.GONE);
			imageBackground.setVisibility(View.VISIBLE);
			KeySounds.getInstance().playBeepSound(true);
			Ifit.machine().updateSafetyZone();

		} else if (safetyZone == 1) {
			// Ifit.appRoot is passed only to satisfy the signature. hideSafetyFenceToast does not
			// use the context.
			hideSafetyFenceToast(Ifit.appRoot);
		}
	}

}
