/*
 * A plain stand-in for the anti-addiction SDK, written for this project: there is no server behind
 * it, so every init answers onFailed with a code and message.
 */
package com.m3839.sdk.single;

public interface UnionV2FcmListener {
    void onSucceed(UnionFcmUser user);

    void onFailed(int code, String msg);
}
