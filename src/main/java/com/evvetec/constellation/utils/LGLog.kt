/*
 * Thin wrappers over android.util.Log that put a default tag in place of a null one.
 */
package com.evvetec.constellation.utils

import android.util.Log

object LGLog {
    private const val DEFAULT_TAG = "LGLog"

    fun d(tag: String?, msg: String) {
        Log.d(tag ?: DEFAULT_TAG, msg)
    }

    fun i(tag: String?, msg: String) {
        Log.i(tag ?: DEFAULT_TAG, msg)
    }

    fun e(tag: String?, msg: String) {
        Log.e(tag ?: DEFAULT_TAG, msg)
    }
}
