/*
 * Answers whether the app is in the background by asking Initializer's started-activity count.
 */
package com.evvetec.constellation.utils

import android.content.Context

object StateUtil {
    /**
     * True when no activity of the app is started, as counted by Initializer.
     */
    fun isBackground(context: Context): Boolean {
        return Initializer.isInBackground()
    }
}
