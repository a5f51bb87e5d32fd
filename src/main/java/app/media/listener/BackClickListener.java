package app.media.listener;

import android.view.View;

import com.obtevo.dailycleaner.media.activity.AudioActivity;

// 关闭页面
public final class BackClickListener implements View.OnClickListener {
    public final AudioActivity activity;

    @Override
    public final void onClick(View view) {
        // Closes the audio screen directly, with no confirmation or analytics event.
        activity.finish();
    }

    public BackClickListener(AudioActivity activity) {
        this.activity = activity;
    }
}
