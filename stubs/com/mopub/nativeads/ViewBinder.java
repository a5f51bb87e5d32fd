/*
 * Stand-in for the MoPub SDK (not served here): which views of a layout take which asset.
 * AdapterHelper reads them when it renders an ad.
 */
package com.mopub.nativeads;

public class ViewBinder {
    int layoutId;
    int iconImageId;
    int callToActionId;
    int titleId;
    int textId;
    int mainImageId;

    public static class Builder {
        private final ViewBinder binder = new ViewBinder();

        public Builder(int layoutId) {
            binder.layoutId = layoutId;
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
