/*
 * Plays an easy level from its first board through a link, a blocked pair, each prop and running a
 * prop out. It also pauses a game to check that the clock stops and that the pause buttons work,
 * and lets a normal level run out of time. LinkManager is one shared object, so the test reads the
 * same board, selection, pause flag and time left that the game uses. Timing relies on advance for
 * the game clock and on real sleeps to pass the 800 ms click debounce.
 */
package com.evvetec.constellation

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evvetec.constellation.AppTestSupport.click
import com.evvetec.constellation.AppTestSupport.nextIntent
import com.evvetec.constellation.AppTestSupport.startNext
import com.evvetec.constellation.GameSteps.advance
import com.evvetec.constellation.GameSteps.levelOf
import com.evvetec.constellation.GameSteps.openGame
import com.evvetec.constellation.GameSteps.tap
import com.evvetec.constellation.GameSteps.tiles
import com.evvetec.constellation.GameSteps.timeShown
import com.evvetec.constellation.game.LGConstant
import com.evvetec.constellation.game.LinkManager
import com.evvetec.constellation.game.activity.LGFailActivity
import com.evvetec.constellation.game.activity.LGGameActivity
import com.evvetec.constellation.game.fragment.LGPauseFragment
import com.evvetec.constellation.game.view.XLRelativeLayout
import com.evvetec.constellation.level.LGLevelActivity
import com.evvetec.constellation.repository.db.LGDatabaseManager
import com.evvetec.constellation.repository.model.LGLevelMode
import com.evvetec.constellation.repository.model.LevelState
import com.evvetec.constellation.repository.model.PropMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import swu.xl.numberitem.NumberOfItem

/** Playing a level, pausing it, and running out of time. */
@RunWith(RobolectricTestRunner::class)
class GameTest {

    private val linkManager = LinkManager.getLinkManager()
    /**
     * The easy mode's rows, columns and seconds, which the checks below compare against.
     */
    private val easy = LGConstant.getBoardSize(LGLevelMode.LEVEL_MODE_EASY)

    @Before
    fun setUp() {
        AppTestSupport.resetSettings()
    }

    private fun stored(prop: PropMode) = LGDatabaseManager.getProps().first { it.type == prop.value }.num!!

    private fun flags(game: android.app.Activity) = tiles(game).map { it.flag }.sorted()

    @Test
    fun playBoardClockLinksAndProps() {
        val game = openGame()
        val flags = flags(game)
        // Every cell of the easy board starts with a tile.
        assertEquals(easy.rows * easy.columns, flags.size)
        // Each flag appears an even number of times, so the board can be cleared in pairs.
        assertTrue(flags.groupingBy { it }.eachCount().values.all { it % 2 == 0 })
        assertEquals("第1关", game.findViewById<TextView>(R.id.link_level_text).text.toString())
        assertEquals("${LGDatabaseManager.getPlayer()[0].coin}", game.findViewById<TextView>(R.id.link_money_text).text.toString())

        // The clock starts full, at easy.time seconds.
        assertEquals(easy.time.toFloat(), timeShown(game), 0.01f)
        advance(5000)
        // After 5 s the shown time has dropped by 5, within 0.15 to allow for tick timing.
        assertEquals(easy.time - 5f, timeShown(game), 0.15f)

        // Two equal tiles with a free path leave the board and the path is drawn.
        val (first, second) = LinkManager.findLinkablePair(linkManager.board)!!
        tap(game, first)
        tap(game, second)
        assertEquals(flags.size - 2, tiles(game).size)
        // Both linked cells are cleared on the board, so together they read 0.
        assertEquals(0, linkManager.board[first.row][first.column] + linkManager.board[second.row][second.column])
        assertTrue(game.findViewById<XLRelativeLayout>(R.id.link_layout).linkLine.isNotEmpty())

        // Two equal tiles without a free path stay.
        val board = linkManager.board
        val points = tiles(game).map { it.point }
        // Looks for two equal tiles with no free path; the board may not have such a pair, so the
        // check below runs only when one is found.
        val blocked = points.flatMap { a -> points.map { b -> a to b } }.firstOrNull { (a, b) ->
            a != b && board[a.row][a.column] == board[b.row][b.column] && LinkManager.findLinkPath(board, a, b) == null
        }
        if (blocked != null) {
            tap(game, blocked.first)
            tap(game, blocked.second)
            assertEquals(flags.size - 2, tiles(game).size)
            tap(game, blocked.second) // unselects it
            assertNull(linkManager.selected)
        }

        // Each prop acts once; its count drops on screen and in the database the shop reads.
        val props = mapOf(PropMode.PROP_FIGHT to R.id.prop_fight, PropMode.PROP_BOMB to R.id.prop_bomb, PropMode.PROP_REFRESH to R.id.prop_refresh)
        for ((prop, id) in props) {
            val view = game.findViewById<NumberOfItem>(id)
            // The stored count and the count on screen have to agree before the prop is used.
            val count = stored(prop)
            assertEquals(count, view.count)
            val before = flags(game)
            click(view)
            assertEquals(count - 1, view.count)
            assertEquals(count - 1, stored(prop))
            // Removes each remaining flag from the before list once, which leaves what went off
            // the board: before [a, a, b, b] and after [b, b] leave [a, a].
            val removed = before.toMutableList().apply { flags(game).forEach { remove(it) } }
            if (prop == PropMode.PROP_REFRESH) {
                // Refresh moves tiles but removes none.
                assertTrue(removed.isEmpty())
            } else {
                // Fight and bomb each remove one matching pair.
                assertEquals(2, removed.size)
                assertEquals(removed[0], removed[1])
            }
        }

        // With none left, a prop does nothing but say so.
        val refresh = game.findViewById<NumberOfItem>(R.id.prop_refresh)
        // One click for each remaining use and then one more, so the last click finds none left.
        repeat(stored(PropMode.PROP_REFRESH) + 1) {
            Thread.sleep(850) // clicks on one view within 800 ms are dropped
            click(refresh)
        }
        assertEquals(0, refresh.count)
        assertEquals(0, stored(PropMode.PROP_REFRESH))
        // The extra click only shows the shortage toast.
        assertEquals("道具数量不足，可以去商店购买", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pauseStopsTheClockAndItsButtonsWork() {
        val game = openGame()
        // The level that was started, read back so that the next row can be found by _id + 1.
        val level = levelOf(game.intent)
        advance(2000)
        click(game.findViewById(R.id.link_pause))
        val pause = (game as FragmentActivity).supportFragmentManager.fragments.single { it is LGPauseFragment }
        assertTrue(linkManager.isPaused)
        val shown = timeShown(game)
        val stopped = linkManager.getTimeLeft()
        // Three seconds pass while paused, and neither the shown time nor LinkManager's time left
        // may change.
        advance(3000)
        assertEquals(shown, timeShown(game), 0f)
        assertEquals(stopped, linkManager.getTimeLeft(), 0f)

        fun button(id: Int): View = pause.requireView().findViewById(id)
        // The next level is still locked, so no game starts and a toast says so.
        click(button(R.id.btn_next))
        assertNull(shadowOf(game).nextStartedActivity)
        assertEquals("下一关还没有开启", ShadowToast.getTextOfLatestToast())

        click(button(R.id.btn_menu))
        val menu = nextIntent(game)
        assertEquals(LGLevelActivity::class.java.name, menu.component!!.className)
        // The menu opens the level list of the game's mode; 0 is the default used when the extra
        // is absent.
        assertEquals(LGLevelMode.LEVEL_MODE_EASY.value, menu.getIntExtra("key_level_mode", 0))

        // Opens the next row, so btn_next now has a level to start.
        val next = LGDatabaseManager.getLevel(level._id + 1)!!.apply { state = LevelState.LEVEL_STATE_OPEN.value }
        LGDatabaseManager.updateLevel(next)
        // Sleeps past the debounce, because btn_next was already clicked once.
        Thread.sleep(850)
        click(button(R.id.btn_next))
        val started = nextIntent(game)
        assertEquals(LGGameActivity::class.java.name, started.component!!.className)
        // The started game carries the next level's row.
        assertEquals(next._id, levelOf(started)._id)

        // Refresh closes the pause page and unpauses the game.
        click(button(R.id.btn_refresh))
        assertFalse(game.supportFragmentManager.fragments.any { it is LGPauseFragment })
        assertFalse(linkManager.isPaused)
        advance(1000)
        // The clock goes on from where the pause stopped it, so one second later it shows one
        // second less.
        assertEquals(stopped - 1f, timeShown(game), 0.15f)
    }

    @Test
    fun pauseNextOnTheLastLevelOfAModeStaysInTheMode() {
        // Opens the last easy level so that its cell can be tapped.
        val last = LGDatabaseManager.getLevels(LGLevelMode.LEVEL_MODE_EASY.value).last()
        last.state = LevelState.LEVEL_STATE_OPEN.value
        LGDatabaseManager.updateLevel(last)
        val list = GameSteps.openLevelList(R.id.main_mode_easy).get()
        click(GameSteps.cells(list).last())
        val game = startNext(list).get()
        assertEquals(last._id, levelOf(game.intent)._id)
        click(game.findViewById(R.id.link_pause))
        val pause = (game as FragmentActivity).supportFragmentManager.fragments.single { it is LGPauseFragment }
        // The row after the last easy level is the first normal one, which is open.
        click(pause.requireView().findViewById(R.id.btn_next))
        // Nothing starts, so the next-level check does not go by the next row's state alone.
        assertNull(shadowOf(game).nextStartedActivity)
        assertEquals("下一关还没有开启", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun timeRunningOutOpensTheFailScreen() {
        val game = openGame(R.id.main_mode_normal)
        val level = levelOf(game.intent)
        // The normal level's time limit in milliseconds.
        val time = LGConstant.getBoardSize(LGLevelMode.LEVEL_MODE_NORMAL).time * 1000L
        advance(time - 1000)
        // One second before the end, nothing has started yet.
        assertNull(shadowOf(game).nextStartedActivity)
        // Another 1100 ms passes the limit, with a margin for the tick.
        advance(1100)
        assertTrue(game.isFinishing)
        // The game finishes, and the screen it starts is the fail page.
        val fail = startNext(game).get()
        assertTrue(fail is LGFailActivity)

        click(fail.findViewById(R.id.btn_refresh))
        val replay = nextIntent(fail)
        assertEquals(LGGameActivity::class.java.name, replay.component!!.className)
        // Replay starts the same level again.
        assertEquals(level._id, levelOf(replay)._id)

        click(fail.findViewById(R.id.btn_menu))
        val menu = nextIntent(fail)
        assertEquals(LGLevelActivity::class.java.name, menu.component!!.className)
        // The menu returns to the normal mode's level list.
        assertEquals(LGLevelMode.LEVEL_MODE_NORMAL.value, menu.getIntExtra("key_level_mode", 0))
    }
}
