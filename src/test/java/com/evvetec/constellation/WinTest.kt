/*
 * Plays the first easy level to the end. It opens the level from the list, moves game time
 * forward, then keeps taking a linkable pair from the live LinkManager board and tapping both
 * tiles until the board is empty. It then checks what the win stored: the level passed with its
 * time left, the next level open, and coins raised by three stars' worth. It also checks the
 * success screen's text and where its replay, next and menu buttons lead. Finally the list is
 * resumed to show that the second level now starts.
 */
package com.evvetec.constellation

import android.widget.TextView
import com.evvetec.constellation.AppTestSupport.click
import com.evvetec.constellation.AppTestSupport.nextIntent
import com.evvetec.constellation.AppTestSupport.startNext
import com.evvetec.constellation.GameSteps.advance
import com.evvetec.constellation.GameSteps.cells
import com.evvetec.constellation.GameSteps.levelOf
import com.evvetec.constellation.GameSteps.openLevelList
import com.evvetec.constellation.GameSteps.tap
import com.evvetec.constellation.game.LGConstant
import com.evvetec.constellation.game.LinkManager
import com.evvetec.constellation.game.activity.LGGameActivity
import com.evvetec.constellation.game.activity.LGSuccessActivity
import com.evvetec.constellation.level.LGLevelActivity
import com.evvetec.constellation.repository.db.LGDatabaseManager
import com.evvetec.constellation.repository.model.LGLevelMode
import com.evvetec.constellation.repository.model.LevelState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Clearing the board wins the level. */
@RunWith(RobolectricTestRunner::class)
class WinTest {

    @Before
    fun setUp() {
        AppTestSupport.resetSettings()
    }

    @Test
    fun clearingTheBoardWinsAndOpensTheNextLevel() {
        // Coins before play, kept as the base for the reward check.
        val coins = LGDatabaseManager.getPlayer()[0].coin!!
        val back = openLevelList(R.id.main_mode_easy)
        click(cells(back.get())[0])
        val game = startNext(back.get()).get()
        // The list is paused and stopped as the game covers it, so it can be restarted at the end.
        back.pause().stop()
        val level = levelOf(game.intent)
        // The instance whose board the game plays on; pairs leave it as they are linked.
        val linkManager = LinkManager.getLinkManager()
        // The 10,000 here matches the time - 10 expected below.
        advance(10_000)
        while (!LinkManager.isBoardEmpty(linkManager.board)) {
            // Each pass removes one pair. The !! relies on a linkable pair existing for as long as
            // tiles remain.
            val (first, second) = LinkManager.findLinkablePair(linkManager.board)!!
            tap(game, first)
            tap(game, second)
        }
        // Linking the last pair must end the game activity.
        assertTrue(game.isFinishing)
        val timeLeft = LGConstant.getBoardSize(LGLevelMode.LEVEL_MODE_EASY).time - 10
        val saved = LGDatabaseManager.getLevel(level._id)!!
        assertEquals(LevelState.LEVEL_STATE_PASS.value, saved.state)
        assertEquals(timeLeft, saved.time)
        assertEquals(LevelState.LEVEL_STATE_OPEN.value, LGDatabaseManager.getLevel(level._id + 1)!!.state)
        // Three stars are expected, each worth COIN_PER_STAR; if that were 10, the coins would
        // rise by 30.
        assertEquals(coins + 3 * LGConstant.COIN_PER_STAR, LGDatabaseManager.getPlayer()[0].coin)

        // The success screen is the activity that the finished game started.
        val success = startNext(game).get()
        assertTrue(success is LGSuccessActivity)
        fun text(id: Int) = success.findViewById<TextView>(id).text.toString()
        assertTrue(text(R.id.level_text).contains("第1关"))
        assertTrue(text(R.id.time_text).contains("$timeLeft"))
        assertTrue(text(R.id.score_text).contains("${linkManager.score}"))
        // All pairs were linked at one moment of game time: one combo of every pair.
        assertTrue(text(R.id.batter_text).contains("${linkManager.maxCombo}"))
        // Every pair joins one combo, so maxCombo is half the cell count; a 6 × 8 board would give
        // 24.
        assertEquals(LGConstant.getBoardSize(LGLevelMode.LEVEL_MODE_EASY).let { it.rows * it.columns / 2 }, linkManager.maxCombo)

        // Replay must start the game again on the same level id.
        click(success.findViewById(R.id.btn_refresh))
        val replay = nextIntent(success)
        assertEquals(LGGameActivity::class.java.name, replay.component!!.className)
        assertEquals(level._id, levelOf(replay)._id)

        // Next must start the level whose id is one higher.
        click(success.findViewById(R.id.btn_next))
        val next = nextIntent(success)
        assertEquals(LGGameActivity::class.java.name, next.component!!.className)
        assertEquals(level._id + 1, levelOf(next)._id)

        // Menu must go back to the level list for the easy mode.
        click(success.findViewById(R.id.btn_menu))
        val menu = nextIntent(success)
        assertEquals(LGLevelActivity::class.java.name, menu.component!!.className)
        assertEquals(LGLevelMode.LEVEL_MODE_EASY.value, menu.getIntExtra("key_level_mode", 0))

        // Back on the level list, the next level shows open: tapping it starts it.
        val list = back.restart().start().resume().get()
        // Runs work queued by the resume before the cells are read.
        AppTestSupport.idle()
        // The second cell was locked before the win and must now start its level.
        click(cells(list)[1])
        assertEquals(level._id + 1, levelOf(nextIntent(list))._id)
    }
}
