/*
 * Reports player state back to an implementer: position and duration as ints, track and DJ text
 * while playing, pause and stop, spinner visibility, a login request and Wi-Fi connectivity.
 */
package com.solmelia.android.interfaces;

public interface QuameVioEventListener {

    abstract void updateProgress(final int currentPosition);

    abstract void updateMaxProgress(final int duration);

    abstract void playingMix(final String trackInfoText, final String djInfoText);

    abstract void pausedMix();

    abstract void stoppedMix();

    abstract void showSpinner(final boolean show);

    abstract void loginRmrUser();

    abstract void wifiEventAlert(final boolean wifiConnected);
}
