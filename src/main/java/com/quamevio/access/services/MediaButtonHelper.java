package com.quamevio.access.services;

import android.content.ComponentName;
import android.media.AudioManager;

/**
 * Routes the media buttons (headset and remote play/pause keys) to a manifest receiver.
 */
public class MediaButtonHelper {

	/**
	 * Makes the receiver, e.g. RemoteControlReceiver, the one that gets ACTION_MEDIA_BUTTON
	 * broadcasts. Registering it again is harmless.
	 */
	public static void registerMediaButtonEventReceiverCompat(AudioManager audioManager, ComponentName receiver) {
		audioManager.registerMediaButtonEventReceiver(receiver);
	}
}
