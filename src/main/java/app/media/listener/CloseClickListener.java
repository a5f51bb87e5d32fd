package app.media.listener;

import android.view.View;

import com.obtevo.dailycleaner.media.activity.VideosActivity;

// 关闭页面
public final class CloseClickListener implements View.OnClickListener {
    public final VideosActivity activity;

    @Override
    public final void onClick(View view) {
        // Closes the videos screen directly, with no confirmation or analytics event.
        activity.finish();
    }

    public CloseClickListener(VideosActivity activity) {
        this.activity = activity;
    }
}
