/*
 * Holds one lazily created AdSdkManager, built with double-checked locking on the class. The
 * volatile field lets a thread that skips the lock see a fully built object.
 */
package adsdk.ads.manager;

/**
 * Holds the lock the SDK starts are made under.
 */
public class AdSdkManager {
    public static volatile AdSdkManager instance;

    public static final Object interstitialFactory = new Object();

    public static AdSdkManager getInstance() {
        if (instance == null) {
            synchronized (AdSdkManager.class) {
                if (instance == null) {
                    instance = new AdSdkManager();
                }
            }
        }
        return instance;
    }
}
