/*
 * Passes the dark-mode question straight through to DarkModeUtil.
 */
package com.evvetec.constellation.utils

object ImmersionBarUtils {
    fun isDarkMode(): Boolean {
        return DarkModeUtil.isDarkMode
    }
}
