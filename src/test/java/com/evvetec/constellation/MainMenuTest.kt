/*
 * Launches the main screen with Robolectric and checks four things. Background music starts, and
 * each menu button opens the right level list, fragment or activity. The settings sliders change
 * the music and effect volumes and store them in SpUtil.appSetting. A later start, simulated by
 * resetting both players and calling Initializer.doPreInitialize, must apply the stored volumes
 * again. The last test walks the splash, main and ad-setting screens through their lifecycles,
 * checking that music pauses only when Initializer.isInBackground reports the whole app hidden.
 */
package com.evvetec.constellation

import android.app.Activity
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import com.evvetec.constellation.AppTestSupport.click
import com.evvetec.constellation.AppTestSupport.launchApp
import com.evvetec.constellation.AppTestSupport.launchMainScreen
import com.evvetec.constellation.AppTestSupport.nextIntent
import com.evvetec.constellation.AppTestSupport.startNext
import com.evvetec.constellation.ad.LGAdSettingActivity
import com.evvetec.constellation.config.AppConfig
import com.evvetec.constellation.game.fragment.LGHelpFragment
import com.evvetec.constellation.game.fragment.LGSettingFragment
import com.evvetec.constellation.game.fragment.LGStoreFragment
import com.evvetec.constellation.level.LGLevelActivity
import com.evvetec.constellation.repository.model.LGLevelMode
import com.evvetec.constellation.sound.BackgroundMusicManager
import com.evvetec.constellation.sound.SoundPlayUtil
import com.evvetec.constellation.utils.Initializer
import com.evvetec.constellation.utils.SpUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo

/** The main menu, settings, help, and music following the app. */
@RunWith(RobolectricTestRunner::class)
class MainMenuTest {

    /**
     * This is a getter, so every use reads the current BackgroundMusicManager singleton.
     */
    private val music get() = BackgroundMusicManager.getInstance()

    @Before
    fun setUp() {
        AppTestSupport.resetSettings()
        // Lets MediaPlayer.create play R.raw.game_background_music (and any other raw resource).
        ShadowMediaPlayer.setMediaInfoProvider { MediaInfo(2600, 0) }
    }

    /**
     * Finds a fragment by the tag it was added under; the result is null once the fragment has
     * been removed.
     */
    private fun fragment(activity: Activity, tag: String) =
        (activity as FragmentActivity).supportFragmentManager.findFragmentByTag(tag)

    @Test
    fun mainMenuPlaysMusicAndOpensEveryPage() {
        val main = launchMainScreen().get()
        // Music must already be playing once the main screen is set up.
        assertTrue(music.isBackgroundMusicPlaying)

        val modes = mapOf(
            R.id.main_mode_easy to LGLevelMode.LEVEL_MODE_EASY,
            R.id.main_mode_normal to LGLevelMode.LEVEL_MODE_NORMAL,
            R.id.main_mode_hard to LGLevelMode.LEVEL_MODE_HARD
        )
        for ((button, mode) in modes) {
            click(main.findViewById(button))
            val intent = nextIntent(main)
            assertEquals(LGLevelActivity::class.java.name, intent.component!!.className)
            // The default of -1 makes a missing key_level_mode extra fail the check.
            assertEquals(mode.value, intent.getIntExtra("key_level_mode", -1))
        }

        // Settings and help are found under the tags "setting" and "help". The store is added
        // under its class name and must report isShowing.
        click(main.findViewById(R.id.main_setting))
        assertTrue(fragment(main, "setting") is LGSettingFragment)
        click(main.findViewById(R.id.main_help))
        assertTrue(fragment(main, "help") is LGHelpFragment)
        click(main.findViewById(R.id.main_store))
        assertTrue((fragment(main, LGStoreFragment::class.java.name) as LGStoreFragment).isShowing())
        click(main.findViewById(R.id.main_ad_setting))
        // The ad-setting button starts an activity rather than showing a fragment.
        assertEquals(LGAdSettingActivity::class.java.name, nextIntent(main).component!!.className)
    }

    @Test
    fun settingsVolumesAreAppliedKeptAndFinishCloses() {
        val main = launchMainScreen().get()
        click(main.findViewById(R.id.main_setting))
        val musicBar = main.findViewById<SeekBar>(R.id.seek_bar_music)
        assertTrue(musicBar.isShown)
        // After the reset, the music bar starts at DEFAULT_VOLUME.
        assertEquals(BackgroundMusicManager.DEFAULT_VOLUME, musicBar.progress)

        // Setting progress must reach the players as progress / 100, so 20 becomes 0.2f and 80
        // becomes 0.8f. The raw 20 and 80 are stored under each player's own key.
        musicBar.progress = 20
        main.findViewById<SeekBar>(R.id.seek_bar_effect).progress = 80
        assertEquals(0.2f, music.volume)
        assertEquals(0.8f, SoundPlayUtil.getInstance().volume)
        assertEquals(20, SpUtil.appSetting.getInt(BackgroundMusicManager.KEY_MUSIC_VOLUME))
        assertEquals(80, SpUtil.appSetting.getInt(SoundPlayUtil.KEY_EFFECT_VOLUME))

        // Finishing removes the setting fragment together with its views, so the seek bar is no
        // longer in the hierarchy.
        click(main.findViewById(R.id.setting_finish))
        assertNull(fragment(main, "setting"))
        assertNull(main.findViewById(R.id.seek_bar_music))

        // A new start: the players begin at their defaults, the start-up applies the kept volumes.
        music.setVolume(BackgroundMusicManager.DEFAULT_VOLUME / 100f)
        SoundPlayUtil.getInstance().setVolume(SoundPlayUtil.DEFAULT_VOLUME / 100f)
        // doPreInitialize must read the stored 20 and 80 back and apply them as 0.2f and 0.8f.
        Initializer.doPreInitialize()
        assertEquals(0.2f, music.volume)
        assertEquals(0.8f, SoundPlayUtil.getInstance().volume)
        // A fresh main screen's sliders must show the stored values rather than the defaults.
        val again = launchMainScreen().get()
        click(again.findViewById(R.id.main_setting))
        assertEquals(20, again.findViewById<SeekBar>(R.id.seek_bar_music).progress)
        assertEquals(80, again.findViewById<SeekBar>(R.id.seek_bar_effect).progress)
    }

    @Test
    fun helpOpensAndKnowClosesIt() {
        val main = launchMainScreen().get()
        click(main.findViewById(R.id.main_help))
        val know = main.findViewById<View>(R.id.main_know)
        assertTrue(know.isShown)
        // main_know, inside the help page, closes it and removes its views from the screen.
        click(know)
        assertNull(fragment(main, "help"))
        assertNull(main.findViewById(R.id.main_know))
    }

    @Test
    fun musicPausesInTheBackgroundAndResumesOnReturn() {
        // With the protocol already granted, the splash goes straight on to the main screen, which
        // startNext then brings up.
        AppConfig.setProtocolGranted(true)
        val splash = launchApp()
        val main = startNext(splash.get())
        // The splash finished itself when it opened the main screen; the system ends it.
        splash.pause().stop().destroy()
        assertTrue(music.isBackgroundMusicPlaying)

        // Moving between the app's own screens keeps the music on.
        click(main.get().findViewById(R.id.main_ad_setting))
        val page = startNext(main.get())
        // Main is stopped only after the ad-setting page has started, as in a normal switch, so
        // the app is never left with no started screen.
        main.pause().stop()
        assertTrue(music.isBackgroundMusicPlaying)

        // Leaving the app pauses it, coming back resumes it.
        page.pause().stop()
        // Stopping the last started screen is what must mark the app as backgrounded and pause the
        // music.
        assertTrue(Initializer.isInBackground())
        assertFalse(music.isBackgroundMusicPlaying)
        // Restarting, starting and resuming the page must clear the background flag and resume the
        // music.
        page.restart().start().resume()
        assertFalse(Initializer.isInBackground())
        assertTrue(music.isBackgroundMusicPlaying)
    }
}
