/*
 * Starts the ad SDK and requests reward videos for the rest of the app. doInit initializes the SDK
 * with a fixed config and then starts it, each step guarded by its own flag so that repeat calls
 * do nothing. loadRewardVideoAd creates a single TTAdNative on first use and reuses it. It
 * requests an ad for the slot id held by Initializer and passes the results to a new
 * AdLoadListener that wraps the caller's AdLifeListener.
 */
package com.evvetec.constellation.ad

import android.app.Activity
import android.content.Context
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.evvetec.constellation.utils.Initializer
import com.evvetec.constellation.utils.LGLog

object TTAdController {
    const val TAG = "TTAdController"

    private const val APP_ID = "YOUR_APP_ID"

    /**
     * Each flag is set before its SDK call, so a later doInit does not retry a failed start;
     * failure is only logged.
     */
    private var sInit = false
    private var sStart = false

    fun doInit(context: Context) {
        if (!sInit) {
            sInit = true
            TTAdSdk.init(context, buildConfig())
        }

        if (!sStart) {
            sStart = true
            TTAdSdk.start(object : TTAdSdk.Callback {
                override fun success() {
                    LGLog.d(TAG, "TT Initialize Success: id=$APP_ID")
                }

                override fun fail(code: Int, msg: String) {
                    LGLog.d(TAG, "TT Initialize Failed: code=${code}, message=${msg}, id=${APP_ID}")
                }
            })
        }
    }

    private fun buildConfig(): TTAdConfig {
        return TTAdConfig.Builder()
            .appId(APP_ID)
            // 使用 TextureView 控件播放视频
            .useTextureView(true)
            .allowShowNotify(true)
            // debug 模式
            .debug(false)
            // 允许直接下载的网络状态
            .directDownloadNetworkType(4)
            // 是否开启 SDK Mediation 功能
            .useMediation(true)
            // 是否允许 SDK 多进程
            .supportMultiProcess(false)
            .build()
    }

    private var mTTAdNative: TTAdNative? = null

    fun loadRewardVideoAd(activity: Activity, listener: AdLifeListener) {
        if (mTTAdNative == null) {
            // Created from the first activity passed in, then reused for every later activity.
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        }

        // The slot id is read from Initializer on every load rather than kept here.
        val adSlot = AdSlot.Builder()
            .setCodeId(Initializer.getRewardVideoAdSlotId())
            .setAdLoadType(TTAdLoadType.LOAD)
            .setRewardAmount(1)
            .setRewardName("道具")
            .build()

        mTTAdNative!!.loadRewardVideoAd(adSlot, AdLoadListener(listener))
    }
}
