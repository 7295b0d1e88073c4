/*
 * Streams one mix's audio through a single MediaPlayer and reports its state to the rest of the
 * app as broadcasts. onStartCommand takes the mix from the "rmr_mix" extra, resets the player when
 * the mix id changes, sets the data source and builds the per-second progress task. playTheMusic
 * schedules that task and calls prepareAsync; onPrepared then either starts playback or seeks, and
 * onSeekComplete starts it after a seek. The flags mediaPlayerIsPrepared, musicIsPlaying,
 * mediaIsComplete, erroredOut and userSeeking are shared by these callbacks and decide which
 * player calls are made. Pausing and completion post play stats from a background thread.
 */
package com.solmelia.android.service;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.solmelia.android.Ifit;
import com.quamevio.access.models.PlayDataLog;
import com.quamevio.access.models.RMRMix;
import com.quamevio.access.services.RMRPlayService;
import com.quamevio.access.tasks.PostPlayDataTask;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class QuameVioService extends RMRPlayService {

	public static final String EXTRA_ERROR_REASON = "exception_error";
	public static final String EXTRA_BUFFERING = "buffering";
	public static final String BROADCAST_BUFFER = "com.quamevio.quamevio.broadcastbuffer";
	public static final String BROADCAST_SEEK_PROGRESS = "com.quamevio.quamevio.seekprogress";
	public static final String BROADCAST_PLAYBACK_STOP = "com.quamevio.quamevio.stop";

	/**
	 * Seconds of playback counted by the timer task, one per tick while the player is playing. It
	 * is also the target second for the seeks made after an error or a user skip.
	 */
	private int currentMixPosition;

	private String lastMixName;
	public static final int MEDIA_READY = 0;
	public static final int MEDIA_BUFFERING = 1;
	public static final int RESET_PLAY_BUTTON = 2;
	public static final int MEDIA_ERROR = 3;
	public static final int MEDIA_COMPLETE = 4;
	public static final int SEEK_COMPLETE = 5;
	private long mixErrorOutAt;
	private long mixStartMillis;
	private boolean erroredOut;
	private boolean userSeeking;
	private Intent bufferingIntent;
	private boolean mediaIsComplete;
	private boolean mediaPlayerIsPrepared;
	/**
	 * Millisecond position where the current stats interval began. Each start command resets it to
	 * 0, and pauseMedia moves it to mediaPosition.
	 */
	private int startPosition;


	private boolean musicIsPlaying;

	private File currentRmrMixFile;
	private boolean isDownloadingMix;
	private boolean haveMixPosition;

	public MediaPlayer mMediaPlayer;
	
	Intent seekProgressIntent;

	@Override
	public void onGainedAudioFocus() {

	}

	@Override
	public void onLostAudioFocus(boolean canDuck) {

	}

	@Override
	public void updateSeekPos(Intent intent) {}

	private IBinder mBinder = new LocalBinder();

	@Override
	public void onCreate() {

		bufferingIntent = new Intent(BROADCAST_BUFFER);

		mMediaPlayer = new MediaPlayer();
		mMediaPlayer.setOnCompletionListener(this);
		mMediaPlayer.setOnErrorListener(this);
		mMediaPlayer.setOnPreparedListener(this);
		mMediaPlayer.setOnBufferingUpdateListener(this);
		mMediaPlayer.setOnSeekCompleteListener(this);
		mMediaPlayer.setOnInfoListener(this);
		mMediaPlayer.setLooping(false);
	}

	RMRMix rmrMix;
	
	TimerTask timerTask;
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId){
		mixStartMillis = SystemClock.uptimeMillis();
		// A null intent, or one without extras, stops this start request with stopSelf(startId);
		// START_STICKY is still returned.
		if (intent != null && intent.getExtras() != null){
		RMRMix previousMix = rmrMix;
		rmrMix = intent.getExtras().getParcelable("rmr_mix");
		startPosition = 0;
		
		seekProgressIntent = new Intent("com.solmelia.android.quamevio.seekprogress");
		
		try { 		
			// A different mix id puts the player back to idle and clears the prepared, complete
			// and state values, so the new data source below can be set. The same mix keeps its
			// prepared player.
			if (previousMix != null && previousMix.getMixId() != rmrMix.getMixId()) {
				mMediaPlayer.reset();
				mediaPlayerIsPrepared = false;
				mediaIsComplete = false;
				currentState = 0;
			}
			// An already prepared player that is paused or finished is resumed at once rather than
			// prepared again.
			if ((mediaPlayerIsPrepared && !musicIsPlaying) || (mediaIsComplete && mediaPlayerIsPrepared)){
				playMedia();

				sendBufferCompleteBroadcast();
			}

			// The catch blocks only print the stack trace, so when setDataSource fails, prepared
			// is not set to 1 and the method still goes on to build the timer task.
			Uri dataSource = Uri.parse(rmrMix.getMixAudioFile());
			mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mMediaPlayer.setDataSource(this, dataSource);
			prepared=1;
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		
		
		// A java.util.TimerTask can be scheduled only once, so each start command builds a fresh
		// task for playTheMusic to schedule.
		timerTask = new TimerTask() { 
			
			@Override
			public void run() { 
				if(mediaPlayerIsPrepared && mMediaPlayer != null && mMediaPlayer.isPlaying()) { 
					// Each tick while playing adds one second, and every 60th tick counts a
					// listened minute; for example, ticks 60 and 120 give two minutes.
					currentMixPosition++;
					
					if(currentMixPosition % 60 == 0) {
						Ifit.playback().incrementRMRMinutesListened();
					}
					Log.d("RMR_TOTAL_TIME", "total time is "+mMediaPlayer.getCurrentPosition());
					mediaPosition = mMediaPlayer.getCurrentPosition();
					// The reported position is the tick count in milliseconds, so 75 ticks gives
					// 75000. The duration comes from the player.
					seekProgressIntent.putExtra("mix_current_position", currentMixPosition * 1000);
					seekProgressIntent.putExtra("mix_duration", mMediaPlayer.getDuration());
					sendBroadcast(seekProgressIntent);
				}
			} 
		};
		
		} else {
			stopSelf(startId);
		}
		
		return START_STICKY;
	}
	
	private Timer timer;

	@Override
	public void onSeekComplete(MediaPlayer mp) {
		// Every seek path (error recovery, user skip or restart) ends here, and playback resumes
		// with start().
		mp.start();
		Log.d("DUH!", "current pos in seek: "+mp.getCurrentPosition());
		Intent seekCompleteIntent = new Intent(BROADCAST_BUFFER);
		seekCompleteIntent.putExtra(EXTRA_BUFFERING, SEEK_COMPLETE);
		seekCompleteIntent.putExtra("mix_title", rmrMix.getMixTitle());
		seekCompleteIntent.putExtra("mix_duration", rmrMix.getMixLength());
		sendBroadcast(seekCompleteIntent);
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {

		// Only MEDIA_ERROR_UNKNOWN resets and re-prepares the player, and erroredOut then makes
		// onPrepared seek back to currentMixPosition. The other two codes only broadcast their
		// reason.
		switch (what) {

		case MediaPlayer.MEDIA_ERROR_UNKNOWN:
			sendBufferErrorBroadCast("Unknown error try again later");
			Log.e("DUH!", "Unknown error try again later");
			erroredOut = true;
			resetMediaPlayer();
			
			if(!haveMixPosition){
				mixErrorOutAt = mixErrorOutAt + SystemClock.uptimeMillis();
			}
			break;

		case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
			sendBufferErrorBroadCast("Bad network connection with error ");
			Log.e("DUH!", "Bad network connection with error ");
			break;

		case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
			sendBufferErrorBroadCast("Wrong file type please try again later");
			Log.e("DUH!", "Wrong file type please try again later");
			break;
		}

		// Returning true marks the error as handled, so MediaPlayer does not call onCompletion for
		// it.
		return true;
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {

		// Returning false leaves each info event unhandled.
		return false;
	}

	@Override
	public void onPrepared(MediaPlayer player) {
		Log.e("DUH!", "onPrepared");

		mediaPlayerIsPrepared = true;

		// The branch depends on why the player was prepared. After an error it seeks back to the
		// counted second (42 ticks gives seekTo(42000)); after seekMedia it seeks to the
		// skipped-to second; otherwise it reports ready and starts. Both seek branches rely on
		// onSeekComplete to start playback.
		if(erroredOut){
			Log.e("DUH!", "attempting to seek mix and start at time "+currentMixPosition);
			player.seekTo((currentMixPosition * 1000));
			erroredOut = false;
			haveMixPosition = false;
		}
		else if (userSeeking){
			mMediaPlayer.seekTo((currentMixPosition * 1000));
			userSeeking = false;
		}else{
			sendBufferCompleteBroadcast();
			mMediaPlayer.start();
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Stats are posted before the counter is cleared. mediaIsComplete lets the next start
		// command resume the prepared player through playMedia.
		postStatsToRMR();


		mediaIsComplete = true;

		musicIsPlaying = false;
		currentMixPosition = 0;
		Intent intent = new Intent(BROADCAST_BUFFER);
		intent.putExtra(EXTRA_BUFFERING, MEDIA_COMPLETE);
		sendBroadcast(intent);
	}
	
	

	@Override
	public void playTheMusic() {
		// A new mix starts the per-second progress timer
		if(!rmrMix.getMixTitle().equals(lastMixName)) {
			musicIsPlaying = true;
			currentMixPosition = 0;
			
			// Cancelling the previous Timer leaves only one task ticking. A mix with the same
			// title as the last one is not rescheduled.
			if (timer != null) {
				timer.cancel();
			}
			timer = new Timer();
			timer.scheduleAtFixedRate(timerTask, 0, 1000);
			lastMixName = rmrMix.getMixTitle();
		}
		if (!mMediaPlayer.isPlaying()) {
			try {
				// 0 = stopped, 1 = preparing
				if (currentState == 0) {
					mMediaPlayer.prepareAsync(); // prepare async to not block
					// main thread
					currentState = 1;
					// Listeners get MEDIA_BUFFERING now and MEDIA_READY later from onPrepared.
					sendBufferingBroadcast();
				} 
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	@Override
	public void onRebind(Intent intent) {
		// Both rebind and unbind stop the tick timer. onUnbind also cancels the task, and a
		// cancelled TimerTask cannot be scheduled again, so ticking needs a new task from
		// onStartCommand.
		if (timer != null) {
			Log.d("ABCD", "Attempting to cancle timer in onRebind");
			timer.cancel();
			timer.purge();
			timer = null;
		}
		super.onRebind(intent);
	}

	@Override
	public boolean onUnbind(Intent intent) {
		if (timer != null) {
			Log.d("ABCD", "Attempting to cancle timer");
			timer.cancel();
			timer.purge();
			timer = null;
		}
		if (timerTask != null) {
			timerTask.cancel();
		}
		return super.onUnbind(intent);
	}

	@Override
	public void onDestroy() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		// After release, calls on mMediaPlayer throw IllegalStateException.
		mMediaPlayer.release();
	}

	@Override
	public void playMedia() {

		// musicIsPlaying is set even before preparation; in that case onPrepared starts the player
		// instead.
		musicIsPlaying = true;
		
		if (mediaPlayerIsPrepared) {
			if (!mMediaPlayer.isPlaying()) {

				mMediaPlayer.start();
			 }
			
		}
		wasPlaying = 1;

	}

	@Override
	public void pauseMedia() {
		
		// Stats cover startPosition up to mediaPosition, the last position the timer recorded, and
		// the interval then restarts at the pause point.
		if (mediaPlayerIsPrepared){
			musicIsPlaying = false;
			mMediaPlayer.pause();
			wasPlaying = 0;
			// postStatsToRMR reads both positions before the assignment below, so the posted
			// interval ends at the pause.
			postStatsToRMR();
			
			startPosition = mediaPosition;
		}
		
	}

	@Override
	public void stopMedia() {
		musicIsPlaying = false;
		
		
		if (mediaPlayerIsPrepared){
			// A stopped player must be prepared again, so currentState 0 makes the next
			// playTheMusic call prepareAsync.
			mMediaPlayer.stop();
			mediaPlayerIsPrepared = false;
			currentState = 0;
		}
	}

	@Override
	public void restartMedia() {
		currentMixPosition = 0;
		
		// The counter restarts at 0 along with the player, and the seek ends in onSeekComplete,
		// which broadcasts SEEK_COMPLETE.
		if (mediaPlayerIsPrepared){
			mMediaPlayer.pause();
			mMediaPlayer.seekTo(0);
			mMediaPlayer.start();
			
		}
	}

	@Override
	public void seekMedia() {
		// Skips 150 seconds ahead by rebuilding the player. At 100 ticks the counter becomes 250,
		// and onPrepared seeks to 250000 ms.
		userSeeking = true;
		currentMixPosition = currentMixPosition + 150;
		
		if (mediaPlayerIsPrepared){
			mMediaPlayer.stop();
		}
		resetMediaPlayer();
	}

	@Override
	public int getMediaDuration() {
		return mMediaPlayer.getDuration();
	}

	@Override
	public int getCurrentMediaPosition() {
		return mMediaPlayer.getCurrentPosition();
	}

	@Override
	public boolean playingMedia() {
		
		return (mediaPlayerIsPrepared && mMediaPlayer != null && mMediaPlayer.isPlaying());
	}

	@Override
	public boolean stopService(Intent name) {
		return super.stopService(name);
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
	}

	/**
	 * prepareAsync() returns at once and onPrepared follows when the source is ready. Only
	 * IOException is caught here.
	 */
	public void resetMediaPlayer() {

		// reset returns the player to idle, so the prepared flag stays cleared until onPrepared
		// sets it again. onError and seekMedia rely on this to resume at a saved second.
		mMediaPlayer.reset();
		mediaPlayerIsPrepared = false;
		try {
			Uri dataSource = Uri.parse(rmrMix.getMixAudioFile());
			
			mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mMediaPlayer.setDataSource(this, dataSource);
			mMediaPlayer.prepareAsync();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	

	private void sendBufferingBroadcast() {
		// All four helpers reuse bufferingIntent, so an EXTRA_ERROR_REASON, once set, stays on
		// later buffering broadcasts.
		bufferingIntent.putExtra(EXTRA_BUFFERING, MEDIA_BUFFERING);
		sendBroadcast(bufferingIntent);
	}

	private void sendBufferCompleteBroadcast() {
		bufferingIntent.putExtra(EXTRA_BUFFERING, MEDIA_READY);
		sendBroadcast(bufferingIntent);
	}

	private void resetButtonPlayStopBroadcast() {
		bufferingIntent.putExtra(EXTRA_BUFFERING, RESET_PLAY_BUTTON);
		sendBroadcast(bufferingIntent);
	}

	private void sendBufferErrorBroadCast(String errorReason) {
		bufferingIntent.putExtra(EXTRA_BUFFERING, MEDIA_ERROR);
		bufferingIntent.putExtra(EXTRA_ERROR_REASON, errorReason);
		sendBroadcast(bufferingIntent);
	}

	private void requestStopService() {

		try {
			Ifit.playback().stopService();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public void postStatsToRMR() {
		// Start and total are read on the calling thread before the thread starts, so pauseMedia's
		// later change to startPosition does not affect them. The mix id is read inside the
		// thread.
		final String startTime = getStartPoint();
		final String totalTime = getTotalTime();
		Thread t = new Thread(new Runnable() {

			@Override
			public void run() {
				PlayDataLog playLog = new PlayDataLog();
				playLog.setStartPoint(startTime);
				playLog.setTotalTime(totalTime);
				playLog.setMixId(getMixIdString());

				new PostPlayDataTask(Ifit.getAppContext(), QuameVioService.this, playLog).execute();
			}
		});

		t.start();
	}

	public String getStartPoint() {
		// Converts milliseconds to whole seconds, rounded up: 30500 gives "31".
		return Integer.toString((int) Math.ceil(startPosition / 1000.0));
	}

	/**
	 * @return the totalTime
	 */
	public String getTotalTime() {
		// Uses truncating division: mediaPosition 95900 and startPosition 30000 give "65".
		return String.valueOf((mediaPosition - startPosition) / 1000);
	}

	/**
	 * @return the mixId
	 */
	public String getMixIdString() {
		return Integer.toString(rmrMix.getMixId());
	}

}
