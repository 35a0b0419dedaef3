/*
 * Holds one main-looper Handler, made on first use and shared by every caller.
 */
package com.evvetec.constellation.utils

import android.os.Handler
import android.os.Looper

object ThreadManager {
    private val sMainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    fun getMainHandler(): Handler {
        return sMainHandler
    }
}
