/*
 * Stand-in for the MoPub SDK (not served here, no ad server): a banner view. A load answers later
 * on the main thread: the view becomes a plain grey block of the banner's height and reports
 * loaded, or, when a test has set MoPub.noFill, NO_FILL through onBannerFailed.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.mopub.common.MoPub;

public class MoPubView extends FrameLayout {
    private BannerAdListener listener;
    private int height;

    public MoPubView(Context context) {
        super(context);
    }

    public void setAutorefreshEnabled(boolean enabled) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(MoPubAdSize adSize) {
        height = adSize == MoPubAdSize.HEIGHT_50 ? 50 : 250;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MoPub.noFill) {
                listener.onBannerFailed(this, MoPubErrorCode.NO_FILL);
            } else {
                setBackgroundColor(Color.LTGRAY);
                setMinimumHeight((int) (height * getResources().getDisplayMetrics().density));
                listener.onBannerLoaded(this);
            }
        });
    }

    public void destroy() {
        listener = null;
    }

    public enum MoPubAdSize {
        HEIGHT_50,
        HEIGHT_250
    }

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }
}
