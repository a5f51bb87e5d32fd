package app.billing;

import androidx.annotation.NonNull;

import c.a.a.a.g_2;
import c.a.a.a.j;

import java.util.List;

public final class SkuUpdateListener implements j {
  @NonNull public static final SkuUpdateListener instance = new SkuUpdateListener();

  @Override public final void a(@NonNull g_2 result, List list) {
    if (result.a == 0) {
      // Replace the cached SKU details with the queried ones
      synchronized (SkuCache.class) {
        // A null or empty result keeps the previously cached details instead of clearing them.
        if (list != null && list.size() != 0) {
          SkuCache.skuDetails.clear();
          SkuCache.skuDetails.addAll(list);
        }
      }
    }
  }
}
