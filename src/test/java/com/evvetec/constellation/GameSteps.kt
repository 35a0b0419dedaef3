/*
 * Walks the app to the screens that the game tests need: the main screen, a mode's level list, its
 * first game and the tiles on the board. Every step is a real click followed by building the
 * activity that the click started. advance moves the looper clock to drive the game timer.
 */
package com.evvetec.constellation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.evvetec.constellation.AppTestSupport.click
import com.evvetec.constellation.game.data.LGBlockPoint
import com.evvetec.constellation.game.view.AnimalView
import com.evvetec.constellation.repository.db.LGLevelBean
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import swu.xl.circleprogress.CircleProgress
import java.time.Duration

/** The steps from the main menu to a level and on the board, shared by the level and game tests. */
object GameSteps {

    /** Main menu → the mode's button → the level list it starts. */
    fun openLevelList(modeButton: Int): ActivityController<Activity> {
        val main = AppTestSupport.launchMainScreen().get()
        click(main.findViewById(modeButton))
        return AppTestSupport.startNext(main)
    }

    /**
     * The list's cells in child order, so index 0 is the first level.
     */
    fun cells(list: Activity): List<View> = children(list.findViewById(R.id.level_root))

    /** Level list of the mode → tap its first (open) level → the game it starts. */
    fun openGame(modeButton: Int = R.id.main_mode_easy): Activity {
        val list = openLevelList(modeButton).get()
        click(cells(list)[0])
        return AppTestSupport.startNext(list).get()
    }

    /**
     * The level the game was started with, read from the intent extra.
     */
    fun levelOf(intent: Intent): LGLevelBean = intent.getParcelableExtra("key_level_bean")!!

    fun tiles(game: Activity): List<AnimalView> = children(game.findViewById(R.id.link_layout)).map { it as AnimalView }

    /**
     * first throws when no tile holds that point, such as a tile already removed.
     */
    fun tap(game: Activity, point: LGBlockPoint) = click(tiles(game).first { it.point == point })

    fun timeShown(game: Activity): Float = game.findViewById<CircleProgress>(R.id.time_show).progress

    /**
     * Advances the main looper's clock and runs every task that falls due in that time.
     */
    fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun children(group: ViewGroup): List<View> = (0 until group.childCount).map { group.getChildAt(it) }
}
