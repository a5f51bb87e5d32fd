/*
 * Click handler for the watch-ad row. It logs the same "subguide_ad" event as the free button,
 * then hands control to the callback without dismissing the popup.
 */
package app.popup;

import android.view.View;

import app.ads3.Analytics;

public final class WatchAdClickListener implements View.OnClickListener {
    public final FreeVipPopup.WatchAdCallback callback;

    public WatchAdClickListener(FreeVipPopup.WatchAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        Analytics.getInstance().logEvent("subguide_ad", null);
        callback.onWatchAdClicked();
    }
}
