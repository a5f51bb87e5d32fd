/*
 * Stand-in for the Pangle SDK (not served here): what to request.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public String codeId;
    public int adCount;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
