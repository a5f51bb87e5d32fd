package app.booster.listener;

import app.concurrent.AdCache;
import app.holder.IntRef;

import com.obtevo.dailycleaner.booster.activity.BoosterActivity;

public class SecondAdListener extends c.j.a.d.a_2 {
  public SecondAdListener(BoosterActivity activity) {
  }

  /**
   * Same as FirstAdListener, but caches and announces under 600006.
   */
  @Override public void c(c.j.a.e.b.a_2 ad) {
    if (ad instanceof c.j.a.e.b.b.a_2) {
      AdCache.getInstance().putAd(600006, (c.j.a.e.b.b.a_2) ad);
      i.a.a.c_2.b().f(new IntRef(600006));
    }
  }
}
