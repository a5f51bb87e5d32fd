package ads.mediation.core.model.ad.view;

import android.view.ViewGroup;

import ads.mediation.core.model.ad.AdAdapter;

/**
 * A loaded ad that is shown inside a container of the screen (banner or native).
 */
public abstract class AdView2 extends AdAdapter {

    public abstract void show(ViewGroup container);
}
