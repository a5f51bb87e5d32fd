package c.k.a;

import android.app.Activity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

/**
 * Opens the store's payment sheet for one subscription; run by the billing manager once connected.
 */
public class a_2 implements Runnable {
    public final h_2 billing;
    public final SkuDetails details;
    public final Activity activity;

    public a_2(h_2 billing, SkuDetails details, Activity activity) {
        this.billing = billing;
        this.details = details;
        this.activity = activity;
    }

    @Override
    public void run() {
        billing.client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details).build());
    }
}
