/*
 * Abstract base for native ad views: setNativeAd stores the ad in nativeAd and then passes it to
 * the subclass's setNativeAdView, which builds the view.
 */
package ads.facebook;

import android.content.Context;

import androidx.annotation.NonNull;

import com.facebook.ads.NativeAd;

import ui.closeview.CloseView;

public abstract class BaseNativeAdView extends CloseView {
    public NativeAd nativeAd;

    public BaseNativeAdView(@NonNull Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        setNativeAdView(nativeAd);
    }

    public abstract void setNativeAdView(NativeAd nativeAd);


}
