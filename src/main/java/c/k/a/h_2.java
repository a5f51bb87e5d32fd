package c.k.a;

import android.os.Bundle;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.obtevo.dailycleaner.CleanerApplication;

import java.util.ArrayList;
import java.util.List;

import app.ads.util.AdManager;
import app.ads3.Analytics;
import app.billing.SkuCache;
import app.billing.SkuUpdateListener;

/**
 * The app's billing manager: one Play Billing connection for the whole app. Work handed to a()
 * runs once the connection is up; c() reads the owned subscriptions and writes key_is_vip from
 * them, and so does every finished purchase.
 */
public class h_2 implements BillingClientStateListener, PurchasesUpdatedListener {
    public static volatile h_2 instance;
    public final BillingClient client;
    /**
     * Where the running purchase was started from (e.g. "clean_open"), logged with its result.
     */
    public String d;
    /**
     * Work waiting for the connection.
     */
    public final List<Runnable> pending = new ArrayList<>();

    public h_2() {
        client = BillingClient.newBuilder(CleanerApplication.instance).setListener(this).enablePendingPurchases().build();
    }

    public static h_2 b() {
        if (instance == null) {
            synchronized (h_2.class) {
                if (instance == null) {
                    instance = new h_2();
                }
            }
        }
        return instance;
    }

    /**
     * Runs task once connected; with querySkus the subscription details (prices) are asked for
     * first and cached in SkuCache.
     */
    public synchronized void a(Runnable task, boolean querySkus) {
        if (querySkus) {
            pending.add(() -> client.querySkuDetailsAsync(SkuDetailsParams.newBuilder()
                    .setSkusList(SkuCache.skuIds).setType(BillingClient.SkuType.SUBS).build(), SkuUpdateListener.instance));
        }
        pending.add(task);
        if (client.isReady()) {
            runPending();
        } else {
            client.startConnection(this);
        }
    }

    /**
     * Reads the owned subscriptions: VIP while one of them is paid. A failed query keeps the
     * stored state.
     */
    public void c() {
        Purchase.PurchasesResult result = client.queryPurchases(BillingClient.SkuType.SUBS);
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || result.getPurchasesList() == null) {
            return;
        }
        boolean vip = false;
        for (Purchase purchase : result.getPurchasesList()) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                vip = true;
                // Play refunds a purchase that is not acknowledged within three days
                if (!purchase.isAcknowledged()) {
                    client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken()).build(), billingResult -> {
                    });
                }
            }
        }
        AdManager.saveBoolean("key_is_vip", vip);
    }

    public synchronized void runPending() {
        List<Runnable> tasks = new ArrayList<>(pending);
        pending.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            runPending();
        } else {
            synchronized (this) {
                pending.clear();
            }
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Bundle bundle = new Bundle();
            bundle.putString("from", d);
            Analytics.getInstance().logEvent("sub_success", bundle);
            c();
        }
    }
}
