package app.media.listener;

import android.view.View;

import app.ads.util.AdManager;
import app.ads3.Analytics;
import app.media.presenter.JunkScanPresenter2;
import app.media.view.CleanView;

import com.obtevo.dailycleaner.media.activity.VideosActivity;

import java.util.ArrayList;

// 视频删除确认
public final class VideoDeleteListener implements View.OnClickListener {

    public final VideosActivity videosActivity;

    @Override
    public final void onClick(View view) {
        VideosActivity activity = videosActivity;
        if (activity.adapter != null) {
            // deleteClickCount is static, so every VideosActivity instance shares it. It counts only clicks
            // made while an adapter exists.
            VideosActivity.deleteClickCount++;
            Analytics.getInstance().logEvent("video_delete", null);
            JunkScanPresenter2 presenter = activity.presenter;
            int clickCount = VideosActivity.deleteClickCount;
            // 解析配置中以分号分隔的删除次数列表
            ArrayList<Integer> adTimes = new ArrayList<>();
            // A non-numeric part stops parsing, but the parts before it are kept. For example,
            // "2;x;5" yields [2].
            String[] parts = AdManager.getString("key_features_ad_time").split(";");
            try {
                for (String part : parts) {
                    adTimes.add(Integer.valueOf(part));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When the click count equals a configured value, loading is hidden and showDeleteConfirm
            // is skipped. If the view is null, the code falls through to the check below.
            for (Integer adTime : adTimes) {
                if (clickCount == adTime.intValue()) {
                    CleanView presenterView = presenter.view;
                    if (presenterView != null) {
                        presenterView.hideLoading();
                        return;
                    }
                }
            }
            CleanView presenterView = presenter.view;
            if (presenterView != null) {
                presenterView.showDeleteConfirm();
            }
        }
    }

    public VideoDeleteListener(VideosActivity videosActivity) {
        this.videosActivity = videosActivity;
    }
}
