/*
 * Holds fixed game data: tile drawables, board sizes for each mode, and how a winning time turns
 * into stars. @JvmField lets Java code read the arrays and ids as plain static fields.
 */
package com.evvetec.constellation.game

import com.evvetec.constellation.R
import com.evvetec.constellation.repository.model.LGLevelMode

object LGConstant {

    /**
     * Tile background, read from Java AnimalView as a static field.
     */
    @JvmField
    val ANIMAL_BG = R.drawable.lg_animal_bg

    @JvmField
    val ANIMAL_SELECT_BG = R.drawable.lg_animal_select_bg

    /**
     * Tile images; a tile of flag n (from 1) shows ANIMAL_IMAGES[n - 1].
     */
    @JvmField
    val ANIMAL_IMAGES = intArrayOf(
        R.drawable.lg_animal_red,
        R.drawable.lg_animal_blue,
        R.drawable.lg_animal_green,
        R.drawable.lg_animal_orange,
        R.drawable.lg_animal_purple,
        R.drawable.lg_animal_cyan,
        R.drawable.lg_animal_pink,
        R.drawable.lg_animal_brown,
        R.drawable.lg_animal_yellow,
        R.drawable.lg_animal_black
    )

    /**
     * How long the found path stays drawn, in milliseconds.
     */
    const val LINK_LINE_DURATION = 300L

    /**
     * Coins won for each star of a cleared level.
     */
    const val COIN_PER_STAR = 20

    /**
     * Board of one mode: rows * columns is even, kinds <= ANIMAL_IMAGES.size, time in seconds.
     */
    class LGBoardSize(val rows: Int, val columns: Int, val kinds: Int, val time: Int)

    /**
     * 6 x 4 gives 24 cells, which is 12 pairs over 6 kinds, so each kind fills 2 pairs (4 tiles);
     * NORMAL's 48 cells over 8 kinds give 3 pairs each.
     */
    private val EASY = LGBoardSize(6, 4, 6, 100)
    private val NORMAL = LGBoardSize(8, 6, 8, 180)
    private val HARD = LGBoardSize(10, 6, 10, 240)

    /**
     * The when has a branch for each mode, so every mode maps to a board.
     */
    fun getBoardSize(mode: LGLevelMode): LGBoardSize {
        return when (mode) {
            LGLevelMode.LEVEL_MODE_EASY -> EASY
            LGLevelMode.LEVEL_MODE_NORMAL -> NORMAL
            LGLevelMode.LEVEL_MODE_HARD -> HARD
        }
    }

    fun getAnimalImage(flag: Int): Int {
        // The modulo wraps flags past the array end; for example, flag 12 gives (11 % 10) = index
        // 1, the blue image.
        return ANIMAL_IMAGES[(flag - 1) % ANIMAL_IMAGES.size]
    }

    /**
     * Stars for a win with timeLeft seconds left: 3 with at least half the time left, 2 with at
     * least a quarter, else 1; 0 for no stored time (-1).
     */
    fun getStars(mode: LGLevelMode, timeLeft: Int): Int {
        if (timeLeft < 0) {
            return 0
        }
        // Example: EASY allows 100 s, so 30 s left gives a share of 0.3, which is 2 stars; 50 s
        // gives 0.5, which is 3 stars.
        val share = timeLeft.toFloat() / getBoardSize(mode).time
        return when {
            share >= 0.5f -> 3
            share >= 0.25f -> 2
            else -> 1
        }
    }
}
