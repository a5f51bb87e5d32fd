/*
 * Runs on the main thread to forward one scanned app's icon and name, its 1-based position and the
 * task's maxCount to the scanner's listener.
 */
package app.clean.scan2;

import android.graphics.drawable.Drawable;

/**
 * 通知监听器更新当前扫描项；
 */
public final class ItemUpdater implements Runnable {
    public final JunkScanner.ScanTask task;
    public final Drawable icon;
    public final String label;
    public final int index;

    public ItemUpdater(JunkScanner.ScanTask task, Drawable icon, String label, int index) {
        this.task = task;
        this.icon = icon;
        this.label = label;
        this.index = index;
    }

    @Override
    public final void run() {
        JunkScanner.ScanTask scanTask = task;
        Drawable drawable = icon;
        String str = label;
        // A missing name reaches the listener as the literal text "null", so the listener never
        // receives a null label.
        if (str == null) {
            str = "null";
        }
        // Skipped when scanner.listener has been cleared before this runs.
        if (scanTask.scanner.listener == null) {
            return;
        }
        scanTask.scanner.listener.onItemScanned(drawable, str, index, task.maxCount);
    }
}
