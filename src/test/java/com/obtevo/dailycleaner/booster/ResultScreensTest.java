/*
 * Tests the booster, cooler and battery result screens: their titles, the clean times they store
 * on open, the banners taken from AdCache, and the cards that start the other cleaners. Banners
 * are put into the shared AdCache singleton before a screen is built, or put in later with their
 * slot id posted as an IntRef on the default EventBus. The open helper builds a new result screen
 * for each card, because a card tap finishes the screen it was made on, and it reads the started
 * screen through Device.nextScreen.
 */
package com.obtevo.dailycleaner.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.obtevo.dailycleaner.battery.activity.BatteryResultActivity;
import com.obtevo.dailycleaner.booster.activity.BoosterResultActivity;
import com.obtevo.dailycleaner.cooler.CoolerResultActivity;

import ads.mediation.core.model.ad.view.AdView2;
import app.ads.util.AdManager;
import app.concurrent.AdCache;
import app.holder.IntRef;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Function;

/**
 * The three result screens: title, saved clean time, the banners the clean preloaded (and the
 * remove-ad link beside the first), and the cards that lead to the other jobs.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest {

    @Before
    public void setUp() {
        // The cache outlives a test; each starts with no banner loaded.
        AdCache.getInstance().cachedAds.clear();
    }

    @Test
    public void boosterResultShowsItsBannersAndLeadsToTheOtherJobs() {
        // Slot 600004 is filled before the screen opens; its banner lands in boosterAdLayout and
        // brings the remove-ad link with it.
        AdCache.getInstance().putAd(600004, banner());
        BoosterResultActivity activity = Robolectric.buildActivity(BoosterResultActivity.class).setup().get();
        assertEquals("Phone Booster", activity.binding.title.titleTv.getText().toString());
        assertEquals(1, activity.binding.boosterAdLayout.getChildCount());
        assertEquals(View.VISIBLE, activity.binding.removeAdTv.getVisibility());
        // The booster result writes two time keys on open, and both must have been written within
        // the last minute.
        assertTrue(System.currentTimeMillis() - AdManager.getLong("key_boost_clean_last_time") < 60000);
        assertTrue(System.currentTimeMillis() - AdManager.getLong("key_clean_over_time") < 60000);

        // A banner that loads after the screen opened is announced with its slot id.
        AdCache.getInstance().putAd(600006, banner());
        // The layout check follows straight after the post with no looper idle, so the banner must
        // be placed during the post call itself.
        EventBus.getDefault().post(new IntRef(600006));
        assertEquals(1, activity.binding.adLayout.getChildCount());

        // Each card gets its own freshly built screen, since the previous tap already finished the
        // last one.
        assertEquals("JunkActivity", open(BoosterResultActivity.class, a -> a.binding.junkItem.junkCleanBtn));
        assertEquals("BatteryActivity", open(BoosterResultActivity.class, a -> a.binding.batteryItem.batteryCleanBtn));
        assertEquals("CoolerActivity", open(BoosterResultActivity.class, a -> a.binding.coolerItem.coolerCleanBtn));
    }

    @Test
    public void coolerResultLeadsToTheOtherJobs() {
        CoolerResultActivity activity = Robolectric.buildActivity(CoolerResultActivity.class).setup().get();
        assertEquals("CPU Cooler", activity.binding.coolerResultTitle.titleTv.getText().toString());
        // setUp emptied the cache and nothing is put in here, so no banner is placed and the
        // remove-ad link stays gone.
        assertEquals(View.GONE, activity.binding.removeAdTv.getVisibility());
        assertTrue(System.currentTimeMillis() - AdManager.getLong("key_clean_over_time") < 60000);
        assertEquals("BatteryActivity", open(CoolerResultActivity.class, a -> a.binding.itemBattery.batteryCleanBtn));
        assertEquals("BoosterActivity", open(CoolerResultActivity.class, a -> a.binding.itemBooster.boosterCleanBtn));
        assertEquals("JunkActivity", open(CoolerResultActivity.class, a -> a.binding.itemJunk.junkCleanBtn));
    }

    @Test
    public void batteryResultLeadsToTheOtherJobs() {
        BatteryResultActivity activity = Robolectric.buildActivity(BatteryResultActivity.class).setup().get();
        assertEquals("Battery Saver", activity.binding.batteryResultTitle.titleTv.getText().toString());
        assertEquals("JunkActivity", open(BatteryResultActivity.class, a -> a.binding.itemJunk.junkCleanBtn));
        assertEquals("BoosterActivity", open(BatteryResultActivity.class, a -> a.binding.itemBooster.boosterCleanBtn));
        assertEquals("CoolerActivity", open(BatteryResultActivity.class, a -> a.binding.itemCooler.coolerCleanBtn));
    }

    /**
     * Opens the screen, taps the card button, and returns the screen it leads to; the result
     * screen closes.
     */
    private static <T extends Activity> String open(Class<T> type, Function<T, View> button) {
        T activity = Robolectric.buildActivity(type).setup().get();
        button.apply(activity).performClick();
        // A card tap must both finish the result screen and start the next cleaner. nextScreen
        // waits up to one second and gives the simple class name, or null if nothing started.
        assertTrue(activity.isFinishing());
        return Device.nextScreen(1);
    }

    /**
     * A loaded banner with its view.
     */
    private static AdView2 banner() {
        // Built with a null argument; only its view field is set, to a TextView on the application
        // context, which is what the screens place into their layouts.
        AdView2 ad = new AdView2(null) {
        };
        ad.view = new TextView(Device.app);
        return ad;
    }
}
