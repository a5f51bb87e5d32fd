/*
 * Single shared listener that copies a successful SKU details query into SkuCache.skuDetails.
 */
package app.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public final class SkuUpdateListener implements SkuDetailsResponseListener {
  @NonNull public static final SkuUpdateListener instance = new SkuUpdateListener();

  @Override public final void onSkuDetailsResponse(@NonNull BillingResult result, List list) {
    // Code 0 is the billing library's OK code. Other codes, or a null or empty list, leave the
    // previously cached details in place.
    if (result.getResponseCode() == 0) {
      // Replace the cached SKU details with the queried ones
      synchronized (SkuCache.class) {
        if (list != null && list.size() != 0) {
          SkuCache.skuDetails.clear();
          SkuCache.skuDetails.addAll(list);
        }
      }
    }
  }
}
