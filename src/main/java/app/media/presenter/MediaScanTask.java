/*
 * Queries MediaStore for external audio, then image, then video files, newest _id first, summing
 * each type's bytes and counting its non-empty files. It then turns the three totals into chart
 * fractions, sends them to the CleanPresenter's view straight from the running thread, and posts a
 * MediaResultTask with the formatted sizes, the combined total and the three file lists to the
 * main thread. The three stages run strictly in sequence inside one set of nested loops, and the
 * return after the video stage is their only exit.
 */
package app.media.presenter;

import android.app.Application;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.format.Formatter;

import app.media.view.ResultView;
import app.ads3.FileUtils;
import app.net.ads.PermissionUtils;

import com.obtevo.dailycleaner.CleanerApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

//扫描多媒体文件
public final class MediaScanTask implements Runnable {
    /**
     * Only its view is read, once here for the chart and again inside MediaResultTask.
     */
    public final CleanPresenter presenter;

    @Override
    public void run() {
        String[] projection = FileUtils.DATA_COLUMN;
        ArrayList<File> audioFiles = new ArrayList<>();
        // try-with-resources closes the cursor; an exception from the query or while reading rows
        // is printed, the list keeps the rows read before it, and the scan goes on to the next
        // type.
        try (Cursor cursor = CleanerApplication.instance.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null, "_id desc")) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // The column index is looked up for every row, and each _data path becomes a
                    // File without checking that it exists.
                    String path = cursor.getString(cursor.getColumnIndex("_data"));
                    audioFiles.add(new File(path));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // audioTotalSize holds the audio sum only; the combined sum is totalMediaSize below.
        long audioTotalSize = 0L;
        int audioCount = 0;
        Iterator<File> iterator = audioFiles.iterator();

        // These nested loops are one linear pass. Each do-while reads the next file and adds its
        // length; when the iterator runs out, the code runs the next media type's query from
        // inside the loop and reuses the iterator variable, and the video stage ends in the
        // return.
        while(true) {
            while(true) {
                long length;
                do {
                    if (!iterator.hasNext()) {
                        ArrayList<File> imageFiles = new ArrayList<>();
                        // Same query and failure handling for images, so a failed images query
                        // leaves an empty or partial list but still reaches the video stage.
                        try (Cursor cursor = CleanerApplication.instance.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "_id desc")) {
                            if (cursor != null) {
                                while (cursor.moveToNext()) {
                                    String path = cursor.getString(cursor.getColumnIndex("_data"));
                                    imageFiles.add(new File(path));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        long imageTotalSize = 0L;
                        int imageCount = 0;
                        iterator = imageFiles.iterator();

                        while(true) {
                            while(true) {
                                do {
                                    if (!iterator.hasNext()) {
                                        ArrayList<File> videoFiles = new ArrayList<>();
                                        try (Cursor cursor = CleanerApplication.instance.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, "_id desc")) {
                                            if (cursor != null) {
                                                while (cursor.moveToNext()) {
                                                    String path = cursor.getString(cursor.getColumnIndex("_data"));
                                                    videoFiles.add(new File(path));
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        long videoTotalSize = 0L;
                                        int videoCount = 0;
                                        iterator = videoFiles.iterator();

                                        while(true) {
                                            while(true) {
                                                do {
                                                    if (!iterator.hasNext()) {
                                                        Application application = CleanerApplication.instance;
                                                        ArrayList<String> items = new ArrayList();
                                                        // items is ordered image, audio, video.
                                                        String sizeText = Formatter.formatFileSize(application, imageTotalSize);
                                                        items.add(sizeText);
                                                        sizeText = Formatter.formatFileSize(application, audioTotalSize);
                                                        items.add(sizeText);
                                                        sizeText = Formatter.formatFileSize(application, videoTotalSize);
                                                        items.add(sizeText);
                                                        // This sum divides all three fractions; when every
                                                        // file is empty or missing it is 0 and each division
                                                        // is 0/0, which yields NaN.
                                                        long totalMediaSize = audioTotalSize + imageTotalSize + videoTotalSize;
                                                        // For example audio 100, video 300 and image 600
                                                        // bytes give a total of 1,000 and fractions 0.1, 0.3
                                                        // and 0.6.
                                                        float audioProgress = (float)audioTotalSize / (float)totalMediaSize;
                                                        float videoProgress = (float)videoTotalSize / (float)totalMediaSize;
                                                        float imageProgress = (float)imageTotalSize / (float)totalMediaSize;

                                                        label47: {
                                                            label46: {
                                                                // NaN arises only from a zero total; it is turned
                                                                // into 0 so the all-zero test below catches that
                                                                // case.
                                                                if (Float.isNaN(audioProgress)) {
                                                                    audioProgress = 0.0F;
                                                                }

                                                                if (Float.isNaN(videoProgress)) {
                                                                    videoProgress = 0.0F;
                                                                }

                                                                if (Float.isNaN(imageProgress)) {
                                                                    imageProgress = 0.0F;
                                                                }

                                                                // All three fractions are zero only when the total
                                                                // was zero, because a positive total gives at least
                                                                // one positive fraction; then label46 falls through
                                                                // to the even split, otherwise label47 skips it.
                                                                if (audioProgress == 0.0F) {
                                                                    if (videoProgress == 0.0F) {
                                                                        if (imageProgress == 0.0F) {
                                                                            break label46;
                                                                        }
                                                                    }
                                                                }
                                                                break label47;
                                                            }

                                                            // nothing found: split the chart evenly
                                                            float defaultProgress = 0.33333334F;
                                                            audioProgress = defaultProgress;
                                                            videoProgress = defaultProgress;
                                                            imageProgress = defaultProgress;
                                                        }

                                                        // The view is read once here; MediaResultTask reads
                                                        // presenter.view again later on the main thread, so
                                                        // either read may find it null.
                                                        ResultView view = presenter.view;
                                                        if (view != null) {
                                                            // Runs on the scanning thread, not through
                                                            // runOnMainThread. The fractions go in the order
                                                            // audio, video, image, but the counts in the order
                                                            // audio, image, video.
                                                            view.showChart(audioProgress, videoProgress, imageProgress, audioCount, imageCount, videoCount);
                                                        }

                                                        // totalMediaSize passed here is the sum of all three
                                                        // media types.
                                                        PermissionUtils.runOnMainThread(new MediaResultTask(presenter, items, totalMediaSize, audioFiles, imageFiles, videoFiles));
                                                        // The only exit from the nested loops; the posted
                                                        // task carries all three file lists.
                                                        return;
                                                    }

                                                    File videoFile = iterator.next();
                                                    length = videoFile.length();
                                                    // Every file's length is added, zero included,
                                                    // before the do-while decides whether the file is
                                                    // counted.
                                                    videoTotalSize = videoTotalSize + length;
                                                } while(length <= 0L);

                                                // Reached only when the do-while ends on a positive
                                                // length, so videoCount counts non-empty files
                                                // alone.
                                                ++videoCount;
                                            }
                                        }
                                    }

                                    File imageFile = iterator.next();
                                    length = imageFile.length();
                                    imageTotalSize = imageTotalSize + length;
                                } while(length <= 0L);

                                // Same rule for images: only positive lengths reach this count.
                                ++imageCount;
                            }
                        }
                    }

                    File audioFile = iterator.next();
                    length = audioFile.length();
                    audioTotalSize = audioTotalSize + length;
                } while(length <= 0L);

                // audioCount counts non-empty files only, while audioTotalSize also took in the
                // zero lengths, which add nothing.
                ++audioCount;
            }
        }

    }

    public MediaScanTask(CleanPresenter presenter) {
        this.presenter = presenter;
    }
}
