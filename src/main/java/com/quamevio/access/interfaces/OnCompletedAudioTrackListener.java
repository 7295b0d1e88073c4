/*
 * Callback interface with one no-argument method, called when something completes.
 */
package com.quamevio.access.interfaces;

public interface OnCompletedAudioTrackListener {

	public void onCompleted();
}
