/*
 * Plays one mix through a single static MediaPlayer in an Android service that can be both started
 * and bound, and reports progress, buffering and stop events to the app through broadcasts.
 * onStartCommand loads the mix from the intent, resets the player, sets its data source and starts
 * a once-a-second position broadcast; a call to playTheMusic issues prepareAsync, and onPrepared
 * calls it again to start playback. Phone calls, headset unplug and replug, stop broadcasts and
 * seek broadcasts all lead into playMedia, pauseMedia and stopMedia. These paths share the flags
 * wasPlaying, prepared and currentState, which decide whether a later event resumes playback.
 * Pauses and completions post a PlayDataLog with the start point and listened time through
 * PostPlayDataTask.
 */
package com.quamevio.access.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.AudioManager.OnAudioFocusChangeListener;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnInfoListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnSeekCompleteListener;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiManager.WifiLock;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.quamevio.access.interfaces.MusicFocusable;
import com.quamevio.access.interfaces.OnCompletedAudioTrackListener;
import com.quamevio.access.models.PlayDataLog;
import com.quamevio.access.models.RMRMix;
import com.quamevio.access.receivers.RemoteControlReceiver;
import com.quamevio.access.tasks.PostPlayDataTask;
import com.quamevio.access.tasks.wsaccess.TaskListener;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class RMRPlayService extends Service implements OnCompletionListener, OnPreparedListener, OnErrorListener,
		OnSeekCompleteListener, OnInfoListener, OnBufferingUpdateListener, MusicFocusable, OnCompletedAudioTrackListener,
		TaskListener<String>
{
   /**
    * Extra key for the human-readable message sent with a MEDIA_ERROR buffer broadcast.
    */
   public final static String EXTRA_ERROR_REASON = "exception_error";

   /**
    * Extra key on BROADCAST_BUFFER intents; its int value is one of MEDIA_READY, MEDIA_BUFFERING,
    * RESET_PLAY_BUTTON or MEDIA_ERROR.
    */
   public final static String EXTRA_BUFFERING = "buffering";

   private static final String TAG = "TELSERVICE";

   /**
    * Marks stop broadcasts sent by this service, so that stopBroadcastReceiver ignores its own
    * echo and does not loop.
    */
   private static final String EXTRA_FROM_SERVICE = "from_service";

   public final static String BROADCAST_BUFFER = "com.quamevio.quamevio.broadcastbuffer";

   public final static String BROADCAST_SEEK_PROGRESS = "com.quamevio.quamevio.seekprogress";

   public final static String BROADCAST_PLAYBACK_STOP = "com.quamevio.quamevio.stop";

   /**
    * Returned from onBind; LocalBinder.getService hands clients this service object itself.
    */
   private final IBinder mBinder = new LocalBinder();

   public class LocalBinder extends Binder
   {
      public RMRPlayService getService()
      {
         return RMRPlayService.this;
      }
   }

   /**
    * Last position in milliseconds, stored by LogMediaPosition on each one-second tick; pauseMedia
    * uses it as the end of the logged span and as the next start point.
    */
   public int mediaPosition;

   // describes the amount of audio focus we have
   enum AudioFocus
   {
      NoFocusNoDuck, // we don't have audio focus, and can't duck
      NoFocusCanDuck, // we don't have focus, but can play at a low volume
      // ("ducking")
      Focused
      // we have full audio focus
   }

   /**
    * Sent as the mix_id extra of the stop broadcast; it is public and is not assigned within this
    * class.
    */
   public int mixId;

   /**
    * Opened in onCreate as MyPreferences; the stop receiver clears lastPlayedMix and mixPlayingId
    * in it.
    */
   SharedPreferences preferences;

   private TelephonyManager telephonyManager;

   private Intent bufferIntent;

   private Intent seekIntent;

   private Intent stopIntent;

   private PhoneStateListener phoneStateListener;

   /**
    * Set only when a ringing call paused active playback, so the end of a call resumes only what
    * the call interrupted.
    */
   private boolean isPausedInCall = false;

   private final Handler handler = new Handler();

   /**
    * Start of the current listening span in milliseconds; it is set to 0 for a newly delivered mix
    * and moved to mediaPosition after each logged pause.
    */
   private float startPosition;

   /**
    * Acquired in onCreate and released in onDestroy, which keeps Wi-Fi active for the whole life
    * of the service.
    */
   private WifiLock wifiLock;

   final BroadcastReceiver stopBroadcastReceiver = new BroadcastReceiver()
   {
      @Override
      public void onReceive(Context context, Intent intent)
      {
         // A broadcast with EXTRA_FROM_SERVICE set to true is the re-broadcast sent below, so only
         // outside stop requests reach this branch.
         if (intent.getAction().equals(BROADCAST_PLAYBACK_STOP) && !intent.getBooleanExtra(EXTRA_FROM_SERVICE, false))
         {
            stopMedia();
            // The same stopIntent object is reused, so the extras set here stay on it for any
            // later send.
            stopIntent.putExtra("mix_id", mixId);
            stopIntent.putExtra(EXTRA_FROM_SERVICE, true);
            sendBroadcast(stopIntent);

            // Clears the saved last-played mix and its id in the store opened in onCreate.
            SharedPreferences.Editor prefsEditor = preferences.edit();
            prefsEditor.putString("lastPlayedMix", "");
            prefsEditor.putInt("mixPlayingId", 0);
            prefsEditor.commit();

         }
      }
   };

   /**
    * 1 while playback is active, used to resume when the headset is plugged back in.
    */
   public int wasPlaying;

   private RMRMix rmrMix;

   /**
    * Set to 1 in onStartCommand after the data source is set; playMedia and the headset receiver
    * start playback only when it is nonzero.
    */
   public int prepared;

   /**
    * Static so that RemoteControlReceiver can reach the player without binding; onCreate replaces
    * this first instance, and onDestroy releases the player and sets the field to null.
    */
   public static MediaPlayer mediaPlayer = new MediaPlayer();

   // our AudioFocusHelper object, if it's available (it's available on SDK
   // level >= 8)
   // If not available, this will be null. Always check for null before using!
   AudioFocusHelper mAudioFocusHelper = null;

   // the current audio focus state
   AudioFocus mAudioFocus = AudioFocus.NoFocusNoDuck;

   /**
    * Assigned in onCreate; every focus and media-button call in this class goes through it, so
    * none of them may run before onCreate.
    */
   public static AudioManager am;

   /**
    * Passed to requestAudioFocus and abandonAudioFocus; it is not assigned within this class.
    */
   public static OnAudioFocusChangeListener afChangeListener;

   /**
    * Built in onCreate and registered as the media-button target each time focus is gained or
    * playback starts.
    */
   public static ComponentName remoteControlReceiver;

   /**
    * Set to 0 after an unplug and to 1 after a plug-in; while it is 0, every broadcast the headset
    * receiver gets pauses playback again.
    */
   private int headsetSwitch = 1;

   /**
    * 0 until prepareAsync has been issued, then 1. onStartCommand and onDestroy set it back to 0.
    */
   public int currentState = 0;

   public static final int MEDIA_READY = 0;
   public static final int MEDIA_BUFFERING = 1;
   public static final int RESET_PLAY_BUTTON = 2;
   public static final int MEDIA_ERROR = 3;

   /**
    * Changes the state only if focus is held and the helper reports that the abandon succeeded;
    * without a helper, below SDK 8, it does nothing.
    */
   void giveUpAudioFocus()
   {
      if (mAudioFocus == AudioFocus.Focused && mAudioFocusHelper != null && mAudioFocusHelper.abandonFocus())
         mAudioFocus = AudioFocus.NoFocusNoDuck;
   }

   /** Attempts to get the AudioFocus. */
   void tryToGetAudioFocus()
   {
      // Skips the request when focus is already held or there is no helper; the state becomes
      // Focused only if requestFocus returns true.
      if (mAudioFocus != AudioFocus.Focused && mAudioFocusHelper != null && mAudioFocusHelper.requestFocus())
         mAudioFocus = AudioFocus.Focused;
   }

   @Override
   public void onGainedAudioFocus()
   {
      mAudioFocus = AudioFocus.Focused;
      // Registers the media-button target again on each focus gain, so that remote buttons reach
      // RemoteControlReceiver.
      am.registerMediaButtonEventReceiver(remoteControlReceiver);
   }

   @Override
   public void onLostAudioFocus(boolean canDuck)
   {
      // Only the recorded focus state changes here; the player's volume and play state are left as
      // they are.
      mAudioFocus = canDuck ? AudioFocus.NoFocusCanDuck : AudioFocus.NoFocusNoDuck;
   }

   @Override
   public void onCreate()
   {
      Log.v(TAG, "Creating Service");

      // One Intent is created for each broadcast kind and reused, with its extras overwritten on
      // each send.
      bufferIntent = new Intent(BROADCAST_BUFFER);

      // Replaces the player built by the static initializer, so the listeners below are attached
      // to the instance this service uses until onDestroy.
      mediaPlayer = new MediaPlayer();

      seekIntent = new Intent(BROADCAST_SEEK_PROGRESS);

      stopIntent = new Intent(BROADCAST_PLAYBACK_STOP);

      mediaPlayer.setOnCompletionListener(this);
      mediaPlayer.setOnErrorListener(this);
      mediaPlayer.setOnPreparedListener(this);
      mediaPlayer.setOnBufferingUpdateListener(this);
      mediaPlayer.setOnSeekCompleteListener(this);
      mediaPlayer.setOnInfoListener(this);
      mediaPlayer.reset();

      IntentFilter stopIntentFilter = new IntentFilter();
      stopIntentFilter.addAction(BROADCAST_PLAYBACK_STOP);

      // Registered for the whole life of the service, so stop requests are heard even before
      // onStartCommand; onDestroy unregisters it.
      registerReceiver(stopBroadcastReceiver, stopIntentFilter);

      preferences = getSharedPreferences("MyPreferences", 0);

      WifiManager wifiManager = (WifiManager)getSystemService(Context.WIFI_SERVICE);
      wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "MyWifiLock");

      wifiLock.acquire();

      registerReceiver(headsetReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));

      // Media-button broadcasts carry no state extra, so for them the headset receiver only
      // repeats the unplugged pause while headsetSwitch is 0.
      registerReceiver(headsetReceiver, new IntentFilter(Intent.ACTION_MEDIA_BUTTON));

      remoteControlReceiver = new ComponentName(getPackageName(), RemoteControlReceiver.class.getName());

      am = (AudioManager)getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

 
      // The helper exists only on SDK 8 and above, which is why the focus methods check it for
      // null.
      if (Build.VERSION.SDK_INT >= 8)
         mAudioFocusHelper = new AudioFocusHelper(getApplicationContext(), this);
   }

   @Override
   public int onStartCommand(Intent intent, int flags, int startId)
   {

      // Seek requests carry the target position in the seekpos extra, which updateSeekPos reads.
      registerReceiver(broadcastReceiver, new IntentFilter("com.quamevio.access.seek"));

      Log.v(TAG, "Starting telephony");
      telephonyManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);

      Log.v(TAG, "Starting listener");
      // Registers the media-button target as soon as focus is granted, so remote buttons work
      // before playback starts.
      if (am.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
      {
         am.registerMediaButtonEventReceiver(remoteControlReceiver);
      }

      // pause while the phone rings and resume once the call is over
      phoneStateListener = new PhoneStateListener()
      {
         @Override
         public void onCallStateChanged(int state, String incomingNumber)
         {
            Log.v(TAG, "Starting CallStateChange");
            switch (state)
            {
               case TelephonyManager.CALL_STATE_IDLE:
                  if (isPausedInCall)
                  {
                     isPausedInCall = false;
                     playMedia();
                  }
               break;
               case TelephonyManager.CALL_STATE_RINGING:
                  // Only a ringing call pauses playback; pauseMedia(true) also logs the span
                  // played so far.
                  if (playingMedia())
                  {
                     pauseMedia(true);
                     isPausedInCall = true;
                  }
               break;
               default:
               break;
            }
            super.onCallStateChanged(state, incomingNumber);
         }
      };

      telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

      // the intent extras hold the mix to play
      if (intent != null && intent.getExtras() != null)
      {
         // A start intent without extras keeps the mix that is already loaded and its
         // startPosition.
         rmrMix = intent.getExtras().getParcelable("rmr_mix");

         // Make sure the startPosition is set to 0
         setStartPosition(0);
      }

      wasPlaying = 0;

      // A player that already has a data source rejects a new one, so it is reset to the Idle
      // state before setDataSource.
      mediaPlayer.reset();
      // Cleared so that the next playTheMusic call issues prepareAsync for the new source instead
      // of start.
      currentState = 0;

      try
      {
         Uri uri = Uri.parse(rmrMix.getMixAudioFile());

         mediaPlayer.setDataSource(RMRPlayService.this, uri);

         mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
         mediaPlayer.setWakeMode(this, PowerManager.PARTIAL_WAKE_LOCK);
         // Reached only when every call above succeeded; if one throws, the exception is printed
         // and prepared keeps its previous value.
         prepared = 1;

      }
      catch (IllegalArgumentException e1)
      {
         e1.printStackTrace();
      }
      catch (IllegalStateException e1)
      {
         e1.printStackTrace();
      }
      catch (IOException e1)
      {
         e1.printStackTrace();
      }

      setupHandler();
      // Register the media button broadcast receiver
      MediaButtonHelper.registerMediaButtonEventReceiverCompat(am, remoteControlReceiver);

      // Ends the started state at once; from then on the service stays alive only while a client
      // is bound through onBind.
      stopSelf();
      // The system does not recreate the service with this intent after killing it.
      return START_NOT_STICKY;
   }

   private void setupHandler()
   {
      // Removing pending callbacks first means repeated calls never run two update loops at once.
      handler.removeCallbacks(sendUpdatesToUI);
      handler.postDelayed(sendUpdatesToUI, 1000);
   }

   private void LogMediaPosition()
   {
      // The stored mediaPosition is what pauseMedia logs, so a logged span can trail the real
      // pause point by up to one 1000 ms tick.
      mediaPosition = mediaPlayer.getCurrentPosition();
      int duration = mediaPlayer.getDuration();
      seekIntent.putExtra("mix_current_position", mediaPosition);
      seekIntent.putExtra("mix_duration", duration);
      sendBroadcast(seekIntent);
   }

   private Runnable sendUpdatesToUI = new Runnable()
   {
      public void run()
      {
         LogMediaPosition();
         // Reschedules itself every 1000 ms until updateSeekPos, setupHandler or onDestroy removes
         // the callback.
         handler.postDelayed(this, 1000);
      }
   };

   private BroadcastReceiver broadcastReceiver = new BroadcastReceiver()
   {
      @Override
      public void onReceive(Context context, Intent intent)
      {
         updateSeekPos(intent);
      }
   };

   public void updateSeekPos(Intent intent)
   {
      // A seek request that arrives while the player is paused is dropped; during a seek the
      // update loop is stopped and then restarted, which delays the next position report by a full
      // second.
      int seekPos = intent.getIntExtra("seekpos", 0);
      if (mediaPlayer.isPlaying())
      {
         handler.removeCallbacks(sendUpdatesToUI);
         mediaPlayer.seekTo(seekPos);
         setupHandler();
      }
   }

   private BroadcastReceiver headsetReceiver = new BroadcastReceiver()
   {

      // Starts as false, so an unplug broadcast (state 0) is ignored until a plug-in (state 1) has
      // been seen.
      private boolean headsetConnected = false;

      @Override
      public void onReceive(Context context, Intent intent)
      {

         if (intent.hasExtra("state"))
         {
            // Example: unplugging while playing gives connected true and state 0, so headsetSwitch
            // becomes 0 and wasPlaying becomes 1; headsetDisconnected below then pauses and keeps
            // wasPlaying at 1 for the replug.
            if (headsetConnected && intent.getIntExtra("state", 0) == 0)
            {
               headsetConnected = false;
               headsetSwitch = 0;

               if (playingMedia())
                  wasPlaying = 1;
            }
            else if (!headsetConnected && intent.getIntExtra("state", 0) == 1)
            {
               headsetConnected = true;
               headsetSwitch = 1;
               // plugged in and wasPlaying before pause and not playing
               if (!playingMedia() && prepared == 1 && wasPlaying == 1)
                  playMedia();
            }
         }
         if (headsetSwitch == 0)
         {
            headsetDisconnected();
         }
      }
   };

   private void headsetDisconnected()
   {
      // pauseMedia(false) clears wasPlaying, so the value is saved and restored to let a later
      // plug-in resume playback.
      int resume = wasPlaying;
      pauseMedia(false);
      wasPlaying = resume;
   }

   @Override
   public void onDestroy()
   {
      super.onDestroy();

      synchronized (this)
      {
         if (mediaPlayer != null)
         {
            // A playing player is stopped, and any other player has its listeners detached; in
            // both cases the player is released and the field set to null, which playingMedia and
            // RemoteControlReceiver check.
            if (mediaPlayer.isPlaying())
            {
               mediaPlayer.stop();
            }
            else
            {
               mediaPlayer.setOnBufferingUpdateListener(null);
               mediaPlayer.setOnCompletionListener(null);
               mediaPlayer.setOnErrorListener(null);
               mediaPlayer.setOnInfoListener(null);
               mediaPlayer.setOnPreparedListener(null);
               mediaPlayer.setOnSeekCompleteListener(null);
            }
            mediaPlayer.release();
            mediaPlayer = null;
         }
      }

      // phoneStateListener is created only in onStartCommand, so a service that was only bound
      // skips this step.
      if (phoneStateListener != null)
         telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);

      if (headsetReceiver != null)
         try
         {
            this.unregisterReceiver(headsetReceiver);
            headsetReceiver = null;
         }
         catch (Exception e)
         {
            e.printStackTrace();
         }

      if (broadcastReceiver != null)
      {
         try
         {
            this.unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;

         }
         catch (Exception e)
         {
            e.printStackTrace();
         }
      }

      if (this.stopBroadcastReceiver != null)
      {
         try
         {
            this.unregisterReceiver(stopBroadcastReceiver);
         }
         catch (Exception e)
         {
            e.printStackTrace();
         }
      }

      // Stops the one-second loop, which would otherwise read the player field that was just set
      // to null.
      handler.removeCallbacks(sendUpdatesToUI);

      // Tells listeners to reset their play button.
      resetButtonPlayStopBroadcast();

      currentState = 0;

      // Gives up the focus requested in onStartCommand; giveUpAudioFocus then gives up any focus
      // held through the helper.
      am.abandonAudioFocus(afChangeListener);

      giveUpAudioFocus();

      wifiLock.release();

   }

   /**
    * Each of these four senders overwrites EXTRA_BUFFERING on the shared bufferIntent, and an
    * EXTRA_ERROR_REASON set by an error stays on the intent for later sends.
    */
   private void sendBufferingBroadcast()
   {
      bufferIntent.putExtra(EXTRA_BUFFERING, MEDIA_BUFFERING);
      sendBroadcast(bufferIntent);
   }

   private void sendBufferCompleteBroadcast()
   {
      bufferIntent.putExtra(EXTRA_BUFFERING, MEDIA_READY);
      sendBroadcast(bufferIntent);
   }

   private void resetButtonPlayStopBroadcast()
   {
      bufferIntent.putExtra(EXTRA_BUFFERING, RESET_PLAY_BUTTON);
      sendBroadcast(bufferIntent);
   }

   private void sendBufferErrorBroadCast(String error)
   {
      bufferIntent.putExtra(EXTRA_BUFFERING, MEDIA_ERROR);
      bufferIntent.putExtra(EXTRA_ERROR_REASON, error);
      sendBroadcast(bufferIntent);
   }

   @Override
   public void onBufferingUpdate(MediaPlayer mp, int percent)
   {
   }

   @Override
   public void onSeekComplete(MediaPlayer player)
   {
      // When a seek finishes and the player is paused, playMedia starts it, which also takes focus
      // and sets wasPlaying.
      if (!mediaPlayer.isPlaying())
      {
         playMedia();
         Toast.makeText(this, "SeekComplete", Toast.LENGTH_SHORT).show();
      }
   }

   @Override
   public boolean onError(MediaPlayer mediaplayer, int i, int j)
   {
      // Only the first code picks the message, and codes other than these three send no broadcast;
      // returning false makes MediaPlayer call onCompletion next, which logs the span.
      int errorCode = i;
      switch (errorCode)
      {
         case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
            sendBufferErrorBroadCast("Wrong file type please try again later");
         break;
         case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
            sendBufferErrorBroadCast("Bad network connection with error ");
         break;
         case MediaPlayer.MEDIA_ERROR_UNKNOWN:
            sendBufferErrorBroadCast("Unknown error try again later");
         break;
      }
      return false;
   }

   @Override
   public boolean onInfo(MediaPlayer mediaPlayer, int i, int j)
   {

      // Returning false reports the info event as not handled.
      return false;
   }

   @Override
   public void onPrepared(MediaPlayer player)
   {
      // Begin playback

      sendBufferCompleteBroadcast();

      // currentState is already 1 at this point, so playTheMusic takes the start branch.
      playTheMusic();
   }

   @Override
   public void onCompletion(MediaPlayer mp)
   {

      PlayDataLog logData = new PlayDataLog();
      // Start point is in whole seconds, rounded up, so a startPosition of 30500 gives 31; the
      // total is the parsed mix length minus startPosition, rounded up and then divided by 1000
      // with integer truncation.
      logData.setStartPoint(Integer.toString((int)Math.ceil((startPosition) / 1000.0)));
      logData.setTotalTime(Integer.toString((int)Math.ceil(Float.parseFloat(rmrMix.getMixLength()) - startPosition) / 1000));
      logData.setMixId(Integer.toString((rmrMix.getMixId())));

      // Runs asynchronously with this service as the TaskListener; its callbacks at the end of the
      // class are empty.
      new PostPlayDataTask(RMRPlayService.this, this, logData).execute();
   }

   public synchronized void playTheMusic()
   {

      // Does nothing while the player is already playing.
      if (!mediaPlayer.isPlaying())
      {
         try
         {
            // first call prepares the player, later calls start playback
            if (currentState == 0)
            {
               // prepareAsync returns at once; onPrepared later calls this method again, which
               // then starts playback.
               mediaPlayer.prepareAsync();

               currentState = 1;

               // Tells listeners that buffering has begun; onPrepared sends MEDIA_READY.
               sendBufferingBroadcast();
            }
            else
            {
               mediaPlayer.start();

               tryToGetAudioFocus();

               am.registerMediaButtonEventReceiver(remoteControlReceiver);

               wasPlaying = 1;
            }

         }
         catch (IllegalArgumentException e)
         {

            e.printStackTrace();
         }
         catch (IllegalStateException e)
         {

            e.printStackTrace();
            // An IllegalStateException, for example from prepareAsync on a player with no data
            // source, is the only failure reported to listeners.
            sendBufferErrorBroadCast("Something went wrong please try again later");

         }
         catch (Exception e)
         {

            e.printStackTrace();
         }

      }
   }

   @Override
   public IBinder onBind(Intent intent)
   {
      return mBinder;
   }

   public synchronized void playMedia()
   {
      // Needs a data source and a loaded mix; otherwise it logs and returns without touching focus
      // or wasPlaying.
      if (prepared != 0 && rmrMix != null)
      {
         if (!mediaPlayer.isPlaying())
         {
            mediaPlayer.start();
         }
      }
      else
      {
         Log.e(getClass().getSimpleName(), "PlayMedia() -- not prepared");
         return;
      }

      tryToGetAudioFocus();

      am.registerMediaButtonEventReceiver(remoteControlReceiver);

      wasPlaying = 1;
   }

   public void pauseMedia()
   {
      synchronized (this)
      {
         mediaPlayer.pause();
         wasPlaying = 0;

         // get data to log and then post
         PlayDataLog logData = new PlayDataLog();
         logData.setStartPoint(Integer.toString((int)Math.ceil((startPosition) / 1000.0)));
         // Example: a startPosition of 10000 and a mediaPosition of 25000 give a start point of 10
         // and a total of 15, and startPosition then becomes 25000 for the next span.
         logData.setTotalTime(Integer.toString((int)Math.ceil(mediaPosition - startPosition) / 1000));
         logData.setMixId(Integer.toString((rmrMix.getMixId())));

         new PostPlayDataTask(RMRPlayService.this, this, logData).execute();

         setStartPosition(mediaPosition);
      }
   }

   private void fastForwardMix(int seekInterval)
   {
      if (mediaPlayer != null)
      {
         // Clamps to the duration: at position 100000 with an interval of 150000 and a duration of
         // 200000, the seek goes to 200000 instead of 250000.
         int currentPosition = mediaPlayer.getCurrentPosition() + seekInterval;
         if (currentPosition <= mediaPlayer.getDuration())
         {
            mediaPlayer.seekTo(currentPosition);
         }
         else
         {
            mediaPlayer.seekTo(mediaPlayer.getDuration());
         }
      }

   }

   public synchronized void pauseMedia(boolean pausedFromActivity)
   {
      // true logs the span through pauseMedia(); false, as on a headset unplug, only pauses.
      if (pausedFromActivity)
      {
         pauseMedia();
      }
      else
      {
         mediaPlayer.pause();
         wasPlaying = 0;

      }
   }

   public void setStartPosition(float position)
   {
      startPosition = position;
   }

   public void stopMedia()
   {
      // After stop, MediaPlayer needs a new prepare before start can play again.
      mediaPlayer.stop();
      wasPlaying = 0;
   }

   public void restartMedia()
   {
      mediaPlayer.pause();
      mediaPlayer.seekTo(0);
      mediaPlayer.start();
   }

   public void seekMedia()
   {
      mediaPlayer.pause();
      // Jumps 150000 ms ahead, clamped to the end of the mix by fastForwardMix.
      fastForwardMix(150000);
      mediaPlayer.start();
   }

   public int getMediaDuration()
   {
      return mediaPlayer.getDuration(); // In milliseconds
   }

   public int getCurrentMediaPosition()
   {
      return mediaPlayer.getCurrentPosition(); // In milliseconds
   }

   public boolean playingMedia()
   {
      // The null check lets callers use this method after onDestroy has released and cleared the
      // player.
      if (mediaPlayer != null && mediaPlayer.isPlaying())
      {
         return true;
      }
      return false;
   }

   /**
    * This method and the three task callbacks below have empty bodies, so PostPlayDataTask results
    * and failures are not acted on here.
    */
   @Override
   public void onCompleted()
   {

   }
   
   public void onTaskFailure(Exception e)
   {
      
   }

   public void onTaskCancelled()
   {
      
   }

   @Override
   public void onTaskSuccess(String response) throws IOException, XmlPullParserException
   {
      
   }
}
