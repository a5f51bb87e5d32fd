package app.media.listener;

import android.view.View;

import app.ads.util.AdManager;
import app.ads3.Analytics;
import app.media.presenter.JunkScanPresenter;
import app.media.view.JunkView;

import com.obtevo.dailycleaner.media.activity.AudioActivity;

import java.util.ArrayList;

// 音频删除确认
public final class DeleteClickListener implements View.OnClickListener {

    public static int deleteClickCount = 0;
    public final AudioActivity audioActivity;

    @Override
    public final void onClick(View view) {
        AudioActivity activity = audioActivity;
        if (activity.adapter != null) {
            // AudioActivity has no counter of its own, so the count is kept here. It is static,
            // so every AudioActivity instance shares it, and counts only clicks made while an
            // adapter exists.
            DeleteClickListener.deleteClickCount++;
            Analytics.getInstance().logEvent("audio_delete", null);
            JunkScanPresenter presenter = activity.presenter;
            int clickCount = DeleteClickListener.deleteClickCount;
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
                    JunkView presenterView = presenter.view;
                    if (presenterView != null) {
                        presenterView.hideLoading();
                        return;
                    }
                }
            }
            JunkView presenterView = presenter.view;
            if (presenterView != null) {
                presenterView.showDeleteConfirm();
            }
        }
    }

    public DeleteClickListener(AudioActivity audioActivity) {
        this.audioActivity = audioActivity;
    }
}
