/*
 * A plain stand-in for the rewarded-video ad SDK, written for this project: it has no server and
 * shows no video, but answers the app's calls the way the service does.
 */
package com.bytedance.sdk.openadsdk;

public final class AdSlot {

    private final String mCodeId;
    private final int mRewardAmount;
    private final String mRewardName;

    private AdSlot(Builder builder) {
        mCodeId = builder.mCodeId;
        mRewardAmount = builder.mRewardAmount;
        mRewardName = builder.mRewardName;
    }

    public String getCodeId() {
        return mCodeId;
    }

    public int getRewardAmount() {
        return mRewardAmount;
    }

    public String getRewardName() {
        return mRewardName;
    }

    public static class Builder {
        private String mCodeId;
        private int mRewardAmount;
        private String mRewardName;

        public Builder setCodeId(String codeId) {
            mCodeId = codeId;
            return this;
        }

        // Every load of the stand-in is a plain load.
        public Builder setAdLoadType(TTAdLoadType adLoadType) {
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            mRewardAmount = rewardAmount;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            mRewardName = rewardName;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
