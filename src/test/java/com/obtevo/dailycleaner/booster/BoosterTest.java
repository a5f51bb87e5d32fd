/*
 * Tests the phone booster screen on a 360x720dp configuration, with Device installing apps,
 * granting storage and running the main looper alongside real time. The list fills in
 * asynchronously, so each test polls with Device.runUntil until the adapter has items before
 * touching rows. A boost stores the boosted names and its time under AdManager keys, and a later
 * scan reads them to hide those apps for six minutes. The tests write those keys directly to drive
 * that filter.
 */
package com.obtevo.dailycleaner.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.obtevo.dailycleaner.booster.activity.BoosterActivity;

import app.ads.util.AdManager;
import app.concurrent.AdCache;
import app.model.ScanItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The phone booster: the apps it lists, the ones the user keeps checked, the boost and its
 * memory of what it boosted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class BoosterTest {

    @Before
    public void setUp() {
        // No home-screen ad cached by an earlier test takes the list's room.
        AdCache.instance = null;
    }

    @Test
    public void boostsTheCheckedAppsOfAtMostFiveAndOpensTheResult() {
        // Seven apps is more than the five the list holds, so the cap is exercised.
        Device.setUp(7);
        BoosterActivity activity = Robolectric.buildActivity(BoosterActivity.class).setup().get();
        assertTrue(Device.runUntil(() -> !activity.adapter.items.isEmpty(), 10));
        assertEquals("Phone Booster", activity.binding.titleLayout.titleTv.getText().toString());
        // Only five of the seven are listed, and all five start checked.
        assertEquals(5, activity.adapter.items.size());
        assertEquals(5, activity.adapter.getSelectedApps().size());

        // A one-second run with a never-true condition only lets layout and posted work settle, so
        // view holders exist for the tap.
        Device.runUntil(() -> false, 1);
        // Tapping row 1 unchecks it: the selection drops from five to four and no longer holds
        // that row's packageName.
        activity.binding.scanRv.findViewHolderForAdapterPosition(1).itemView.performClick();
        List<String> kept = activity.adapter.getSelectedApps();
        assertEquals(4, kept.size());
        assertFalse(kept.contains(activity.adapter.items.get(1).packageName));
        Device.runUntil(() -> false, 1);
        // The size label is string b2 filled with the formatted total of the checked apps, so it
        // must follow the tap.
        assertEquals(activity.getString(com.obtevo.dailycleaner.R.string.b2,
                android.text.format.Formatter.formatFileSize(activity, (long) activity.adapter.getSelectedSize())),
                activity.binding.selectSizeTv.getText().toString());

        // The clean button only becomes visible once its view animation ends, and animations
        // advance only when the window is drawn, hence drawUntil instead of runUntil.
        assertTrue(Device.drawUntil(activity, () -> activity.binding.speedCleanBtn.getVisibility() == View.VISIBLE, 5));
        activity.binding.speedCleanBtn.performClick();
        assertEquals("BoosterResultActivity", Device.nextScreen(20));
        assertTrue(activity.isFinishing());
        // After the boost, the adapter is emptied and the activity finishes as the result starts.
        assertTrue(activity.adapter.items.isEmpty());
        // The stored JSON array must hold exactly the four kept entries; sets are compared, so
        // order is not checked.
        assertEquals(new HashSet<>(kept), new HashSet<>(JSON.parseArray(AdManager.getString("key_booster_clean_apps"), String.class)));
        assertTrue(System.currentTimeMillis() - AdManager.getLong("key_booster_clean_time") < 60000);
    }

    @Test
    public void appsBoostedInTheLastSixMinutesStayOffTheList() {
        Device.setUp(2);
        // "App 1" is stored as boosted five minutes ago, inside the window, so only "App 2" is
        // listed.
        AdManager.saveString("key_booster_clean_apps", "[\"App 1\"]");
        AdManager.saveLong("key_booster_clean_time", System.currentTimeMillis() - 5 * 60000);
        assertEquals(Arrays.asList("App 2"), listed());

        // Seven minutes ago is outside the window, so both apps return and the stored list is
        // reset to an empty string.
        AdManager.saveLong("key_booster_clean_time", System.currentTimeMillis() - 7 * 60000);
        assertEquals(new HashSet<>(Arrays.asList("App 1", "App 2")), new HashSet<>(listed()));
        assertEquals("", AdManager.getString("key_booster_clean_apps"));
    }

    @Test
    public void nothingToBoostOpensTheResultAtOnce() {
        // Storage is granted but no apps are installed, so the result screen opens with nothing to
        // boost.
        Device.setUp(0);
        Robolectric.buildActivity(BoosterActivity.class).setup();
        assertEquals("BoosterResultActivity", Device.nextScreen(10));
    }

    @Test
    public void withoutStorageItAsksFirstAndScansOnceGranted() {
        // Device.setUp has not run yet, so storage is not granted and the screen requests it
        // instead of scanning.
        BoosterActivity activity = Robolectric.buildActivity(BoosterActivity.class).setup().get();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        Device.runUntil(() -> false, 1);
        assertTrue(activity.adapter.items.isEmpty());

        // The app is installed and storage granted before the grant is reported, so the scan
        // started by the callback finds one app; 547 is passed as the request code.
        Device.setUp(1);
        activity.onRequestPermissionsResult(547, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(Device.runUntil(() -> !activity.adapter.items.isEmpty(), 10));
    }

    @Test
    public void rowsAddedOrChangedOnTheListFinishTheirAnimationAndCanBeRecycled() {
        Device.setUp(2);
        BoosterActivity activity = Robolectric.buildActivity(BoosterActivity.class).setup().get();
        assertTrue(Device.runUntil(() -> !activity.adapter.items.isEmpty(), 10));
        Device.runUntil(() -> false, 1);
        // A copy of item 0 is appended at position 2, and an insert plus a change of row 0 are
        // announced, so one row animates in and another animates a change.
        activity.adapter.items.add(activity.adapter.items.get(0));
        activity.adapter.notifyItemInserted(2);
        activity.adapter.notifyItemChanged(0);
        Device.runUntil(() -> false, 1);

        RecyclerView list = activity.binding.scanRv;
        // Two original rows plus the inserted one are on screen, and after the second settle every
        // holder reports itself recyclable.
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            assertTrue(list.getChildViewHolder(list.getChildAt(i)).isRecyclable());
        }
    }

    /**
     * Opens a fresh booster screen, waits up to ten seconds for items and returns their
     * packageName values. If none arrive in time, the list is empty.
     */
    private static List<String> listed() {
        BoosterActivity activity = Robolectric.buildActivity(BoosterActivity.class).setup().get();
        Device.runUntil(() -> !activity.adapter.items.isEmpty(), 10);
        List<String> names = new ArrayList<>();
        for (ScanItem item : activity.adapter.items) {
            names.add(item.packageName);
        }
        return names;
    }
}
