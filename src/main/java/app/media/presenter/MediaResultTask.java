/*
 * Delivers a finished media scan to the CleanPresenter's view on the main thread: the formatted
 * size items with the byte total, that total as a percentage of external storage, and the audio,
 * image and video file lists; nothing happens if no view is attached.
 */
package app.media.presenter;

import app.media.view.ResultView;
import app.ads3.SystemInfoUtils;

import java.util.ArrayList;
import java.util.List;

//显示扫描结果
public final class MediaResultTask implements Runnable {
    public final CleanPresenter presenter;
    public final List items;
    public final long totalSize;
    public final ArrayList audioFiles;
    public final ArrayList imageFiles;
    public final ArrayList videoFiles;

    @Override
    public final void run() {
        List items = this.items;
        long totalSize = this.totalSize;
        ArrayList audioFiles = this.audioFiles;
        ArrayList imageFiles = this.imageFiles;
        ArrayList videoFiles = this.videoFiles;
        ResultView view;
        if ((view = presenter.view) != null) {
            view.showCleanedItems(items, totalSize);
            // The share is rounded up, so 1,500,000,000 bytes of 64,000,000,000 gives 2.34 and is
            // shown as "3%".
            view.showMessage((new StringBuilder()).append((int) Math.ceil((float)totalSize / SystemInfoUtils.getExternalStorageTotal() * 100.0F)).append('%').toString());
            view.showFileGroups(audioFiles, imageFiles, videoFiles);
        }

    }

    public MediaResultTask(CleanPresenter presenter, List items, long totalSize, ArrayList audioFiles, ArrayList imageFiles, ArrayList videoFiles) {
        this.presenter = presenter;
        this.items = items;
        this.totalSize = totalSize;
        this.audioFiles = audioFiles;
        this.imageFiles = imageFiles;
        this.videoFiles = videoFiles;
    }
}
