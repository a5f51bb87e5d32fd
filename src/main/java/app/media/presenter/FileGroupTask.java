/*
 * Sorts scanned junk files into display groups on a worker thread and hands them to the
 * JunkScanPresenter's view. run reads a sort choice stored as JSON under key_sort_apps, then takes
 * one of three branches: size buckets, age buckets, or parent-folder name. Every branch drops
 * files whose length is zero or less, wraps each remaining file in an unselected FileEntry, sums
 * each group's bytes for its header, and sorts the entries within each group. The finished list is
 * posted through PermissionUtils.runOnMainThread to ShowItemsTask, ShowGroupsTask or
 * ShowFoldersTask, which pass it on only if a view is attached.
 */
package app.media.presenter;

import android.app.Application;
import android.text.format.Formatter;

import app.ads.util.AdManager;
import app.base.GroupedAdapter;
import app.media.model.SelectionState;
import app.cache.model.FileEntry;
import app.cache.model.NamedFileEntry;
import app.cache.order.LengthOrderA;
import app.cache.order.ModifiedTimeOrderE2;
import app.cache.order.CollatorOrderA;
import app.cache.order.ModifiedTimeOrderG;
import app.cache.order.LengthOrderB;
import app.cache.order.LengthOrderC;
import app.cache.order.ModifiedTimeOrderF;
import app.cache.order.ModifiedTimeOrderH;
import app.cache.order.LengthOrderD;
import app.cache.order.HashMapTypeRefA;
import app.cache.order.ModifiedTimeOrderE;
import app.net.ads.PermissionUtils;
import app.text.helper.TextHelper;

import com.alibaba.fastjson.JSON;
import com.obtevo.dailycleaner.CleanerApplication;
import com.obtevo.dailycleaner.R;

import java.io.File;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

//文件分组
public final class FileGroupTask implements Runnable {
    /**
     * Used here only for fileSorter, which is handed to HashMapTypeRefA when the stored choice is
     * parsed, and passed on to the show tasks, which read its view.
     */
    public final JunkScanPresenter presenter;
    /**
     * Holds raw File objects, not FileEntry; each branch casts elements to File and does its own
     * wrapping.
     */
    public final List files;

    /**
     * Builds display groups from files according to the stored sort type: 0 by size, 1 by age, 2
     * by parent folder name. Every group starts unselected and carries its summed size, and the
     * result is posted through PermissionUtils.runOnMainThread to the matching show task.
     */
    @Override
    public final void run() {
        List files = this.files;
        // One SelectionState shared by every group header, so each group starts with nothing
        // selected.
        SelectionState state = SelectionState.UN_SELECT_ALL;
        // Parses the stored string into a map whose keys are read as sort-type numbers and whose
        // values are read as Boolean flags; a null result or an empty map falls to the default
        // below.
        Map map = (Map) JSON.parseObject(AdManager.getString("key_sort_apps"), new HashMapTypeRefA(presenter.fileSorter));
        int sortType;
        Iterator iterator;
        Map.Entry sortEntry;
        // the first entry marked true selects the sort type, default is 1
        if (map != null && !map.isEmpty()) {
            iterator = map.entrySet().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    sortType = 1;
                    break;
                }
                sortEntry = (Map.Entry) iterator.next();
                // Entries with a false flag are skipped. A true entry whose key is not 0, 1 or 2
                // still ends the search, but then none of the branches below runs and nothing is
                // posted.
                if (((Boolean) sortEntry.getValue())) {
                    sortType = ((Number) sortEntry.getKey()).intValue();
                    break;
                }
            }
        } else {
            sortType = 1;
        }

        Application application;
        File file;
        // Size branch with decimal byte limits: up to 2,000,000, up to 5,000,000, up to
        // 20,000,000, and above. For example a 3,500,000-byte file fails the first test and passes
        // the second, so it lands in mediumCaches; a file of exactly 20,000,000 bytes is still
        // large, not big.
        if (sortType == 0) {
            application = CleanerApplication.instance;
            ArrayList groups = new ArrayList();
            ArrayList smallCaches = new ArrayList();
            ArrayList mediumCaches = new ArrayList();
            ArrayList largeCaches = new ArrayList();
            ArrayList bigCaches = new ArrayList();
            iterator = files.iterator();

            while (iterator.hasNext()) {
                file = (File) iterator.next();
                long length = file.length();
                // File.length() reports 0 both for empty files and for files that no longer exist,
                // so both are left out of every bucket.
                if (length > 0L) {
                    if (length <= 2000000L) {
                        TextHelper.addFileEntry(false, file, (List) smallCaches);
                    } else if (length <= 5000000L) {
                        TextHelper.addFileEntry(false, file, (List) mediumCaches);
                    } else {
                        // Files above 5,000,000 bytes are wrapped once here and then placed by the
                        // 20,000,000 limit.
                        FileEntry entry = new FileEntry(false, file);
                        if (length <= 20000000L) {
                            largeCaches.add(entry);
                        } else {
                            bigCaches.add(entry);
                        }
                    }
                }
            }

            // Groups are appended largest bucket first, so the view lists big, large, medium,
            // small in that order; an empty bucket yields no group at all.
            if (!bigCaches.isEmpty()) {
                // Lengths are read from disk again instead of being kept from the bucketing pass,
                // so the header shows the size at this moment.
                long bigJunk = 0L;
                Iterator entryIterator = bigCaches.iterator();
                while (entryIterator.hasNext()) {
                    bigJunk += ((FileEntry) entryIterator.next()).file.length();
                }

                // Each bucket is sorted with its own comparator class before its group is built.
                Collections.sort(bigCaches, LengthOrderA.INSTANCE);
                // The big bucket's title is a string resource formatted with the 20,000,000-byte
                // limit as short size text; the other three titles are built with TextHelper from
                // a lower-bound prefix and their upper limit.
                String title = application.getString(R.string.g9, new Object[]{Formatter.formatShortFileSize(application, 20000000L)});
                String size = Formatter.formatFileSize(application, bigJunk);
                groups.add(new GroupedAdapter.Group(new NamedFileEntry(state, title, size), bigCaches));
            }

            if (!largeCaches.isEmpty()) {
                long largeJunk = 0L;
                Iterator entryIterator = largeCaches.iterator();
                while (entryIterator.hasNext()) {
                    largeJunk += ((FileEntry) entryIterator.next()).file.length();
                }

                Collections.sort(largeCaches, LengthOrderB.INSTANCE);
                // Title is built from the prefix "5-" and the short-formatted 20,000,000-byte
                // limit, labelling this bucket's range.
                String title = TextHelper.appendShortFileSize(application, 20000000L, TextHelper.startBuilderWith("5-"));
                String size = Formatter.formatFileSize(application, largeJunk);
                groups.add(new GroupedAdapter.Group(new NamedFileEntry(state, title, size), largeCaches));
            }

            if (!mediumCaches.isEmpty()) {
                long mediumJunk = 0L;
                Iterator entryIterator = mediumCaches.iterator();
                while (entryIterator.hasNext()) {
                    mediumJunk += ((FileEntry) entryIterator.next()).file.length();
                }

                Collections.sort(mediumCaches, LengthOrderC.INSTANCE);
                String title = TextHelper.appendShortFileSize(application, 5000000L, TextHelper.startBuilderWith("2-"));
                String size = Formatter.formatFileSize(application, mediumJunk);
                groups.add(new GroupedAdapter.Group(new NamedFileEntry(state, title, size), mediumCaches));
            }

            if (!smallCaches.isEmpty()) {
                long smallJunk = 0L;
                Iterator entryIterator = smallCaches.iterator();
                while (entryIterator.hasNext()) {
                    smallJunk += ((FileEntry) entryIterator.next()).file.length();
                }

                Collections.sort(smallCaches, LengthOrderD.INSTANCE);
                String title = TextHelper.appendShortFileSize(application, 2000000L, TextHelper.startBuilderWith("0-"));
                String size = Formatter.formatFileSize(application, smallJunk);
                groups.add(new GroupedAdapter.Group(new NamedFileEntry(state, title, size), smallCaches));
            }

            // Posted once, after all four buckets are added, so the view receives the whole list
            // in one call.
            PermissionUtils.runOnMainThread(new ShowItemsTask(presenter, groups));
        }
        // Age branch. Unlike the size and folder branches it checks files for null or empty first,
        // and in that case still posts an empty group list.
        if (sortType == 1) {
            ArrayList groups = new ArrayList();
            if (files != null && !files.isEmpty()) {
                application = CleanerApplication.instance;
                ArrayList within7Days = new ArrayList();
                ArrayList within28Days = new ArrayList();
                ArrayList within180Days = new ArrayList();
                ArrayList older = new ArrayList();
                iterator = files.iterator();

                while (iterator.hasNext()) {
                    file = (File) iterator.next();
                    // Zero-length and missing files are skipped before their timestamps are read.
                    if (file.length() <= 0L) {
                        continue;
                    }
                    long time = file.lastModified();
                    // 7 days, 28 days and 180 days in milliseconds
                    if (System.currentTimeMillis() - time < 604800000L) {
                        TextHelper.addFileEntry(false, file, (List) within7Days);
                    } else if (System.currentTimeMillis() - time < 2419200000L) {
                        TextHelper.addFileEntry(false, file, (List) within28Days);
                    } else {
                        long age = System.currentTimeMillis() - time;
                        FileEntry entry = new FileEntry(false, file);
                        // The third bucket spans 28 to 180 days (15,552,000,000 ms = 180 ×
                        // 86,400,000). Anything at least that old goes to the older list.
                        if (age < 15552000000L) {
                            within180Days.add(entry);
                        } else {
                            older.add(entry);
                        }
                    }
                }

                // Age groups are appended newest bucket first; here each list is sorted before its
                // total is summed, which does not change the total.
                if (!within7Days.isEmpty()) {
                    Collections.sort(within7Days, ModifiedTimeOrderE.INSTANCE);
                    long last7dJunk = 0L;
                    Iterator entryIterator = within7Days.iterator();
                    while (entryIterator.hasNext()) {
                        FileEntry fileEntry = (FileEntry) entryIterator.next();
                        last7dJunk += fileEntry.file.length();
                    }

                    // Each age group takes its title from a fixed string resource and its size
                    // from the summed lengths.
                    String title = application.getString(R.string.f2);
                    String size = Formatter.formatFileSize(application, last7dJunk);
                    groups.add(new GroupedAdapter.Group(new NamedFileEntry(state, title, size), within7Days));
                }

                if (!within28Days.isEmpty()) {
                    Collections.sort(within28Days, ModifiedTimeOrderF.INSTANCE);
                    long last30dJunk = 0L;
                    Iterator entryIterator = within28Days.iterator();
                    while (entryIterator.hasNext()) {
                        FileEntry cachedFile = (FileEntry) entryIterator.next();
                        last30dJunk += cachedFile.file.length();
                    }

                    String title = application.getString(R.string.hm);
                    String size = Formatter.formatFileSize(application, last30dJunk);
                    groups.add(new GroupedAdapter.Group(new NamedFileEntry(state, title, size), within28Days));
                }

                if (!within180Days.isEmpty()) {
                    Collections.sort(within180Days, ModifiedTimeOrderG.INSTANCE);
                    long last6mJunk = 0L;
                    Iterator entryIterator = within180Days.iterator();
                    while (entryIterator.hasNext()) {
                        FileEntry cachedFile = (FileEntry) entryIterator.next();
                        last6mJunk += cachedFile.file.length();
                    }

                    String title = application.getString(R.string.hn);
                    String size = Formatter.formatFileSize(application, last6mJunk);
                    groups.add(new GroupedAdapter.Group(new NamedFileEntry(state, title, size), within180Days));
                }

                if (!older.isEmpty()) {
                    Collections.sort(older, ModifiedTimeOrderH.INSTANCE);
                    long more6mJunk = 0L;
                    Iterator entryIterator = older.iterator();
                    while (entryIterator.hasNext()) {
                        FileEntry cachedFile = (FileEntry) entryIterator.next();
                        more6mJunk += cachedFile.file.length();
                    }

                    String title = application.getString(R.string.g_);
                    String size = Formatter.formatFileSize(application, more6mJunk);
                    groups.add(new GroupedAdapter.Group(new NamedFileEntry(state, title, size), older));
                }
            }

            // Posted even when groups is empty, so in this branch the view hears the result even
            // if no file qualified.
            PermissionUtils.runOnMainThread(new ShowGroupsTask(presenter, groups));
        }

        // Folder branch: one group per distinct parent-folder name.
        if (sortType == 2) {
            application = CleanerApplication.instance;
            Map folderMap = new HashMap();
            ArrayList groups = new ArrayList();
            iterator = files.iterator();

            String folderName;
            // group files by the name of their parent folder
            while (iterator.hasNext()) {
                File file2 = (File) iterator.next();
                if (file2.length() > 0L) {
                    // The folder name is the last "/"-separated piece of the parent path:
                    // "/sdcard/Download/a.apk" gives "/sdcard/Download" and then "Download". Files
                    // from different paths ending in the same folder name share one group.
                    String path = file2.getParent();
                    String[] parts = path.split("/");
                    folderName = parts[parts.length - 1];

                    // The first file of a folder starts a new list through addFileEntry; later
                    // files are appended as unselected FileEntry objects.
                    List folderFiles = (List) folderMap.get(folderName);
                    if (folderFiles == null) {
                        ArrayList junks = new ArrayList();
                        TextHelper.addFileEntry(false, file2, junks);
                        folderMap.put(folderName, junks);
                    } else {
                        folderFiles.add(new FileEntry(false, file2));
                    }
                }
            }
            // Entries come out in HashMap order, so groups are collected unordered here and sorted
            // once at the end.
            iterator = folderMap.entrySet().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    // This sort sits on the loop's exit path, so it runs once after every folder
                    // group has been added; CollatorOrderA is given a Collator for Locale.CHINA.
                    Collator collator = Collator.getInstance(Locale.CHINA);
                    Collections.sort(groups, new CollatorOrderA(collator));
                    break;
                }

                Map.Entry entry = (Map.Entry) iterator.next();
                List entryFiles = (List) entry.getValue();
                // A folder list with no entries is skipped instead of becoming a group with a
                // zero-size header.
                if (entryFiles.isEmpty()) {
                    continue;
                }
                long folderJunk = 0L;
                Iterator entryIterator = entryFiles.iterator();
                while (entryIterator.hasNext()) {
                    folderJunk += ((FileEntry) entryIterator.next()).file.length();
                }

                // Entries inside a folder are ordered by ModifiedTimeOrderE2 before the group is
                // built.
                Collections.sort(entryFiles, ModifiedTimeOrderE2.INSTANCE);
                GroupedAdapter.Group group = new GroupedAdapter.Group(new NamedFileEntry(state, (String) entry.getKey(), Formatter.formatFileSize(application, folderJunk)), entryFiles);
                groups.add(group);
            }
            // Reached only after the collator sort, so the view gets the folders in their final
            // order.
            PermissionUtils.runOnMainThread(new ShowFoldersTask(presenter, groups));
        }

    }

    /**
     * Stores the presenter and the list as given; run iterates this list directly, so it should
     * not be changed while the task runs.
     */
    public FileGroupTask(JunkScanPresenter presenter, List files) {
        this.presenter = presenter;
        this.files = files;
    }
}
