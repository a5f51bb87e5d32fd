/*
 * Delayed task from NativeAdViewCloseable.shouldShow; it re-enables the ad's views, then reapplies
 * the click mask.
 */
package app.ads.nativelayout;

public class NativeAdViewCloseableClickTask implements Runnable{
  public final NativeAdViewCloseable view;

  public NativeAdViewCloseableClickTask(NativeAdViewCloseable view) {
    this.view = view;
  }

  @Override public void run() {
    NativeAdViewCloseable.setClickable(view, true);
  }
}
