/*
 * Base activity that ties background music to the activity lifecycle and keeps the system back key
 * from closing the page. Music is paused on stop only when StateUtil reports the app in the
 * background. It is resumed on restart when the music manager reports it is not playing.
 */
package com.evvetec.constellation.base.activity

import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.evvetec.constellation.level.Constant
import com.evvetec.constellation.sound.BackgroundMusicManager
import com.evvetec.constellation.utils.StateUtil

open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun onStop() {
        super.onStop()
        // Stopping alone does not pause music; the pause happens only when StateUtil.isBackground
        // returns true for this context.
        if (StateUtil.isBackground(this)) {
            Log.d(Constant.TAG, "后台")
            BackgroundMusicManager.getInstance().pauseBackgroundMusic()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // resumeBackgroundMusic is called only when the manager reports nothing playing, so an
        // already playing track is left alone.
        if (!BackgroundMusicManager.getInstance().isBackgroundMusicPlaying) {
            BackgroundMusicManager.getInstance().resumeBackgroundMusic()
        }
    }

    override fun onBackPressed() {
        // 系统返回按键在这里被拦截，不做页面回退
        Log.d(Constant.TAG, "系统返回")
    }
}
