/*
 * Delayed task from NativeAdViewSecondary.shouldShow; it re-enables the ad's views, then reapplies
 * the click mask.
 */
package app.ads.nativelayout;

public class NativeAdViewSecondaryClickTask implements Runnable{
  public final NativeAdViewSecondary view;

  public NativeAdViewSecondaryClickTask(NativeAdViewSecondary view) {
    this.view = view;
  }

  @Override public void run() {
    NativeAdViewSecondary.setClickable(view, true);
  }
}
