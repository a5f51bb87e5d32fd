package app.ads.registry;

import java.util.ArrayList;
import java.util.List;

/**
 * The networks whose daily clicks and shows are capped (from config item 100005).
 */
public class ShownAds {
    public static volatile ShownAds instance;

    public final List<String> cappedNetworks = new ArrayList<>();

    public static ShownAds getInstance() {
        if (instance == null) {
            synchronized (ShownAds.class) {
                if (instance == null) {
                    instance = new ShownAds();
                }
            }
        }
        return instance;
    }
}
