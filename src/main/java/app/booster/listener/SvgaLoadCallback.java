package app.booster.listener;

import com.obtevo.dailycleaner.booster.activity.BoosterActivity.ScanTask;

public class SvgaLoadCallback implements c.i.a.j.d_2 {
    public final ScanTask task;

    public SvgaLoadCallback(ScanTask task) {
      this.task = task;
    }

    /**
     * Plays the parsed finish animation once; its completion is handled by SvgaReadyCallback.
     */
    @Override
    public void y0(c.i.a.q movie) {
      c.i.a.f_2 file = new c.i.a.f_2(movie);
      task.activity.binding.finishSvga.setImageDrawable(file);
      task.activity.binding.finishSvga.setLoops(1);
      task.activity.binding.finishSvga.e();
    }

    @Override
    public void onError() {
    }
  }
