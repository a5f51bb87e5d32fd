/*
 * Maps a network code and a config's layout to a native ad adapter. Each Loader holds one network
 * code, and createNativeAd picks either the full-screen or the in-container adapter class for it.
 * getInstance lazily creates the single AdManager with double-checked locking.
 */
package app.ads.manager;

import ads.mediation.core.model.ad.AdAdapter;
import ads.mopub.MoPubCustomNativeAdapter;
import ads.mopub.MoPubNativeAdapter;
import app.ads.config.AdConfig;
import app.ads.sdk.core.adapter.admob.NativeAdAdapter;
import app.ads.sdk.core.adapter.admob.NativeFullscreenAdAdapter;

/**
 * One loader per network. A native ad goes into a container for layout 2 and full screen for
 * layout 1.
 */
public class AdManager {
    public static volatile AdManager instance;

    public static final Loader admobLoader = new Loader(1);
    public static final Loader facebookLoader = new Loader(2);
    public static final Loader mopubLoader = new Loader(4);
    public static final Loader ttLoader = new Loader(5);

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    public static class Loader {
        public final int network;

        public Loader(int network) {
            this.network = network;
        }

        /**
         * Returns null for a layout the network has no native ad for.
         */
        public AdAdapter createNativeAd(AdConfig config) {
            // Only layout 1 counts as full screen; layout 2, or any other value, gets the
            // in-container adapter.
            boolean fullScreen = config.layout == 1;
            if (network == 1) {
                return fullScreen ? new NativeFullscreenAdAdapter(config) : new NativeAdAdapter(config);
            } else if (network == 2) {
                return fullScreen ? new app.ads2.NativeFullscreenAdAdapter(config) : new app.ads2.NativeAdAdapter(config);
            } else if (network == 4) {
                // For MoPub, layout 1 gives the custom native adapter that is shown full screen.
                return fullScreen ? new MoPubCustomNativeAdapter(config) : new MoPubNativeAdapter(config);
            }
            // Code 5 ends here, so ttLoader always returns null; so does code 3 and any unknown
            // code.
            return null;
        }
    }
}
