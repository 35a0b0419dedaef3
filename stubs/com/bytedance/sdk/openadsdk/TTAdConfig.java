/*
 * A plain stand-in for the rewarded-video ad SDK, written for this project: it has no server and
 * shows no video, but answers the app's calls the way the service does.
 */
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {

    private final String mAppId;

    private TTAdConfig(Builder builder) {
        mAppId = builder.mAppId;
    }

    public static class Builder {
        private String mAppId;

        public Builder appId(String appId) {
            mAppId = appId;
            return this;
        }

        // The settings below change nothing in the stand-in.

        public Builder useTextureView(boolean useTextureView) {
            return this;
        }

        public Builder allowShowNotify(boolean allowShowNotify) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... networkTypes) {
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
