/*
 * Plays a looping metronome sound chosen from a target and an actual RPM, through one process-wide
 * instance. startPlayingAudio stops the current sound, stores the volume and has findSoundId pick
 * a raw resource and begin loading it into a single-stream SoundPool. Playback starts later, in
 * the load-complete callback, which loops the sample at the stored volume and tells the listener.
 * Calls share the pool, the last loaded sample id, the last playing stream id and the volume, so a
 * start always goes through a stop of the previous sound first.
 */
package com.solmelia.android.vo;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.solmelia.android.LogManager;
import com.solmelia.android.R;

public class CadenceEfficiencyAudioManager {
    /**
     * The single instance, created lazily inside getInstance while locker is held.
     */
    private static CadenceEfficiencyAudioManager cadenceEfficiencyAudioManager;
    /**
     * Monitor that guards creation, so two threads calling getInstance at once cannot each build
     * their own pool.
     */
    private static final Object locker = new Object();
    private static final   String             TAG      = "CAD:AUDIO";
    /**
     * Optional callback; it may be null and is checked before each use.
     */
    private AudioManagerListener listener;
    /**
     * The Context from the first getInstance call, used to load the raw sound resources.
     */
    private Context context;
    /**
     * Created once in the constructor with a maximum of one stream, so only one metronome sound
     * plays at a time.
     */
    private SoundPool soundPool;
    /**
     * Sample id returned by the most recent load; the next stop unloads it.
     */
    private int currentSound;
    /**
     * Stream id returned by play in the load callback, which stop needs; it is 0 until a sound has
     * played.
     */
    private int sampleIdSound;
    /**
     * Volume for both channels, 0 until startPlayingAudio sets it. It is read when the load
     * completes, not when the load is requested.
     */
    private float playbackVolume = 0;


    private CadenceEfficiencyAudioManager(Context context) {
        setContext(context);
        // Set up soundpool for possible use
        soundPool = new SoundPool(1, AudioManager.STREAM_NOTIFICATION, 0);
        // Loading runs asynchronously, so play is issued from this callback and not right after
        // load. The arguments set equal left and right volume, priority 1, loop -1 to repeat
        // without end, and rate 1 for normal speed.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                LogManager.i("VOL", "Starting sound, Playback Volume: " + playbackVolume);
                sampleIdSound = soundPool.play(sampleId, playbackVolume, playbackVolume, 1, -1, 1);
                // The listener is told only after play has been issued.
                if(getListener() != null)getListener().audioStarted();
            }
        });
    }

    /**
     * Returns the shared instance and builds it on the first call with the given context; the
     * context passed on any later call is ignored.
     */
    public static CadenceEfficiencyAudioManager getInstance(Context context) {
        synchronized(locker) {
            if (cadenceEfficiencyAudioManager == null) {
                cadenceEfficiencyAudioManager = new CadenceEfficiencyAudioManager(context);
            }
            return cadenceEfficiencyAudioManager;
        }
    }

    /**
     * Stopping first keeps the old loop from overlapping the new one. The volume is stored before
     * loading because the load callback reads it when it fires. Example: startPlayingAudio(170, 2,
     * 0.5f) stops the old stream, sets the volume to 0.5 and loads metronome170_1_2.
     */
    public void startPlayingAudio(int targetRPM, int actualRPM, float volume) {
        stopPlayingAudio();
        playbackVolume = volume;

        findSoundId(targetRPM, actualRPM);
    }

    /**
     * Picks the raw resource from two keys. targetRPM must be an even value from 160 to 200 to get
     * its own set of sounds, and any other target falls back to the 180 set. actualRPM selects the
     * 1, 2 or 4 variant, and any other value yields -1. Example: target 171 matches no case and
     * falls to the default branch, and actual 4 then picks metronome180_1_4.
     */
    private void findSoundId(int targetRPM, int actualRPM) {
       int soundFile = R.raw.metronome180_1_4;
        switch (targetRPM) {
            // The 21 target cases step by 2 from 160 to 200, and each one has the same inner
            // switch on actualRPM.
            case 160:
                switch (actualRPM) {
                    case 1:
                        soundFile = R.raw.metronome160_1_1;
                        break;
                    case 2:
                        soundFile = R.raw.metronome160_1_2;
                        break;
                    case 4:
                        soundFile = R.raw.metronome160_1_4;
                        break;
                    default:
                        // Any actual value other than 1, 2 or 4 sets the resource id to -1; every
                        // inner switch below repeats this rule.
                        soundFile = -1;
                        break;
                }
                break;
            case 162:
                switch (actualRPM) {
                    case 1:
                        soundFile = R.raw.metronome162_1_1;
                        break;
                    case 2:
                        soundFile = R.raw.metronome162_1_2;
                        break;
                    case 4:
                        soundFile = R.raw.metronome162_1_4;
                        break;
                    default:
                        soundFile = -1;
                        break;
                }
                break;
            case 164:
                switch (actualRPM) {
                    case 1:
                        soundFile = R.raw.metronome164_1_1;
                        break;
                    case 2:
                        soundFile = R.raw.metronome164_1_2;
                        break;
                    case 4:
                        soundFile = R.raw.metronome164_1_4;
                        break;
                    default:
                        soundFile = -1;
                        break;
                }
                break;
            case 166:
                switch (actualRPM) {
                    case 1:
                        soundFile = R.raw.metronome166_1_1;
                        break;
                    case 2:
                        soundFile = R.raw.metronome166_1_2;
                        break;
                    case 4:
                        soundFile = R.raw.metronome166_1_4;
                        break;
                    default:
                        soundFile = -1;
                        break;
                }
                break;
            case 168:
                switch (actualRPM) {
                    case 1:
                        soundFile = R.raw.metronome168_1_1;
                        break;
                    case 2:
                        soundFile = R.raw.metronome168_1_2;
                        break;
                    case 4:
                        soundFile = R.raw.metronome168_1_4;
                        break;
                    default:
                        soundFile = -1;
                        break;
                }
                break;
            case 170:
                switch (actualRPM) {
                    case 1:
                        soundFile = R.raw.metronome170_1_1;
                        break;
                    case 2:
                        soundFile = R.raw.metronome170_1_2;
                        break;
                    case 4:
                        soundFile = R.raw.metronome170_1_4;
                        break;
                    default:
                        soundFile = -1;
                        break;
                }
                break;
            case 172:
                switch (actualRPM) {
                    case 1:
                        soundFile = R.raw.metronome172_1_1;
                        break;
                    case 2:
                        soundFile = R.raw.metronome172_1_2;
                        break;
                    case 4:
                        soundFile = R.raw.metronome172_1_4;
                        break;
                    default:
                        soundFile = -1;
                        break;
                }
                break;
            case 174:
                switch (actualRPM) {
                    case 1:
                        soundFile = R.raw.metronome174_1_1;
                        break;
                    case 2:
                        soundFile = R.raw.metronome174_1_2;
                        break;
                    case 4:
                        soundFile = R.raw.metronome174_1_4;
                        break;
                    default:
                        soundFile = -1;
                        break;
                }
                break;
            case 176:
                switch (actualRPM) {
                    case 1:
                        soundFile = R.raw.metronome176_1_1;
                        break;
                    case 2:
                        soundFile = R.raw.metronome176_1_2;
                        break;
                    case 4:
                        soundFile = R.raw.metronome176_1_4;
                        break;
                    default:
                        soundFile = -1;
                        break;
                }
                break;
            case 178:
                switch (actualRPM) {
                    case 1:
                        soundFile = R.raw.metronome178_1_1;
                        break;
                    case 2:
                        soundFile = R.raw.metronome178_1_2;
                        break;
                    case 4:
                        soundFile = R.raw.metronome178_1_4;
                        break;
                    default:
                        soundFile = -1;
                        break;
                }
                break;
            case 180:
                switch (actualRPM) {
                    case 1:
                        soundFile = R.raw.metronome180_1_1;
                        break;
                    case 2:
                        soundFile = R.raw.metronome180_1_2;
                        break;
                    case 4:
                        soundFile = R.raw.metronome180_1_4;
                        break;
                    default:
                        soundFile = -1;
                        break;
                }
                break;
            case 182:
                switch (actualRPM) {
                    case 1:
                        soundFile = R.raw.metronome182_1_1;
                        break;
                    case 2:
                        soundFile = R.raw.metronome182_1_2;
                        break;
                    case 4:
                        soundFile = R.raw.metronome182_1_4;
                        break;
                    default:
                        soundFile = -1;
                        break;
                }
                break;
            case 184:
                switch (actualRPM) {
                    case 1:
                        soundFile = R.raw.metronome184_1_1;
                        break;
                    case 2:
                        soundFile = R.raw.metronome184_1_2;
                        break;
                    case 4:
                        soundFile = R.raw.metronome184_1_4;
                        break;
                    default:
                        soundFile = -1;
                        break;
                }
                break;
            case 186:
                switch (actualRPM) {
                    case 1:
                        soundFile = R.raw.metronome186_1_1;
                        break;
                    case 2:
                        soundFile = R.raw.metronome186_1_2;
                        break;
                    case 4:
                        soundFile = R.raw.metronome186_1_4;
                        break;
                    default:
                        soundFile = -1;
                        break;
                }
                break;
            case 188:
                switch (actualRPM) {
                    case 1:
                        soundFile = R.raw.metronome188_1_1;
                        break;
                    case 2:
                        soundFile = R.raw.metronome188_1_2;
                        break;
                    case 4:
                        soundFile = R.raw.metronome188_1_4;
                        break;
                    default:
                        soundFile = -1;
                        break;
                }
                break;
            case 190:
                switch (actualRPM) {
                    case 1:
                        soundFile = R.raw.metronome190_1_1;
                        break;
                    case 2:
                        soundFile = R.raw.metronome190_1_2;
                        break;
                    case 4:
                        soundFile = R.raw.metronome190_1_4;
                        break;
                    default:
                        soundFile = -1;
                        break;
                }
                break;
            case 192:
                switch (actualRPM) {
                    case 1:
                        soundFile = R.raw.metronome192_1_1;
                        break;
                    case 2:
                        soundFile = R.raw.metronome192_1_2;
                        break;
                    case 4:
                        soundFile = R.raw.metronome192_1_4;
                        break;
                    default:
                        soundFile = -1;
                        break;
                }
                break;
            case 194:
                switch (actualRPM) {
                    case 1:
                        soundFile = R.raw.metronome194_1_1;
                        break;
                    case 2:
                        soundFile = R.raw.metronome194_1_2;
                        break;
                    case 4:
                        soundFile = R.raw.metronome194_1_4;
                        break;
                    default:
                        soundFile = -1;
                        break;
                }
                break;
            case 196:
                switch (actualRPM) {
                    case 1:
                        soundFile = R.raw.metronome196_1_1;
                        break;
                    case 2:
                        soundFile = R.raw.metronome196_1_2;
                        break;
                    case 4:
                        soundFile = R.raw.metronome196_1_4;
                        break;
                    default:
                        soundFile = -1;
                        break;
                }
                break;
            case 198:
                switch (actualRPM) {
                    case 1:
                        soundFile = R.raw.metronome198_1_1;
                        break;
                    case 2:
                        soundFile = R.raw.metronome198_1_2;
                        break;
                    case 4:
                        soundFile = R.raw.metronome198_1_4;
                        break;
                    default:
                        soundFile = -1;
                        break;
                }
                break;
            case 200:
                switch (actualRPM) {
                    case 1:
                        soundFile = R.raw.metronome200_1_1;
                        break;
                    case 2:
                        soundFile = R.raw.metronome200_1_2;
                        break;
                    case 4:
                        soundFile = R.raw.metronome200_1_4;
                        break;
                    default:
                        soundFile = -1;
                        break;
                }
                break;
            default:
                // Unknown target falls back to the 180 sounds
                switch (actualRPM) {
                    case 1:
                        soundFile = R.raw.metronome180_1_1;
                        break;
                    case 2:
                        soundFile = R.raw.metronome180_1_2;
                        break;
                    case 4:
                        soundFile = R.raw.metronome180_1_4;
                        break;
                    default:
                        soundFile = -1;
                        break;
                }
                break;
        }
        // This only starts an asynchronous load. The returned sample id is kept so the next stop
        // can unload it, and playback begins in the listener set in the constructor.
        currentSound = soundPool.load(getContext(), soundFile, 1);
    }
    /**
     * Stops the last stream and then unloads the last sample, using the ids left over from the
     * previous start; before the first play, both ids are still 0.
     */
    public void stopPlayingAudio() {
        LogManager.i("VOL", "Stoping the metronome");
        soundPool.stop(sampleIdSound);
        soundPool.unload(currentSound);
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public AudioManagerListener getListener() {
        return listener;
    }

    public void setListener(AudioManagerListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for metronome playback; audioStarted fires from the load-complete callback after
     * play has been issued.
     */
    public interface AudioManagerListener{
        public void audioStarted();
        public void audioStopped();
    }
}
