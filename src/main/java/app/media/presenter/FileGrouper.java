/*
 * Turns a flat list of files into titled groups for a JunkCleanPresenter's view. run reads a
 * stored sort setting to choose one of three layouts: size buckets (mode 0), last-modified age
 * buckets (mode 1), or groups named after each file's parent folder (mode 2). Each group pairs a
 * NamedFileEntry header, which holds a label and the formatted total size, with its sorted
 * FileEntry list. The finished list is passed to PermissionUtils.runOnMainThread wrapped in
 * ShowMediaItemsTask, AgeGroupDispatch or FolderGroupDispatch, and the wrapper hands it to the
 * view.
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
import app.cache.order.CollatorOrderB;
import app.cache.order.HashMapTypeRefB;
import app.cache.order.LengthOrderE;
import app.cache.order.LengthOrderF;
import app.cache.order.LengthOrderG;
import app.cache.order.LengthOrderH;
import app.cache.order.ModifiedTimeOrderI;
import app.cache.order.ModifiedTimeOrderJ;
import app.cache.order.ModifiedTimeOrderK;
import app.cache.order.ModifiedTimeOrderL;
import app.cache.order.ModifiedTimeOrderM;
import app.cache.order.TypeRefOwnerB;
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

public final class FileGrouper implements Runnable {

	public final JunkCleanPresenter presenter;

	/**
	 * Raw File objects, cast to File when read. Every mode skips files whose length is zero or
	 * less.
	 */
	public final List files;

	public FileGrouper(JunkCleanPresenter presenter, List files) {
		this.presenter = presenter;
		this.files = files;
	}

	@Override
	public final void run() {
		// Every group header is created with UN_SELECT_ALL.
		SelectionState state = SelectionState.UN_SELECT_ALL;
		TypeRefOwnerB sorter = this.presenter.sorter;
		Objects.requireNonNull(sorter);
		// If sorter is missing, requireNonNull fails here with NullPointerException. The
		// "key_sort_apps" setting is parsed by fastjson into a map that the loop below reads as
		// Integer mode to Boolean enabled flag.
		HashMap sortModes = JSON.parseObject(AdManager.getString("key_sort_apps"), new HashMapTypeRefB(sorter));

		// The first enabled entry picks the sort mode; without one, files are grouped by date
		int sortMode = 1;
		if (sortModes != null && !sortModes.isEmpty()) {
			Iterator iterator = sortModes.entrySet().iterator();

			while (iterator.hasNext()) {
				// The loop stops at the first true value in HashMap iteration order, so {0=false,
				// 2=true} selects mode 2. A key other than 0, 1 or 2 matches no branch below, and
				// then nothing is posted.
				Map.Entry entry = (Map.Entry) iterator.next();
				if ((Boolean) entry.getValue()) {
					sortMode = (Integer) entry.getKey();
					break;
				}
			}
		}

		// Size mode uses decimal byte limits that include the top value. A file of exactly
		// 2,000,000 bytes goes to upTo2Mb, and one of 3,500,000 bytes goes to upTo5Mb.
		if (sortMode == 0) {
			Objects.requireNonNull(this.presenter.sorter);
			ArrayList groups = new ArrayList();
			// With null or empty files no group is built, but the empty list is still posted, so
			// the view always gets an answer.
			if (this.files != null && !this.files.isEmpty()) {
				Application app = CleanerApplication.instance;
				ArrayList upTo2Mb = new ArrayList();
				ArrayList upTo5Mb = new ArrayList();
				ArrayList upTo20Mb = new ArrayList();
				ArrayList over20Mb = new ArrayList();

				for (File file : (List<File>) this.files) {
					long length = file.length();
					if (length <= 0L) {
						continue;
					}
					if (length <= 2000000L) {
						TextHelper.addFileEntry(false, file, upTo2Mb);
						continue;
					}
					if (length <= 5000000L) {
						TextHelper.addFileEntry(false, file, upTo5Mb);
						continue;
					}
					FileEntry fileEntry = new FileEntry(false, file);
					if (length <= 20000000L) {
						upTo20Mb.add(fileEntry);
						continue;
					}
					over20Mb.add(fileEntry);
				}

				// Groups are added largest bucket first: over 20,000,000 bytes, then 5–20, 2–5 and
				// 0–2 million.
				if (!over20Mb.isEmpty()) {
					// The total re-reads each file's length here and becomes the header's size
					// text through Formatter.formatFileSize.
					long totalSize = 0L;
					for (FileEntry fileEntry : (ArrayList<FileEntry>) over20Mb) {
						totalSize += fileEntry.file.length();
					}

					Collections.sort(over20Mb, LengthOrderE.INSTANCE);
					// The label is the larger_than string filled with the short size text for
					// 20,000,000 bytes, written after a leading space.
					groups.add(new GroupedAdapter.Group(new NamedFileEntry(state, app.getString(R.string.larger_than, TextHelper.appendShortFileSize(app, 20000000L, TextHelper.startBuilderWith(" "))), Formatter.formatFileSize(app, totalSize)), over20Mb));
				}

				if (!upTo20Mb.isEmpty()) {
					long totalSize = 0L;
					for (FileEntry fileEntry : (ArrayList<FileEntry>) upTo20Mb) {
						totalSize += fileEntry.file.length();
					}

					Collections.sort(upTo20Mb, LengthOrderF.INSTANCE);
					// A range label is a prefix such as "5-" followed by the short size text of
					// the bucket's upper limit.
					groups.add(new GroupedAdapter.Group(new NamedFileEntry(state, TextHelper.appendShortFileSize(app, 20000000L, TextHelper.startBuilderWith("5-")), Formatter.formatFileSize(app, totalSize)), upTo20Mb));
				}

				if (!upTo5Mb.isEmpty()) {
					long totalSize = 0L;
					for (FileEntry fileEntry : (ArrayList<FileEntry>) upTo5Mb) {
						totalSize += fileEntry.file.length();
					}

					Collections.sort(upTo5Mb, LengthOrderH.INSTANCE);
					groups.add(new GroupedAdapter.Group(new NamedFileEntry(state, TextHelper.appendShortFileSize(app, 5000000L, TextHelper.startBuilderWith("2-")), Formatter.formatFileSize(app, totalSize)), upTo5Mb));
				}

				if (!upTo2Mb.isEmpty()) {
					long totalSize = 0L;
					for (FileEntry fileEntry : (ArrayList<FileEntry>) upTo2Mb) {
						totalSize += fileEntry.file.length();
					}

					Collections.sort(upTo2Mb, LengthOrderG.INSTANCE);
					groups.add(new GroupedAdapter.Group(new NamedFileEntry(state, TextHelper.appendShortFileSize(app, 2000000L, TextHelper.startBuilderWith("0-")), Formatter.formatFileSize(app, totalSize)), upTo2Mb));
				}
			}

			PermissionUtils.runOnMainThread(new ShowMediaItemsTask(this.presenter, groups));
		}

		// Age mode measures age as now minus lastModified, in milliseconds, against exclusive
		// limits of 7 days (604,800,000), 28 days (2,419,200,000) and 180 days (15,552,000,000).
		// For example, a file modified 10 days ago (864,000,000 ms) fails the first test and lands
		// in withinFourWeeks.
		if (sortMode == 1) {
			Objects.requireNonNull(this.presenter.sorter);
			Application app = CleanerApplication.instance;
			ArrayList groups = new ArrayList();
			if (this.files != null && !this.files.isEmpty()) {
				ArrayList withinWeek = new ArrayList();
				ArrayList withinFourWeeks = new ArrayList();
				ArrayList withinSixMonths = new ArrayList();
				ArrayList older = new ArrayList();

				for (File file : (List<File>) this.files) {
					if (file.length() <= 0L) {
						continue;
					}
					long lastModified = file.lastModified();
					// currentTimeMillis is read afresh for each test. A lastModified in the future
					// gives a negative age, which lands in withinWeek.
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

				// Groups are added newest bucket first, and each list is sorted by its
				// ModifiedTimeOrder comparator.
				if (!withinWeek.isEmpty()) {
					Collections.sort(withinWeek, ModifiedTimeOrderJ.INSTANCE);
					long totalSize = 0L;
					for (FileEntry fileEntry : (ArrayList<FileEntry>) withinWeek) {
						totalSize += fileEntry.file.length();
					}

					groups.add(new GroupedAdapter.Group(new NamedFileEntry(state, app.getString(R.string.within_week), Formatter.formatFileSize(app, totalSize)), withinWeek));
				}

				if (!withinFourWeeks.isEmpty()) {
					Collections.sort(withinFourWeeks, ModifiedTimeOrderI.INSTANCE);
					long totalSize = 0L;
					for (FileEntry fileEntry : (ArrayList<FileEntry>) withinFourWeeks) {
						totalSize += fileEntry.file.length();
					}

					groups.add(new GroupedAdapter.Group(new NamedFileEntry(state, app.getString(R.string.within_four_weeks), Formatter.formatFileSize(app, totalSize)), withinFourWeeks));
				}

				if (!withinSixMonths.isEmpty()) {
					Collections.sort(withinSixMonths, ModifiedTimeOrderM.INSTANCE);
					long totalSize = 0L;
					for (FileEntry fileEntry : (ArrayList<FileEntry>) withinSixMonths) {
						totalSize += fileEntry.file.length();
					}

					groups.add(new GroupedAdapter.Group(new NamedFileEntry(state, app.getString(R.string.within_six_months), Formatter.formatFileSize(app, totalSize)), withinSixMonths));
				}

				if (!older.isEmpty()) {
					Collections.sort(older, ModifiedTimeOrderL.INSTANCE);
					long totalSize = 0L;
					for (FileEntry fileEntry : (ArrayList<FileEntry>) older) {
						totalSize += fileEntry.file.length();
					}

					groups.add(new GroupedAdapter.Group(new NamedFileEntry(state, app.getString(R.string.older_than_six_months), Formatter.formatFileSize(app, totalSize)), older));
				}
			}

			PermissionUtils.runOnMainThread(new AgeGroupDispatch(this.presenter, groups));
		}

		// Folder mode keys each file by the last '/'-separated segment of its parent path. So
		// /sdcard/a/Download/x.mp4 and /sdcard/b/Download/y.mp4 share one Download group.
		if (sortMode == 2) {
			Objects.requireNonNull(this.presenter.sorter);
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
				// The first file of a folder creates that folder's list, and later files are
				// appended as new FileEntry objects.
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

				Collections.sort(folderFiles, ModifiedTimeOrderK.INSTANCE);
				// The header label is the folder name itself.
				groups.add(new GroupedAdapter.Group(new NamedFileEntry(state, (String) entry.getKey(), Formatter.formatFileSize(app, totalSize)), folderFiles));
			}

			// HashMap iteration has no fixed order, so the groups are sorted with CollatorOrderB,
			// using a Locale.CHINA Collator, before posting.
			Collator collator = Collator.getInstance(Locale.CHINA);
			Collections.sort(groups, new CollatorOrderB(collator));
			PermissionUtils.runOnMainThread(new FolderGroupDispatch(this.presenter, groups));
		}
	}
}
