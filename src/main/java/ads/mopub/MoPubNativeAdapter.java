/*
 * Loads a MoPub native ad and exposes the rendered ad as view, for a host to place inline. loadAd
 * builds a static and a video layout binder, registers a renderer for each and starts the request.
 * onNativeLoad renders the ad, swaps it in as view and reports onFilled, while onNativeFail
 * reports onRequestFailed. release destroys the loader and drops the helper.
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

import app.ads.config.AdConfig;
import ads.mediation.core.model.ad.view.AdView2;

public class MoPubNativeAdapter extends AdView2 {

    public MoPubNative nativeLoader;
    public AdapterHelper adapterHelper;

    public MoPubNativeAdapter(AdConfig config) {
        super(config);
    }

    @Override
    public void loadAd(Activity activity) {

        // Static ads use the first layout, which has a main image; video ads use the second, which
        // has a media layout instead. Both share the icon, title, text, call-to-action and privacy
        // icon ids.
        final ViewBinder viewBinder = new ViewBinder.Builder(R.layout.dg)
                .iconImageId(R.id.nq)
                .callToActionId(R.id.nz)
                .titleId(R.id.nv)
                .textId(R.id.nu)
                .privacyInformationIconImageId(R.id.ny)
                .mainImageId(R.id.nr)
                .build();

        final MediaViewBinder mediaViewBinder = new MediaViewBinder.Builder(R.layout.di)
                .mediaLayoutId(R.id.ns)
                .iconImageId(R.id.nq)
                .callToActionId(R.id.nz)
                .privacyInformationIconImageId(R.id.ny)
                .titleId(R.id.nv)
                .textId(R.id.nu)
                .build();

        adapterHelper = new AdapterHelper(activity, 0, 3);

        // After the request starts, this listener is the only path to the callback; it runs when
        // the SDK delivers the ad or an error.
        nativeLoader = new MoPubNative(activity, adConfig.adUnitId, new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(NativeAd nativeAd) {

                // Rendering starts from scratch, with no view to reuse and no parent.
                View adView = adapterHelper.getAdView(null, null, nativeAd,
                        new ViewBinder.Builder(0).build());
                // view is replaced only when rendering produced a view, but onFilled fires
                // either way.
                if (adView != null) {
                    view = adView;
                }

                if (callback != null) {
                    callback.onFilled();
                }

                // The listener is attached after onFilled. Only clicks are forwarded, and
                // impressions are ignored.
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

            // On failure, view keeps whatever it held before this load.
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

        // Renderers are registered before makeRequest, so a loaded ad of either kind can be
        // rendered.
        nativeLoader.registerAdRenderer(moPubVideoNativeAdRenderer);
        nativeLoader.registerAdRenderer(staticNativeAdRenderer);
        nativeLoader.makeRequest();

        // onRequest fires right after the request is started, not when it completes.
        if (callback != null) {
            callback.onRequest();
        }

    }

    @Override
    public void release() {
        // The loader exists only after loadAd, so release may run before it is created.
        if (nativeLoader != null) {
            nativeLoader.destroy();
        }
        adapterHelper = null;
        super.release();
    }
}
