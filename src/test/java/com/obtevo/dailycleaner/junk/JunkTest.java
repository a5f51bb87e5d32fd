/*
 * Drives the junk cleaner screens under Robolectric. Each test plants zero-filled files under the
 * emulated external storage root and builds JunkActivity, or MainActivity or JunkResultActivity
 * where needed. It then pumps the main looper with waitFor until the background scan or clean
 * reaches a visible state, and checks adapter groups, view text, AdManager preferences and the
 * activities started. The five groups are read by position: group 2 holds the apk, group 3 the log
 * files and group 4 the temp files, while groups 0 and 1 hold app cache entries, filled only when
 * installed packages and usage access are set up.
 */
package com.obtevo.dailycleaner.junk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.booster.activity.BoosterActivity;
import com.obtevo.dailycleaner.home.activity.MainActivity;
import com.obtevo.dailycleaner.home.activity.PermissionActivity;
import com.obtevo.dailycleaner.dailycleaner.databinding.ItemJunkGroupBinding;
import com.obtevo.dailycleaner.dailycleaner.databinding.LayoutPermissionFloatingBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import ads.mediation.core.model.ad.view.AdView2;
import app.ads.util.AdManager;
import app.base.common.sdk.ads.utils.AdUtils;
import app.concurrent.AdCache;
import app.holder.IntRef;
import app.junk.SelectState;
import app.popup.PermissionDialogs;
import c.d.a.m.junk.JunkExpandableAdapter;

/**
 * The junk clean job as the app runs it: the permission chain, the scan of external storage
 * (Robolectric's temp folder, where files are planted), the five groups, selection, the clean and
 * the result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class JunkTest {
    /**
     * Used for permission grants, string lookups and shadow access on the application itself
     * rather than on any one activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Robolectric's temporary external storage folder; planted paths are relative to it and the
     * scan walks it.
     */
    private final File root = Environment.getExternalStorageDirectory();

    /**
     * Creates the parent folders, then writes size zero bytes so the file's length is exactly
     * size. The File is returned so a test can later check whether the clean removed it.
     */
    private File plant(String path, int size) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** Lets the background scan or clean and the main looper run until done holds. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 5 ms of real time so the background thread can progress, then advances
        // the main looper by 100 ms so its posted and delayed callbacks run. The cap of 400 rounds
        // bounds a test at about 2 s of real time and 40 s of looper time.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Checked once more after the loop so a condition that never held fails the test here, not
        // at a later and less clear assertion.
        assertTrue(done.getAsBoolean());
    }

    private JunkActivity scanned() throws InterruptedException {
        // Granting before the activity is built lets its permission check pass at creation, so the
        // scan starts without a runtime request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JunkActivity activity = Robolectric.buildActivity(JunkActivity.class).setup().get();
        // Five groups appear only once the scan has published its result, so this is the point at
        // which the adapter can be read.
        waitFor(() -> activity.junkAdapter.getGroupCount() == 5);
        return activity;
    }

    /**
     * Uses the same formatter as the app, so expected strings match the displayed ones under any
     * locale.
     */
    private static String size(long bytes) {
        return Formatter.formatFileSize(RuntimeEnvironment.getApplication(), bytes);
    }

    private static ItemJunkGroupBinding groupRow(JunkExpandableAdapter adapter, int group) {
        // A null convertView inflates a fresh row each call, so the returned binding reflects the
        // adapter's current selection state; a binding from before a click would be stale.
        return ItemJunkGroupBinding.bind(adapter.getGroupView(group, false, null, new FrameLayout(adapter.context)));
    }

    private static void clickChild(JunkExpandableAdapter adapter, int group, int child) {
        // A freshly inflated child row carries the adapter's click listener, so performClick
        // toggles that child's selection as a real tap would.
        adapter.getChildView(group, child, false, null, new FrameLayout(adapter.context)).performClick();
    }

    @Test
    public void opensFromTheHomeGridAndFromAnInstallTip() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Function index 2 of the home grid is expected to start JunkActivity.
        main.openFunction(2);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(JunkActivity.class.getName(), intent.getComponent().getClassName());

        // The intent carries an install-tip origin, and the check below expects a
        // FirebaseAnalytics log line starting with tip_all_open rather than the passed value.
        JunkActivity junk = Robolectric.buildActivity(JunkActivity.class, intent.putExtra("key_firebase_log", "tip_install_open")).setup().get();
        assertEquals(app.getString(R.string.ey), junk.binding.junkTitle.titleTv.getText().toString());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.startsWith("tip_all_open ")));
    }

    @Test
    public void scanSortsPlantedFilesIntoTheFiveGroups() throws Exception {
        // Expected sorting: the apk into group 2, both logs into group 3 (the nested one shows the
        // scan recurses), the .tmp and .temp files into group 4, and notes.txt into no group.
        plant("Download/old.apk", 1000);
        plant("logs/a.log", 2000);
        plant("logs/deep/b.log", 3000);
        plant("c.tmp", 400);
        plant("Download/d.temp", 500);
        plant("notes.txt", 700);

        JunkActivity activity = scanned();
        JunkExpandableAdapter adapter = activity.junkAdapter;

        // Groups 0 and 1 stay empty because no packages are installed, so no app caches exist.
        int[] counts = {0, 0, 1, 2, 2};
        for (int i = 0; i < 5; i++) {
            assertEquals(counts[i], adapter.getChildrenCount(i));
        }
        // 2000 + 3000 bytes from the two log files.
        assertEquals(size(5000), adapter.groupSizeTexts.get(3));
        assertEquals(app.getString(R.string.j5), adapter.groups.get(4).title);
        // The empty group starts unselected, while group 2, which holds the apk, starts fully
        // selected.
        assertEquals(SelectState.UN_SELECT, adapter.selectionStates.get(1));
        assertEquals(SelectState.SELECT, adapter.selectionStates.get(2));
        // 1000 + 2000 + 3000 + 400 + 500 = 6900; the 700 bytes of notes.txt are not counted.
        assertEquals(size(6900), activity.binding.junkTotalSizeTv.getText().toString());
        // The selected size equals the total because every non-empty group starts selected.
        assertEquals(app.getString(R.string.b2, size(6900)), activity.binding.selectSizeTv.getText().toString());
        assertEquals(size(5000), activity.binding.itemJunk.logSizeTv.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.junkCleanBtn.getVisibility());
        // The progress panel stays hidden until a clean begins.
        assertEquals(View.GONE, activity.binding.itemJunk.junkLayout.getVisibility());
    }

    @Test
    public void cleanDeletesTheSelectedFilesThenShowsTheInterstitialAndOpensTheResultWithItsAds() throws Exception {
        File apk = plant("old.apk", 1000);
        File kept = plant("a.log", 2000);
        File log = plant("b.log", 3000);
        File tmp = plant("c.tmp", 400);
        JunkActivity activity = scanned();
        // The test does not fix the order of the two log children, so it finds which index holds
        // a.log before deselecting it.
        int keptIndex = activity.junkAdapter.children.get(3).get(0).path.equals(kept.getAbsolutePath()) ? 0 : 1;
        // Deselecting a.log is what the kept.exists() check later relies on.
        clickChild(activity.junkAdapter, 3, keptIndex);

        activity.binding.junkCleanBtn.performClick();
        // Pressing clean stores a timestamp under key_junk_clean_time.
        assertTrue(AdManager.getLong("key_junk_clean_time") > 0);
        // The disabled button and the visible progress panel hold for the whole clean, so a second
        // press cannot start another.
        assertFalse(activity.binding.junkCleanBtn.isEnabled());
        assertEquals(View.VISIBLE, activity.binding.itemJunk.junkLayout.getVisibility());

        ShadowActivity shadow = shadowOf(activity);
        // peek leaves the intent queued, so getNextStartedActivity below still returns it.
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        // The 600003 interstitial was shown, and its close opened the result.
        assertEquals(1, AdUtils.getDailyShowCount("600003"));
        Intent next = shadow.getNextStartedActivity();
        assertEquals(JunkResultActivity.class.getName(), next.getComponent().getClassName());
        // The junk screen finishes once the result screen starts.
        assertTrue(activity.isFinishing());
        assertFalse(apk.exists());
        assertFalse(log.exists());
        assertFalse(tmp.exists());
        assertTrue(kept.exists());
        // The log row counted down from 5000 bytes by the 3000 cleaned.
        assertEquals(size(2000), activity.binding.itemJunk.logSizeTv.getText().toString());
        // Group 4's only file, c.tmp, was deleted, so its row is hidden.
        assertEquals(View.GONE, activity.binding.itemJunk.tempLayout.getVisibility());

        // The result shows the 600004 and 600006 natives loaded during the clean, and the remove-ad link.
        JunkResultActivity result = Robolectric.buildActivity(JunkResultActivity.class, next).setup().get();
        // Each of the two ad containers is searched for a view showing the ad label text; an empty
        // list means that container received no ad.
        for (ViewGroup layout : new ViewGroup[]{result.binding.junkResultAdLayout, result.binding.adLayout}) {
            ArrayList<View> ad = new ArrayList<>();
            layout.findViewsWithText(ad, "Ad ca-app-pub-3940256099942544/2247696110", View.FIND_VIEWS_WITH_TEXT);
            assertFalse(ad.isEmpty());
        }
        // The remove-ad link is expected to show along with the ads.
        assertEquals(View.VISIBLE, result.binding.removeAdTv.getVisibility());
    }

    @Test
    public void childAndGroupBoxesKeepTheGroupStateInStep() throws Exception {
        // Both files land in group 3 and start selected, 4000 bytes in all.
        plant("a.log", 1000);
        plant("b.log", 3000);
        JunkActivity activity = scanned();
        JunkExpandableAdapter adapter = activity.junkAdapter;

        // Deselects one child of a fully selected group, which should leave it partly selected.
        clickChild(adapter, 3, 0);
        assertEquals(SelectState.SELECT_PART, adapter.selectionStates.get(3));
        // Read from the adapter because the child order is not fixed, so the remaining size may be
        // either 1000 or 3000.
        long left = adapter.children.get(3).get(1).size;
        // Only group 3 has files, so the selected total is just the one child still selected.
        assertEquals(app.getString(R.string.b2, size(left)), activity.binding.selectSizeTv.getText().toString());

        clickChild(adapter, 3, 1);
        // With neither child selected, the group returns to UN_SELECT and the selected total to 0.
        assertEquals(SelectState.UN_SELECT, adapter.selectionStates.get(3));
        assertEquals(app.getString(R.string.b2, size(0)), activity.binding.selectSizeTv.getText().toString());

        // Reselects child 1 so the group is partly selected before its box is tested.
        clickChild(adapter, 3, 1);
        // A partly selected group's box selects the whole group.
        ItemJunkGroupBinding row = groupRow(adapter, 3);
        // A partly selected group's box is drawn unchecked.
        assertFalse(row.groupCb.isChecked());
        row.groupCb.performClick();
        assertEquals(SelectState.SELECT, adapter.selectionStates.get(3));
        assertTrue(adapter.childSelections.get(3).get(0) && adapter.childSelections.get(3).get(1));
        // 1000 + 3000 after the group box selected both children.
        assertEquals(app.getString(R.string.b2, size(4000)), activity.binding.selectSizeTv.getText().toString());

        // A selected group's box, which shows checked, clears it.
        row = groupRow(adapter, 3);
        assertTrue(row.groupCb.isChecked());
        row.groupCb.performClick();
        assertEquals(SelectState.UN_SELECT, adapter.selectionStates.get(3));
        // Both children are cleared along with the group state.
        assertFalse(adapter.childSelections.get(3).get(0) || adapter.childSelections.get(3).get(1));
    }

    @Test
    public void withoutStorageItAsksAndScansOnceGranted() throws Exception {
        plant("a.log", 100);
        // No permissions are granted, so creating the activity must ask for storage.
        JunkActivity activity = Robolectric.buildActivity(JunkActivity.class).setup().get();
        // 547 is the request code the storage request is expected to use.
        assertEquals(547, shadowOf(activity).getLastRequestedPermission().requestCode);

        // Granted first so the activity's own recheck after the callback passes; Robolectric does
        // not deliver permission results by itself.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(547, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitFor(() -> activity.junkAdapter.getGroupCount() == 5);
        // The single planted log appears in group 3 once the scan runs after the grant.
        assertEquals(1, activity.junkAdapter.getChildrenCount(3));
    }

    @Test
    public void refusedStorageOffersTheSettingsPage() {
        JunkActivity activity = Robolectric.buildActivity(JunkActivity.class).setup().get();
        // Both storage permissions refused through the same callback the system would invoke.
        activity.onRequestPermissionsResult(547, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // The denial is expected to leave a showing dialog in the static PermissionDialogs.dialog
        // field.
        assertNotNull(PermissionDialogs.dialog);
        assertTrue(PermissionDialogs.dialog.isShowing());
        // Refusal must not start a scan, so no groups are published.
        assertEquals(0, activity.junkAdapter.getGroupCount());
    }

    @Test
    public void overlayIsAskedWhenTheFloatWindowIsOn() throws Exception {
        // Turning on key_float_window makes the overlay permission a step before the scan.
        AdManager.saveString("key_float_window", "1");
        plant("a.log", 100);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JunkActivity activity = Robolectric.buildActivity(JunkActivity.class).setup().get();
        // Idling lets the guide popup appear; zero groups show the scan is held back until the
        // overlay step ends.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.junkAdapter.getGroupCount());
        // Taps grant on the guide popup, which starts both the guide screen and the overlay
        // settings page.
        LayoutPermissionFloatingBinding.bind(shadowOf(app).getLatestPopupWindow().getContentView()).grantTv.performClick();
        // The guide screen goes over the settings page, so it is the latest start.
        assertEquals(PermissionActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.getAction());
        // 70 is the request code used for the overlay settings page.
        assertEquals(70, settings.requestCode);

        // Makes Settings.canDrawOverlays report true, so the check run on return passes.
        ShadowSettings.setCanDrawOverlays(true);
        // Delivers the result for the settings intent, which routes to onActivityResult under its
        // recorded request code.
        shadowOf(activity).receiveResult(settings.intent, android.app.Activity.RESULT_OK, null);
        waitFor(() -> activity.junkAdapter.getGroupCount() == 5);
    }

    @Test
    public void storageGrantedWithUsageAccessHeldStillAsksForTheOverlay() throws Exception {
        // Float window on and usage access required, but usage access already allowed below, so
        // only storage and overlay remain to ask for.
        AdManager.saveString("key_float_window", "1");
        AdManager.saveInt("key_grant_usage", 1);
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        plant("a.log", 100);
        JunkActivity activity = Robolectric.buildActivity(JunkActivity.class).setup().get();
        // Storage is still asked first.
        assertEquals(547, shadowOf(activity).getLastRequestedPermission().requestCode);

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(547, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // After the storage grant, the overlay guide screen is started; the usage step is skipped
        // because access is already allowed.
        assertEquals(PermissionActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // The next started-for-result entry is the overlay settings page with request code 70.
        assertEquals(70, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        shadowOf(Looper.getMainLooper()).idle();
        // The scan must wait for the overlay step even though storage is granted.
        assertEquals(0, activity.junkAdapter.getGroupCount());
    }

    @Test
    public void aScanAfterAnEarlierScreenClosedStillRuns() throws Exception {
        plant("a.log", 100);
        // A first screen is built and fully torn down before scanned() builds a second one.
        ActivityController<JunkActivity> first = Robolectric.buildActivity(JunkActivity.class).setup();
        first.pause().stop().destroy();
        // The second screen must still finish its scan and find the one planted log.
        assertEquals(1, scanned().junkAdapter.getChildrenCount(3));
    }

    @Test
    public void usageAccessIsAskedWhenRequiredAndBringsTheAppCaches() throws Exception {
        // key_grant_usage set to 1 makes usage access a required step before the scan.
        AdManager.saveInt("key_grant_usage", 1);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Two installed packages, one a system app, each with a reported cache size in
        // StorageStats.
        installWithCache("com.example.game", 0, 5000);
        installWithCache("com.example.system", ApplicationInfo.FLAG_SYSTEM, 7000);
        // Only the non-system package's cache folder is returned, so the test can check that its
        // folder is removed by the clean.
        File cache = plant("Android/data/com.example.game/cache/img.bin", 64);
        plant("Android/data/com.example.system/cache/img.bin", 32);
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Usage access starts refused, so the guide popup must appear instead of a scan.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);

        JunkActivity activity = Robolectric.buildActivity(JunkActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.junkAdapter.getGroupCount());
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        LayoutPermissionFloatingBinding guide = LayoutPermissionFloatingBinding.bind(popup.getContentView());
        assertEquals(app.getString(R.string.jg), guide.msgTv.getText().toString());
        // Positive widths show both popup buttons were laid out, not only inflated.
        assertTrue(guide.cancelTv.getWidth() > 0 && guide.grantTv.getWidth() > 0);
        guide.grantTv.performClick();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.intent.getAction());
        // 69 is the request code used for the usage access settings page.
        assertEquals(69, settings.requestCode);

        // Usage access is allowed before the result is delivered, so the check on return passes
        // and the scan starts.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(activity).receiveResult(settings.intent, android.app.Activity.RESULT_OK, null);
        waitFor(() -> activity.junkAdapter.getGroupCount() == 5);
        // The system package's cache entry lands in group 0.
        assertEquals("com.example.system", activity.junkAdapter.children.get(0).get(0).packageName);
        assertEquals(1, activity.junkAdapter.getChildrenCount(1));
        // The entry's size comes from the 64 bytes of files on disk, not from the 5000 cache bytes
        // reported in StorageStats.
        assertEquals("only what cleaning can delete", 64, activity.junkAdapter.children.get(1).get(0).size);

        // Toggles the game's cache row; the clean below must then remove the whole cache folder,
        // not only the file in it.
        clickChild(activity.junkAdapter, 1, 0);
        activity.binding.junkCleanBtn.performClick();
        waitFor(() -> !cache.getParentFile().exists());
    }

    /**
     * Registers a package with the given flags through the shadow package manager, then attaches
     * StorageStats with the given cacheBytes. The stats are stored under the default volume and
     * the current user, so a per-package stats query finds them.
     */
    private void installWithCache(String packageName, int flags, long cacheBytes) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
        // StorageStats has no public constructor, so it is built by reflection and its cacheBytes
        // field is set directly.
        StorageStats stats = ReflectionHelpers.callConstructor(StorageStats.class);
        ReflectionHelpers.setField(stats, "cacheBytes", cacheBytes);
        shadowOf(app.getSystemService(StorageStatsManager.class))
                .addStorageStats(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle(), stats);
    }

    @Test
    public void aResultBannerArrivingLaterIsShownOnce() {
        // Emptying the shared ad cache ensures no banner is present when the result screen is set
        // up.
        AdCache.getInstance().cachedAds.clear();
        ActivityController<JunkResultActivity> controller = Robolectric.buildActivity(JunkResultActivity.class).setup();
        JunkResultActivity result = controller.get();
        int[] shows = {0};
        // Counts show calls so the test can prove a repeated arrival event does not show the
        // banner twice.
        AdView2 banner = new AdView2(null) {
            @Override
            public void show(ViewGroup container) {
                shows[0]++;
                super.show(container);
            }
        };
        // Gives the banner a plain view to place in the container.
        banner.view = new View(result);
        AdCache.getInstance().putAd(600004, banner);
        // The IntRef event with id 600004 announces that an ad with that id is in the cache; the
        // activity is expected to take it and show it.
        EventBus.getDefault().post(new IntRef(600004));
        // Idling delivers anything the subscriber posts to the main thread before the layout
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, result.binding.junkResultAdLayout.getChildCount());
        assertEquals(View.VISIBLE, result.binding.removeAdTv.getVisibility());
        // A positive height means the container was laid out around the banner, not merely given a
        // child.
        assertTrue(result.binding.junkResultAdLayout.getHeight() > 0);

        // A second event for the same id must not show the banner again.
        EventBus.getDefault().post(new IntRef(600004));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shows[0]);
        controller.pause().stop().destroy();
        // Destroying the screen is expected to remove the 600004 ad from the shared cache.
        assertNull(AdCache.getInstance().getAd(600004));
    }

    @Test
    public void resultScreenSavesTheTimeAndItsButtonsLeadOn() {
        JunkResultActivity result = Robolectric.buildActivity(JunkResultActivity.class).setup().get();
        // Setting up the result screen stores a timestamp under key_junk_clean_last_time.
        assertTrue(AdManager.getLong("key_junk_clean_last_time") > 0);
        assertEquals(app.getString(R.string.ey), result.binding.junkResultTitle.titleTv.getText().toString());

        result.binding.removeAdTv.performClick();
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());

        // The booster button starts BoosterActivity and finishes this screen.
        result.binding.boosterLayout.boosterCleanBtn.performClick();
        assertEquals(BoosterActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        assertTrue(result.isFinishing());

        JunkResultActivity other = Robolectric.buildActivity(JunkResultActivity.class).setup().get();
        // The back arrow only finishes, starting nothing.
        other.binding.junkResultTitle.backIv.performClick();
        assertTrue(other.isFinishing());
        assertNull(shadowOf(other).getNextStartedActivity());
    }
}
