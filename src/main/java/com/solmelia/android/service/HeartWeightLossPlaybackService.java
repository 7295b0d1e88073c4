/*
 * Heart-rate playback that works incline first: a high pulse lowers incline down to the machine
 * minimum, then lowers speed by 0.2, or resistance by 2 without speed. A low pulse raises incline
 * up to the maximum, then speed or resistance the same way.
 */
package com.solmelia.android.service;

import com.solmelia.android.Ifit;

public class HeartWeightLossPlaybackService extends HeartPlaybackService {
	public static final String TAG = "HeartWeightLossPlaybackService";
	
	public void handlePulseTooHigh() {
		if (Ifit.machine().getIncline() <= Ifit.machine().getMinIncline()) {
			// Decrease speed 
			if (Ifit.machine().hasSpeed()) {
				super.decSpeed(0.2);
				return;
			}
			
			super.decResistance(2);
		}
		else {
			// Decrease incline
			super.decIncline();
		}
	}
	
	public void handlePulseTooLow() {
		if (Ifit.machine().getIncline() >= Ifit.machine().getMaxIncline()) {
			// Increase speed
			if (Ifit.machine().hasSpeed()) {
				super.incSpeed(0.2);
				return;
			}
			
			super.incResistance(2);
		}
		else {
			// Increase incline
			super.incIncline();
		}
	}
	

}
