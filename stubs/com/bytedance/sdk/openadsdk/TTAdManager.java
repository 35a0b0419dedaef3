/*
 * A plain stand-in for the rewarded-video ad SDK, written for this project: it has no server and
 * shows no video, but answers the app's calls the way the service does.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
