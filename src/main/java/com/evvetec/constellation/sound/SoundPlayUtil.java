/*
 * Keeps one SoundPool per application context, loaded with the six effects when built, and plays
 * them by load-order id at one shared volume. getInstance rebuilds the pool when the root context
 * changes and releases the old pool first, so callers fetch the instance each time rather than
 * keep it. The volume lives only in memory, and start-up code sets it from the stored percentage.
 */
package com.evvetec.constellation.sound;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.evvetec.constellation.LGApplication;
import com.evvetec.constellation.R;

/**
 * Short sound effects in a SoundPool. Sound ids follow the load order from 1: 1 link, 2 select,
 * 3 click, 4 win, 5 lose, 6 prop.
 */
public class SoundPlayUtil {

    /**
     * SpUtil key of the effect volume, an int from 0 to 100.
     */
    public static final String KEY_EFFECT_VOLUME = "effect_volume";

    /**
     * A percentage, as stored under KEY_EFFECT_VOLUME; 50 becomes the 0.5 that mVolume starts at.
     */
    public static final int DEFAULT_VOLUME = 50;

    // The order gives the ids, so new effects go at the end
    private static final int[] SOUND_RES_IDS = {
            R.raw.lg_sound_link,
            R.raw.lg_sound_select,
            R.raw.lg_sound_click,
            R.raw.lg_sound_win,
            R.raw.lg_sound_lose,
            R.raw.lg_sound_prop
    };

    private static SoundPlayUtil sInstance;

    private final Context mContext;

    private final SoundPool mSoundPool;

    private float mVolume = DEFAULT_VOLUME / 100f;

    private SoundPlayUtil(Context context) {
        mContext = context;
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        // One stream per effect, so all six can sound at once; a further overlapping play stops an
        // older stream.
        mSoundPool = new SoundPool.Builder()
                .setMaxStreams(SOUND_RES_IDS.length)
                .setAudioAttributes(attributes)
                .build();
        for (int resId : SOUND_RES_IDS) {
            // Loading runs in the background, so a play issued before its load completes makes no
            // sound.
            mSoundPool.load(context, resId, 1);
        }
    }

    /**
     * Bound to the current application context; a new application gets a new pool.
     */
    public static synchronized SoundPlayUtil getInstance() {
        Context context = LGApplication.Companion.getRootContext();
        // Compared by identity, so a different context object builds a fresh pool whose volume
        // starts again at 0.5.
        if (sInstance == null || sInstance.mContext != context) {
            if (sInstance != null) {
                sInstance.mSoundPool.release();
            }
            sInstance = new SoundPlayUtil(context);
        }
        return sInstance;
    }

    /**
     * @param soundId 1 to 6, in the load order above
     */
    public void play(int soundId) {
        // Priority 1, loop 0 plays once, and rate 1 is normal speed; the same volume goes to both
        // channels.
        mSoundPool.play(soundId, mVolume, mVolume, 1, 0, 1f);
    }

    /**
     * @param volume from 0 to 1
     */
    public void setVolume(float volume) {
        mVolume = volume;
    }

    public float getVolume() {
        return mVolume;
    }
}
