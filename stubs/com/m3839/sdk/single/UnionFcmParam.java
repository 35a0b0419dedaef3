/*
 * A plain stand-in for the anti-addiction SDK, written for this project: there is no server behind
 * it, so every init answers onFailed with a code and message.
 */
package com.m3839.sdk.single;

public final class UnionFcmParam {

    private final String mGameId;

    private UnionFcmParam(Builder builder) {
        mGameId = builder.mGameId;
    }

    public String getGameId() {
        return mGameId;
    }

    public static class Builder {
        private String mGameId;

        public Builder setGameId(String gameId) {
            mGameId = gameId;
            return this;
        }

        // The stand-in shows no screens, so the orientation is not kept.
        public Builder setOrientation(int orientation) {
            return this;
        }

        public UnionFcmParam build() {
            return new UnionFcmParam(this);
        }
    }
}
