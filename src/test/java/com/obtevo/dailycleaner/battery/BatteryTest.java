/*
 * Tests the battery saver screen under Robolectric, with the shared Device helper installing apps
 * and letting time pass. The first test drives a full scan. It samples the scan title and tip
 * between one-second waits for a started activity, then checks the final counter, the hidden
 * system app and the stored clean time. The second test seeds that stored time inside the
 * six-minute window to take the skip path. Each test calls Device.setUp before building the
 * activity, so the apps are installed when it scans.
 */
package com.obtevo.dailycleaner.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.obtevo.dailycleaner.battery.activity.BatteryActivity;
import com.obtevo.dailycleaner.booster.Device;

import app.ads.util.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/**
 * The battery saver: it shows 8 to 12 distinct installed apps (all of them when there are 12 or
 * fewer), then the result; a second visit within six minutes skips the scan.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryTest {

    @Test
    public void showsEightToTwelveDistinctUserAppsThenOpensTheResult() {
        // Thirteen user apps is one more than the upper bound, so the random cut to 8..12 is used
        // rather than the show-all case.
        Device.setUp(13);
        PackageInfo system = new PackageInfo();
        system.packageName = "com.example.system";
        system.applicationInfo = new ApplicationInfo();
        system.applicationInfo.packageName = system.packageName;
        system.applicationInfo.nonLocalizedLabel = "System App";
        // FLAG_SYSTEM makes this package a system app, and its label must never appear among the
        // sampled titles.
        system.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(Device.app.getPackageManager()).installPackage(system);

        BatteryActivity activity = Robolectric.buildActivity(BatteryActivity.class).setup().get();
        assertEquals("Battery Saver", activity.binding.batterTitle.titleTv.getText().toString());
        Set<String> shown = new HashSet<>();
        String tip = "";
        String next = null;
        // Each pass records the current title and tip, then waits up to one second for a started
        // screen. The loop ends when a screen starts or 20 distinct titles have been seen.
        while (next == null && shown.size() < 20) {
            shown.add(activity.binding.scanTitleTV.getText().toString());
            tip = activity.binding.scanTipTv.getText().toString();
            next = Device.nextScreen(1);
        }
        assertEquals("BatteryResultActivity", next);
        // The tip reads done/total, so the text after the slash is the total. For example, "10/10"
        // gives 10, and the last tip seen must show done equal to total.
        int total = Integer.parseInt(tip.substring(tip.indexOf('/') + 1));
        assertTrue(total >= 8 && total <= 12);
        assertEquals(total + "/" + total, tip);
        assertFalse(shown.contains("System App"));
        // Within a minute of now means the scan just written by this run stored its finish time
        // under this key.
        assertTrue(System.currentTimeMillis() - AdManager.getLong("key_battery_clean_time") < 60000);
    }

    @Test
    public void withinSixMinutesOfTheLastScanItGoesStraightToTheResult() {
        Device.setUp(2);
        // Five minutes ago is inside the six-minute window, so the activity opens the result
        // without scanning.
        AdManager.saveLong("key_battery_clean_time", System.currentTimeMillis() - 5 * 60000);
        BatteryActivity activity = Robolectric.buildActivity(BatteryActivity.class).setup().get();
        assertEquals("BatteryResultActivity", Device.nextScreen(10));
        // An empty tip shows that no scan progress was ever written.
        assertEquals("", activity.binding.scanTipTv.getText().toString());
    }
}
