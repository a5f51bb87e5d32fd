package ads.mediation.core.model.ad.adapter;

import android.app.Activity;

import ads.mediation.core.model.ad.AdAdapter;

/**
 * A loaded ad that covers the screen (interstitial or full-screen native).
 */
public abstract class AdapterCore extends AdAdapter {

    public abstract void show(Activity activity);
}
