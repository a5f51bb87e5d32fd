package app.media.listener;

import android.app.Activity;
import android.view.View;

// 关闭页面
public final class CloseClickListener implements View.OnClickListener {
    public final Activity activity;

    @Override
    public final void onClick(View view) {
        // Closes the media screen directly, with no confirmation or analytics event.
        activity.finish();
    }

    public CloseClickListener(Activity activity) {
        this.activity = activity;
    }
}
