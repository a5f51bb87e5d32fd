/*
 * Click handler that only finishes the junk result screen, with no navigation and no analytics
 * event.
 */
package app.junk;

import android.view.View;

import com.obtevo.dailycleaner.junk.JunkResultActivity;

public final class JunkResultCloseClickListener implements View.OnClickListener {
    public final JunkResultActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public JunkResultCloseClickListener(JunkResultActivity junkResultActivity) {
        this.activity = junkResultActivity;
    }
}
