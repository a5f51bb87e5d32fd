package app.media.listener;

import ads.mediation.core.model.ad.AdAdapter;
import ads.mediation.core.model.ad.view.AdView2;

import app.ads3.InterstitialAdHelper;

import com.obtevo.dailycleaner.media.activity.MediaManagerActivity;

//广告监听
public class MediaAdListener implements InterstitialAdHelper.AdCallback {
    public final MediaManagerActivity activity;

    @Override
    public void onAdLoaded(AdAdapter adAdapter) {
        // Only a loaded AdView2 is handled, by showing it in the activity's adLayout. Other
        // adapter types are ignored.
        if (adAdapter instanceof AdView2) {
            AdView2 adView2 = (AdView2) adAdapter;
            adView2.show(activity.binding.adLayout);
        }
    }

    public MediaAdListener(MediaManagerActivity activity) {
        this.activity = activity;
    }

    /**
     * Close and done need no action here.
     */
    @Override
    public void onAdClose() {

    }

    @Override
    public void onAdDone() {

    }
}
