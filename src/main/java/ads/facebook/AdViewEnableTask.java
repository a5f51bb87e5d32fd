/*
 * Runnable that makes a NativeAdContainerView's registered click views clickable again; shouldShow
 * posts it once the frozen time has passed.
 */
package ads.facebook;

public class AdViewEnableTask implements Runnable {
  public final NativeAdContainerView adView;
  public AdViewEnableTask(NativeAdContainerView adView) {
    this.adView = adView;
  }
  @Override public void run() {
    NativeAdContainerView.applyClickable(adView, true);
  }
}
