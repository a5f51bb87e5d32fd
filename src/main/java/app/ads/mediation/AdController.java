/*
 * Walks an ordered list of ad candidates for one slot, building a config for each, choosing a
 * network adapter, filtering it by block state and per-network daily caps, and loading the first
 * one that passes. loadAds resets the shared candidates list and index and starts at entry 0.
 * Every rejection or load failure calls tryNext, which advances index and re-enters requestAd, so
 * the walk is a chain of nested calls that ends in notifyNoFill once the list runs out. The
 * callback attached to each adapter logs lifecycle events, records fills and failures, counts
 * clicks and shows toward the caps, and forwards load and close to the listener.
 */
package app.ads.mediation;

import app.base.common.sdk.ads.utils.AdUtils;
import app.net.model.item.AdItem;
import app.net.model.item.Group;
import app.net.model.item.Item;
import app.ads.config.AdConfig;
import app.ads.manager.AdManager;
import app.ads.registry.ShownAds;
import app.ads.callback.AdEventCallback;
import app.ads.sdk.core.adapter.admob.BannerAdAdapter;
import app.ads.sdk.core.adapter.admob.InterstitialAdAdapter;
import ads.mopub.MoPubBannerAdapter;
import ads.mopub.MoPubInterstitialAdapter;
import feed.ad.loader.FeedAdLoader;
import app.ads.sdk.core.adapter.tt.FeedInterstitialLoader;
import ad.config.ConfigManager;
import app.ads.event2.AdEvent;
import app.net.ads.PermissionUtils;
import app.text.helper.TextHelper;
import ads.mediation.core.listener.AdHandle;
import ads.mediation.core.listener.AdListener2;
import ads.mediation.core.model.ad.AdAdapter;

import android.app.Activity;
import android.text.TextUtils;
import android.text.format.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Controller responsible for requesting ads, loading fallback candidates, and enforcing constraints.
 */
public class AdController implements AdHandle {

    public int slotId;
    /**
     * Layout code shared by every candidate of this controller (2 = banner, 1 = interstitial); it
     * also picks the debug-mode test unit.
     */
    public int layout;
    /**
     * Adapter for the candidate being tried now; it is replaced on each requestAd, including with
     * null when no adapter matches.
     */
    public AdAdapter currentAd = null;
    public AdListener2 listener;
    /**
     * Snapshot of the group's entries, tried in order; loadAds must fill it before tryNext has
     * anything to advance over.
     */
    public List<AdItem> candidates = new ArrayList<>();
    /**
     * Position of the candidate in candidates that is being requested; only loadAds resets it and
     * only tryNext advances it.
     */
    public int index;

    /**
     * A null entry list returns before anything changes, while an empty one clears the old
     * candidates and returns; neither case calls the listener.
     */
    public final void loadAds(Activity context, Group group) {
        List<AdItem> entries = group.entries;
        if (entries == null) {
            return;
        }

        candidates.clear();
        if (entries.size() == 0) {
            return;
        }

        candidates.addAll(entries);
        index = 0;
        AdItem ad = candidates.get(0);
        requestAd(context, ad);
    }

    /**
     * Builds an AdConfig from the item, maps it to an adapter, applies block and cap checks, then
     * starts the load; each rejection hands off to tryNext, so a single call may request several
     * candidates in turn.
     */
    public final void requestAd(Activity context, AdItem adItem) {
        // A network string outside the five known ones leaves networkType at 0, so no config is
        // built, no adapter is found and the next candidate is tried.
        int networkType = 0;
        String platform = "";

        if ("admob".equals(adItem.network)) {
            networkType = 1;
        } else if ("adx".equals(adItem.network)) {
            networkType = 3;
        } else if ("facebook".equals(adItem.network)) {
            networkType = 2;
        } else if ("mopub".equals(adItem.network)) {
            networkType = 4;
        } else if ("tt".equals(adItem.network)) {
            networkType = 5;
        }

        AdConfig config = null;
        if (networkType != 0) {
            // The numeric type passed as the last constructor argument is 2 only for the "native"
            // format string and 1 for anything else, including a null format.
            int adType = 1; // non-native by default
            if ("native".equals(adItem.format)) {
                adType = 2;
            }

            // In debug mode the unit id is rewritten per network; network 5 keeps the configured
            // id, and networks 1, 3 and 4 pick by native type first, then by layout.
            if (PermissionUtils.debugMode) {
                String pid = adItem.placementId;
                String adUnitId = adItem.adUnitId;
                if (networkType == 2) {
                    adUnitId = TextHelper.concat("IMG_16_9_APP_INSTALL#", adUnitId);
                } else if (networkType == 1 || networkType == 3) {
                    // google test ads
                    if (adType == 2) {
                        adUnitId = "ca-app-pub-3940256099942544/1044960115";
                    } else if (layout == 2) {
                        adUnitId = "ca-app-pub-3940256099942544/6300978111";
                    } else if (layout == 1) {
                        adUnitId = "ca-app-pub-3940256099942544/1033173712";
                    }
                } else if (networkType == 4) {
                    if (adType == 2) {
                        adUnitId = "11a17b188668469fb0412708c3d16813";
                    } else if (layout == 2) {
                        adUnitId = "252412d5e9364a05ab77d9396346d73d";
                    } else if (layout == 1) {
                        adUnitId = "24534e1901884e398f1253216226017e";
                    }
                }
                config = new AdConfig(pid, adUnitId, networkType, layout,
                        adType);
            } else {
                config = new AdConfig(adItem.placementId, adItem.adUnitId, networkType, layout, adType);
            }

            config.adType = adItem.format;
            config.layoutStyle = adItem.layoutStyle;

            // Each keyword found in the text sets one bit, so "icon|button" gives 2 | 1 = 3, and
            // text with none of the words gives 0.
            int clickArea = 0;
            String clickAreaText = adItem.clickAreaText;
            if (!TextUtils.isEmpty(clickAreaText)) {
                if (clickAreaText.contains("image")) {
                    clickArea |= 4;
                }
                if (clickAreaText.contains("icon")) {
                    clickArea |= 2;
                }
                if (clickAreaText.contains("button")) {
                    clickArea |= 1;
                }
                if (clickAreaText.contains("title")) {
                    clickArea |= 8;
                }
            } else {
                // An empty or null text enables all four bits, 1 + 2 + 4 + 8 = 15.
                clickArea = 15; //1111
            }

            config.clickArea = clickArea;
            config.clickAreaChance = adItem.clickAreaChance;

            config.frozenTime = adItem.frozenTime;
            config.sizeType = adItem.sizeType;
        }

        // Throws if the manager singleton is absent, before any adapter is built.
        Objects.requireNonNull(AdManager.getInstance());
        // pick the adapter by network, layout (2 = banner, 1 = interstitial) and format (1 = regular, 2 = native)
        AdAdapter ad = null;
        if (config != null) {
            // The config's network is compared against the same codes 1 to 5 as networkType above.
            int network = config.network;
            // Any other network code, or any layout or format outside 1 and 2, leaves ad null and
            // falls through to tryNext.
            if (network == 1 || network == 3 || network == 2 || network == 4 || network == 5) {
                if (config.layout == 2) {
                    if (config.format == 1) {
                        if (network == 1 || network == 3) {
                            Objects.requireNonNull(AdManager.admobLoader);
                            ad = new BannerAdAdapter(config);
                        } else if (network == 2) {
                            Objects.requireNonNull(AdManager.facebookLoader);
                            ad = new app.ads2.BannerAdAdapter(config);
                        } else if (network == 4) {
                            Objects.requireNonNull(AdManager.mopubLoader);
                            ad = new MoPubBannerAdapter(config);
                        }
                    } else if (config.format == 2) {
                        if (network == 1 || network == 3) {
                            ad = AdManager.admobLoader.createNativeAd(config);
                        } else if (network == 2) {
                            ad = AdManager.facebookLoader.createNativeAd(config);
                        } else if (network == 4) {
                            ad = AdManager.mopubLoader.createNativeAd(config);
                        } else if (network == 5) {
                            Objects.requireNonNull(AdManager.ttLoader);
                            if (config.layout == 2) {
                                ad = new FeedAdLoader(config);
                            }
                        }
                    }
                } else if (config.layout == 1) {
                    if (config.format == 1) {
                        if (network == 1 || network == 3) {
                            Objects.requireNonNull(AdManager.admobLoader);
                            ad = new InterstitialAdAdapter(config);
                        } else if (network == 2) {
                            Objects.requireNonNull(AdManager.facebookLoader);
                            ad = new app.ads2.InterstitialAdAdapter(config);
                        } else if (network == 4) {
                            Objects.requireNonNull(AdManager.mopubLoader);
                            ad = new MoPubInterstitialAdapter(config);
                        } else if (network == 5) {
                            Objects.requireNonNull(AdManager.ttLoader);
                            ad = new FeedInterstitialLoader(config);
                        }
                    } else if (config.format == 2) {
                        if (network == 1 || network == 3) {
                            ad = AdManager.admobLoader.createNativeAd(config);
                        } else if (network == 2) {
                            ad = AdManager.facebookLoader.createNativeAd(config);
                        } else if (network == 4) {
                            ad = AdManager.mopubLoader.createNativeAd(config);
                        }
                    }
                }
            }
        }
        currentAd = ad;
        // With no adapter the next candidate is tried; only when none remains is the listener told
        // there is no fill.
        if (currentAd == null) {
            if (!tryNext(context)) {
                notifyNoFill();
            }
            return;
        }

        // The platform name is taken back from the adapter's own config, not from the item string.
        AdConfig c = currentAd.adConfig;
        if (c != null) {
            if (c.network == 1) {
                platform = "admob";
            } else if (c.network == 3) {
                platform = "adx";
            } else if (c.network == 2) {
                platform = "facebook";
            } else if (c.network == 4) {
                platform = "mopub";
            } else if (c.network == 5) {
                platform = "tt";
            }
        }

        boolean shouldBlock = false;
        // config is non-null here because an adapter is only created from a non-null config.
        String adUnitId = config.adUnitId;

        // Each network family has its own block key; platform "tt" matches no branch, so network 5
        // is never blocked here.
        if ("admob".equals(platform) || "adx".equals(platform)) {
            shouldBlock = AdUtils.isBlocked(100001, platform, adUnitId);
        } else if ("facebook".equals(platform)) {
            shouldBlock = AdUtils.isBlocked(100002, platform, adUnitId);
        } else if ("mopub".equals(platform)) {
            shouldBlock = AdUtils.isBlocked(100003, platform, adUnitId);
        }
        if (shouldBlock) {
            if (!tryNext(context)) {
                notifyNoFill();
            }

            return;
        }

        // per-network daily click and show limits
        {
            boolean checkLimited = false;

            ShownAds shownAds = ShownAds.getInstance();
            Objects.requireNonNull(shownAds);
            // When item 100005 exists it refreshes the stored click and show maxima and rebuilds
            // the capped network list on every request; without it no cap is checked in this call.
            Item limitConfig = ConfigManager.getItem(100005);
            boolean networksLoaded = false;
            if (limitConfig != null) {
                List<String> items = shownAds.cappedNetworks;
                if (items != null && !items.isEmpty()) {
                    shownAds.cappedNetworks.clear();
                }
                AdUtils.prefs.edit().putInt("max_click_count", limitConfig.maxClickCount).apply();
                AdUtils.prefs.edit().putInt("max_show_count", limitConfig.maxShowCount).apply();
                List<Group> groups = limitConfig.groups;
                if (groups != null && !groups.isEmpty()) {
                    List<AdItem> limitEntries = groups.get(0).entries;
                    if (limitEntries != null && !limitEntries.isEmpty()) {
                        String networks = limitEntries.get(0).network;
                        if (!TextUtils.isEmpty(networks)) {
                            // The first entry of the first group holds a pipe-separated list, so
                            // "admob|facebook" caps those two platforms.
                            shownAds.cappedNetworks.addAll(Arrays.asList(networks.split("\\|")));
                            networksLoaded = true;
                        }
                    }
                }
            }

            // Caps apply only if the list was loaded during this call and names the current
            // platform.
            if (networksLoaded && shownAds.cappedNetworks.contains(platform)) {
                // A stored date different from today starts a new day: the date is saved and the
                // count reset to 0.
                if (!TextUtils.isEmpty(platform) && AdUtils.prefs.getInt(platform + "_click_date", 0) != AdUtils.today()) {
                    AdUtils.prefs.edit().putInt(TextHelper.concatThree(platform, "_", "click_date"), AdUtils.today()).apply();
                    AdUtils.setClickCount(platform,0);
                }

                int maxClickCount = AdUtils.prefs.getInt("max_click_count", 0);
                // A maximum of 0 means no limit; with a maximum of 3 and 3 clicks today the
                // request is limited, and the show count is not checked.
                if (maxClickCount == 0 || AdUtils.getClickCount(platform) < maxClickCount) {
                    if (!TextUtils.isEmpty(platform) && AdUtils.prefs.getInt(platform + "_show_date", 0) != AdUtils.today()) {
                        AdUtils.prefs.edit().putInt(TextHelper.concatThree(platform, "_", "show_date"), AdUtils.today()).apply();
                        AdUtils.setShowCount(platform,0);
                    }
                    int maxShowCount = AdUtils.prefs.getInt("max_show_count", 0);
                    // Same rule for shows: with a maximum of 5, a count of 5 limits the request.
                    if (!(maxShowCount == 0 || AdUtils.getShowCount(platform) < maxShowCount)) {
                        checkLimited = true;
                    }
                } else {
                    checkLimited = true;
                }
            }

            // A limited request moves on to the next candidate, and onNoFill fires only when none
            // remain.
            if (checkLimited) {
                if (!tryNext(context)) {
                    notifyNoFill();
                }
                return;
            }
        }

        // Final copies let the anonymous callback below read the config and platform chosen for
        // this request.
        final AdConfig cfg = config;
        final String adNetwork = platform;

        AdEventCallback eventCallback = new AdEventCallback() {
            @Override
            public void onRequest() {
                PermissionUtils.logEvent("ad", AdEvent.Request, adItem);
            }

            @Override
            public void onRequestFailed(int errCode, String errMsg) {
                PermissionUtils.logEvent("ad", AdEvent.RequestFail, adItem);

                // Failures are recorded under the same per-network keys used for the block check
                // above.
                if ("admob".equals(adNetwork) || "adx".equals(adNetwork)) {
                    AdUtils.recordFail(100001, cfg.adUnitId);
                } else if ("facebook".equals(adNetwork)) {
                    AdUtils.recordFail(100002, cfg.adUnitId);
                } else if ("mopub".equals(adNetwork)) {
                    AdUtils.recordFail(100003, cfg.adUnitId);
                }

                // A load failure continues the walk, so the listener sees onNoFill only after the
                // last candidate fails.
                if (!tryNext(context)) {
                    notifyNoFill();
                }
            }

            @Override
            public void onFilled() {
                PermissionUtils.logEvent("ad", AdEvent.Filled, adItem);

                if ("admob".equals(adNetwork) || "adx".equals(adNetwork)) {
                    // Fills are recorded under the same per-network keys, with 0 as the third
                    // argument.
                    AdUtils.recordFilled(100001, cfg.adUnitId, 0);
                } else if ("facebook".equals(adNetwork)) {
                    AdUtils.recordFilled(100002, cfg.adUnitId, 0);
                } else if ("mopub".equals(adNetwork)) {
                    AdUtils.recordFilled(100003, cfg.adUnitId, 0);
                }

                if (listener != null) {
                    // currentAd is read when the fill arrives, so it is whichever adapter this
                    // controller holds at that moment.
                    listener.onAdLoaded(currentAd);
                }
            }

            @Override
            public void onClick() {
                PermissionUtils.logEvent("ad", AdEvent.Click, adItem);
                ShownAds shownAds = ShownAds.getInstance();

                // Clicks count only for platforms on the capped list, and feed the click limit
                // checked by later requests.
                if (shownAds.cappedNetworks.contains(adNetwork)) {
                    AdUtils.setClickCount(adNetwork, AdUtils.getClickCount(adNetwork) + 1);
                }
            }

            @Override
            public void onClose() {
                PermissionUtils.logEvent("ad", AdEvent.Close, adItem);
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onShow() {
                PermissionUtils.logEvent("ad", AdEvent.Show, adItem);
                String placementId = adItem.placementId;
                // Shows are counted in a 24-hour window per placement: past a day since the window
                // start, the window restarts with a count of 1, otherwise the count grows by 1;
                // the absolute value also treats a start time in the future as elapsed distance.
                long abs = Math.abs(System.currentTimeMillis() - AdUtils.getShowWindowStart(placementId));
                if (abs > DateUtils.DAY_IN_MILLIS) {
                    AdUtils.setShowWindowStart(placementId, System.currentTimeMillis());
                    AdUtils.setDailyShowCount(placementId, 1);
                } else {
                    int dailyShowCount = AdUtils.getDailyShowCount(placementId);
                    AdUtils.setDailyShowCount(placementId, dailyShowCount + 1);
                }

                long currentTimeMillis = System.currentTimeMillis();
                // Saves the time of this show for the placement under its id plus "_l_s_t".
                PermissionUtils.putLongPref(placementId + "_l_s_t", currentTimeMillis);
                ShownAds shownAds = ShownAds.getInstance();

                // Increments the same per-platform show count that the show limit above compares
                // against.
                if (shownAds.cappedNetworks.contains(adNetwork)) {
                    int count = AdUtils.getShowCount(adNetwork);
                    AdUtils.setShowCount(adNetwork, count + 1);
                }
            }

        };

        // The callback is assigned before loadAd so events raised during loading reach it.
        currentAd.callback = eventCallback;
        currentAd.loadAd(context);
    }

    /**
     * Only records slot and layout; candidates stay empty until loadAds is called.
     */
    public AdController(int slotId, int layout) {
        this.slotId = slotId;
        this.layout = layout;
    }

    /**
     * Advances first and then checks bounds, so after the last candidate it returns false and
     * leaves index equal to the list size.
     */
    public final boolean tryNext(Activity activity) {
        index++;
        if (index >= candidates.size()) {
            return false;
        }

        AdItem ad = candidates.get(index);
        requestAd(activity, ad);
        return true;
    }

    /**
     * Without a listener the no-fill result is dropped.
     */
    public void notifyNoFill() {
        if (listener != null) {
            listener.onNoFill();
        }
    }
}
