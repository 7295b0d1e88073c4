/*
 * Plays mixes through a remote playback service reached via Ifit.playback() and keeps a listener's
 * spinner, title, progress and play/pause state in step with it. The constructor registers six
 * broadcast receivers, four on the context and two on LocalBroadcastManager, and
 * unregisterReceivers() must later release them. playMix(QuameVioWrapper) chooses between
 * resuming, starting fresh and switching mixes using mediaPaused, mediaIsComplete,
 * mServiceConnectionBound and the cached title. Buffer-state broadcasts from the service update
 * those same flags. A delayed handler message works as a 40-second timeout that stops playback
 * unless a broadcast or a call dismisses the spinner first.
 */
package com.solmelia.android.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.Toast;

import com.solmelia.android.Ifit;
import com.solmelia.android.interfaces.QuameVioActionListener;
import com.solmelia.android.interfaces.QuameVioEventListener;
import com.solmelia.android.vo.InternetConnectionManager;
import com.solmelia.android.vo.QuameVioWrapper;

import java.lang.ref.WeakReference;

public class QuameVioController implements QuameVioActionListener {

    @SuppressWarnings("FieldCanBeLocal")
    private ServiceConnection mServiceConnection;
    /**
     * Holds the result of bindToRMRService; changeMix clears it. It gates stopping on a mix change
     * and pausing on network or wifi loss.
     */
    private boolean mServiceConnectionBound;
    /**
     * playMix only starts playback while this is true, and otherwise asks the listener to log in;
     * setRmrUserLoggedIn(true) replays currentMix.
     */
    private boolean isRMRUserLoggedIn;
    /**
     * Last wrapper passed to playMix, kept so setRmrUserLoggedIn can retry it after login.
     */
    private QuameVioWrapper currentMix;
    /**
     * Written only by the wifi receivers; playMix checks Ifit.model().internetConnected() instead.
     */
    private boolean isInternetConnected;

    public void setmServiceConnectionBound(boolean mServiceConnectionBound) {
        this.mServiceConnectionBound = mServiceConnectionBound;
    }

    private Context mContext;
    private QuameVioEventListener mQuameVioEventListener;
    /**
     * Handler() without a looper argument binds to the constructing thread's looper, so the
     * controller must be built on a thread that has one.
     */
    private DismissSpinnerHandler dismissSpinnerHandler = new DismissSpinnerHandler(this);
    /**
     * Title and length of the current mix, filled by setMixValues; the title decides whether
     * playMix resumes or switches mixes.
     */
    private String mRmrMixTitle;
    /**
     * Last duration pushed to the listener, so updateMaxProgress fires only when the duration
     * changes.
     */
    private int mMaxSongProgress;
    private String mRmrMixTime;
    /**
     * Set true by buffer state 4 and cleared by states 0, 1 and 2; while true, playMix restarts
     * instead of resuming.
     */
    public boolean mediaIsComplete;
    /**
     * Set by pauseMix and buffer state 1, cleared by setMixValues and buffer state 2.
     */
    boolean mediaPaused;

    /**
     * The progress receiver and most buffer cases call the listener without a null check, so
     * setQuameVioEventListener has to run before those broadcasts arrive.
     */
    public QuameVioController(Context context) {
        mContext = context;
        context.registerReceiver(quameVioActionBroadcastReceiver, new IntentFilter("com.solmelia.android.quamevio.seekprogress"));
        context.registerReceiver(quameVioBufferBroadcastReceiver, new IntentFilter("com.quamevio.quamevio.broadcastbuffer"));
        LocalBroadcastManager.getInstance(context).registerReceiver(loggedInBroadcast,
                new IntentFilter("logged_in_event"));
        context.registerReceiver(wifiOnReceiver, new IntentFilter(InternetConnectionManager.CONNECTION_ON));
        context.registerReceiver(wifiOffReceiver, new IntentFilter(InternetConnectionManager.CONNECTION_OFF));
        LocalBroadcastManager.getInstance(context).registerReceiver(quameVioPauseFromFooter,
                new IntentFilter("rmr_pause_from_footer"));
    }

    public void setQuameVioEventListener(QuameVioEventListener quameVioEventListener) {
        this.mQuameVioEventListener = quameVioEventListener;
    }

    public boolean isPlaying() {
        // The short-circuit skips the remote playingRMR call when no service is bound.
        return mServiceConnectionBound && isMixPlaying();
    }

    @Override
    public void playMix(QuameVioWrapper rmrWrapper) {
        currentMix = rmrWrapper;
        if (Ifit.model().internetConnected()) {
            Log.i("quinn", "showing spinner in playMix()...");
            showAlertDialog();
            if (isRMRUserLoggedIn) {
                // The resume-or-start branch needs nothing playing and either no cached title yet
                // or the same title as the requested mix. An already playing mix always goes to
                // changeMix.
                if (!isMixPlaying() && (mRmrMixTitle == null || currentMix == null || mRmrMixTitle.equals(currentMix.getaMix().getMixTitle()))) {
                    // Resume only a paused mix that has not reached buffer state 4; a completed or
                    // never-paused mix is started afresh.
                    if (mediaPaused && !mediaIsComplete) {
                        playMix();
                        // A null time means setMixValues never ran, so the values are filled
                        // before the listener is told. This also clears mediaPaused.
                        if (mRmrMixTime == null) {
                            setMixValues(currentMix);
                        }
                        mQuameVioEventListener.playingMix(mRmrMixTitle, mRmrMixTime);
                        // If the service does not report playing yet, the spinner stays up until
                        // buffer state 0 or the timeout.
                        if (isMixPlaying()) {
                            dismissDialog(true);
                        }
                    } else {
                        startPlayingMix(rmrWrapper);
                    }
                } else {
                    changeMix(rmrWrapper);
                }
            } else {
                mQuameVioEventListener.loginRmrUser();
            }
            // The footer is told "playing" even when only a login was requested.
            Intent playPauseFooter = new Intent("rmr_play_pause_footer");
            playPauseFooter.putExtra("isPlaying", true);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(playPauseFooter);
        } else {
            toastMessage("Internet connection needed to use this feature.");
        }
    }

    /**
     * Each call to Ifit.playback() here is a remote call. A RemoteException is logged and
     * swallowed, so callers get no signal of failure.
     */
    public void startRMRService() {
        try {
            Log.i("quinn", "trying to start RMRService");
            Ifit.playback().startRMRService();
        } catch (RemoteException e) {
            e.printStackTrace();
            Log.i("quinn", "oops.... catching remote exception in startRMRService()");
        }
    }

    /**
     * Returns false on RemoteException, so a broken connection reads as "not playing".
     */
    public boolean isMixPlaying() {
        try {
            Log.i("quinn", "calling isMixPlaying())");
            boolean isPlaying = Ifit.playback().playingRMR();
            Log.i("quinn", "in isMixPlaying() returned " + isPlaying);
            return isPlaying;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void playMix() {
        try {
            Log.i("quinn", "playMix()");
            Ifit.playback().playRMR();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The flag, listener callback and footer broadcast only happen if pauseRMR does not throw. The
     * broadcast action differs from the one quameVioPauseFromFooter listens for, so pausing does
     * not loop back.
     */
    @Override
    public void pauseMix() {
        try {
            Ifit.playback().pauseRMR();
            mediaPaused = true;
            mQuameVioEventListener.pausedMix();
            Intent playPauseFooter = new Intent("rmr_play_pause_footer");
            playPauseFooter.putExtra("isPlaying", false);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(playPauseFooter);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fastForward() {
        try {
            Ifit.playback().seekRMR();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void restartMix() {
        try {
            Ifit.playback().restartRMR();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void stopMedia() {
        try {
            Ifit.playback().stopRMR();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void stopService() {
        try {
            Ifit.playback().stopService();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * False on RemoteException, so startPlayingMix then tries to start the service again.
     */
    public boolean isServiceStarted() {
        try {
            return Ifit.playback().isServiceConnected();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Stop calls are sent only while bound, but unbind is always attempted. The flag is cleared
     * before rebinding so that a failed bind leaves it false.
     */
    private void changeMix(QuameVioWrapper quameVioWrapper) {
        if (mServiceConnectionBound) {
            stopMedia();
            stopService();
        }
        try {
            Ifit.playback().unbindService();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        mServiceConnectionBound = false;
        startPlayingMix(quameVioWrapper);
    }

    /**
     * Clearing mediaPaused here keeps a later playMix of the same title off the resume path until
     * the next pause.
     */
    private void setMixValues(QuameVioWrapper quameVioWrapper) {
        mediaPaused = false;
        mRmrMixTitle = quameVioWrapper.getaMix().getMixTitle();
        mRmrMixTime = quameVioWrapper.getaMix().getMixLength();
    }

    /**
     * Starts the service only when it is not already running, then binds. The bound flag mirrors
     * the bind result, and is false on RemoteException.
     */
    private void startPlayingMix(QuameVioWrapper quameVioWrapper) {
        setMixValues(quameVioWrapper);
        if (!isServiceStarted()) {
            startRMRService();
        }
        try {
            mServiceConnectionBound = Ifit.playback().bindToRMRService(quameVioWrapper);
        } catch (RemoteException e) {
            e.printStackTrace();
            mServiceConnectionBound = false;
        }
    }

    public void toastMessage(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Defaults are 0 when extras are missing. Because mMaxSongProgress starts at 0, the first
     * duration of 180000 triggers one updateMaxProgress, and repeats of 180000 trigger none.
     * Progress is forwarded on every broadcast.
     */
    public BroadcastReceiver quameVioActionBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int mRmrSongMax = intent.getIntExtra("mix_duration", 0);
            int mRmrSongProgress = intent.getIntExtra("mix_current_position", 0);
            if (mMaxSongProgress != mRmrSongMax) {
                mQuameVioEventListener.updateMaxProgress(mRmrSongMax);
                mMaxSongProgress = mRmrSongMax;
            }
            Log.d("ABCD", "current progress is " + mRmrSongProgress / 1000);
            mQuameVioEventListener.updateProgress(mRmrSongProgress);
        }
    };

    public BroadcastReceiver quameVioBufferBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra yields -1, which falls to the default branch and shows a toast.
            int buffering = intent.getIntExtra("buffering", -1);
            switch (buffering) {
                // Ready to play
                case 0:
                    Log.i("quinn", "media Ready fired....");
                    mediaIsComplete = false;
                    dismissDialog(true);
                    break;
                // Buffering
                case 1:
                    mediaIsComplete = false;
                    showAlertDialog();
                    mQuameVioEventListener.pausedMix();
                    mediaPaused = true;
                    break;
                // Play is ready
                case 2:
                    mediaPaused = false;
                    mediaIsComplete = false;
                    toastMessage("play is ready " + buffering);
                    break;
                // Network error
                case 3:
                    // Pauses only a bound, playing mix. The spinner is hidden without
                    // re-announcing the title.
                    if (mServiceConnectionBound) {
                        if (isMixPlaying()) {
                            pauseMix();
                            toastMessage("network error " + buffering);
                        }
                    }
                    dismissDialog(false);
                    break;
                // Tells the listener playback stopped; the completion flag makes the next playMix
                // of this title restart rather than resume.
                case 4:
                    mQuameVioEventListener.stoppedMix();
                    mediaIsComplete = true;
                    break;
                case 5:
                    // Here "mix_duration" is read as a String, while the progress receiver reads
                    // the same key as an int from a different action.
                    String rmrMixTitle = intent.getStringExtra("mix_title");
                    String rmrMixTime = intent.getStringExtra("mix_duration");
                    mQuameVioEventListener.playingMix(rmrMixTitle, rmrMixTime);
                    break;
                default:
                    toastMessage("no value found for " + buffering);
                    break;
            }
        }
    };

    public BroadcastReceiver quameVioPauseFromFooter = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("shouldPause", false)) {
                pauseMix();
            }
        }
    };

    /**
     * Driven by the "logged_in_event" that QuameVioTasks.getUserInfo sends. The spinner is hidden
     * only when a service is already bound.
     */
    public BroadcastReceiver loggedInBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("quinn", "loggedInBroadcast fired... im logged in.");
            if (intent.getBooleanExtra("logged_in", false) && mServiceConnectionBound) {
                Log.i("quinn", "dismissing spinner because im logged in and connection is bound");
                QuameVioController.this.dismissDialog(false);
            }
        }
    };

    private BroadcastReceiver wifiOnReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The listener is null-checked here because this receiver is registered in the
            // constructor, before any listener can be set.
            isInternetConnected = true;
            toastMessage("wifi connection established.");
            if (mQuameVioEventListener != null) {
                mQuameVioEventListener.wifiEventAlert(true);
            }
        }
    };

    private BroadcastReceiver wifiOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Pauses and alerts only when a bound mix is actually playing, but always hides the
            // spinner.
            isInternetConnected = false;
            if (mServiceConnectionBound) {
                if (isMixPlaying()) {
                    pauseMix();
                    if (mQuameVioEventListener != null) {
                        mQuameVioEventListener.wifiEventAlert(false);
                    }
                    toastMessage("paused because wifi connection was lost");
                }
            }
            QuameVioController.this.dismissDialog(false);
        }
    };

    /**
     * Each receiver must be removed through the same manager it was registered with. A second call
     * throws IllegalArgumentException for the context-registered receivers.
     */
    public void unregisterReceivers() {
        mContext.unregisterReceiver(quameVioActionBroadcastReceiver);
        mContext.unregisterReceiver(quameVioBufferBroadcastReceiver);
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(loggedInBroadcast);
        mContext.unregisterReceiver(wifiOnReceiver);
        mContext.unregisterReceiver(wifiOffReceiver);
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(quameVioPauseFromFooter);
    }

    /**
     * With no listener, neither the spinner nor the timeout is set. Each call queues another 40000
     * ms message, and dismissDialog removes all of them at once.
     */
    private void showAlertDialog() {
        if (mQuameVioEventListener != null) {
            mQuameVioEventListener.showSpinner(true);
            Message msg = new Message();
            msg.what = 1;
            dismissSpinnerHandler.sendMessageDelayed(msg, 40000);
        }
    }

    /**
     * Hides the spinner and cancels every pending timeout. When true, it also re-announces the
     * cached title and time.
     */
    private void dismissDialog(boolean isMixPlaying) {
        if (mQuameVioEventListener != null) {
            mQuameVioEventListener.showSpinner(false);
            dismissSpinnerHandler.removeMessages(1);
            if (isMixPlaying) {
                mQuameVioEventListener.playingMix(mRmrMixTitle, mRmrMixTime);
            }
        }
    }

    /**
     * Setting true immediately retries currentMix through playMix.
     */
    public void setRmrUserLoggedIn(boolean isRMRUserLoggedIn) {
        this.isRMRUserLoggedIn = isRMRUserLoggedIn;
        if (this.isRMRUserLoggedIn) {
            playMix(currentMix);
        }
    }

    /**
     * Returns null on RemoteException.
     */
    public QuameVioWrapper getPlayingMixObject() {
        try {
            return Ifit.playback().getPlayingMixObject();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The weak reference lets the controller be collected while a timeout is still queued; in that
     * case the message does nothing.
     */
    private static class DismissSpinnerHandler extends Handler {
        private final WeakReference<QuameVioController> mTarget;

        public DismissSpinnerHandler(QuameVioController quameVioController) {
            this.mTarget = new WeakReference<>(quameVioController);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            QuameVioController target = mTarget.get();
            if (target != null) {
                Log.i("quinn", "just turned the spinner off");
                target.mQuameVioEventListener.showSpinner(false);
                if (target.isServiceStarted()) {
                    target.stopService();
                }
                if (target.isMixPlaying()) {
                    target.stopMedia();
                }
                target.toastMessage("The mix failed to play, please try again.");
            }
        }
    }
}
