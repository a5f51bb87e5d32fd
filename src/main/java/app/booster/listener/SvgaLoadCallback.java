/*
 * Receives the decoded finish.svga and plays it once on the activity's finishSvga view.
 */
package app.booster.listener;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.obtevo.dailycleaner.booster.activity.BoosterActivity.ScanTask;

public class SvgaLoadCallback implements SVGAParser.ParseCompletion {
    public final ScanTask task;

    public SvgaLoadCallback(ScanTask task) {
      this.task = task;
    }

    /**
     * With one loop, the animation stops after a single pass, and SvgaReadyCallback.onFinished on
     * the view then continues the flow.
     */
    @Override
    public void onComplete(SVGAVideoEntity movie) {
      SVGADrawable file = new SVGADrawable(movie);
      task.activity.binding.finishSvga.setImageDrawable(file);
      task.activity.binding.finishSvga.setLoops(1);
      task.activity.binding.finishSvga.startAnimation();
    }

    /**
     * If decoding fails, the finish handling runs directly, so the user still reaches the
     * interstitial or the result page.
     */
    @Override
    public void onError() {
      new SvgaReadyCallback(task).onFinished();
    }
  }
