/*
 * Click handler on the about screen that starts the agreement activity with the boolean extra set
 * to true; the privacy listener sends false under the same key, so this value alone tells the two
 * taps apart.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.obtevo.dailycleaner.home.activity.AboutActivity;
import com.obtevo.dailycleaner.home.activity.TreatyActivity;

public final class AboutTermsClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutTermsClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, TreatyActivity.class);
        intent.putExtra("KEY_TERMS_OR_PRIVACY", true);
        activity.startActivity(intent);
    }
}
