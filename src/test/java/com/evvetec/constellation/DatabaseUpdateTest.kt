/*
 * Starts the app so the first-run rows exist, then updates a level, the player and one prop
 * through LGDatabaseManager. It checks that each change reads back and that the neighbouring rows
 * keep their values.
 */
package com.evvetec.constellation

import com.evvetec.constellation.repository.db.LGDatabaseManager
import com.evvetec.constellation.repository.db.LGPlayerBean
import com.evvetec.constellation.repository.model.LGLevelMode
import com.evvetec.constellation.repository.model.LevelState
import com.evvetec.constellation.repository.model.PropMode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What the app writes through LGDatabaseManager reads back, and touches nothing else. */
@RunWith(RobolectricTestRunner::class)
class DatabaseUpdateTest {

    @Test
    fun updatesReadBack() {
        AppTestSupport.resetSettings()
        AppTestSupport.launchApp()

        // Index 1 is the second level of the normal mode.
        val second = LGDatabaseManager.getLevels(LGLevelMode.LEVEL_MODE_NORMAL.value)[1]
        second.state = LevelState.LEVEL_STATE_PASS.value
        second.time = 42
        LGDatabaseManager.updateLevel(second)
        val read = LGDatabaseManager.getLevel(second._id)!!
        assertEquals(LevelState.LEVEL_STATE_PASS.value, read.state)
        assertEquals(42, read.time)
        // The next row, the third normal level, stays in the NO state.
        assertEquals(LevelState.LEVEL_STATE_NO.value, LGDatabaseManager.getLevel(second._id + 1)!!.state)

        // A fresh bean with the seeded player's id 1 replaces the coin count.
        LGDatabaseManager.updatePlayer(LGPlayerBean().apply { _id = 1; coin = 1234 })
        assertEquals(1234, LGDatabaseManager.getPlayer().single().coin)

        // Keyed by type, so the before and after rows match whatever order they come in.
        val before = LGDatabaseManager.getProps().associateBy { it.type }
        LGDatabaseManager.updateProps(PropMode.PROP_BOMB.value, 9)
        val after = LGDatabaseManager.getProps().associateBy { it.type }
        for (mode in PropMode.values()) {
            // Only the bomb's count changes, and every price stays the same.
            val num = if (mode == PropMode.PROP_BOMB) 9 else before[mode.value]!!.num
            assertEquals(num, after[mode.value]!!.num)
            assertEquals(before[mode.value]!!.price, after[mode.value]!!.price)
        }
    }
}
