package com.quamevio.access.services;

import android.content.Context;
import android.media.AudioManager;

import com.quamevio.access.interfaces.MusicFocusable;

/**
 * Requests and gives up the music stream's audio focus, and reports focus changes to the
 * MusicFocusable: a gain, or a loss that says whether playback may go on at a lower volume.
 */
public class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {

	private final AudioManager audioManager;
	private final MusicFocusable focusable;

	public AudioFocusHelper(Context context, MusicFocusable focusable) {
		this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		this.focusable = focusable;
	}

	/**
	 * True when the focus was granted.
	 */
	public boolean requestFocus() {
		return AudioManager.AUDIOFOCUS_REQUEST_GRANTED
				== audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
	}

	/**
	 * True when the focus was given up.
	 */
	public boolean abandonFocus() {
		return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == audioManager.abandonAudioFocus(this);
	}

	@Override
	public void onAudioFocusChange(int focusChange) {
		switch (focusChange) {
			case AudioManager.AUDIOFOCUS_GAIN:
				focusable.onGainedAudioFocus();
				break;
			case AudioManager.AUDIOFOCUS_LOSS:
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
				focusable.onLostAudioFocus(false);
				break;
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
				focusable.onLostAudioFocus(true);
				break;
			default:
				break;
		}
	}
}
