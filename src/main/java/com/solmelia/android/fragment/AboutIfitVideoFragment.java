/*
 * Plays an intro video while a 30-second countdown runs before the skip button appears.
 * onViewCreated binds the views, starts a Timer task that runs every 100 ms and updates the
 * progress bar and "skip in" text on the UI thread, hides the top bar through the activity, then
 * loads the video. When the count reaches 30 the timer stops and the skip button replaces the
 * progress bar and text. A skip click, or the end of a local video, is forwarded to the host
 * listener. destroyViews cancels the timer and drops every view reference, and the posted UI
 * runnables return early once that has happened.
 */
package com.solmelia.android.fragment;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.VideoView;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.component.SquareProgress;
import com.solmelia.android.interfaces.IHideTopBar;
import com.solmelia.android.view.IfitButton;
import com.solmelia.android.view.IfitTextView;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class AboutIfitVideoFragment extends PortalBaseFragment implements View.OnClickListener
{

    // Fragment properties
    public final static String TAG = AboutIfitVideoFragment.class.getCanonicalName();

    private SquareProgress mSquareProgress;
    private IfitButton mSkipButton;
    private IfitTextView mSkipInText;
    private VideoView mAdVideoView;
    protected MediaPlayer mediaPlayer;
    private SurfaceHolder holder;
    private Timer mTimer;
    private TimerTask mTimerTask;
    private IHideTopBar hideTopBarCallback;

    /**
     * seconds is advanced on the timer thread and read by the UI runnables; totalSeconds is the
     * countdown length and sets the progress bar's maximum in milliseconds.
     */
    private int seconds = 0;
    private int totalSeconds = 30;
    /**
     * previousLong marks the last time seconds was incremented; startTime is when the timer was
     * scheduled and is the origin for the progress value.
     */
    private long previousLong;
    private long startTime;

    public AboutIfitVideoFragment() {}

    public static AboutIfitVideoFragment newInstance()
    {
        return new AboutIfitVideoFragment();
    }

    @Override
    public void destroyViews()
    {
       // stop the countdown so it no longer touches the released views
       if(mTimer != null)
       {
           mTimer.cancel();
       }
       mSquareProgress = null;
       mSkipButton = null;
       mSkipInText = null;
       mAdVideoView = null;
       mediaPlayer = null;
       holder  = null;
       mTimer = null;
       mTimerTask = null;
       hideTopBarCallback = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyViews();
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.about_ifit_video;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSquareProgress = (SquareProgress) view.findViewById(R.id.blue_progress_bar);
        // With 30 seconds the maximum is 30000, matching the elapsed milliseconds later passed to
        // setProgress.
        mSquareProgress.setMax(totalSeconds * 1000);
        mSquareProgress.setCurrent(0);

        mAdVideoView = (VideoView)view.findViewById(R.id.about_ifit_video_view);
        mSkipButton = (IfitButton) view.findViewById(R.id.skipAdButton);
        mSkipButton.setOnClickListener(this);

        mSkipInText = (IfitTextView) view.findViewById(R.id.skipIn);
        mTimer = new Timer();

        mTimerTask = new TimerTask()
        {
            public void run()
            {
                // The literal 30 equals the initial totalSeconds; from then on both the timer and
                // the task are cancelled, so no further ticks run.
                if(seconds >= 30)
                {
                    if(mTimer != null)
                    {
                        mTimer.cancel();
                    }
                    if(mTimerTask != null)
                    {
                        mTimerTask.cancel();
                    }

                    Ifit.runOnUi(new Runnable() {
                        @Override
                        public void run()
                        {
                            // destroyViews may have nulled the views between posting and running,
                            // so the runnable checks before touching them.
                            if(mSquareProgress == null)
                            {
                                return;
                            }
                            mSquareProgress.setVisibility(View.GONE);
                            mSkipButton.setVisibility(View.VISIBLE);
                            mSkipInText.setVisibility(View.GONE);
                        }
                    });
                }
                else
                {
                    Ifit.runOnUi(new Runnable() {
                        @Override
                        public void run()
                        {
                            if(mSquareProgress == null)
                            {
                                return;
                            }
                            mSquareProgress.setProgress(System.currentTimeMillis() - startTime);
                            // The remaining count gets a leading zero below ten: at seconds 25 the
                            // text is "05", and at seconds 20 it is "10".
                            String padding = seconds > 20 ? "0": "";
                            String secondsText = padding + String.valueOf(totalSeconds - seconds);

                            mSkipInText.setText(String.format(getString(R.string.skip_ad_in), secondsText));
                        }
                    });
                }

                // Seconds only advance once more than a second has passed since the last
                // increment, so roughly one tick in ten counts. Because previousLong starts at 0,
                // the very first tick counts a second at once.
                if(System.currentTimeMillis() - previousLong > 1000)
                {
                    seconds++;
                    previousLong = System.currentTimeMillis();
                }
            }
        };

        startTime = System.currentTimeMillis();

        // Zero delay runs the first tick immediately, then every 100 ms measured from the
        // scheduled start rather than from the end of the previous run.
        mTimer.scheduleAtFixedRate(mTimerTask, 0, 100);
        // hideTopBarCallback is read again from the activity; onAttach throws unless the activity
        // implements IHideTopBar.
        hideTopBarCallback = (IHideTopBar) getActivity();
        hideTopBarCallback.hideTopBar(true);
        initVideo();
    }

    private void initVideo()
    {
        // The local file is looked for under the model's base path. If it is present it plays and
        // reports its completion; otherwise a remote URI is streamed and no completion listener is
        // set.
        File videoFile = new File(Ifit.model().getBasePath() + "videos/intro_marketing_video.mp4");

        if(videoFile.exists())
        {
            mAdVideoView.setVideoPath(videoFile.getAbsolutePath());
            // Playback starts only when the player reports it is prepared, since the path is
            // loaded asynchronously.
            mAdVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer vidplayer) {
                    mAdVideoView.start();
                }
            });

            mAdVideoView.requestFocus();

            mAdVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The end of the video is reported to the host as if the skip button had been
                    // pressed.
                    getListener().onFragmentInteraction(mSkipButton, null);
                }
            });
        }
        else
        {
            mAdVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer vidplayer) {
                    mAdVideoView.start();
                }
            });

            mAdVideoView.setVideoURI(Uri.parse("http://videos.example/b8f2ec0c-4bf4-4238-ae7d-b25e7c3c8f48.mp4"));
            mAdVideoView.requestFocus();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        showBackButton(false);
        showSkipButton(false);
    }

    @Override
    public void onClick(View v) {
        // The skip button is the only view given this listener, so every click here is that button
        // and is passed to the host unchanged.
        getListener().onFragmentInteraction(v, null);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast is rethrown with a message naming the activity, so a host without
            // IHideTopBar fails at attach time.
            hideTopBarCallback = (IHideTopBar) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement IHideTopBar");
        }
    }
}
