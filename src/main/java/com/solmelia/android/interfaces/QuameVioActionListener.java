/*
 * Commands to play a given mix wrapper, pause, restart or fast-forward; the methods are implicitly
 * public.
 */
package com.solmelia.android.interfaces;

import com.solmelia.android.vo.QuameVioWrapper;

public interface QuameVioActionListener {

    abstract void playMix(final QuameVioWrapper rmrWrapper);
    abstract void pauseMix();
    abstract void restartMix();
    abstract void fastForward();
}
