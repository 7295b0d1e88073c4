package com.solmelia.android.interfaces;

/**
 * Screen saver touch interface
 *
 */

public interface ScreenSaverTouchListener 
{
    /**
     * onScreenSaverTouched is called when the screen saver is touched
     *
     */
    public void onScreenSaverTouched();
}
