/*
 * Adapts the SDK's load callbacks for one reward-video request, forwards the results to an
 * AdLifeListener and shows the ad in that listener's activity. Both the load callback and the
 * cached callback pass the ad to handleAd. handleAd keeps at most one pending ad in mAd, attaches
 * the listener and shows it at once while the activity is valid. showAd then moves the ad to
 * mShownAd, so the second callback for the same ad is ignored.
 */
package com.evvetec.constellation.ad

import android.app.Activity
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.evvetec.constellation.utils.LGLog

class AdLoadListener(
    private val adLifeListener: AdLifeListener
) : TTAdNative.RewardVideoAdListener {

    companion object {
        const val TAG = "TTRewardVideoAd"
    }

    private var mAd: TTRewardVideoAd? = null

    /**
     * The ad shown last, so its cache callback, which follows its load callback, does not show it
     * again.
     */
    private var mShownAd: TTRewardVideoAd? = null

    override fun onError(code: Int, message: String) {
        LGLog.e(TAG, "onError: $code, $message")
        if (adLifeListener.isValid()) {
            adLifeListener.onAdLoadFailed(code, message)
        }
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
        LGLog.e(TAG, "onRewardVideoAdLoad")
        LGLog.e(TAG, "rewardVideoAd loaded 广告类型：${getAdType(ad.rewardVideoAdType)}")
        if (adLifeListener.isValid()) {
            adLifeListener.onAdLoadSuccess(ad)
        }
        handleAd(ad)
    }

    override fun onRewardVideoCached() {
    }

    override fun onRewardVideoCached(ad: TTRewardVideoAd) {
        LGLog.e(TAG, "onRewardVideoCached")
        LGLog.e(TAG, "rewardVideoAd cached 广告类型：${getAdType(ad.rewardVideoAdType)}")
        if (adLifeListener.isValid()) {
            adLifeListener.onAdCached()
        }
        handleAd(ad)
    }

    private fun handleAd(ad: TTRewardVideoAd) {
        // Example: load delivers ad A, so mAd becomes A, it is shown, mShownAd becomes A and mAd
        // returns to null; cached(A) then meets ad === mShownAd and returns.
        if (mAd != null || ad === mShownAd) {
            // 已有待展示的广告时忽略新的广告，已展示过的广告也不再展示
            return
        }
        mAd = ad
        if (adLifeListener.isValid()) {
            mAd!!.setRewardAdInteractionListener(adLifeListener)
            // The non-null assertion relies on isValid having just returned true.
            showAd(adLifeListener.activity!!)
        }
    }

    private fun showAd(activity: Activity) {
        if (mAd == null) {
            LGLog.e(TAG, "当前广告未加载好，请先点击加载广告")
            return
        }
        mAd!!.showRewardVideoAd(activity)
        // Cleared after showing, so a later load or cache callback of another ad can be accepted.
        mShownAd = mAd
        mAd = null
    }

    /**
     * Turns the SDK's type code into a label that only log lines use; codes outside 0 to 3 fall to
     * the unknown label.
     */
    private fun getAdType(type: Int): String {
        return when (type) {
            0 -> "普通激励视频，type=$type"
            1 -> "Playable激励视频，type=$type"
            2 -> "纯Playable，type=$type"
            3 -> "直播流，type=$type"
            else -> "未知类型+type=$type"
        }
    }
}
