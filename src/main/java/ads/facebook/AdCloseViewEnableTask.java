/*
 * Runnable that makes the NativeAdCloseView's registered click views clickable again; shouldShow
 * posts it once the frozen time has passed.
 */
package ads.facebook;

public class AdCloseViewEnableTask implements Runnable {
  public final NativeAdCloseView adView;
  public AdCloseViewEnableTask(NativeAdCloseView adView) {
    this.adView = adView;
  }
  @Override public void run() {
    NativeAdCloseView.applyClickable(adView, true);
  }
}
