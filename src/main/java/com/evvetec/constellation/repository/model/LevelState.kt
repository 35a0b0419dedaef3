package com.evvetec.constellation.repository.model

/**
 * Level states stored in the `state` column of lg_levels.
 */
enum class LevelState(val value: Int) {
    // Locked, cannot be started
    LEVEL_STATE_NO(0),
    // Open, not won yet
    LEVEL_STATE_OPEN(1),
    // Won; time then holds the best time left in seconds
    LEVEL_STATE_PASS(2)
}
