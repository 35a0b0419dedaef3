/*
 * A plain stand-in for the anti-addiction SDK, written for this project: there is no server behind
 * it, so every init answers onFailed with a code and message.
 */
package com.m3839.sdk.single;

import android.app.Activity;

public final class UnionFcmSDK {

    /**
     * Reported when there is no service to check the player against.
     */
    public static final int CODE_NO_SERVICE = 2001;

    private UnionFcmSDK() {
    }

    public static void init(Activity activity, UnionFcmParam param, UnionV2FcmListener listener) {
        listener.onFailed(CODE_NO_SERVICE, "防沉迷服务不可用: gameId=" + param.getGameId());
    }
}
