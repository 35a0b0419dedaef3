/*
 * Provides view helpers: three set visibility, and debounceClick turns clicks into a flow. That
 * flow is throttled with throttleFirst, and the listener runs in the view tree's lifecycle scope,
 * or in a new main-thread scope when none is found.
 */
package com.obtezo.gamecenter.base.extension

import android.view.View
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 可见
 */
fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * 隐藏但占位
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * 不可见不占位
 */
fun View.gone() {
    visibility = View.GONE
}

// 扩展函数
fun View.debounceClick(
    windowDuration: Long = 800,
    listener: (view: View) -> Unit
) {
    // This replaces any click listener already set on the view, and awaitClose clears it once
    // collection is cancelled.
    callbackFlow {
        setOnClickListener {
            // 点击事件,向管道发送Unit
            trySend(Unit)
        }
        // 当订阅管道事件者取消订阅时移除监听
        awaitClose {
            setOnClickListener(null)
        }
    }.run {
        // 启用throttleFirst防抖
        throttleFirst(windowDuration)
    }.onEach {
        // 实现监听者的功能
        listener(this)
    }.launchIn(
        // 指定onEach函数是运行在Android主线程
        ViewTreeLifecycleOwner.get(this)?.lifecycleScope
            ?: CoroutineScope(Dispatchers.Main)
    )
}
