/*
 * Exercises AdManager.showAd and InterstitialAdHelper under Robolectric, with the network SDKs
 * switched between fill and no fill by static flags. Each test opens a fresh event database and
 * reads the ad request events back with adEvents to see which networks were asked and in what
 * order. useSlot replaces one slot with inline JSON through the parser and
 * ConfigManager.cacheConfigs, to set a single show rule or a single network. The @After method
 * turns fill back on so no test inherits no fill.
 */
package app.ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.widget.FrameLayout;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ad.config.ConfigManager;
import ad.config.parse.ConfigParser;
import ads.mediation.core.listener.AdHandle;
import ads.mediation.core.listener.AdListener2;
import ads.mediation.core.model.ad.AdAdapter;
import ads.mediation.core.model.ad.adapter.AdapterCore;
import ads.mediation.core.model.ad.view.AdView2;
import analytics.event.EventDbHelper;
import app.ads.callback.AdEventCallback;
import app.ads.util.AdManager;
import app.ads3.InterstitialAdHelper;
import app.base.common.sdk.ads.utils.AdUtils;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.mopub.common.MoPub;
import com.obtevo.dailycleaner.home.ad.TriggerActivity;

/**
 * AdManager.showAd from a screen: the slot's waterfall from the bundled config when the ad networks'
 * stand-ins answer no fill, the show rules, unit blocking and daily network caps.
 */
@RunWith(RobolectricTestRunner.class)
public class AdWaterfallTest {
    /**
     * The unit of the single admob entry in GROUP, the slot body the show-rule test swaps in.
     */
    private static final String ADMOB = "ca-app-pub-3940256099942544/1033173712";
    private Activity activity;

    @Before
    public void setUp() {
        // A null helper makes getInstance open a new event database, so adEvents sees only this
        // test's rows.
        EventDbHelper.instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void fill() {
        noFill(false);
    }

    /** Makes every network's stand-in answer no fill, or fill again. */
    public static void noFill(boolean on) {
        // One chained assignment sets all four flags to the same value.
        com.google.android.gms.ads.NoFill.on = com.facebook.ads.NoFill.on = MoPub.noFill = TTAdSdk.noFill = on;
    }

    @Test
    public void interstitialSlotTriesEachNetworkInTurnThenEndsInNoFill() {
        noFill(true);
        Listener listener = new Listener();
        // showAd hands back a handle even though nothing fills; after the looper runs, noFill is
        // called once and the events show admob, facebook and mopub each asked and failing, in
        // that order.
        assertNotNull(AdManager.showAd(activity, 600001, 1, listener));
        idle();
        assertEquals(1, listener.noFill);
        assertNull(listener.loaded);
        assertEquals(Arrays.asList("admob request", "admob request_fail", "facebook request", "facebook request_fail",
                "mopub request", "mopub request_fail"), adEvents());
    }

    @Test
    public void nativeSlotAlsoAsksPangleBeforeNoFill() {
        noFill(true);
        Listener listener = new Listener();
        // Slot 600005 with type 2 goes through four networks, hence eight events, and tt is the
        // last one asked.
        AdManager.showAd(activity, 600005, 2, listener);
        idle();
        assertEquals(1, listener.noFill);
        List<String> events = adEvents();
        assertEquals(8, events.size());
        assertEquals("tt request_fail", events.get(7));
    }

    @Test
    public void unitsThatFailedThreeTimesInARowAreSkipped() {
        noFill(true);
        // Three rounds of no fill make each unit of the slot fail three times in a row; the events
        // are then wiped so only the fourth round is checked.
        for (int i = 0; i < 3; i++) {
            AdManager.showAd(activity, 600001, 1, new Listener());
            idle();
        }
        EventDbHelper.getInstance().db.delete("app_event", null, null);
        Listener listener = new Listener();
        AdManager.showAd(activity, 600001, 1, listener);
        // Every unit of the slot is blocked, so no request goes out and no fill is told at once.
        assertEquals(1, listener.noFill);
        assertTrue(adEvents().isEmpty());
    }

    @Test
    public void showAdGivesNothingWhenARuleSaysNo() throws Exception {
        // 600099 is a slot id the config does not have, so showAd returns null.
        assertNull(AdManager.showAd(activity, 600099, 1, new Listener()));
        // Each useSlot call replaces slot 600001 with the same single admob group and one rule at
        // a time.
        useSlot("{\"id\":\"600001\",\"delay\":1,\"group\":[" + GROUP + "]}");
        assertNull("an hour of app use first", AdManager.showAd(activity, 600001, 1, new Listener()));

        useSlot("{\"id\":\"600001\",\"max\":2,\"interval\":1,\"group\":[" + GROUP + "]}");
        AdController controller = (AdController) AdManager.showAd(activity, 600001, 1, new Listener());
        // The cast reaches the loaded ad's callback; calling onShow records a show without any
        // view.
        AdEventCallback events = controller.currentAd.callback;
        events.onShow();
        assertNull("an hour between shows", AdManager.showAd(activity, 600001, 1, new Listener()));
        // Dropping the interval lets the second show through; its onShow then reaches the max of
        // 2.
        useSlot("{\"id\":\"600001\",\"max\":2,\"group\":[" + GROUP + "]}");
        assertNotNull(AdManager.showAd(activity, 600001, 1, new Listener()));
        events.onShow();
        assertNull("two shows a day", AdManager.showAd(activity, 600001, 1, new Listener()));

        useSlot("{\"id\":\"600001\",\"group\":[" + GROUP + "]}");
        // The screen and network checks read the platform services, set here through their
        // shadows; the screen is turned back on so only the network check refuses the last call.
        shadowOf((PowerManager) activity.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        assertNull("screen off", AdManager.showAd(activity, 600001, 1, new Listener()));
        shadowOf((PowerManager) activity.getSystemService(Context.POWER_SERVICE)).setIsInteractive(true);
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull("offline", AdManager.showAd(activity, 600001, 1, new Listener()));
    }

    @Test
    public void aNetworkAtItsDailyClickCapIsPassedOverForTheNextNetwork() {
        // The bundled slot 600001 asks admob first; once it has loaded, five clicks on its
        // callback put admob at its daily click cap.
        AdController controller = (AdController) AdManager.showAd(activity, 600001, 1, new Listener());
        AdEventCallback admobEvents = controller.currentAd.callback;
        idle();
        for (int i = 0; i < 5; i++) {
            admobEvents.onClick();
        }
        EventDbHelper.getInstance().db.delete("app_event", null, null);
        Done done = new Done();
        // The helper's first request now goes to facebook, and it still gets a loaded ad.
        new InterstitialAdHelper().showAd(activity, 600001, 1, done);
        idle();
        assertEquals("facebook request", adEvents().get(0));
        assertNotNull(done.loaded);
        // A loaded ad that is not shown does not end the helper within eight seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(0, done.count);
    }

    @Test
    public void interstitialHelperEndsOnceOnNoFillAtOnceWithoutSlotAndNeverForVip() {
        noFill(true);
        Done done = new Done();
        new InterstitialAdHelper().showAd(activity, 600001, 1, done);
        idle();
        // No fill ends the helper once, and nine more seconds bring no second onAdDone.
        assertEquals(1, done.count);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(1, done.count);

        // Without the slot, onAdDone comes at once, before the looper runs.
        new InterstitialAdHelper().showAd(activity, 600099, 1, done);
        assertEquals(2, done.count);

        // With key_is_vip set, onAdDone never comes, even after nine seconds.
        AdManager.saveBoolean("key_is_vip", true);
        new InterstitialAdHelper().showAd(activity, 600001, 1, done);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(2, done.count);
    }

    @Test
    public void giftScreenShowsItsCloseButtonWhenNoAdFills() {
        noFill(true);
        // The gift screen asks for an ad as it is set up; with no fill its close button is shown,
        // and tapping it finishes the screen.
        TriggerActivity gift = Robolectric.buildActivity(TriggerActivity.class).setup().get();
        idle();
        assertEquals(View.VISIBLE, gift.binding.adCloseIv.getVisibility());
        gift.binding.adCloseIv.performClick();
        assertTrue(gift.isFinishing());
    }

    @Test
    public void eachNetworksNativeAdRendersItsPlaceholderIntoTheAppsLayout() throws Exception {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // For each network a one-entry native slot is loaded and shown into the container; the
        // check finds a view whose text is "Ad " followed by the entry id.
        for (String network : new String[]{"admob", "facebook", "mopub", "tt"}) {
            useSlot("{\"id\":\"600005\",\"group\":[{\"chance\":1,\"ads\":[{\"type\":\"native\",\"platform\":\"" + network
                    + "\",\"id\":\"" + network + "_1\",\"layout_style\":1}]}]}");
            Listener listener = new Listener();
            AdManager.showAd(activity, 600005, 2, listener);
            idle();
            ((AdView2) listener.loaded).show(container);
            ArrayList<View> placeholder = new ArrayList<>();
            container.findViewsWithText(placeholder, "Ad " + network + "_1", View.FIND_VIEWS_WITH_TEXT);
            assertFalse(network, placeholder.isEmpty());
        }
    }

    @Test
    public void eachNetworksInterstitialIsShownThenClosed() throws Exception {
        String[] networks = {"admob", "facebook", "mopub"};
        // The daily show count of slot 600001 is shared by all three networks, so it reads 1, 2, 3
        // as i goes; each listener sees exactly one close.
        for (int i = 0; i < networks.length; i++) {
            useSlot("{\"id\":\"600001\",\"group\":[{\"chance\":1,\"ads\":[{\"type\":\"interstitial\",\"platform\":\""
                    + networks[i] + "\",\"id\":\"" + networks[i] + "_1\"}]}]}");
            Listener listener = new Listener();
            AdManager.showAd(activity, 600001, 1, listener);
            idle();
            ((AdapterCore) listener.loaded).show(activity);
            idle();
            assertEquals(networks[i], i + 1, AdUtils.getDailyShowCount("600001"));
            assertEquals(networks[i], 1, listener.closed);
        }
    }

    /**
     * One group with chance 1 holding a single admob interstitial entry.
     */
    private static final String GROUP = "{\"chance\":1,\"ads\":[{\"type\":\"interstitial\",\"platform\":\"admob\",\"id\":\"" + ADMOB + "\"}]}";

    private static void useSlot(String item) throws Exception {
        // Wraps one slot object in an array, parses it and caches it, replacing the slot of the
        // same id.
        ConfigManager.cacheConfigs(ConfigParser.parseResult(new JSONArray("[" + item + "]")));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * "network action" of each ad event logged so far, oldest first.
     */
    public static List<String> adEvents() {
        List<String> events = new ArrayList<>();
        try (Cursor cursor = EventDbHelper.getInstance().getReadableDatabase().rawQuery(
                "SELECT event_name, event_action FROM app_event WHERE event_action_type = ? ORDER BY _id",
                new String[]{"ad"})) {
            while (cursor.moveToNext()) {
                // The network is the part of event_name before the first underscore, so
                // "admob_ad_request_interstitial_<unit>" gives "admob", joined with the
                // event_action.
                events.add(cursor.getString(0).split("_")[0] + " " + cursor.getString(1));
            }
        }
        return events;
    }

    /**
     * Counts no-fill and close calls and keeps the last loaded ad.
     */
    static class Listener extends AdListener2 {
        int noFill;
        int closed;
        AdAdapter loaded;

        @Override
        public void onNoFill() {
            noFill++;
        }

        @Override
        public void onAdLoaded(AdAdapter ad) {
            loaded = ad;
        }

        @Override
        public void onAdClosed() {
            closed++;
        }
    }

    /**
     * InterstitialAdHelper callback that counts onAdDone calls and keeps the loaded ad; closes are
     * ignored.
     */
    static class Done implements InterstitialAdHelper.AdCallback {
        int count;
        AdAdapter loaded;

        @Override
        public void onAdDone() {
            count++;
        }

        @Override
        public void onAdClose() {
        }

        @Override
        public void onAdLoaded(AdAdapter adAdapter) {
            loaded = adAdapter;
        }
    }
}
