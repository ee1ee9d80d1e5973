// Stand-in for the Pangle SDK's PAGConfig (the SDK is not served): the init settings and the live child-directed flag.
package com.bytedance.sdk.openadsdk.api.init;

public final class PAGConfig {
    private static int liveChildDirected = -1;

    public final String appId;
    public final int childDirected;
    public final int gdprConsent;
    public final int doNotSell;
    public final String userData;

    private PAGConfig(Builder builder) {
        appId = builder.appId;
        childDirected = builder.childDirected;
        gdprConsent = builder.gdprConsent;
        doNotSell = builder.doNotSell;
        userData = builder.userData;
    }

    public static void setChildDirected(int value) {
        liveChildDirected = value;
    }

    public static final class Builder {
        private String appId;
        private int childDirected = -1;
        private int gdprConsent = -1;
        private int doNotSell = -1;
        private String userData;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setChildDirected(int value) {
            childDirected = value;
            return this;
        }

        public Builder setGDPRConsent(int value) {
            gdprConsent = value;
            return this;
        }

        public Builder setDoNotSell(int value) {
            doNotSell = value;
            return this;
        }

        public Builder setUserData(String data) {
            userData = data;
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig(this);
        }
    }
}
