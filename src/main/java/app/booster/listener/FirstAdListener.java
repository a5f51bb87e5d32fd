package app.booster.listener;

import app.concurrent.AdCache;
import app.holder.IntRef;

import com.obtevo.dailycleaner.booster.activity.BoosterActivity;

public class FirstAdListener extends c.j.a.d.a_2 {
  public FirstAdListener(BoosterActivity activity) {
  }

  /**
   * Only ads of the expected type are cached under 600004 and announced with that id.
   */
  @Override public void c(c.j.a.e.b.a_2 ad) {
    if (ad instanceof c.j.a.e.b.b.a_2) {
      AdCache.getInstance().putAd(600004, (c.j.a.e.b.b.a_2) ad);
      i.a.a.c_2.b().f(new IntRef(600004));
    }
  }
}
