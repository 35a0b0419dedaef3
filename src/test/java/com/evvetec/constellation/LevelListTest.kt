/*
 * Drives each difficulty mode's level list through Robolectric. It opens the list from a main-menu
 * button with GameSteps.openLevelList, compares the list's cells with the levels the database
 * holds for that mode, and taps every cell to see which ones start a game. A second test pages the
 * hard list with the up and down arrows, checking the page label and the pager's scroll offset at
 * both ends, then leaves with the back button. Both tests rely on the state that
 * AppTestSupport.resetSettings restores, in which only each mode's first level is open.
 */
package com.evvetec.constellation

import android.widget.HorizontalScrollView
import android.widget.TextView
import com.evvetec.constellation.AppTestSupport.click
import com.evvetec.constellation.AppTestSupport.nextIntent
import com.evvetec.constellation.GameSteps.cells
import com.evvetec.constellation.GameSteps.levelOf
import com.evvetec.constellation.GameSteps.openLevelList
import com.evvetec.constellation.game.activity.LGGameActivity
import com.evvetec.constellation.level.Constant
import com.evvetec.constellation.repository.db.LGDatabaseManager
import com.evvetec.constellation.repository.model.LGLevelMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The level list of each mode. */
@RunWith(RobolectricTestRunner::class)
class LevelListTest {

    @Before
    fun setUp() {
        AppTestSupport.resetSettings()
    }

    @Test
    fun eachModeListsItsLevelsWithOnlyTheFirstOpen() {
        // Each mode is paired with the main-menu button that opens its list, so one loop covers
        // all three modes.
        val buttons = mapOf(
            LGLevelMode.LEVEL_MODE_EASY to R.id.main_mode_easy,
            LGLevelMode.LEVEL_MODE_NORMAL to R.id.main_mode_normal,
            LGLevelMode.LEVEL_MODE_HARD to R.id.main_mode_hard
        )
        for ((mode, button) in buttons) {
            val list = openLevelList(button).get()
            val levels = LGDatabaseManager.getLevels(mode.value)
            // There must be one cell per database level, labelled "1" to "n" in order; five levels
            // give the labels "1" through "5".
            val cells = cells(list)
            assertEquals(levels.size, cells.size)
            assertEquals((1..cells.size).map { "$it" }, cells.map { (it as TextView).text.toString() })

            // Every cell is tapped: the first starts the game on this mode's first level, every
            // other one is locked, starts nothing and says so.
            val toasts = ShadowToast.shownToastCount()
            // Tapping the first cell must start LGGameActivity, and levelOf reads the chosen level
            // back out of that launch intent.
            click(cells[0])
            val level = levelOf(nextIntent(list).also {
                assertEquals(LGGameActivity::class.java.name, it.component!!.className)
            })
            // The level in the intent must be this mode's first database row, and its index must
            // be 1.
            assertEquals(levels[0]._id, level._id)
            assertEquals(mode.value, level.mode)
            assertEquals(1, level.index)
            for (cell in cells.drop(1)) {
                click(cell)
                // Robolectric's nextStartedActivity removes the pending start it returns, so null
                // means this locked tap launched nothing.
                assertNull(shadowOf(list).nextStartedActivity)
            }
            // Each locked cell adds one toast on top of the count taken before the taps, so a list
            // of four cells adds three.
            assertEquals(toasts + cells.size - 1, ShadowToast.shownToastCount())
            // The last toast must be the locked-level message.
            assertEquals("关卡还未解锁", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun pagingStopsAtBothEnds() {
        val list = openLevelList(R.id.main_mode_hard).get()
        val text = list.findViewById<TextView>(R.id.pager_text)
        val pager = list.findViewById<HorizontalScrollView>(R.id.level_pager)
        // The page count is the ceiling of cells over LEVEL_PAGER_COUNT, done in integer
        // arithmetic; for example, 25 cells at 12 a page gives (25 + 11) / 12 = 3.
        val total = (cells(list).size + Constant.LEVEL_PAGER_COUNT - 1) / Constant.LEVEL_PAGER_COUNT
        // Paging can only be exercised if the hard list fills more than one page.
        assertTrue(total > 1)
        assertEquals("1/$total", text.text.toString())

        // Up on the first page is ignored: the label stays at page 1 and scrollX stays 0.
        click(list.findViewById(R.id.pager_up))
        assertEquals("1/$total", text.text.toString())
        assertEquals(0, pager.scrollX)

        // Clicks on one view within 800 ms are dropped, hence the pauses.
        for (page in 2..total + 1) {
            // The loop runs one step past the last page, so at page total + 1 the label must stay
            // at total. Each page is one pager width wide, so page k sits at scrollX (k − 1) ×
            // width.
            click(list.findViewById(R.id.pager_down))
            val shown = minOf(page, total)
            assertEquals("$shown/$total", text.text.toString())
            assertEquals((shown - 1) * pager.width, pager.scrollX)
            Thread.sleep(850)
        }
        // The last page holds the last levels.
        assertTrue(cells(list).last().left >= (total - 1) * pager.width)

        // Walks back one page per up click, from total − 1 down to 1.
        for (page in total - 1 downTo 1) {
            click(list.findViewById(R.id.pager_up))
            assertEquals("$page/$total", text.text.toString())
            Thread.sleep(850)
        }
        // A further up on page 1 is ignored again and scrolls back to 0.
        click(list.findViewById(R.id.pager_up))
        assertEquals("1/$total", text.text.toString())
        assertEquals(0, pager.scrollX)

        click(list.findViewById(R.id.pager_back))
        // Back finishes the list itself.
        assertTrue(list.isFinishing)
    }
}
