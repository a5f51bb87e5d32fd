/*
 * Loads a MoPub native ad, renders it into a MoPubAdView and shows it full screen. loadAd sets
 * view to a MoPubAdView wrapper at once, builds static and video layout binders and starts the
 * request. onNativeLoad renders the ad into the wrapper and then reports onFilled. show caches
 * this adapter under the config's cache key and launches a screen with that key, so loadAd must
 * run before show; release destroys the loader.
 */
package ads.mopub;

import android.app.Activity;
import android.view.View;

import com.obtevo.dailycleaner.R;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MediaViewBinder;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.MoPubVideoNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;

import app.concurrent.AdCache;
import app.ads.config.AdConfig;
import app.sdk.ads.core.platform.mopub.view.MoPubAdView;
import core.lib.ads.display.activity.AdLauncher;
import ads.mediation.core.model.ad.adapter.AdapterCore;

public class MoPubCustomNativeAdapter extends AdapterCore {

    public MoPubNative nativeLoader;
    public AdapterHelper adapterHelper;

    public MoPubCustomNativeAdapter(AdConfig config) {
        super(config);
    }

    @Override
    public void loadAd(Activity activity) {

        // The wrapper is the view from the start, so the host holds the same object before and
        // after the ad arrives.
        final MoPubAdView mopubView = new MoPubAdView(activity);
        this.view = mopubView;

        // Static ads use the first layout, which has a main image; video ads use the second, which
        // has a media layout in that place. The other ids are the same in both.
        final ViewBinder viewBinder = new ViewBinder.Builder(R.layout.dh)
                .iconImageId(R.id.nq)
                .callToActionId(R.id.nz)
                .titleId(R.id.nv)
                .textId(R.id.nu)
                .privacyInformationIconImageId(R.id.ny)
                .mainImageId(R.id.nr)
                .build();

        final MediaViewBinder mediaViewBinder = new MediaViewBinder.Builder(R.layout.dj)
                .mediaLayoutId(R.id.ns)
                .iconImageId(R.id.nq)
                .callToActionId(R.id.nz)
                .privacyInformationIconImageId(R.id.ny)
                .titleId(R.id.nv)
                .textId(R.id.nu)
                .build();

        adapterHelper = new AdapterHelper(activity, 0, 3);

        nativeLoader = new MoPubNative(activity, adConfig.adUnitId, new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(NativeAd nativeAd) {

                // Rendering gets no view to reuse, no parent and an empty binder. If it returns
                // null the wrapper stays empty, but onFilled still fires.
                View adView = adapterHelper.getAdView(null, null, nativeAd,
                        new ViewBinder.Builder(0).build());
                if (adView != null) {
                    mopubView.setMopubAdView(adView);
                }

                if (callback != null) {
                    callback.onFilled();
                }

                nativeAd.setMoPubNativeEventListener(new NativeAd.MoPubNativeEventListener() {
                    @Override
                    public void onImpression(View view) {
                    }

                    @Override
                    public void onClick(View view) {

                        if (callback != null) {
                            callback.onClick();
                        }
                    }
                });
            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                if (callback != null) {
                    callback.onRequestFailed(errorCode.getIntCode(), errorCode.toString());
                }
            }
        });

        final MoPubStaticNativeAdRenderer staticNativeAdRenderer = new MoPubStaticNativeAdRenderer(
                viewBinder);

        final MoPubVideoNativeAdRenderer moPubVideoNativeAdRenderer = new MoPubVideoNativeAdRenderer(mediaViewBinder);

        // Both renderers are registered before makeRequest, so onNativeLoad can render either kind
        // of ad.
        nativeLoader.registerAdRenderer(moPubVideoNativeAdRenderer);
        nativeLoader.registerAdRenderer(staticNativeAdRenderer);
        nativeLoader.makeRequest();

        if (callback != null) {
            callback.onRequest();
        }
    }

    @Override
    public void release() {
        if (nativeLoader != null) {
            nativeLoader.destroy();
        }
        adapterHelper = null;
        super.release();
    }

    @Override
    public void show(Activity activity) {
        // put and launch use the same key, so the launched screen can find this adapter in
        // AdCache.
        AdCache.getInstance().put(adConfig.getCacheKey(), this);
        AdLauncher.launch(activity, adConfig.getCacheKey());
    }
}
