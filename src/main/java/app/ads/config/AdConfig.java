package app.ads.config;

/**
 * The settings one adapter loads with, built by AdController from a config entry.
 */
public class AdConfig {
    public String placementId;
    public String adUnitId;

    /**
     * Network code: admob 1, facebook 2, adx 3, mopub 4, tt 5.
     */
    public int network;

    /**
     * 2 banner or native in a container, 1 interstitial.
     */
    public int layout;

    /**
     * 1 regular, 2 native.
     */
    public int format;

    public String adType;
    public int clickArea;
    public int clickAreaChance;
    public int frozenTime;
    public String sizeType;
    public int layoutStyle;

    public AdConfig(String placementId, String adUnitId, int network, int layout, int format) {
        this.placementId = placementId;
        this.adUnitId = adUnitId;
        this.network = network;
        this.layout = layout;
        this.format = format;
    }

    /**
     * Names this ad while AdLauncher shows it, e.g. "600001_4_ca-app-pub-1/2".
     */
    public String getCacheKey() {
        return placementId + "_" + network + "_" + adUnitId;
    }
}
