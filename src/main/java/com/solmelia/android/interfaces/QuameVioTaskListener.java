/*
 * Receives the results of tasks that fetch user, mix, DJ, rating and genre data. Four callbacks
 * deliver lists of id strings, while the user, DJ, rating and own-mixes callbacks deliver model
 * objects. onMixInfoReceived also carries a task indicator string and a flag for whether an audio
 * item is created. onExistingGenreMixesReceived returns the genre together with its ids.
 */
package com.solmelia.android.interfaces;

import com.solmelia.android.vo.QuameVioWrapper;
import com.quamevio.access.models.RMRDj;
import com.quamevio.access.models.RMRMix;
import com.quamevio.access.models.RMRMixRating;
import com.quamevio.access.models.RMRUser;

import java.util.List;

public interface QuameVioTaskListener {

    public void onUserInfoReceived(RMRUser user);

    public void onMixInfoReceived(String taskIndicator, QuameVioWrapper mixWrapper, boolean createAudioItem);

    public void onMyMixesReceived(List<RMRMix> mixes);

    public void onMixIdsReceived(List<String> mixIds);

    public void onDjIdsReceived(List<String> dijIds);

    public void onDjReceived(RMRDj dj);

    public void onRecommendedMixesReceived(List<String> mixIds);

    public void onMixRatingReceived(RMRMixRating mixRating);

    public void onExistingGenreMixesReceived(String genre, List<String> mixIds);
}
