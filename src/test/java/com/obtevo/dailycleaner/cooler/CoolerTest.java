/*
 * Tests the CPU cooler screen and the cut that JunkScanner.ScanTask applies to long app lists. The
 * scan test samples the tip text between one-second waits for a started screen. The skip test
 * seeds the stored clean time on both sides of six minutes. The count test builds ScanTask
 * directly from made-up ScanItems with a null second argument and reads only maxCount.
 */
package com.obtevo.dailycleaner.cooler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obtevo.dailycleaner.booster.Device;

import app.ads.util.AdManager;
import app.clean.scan2.JunkScanner;
import app.model.ScanItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The CPU cooler: it shows the apps one by one, then the finish animation, then the result; a
 * second visit within six minutes skips the scan.
 */
@RunWith(RobolectricTestRunner.class)
public class CoolerTest {

    @Test
    public void showsEachAppThenOpensTheResult() {
        // Three apps is below eight, so none are cut and the tip should reach "3/3".
        Device.setUp(3);
        CoolerActivity activity = Robolectric.buildActivity(CoolerActivity.class).setup().get();
        assertEquals("CPU Cooler", activity.binding.coolerTitle.titleTv.getText().toString());
        Set<String> tips = new HashSet<>();
        String next = null;
        // Each pass records the tip and waits up to a second for a screen to start. The loop ends
        // on a started screen or after ten distinct tips.
        while (next == null && tips.size() < 10) {
            tips.add(activity.binding.scanTipTv.getText().toString());
            next = Device.nextScreen(1);
        }
        assertEquals("CoolerResultActivity", next);
        assertTrue(tips.contains("3/3"));
        // scanSysIv is hidden by the time the result opens.
        assertEquals(View.GONE, activity.binding.scanSysIv.getVisibility());
        assertTrue(System.currentTimeMillis() - AdManager.getLong("key_cooler_clean_time_for_6_minute") < 60000);
    }

    @Test
    public void withinSixMinutesOfTheLastScanItGoesStraightToTheResult() {
        Device.setUp(2);
        // Five minutes ago is inside the window, so the result opens and the tip is never written.
        AdManager.saveLong("key_cooler_clean_time_for_6_minute", System.currentTimeMillis() - 5 * 60000);
        CoolerActivity cooled = Robolectric.buildActivity(CoolerActivity.class).setup().get();
        assertEquals("CoolerResultActivity", Device.nextScreen(10));
        assertEquals("", cooled.binding.scanTipTv.getText().toString());

        // Seven minutes ago is outside the window, so a new screen scans again and its tip counts
        // up to "/2" for the two installed apps.
        AdManager.saveLong("key_cooler_clean_time_for_6_minute", System.currentTimeMillis() - 7 * 60000);
        CoolerActivity hot = Robolectric.buildActivity(CoolerActivity.class).setup().get();
        assertTrue(Device.runUntil(() -> hot.binding.scanTipTv.getText().toString().endsWith("/2"), 5));
    }

    @Test
    public void aLongAppListIsCutToEightToTwelve() {
        JunkScanner scanner = new JunkScanner();
        Set<Integer> counts = new HashSet<>();
        // For 20 apps, maxCount is drawn at random. Over 200 draws, every value from 8 to 12 is
        // expected to appear and nothing else; missing one value has odds of about 0.8^200.
        for (int i = 0; i < 200; i++) {
            counts.add(scanner.new ScanTask(apps(20), null).maxCount);
        }
        assertEquals(new HashSet<>(java.util.Arrays.asList(8, 9, 10, 11, 12)), counts);
        // Lists of twelve or fewer keep their full length, so 12 stays 12 and 5 stays 5.
        assertEquals(12, scanner.new ScanTask(apps(12), null).maxCount);
        assertEquals(5, scanner.new ScanTask(apps(5), null).maxCount);
    }

    private static List<ScanItem> apps(int count) {
        List<ScanItem> apps = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            apps.add(new ScanItem("App " + i, "com.example.app" + i, 100, 0));
        }
        return apps;
    }
}
