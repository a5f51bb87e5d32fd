/*
 * run picks one of three layouts from the stored sort setting: five size buckets up to and over
 * 500,000,000 bytes (mode 0), four last-modified age buckets (mode 1), or groups keyed by parent
 * folder name (mode 2). Each group pairs an UN_SELECT_ALL NamedFileEntry header, which holds a
 * label and the formatted total size, with its FileEntry list. The result goes to
 * SizeBucketDispatch, AgeBucketDispatch or FolderBucketDispatch, and each of these calls the
 * matching show method on the view.
 */
package app.media.presenter;

import android.app.Application;
import android.text.format.Formatter;

import app.ads.util.AdManager;
import app.net.ads.PermissionUtils;
import app.base.GroupedAdapter;
import app.media.model.SelectionState;
import app.cache.model.FileEntry;
import app.cache.model.NamedFileEntry;
import app.cache.order.CollatorOrderC;
import app.cache.order.HashMapTypeRefC;
import app.cache.order.LengthOrderI;
import app.cache.order.LengthOrderJ;
import app.cache.order.LengthOrderK;
import app.cache.order.LengthOrderL;
import app.cache.order.ModifiedTimeOrderA;
import app.cache.order.ModifiedTimeOrderB;
import app.cache.order.ModifiedTimeOrderC;
import app.cache.order.ModifiedTimeOrderD;
import app.cache.order.ModifiedTimeOrderN;
import app.cache.order.TypeRefOwnerC;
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
import java.util.Objects;
import java.util.Set;

/**
 * Groups large-file results into display groups off the main thread and posts them to the
 * JunkScanPresenter2's view on the main thread.
 */
public final class LargeFileGrouper implements Runnable {

	public final JunkScanPresenter2 presenter;

	/**
	 * Raw File objects, cast to File when read. Each mode skips files whose length is zero or
	 * less.
	 */
	public final List files;

	public LargeFileGrouper(JunkScanPresenter2 presenter, List files) {
		this.presenter = presenter;
		this.files = files;
	}

	@Override
	public final void run() {
		SelectionState state = SelectionState.UN_SELECT_ALL;
		JunkScanPresenter2 presenter = this.presenter;
		TypeRefOwnerC sorter = presenter.sorter;
		Objects.requireNonNull(sorter);
		// If the presenter's sorter is null, requireNonNull throws NullPointerException before any
		// parsing. The "key_sort_apps" setting is decoded by fastjson into a map that is read as
		// Integer mode to Boolean enabled flag.
		HashMap sortModes = JSON.parseObject(AdManager.getString("key_sort_apps"), new HashMapTypeRefC(sorter));

		// The first enabled entry picks the sort mode; without one, files are grouped by date
		int sortMode = 1;
		if (sortModes != null && !sortModes.isEmpty()) {
			Iterator iterator = sortModes.entrySet().iterator();

			while (iterator.hasNext()) {
				// The first true value in HashMap iteration order decides the mode; for example,
				// {0=false, 1=true} gives mode 1. A key outside 0 to 2 runs no branch, so the view
				// gets nothing.
				Map.Entry entry = (Map.Entry) iterator.next();
				if ((Boolean) entry.getValue()) {
					sortMode = (Integer) entry.getKey();
					break;
				}
			}
		}

		// Size mode uses inclusive decimal limits of 20, 50, 100 and 500 million bytes. For
		// example, a 75,000,000-byte file fails the first two tests and lands in upTo100Mb, while
		// one of exactly 500,000,000 bytes still fits upTo500Mb.
		if (sortMode == 0) {
			Objects.requireNonNull(presenter.sorter);
			Application app = CleanerApplication.instance;
			ArrayList groups = new ArrayList();
			// When files is null or empty, the empty groups list is still dispatched, so the view
			// is told there is nothing to show.
			if (this.files != null && !this.files.isEmpty()) {
				ArrayList upTo20Mb = new ArrayList();
				ArrayList upTo50Mb = new ArrayList();
				ArrayList upTo100Mb = new ArrayList();
				ArrayList upTo500Mb = new ArrayList();
				ArrayList over500Mb = new ArrayList();

				for (File file : (List<File>) this.files) {
					long length = file.length();
					if (length <= 0L) {
						continue;
					}
					if (length <= 20000000L) {
						TextHelper.addFileEntry(false, file, upTo20Mb);
						continue;
					}
					if (length <= 50000000L) {
						TextHelper.addFileEntry(false, file, upTo50Mb);
						continue;
					}
					if (length <= 100000000L) {
						TextHelper.addFileEntry(false, file, upTo100Mb);
						continue;
					}
					FileEntry fileEntry = new FileEntry(false, file);
					if (length <= 500000000L) {
						upTo500Mb.add(fileEntry);
						continue;
					}
					over500Mb.add(fileEntry);
				}

				// Groups are appended from the largest bucket down, so the view lists over-500
				// first and 0–20 last.
				if (!over500Mb.isEmpty()) {
					long totalSize = 0L;
					for (FileEntry fileEntry : (ArrayList<FileEntry>) over500Mb) {
						totalSize += fileEntry.file.length();
					}

					// The header label is the larger_than string filled with the short size text
					// of 500,000,000 bytes, written after a leading space.
					groups.add(new GroupedAdapter.Group(new NamedFileEntry(state, app.getString(R.string.larger_than, TextHelper.appendShortFileSize(app, 500000000L, TextHelper.startBuilderWith(" "))), Formatter.formatFileSize(app, totalSize)), over500Mb));
				}

				if (!upTo500Mb.isEmpty()) {
					Collections.sort(upTo500Mb, LengthOrderK.INSTANCE);
					long totalSize = 0L;
					for (FileEntry fileEntry : (ArrayList<FileEntry>) upTo500Mb) {
						totalSize += fileEntry.file.length();
					}

					// A range label is a prefix such as "100-" followed by the short size text of
					// the bucket's upper limit, and the header also carries the formatted byte
					// total.
					groups.add(new GroupedAdapter.Group(new NamedFileEntry(state, TextHelper.appendShortFileSize(app, 500000000L, TextHelper.startBuilderWith("100-")), Formatter.formatFileSize(app, totalSize)), upTo500Mb));
				}

				if (!upTo100Mb.isEmpty()) {
					Collections.sort(upTo100Mb, LengthOrderI.INSTANCE);
					long totalSize = 0L;
					for (FileEntry fileEntry : (ArrayList<FileEntry>) upTo100Mb) {
						totalSize += fileEntry.file.length();
					}

					groups.add(new GroupedAdapter.Group(new NamedFileEntry(state, TextHelper.appendShortFileSize(app, 100000000L, TextHelper.startBuilderWith("50-")), Formatter.formatFileSize(app, totalSize)), upTo100Mb));
				}

				if (!upTo50Mb.isEmpty()) {
					Collections.sort(upTo50Mb, LengthOrderL.INSTANCE);
					long totalSize = 0L;
					for (FileEntry fileEntry : (ArrayList<FileEntry>) upTo50Mb) {
						totalSize += fileEntry.file.length();
					}

					groups.add(new GroupedAdapter.Group(new NamedFileEntry(state, TextHelper.appendShortFileSize(app, 50000000L, TextHelper.startBuilderWith("20-")), Formatter.formatFileSize(app, totalSize)), upTo50Mb));
				}

				if (!upTo20Mb.isEmpty()) {
					Collections.sort(upTo20Mb, LengthOrderJ.INSTANCE);
					long totalSize = 0L;
					for (FileEntry fileEntry : (ArrayList<FileEntry>) upTo20Mb) {
						totalSize += fileEntry.file.length();
					}

					groups.add(new GroupedAdapter.Group(new NamedFileEntry(state, TextHelper.appendShortFileSize(app, 20000000L, TextHelper.startBuilderWith("0-")), Formatter.formatFileSize(app, totalSize)), upTo20Mb));
				}
			}

			PermissionUtils.runOnMainThread(new SizeBucketDispatch(presenter, groups));
		}

		// Age mode measures milliseconds since lastModified against exclusive limits of 7, 28 and
		// 180 days (604,800,000, 2,419,200,000 and 15,552,000,000). For example, a file modified
		// 100 days ago is 8,640,000,000 ms old and goes to withinSixMonths.
		if (sortMode == 1) {
			Objects.requireNonNull(presenter.sorter);
			Application app = CleanerApplication.instance;
			ArrayList groups = new ArrayList();
			ArrayList withinWeek = new ArrayList();
			ArrayList withinFourWeeks = new ArrayList();
			ArrayList withinSixMonths = new ArrayList();
			ArrayList older = new ArrayList();
			// Only null is checked here; an empty list falls through the loop and posts an empty
			// groups list.
			if (this.files != null) {
				for (File file : (List<File>) this.files) {
					if (file.length() <= 0L) {
						continue;
					}
					long lastModified = file.lastModified();
					// The clock is read again for each comparison. A lastModified later than now
					// yields a negative age, which counts as withinWeek.
					if (System.currentTimeMillis() - lastModified < 604800000L) {
						TextHelper.addFileEntry(false, file, withinWeek);
						continue;
					}
					if (System.currentTimeMillis() - lastModified < 2419200000L) {
						TextHelper.addFileEntry(false, file, withinFourWeeks);
						continue;
					}
					long age = System.currentTimeMillis() - lastModified;
					FileEntry fileEntry = new FileEntry(false, file);
					if (age < 15552000000L) {
						withinSixMonths.add(fileEntry);
						continue;
					}
					older.add(fileEntry);
				}

				// Buckets are appended newest first, each sorted by its own ModifiedTimeOrder
				// comparator before its total is summed.
				if (!withinWeek.isEmpty()) {
					Collections.sort(withinWeek, ModifiedTimeOrderC.INSTANCE);
					long totalSize = 0L;
					for (FileEntry fileEntry : (ArrayList<FileEntry>) withinWeek) {
						totalSize += fileEntry.file.length();
					}

					groups.add(new GroupedAdapter.Group(new NamedFileEntry(state, app.getString(R.string.within_week), Formatter.formatFileSize(app, totalSize)), withinWeek));
				}

				if (!withinFourWeeks.isEmpty()) {
					Collections.sort(withinFourWeeks, ModifiedTimeOrderD.INSTANCE);
					long totalSize = 0L;
					for (FileEntry fileEntry : (ArrayList<FileEntry>) withinFourWeeks) {
						totalSize += fileEntry.file.length();
					}

					groups.add(new GroupedAdapter.Group(new NamedFileEntry(state, app.getString(R.string.within_four_weeks), Formatter.formatFileSize(app, totalSize)), withinFourWeeks));
				}

				if (!withinSixMonths.isEmpty()) {
					Collections.sort(withinSixMonths, ModifiedTimeOrderA.INSTANCE);
					long totalSize = 0L;
					for (FileEntry fileEntry : (ArrayList<FileEntry>) withinSixMonths) {
						totalSize += fileEntry.file.length();
					}

					groups.add(new GroupedAdapter.Group(new NamedFileEntry(state, app.getString(R.string.within_six_months), Formatter.formatFileSize(app, totalSize)), withinSixMonths));
				}

				if (!older.isEmpty()) {
					Collections.sort(older, ModifiedTimeOrderN.INSTANCE);
					long totalSize = 0L;
					for (FileEntry fileEntry : (ArrayList<FileEntry>) older) {
						totalSize += fileEntry.file.length();
					}

					groups.add(new GroupedAdapter.Group(new NamedFileEntry(state, app.getString(R.string.older_than_six_months), Formatter.formatFileSize(app, totalSize)), older));
				}
			}

			PermissionUtils.runOnMainThread(new AgeBucketDispatch(presenter, groups));
		}

		// Folder mode keys each file by the last '/'-separated segment of its parent path. Equal
		// folder names under different parents therefore merge: /a/Camera/x.jpg and
		// /b/Camera/y.jpg form one Camera group.
		if (sortMode == 2) {
			Objects.requireNonNull(presenter.sorter);
			Application app = CleanerApplication.instance;
			HashMap folders = new HashMap();
			ArrayList groups = new ArrayList();

			// Group by the name of the containing folder
			for (File file : (List<File>) this.files) {
				if (file.length() <= 0L) {
					continue;
				}
				String[] segments = file.getParent().split("/");
				String folderName = segments[segments.length - 1];
				List folderFiles = (List) folders.get(folderName);
				// The first file seen for a folder creates and registers that folder's list, and
				// later files are appended to it.
				if (folderFiles == null) {
					ArrayList newFolderFiles = new ArrayList();
					TextHelper.addFileEntry(false, file, newFolderFiles);
					folders.put(folderName, newFolderFiles);
					continue;
				}
				folderFiles.add(new FileEntry(false, file));
			}

			for (Map.Entry entry : (Set<Map.Entry>) folders.entrySet()) {
				List folderFiles = (List) entry.getValue();
				if (folderFiles.isEmpty()) {
					continue;
				}
				long totalSize = 0L;
				for (FileEntry fileEntry : (List<FileEntry>) folderFiles) {
					totalSize += fileEntry.file.length();
				}

				Collections.sort(folderFiles, ModifiedTimeOrderB.INSTANCE);
				// Each folder becomes one group whose header label is the folder name, with the
				// summed size of its files.
				groups.add(new GroupedAdapter.Group(new NamedFileEntry(state, (String) entry.getKey(), Formatter.formatFileSize(app, totalSize)), folderFiles));
			}

			// The folder map has no set iteration order, so the groups are sorted with
			// CollatorOrderC over a Locale.CHINA Collator to give the view a stable order.
			Collator collator = Collator.getInstance(Locale.CHINA);
			Collections.sort(groups, new CollatorOrderC(collator));
			PermissionUtils.runOnMainThread(new FolderBucketDispatch(presenter, groups));
		}
	}
}
