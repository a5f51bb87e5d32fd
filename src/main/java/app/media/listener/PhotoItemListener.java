package app.media.listener;

import android.view.View;

import app.media.adapter.MediaSelectionAdapter;

import com.obtevo.dailycleaner.media.activity.PhotosActivity;

// 选中变化时显示或隐藏删除按钮
public final class PhotoItemListener implements MediaSelectionAdapter.SelectionListener {
    public final PhotosActivity activity;

    @Override
    public final void onSelectionChanged() {
        // The delete button is shown only while at least one file is checked.
        activity.binding.deleteBtn.setVisibility(activity.adapter.hasSelection() ? View.VISIBLE : View.GONE);
    }

    public PhotoItemListener(PhotosActivity activity) {
        this.activity = activity;
    }
}
