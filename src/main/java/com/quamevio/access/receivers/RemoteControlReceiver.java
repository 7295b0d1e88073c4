/*
 * Handles media-button broadcasts by toggling the player that RMRPlayService keeps in a static
 * field: a key-down of play, play/pause or headset hook pauses the player if it is playing and
 * starts it otherwise.
 */
package com.quamevio.access.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;

import com.quamevio.access.services.RMRPlayService;

public class RemoteControlReceiver extends BroadcastReceiver {
    @Override
        public void onReceive(Context context, Intent intent)
        {
            // Read when the broadcast arrives; RMRPlayService.onDestroy releases the player and
            // sets this field to null, which is why a null player makes the method return early
            // below.
            MediaPlayer mediaPlayer = RMRPlayService.mediaPlayer;
            
            if (intent.getAction() != null && Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction()))
            {
                KeyEvent event = (KeyEvent)intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                // Only the down half of a press is acted on, so one press toggles once instead of
                // twice.
                if (event.getAction() == KeyEvent.ACTION_DOWN )
                {
                    if (KeyEvent.KEYCODE_MEDIA_PLAY == event.getKeyCode() || KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE == event.getKeyCode() || KeyEvent.KEYCODE_HEADSETHOOK == event.getKeyCode())
                    {
                        // toggle between play and pause
                        
                        if (mediaPlayer == null) {
                            return;
                        }
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                        } else {
                            mediaPlayer.start();
                        }
                   }
                }
            }
        } 
}
