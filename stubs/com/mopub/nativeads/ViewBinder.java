/*
 * Stand-in for the MoPub SDK (not served here): which views of a layout take which native asset.
 */
package com.mopub.nativeads;

public class ViewBinder {
    public final int layoutId;
    public int iconImageId;
    public int callToActionId;
    public int titleId;
    public int textId;
    public int privacyInformationIconImageId;
    public int mainImageId;

    ViewBinder(int layoutId) {
        this.layoutId = layoutId;
    }

    public static class Builder {
        private final ViewBinder binder;

        public Builder(int layoutId) {
            binder = new ViewBinder(layoutId);
        }

        public Builder iconImageId(int id) {
            binder.iconImageId = id;
            return this;
        }

        public Builder callToActionId(int id) {
            binder.callToActionId = id;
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

        public Builder privacyInformationIconImageId(int id) {
            binder.privacyInformationIconImageId = id;
            return this;
        }

        public Builder mainImageId(int id) {
            binder.mainImageId = id;
            return this;
        }

        public ViewBinder build() {
            return binder;
        }
    }
}
