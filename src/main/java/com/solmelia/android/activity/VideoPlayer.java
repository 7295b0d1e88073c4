/*
 * Wraps a VideoView in a LinearLayout and keeps it in step with workout playback. setup finds the
 * file under external storage, installs a replay-on-completion handler and registers
 * playbackListener with Ifit.playback(), and onDetachedFromWindow unregisters it. Playback
 * lifecycle events are routed to startVideo, pauseVideo, resumeVideo and endVideo. Start and
 * resume seek to offset plus the playback's current second. setup must run before any of these
 * because it assigns videoView, and the attribute constructor does not call it.
 */
package com.solmelia.android.activity;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.solmelia.android.Ifit;
import com.solmelia.android.R;
import com.solmelia.android.interfaces.PlaybackEventListener;

import java.io.File;

/**
 * Control the player
 */
public class VideoPlayer extends LinearLayout {
    /**
     * Log tag
     */
    public static final String TAG = "VideoPlayer";

    /**
     * VideoView instance
     */
    protected VideoView videoView;

    /**
     * Seconds added to the playback's current second when seeking, so the video can run ahead of
     * the workout clock.
     */
    private int offset = 0;

    /**
     * When true, the completion handler replays the video from the beginning; when false, playback
     * just stops at the end.
     */
    private boolean repeat = false;

    /**
     * Static method for convenience when loading videos in other classes
     * instead of duplicating the logic required to handle video file pathing
     */
    public static File findVideoFile(String videoPath) {
        // The argument is appended as-is to a fixed videos folder path on external storage; the
        // file is not checked for existence here.
        return new File(Environment.getExternalStorageDirectory() + "/iFit/videos/" + videoPath);
    }

    /**
     * Constructor
     * 
     * @param context
     */
    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating into this attaches the layout's children directly, so findViewById in setup
        // can reach the VideoView; videoView stays unset until setup is called.
        li.inflate(R.layout.video_player, this);
    }

    /**
     * Constructor
     * 
     * @param context
     * @param path video path
     */
    public VideoPlayer(Context context, String path, int offset) {
        super(context);
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.video_player, this);
        // playbackListener is a field initializer, which runs before this constructor body, so it
        // is already set when setup registers it.
        setup(path, offset);
    }

    /**
     * Setup
     */
    public void setup(String path, int offset) {
        this.offset = offset;
        videoView = (VideoView) findViewById(R.id.videoPlayerView);
        try {
            videoView.setVideoPath(findVideoFile(path).getAbsolutePath());
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (repeat) {
                        // The player is stopped and re-prepared asynchronously, and the prepared
                        // listener starts it again, so the video restarts from the beginning.
                        mp.stop();
                        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mp.start();
                            }
                        });
                        try {
                            mp.prepareAsync();
                        } catch (Exception e) {
                            Log.d(TAG, e.getClass().getCanonicalName()
                                    + " caught in VideoPlayer.setup(String, int)");
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A registration failure is only printed, so the view still holds its video but will
            // not react to playback events.
            Ifit.playback().addListener(playbackListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * (non-Javadoc)
     * @see android.widget.LinearLayout#onDetachedFromWindow()
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (Ifit.playback() != null) {
            // The null check covers the case where no playback object exists when the view is
            // detached.
            Ifit.playback().removeListener(playbackListener);
        }
    }

    /**
     * Video player status listener
     */
    private PlaybackEventListener playbackListener = new PlaybackEventListener() {

        @Override
        public void onSegmentChanged(int millisPassed) {
        }

        @Override
        public void onPlaybackProgressChanged() {
        }

        @Override
        public void onPlaybackLifeCycleEvent(int playbackStatus) {
            // 0 = start, 3 = pause, 2 = resume, 1 = complete
            if (playbackStatus == 0) {
                startVideo();
            } else if (playbackStatus == 3) {
                pauseVideo();
            } else if (playbackStatus == 2) {
                resumeVideo();
            } else if (playbackStatus == 1) {
                endVideo();
            }
        }

        @Override
        public void onSecondsChanged() {
            // Runs on each seconds tick. startVideo returns early while playing, so this only
            // restarts a stopped or paused video and resyncs it to the playback time.
            startVideo();
        }

        @Override
        public void onCompetitionStatusUpdate() {
        }

    };

    /**
     * Start the video
     */
    public void startVideo() {
        if (videoView.isPlaying()) {
            return;
        }
        try {
            // The target is in milliseconds: with offset 10 and current second 5, this calls
            // seekTo(15000).
            videoView.seekTo((offset + Ifit.playback().getCurrentSeconds()) * 1000);
            videoView.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pause the video
     */
    public void pauseVideo() {
        try {
            videoView.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resume the video
     */
    protected void resumeVideo() {
        try {
            // Unlike startVideo there is no isPlaying check, so a resume always seeks back in line
            // with playback before starting.
            videoView.seekTo((offset + Ifit.playback().getCurrentSeconds()) * 1000);
            videoView.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * End the video
     */
    protected void endVideo() {
        try {
            videoView.stopPlayback();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @return the repeat
     */
    public boolean isRepeat() {
        return repeat;
    }

    /**
     * @param repeat the repeat to set
     */
    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

}
