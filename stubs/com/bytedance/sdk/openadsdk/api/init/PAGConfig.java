// Stand-in for the Pangle SDK's PAGConfig (the SDK is not served): the init setting PAGSdk reads (child-directed
// flag) and the live child-directed flag; the app ID, privacy settings and user data are accepted only.
package com.bytedance.sdk.openadsdk.api.init;

public final class PAGConfig {
    private static int liveChildDirected = -1;

    public final int childDirected;

    private PAGConfig(Builder builder) {
        childDirected = builder.childDirected;
    }

    public static void setChildDirected(int value) {
        liveChildDirected = value;
    }

    public static final class Builder {
        private int childDirected = -1;

        public Builder appId(String appId) {
            return this;
        }

        public Builder setChildDirected(int value) {
            childDirected = value;
            return this;
        }

        public Builder setGDPRConsent(int value) {
            return this;
        }

        public Builder setDoNotSell(int value) {
            return this;
        }

        public Builder setUserData(String data) {
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig(this);
        }
    }
}
