package app.media.listener;

import android.view.View;

import app.ads.util.AdManager;
import app.ads3.Analytics;
import app.media.presenter.JunkCleanPresenter;
import app.media.view.ScanView;

import com.obtevo.dailycleaner.media.activity.PhotosActivity;

import java.util.ArrayList;

// 图片删除确认
public final class PhotoDeleteListener implements View.OnClickListener {

    public final PhotosActivity photosActivity;

    @Override
    public final void onClick(View view) {
        PhotosActivity activity = photosActivity;
        if (activity.adapter != null) {
            // deleteClickCount is static, so every PhotosActivity instance shares it. It counts only clicks
            // made while an adapter exists.
            PhotosActivity.deleteClickCount++;
            Analytics.getInstance().logEvent("photos_delete", null);
            JunkCleanPresenter presenter = activity.presenter;
            int clickCount = PhotosActivity.deleteClickCount;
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
                    ScanView presenterView = presenter.view;
                    if (presenterView != null) {
                        presenterView.hideLoading();
                        return;
                    }
                }
            }
            ScanView presenterView = presenter.view;
            if (presenterView != null) {
                presenterView.showDeleteConfirm();
            }
        }
    }

    public PhotoDeleteListener(PhotosActivity photosActivity) {
        this.photosActivity = photosActivity;
    }
}
