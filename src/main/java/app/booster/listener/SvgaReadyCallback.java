/*
 * Decides where the booster goes once the finish animation ends: it shows the interstitial held by
 * the activity, or opens the result page.
 */
package app.booster.listener;

import com.opensource.svgaplayer.SVGACallback;
import ads.mediation.core.model.ad.adapter.AdapterCore;
import com.obtevo.dailycleaner.CleanerApplication;
import com.obtevo.dailycleaner.booster.activity.BoosterActivity;
import com.obtevo.dailycleaner.booster.activity.BoosterActivity.ScanTask;
import com.obtevo.dailycleaner.booster.activity.BoosterResultActivity;

public class SvgaReadyCallback implements SVGACallback {
    public final ScanTask task;

    public SvgaReadyCallback(ScanTask task) {
      this.task = task;
    }

    // Shows the loaded ad when the finish animation ends, otherwise opens the result page
    @Override
    public void onFinished() {
      BoosterActivity activity = task.activity;
      AdapterCore interstitialAd = activity.interstitialAd;
      // When an interstitial is held, the shown-ad counter is incremented and the ad is shown.
      // This branch neither opens the result page nor finishes the activity.
      if (interstitialAd != null) {
        CleanerApplication.adShowCount++;
        interstitialAd.show(activity);
      } else {
        // Without an ad, the result page is opened and the booster is finished so back does not
        // return to it.
        activity.openActivity(BoosterResultActivity.class);
        activity.finish();
      }
    }

    /**
     * Frame progress and pause events are ignored. Only onFinished reacts.
     */
    @Override
    public void onStep(int frameIndex, double percentage) {
    }

    @Override
    public void onPause() {
    }
  }
