package app.media.listener;

import com.obtevo.dailycleaner.media.activity.MediaManagerActivity;

// 刷新环形图
public final class UiUpdateRunnable implements Runnable {
    public final MediaManagerActivity activity;

    @Override
    public final void run() {
        // The chart setters don't redraw, so the ring is invalidated once all values are set.
        activity.binding.mediaFilesView.invalidate();
    }

    public UiUpdateRunnable(MediaManagerActivity activity) {
        this.activity = activity;
    }
}
