/*
 * Abstract base for native ad views built on CloseView: setNativeAd stores the ad in the shared
 * nativeAd field, then calls the subclass's setNativeAdView to bind it to views.
 */
package app.ads.nativelayout;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import ui.closeview.CloseView;

public abstract class NativeAdViewBase extends CloseView {
  public UnifiedNativeAd nativeAd;

  public abstract void setNativeAdView(UnifiedNativeAd nativeAd);

  public NativeAdViewBase(@NonNull Context context) {
    super(context);
  }

  public void setNativeAd(UnifiedNativeAd nativeAd) {
    this.nativeAd = nativeAd;
    setNativeAdView(nativeAd);
  }
}
