/*
 * Keeps a single MediaPlayer for background music behind one shared instance tied to the
 * application context. playBackgroundMusic replaces the player, and pause and resume act on the
 * current one. setVolume stores a level from 0 to 1 that applies now and to every later track.
 */
package com.evvetec.constellation.sound;

import android.content.Context;
import android.media.MediaPlayer;

import com.evvetec.constellation.LGApplication;

/**
 * Plays one background track at a time through a MediaPlayer.
 */
public class BackgroundMusicManager {

    /**
     * SpUtil key of the music volume, an int from 0 to 100.
     */
    public static final String KEY_MUSIC_VOLUME = "music_volume";

    public static final int DEFAULT_VOLUME = 50;

    private static BackgroundMusicManager sInstance;

    private final Context mContext;

    private MediaPlayer mMediaPlayer;

    /**
     * Starts at 0.5 and is not read from the stored setting here, so a new manager plays at 0.5
     * until setVolume is called.
     */
    private float mVolume = DEFAULT_VOLUME / 100f;

    private BackgroundMusicManager(Context context) {
        mContext = context;
    }

    /**
     * Bound to the current application context; a new application gets a new manager.
     */
    public static synchronized BackgroundMusicManager getInstance() {
        Context context = LGApplication.Companion.getRootContext();
        // Contexts are compared by reference. When the context changes, the old player is
        // released, so its music stops, and the new manager's volume starts again at 0.5.
        if (sInstance == null || sInstance.mContext != context) {
            if (sInstance != null) {
                sInstance.release();
            }
            sInstance = new BackgroundMusicManager(context);
        }
        return sInstance;
    }

    /**
     * Replaces any track playing now. MediaPlayer.create returns null when the resource cannot be
     * played, and the music then stays off.
     */
    public void playBackgroundMusic(int resId, boolean loop) {
        // The old player is released before the new one is created, so two tracks never overlap.
        release();
        mMediaPlayer = MediaPlayer.create(mContext, resId);
        if (mMediaPlayer == null) {
            return;
        }
        mMediaPlayer.setLooping(loop);
        mMediaPlayer.setVolume(mVolume, mVolume);
        mMediaPlayer.start();
    }

    public void pauseBackgroundMusic() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    /**
     * Continues the current track from where it was paused; does nothing before the first play.
     */
    public void resumeBackgroundMusic() {
        // After a non-looping track has finished, start plays it again from the beginning.
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
        }
    }

    public boolean isBackgroundMusicPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    /**
     * @param volume from 0 to 1; kept for later tracks too
     */
    public void setVolume(float volume) {
        mVolume = volume;
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    public float getVolume() {
        return mVolume;
    }

    private void release() {
        if (mMediaPlayer != null) {
            // Nulling the field makes later calls treat the manager as having no track.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
