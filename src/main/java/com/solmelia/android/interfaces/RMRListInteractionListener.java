/*
 * Callbacks from a mix list: show a wrapper's tracks, request a genre, or select a genre song,
 * where playNow asks for immediate playback.
 */
package com.solmelia.android.interfaces;

import com.solmelia.android.vo.QuameVioWrapper;

public interface RMRListInteractionListener {

    abstract public void onShowTrackList(QuameVioWrapper wrapper);

    abstract public void onGenreRequested(String genre);

    abstract public void onGenreListSongSelected(QuameVioWrapper wrapper, boolean playNow);

}
