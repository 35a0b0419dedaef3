/*
 * Runs the app's start-up work and holds the process-wide state that comes from it.
 * doPreInitialize registers one activity-lifecycle counter per application, pushes the stored
 * music and effect volumes into the sound singletons, and seeds whichever database tables are
 * empty. doFormalInitialize only starts the ad SDK. isInBackground reads the counter that the
 * callbacks keep, and the reward-video slot id is the locally saved one unless that one is blank.
 */
package com.evvetec.constellation.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.evvetec.constellation.BuildConfig
import com.evvetec.constellation.LGApplication
import com.evvetec.constellation.ad.TTAdController
import com.evvetec.constellation.config.AppConfig
import com.evvetec.constellation.level.Constant
import com.evvetec.constellation.repository.db.LGDatabaseManager
import com.evvetec.constellation.repository.db.LGLevelBean
import com.evvetec.constellation.repository.db.LGPlayerBean
import com.evvetec.constellation.repository.db.LGPropsBean
import com.evvetec.constellation.repository.model.LGLevelMode
import com.evvetec.constellation.repository.model.LevelState
import com.evvetec.constellation.repository.model.PropMode
import com.evvetec.constellation.sound.BackgroundMusicManager
import com.evvetec.constellation.sound.SoundPlayUtil

/**
 * App start-up work: doPreInitialize runs on every start of the main process, doFormalInitialize
 * only once the user protocol has been granted.
 */
object Initializer {
    private const val TAG = "Initializer"

    // Two pages of levels per mode
    private const val LEVEL_COUNT_PER_MODE = 2 * Constant.LEVEL_PAGER_COUNT

    /**
     * The id given to the single seeded player row.
     */
    private const val PLAYER_ID = 1
    private const val PLAYER_START_COIN = 500
    /**
     * Each seeded prop starts with three uses.
     */
    private const val PROP_START_NUM = 3

    /**
     * The application the lifecycle callbacks are registered on, and the number of its activities
     * between onStart and onStop.
     */
    private var mLifecycleApplication: Application? = null
    /**
     * Raised in onActivityStarted and lowered in onActivityStopped; it reads 0 before
     * registration, which isInBackground takes as background.
     */
    private var mStartedActivityCount = 0

    /**
     * Repeated calls add nothing, because registration is skipped for the same application and
     * every seed step checks its table first.
     */
    fun doPreInitialize() {
        val application = LGApplication.getApplication()
        registerActivityLifecycle(application)
        initSound()
        initDatabase()
    }

    fun doFormalInitialize() {
        TTAdController.doInit(LGApplication.getApplication())
    }

    /**
     * True while no activity of the app is started.
     */
    fun isInBackground(): Boolean {
        // When one activity of the app opens another, the new one starts before the old one stops,
        // so the count stays above 0 across the switch.
        return mStartedActivityCount <= 0
    }

    fun getRewardVideoAdSlotId(): String {
        val slotId = AppConfig.getLocalRewardVideoAdSlotId()
        // A blank value covers null, empty and whitespace-only ids, and each of these falls back
        // to the build-time REWARD_SLOT_ID.
        return if (slotId.isNullOrBlank()) BuildConfig.REWARD_SLOT_ID else slotId
    }

    fun setRewardVideoAdSlotId(id: String) {
        AppConfig.saveLocalRewardVideoAdSlotId(id)
    }

    private fun registerActivityLifecycle(application: Application) {
        // Registered once per application instance
        if (mLifecycleApplication === application) {
            return
        }
        mLifecycleApplication = application
        // A new application starts the count over, since its activities are the only ones the new
        // callbacks see.
        mStartedActivityCount = 0
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityStarted(activity: Activity) {
                mStartedActivityCount++
            }

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {
                mStartedActivityCount--
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun initSound() {
        val setting = SpUtil.appSetting
        val musicVolume = setting.getInt(BackgroundMusicManager.KEY_MUSIC_VOLUME, BackgroundMusicManager.DEFAULT_VOLUME)
        val effectVolume = setting.getInt(SoundPlayUtil.KEY_EFFECT_VOLUME, SoundPlayUtil.DEFAULT_VOLUME)
        // Stored as 0 to 100; dividing by 100f gives the 0 to 1 range the players take, so 50
        // becomes 0.5.
        BackgroundMusicManager.getInstance().setVolume(musicVolume / 100f)
        // Loads the effects, so they are ready before the first click
        SoundPlayUtil.getInstance().setVolume(effectVolume / 100f)
    }

    /**
     * Puts in the first-run rows, each table only while it is empty.
     */
    private fun initDatabase() {
        // Each table is checked on its own, so an empty player or prop table is seeded even when
        // levels already exist.
        if (LGDatabaseManager.getAllLevels().isEmpty()) {
            LGLog.i(TAG, "Adding the first-run levels")
            // Ids run on across the modes: with 32 levels per mode, easy takes 1 to 32, normal 33
            // to 64 and hard 65 to 96, so _id + 1 is the next level of the same mode except at a
            // mode's last level.
            var id = 1
            for (mode in listOf(LGLevelMode.LEVEL_MODE_EASY, LGLevelMode.LEVEL_MODE_NORMAL, LGLevelMode.LEVEL_MODE_HARD)) {
                for (index in 1..LEVEL_COUNT_PER_MODE) {
                    val level = LGLevelBean()
                    level._id = id++
                    level.mode = mode.value
                    level.index = index
                    level.time = -1
                    // Only index 1 of each mode starts in the OPEN state; every other level starts
                    // in NO.
                    level.state = if (index == 1) LevelState.LEVEL_STATE_OPEN.value else LevelState.LEVEL_STATE_NO.value
                    LGDatabaseManager.addLevel(level)
                }
            }
        }
        if (LGDatabaseManager.getPlayer().isEmpty()) {
            val player = LGPlayerBean()
            player._id = PLAYER_ID
            player.coin = PLAYER_START_COIN
            LGDatabaseManager.addPlayer(player)
        }
        if (LGDatabaseManager.getProps().isEmpty()) {
            addProps(PropMode.PROP_FIGHT, 100)
            addProps(PropMode.PROP_BOMB, 150)
            addProps(PropMode.PROP_REFRESH, 50)
        }
    }

    private fun addProps(mode: PropMode, price: Int) {
        val props = LGPropsBean()
        // The prop's mode value serves as both row id and type, so the three rows get distinct
        // ids.
        props._id = mode.value
        props.type = mode.value
        props.num = PROP_START_NUM
        props.price = price
        LGDatabaseManager.addProps(props)
    }
}
