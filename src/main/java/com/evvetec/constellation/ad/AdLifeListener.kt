/*
 * Receives reward-video ad callbacks and turns them into log lines and toast requests for the
 * activity it was built with. AdLoadListener calls the open load hooks onAdLoadSuccess,
 * onAdLoadFailed and onAdCached while an ad loads. The SDK calls the interaction overrides after
 * the ad is given this listener. The activity is held weakly and is reported as null once it is
 * finishing or destroyed. Subclasses can override the load hooks and rely on isValid before
 * touching the screen.
 */
package com.evvetec.constellation.ad

import android.app.Activity
import android.os.Bundle
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.evvetec.constellation.utils.LGLog
import java.lang.ref.WeakReference

open class AdLifeListener(activity: Activity) : TTRewardVideoAd.RewardAdInteractionListener {

    companion object {
        const val TAG = "TTRewardVideoAd"
    }

    /**
     * A weak reference, so a late ad callback does not keep a closed activity in memory.
     */
    private val mContextRef = WeakReference(activity)

    open fun onAdLoadSuccess(ad: TTRewardVideoAd) {
        showToast("广告请求成功！")
    }

    open fun onAdLoadFailed(code: Int, message: String) {
        showToast("广告请求失败: code=${code}, message=${message}")
    }

    open fun onAdCached() {
        showToast("广告缓存成功！")
    }

    override fun onRewardVerify(
        rewardVerify: Boolean,
        rewardAmount: Int,
        rewardName: String,
        errorCode: Int,
        errorMsg: String
    ) {
    }

    /**
     * 广告展示时调用
     */
    override fun onAdShow() {
        LGLog.d(TAG, "rewardVideoAd show")
        showToast("广告开始展现！")
    }

    /**
     * 广告的下载bar点击回调
     */
    override fun onAdVideoBarClick() {
        LGLog.d(TAG, "rewardVideoAd bar click")
        showToast("广告点击！")
    }

    /**
     * 广告关闭时调用
     */
    override fun onAdClose() {
        LGLog.d(TAG, "rewardVideoAd close")
        showToast("广告关闭！")
    }

    /**
     * 视频播放完成回调
     */
    override fun onVideoComplete() {
        LGLog.d(TAG, "rewardVideoAd complete")
        showToast("广告视频播放完成！")
    }

    override fun onVideoError() {
        LGLog.d(TAG, "rewardVideoAd error")
    }

    /**
     * 奖励发放回调，isRewardValid：是否有效，rewardType：奖励类型，extraInfo：奖励信息
     */
    override fun onRewardArrived(
        isRewardValid: Boolean,
        rewardType: Int,
        extraInfo: Bundle
    ) {

        showToast("激励视频奖励发放: ${if (isRewardValid) "成功" else "失败"}")

        // The reward name, amount and proposed percentage come from extraInfo through
        // RewardBundleModel and are used here only for logging.
        val model = RewardBundleModel(extraInfo)
        LGLog.e(
            TAG,
            "Callback --> rewardVideoAd has onRewardArrived " +
                    "\n奖励是否有效：${isRewardValid}" +
                    "\n奖励类型：${rewardType}" +
                    "\n奖励名称：${model.rewardName}" +
                    "\n奖励数量：${model.rewardAmount}" +
                    "\n建议奖励百分比：${model.rewardPropose}"
        )

        // An invalid reward stops here, after logging the server error code and message carried in
        // the same bundle.
        if (!isRewardValid) {
            LGLog.d(TAG, "发送奖励失败 code：${model.serverErrorCode}" + "\n msg：${model.serverErrorMsg}")
            return
        }

        // Only reward type 0 gets the extra log line; valid rewards of other types end without
        // further action.
        if (rewardType == 0) {
            LGLog.d(TAG, "普通奖励发放，name:${model.rewardName}" + "\namount:${model.rewardAmount}")
        }
    }

    override fun onSkippedVideo() {
        LGLog.d(TAG, "rewardVideoAd has onSkippedVideo")
        showToast("激励视频跳过")
    }

    /**
     * Null both when the activity has been collected and when it is finishing or destroyed, so
     * callers need only a null check.
     */
    val activity: Activity?
        get() = if (isValid()) mContextRef.get() else null

    fun isValid(): Boolean {
        val activity = mContextRef.get()
        return activity != null && !activity.isFinishing && !activity.isDestroyed
    }

    private fun showToast(toastData: String) {
        activity?.run {
        }
    }

    private fun destroy() {
    }
}
