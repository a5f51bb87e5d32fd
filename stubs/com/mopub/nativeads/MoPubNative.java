/*
 * Stand-in for the MoPub SDK (not served here, no ad server): requests native ads. A request answers
 * later on the main thread: onNativeLoad with a plain placeholder NativeAd for the registered static
 * renderer, or, when a test has set MoPub.noFill, NETWORK_NO_FILL through onNativeFail.
 */
package com.mopub.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mopub.common.MoPub;

public class MoPubNative {
    private final String adUnitId;
    private MoPubNativeNetworkListener listener;
    private ViewBinder viewBinder;

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void registerAdRenderer(MoPubAdRenderer renderer) {
        if (renderer instanceof MoPubStaticNativeAdRenderer) {
            viewBinder = ((MoPubStaticNativeAdRenderer) renderer).viewBinder;
        }
    }

    public void makeRequest() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MoPub.noFill) {
                listener.onNativeFail(NativeErrorCode.NETWORK_NO_FILL);
            } else {
                listener.onNativeLoad(new NativeAd(viewBinder, "Ad " + adUnitId));
            }
        });
    }

    public void destroy() {
        listener = null;
    }

    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }
}
