/*
 * Stand-in for the MoPub SDK (not served here): which views of a video layout take which asset. The
 * placeholder ad is never a video, so nothing reads the ids given to the builder.
 */
package com.mopub.nativeads;

public class MediaViewBinder {

    public static class Builder {
        public Builder(int layoutId) {
        }

        public Builder mediaLayoutId(int id) {
            return this;
        }

        public Builder iconImageId(int id) {
            return this;
        }

        public Builder callToActionId(int id) {
            return this;
        }

        public Builder privacyInformationIconImageId(int id) {
            return this;
        }

        public Builder titleId(int id) {
            return this;
        }

        public Builder textId(int id) {
            return this;
        }

        public MediaViewBinder build() {
            return new MediaViewBinder();
        }
    }
}
