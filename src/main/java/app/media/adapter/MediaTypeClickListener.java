/*
 * Opens the detail screen for the tapped category row and hands it that category's file list.
 * Position 0 goes to PhotosActivity, 1 to AudioActivity and 2 to VideosActivity, each logging its
 * own analytics event first. The adapter's listener must be a MediaManagerActivity, since it is
 * cast to one to read the file lists and start the screen. If adding the list or starting the
 * screen throws, the list is saved as JSON through AdManager and the same intent is started again
 * with a flag marking that the data was stored.
 */
package app.media.adapter;

import android.content.Intent;
import android.view.View;

import app.ads.util.AdManager;
import app.ads3.Analytics;

import com.alibaba.fastjson.JSON;
import com.obtevo.dailycleaner.media.activity.AudioActivity;
import com.obtevo.dailycleaner.media.activity.MediaManagerActivity;
import com.obtevo.dailycleaner.media.activity.PhotosActivity;
import com.obtevo.dailycleaner.media.activity.VideosActivity;

import java.io.File;
import java.util.ArrayList;

public final class MediaTypeClickListener implements View.OnClickListener {

    public final MediaCategoryAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        MediaCategoryAdapter.CategoryListener listener = adapter.listener;
        // Without a listener set on the adapter, the click does nothing.
        if (listener != null) {
            MediaManagerActivity activity = (MediaManagerActivity) listener;
            Intent intent;
            ArrayList<File> files;
            if (position != 0) {
                if (position != 1) {
                    if (position != 2) {
                        // Any position other than 0, 1 or 2 opens nothing.
                        return;
                    }
                    intent = new Intent(activity, VideosActivity.class);
                    Analytics.getInstance().logEvent("media_video", null);
                    try {
                        // false marks that the list travels inside the intent itself; the fallback
                        // below switches it to true.
                        intent.putExtra("key_media_is_exception_data", false);
                        intent.putExtra("key_media_data", activity.videoFiles);
                        activity.startIntent(intent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        files = activity.videoFiles;
                    }
                } else {
                    intent = new Intent(activity, AudioActivity.class);
                    Analytics.getInstance().logEvent("media_audio", null);
                    try {
                        intent.putExtra("key_media_is_exception_data", false);
                        intent.putExtra("key_media_data", activity.audioFiles);
                        activity.startIntent(intent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        files = activity.audioFiles;
                    }
                }
            } else {
                intent = new Intent(activity, PhotosActivity.class);
                Analytics.getInstance().logEvent("media_photos", null);
                try {
                    intent.putExtra("key_media_is_exception_data", false);
                    intent.putExtra("key_media_data", activity.photoFiles);
                    activity.startIntent(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    files = activity.photoFiles;
                }
            }
            // 直接传递失败时，将数据存入本地并标记
            AdManager.saveString("key_media_data_2_details", JSON.toJSONString(files));
            // Removed so the retried intent carries only the flag and not the list.
            intent.removeExtra("key_media_data");
            intent.putExtra("key_media_is_exception_data", true);
            activity.startIntent(intent);
        }
    }

    public MediaTypeClickListener(MediaCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
