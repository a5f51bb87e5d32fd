/*
 * A Runnable that turns clicks back on for the registered click views of one FbNativeAdView when
 * it runs.
 */
package ads.facebook;

/**
 * 恢复广告点击
 */
public class ClickableReenabler implements Runnable {
    public final FbNativeAdView adView;

    public ClickableReenabler(FbNativeAdView adView) {
        this.adView = adView;
    }

    @Override
    public void run() {
        FbNativeAdView.enableClicks(adView, true);
    }
}
