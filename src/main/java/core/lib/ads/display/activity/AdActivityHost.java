package core.lib.ads.display.activity;

import android.app.Activity;

import app.ads.callback.AdTag;

/**
 * The close listener AdLauncher gives a full-screen ad view: closing finishes activity.
 */
public class AdActivityHost implements AdTag {
    public Activity activity;

    public AdActivityHost(Activity activity) {
        this.activity = activity;
    }
}
