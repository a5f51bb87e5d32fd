package core.lib.ads.display.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import ads.mediation.core.model.ad.AdAdapter;
import app.concurrent.AdCache;
import ui.closeview.CloseView;

import com.obtevo.dailycleaner.ad.WeaNact;

/**
 * Shows a full-screen ad that an adapter put into AdCache under its cache key. The ad counts as
 * shown when the screen opens and as closed when it goes away.
 */
public class AdLauncher extends Activity {
    public static final String KEY = "ad_cache_key";

    public AdAdapter ad;

    /**
     * Opens the app's launcher screen (WeaNact, the one the manifest declares).
     */
    public static void launch(Activity activity, String key) {
        Intent intent = new Intent(activity, WeaNact.class);
        intent.putExtra(KEY, key);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = AdCache.getInstance().ads.remove(String.valueOf(getIntent().getStringExtra(KEY)));
        if (ad == null || !(ad.view instanceof CloseView)) {
            finish();
            return;
        }
        CloseView adView = (CloseView) ad.view;
        adView.setOnClickCloseListener(new AdActivityHost(this));
        setContentView(adView);
        if (!adView.shouldShow()) {
            finish();
            return;
        }
        if (ad.callback != null) {
            ad.callback.onShow();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ad != null) {
            if (ad.callback != null) {
                ad.callback.onClose();
            }
            ad.release();
            ad = null;
        }
    }
}
