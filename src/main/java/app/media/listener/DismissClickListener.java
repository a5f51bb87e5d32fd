package app.media.listener;

import android.view.View;

import com.obtevo.dailycleaner.media.activity.MediaManagerActivity;

// 关闭页面
public final class DismissClickListener implements View.OnClickListener {
    public final MediaManagerActivity activity;

    @Override
    public final void onClick(View view) {
        // Closes the media overview directly.
        activity.finish();
    }

    public DismissClickListener(MediaManagerActivity activity) {
        this.activity = activity;
    }
}
