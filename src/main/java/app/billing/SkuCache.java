/*
 * Static SKU registry: three ids are seeded at class load, and skuDetails is refilled by
 * SkuUpdateListener. purchaseSku searches those details to start a purchase.
 */
package app.billing;

import android.app.Activity;

import androidx.annotation.NonNull;

import c.k.a.h_2;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

public class SkuCache {
  @NonNull public static final List<String> skuIds = new ArrayList<>();

  @NonNull public static List<SkuDetails> skuDetails = new ArrayList<>();

  static {
    skuIds.add("101month");
    skuIds.add("103year");
    skuIds.add("102weektrial");
  }

  /**
   * Returns true on the first details whose SKU equals sku, after passing them with the activity
   * to h_2's a method. It returns false when the cache is empty or holds no match.
   */
  public static boolean purchaseSku(@NonNull Activity activity, @NonNull String sku) {
    if (skuDetails.size() > 0) {
      for (final SkuDetails details : skuDetails) {
        if (details != null && details.getSku().equals(sku)) {
          h_2 billing = h_2.b();
          billing.a(new c.k.a.a_2(billing, details, activity), false);
          return true;
        }
      }
    }
    return false;
  }
}
