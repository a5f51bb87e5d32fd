/*
 * Stand-in for the Pangle SDK (not served here): start-up settings.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public String appId;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        /**
         * These four setters ignore their arguments, while Pangle's builder keeps each value on
         * the config.
         */
        public Builder useTextureView(boolean useTextureView) {
            return this;
        }

        public Builder setGDPR(int gdpr) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder coppa(int coppa) {
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
