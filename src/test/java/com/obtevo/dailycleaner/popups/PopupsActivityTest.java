/*
 * Drives the clean reminder and the charge report popups under Robolectric with stubbed memory,
 * storage, battery and stored settings. It then checks the text each screen shows, what it stores,
 * and that its button opens SplashActivity and finishes the popup. Each test seeds its inputs
 * before building the activity, because the screens read them during setup.
 */
package com.obtevo.dailycleaner.popups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;

import com.obtevo.dailycleaner.popups.activity.BatteryPopupsActivity;
import com.obtevo.dailycleaner.popups.activity.CleanPopupsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import app.ads.util.AdManager;
import app.net.ads.PermissionUtils;

/**
 * The two screens the background parts open: the clean reminder and the charge report.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupsActivityTest {
    /**
     * The Robolectric application is used to reach system services for stubbing and, through its
     * shadow, to see which activity a button started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void cleanPopupCountsTodaysShowingAndShowsUsage() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = 4000000000L;
        info.availMem = 1000000000L;
        // Stubbed memory is 4,000,000,000 bytes total and 1,000,000,000 available; the memory
        // figure asserted below is shown with these values in place.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Storage is marked mounted before StatFs stats are registered for the external directory:
        // 1000 blocks, 500 free and 500 available.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 500, 500);

        // The first launch is built only so its showing is counted. After the second launch,
        // today's entry in key_clean_popup_config, keyed by the daysSinceEpoch day number, reaches
        // 2.
        Robolectric.buildActivity(CleanPopupsActivity.class).setup();
        CleanPopupsActivity popup = Robolectric.buildActivity(CleanPopupsActivity.class).setup().get();
        int today = PermissionUtils.daysSinceEpoch(System.currentTimeMillis());
        assertEquals("{" + today + ":2}", AdManager.getString("key_clean_popup_config"));
        assertEquals("82", popup.binding.memoryPercentage.getText().toString());
        assertEquals("55", popup.binding.storagePercentageTv.getText().toString());
        assertEquals("You have not cleaned for 8 hours", popup.binding.cleanMsgTv.getText().toString());

        popup.binding.cleanBtn.performClick();
        // getShortClassName drops the app's package prefix, so this names SplashActivity in the
        // welcome package.
        assertEquals(".welcome.SplashActivity", shadowOf(app).getNextStartedActivity().getComponent().getShortClassName());
        assertTrue(popup.isFinishing());
    }

    @Test
    public void chargePopupShowsTheChargeAndTheOvercharge() {
        long now = System.currentTimeMillis();
        // Charging began 3 hours ago at 40%, and key_okay_battery is set to 1 hour ago.
        AdManager.saveInt("connected_battery", 40);
        AdManager.saveLong("key_connected_time", now - 3 * 3600000L);
        AdManager.saveLong("key_okay_battery", now - 3600000L);
        // The sticky battery broadcast supplies the current level of 80, and idling the main
        // looper delivers it before the activity is built.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80));
        shadowOf(Looper.getMainLooper()).idle();

        BatteryPopupsActivity popup = Robolectric.buildActivity(BatteryPopupsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("80", popup.binding.batteryNumTv.getText().toString());
        assertEquals("40% → 80%", popup.binding.chargeQuantityValueTv.getText().toString());
        // 40 is the current 80 minus the 40 saved in connected_battery.
        assertEquals("40", popup.binding.normalNumberTv.getText().toString());
        // 60% in the 2 hours to full, so 30% more in the hour since
        assertEquals("30", popup.binding.overchargedNumberTv.getText().toString());
        // 3h 0m is now minus key_connected_time, which is the 3 hours set above.
        assertEquals(" 3h  0m", popup.binding.totalValueTv.getText().toString());
        assertEquals(Color.parseColor("#2BBABC"), popup.binding.batteryView.frontWavePaint.getColor());
        // The newest record in the line chart carries the live level of 80.
        assertEquals(80, popup.binding.batteryLineView.records.get(popup.binding.batteryLineView.records.size() - 1).level);

        popup.binding.moreDetailsBtn.performClick();
        assertEquals(".welcome.SplashActivity", shadowOf(app).getNextStartedActivity().getComponent().getShortClassName());
        assertTrue(popup.isFinishing());
    }
}
