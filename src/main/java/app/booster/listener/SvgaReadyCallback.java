package app.booster.listener;

import com.obtevo.dailycleaner.CleanerApplication;
import com.obtevo.dailycleaner.booster.activity.BoosterActivity;
import com.obtevo.dailycleaner.booster.activity.BoosterActivity.ScanTask;
import com.obtevo.dailycleaner.booster.activity.BoosterResultActivity;

public class SvgaReadyCallback implements c.i.a.d_2 {
    public final ScanTask task;

    public SvgaReadyCallback(ScanTask task) {
      this.task = task;
    }

    // Shows the loaded ad when the finish animation ends, otherwise opens the result page
    @Override
    public void v() {
      BoosterActivity activity = task.activity;
      c.j.a.e.b.c.a_2 nativeAd = activity.nativeAd;
      if (nativeAd != null) {
        // Counted before showing; in this branch the activity stays open while the ad shows.
        CleanerApplication.adShowCount++;
        nativeAd.c(activity);
      } else {
        // With no ad, open the result page and finish so back does not return to the finished
        // scan.
        activity.openActivity(BoosterResultActivity.class);
        activity.finish();
      }
    }

    @Override
    public void X(int frameIndex, double percentage) {
    }

    @Override
    public void f0() {
    }
  }
