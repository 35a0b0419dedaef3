/*
 * Wraps the reward Bundle from onRewardArrived and reads each value once at construction, so later
 * changes to the Bundle are not seen.
 */
package com.evvetec.constellation.ad

import android.os.Bundle
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/**
 * The reward details that come with TTRewardVideoAd.RewardAdInteractionListener.onRewardArrived.
 */
class RewardBundleModel(bundle: Bundle) {

    val rewardName: String? = bundle.getString(TTRewardVideoAd.KEY_REWARD_NAME)

    /**
     * Bundle.getInt and getFloat give 0 for a missing key and getString gives null, so an absent
     * error code reads as 0.
     */
    val rewardAmount: Int = bundle.getInt(TTRewardVideoAd.KEY_REWARD_AMOUNT)

    // Suggested share of the reward to grant, from 0 to 1
    val rewardPropose: Float = bundle.getFloat(TTRewardVideoAd.KEY_REWARD_PROPOSE)

    // Set only when the server refused the reward
    val serverErrorCode: Int = bundle.getInt(TTRewardVideoAd.KEY_ERROR_CODE)

    val serverErrorMsg: String? = bundle.getString(TTRewardVideoAd.KEY_ERROR_MSG)
}
