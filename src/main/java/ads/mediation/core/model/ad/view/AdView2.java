package ads.mediation.core.model.ad.view;

import android.view.ViewGroup;

import ads.mediation.core.model.ad.AdAdapter;
import app.ads.config.AdConfig;

/**
 * A loaded ad that is shown inside a container of the screen (banner or native).
 */
public abstract class AdView2 extends AdAdapter {

    public AdView2(AdConfig adConfig) {
        super(adConfig);
    }

    /**
     * Puts the ad's view into container in place of what it held, then reports the show. A view
     * still inside another container is moved. Without a view nothing changes.
     */
    public void show(ViewGroup container) {
        if (view == null || container == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.removeAllViews();
        container.addView(view);
        if (callback != null) {
            callback.onShow();
        }
    }
}
