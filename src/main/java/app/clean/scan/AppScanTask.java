/*
 * Background job that loads installed apps and posts them to the presenter's view in one of
 * several layouts. Without usage-stats permission and with a view attached, it posts the unsorted
 * app list. Otherwise it reads the saved sort choice and either groups apps into size bands,
 * splits them into recent and older, or sorts them by name. The queried apps are cached in the
 * presenter's model for later runs. Each result goes to a poster Runnable on the main thread,
 * which delivers it only if a view is still attached.
 */
package app.clean.scan;

import android.app.Application;
import android.text.format.Formatter;

import app.data.AppLoader;
import app.data.NameCollator;
import app.data.SelectionMapType;
import app.data.SizeDescending;
import app.data.SizeDescendingAlt;
import app.data.SizeDescendingFourth;
import app.data.SizeDescendingOther;
import app.data.SizeDescendingThird;
import app.data.TimeAscending;
import app.data.TimeAscendingAlt;
import app.model.FileEntry;
import app.ads.util.AdManager;
import app.text.helper.TextHelper;
import app.net.ads.PermissionUtils;

import com.alibaba.fastjson.JSON;
import com.obtevo.dailycleaner.CleanerApplication;
import com.obtevo.dailycleaner.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class AppScanTask implements Runnable {
    public final AppCleanPresenter presenter;

    @Override
    public final void run() {
        Runnable runnable;
        // The flat list is taken only when permission is missing and a view is attached; with
        // permission, or with no view, the saved sort mode decides.
        if (!PermissionUtils.hasUsageStatsPermission(CleanerApplication.instance) && presenter.view != null) {
            List<FileEntry> list = presenter.model.loadInstalledApps();
            runnable = new SimpleResultPoster(presenter, list);
        } else {
            AppLoader loader = presenter.model;
            // The saved choice is parsed from the AdManager string under key_sort_apps into a map
            // from mode number to selected flag.
            HashMap map = JSON.parseObject(AdManager.getString("key_sort_apps"), new SelectionMapType(loader));
            // 取第一个被选中的排序方式，默认为 1
            int sortMode = 1;
            if (map != null && !map.isEmpty()) {
                // When several entries are true, the one chosen follows the HashMap's iteration
                // order.
                Iterator iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    if ((Boolean) entry.getValue()) {
                        sortMode = (Integer) entry.getKey();
                        break;
                    }
                }
            }
            // Mode 0 bands entries by their modifiedTime value at 20,000,000, 50,000,000,
            // 100,000,000 and 500,000,000, with a last band above that; for example 30,000,000
            // lands in upTo50.
            if (sortMode == 0) {
                AppLoader sizeLoader = presenter.model;
                List<List<FileEntry>> groups = new ArrayList<>();
                List<FileEntry> upTo20 = new ArrayList<>();
                List<FileEntry> upTo50 = new ArrayList<>();
                List<FileEntry> upTo100 = new ArrayList<>();
                List<FileEntry> upTo500 = new ArrayList<>();
                List<FileEntry> over500 = new ArrayList<>();
                sizeLoader.groupTitles = new ArrayList<>();
                Application context = CleanerApplication.instance;
                // apps is queried only while empty, here and in the other modes, so later scans
                // reuse the list cached on the shared model.
                if (sizeLoader.apps.isEmpty()) {
                    sizeLoader.apps.addAll(sizeLoader.queryApps());
                }
                for (FileEntry entry : sizeLoader.apps) {
                    long size = entry.modifiedTime;
                    if (size <= 20000000L) {
                        upTo20.add(entry);
                    } else if (size <= 50000000L) {
                        upTo50.add(entry);
                    } else if (size <= 100000000L) {
                        upTo100.add(entry);
                    } else if (size <= 500000000L) {
                        upTo500.add(entry);
                    } else {
                        over500.add(entry);
                    }
                }
                // Bands are added largest first. A band with no entries adds neither a group nor a
                // title, which keeps groups and groupTitles aligned by index.
                Collections.sort(over500, SizeDescending.INSTANCE);
                if (!over500.isEmpty()) {
                    // The top band's title comes from a string resource with the formatted
                    // 500,000,000 limit; the other titles are a lower bound plus the
                    // short-formatted upper limit.
                    sizeLoader.groupTitles.add(context.getString(R.string.g9, Formatter.formatFileSize(context, 500000000L)));
                    groups.add(over500);
                }
                Collections.sort(upTo500, SizeDescendingAlt.INSTANCE);
                if (!upTo500.isEmpty()) {
                    sizeLoader.groupTitles.add(TextHelper.startBuilderWith("100-").append(Formatter.formatShortFileSize(context, 500000000L)).toString());
                    groups.add(upTo500);
                }
                Collections.sort(upTo100, SizeDescendingThird.INSTANCE);
                if (!upTo100.isEmpty()) {
                    sizeLoader.groupTitles.add(TextHelper.startBuilderWith("50-").append(Formatter.formatShortFileSize(context, 100000000L)).toString());
                    groups.add(upTo100);
                }
                Collections.sort(upTo50, SizeDescendingFourth.INSTANCE);
                if (!upTo50.isEmpty()) {
                    sizeLoader.groupTitles.add(TextHelper.startBuilderWith("20-").append(Formatter.formatShortFileSize(context, 50000000L)).toString());
                    groups.add(upTo50);
                }
                Collections.sort(upTo20, SizeDescendingOther.INSTANCE);
                if (!upTo20.isEmpty()) {
                    sizeLoader.groupTitles.add(TextHelper.startBuilderWith("0-").append(Formatter.formatShortFileSize(context, 20000000L)).toString());
                    groups.add(upTo20);
                }
                List<String> titles = presenter.model.groupTitles;
                if (titles != null) {
                    PermissionUtils.runOnMainThread(new GroupResultPoster(presenter, groups, titles));
                }
            }
            // Mode 1 posts both groups, older first, even when empty, titled by two fixed string
            // resources in that order.
            if (sortMode == 1) {
                List<Integer> titles = new ArrayList<>();
                titles.add(Integer.valueOf(R.string.hd));
                titles.add(Integer.valueOf(R.string.ii));
                AppLoader timeLoader = presenter.model;
                List<List<FileEntry>> groups = new ArrayList<>();
                List<FileEntry> older = new ArrayList<>();
                List<FileEntry> recent = new ArrayList<>();
                if (timeLoader.apps.isEmpty()) {
                    timeLoader.apps.addAll(timeLoader.queryApps());
                }
                // 604800000 ms is 7 × 24 × 3600 × 1000; an entry counts as recent when its size
                // value exceeds now minus that window.
                for (FileEntry entry : timeLoader.apps) {
                    // 最近 7 天内
                    if (entry.size > System.currentTimeMillis() - 604800000L) {
                        recent.add(entry);
                        continue;
                    }
                    older.add(entry);
                }
                Collections.sort(older, TimeAscending.INSTANCE);
                groups.add(older);
                Collections.sort(recent, TimeAscendingAlt.INSTANCE);
                groups.add(recent);
                PermissionUtils.runOnMainThread(new ModeResultPoster(presenter, titles, groups));
            }
            // Modes 0 and 1 end here after posting; any mode other than 0, 1 or 2 also returns
            // here and posts nothing.
            if (sortMode != 2) {
                return;
            }
            AppLoader nameLoader = presenter.model;
            if (nameLoader.apps.isEmpty()) {
                nameLoader.apps.addAll(nameLoader.queryApps());
            }
            // Names compare with a Collator for the CHINA locale, and the cached list is sorted in
            // place, so the model keeps this order.
            Collator collator = Collator.getInstance(Locale.CHINA);
            Collections.sort(nameLoader.apps, new NameCollator(collator));
            List<FileEntry> apps = nameLoader.apps;
            if (apps == null) {
                return;
            }
            // The posted list is the model's own apps list, not a copy.
            runnable = new ListResultPoster(presenter, apps);
        }
        // The flat-list branch and the name branch both post through this one call.
        PermissionUtils.runOnMainThread(runnable);
    }

    public AppScanTask(AppCleanPresenter appCleanPresenter) {
        this.presenter = appCleanPresenter;
    }
}
