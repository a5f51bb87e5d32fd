package app.concurrent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ads.mediation.core.model.ad.AdAdapter;
import ads.mediation.core.model.ad.view.AdView2;

/**
 * Loaded native ads waiting for a screen to show them, by slot id.
 */
public class AdCache {
    public static volatile AdCache instance;

    /**
     * Ads loaded at the start (slot 600005) for the home and feature screens.
     */
    public final Map<Integer, AdView2> freeAds = new ConcurrentHashMap<>();

    /**
     * Ads loaded during a clean for its result screen, which clears them when it closes.
     */
    public final Map<Integer, AdView2> cachedAds = new ConcurrentHashMap<>();

    /**
     * Full-screen ads handed to AdLauncher, by AdConfig.getCacheKey().
     */
    public final Map<String, AdAdapter> ads = new ConcurrentHashMap<>();

    public static AdCache getInstance() {
        if (instance == null) {
            synchronized (AdCache.class) {
                if (instance == null) {
                    instance = new AdCache();
                }
            }
        }
        return instance;
    }

    public void putAd(int slot, AdView2 ad) {
        cachedAds.put(slot, ad);
    }

    public AdView2 getAd(int slot) {
        return cachedAds.get(slot);
    }

    public AdView2 getFreeAd(int slot) {
        return freeAds.get(slot);
    }

    public void put(String key, AdAdapter ad) {
        ads.put(key, ad);
    }
}
