/*
 * Passes a value through only when more than thresholdMillis has elapsed since the last value it
 * let through, and drops the others.
 */
package com.obtezo.gamecenter.base.extension

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T> Flow<T>.throttleFirst(
    thresholdMillis: Long
) = flow<T> {
    var lastTime = 0L
    collect {
        val currentTime = System.currentTimeMillis()
        // The gap is measured from the last emitted value and must be strictly greater. With 800
        // ms, values at 1000, 1500 and 1900 ms are passed, dropped and passed.
        if (currentTime - lastTime > thresholdMillis) {
            lastTime = currentTime
            emit(it)
        }
    }
}
