/*
 * Shows total elapsed workout time in a large box, starting at 00:00. A playback listener is
 * registered on attach and removed on detach, and each second it rewrites the inherited data text
 * from playback's current seconds. Its other callbacks do nothing.
 */
package com.solmelia.android.activity.console;

import android.content.Context;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.interfaces.PlaybackEventListener;
import com.solmelia.android.util.Values;
import com.solmelia.android.vo.Workout;

public class TimeBox extends BigBox
{
    public TimeBox(Context context, Workout workout)
    {
        super(context, workout);
        // Seeds the readout before playback sends its first second.
        setValues("Total Time", "00:00", "minutes", R.drawable.icn_time_large);
    }

    private PlaybackEventListener playbackListener = new PlaybackEventListener()
    {

        @Override
        public void onSecondsChanged()
        {
            // Formats the total playback seconds through the same helper that LapBox uses for lap
            // time.
            data.setText(Values.formatedMinuteTimeFromSeconds(Ifit.playback().getCurrentSeconds()));
        }

        @Override
        public void onSegmentChanged(int segIndex)
        {
        }

        @Override
        public void onPlaybackProgressChanged()
        {
        }

        @Override
        public void onPlaybackLifeCycleEvent(int state)
        {
        }

        @Override
        public void onCompetitionStatusUpdate()
        {
        }
    };

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        // Playback is checked for null before the listener is added, so attaching does not throw
        // when playback is absent.
        if (Ifit.playback() != null)
        {
            Ifit.playback().addListener(playbackListener);
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        if (Ifit.playback() != null)
        {
            Ifit.playback().removeListener(playbackListener);
        }
    }
}
