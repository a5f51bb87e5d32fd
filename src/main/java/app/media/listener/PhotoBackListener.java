package app.media.listener;

import android.view.View;

import com.obtevo.dailycleaner.media.activity.PhotosActivity;

// 关闭页面
public final class PhotoBackListener implements View.OnClickListener {
    public final PhotosActivity activity;

    @Override
    public final void onClick(View view) {
        // Closes the photos screen directly, with no confirmation or analytics event.
        activity.finish();
    }

    public PhotoBackListener(PhotosActivity activity) {
        this.activity = activity;
    }
}
