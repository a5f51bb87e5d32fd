/*
 * Runs the media manager screens under Robolectric. Files are planted with chosen sizes and ages
 * under the external storage root and, where the scan needs them, indexed through a content
 * provider registered for MediaStore.AUTHORITY. The category screens receive a list of File
 * objects under key_media_data. Each test pumps the main looper with waitFor until the screen's
 * background work publishes a state (a non-null adapter, non-empty sizes, isSizeReady), then
 * checks grouping, selection, popups, AdManager preferences and started intents. Every controller
 * made by launch is kept in started so the @After step can unregister it from EventBus and destroy
 * it, and no-fill ad loading is switched on before and off after each test.
 */
package com.obtevo.dailycleaner.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.dailycleaner.databinding.LayoutCleanFreeVipBinding;
import com.obtevo.dailycleaner.dailycleaner.databinding.LayoutDeleteBinding;
import com.obtevo.dailycleaner.media.activity.AudioActivity;
import com.obtevo.dailycleaner.media.activity.MediaDeleteActivity;
import com.obtevo.dailycleaner.media.activity.MediaDeleteResultActivity;
import com.obtevo.dailycleaner.media.activity.MediaManagerActivity;
import com.obtevo.dailycleaner.media.activity.PhotosActivity;
import com.obtevo.dailycleaner.media.activity.VideosActivity;
import com.obtevo.dailycleaner.widget.MediaFileView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import ads.mediation.core.model.ad.adapter.AdapterCore;
import ads.mediation.core.model.ad.view.AdView2;
import app.ads.mediation.AdController;
import app.ads.mediation.AdWaterfallTest;
import app.ads.util.AdManager;
import app.base.GroupedAdapter;
import app.cache.model.FileEntry;
import app.cache.model.NamedFileEntry;
import app.media.model.SelectionState;
import app.media.model.SortType;
import app.popup.PermissionDialogs;

/**
 * The media manager as the app runs it: the MediaStore scan behind the ring chart, the three
 * category grids with their grouping, sort popup and selection, the delete confirmation, the
 * deletion and its result page. Files are planted in Robolectric's external storage folder and
 * listed in a stand-in media store.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaManagerTest {
    /**
     * Milliseconds in one day, used for file ages.
     */
    private static final long DAY = 86400000L;
    private final Application app = RuntimeEnvironment.getApplication();
    private final File root = Environment.getExternalStorageDirectory();
    /**
     * Controllers built through launch, torn down after each test.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** The device's media store: the _data paths inserted per content URI, newest _id first. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Maps each content URI to its inserted paths in insertion order; insert returns the list
         * size as the id, so ids run from 1 and the newest row is last.
         */
        public final Map<Uri, List<String>> rows = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Columns come from the caller's projection while each row holds only the path.
            // MatrixCursor.addRow throws if the value count differs from the column count, so
            // queries must use a one-column projection.
            MatrixCursor cursor = new MatrixCursor(projection);
            // A URI with no inserts yields an empty cursor rather than null.
            List<String> paths = rows.containsKey(uri) ? rows.get(uri) : new ArrayList<>();
            // Walks backwards so the newest insert comes first whatever sort order is passed; the
            // order argument is ignored.
            for (int i = paths.size() - 1; i >= 0; i--) {
                cursor.addRow(new Object[]{paths.get(i)});
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only the _data path is stored; any other values are dropped.
            rows.computeIfAbsent(uri, key -> new ArrayList<>()).add(values.getAsString(MediaStore.MediaColumns.DATA));
            return ContentUris.withAppendedId(uri, rows.get(uri).size());
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Reports no rows removed; the deletion tests check the files on disk rather than the
            // store.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void noFill() {
        // Ad requests are made to return no fill in every test, so no real ad arrives unless a
        // test sets one.
        AdWaterfallTest.noFill(true);
    }

    @After
    public void leaveScreens() {
        AdWaterfallTest.noFill(false);
        // Controllers are torn down in launch order so no screen stays alive into the next test.
        for (ActivityController<?> controller : started) {
            // Unregisters only a screen that is still a subscriber, so a screen that already left
            // the bus is skipped.
            if (EventBus.getDefault().isRegistered(controller.get())) {
                EventBus.getDefault().unregister(controller.get());
            }
            controller.pause().stop().destroy();
        }
    }

    private File plant(String path, long size, long ageMillis) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        // setLength gives the file its exact size without writing data, so sizes of hundreds of
        // megabytes stay cheap.
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        // Backdates the modified time by ageMillis so age-based grouping and newest-first ordering
        // see the chosen age.
        file.setLastModified(System.currentTimeMillis() - ageMillis);
        return file;
    }

    private File plant(String path, long size) throws IOException {
        // Files default to one day old.
        return plant(path, size, DAY);
    }

    private void index(Uri uri, File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        // Goes through the content resolver, so the registered MediaStoreProvider receives the
        // insert.
        app.getContentResolver().insert(uri, values);
    }

    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /**
     * Puts the files in an ArrayList, which is Serializable, under key_media_data, the same form
     * the manager screen sends when it opens a category.
     */
    private <T extends Activity> T open(Class<T> type, File... files) {
        Intent intent = new Intent(app, type).putExtra("key_media_data", new ArrayList<>(Arrays.asList(files)));
        return launch(type, intent);
    }

    /** Lets the background work and the main looper run until done holds. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 5 ms so background work can progress, then advances the main looper
        // 100 ms; 400 rounds bound a test at about 2 s real and 40 s looper time.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Fails here if the condition never held.
        assertTrue(done.getAsBoolean());
    }

    private String size(long bytes) {
        return Formatter.formatFileSize(app, bytes);
    }

    private String shortSize(long bytes) {
        // Short format, as the size-bucket group titles use.
        return Formatter.formatShortFileSize(app, bytes);
    }

    private static List<String> titles(GroupedAdapter<NamedFileEntry, FileEntry> adapter) {
        // Reduces each group to "header name, space, child count", so a whole grouping compares as
        // one list; for example a folder group Camera with two files gives "Camera 2".
        List<String> titles = new ArrayList<>();
        for (GroupedAdapter.Group<NamedFileEntry, FileEntry> group : adapter.groups) {
            titles.add(group.header.name + " " + group.children.size());
        }
        return titles;
    }

    private static View row(RecyclerView list, int position) {
        // Idling first lets the RecyclerView lay out, so a view holder exists for the position;
        // otherwise the lookup returns null.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void scanFillsTheRingRowsAndTotalsThenOpensPhotos() throws Exception {
        // Routes media queries and inserts to MediaStoreProvider for this test only.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A volume of 1000 blocks with 500 free and 500 available at the root, for the usage
        // percentage.
        ShadowStatFs.registerStats(root, 1000, 500, 500);
        File small = plant("DCIM/a.jpg", 1000);
        File big = plant("DCIM/b.jpg", 3000);
        // A zero-length photo that is indexed but should not count.
        File empty = plant("DCIM/c.jpg", 0);
        index(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, small);
        index(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, big);
        index(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, empty);
        index(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, plant("Music/a.mp3", 2000));
        index(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, plant("Movies/a.mp4", 4000));
        grantStorage();

        MediaManagerActivity activity = launch(MediaManagerActivity.class, new Intent(app, MediaManagerActivity.class));
        waitFor(() -> !activity.adapter.sizes.isEmpty());

        MediaFileView ring = activity.binding.mediaFilesView;
        // The empty photo is left out of the count, so photos show 2.
        assertEquals(Arrays.asList("2", "1", "1"), Arrays.asList(ring.photoCount, ring.audioCount, ring.videoCount));
        // Photo, audio and video bytes are 4000, 2000 and 4000 out of 10000, giving 0.4, 0.2 and
        // 0.4.
        assertEquals(0.4f, ring.photosPercentage, 1e-6);
        assertEquals(0.2f, ring.audiosPercentage, 1e-6);
        assertEquals(0.4f, ring.videosPercentage, 1e-6);
        assertEquals(Arrays.asList(size(4000), size(2000), size(4000)), activity.adapter.sizes);
        assertEquals(size(10000), activity.binding.mediaTotalSizeTv.getText().toString());
        // 10,000 of 1000 blocks of 4096 bytes is 0.24%, rounded up.
        assertEquals("1%", activity.binding.percentageTv.getText().toString());
        assertEquals(app.getString(R.string.g4), activity.binding.titleLayout.titleTv.getText().toString());

        // Row 0 opens the photos category.
        row(activity.binding.mediaFilesRv, 0).performClick();
        Intent photos = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotosActivity.class.getName(), photos.getComponent().getClassName());
        // The provider returns newest inserts first, so the order is c, b, a; the empty file is
        // still passed on although it is not counted.
        assertEquals(Arrays.asList(empty, big, small), photos.getSerializableExtra("key_media_data"));
        // Row 2 opens the videos category.
        row(activity.binding.mediaFilesRv, 2).performClick();
        Intent videos = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideosActivity.class.getName(), videos.getComponent().getClassName());
        assertEquals(1, ((List<?>) videos.getSerializableExtra("key_media_data")).size());
    }

    @Test
    public void noMediaSplitsTheRingEvenly() throws Exception {
        // Storage is granted but no provider is registered, so the scan finds no media at all.
        grantStorage();
        MediaManagerActivity activity = launch(MediaManagerActivity.class, new Intent(app, MediaManagerActivity.class));
        waitFor(() -> !activity.adapter.sizes.isEmpty());
        MediaFileView ring = activity.binding.mediaFilesView;
        // With a zero total, each slice of the ring is set to a third rather than divided by zero.
        assertEquals(1 / 3f, ring.photosPercentage, 1e-6);
        assertEquals(1 / 3f, ring.audiosPercentage, 1e-6);
        assertEquals(1 / 3f, ring.videosPercentage, 1e-6);
        assertEquals("0", ring.photoCount);
        assertEquals("0%", activity.binding.percentageTv.getText().toString());
    }

    @Test
    public void refusedStorageOffersSettingsAndScansOnReturn() throws Exception {
        MediaManagerActivity activity = launch(MediaManagerActivity.class, new Intent(app, MediaManagerActivity.class));
        // No permission was granted, so the screen asks for storage with request code 547.
        assertEquals(547, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(547, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(PermissionDialogs.dialog.isShowing());
        // The dialog's yes button opens the app settings page for result.
        PermissionDialogs.binding.yesTv.performClick();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        // 34 is the request code used for that settings page.
        assertEquals(34, settings.requestCode);

        grantStorage();
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        // Returning with the grant clears the static dialog field and starts the scan.
        assertNull(PermissionDialogs.dialog);
        waitFor(() -> !activity.adapter.sizes.isEmpty());
    }

    @Test
    public void photosGroupBySizeAndTheSortPopupRegroupsByFolder() throws Exception {
        // Index 0 set to true in key_sort_apps selects sorting by size.
        AdManager.saveString("key_sort_apps", "{0:true,1:false,2:false}");
        // Sizes 1 MB, 3 MB and 30 MB; ages 3 days, 1 day and 1 day.
        File camera = plant("DCIM/Camera/a.jpg", 1000000, 3 * DAY);
        File otherCamera = plant("Pictures/Camera/b.jpg", 3000000, DAY);
        File download = plant("Download/c.jpg", 30000000);
        PhotosActivity activity = open(PhotosActivity.class, camera, otherCamera, download);
        waitFor(() -> activity.adapter != null);
        assertEquals(SortType.SIZE, activity.sortType);
        // Largest bucket first: 30 MB above 20 MB, 3 MB in 2 to 5 MB, 1 MB in 0 to 2 MB.
        assertEquals(Arrays.asList(app.getString(R.string.larger_than, " " + shortSize(20000000)) + " 1",
                "2-" + shortSize(5000000) + " 1", "0-" + shortSize(2000000) + " 1"), titles(activity.adapter));
        assertEquals(app.getString(R.string.i9), activity.binding.titleLayout.titleTv.getText().toString());

        activity.binding.titleLayout.moreIv.performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // R.id.s1 is the popup's menu list; its row 2 carries the folder sort label R.string.en.
        RecyclerView menu = popup.getContentView().findViewById(R.id.s1);
        assertEquals(app.getString(R.string.en), ((TextView) row(menu, 2).findViewById(R.id.s0)).getText().toString());
        row(menu, 2).performClick();
        // Choosing an entry closes the popup.
        assertFalse(popup.isShowing());
        // The choice is saved by moving the true flag to index 2; quotes are stripped so the
        // comparison ignores how keys are quoted.
        assertEquals("{0:false,1:false,2:true}", AdManager.getString("key_sort_apps").replace("\"", ""));

        // Regrouping installs a new adapter, so the test waits for the reference to change.
        GroupedAdapter<NamedFileEntry, FileEntry> bySize = activity.adapter;
        waitFor(() -> activity.adapter != bySize);
        assertEquals(SortType.FOLDER, activity.sortType);
        // Same-named folders in different places share one group, newest file first.
        assertEquals(Arrays.asList("Camera 2", "Download 1"), titles(activity.adapter));
        // The Pictures/Camera file is 1 day old against 3 days for DCIM/Camera, so it comes first.
        assertEquals(otherCamera, activity.adapter.groups.get(0).children.get(0).file);
        // The header's path field holds the group's formatted total, 1 MB + 3 MB = 4 MB.
        assertEquals(size(4000000), activity.adapter.groups.get(0).header.path);
    }

    @Test
    public void headerAndChildTapsKeepSelectionAndDeleteButtonInStep() throws Exception {
        AdManager.saveString("key_sort_apps", "{0:true,1:false,2:false}");
        // 3 MB lands in the 2 to 5 MB group 0; 1 MB and 1.5 MB land in the 0 to 2 MB group 1.
        PhotosActivity activity = open(PhotosActivity.class,
                plant("a.jpg", 1000000), plant("b.jpg", 1500000), plant("c.jpg", 3000000));
        waitFor(() -> activity.adapter != null);
        RecyclerView list = activity.binding.contentRv;
        NamedFileEntry header = activity.adapter.groups.get(1).header;
        // The delete button stays hidden while nothing is selected.
        assertEquals(View.GONE, activity.binding.deleteBtn.getVisibility());

        // Rows: 0 header 2-5 MB, 1 its file, 2 header 0-2 MB, 3 and 4 its files.
        row(list, 2).findViewById(R.id.ri).performClick();
        assertEquals(SelectionState.SELECT_ALL, header.state);
        assertEquals(2, activity.adapter.countSelected());
        assertEquals(View.VISIBLE, activity.binding.deleteBtn.getVisibility());

        // Tapping a file row toggles that file, leaving the group partly selected.
        row(list, 3).performClick();
        assertEquals(SelectionState.PARTIAL_SELECT, header.state);
        assertEquals(1, activity.adapter.countSelected());
        row(list, 4).performClick();
        assertEquals(SelectionState.UN_SELECT_ALL, header.state);
        // With nothing selected again, the delete button hides.
        assertEquals(View.GONE, activity.binding.deleteBtn.getVisibility());

        // Tapping the header row itself, not its box, collapses the group.
        row(list, 2).performClick();
        assertTrue(activity.adapter.groups.get(1).collapsed);
        // Three items remain: header 0, its file and the collapsed header 1.
        assertEquals(3, activity.adapter.getItemCount());
    }

    @Test
    public void deleteConfirmsOrOffersVipOnTheConfiguredClick() throws Exception {
        // The click counter is static and outlives each screen, so it is reset for a known start.
        VideosActivity.deleteClickCount = 0;
        // key_features_ad_time set to 2 makes the second delete press offer VIP instead of the
        // confirmation.
        AdManager.saveString("key_features_ad_time", "2");
        File video = plant("Movies/a.mp4", 5000);
        VideosActivity activity = open(VideosActivity.class, video);
        waitFor(() -> activity.adapter != null);
        // Row 1 is the single video under its header; tapping it selects it.
        row(activity.binding.contentRv, 1).performClick();

        activity.binding.deleteBtn.performClick();
        LayoutDeleteBinding confirm = LayoutDeleteBinding.bind(shadowOf(app).getLatestPopupWindow().getContentView());
        // The confirmation message carries the selected count, 1.
        assertEquals(app.getString(R.string.cv, "1"), confirm.msgTv.getText().toString());
        confirm.cancelTv.performClick();
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());

        // Second press, which this configuration turns into the VIP offer.
        activity.binding.deleteBtn.performClick();
        PopupWindow vip = shadowOf(app).getLatestPopupWindow();
        // Binding checks that the popup content is the VIP layout.
        LayoutCleanFreeVipBinding.bind(vip.getContentView());
        assertTrue(vip.isShowing());

        // Third press shows the confirmation again, and its delete button proceeds.
        activity.binding.deleteBtn.performClick();
        LayoutDeleteBinding.bind(shadowOf(app).getLatestPopupWindow().getContentView()).deleteTv.performClick();
        Intent delete = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaDeleteActivity.class.getName(), delete.getComponent().getClassName());
        assertEquals("type_video", delete.getStringExtra("key_media_type"));
        List<?> entries = (List<?>) delete.getSerializableExtra("key_media_data");
        assertEquals(video, ((FileEntry) entries.get(0)).file);
        // The category screen finishes once MediaDeleteActivity starts.
        assertTrue(activity.isFinishing());
    }

    /**
     * Builds the deletion screen's intent from FileEntry items constructed with true; the cast
     * selects the Serializable putExtra overload for the list.
     */
    private Intent deletion(String type, File... files) {
        ArrayList<FileEntry> entries = new ArrayList<>();
        for (File file : files) {
            entries.add(new FileEntry(true, file));
        }
        return new Intent(app, MediaDeleteActivity.class).putExtra("key_media_type", type)
                .putExtra("key_media_data", (Serializable) entries);
    }

    @Test
    public void deletionSumsTheFilesAndOpensTheResultAtOnceForVip() throws Exception {
        AdManager.saveBoolean("key_is_vip", true);
        File a = plant("Music/a.mp3", 1000);
        File b = plant("Music/b.mp3", 2500);
        // gone.mp3 does not exist, so it adds nothing: 1000 + 2500 = 3500.
        MediaDeleteActivity activity = launch(MediaDeleteActivity.class, deletion("type_audio", a, b, new File(root, "gone.mp3")));
        assertEquals(app.getString(R.string.ar), activity.binding.titleLayout.titleTv.getText().toString());
        // With VIP on, the result opens as soon as deletion ends, without waiting for ads.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaDeleteResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(3500, result.getLongExtra("key_media_delete_size", 0));
        assertEquals("type_audio", result.getStringExtra("key_media_type"));
        assertFalse(a.exists() || b.exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutVipTheResultWaitsForTheAdsUntilTheTimeout() throws Exception {
        File a = plant("DCIM/a.jpg", 1200);
        MediaDeleteActivity activity = launch(MediaDeleteActivity.class, deletion("type_photo", a));
        waitFor(() -> activity.isSizeReady);
        assertFalse(a.exists());
        // Without VIP, the result does not open right after deletion ends.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The back key is consumed while the screen waits.
        assertTrue(activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null));

        // Eight seconds of looper time passes the wait, and the result opens with the 1200 bytes
        // freed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaDeleteResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1200, result.getLongExtra("key_media_delete_size", 0));
    }

    @Test
    public void anInterstitialLoadedByTheTimeoutIsShownAndItsCloseOpensTheResult() throws Exception {
        // An empty list, so deletion ends at once and the test controls only the ad timing.
        MediaDeleteActivity activity = launch(MediaDeleteActivity.class, deletion("type_video"));
        // R.string.jj is the title for the video type.
        assertEquals(app.getString(R.string.jj), activity.binding.titleLayout.titleTv.getText().toString());
        waitFor(() -> activity.isSizeReady);
        boolean[] shown = {false};
        // As the 600007 request hands over a loaded interstitial.
        activity.interstitialAd = new AdapterCore(null) {
            @Override
            public void show(Activity a) {
                shown[0] = true;
            }
        };
        // When the wait ends with an interstitial set, it is shown instead of the result opening.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertTrue(shown[0]);
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((AdController) activity.adHandle).listener.onAdClosed();
        // Closing the interstitial through the controller's listener opens the result.
        assertEquals(MediaDeleteResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDeletionOutlastingTheTimeoutWithTheNativeAdMissingShowsTheInterstitialOnce() throws Exception {
        CountDownLatch deleting = new CountDownLatch(1);
        // length() blocks until the latch is released, holding the deletion past the wait so the
        // timeout fires first.
        File a = new File(plant("DCIM/a.jpg", 1200).getPath()) {
            @Override
            public long length() {
                try {
                    deleting.await();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                return super.length();
            }
        };
        MediaDeleteActivity activity = launch(MediaDeleteActivity.class, deletion("type_photo", a));
        // Counts interstitial shows across the timeout and the later end of deletion.
        int[] shows = {0};
        // As the 600006 and 600007 requests hand over their ads; the 600004 native has not come.
        activity.mainAd = new AdView2(null) {
        };
        // A loaded interstitial that only counts its shows.
        activity.interstitialAd = new AdapterCore(null) {
            @Override
            public void show(Activity a) {
                shows[0]++;
            }
        };
        // The timeout passes while deletion is still blocked, and the interstitial is shown once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(1, shows[0]);

        // The missing native now arrives, before deletion finishes.
        activity.primitiveAd = new AdView2(null) {
        };
        // Releases length() so deletion can finish.
        deleting.countDown();
        waitFor(() -> activity.isSizeReady);
        // Finishing deletion must not show the interstitial a second time.
        assertEquals(1, shows[0]);
    }

    @Test
    public void resultShowsTheFreedSizeAndStampsTheTime() {
        long before = System.currentTimeMillis();
        Intent intent = new Intent(app, MediaDeleteResultActivity.class).putExtra("key_media_delete_size", 3500L)
                .putExtra("key_media_type", "type_photo");
        MediaDeleteResultActivity result = launch(MediaDeleteResultActivity.class, intent);
        // R.string.jb shows the formatted 3500 bytes freed.
        assertEquals(app.getString(R.string.jb, size(3500)), result.binding.sizeTv.getText().toString());
        // Opening the result stores the current time under key_clean_over_time.
        assertTrue(AdManager.getLong("key_clean_over_time") >= before);
        result.binding.titleLayout.backIv.performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void audioGroupsByAgeNewestFirstAndLeavesOutEmptyFiles() throws Exception {
        // Ages of 3, 10, 100 and 400 days each fall into a different age group; the empty e.mp3
        // and the missing gone.mp3 are left out.
        AudioActivity activity = open(AudioActivity.class, plant("a.mp3", 10, 3 * DAY), plant("b.mp3", 10, 10 * DAY),
                plant("c.mp3", 10, 100 * DAY), plant("d.mp3", 10, 400 * DAY), plant("e.mp3", 0), new File(root, "gone.mp3"));
        waitFor(() -> activity.adapter != null);
        // Audio defaults to newest-first grouping when no sort is saved.
        assertEquals(SortType.NEWEST, activity.sortType);
        // Four age groups of one file each, youngest first.
        assertEquals(Arrays.asList(app.getString(R.string.f2) + " 1", app.getString(R.string.hm) + " 1",
                app.getString(R.string.hn) + " 1", app.getString(R.string.g_) + " 1"), titles(activity.adapter));
        activity.binding.titleLayout.backIv.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoSizeBucketsHoldTheirUpperBound() throws Exception {
        // Size sort selected, as in the photo tests.
        AdManager.saveString("key_sort_apps", "{0:true,1:false,2:false}");
        // 20000000 sits on the 20 MB bound and 20000001 just above it; 100000000 sits on the 100
        // MB bound and 600000000 exceeds 500 MB.
        VideosActivity activity = open(VideosActivity.class, plant("a.mp4", 20000000), plant("b.mp4", 20000001),
                plant("c.mp4", 100000000), plant("d.mp4", 600000000));
        waitFor(() -> activity.adapter != null);
        // Each bound falls into the lower bucket, so 20 MB is in 0 to 20 MB and 100 MB in 50 to
        // 100 MB, giving four groups of one file each.
        assertEquals(Arrays.asList(app.getString(R.string.larger_than, " " + shortSize(500000000)) + " 1",
                "50-" + shortSize(100000000) + " 1", "20-" + shortSize(50000000) + " 1", "0-" + shortSize(20000000) + " 1"),
                titles(activity.adapter));
    }
}
