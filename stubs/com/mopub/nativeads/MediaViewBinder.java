/*
 * Stand-in for the MoPub SDK (not served here): which views of a video layout take which asset.
 */
package com.mopub.nativeads;

public class MediaViewBinder {
    public final int layoutId;
    public int mediaLayoutId;
    public int iconImageId;
    public int callToActionId;
    public int privacyInformationIconImageId;
    public int titleId;
    public int textId;

    MediaViewBinder(int layoutId) {
        this.layoutId = layoutId;
    }

    public static class Builder {
        private final MediaViewBinder binder;

        public Builder(int layoutId) {
            binder = new MediaViewBinder(layoutId);
        }

        public Builder mediaLayoutId(int id) {
            binder.mediaLayoutId = id;
            return this;
        }

        public Builder iconImageId(int id) {
            binder.iconImageId = id;
            return this;
        }

        public Builder callToActionId(int id) {
            binder.callToActionId = id;
            return this;
        }

        public Builder privacyInformationIconImageId(int id) {
            binder.privacyInformationIconImageId = id;
            return this;
        }

        public Builder titleId(int id) {
            binder.titleId = id;
            return this;
        }

        public Builder textId(int id) {
            binder.textId = id;
            return this;
        }

        public MediaViewBinder build() {
            return binder;
        }
    }
}
