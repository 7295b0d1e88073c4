/*
 * A single shared SoundPool, created lazily by getInstance, loads the good and bad key beeps when
 * it is constructed. playBeepSound stays silent on a virgin socket and until a load-complete
 * callback has arrived. Otherwise it picks the good or bad beep from its two flags and the safety
 * key state.
 */
package com.solmelia.android.keys;

import android.media.AudioManager;
import android.media.SoundPool;

import com.solmelia.android.Ifit;
import com.solmelia.android.LogManager;
import com.solmelia.android.R;
import com.solmelia.android.activity.IfitActivity;

public class KeySounds {

    private static KeySounds keySounds;
    private SoundPool soundPool;
    private int keyBeepId;
    private int keyBeepBadId;
    private boolean audioLoaded;

    public static KeySounds getInstance() {
        if (keySounds == null) {
            keySounds = new KeySounds();
        }
        return keySounds;
    }

    private KeySounds() {
        // At most three streams at once, on the notification stream.
        soundPool = new SoundPool(3, AudioManager.STREAM_NOTIFICATION, 0);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                LogManager.i("SOUND", "Audio loaded.");
                // Set by whichever sample finishes loading first.
                audioLoaded = true;
            }
        });
        keyBeepId = soundPool.load(Ifit.getAppContext(), R.raw.key_beep, 1);
        keyBeepBadId = soundPool.load(Ifit.getAppContext(), R.raw.key_beep_bad, 1);
    }

    public void playBeepSound(boolean isFromResume, boolean mute) {

        if (Ifit.machine().isVirginSocket()) {
            return;
        }

        if (!audioLoaded) {
            return;
        }

        boolean resuming = isFromResume;
        // the safety key is only checked when the second flag is not set
        resuming = resuming && !mute ? !IfitActivity.checkSafetyKey() : resuming;
        // With isFromResume true and mute false, the good beep plays only when checkSafetyKey
        // returns false. With both true, it plays without that check. With isFromResume false, the
        // bad beep plays.
        int soundID = resuming ? keyBeepId : keyBeepBadId;

        LogManager.d("SOUND", "Played a beep: " + soundID);

        // Volume 0.95 on both channels, priority 1, no loop and normal rate. SoundPool returns a
        // stream id, or 0 when playback fails.
        int id = soundPool.play(soundID, 0.95f, 0.95f, 1, 0, 1f);
        LogManager.i("SOUND", "Result: " + id);

    }

    public boolean getAudioLoaded() {
        return audioLoaded;
    }

    public void playBeepSound(boolean isFromResume) {
        playBeepSound(isFromResume, false);
    }

    public void playGoodSound() {
        // The second flag skips the safety key check, so this plays the good beep whenever audio
        // is loaded.
        playBeepSound(true, true);
    }

}
