/*
 * A plain stand-in for the rewarded-video ad SDK, written for this project: it has no server and
 * shows no video, but answers the app's calls the way the service does.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdNative {

    /**
     * Error code reported for a slot without an id.
     */
    public static final int ERROR_CODE_NO_SLOT_ID = 40006;

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
    }

    /**
     * Answers later on the main thread: an error for a blank slot id, otherwise a loaded ad, then
     * the same ad cached.
     */
    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        final String codeId = adSlot.getCodeId();
        if (codeId == null || codeId.trim().isEmpty()) {
            mMainHandler.post(() -> listener.onError(ERROR_CODE_NO_SLOT_ID, "广告位id不能为空"));
            return;
        }
        final TTRewardVideoAd ad = new TTRewardVideoAd(adSlot);
        // The real SDK fetches the ad over the network, so these callbacks may come much later, or
        // as onError instead.
        mMainHandler.post(() -> {
            listener.onRewardVideoAdLoad(ad);
            // The video has no file to download, so it is cached at once.
            listener.onRewardVideoCached(ad);
        });
    }
}
