package com.quamevio.access.interfaces;

/**
 * Callbacks for audio focus changes; canDuck is passed on loss to say whether playback may carry
 * on at lower volume.
 */
public interface MusicFocusable {

    /** Signals that audio focus was gained. */
    public void onGainedAudioFocus();

    /** Signals that audio focus was lost. */
    public void onLostAudioFocus(boolean canDuck);
}
