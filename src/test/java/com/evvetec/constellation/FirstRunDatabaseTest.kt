/*
 * Checks the rows that the first start seeds: 32 levels per mode with consecutive ids, indexes
 * from 1 and only the first level open. It also expects one player with 500 coins and one row per
 * prop with 3 uses and a price. A second pre-initialize and launch must leave all the counts
 * unchanged.
 */
package com.evvetec.constellation

import com.evvetec.constellation.repository.db.LGDatabaseManager
import com.evvetec.constellation.repository.model.LGLevelMode
import com.evvetec.constellation.repository.model.LevelState
import com.evvetec.constellation.repository.model.PropMode
import com.evvetec.constellation.utils.Initializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rows a fresh install gets, put in once (read through LGDatabaseManager only). */
@RunWith(RobolectricTestRunner::class)
class FirstRunDatabaseTest {

    @Before
    fun setUp() {
        AppTestSupport.resetSettings()
    }

    @Test
    fun freshInstallHasTheFirstRunRowsOnce() {
        // Launching from cleared settings runs the seeding through the app's start-up.
        AppTestSupport.launchApp()

        var expectedId = 1
        for (mode in LGLevelMode.values()) {
            val levels = LGDatabaseManager.getLevels(mode.value)
            assertEquals(32, levels.size)
            for ((i, level) in levels.withIndex()) {
                // _id consecutive over the modes, so _id + 1 is the next level of the same mode
                assertEquals(expectedId++, level._id)
                assertEquals(mode.value, level.mode)
                assertEquals(i + 1, level.index)
                val state = if (i == 0) LevelState.LEVEL_STATE_OPEN else LevelState.LEVEL_STATE_NO
                // The message names the mode and the level, so a failure shows which row it was.
                assertEquals("${mode.name} ${i + 1}", state.value, level.state)
            }
        }
        val player = LGDatabaseManager.getPlayer().single()
        assertEquals(1, player._id)
        assertEquals(500, player.coin)
        val props = LGDatabaseManager.getProps()
        assertEquals(PropMode.values().map { it.value }.sorted(), props.mapNotNull { it.type }.sorted())
        // Each prop has 3 uses and a price above 0.
        assertTrue(props.all { it.num == 3 && it.price!! > 0 })

        // A second start of the process adds nothing.
        Initializer.doPreInitialize()
        AppTestSupport.launchApp()
        // 3 modes times 32 levels gives 96.
        assertEquals(96, LGDatabaseManager.getAllLevels().size)
        assertEquals(1, LGDatabaseManager.getPlayer().size)
        assertEquals(3, LGDatabaseManager.getProps().size)
    }
}
