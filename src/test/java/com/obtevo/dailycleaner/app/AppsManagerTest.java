/*
 * Robolectric tests that drive the app manager screens through their real views.
 * AppsManagerActivity lists packages installed into the shadow PackageManager: flat when
 * usage-stats access is denied, otherwise grouped by last use or size, or listed by name, as the
 * stored key_sort_apps choice says. Checked rows lead through a delete confirmation to
 * AppsDeleteActivity, which starts one system uninstall prompt per app and passes the total size
 * of the confirmed ones to AppsDeleteResultActivity. Installs are faked as APK files of a chosen
 * length, and use as shadow UsageStats records. Loading finishes asynchronously, so open and
 * waitFor pump the main looper until a field changes.
 */
package com.obtevo.dailycleaner.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Process;
import android.text.format.Formatter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.app.activity.AppsDeleteActivity;
import com.obtevo.dailycleaner.app.activity.AppsDeleteResultActivity;
import com.obtevo.dailycleaner.app.activity.AppsManagerActivity;
import com.obtevo.dailycleaner.booster.activity.BoosterActivity;
import com.obtevo.dailycleaner.dailycleaner.databinding.ActivityAppDeleteResultBinding;
import com.obtevo.dailycleaner.dailycleaner.databinding.ItemAppGroupBinding;
import com.obtevo.dailycleaner.dailycleaner.databinding.ItemAppsBinding;
import com.obtevo.dailycleaner.dailycleaner.databinding.LayoutCleanFreeVipBinding;
import com.obtevo.dailycleaner.dailycleaner.databinding.LayoutDeleteBinding;
import com.obtevo.dailycleaner.dailycleaner.databinding.LayoutSortBinding;
import com.obtevo.dailycleaner.home.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ads.util.AdManager;
import app.clean.scan.AppCleanPresenter;
import app.holder.IntBox;
import app.model.FileEntry;
import app.sort.SortType;

/**
 * The app manager as the app runs it: the installed-app list (flat without usage access, grouped
 * by last use or size, or by name with it), the sort popup, selection, the delete confirmation,
 * the system uninstall prompts and the result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppsManagerTest {
    private static final long DAY = 86400000L;
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void stopAll() {
        // EventBus is process-wide: stopped screens leave it.
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void homeGridOpensAFlatListOfUserAppsWithoutUsageAccess() throws Exception {
        usageAccess(false);
        install("com.example.maps", "Maps", 3_000_000L, 0, 1000L);
        install("com.example.chat", "Chat", 70_000L, 0, 2000L);
        install("com.example.system", "System", 10L, ApplicationInfo.FLAG_SYSTEM, 0L);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(home);
        MainActivity main = home.get();
        main.openFunction(5);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AppsManagerActivity.class.getName(), next.getComponent().getClassName());

        AppsManagerActivity a = open(next);
        // Without usage access the screen takes the NOT_PERMISSION mode, which also hides the sort
        // icon.
        assertEquals(SortType.NOT_PERMISSION, a.sortMode);
        assertEquals(View.GONE, a.binding.titleLayout.moreIv.getVisibility());
        assertEquals(app.getString(R.string.an), a.binding.titleLayout.titleTv.getText().toString());
        ItemAppsBinding maps = row(a, "Maps");
        assertEquals(Formatter.formatFileSize(app, 3_000_000L), maps.sizeTv.getText().toString());
        assertEquals(Formatter.formatFileSize(app, 70_000L), row(a, "Chat").sizeTv.getText().toString());
        assertEquals(2, a.appAdapter.getItemCount());
    }

    @Test
    public void usageAccessGroupsByLastUseOlderGroupFirstAndExpanded() throws Exception {
        usageAccess(true);
        long now = System.currentTimeMillis();
        install("com.example.old", "Old", 1L, 0, 0L);
        install("com.example.older", "Older", 1L, 0, 0L);
        install("com.example.fresh", "Fresh", 1L, 0, 0L);
        // Apps last used 8 and 20 days ago land in the first group, ordered oldest use first
        // (Older before Old), while the one used a day ago forms the second group.
        used("com.example.old", now - 8 * DAY);
        used("com.example.older", now - 20 * DAY);
        used("com.example.fresh", now - DAY);

        AppsManagerActivity a = open(null);
        assertEquals(SortType.USAGE, a.sortMode);
        assertEquals(Arrays.asList(R.string.hd, R.string.ii), a.usageAdapter.groupIds);
        assertEquals(Arrays.asList("Older", "Old"), names(a.usageAdapter.childItems.get(0)));
        assertEquals(Arrays.asList("Fresh"), names(a.usageAdapter.childItems.get(1)));
        // The first group starts expanded, and the sort icon is shown because usage access is
        // granted.
        assertTrue(a.binding.appElv.isGroupExpanded(0));
        assertEquals(View.VISIBLE, a.binding.titleLayout.moreIv.getVisibility());
    }

    @Test
    public void sortPopupSavesTheChoiceAndReloadsByName() throws Exception {
        usageAccess(true);
        long now = System.currentTimeMillis();
        for (String name : new String[]{"beta", "Alpha", "gamma"}) {
            install("com.example." + name.toLowerCase(), name, 1L, 0, 0L);
            used("com.example." + name.toLowerCase(), now - DAY);
        }
        AppsManagerActivity a = open(null);
        a.binding.titleLayout.moreIv.performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        RecyclerView sortRv = LayoutSortBinding.bind(popup.getContentView()).sortRv;
        // The popup's list has not been laid out yet, so without this it would report no children.
        layout(sortRv);
        assertEquals(3, sortRv.getChildCount());
        assertEquals(app.getString(R.string.h9), ((TextView) sortRv.getChildAt(2).findViewById(R.id.s0)).getText().toString());
        // The third sort option is chosen; the choice is saved as JSON with key "2" set to true,
        // and the list reloads.
        sortRv.getChildAt(2).performClick();

        // In usage mode appAdapter is still null, so its creation marks the finished reload by
        // name.
        waitFor(() -> a.appAdapter != null);
        assertFalse(popup.isShowing());
        assertEquals(Boolean.TRUE, com.alibaba.fastjson.JSON.parseObject(AdManager.getString("key_sort_apps")).getBoolean("2"));
        assertEquals(Arrays.asList("Alpha", "beta", "gamma"), names(a.appAdapter.items));
        // Name mode uses the flat RecyclerView and hides the expandable list.
        assertEquals(View.VISIBLE, a.binding.appRv.getVisibility());
        assertEquals(View.GONE, a.binding.appElv.getVisibility());
    }

    @Test
    public void sizeModeBucketsByInclusiveDecimalBoundsLargestFirstAndSkipsEmptyBuckets() throws Exception {
        usageAccess(true);
        for (String name : new String[]{"Tiny", "Twenty", "JustOver20", "FiveHundred", "Huge", "Small"}) {
            install("com.example." + name.toLowerCase(), name, 1L, 0, 0L);
        }
        AppsManagerActivity a = open(null);
        // The scan reuses the loader's list while it holds entries; sizes sit in modifiedTime.
        List<FileEntry> apps = ((AppCleanPresenter) a.presenter).model.apps;
        apps.clear();
        apps.addAll(Arrays.asList(entry("Tiny", 5L), entry("Twenty", 20_000_000L),
                entry("JustOver20", 20_000_001L), entry("FiveHundred", 500_000_000L),
                entry("Huge", 600_000_000L), entry("Small", 19_000_000L)));
        // Option 0 selects size mode, and the IntBox(0) posted on EventBus makes the open screen
        // reload.
        AdManager.saveString("key_sort_apps", "{0:true,1:false,2:false}");
        EventBus.getDefault().post(new IntBox(0));
        waitFor(() -> a.sizeAdapter != null);

        // Bounds are decimal and inclusive at the top. 500,000,000 falls in 100-500 and 20,000,000
        // falls in 0-20, while 20,000,001 moves up to 20-50. The empty 50-100 bucket is dropped,
        // which leaves four titles, the largest first.
        assertEquals(Arrays.asList(app.getString(R.string.g9, Formatter.formatFileSize(app, 500_000_000L)),
                "100-" + Formatter.formatShortFileSize(app, 500_000_000L),
                "20-" + Formatter.formatShortFileSize(app, 50_000_000L),
                "0-" + Formatter.formatShortFileSize(app, 20_000_000L)), a.sizeAdapter.titles);
        // Within a bucket entries run largest first: Twenty (20 MB), Small (19 MB), Tiny (5 B).
        assertEquals(Arrays.asList(Arrays.asList("Huge"), Arrays.asList("FiveHundred"),
                Arrays.asList("JustOver20"), Arrays.asList("Twenty", "Small", "Tiny")),
                Arrays.asList(names(a.sizeAdapter.childItems.get(0)), names(a.sizeAdapter.childItems.get(1)),
                        names(a.sizeAdapter.childItems.get(2)), names(a.sizeAdapter.childItems.get(3))));
        ItemAppGroupBinding header = ItemAppGroupBinding.bind(a.sizeAdapter.getGroupView(3, true, null, new FrameLayout(a)));
        // The header totals its bucket: 20,000,000 + 19,000,000 + 5 = 39,000,005 bytes.
        assertEquals("(" + Formatter.formatFileSize(app, 39_000_005L) + ")", header.sizeTv.getText().toString());
        assertTrue(a.binding.appElv.isGroupExpanded(0));
    }

    @Test
    public void checkingRowsOrTheirBoxesShowsTheDeleteButtonUntilNoneIsChecked() throws Exception {
        usageAccess(false);
        install("com.example.one", "One", 1L, 0, 0L);
        install("com.example.two", "Two", 1L, 0, 0L);
        AppsManagerActivity a = open(null);
        assertEquals(View.GONE, a.binding.deleteBtn.getVisibility());
        ((View) row(a, "One").getRoot()).performClick();
        assertEquals(View.VISIBLE, a.binding.deleteBtn.getVisibility());
        row(a, "Two").selectedCb.performClick();
        assertEquals(2, a.appAdapter.countSelected());
        ((View) row(a, "One").getRoot()).performClick();
        row(a, "Two").selectedCb.performClick();
        assertFalse(row(a, "Two").selectedCb.isChecked());
        assertEquals(View.GONE, a.binding.deleteBtn.getVisibility());
    }

    @Test
    public void deleteAsksToConfirmOnAdClicksOffersVipThenHandsTheCheckedAppsOn() throws Exception {
        usageAccess(false);
        install("com.example.one", "One", 1L, 0, 0L);
        install("com.example.two", "Two", 1L, 0, 0L);
        install("com.example.three", "Three", 1L, 0, 0L);
        AdManager.saveString("key_features_ad_time", "1;3");
        AppsManagerActivity.clickCount = 0;
        AppsManagerActivity a = open(null);
        ((View) row(a, "One").getRoot()).performClick();
        ((View) row(a, "Three").getRoot()).performClick();

        a.binding.deleteBtn.performClick();
        LayoutCleanFreeVipBinding vip = LayoutCleanFreeVipBinding.bind(shadowOf(app).getLatestPopupWindow().getContentView());
        vip.watchAdLayout.performClick();
        // After the ad option, the confirmation shows the number of checked apps, 2.
        assertEquals(app.getString(R.string.cv, "2"), confirmDialog().msgTv.getText().toString());

        a.binding.deleteBtn.performClick();
        LayoutDeleteBinding dialog = confirmDialog();
        dialog.deleteTv.performClick();
        // The next screen is started from a posted task, so the looper must run first.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AppsDeleteActivity.class.getName(), next.getComponent().getClassName());
        List<FileEntry> chosen = (List<FileEntry>) next.getSerializableExtra("key_uninstall_apps");
        // The extra carries the checked entries, and their order is not fixed, hence the sort
        // before comparing.
        assertEquals(Arrays.asList("com.example.one", "com.example.three"), sorted(paths(chosen)));
        assertTrue(a.isFinishing());
    }

    @Test
    public void uninstallPromptsEachAppAndTotalsTheConfirmedOnesIntoTheResult() {
        AppsDeleteActivity d = uninstall(entry("One", 1_000_000L), entry("Two", 5_000_000L), entry("Three", 300_000L));
        List<ShadowActivity.IntentForResult> prompts = prompts(d);
        // One ACTION_UNINSTALL_PACKAGE prompt per app, each asking for a result, with request
        // codes 120, 121 and 122 in list order.
        assertEquals(3, prompts.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, prompts.get(i).intent.getAction());
            assertEquals("package:" + d.uninstallApps.get(i).path, prompts.get(i).intent.getDataString());
            assertTrue(prompts.get(i).intent.getBooleanExtra(Intent.EXTRA_RETURN_RESULT, false));
            assertEquals(120 + i, prompts.get(i).requestCode);
        }
        // The prompts stack, so the last one started is answered first.
        shadowOf(d).receiveResult(prompts.get(2).intent, Activity.RESULT_CANCELED, null);
        shadowOf(d).receiveResult(prompts.get(1).intent, Activity.RESULT_OK, null);
        // Nothing starts until every prompt has answered.
        assertEquals(null, shadowOf(d).peekNextStartedActivity());
        shadowOf(d).receiveResult(prompts.get(0).intent, Activity.RESULT_OK, null);
        assertEquals(app.getString(R.string.bb), d.binding.deleteMsgTv.getText().toString());

        // No ad fills, so the result screen opens when the 8 s wait runs out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(AppsDeleteResultActivity.class.getName(), next.getComponent().getClassName());
        // Only the confirmed apps count: One and Two give 1,000,000 + 5,000,000 = 6,000,000 bytes,
        // and cancelled Three's 300,000 is left out.
        assertEquals(Formatter.formatFileSize(app, 6_000_000L), next.getStringExtra("KEY_UNINSTALL_APP_SIZE"));
    }

    @Test
    public void uninstallGoesStraightToTheResultForVipAndBackToTheListWhenAllAreCancelled() {
        AdManager.saveBoolean("key_is_vip", true);
        AppsDeleteActivity vip = uninstall(entry("One", 2_000_000L));
        shadowOf(vip).receiveResult(prompts(vip).get(0).intent, Activity.RESULT_OK, null);
        // For VIP the result screen opens at once, without the 8 s ad wait.
        assertEquals(AppsDeleteResultActivity.class.getName(), shadowOf(vip).getNextStartedActivity().getComponent().getClassName());

        AppsDeleteActivity none = uninstall(entry("One", 2_000_000L), entry("Two", 1L));
        List<ShadowActivity.IntentForResult> prompts = prompts(none);
        shadowOf(none).receiveResult(prompts.get(0).intent, Activity.RESULT_CANCELED, null);
        shadowOf(none).receiveResult(prompts.get(1).intent, Activity.RESULT_CANCELED, null);
        // When every prompt is cancelled, the screen returns to the app list and finishes.
        assertEquals(AppsManagerActivity.class.getName(), shadowOf(none).getNextStartedActivity().getComponent().getClassName());
        assertTrue(none.isFinishing());
    }

    @Test
    public void resultShowsTheFreedSizeStampsTheCleanAndOffersTheBooster() {
        Intent intent = new Intent(app, AppsDeleteResultActivity.class).putExtra("KEY_UNINSTALL_APP_SIZE", "12 MB");
        ActivityController<AppsDeleteResultActivity> c = Robolectric.buildActivity(AppsDeleteResultActivity.class, intent).setup();
        started.add(c);
        AppsDeleteResultActivity r = c.get();
        ActivityAppDeleteResultBinding b = r.binding;
        assertEquals(app.getString(R.string.jb, "12 MB"), b.sizeTv.getText().toString());
        // Opening the result screen sets key_clean_over_time.
        assertTrue(AdManager.getLong("key_clean_over_time") > 0);
        b.boosterLayout.boosterCleanBtn.performClick();
        assertEquals(BoosterActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
        // The booster offer opens BoosterActivity and closes the result screen.
        assertTrue(r.isFinishing());
    }

    // ---- helpers ----

    private void install(String pkg, String label, long apkBytes, int flags, long updated) throws IOException {
        // setLength gives the file the wanted size without writing data, and that length is what
        // the list shows as the app's size.
        File apk = tmp.newFile(pkg + ".apk");
        try (RandomAccessFile f = new RandomAccessFile(apk, "rw")) {
            f.setLength(apkBytes);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.lastUpdateTime = updated;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.publicSourceDir = apk.getPath();
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).setApplicationIcon(pkg, new ColorDrawable(0xFF1E88E5));
    }

    private void usageAccess(boolean allowed) {
        // Usage access is the app-op for usage stats, set for this app's uid to allowed or
        // ignored.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
    }

    private void used(String pkg, long lastUsed) {
        long now = System.currentTimeMillis();
        // A yearly-interval record spanning the last 30 days; only lastTimeUsed varies between
        // apps.
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(UsageStatsManager.INTERVAL_YEARLY,
                UsageStatsBuilder.newBuilder().setPackageName(pkg).setFirstTimeStamp(now - 30 * DAY)
                        .setLastTimeStamp(now - 1000L).setLastTimeUsed(lastUsed).build());
    }

    /** An installed-app entry as AppLoader builds it: (name, package, time, size). */
    private static FileEntry entry(String name, long size) {
        // Time is 0 and the size goes in the last argument; the package name is derived from the
        // lowercased name.
        return new FileEntry(name, "com.example." + name.toLowerCase(), 0L, size);
    }

    private AppsManagerActivity open(Intent intent) {
        ActivityController<AppsManagerActivity> c = Robolectric.buildActivity(AppsManagerActivity.class, intent).setup();
        started.add(c);
        AppsManagerActivity a = c.get();
        // The mode stays NORMAL until the asynchronous load has picked a listing, so returning
        // earlier would see empty adapters.
        waitFor(() -> a.sortMode != SortType.NORMAL);
        return a;
    }

    private AppsDeleteActivity uninstall(FileEntry... apps) {
        // The list is copied into an ArrayList so it can be put as a Serializable extra.
        Intent intent = new Intent(app, AppsDeleteActivity.class)
                .putExtra("key_uninstall_apps", (Serializable) new ArrayList<>(Arrays.asList(apps)));
        ActivityController<AppsDeleteActivity> c = Robolectric.buildActivity(AppsDeleteActivity.class, intent).setup();
        started.add(c);
        return c.get();
    }

    /** The uninstall prompts in the order they were started (the shadow hands out the latest first,
     *  and keeps every start of the test in one queue). */
    private static List<ShadowActivity.IntentForResult> prompts(Activity a) {
        List<ShadowActivity.IntentForResult> list = new ArrayList<>();
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(a).getNextStartedActivityForResult()) != null) {
            if (Intent.ACTION_UNINSTALL_PACKAGE.equals(next.intent.getAction())) {
                // Inserting at the front reverses the shadow's latest-first order back into start
                // order; only uninstall prompts are kept.
                list.add(0, next);
            }
        }
        // They were also recorded as plain starts.
        while (shadowOf(a).getNextStartedActivity() != null) {
        }
        return list;
    }

    private LayoutDeleteBinding confirmDialog() {
        // The most recent popup must be showing, which here is the delete confirmation.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return LayoutDeleteBinding.bind(popup.getContentView());
    }

    private static ItemAppsBinding row(AppsManagerActivity a, String name) {
        RecyclerView rv = a.binding.appRv;
        // Rows exist only after layout, and only those fitting in the 480 × 800 area are searched;
        // a missing name fails the test.
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            ItemAppsBinding row = ItemAppsBinding.bind(rv.getChildAt(i));
            if (row.nameTv.getText().toString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static void layout(View v) {
        // Pending adapter updates run first, then the view is measured and laid out at an exact
        // 480 × 800 px.
        shadowOf(Looper.getMainLooper()).idle();
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 800);
    }

    private static void waitFor(BooleanSupplier done) {
        // Fails after 10 s. Between checks it idles the main looper and sleeps 10 ms, so work on
        // other threads gets real time to post its results.
        long end = System.currentTimeMillis() + 10_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static List<String> names(List<FileEntry> entries) {
        List<String> names = new ArrayList<>();
        for (FileEntry e : entries) {
            names.add(e.name);
        }
        return names;
    }

    private static List<String> paths(List<FileEntry> entries) {
        List<String> paths = new ArrayList<>();
        for (FileEntry e : entries) {
            paths.add(e.path);
        }
        return paths;
    }

    private static List<String> sorted(List<String> list) {
        // The copy leaves the caller's list in its own order.
        List<String> copy = new ArrayList<>(list);
        java.util.Collections.sort(copy);
        return copy;
    }
}
