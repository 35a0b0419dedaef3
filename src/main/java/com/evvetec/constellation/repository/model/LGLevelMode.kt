/*
 * Maps stored level mode numbers 1 to 3 onto difficulty entries, each carrying a display title.
 */
package com.evvetec.constellation.repository.model

enum class LGLevelMode(val value: Int, val title: String) {
    LEVEL_MODE_EASY(1, "简易模式"),
    LEVEL_MODE_NORMAL(2, "普通模式"),
    LEVEL_MODE_HARD(3, "困难模式");

    companion object {
        /**
         * Null or unknown values, for example 5, fall back to LEVEL_MODE_EASY.
         */
        fun from(value: Int?): LGLevelMode {
            for (mode in values()) {
                if (value == mode.value) {
                    return mode
                }
            }
            return LEVEL_MODE_EASY
        }
    }
}
