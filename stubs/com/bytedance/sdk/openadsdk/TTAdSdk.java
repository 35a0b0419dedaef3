/*
 * A plain stand-in for the rewarded-video ad SDK, written for this project: it has no server and
 * shows no video, but answers the app's calls the way the service does.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static TTAdConfig sConfig;

    private static final TTAdManager sAdManager = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
        sConfig = config;
    }

    /**
     * Reports success once init has been called, else a failure.
     */
    public static void start(Callback callback) {
        if (sConfig == null) {
            // Here the callback runs at once on the calling thread, while the real SDK reports
            // success or failure only after its asynchronous start has finished.
            callback.fail(4000, "TTAdSdk.init has not been called");
        } else {
            callback.success();
        }
    }

    public static TTAdManager getAdManager() {
        return sAdManager;
    }
}
