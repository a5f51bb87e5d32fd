/*
 * Caches a loaded banner-style ad under key 600006 and posts IntRef(600006) on the default
 * EventBus.
 */
package app.booster.listener;

import org.greenrobot.eventbus.EventBus;
import ads.mediation.core.model.ad.AdAdapter;
import ads.mediation.core.listener.AdListener2;
import ads.mediation.core.model.ad.view.AdView2;
import app.concurrent.AdCache;
import app.holder.IntRef;

import com.obtevo.dailycleaner.booster.activity.BoosterActivity;

public class SecondAdListener extends AdListener2 {
  public SecondAdListener(BoosterActivity activity) {
  }

  @Override public void onAdLoaded(AdAdapter ad) {
    // Non-AdView2 ads are ignored. The cache key and the event value match so subscribers can
    // fetch the ad.
    if (ad instanceof AdView2) {
      AdCache.getInstance().putAd(600006, (AdView2) ad);
      EventBus.getDefault().post(new IntRef(600006));
    }
  }
}
