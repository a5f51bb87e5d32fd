package app.media.listener;

import android.view.View;

import com.obtevo.dailycleaner.media.activity.MediaDeleteResultActivity;

// 关闭页面
public final class ResultBackListener implements View.OnClickListener {
    public final MediaDeleteResultActivity activity;

    @Override
    public final void onClick(View view) {
        // Closes the result page directly.
        activity.finish();
    }

    public ResultBackListener(MediaDeleteResultActivity activity) {
        this.activity = activity;
    }
}
