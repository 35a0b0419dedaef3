/*
 * A plain stand-in for the rewarded-video ad SDK, written for this project: it has no server and
 * shows no video, but answers the app's calls the way the service does.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class TTRewardVideoAd {

    // Keys of the extras passed to RewardAdInteractionListener.onRewardArrived
    public static final String KEY_REWARD_NAME = "reward_name";
    public static final String KEY_REWARD_AMOUNT = "reward_amount";
    public static final String KEY_REWARD_PROPOSE = "reward_propose";
    public static final String KEY_ERROR_CODE = "error_code";
    public static final String KEY_ERROR_MSG = "error_msg";

    /**
     * Ad type of a plain rewarded video.
     */
    public static final int REWARD_VIDEO_AD_TYPE_NORMAL = 0;

    /**
     * Reward type of a plain reward.
     */
    public static final int REWARD_TYPE_DEFAULT = 0;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode,
                String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    public interface MediationManager {
        void destroy();
    }

    private final AdSlot mAdSlot;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private RewardAdInteractionListener mListener;

    /**
     * Here destroy only drops the listener, so a show still queued reports nothing; the real
     * mediation manager also releases the loaded ad.
     */
    private final MediationManager mMediationManager = () -> mListener = null;

    TTRewardVideoAd(AdSlot adSlot) {
        mAdSlot = adSlot;
    }

    public int getRewardVideoAdType() {
        return REWARD_VIDEO_AD_TYPE_NORMAL;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    /**
     * Plays no video: on the main thread it reports show, complete, a valid reward with the slot's
     * reward name and amount, and close.
     */
    public void showRewardVideoAd(Activity activity) {
        // The activity is ignored here; the real ad opens its own full-screen player from it and
        // calls the listener as the video plays. The listener is read only when the posted task
        // runs.
        mMainHandler.post(() -> {
            RewardAdInteractionListener listener = mListener;
            if (listener == null) {
                return;
            }
            Bundle extras = new Bundle();
            extras.putString(KEY_REWARD_NAME, mAdSlot.getRewardName());
            extras.putInt(KEY_REWARD_AMOUNT, mAdSlot.getRewardAmount());
            extras.putFloat(KEY_REWARD_PROPOSE, 1f);
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onRewardArrived(true, REWARD_TYPE_DEFAULT, extras);
            listener.onAdClose();
        });
    }

    public MediationManager getMediationManager() {
        return mMediationManager;
    }
}
