/*
 * Caches a loaded banner-style ad under key 600004 and announces it on the default EventBus.
 */
package app.booster.listener;

import org.greenrobot.eventbus.EventBus;
import ads.mediation.core.model.ad.AdAdapter;
import ads.mediation.core.listener.AdListener2;
import ads.mediation.core.model.ad.view.AdView2;
import app.concurrent.AdCache;
import app.holder.IntRef;

import com.obtevo.dailycleaner.booster.activity.BoosterActivity;

public class FirstAdListener extends AdListener2 {
  public FirstAdListener(BoosterActivity activity) {
  }

  @Override public void onAdLoaded(AdAdapter ad) {
    // Ads that are not AdView2 are ignored. Otherwise the same key 600004 is used for the cache
    // entry and for the IntRef event, so subscribers can look the ad up.
    if (ad instanceof AdView2) {
      AdCache.getInstance().putAd(600004, (AdView2) ad);
      EventBus.getDefault().post(new IntRef(600004));
    }
  }
}
