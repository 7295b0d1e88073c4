/*
 * Heart-rate playback that adjusts speed first: a high pulse lowers incline only at speed 1 or
 * below, and a low pulse raises incline only at the segment's maximum speed. Machines without
 * speed get resistance steps of 2 instead of 0.2 speed steps.
 */
package com.solmelia.android.service;

import android.util.Log;

import com.solmelia.android.Ifit;

public class HeartPerformancePlaybackService extends HeartPlaybackService {
	public static final String TAG = "HeartPerformancePlaybackService";
	private HeartPerformanceQuameVioService heartPerformanceQuameVioService;
	
	public void handlePulseTooHigh() {
		if (Ifit.machine().getSpeed() <= 1) {
			// decrease incline
			super.decIncline();
		}	
		else {
			// decrease speed
			if (Ifit.machine().hasSpeed()) {
				super.decSpeed(0.2);
				return;
			}
			
			super.decResistance(2);
		}
	}
	
	public void handlePulseTooLow() {
		if (Ifit.machine().getSpeed() >= currentSegment.getMaxSpeed()) {
			// increase incline
			super.incIncline();
		}	
		else {
			// increase speed
			if (Ifit.machine().hasSpeed()) {
				super.incSpeed(0.2);
				return;
			}
			
			super.incResistance(2);
		}
	}

	@Override
	protected QuameVioService getQuameVioService() {
		return heartPerformanceQuameVioService;
	}
	
	/**
	 * This override stores the service in this class's own field, so the inherited heartService is
	 * never set for this subclass.
	 */
	@Override
	protected void setQuameVioService(QuameVioService quameVioService) {
		Log.d("ABCD", "service is a heart service");
		// Throws ClassCastException for any other QuameVioService subtype.
		this.heartPerformanceQuameVioService = (HeartPerformanceQuameVioService) quameVioService;
	}
}
