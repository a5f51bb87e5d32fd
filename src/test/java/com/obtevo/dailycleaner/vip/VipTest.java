/*
 * Checks VIP handling under Robolectric. The billing singleton h_2 sets key_is_vip from owned
 * purchases, the plans screen shows store prices or defaults and offers the trial only in listed
 * countries, and the two popups route their buttons to a plan, a callback or a purchase. Static
 * state is shared between tests, so setUp drops the h_2 instance and fixes the locale, and
 * tearDown empties the purchase and product lists and restores the locale.
 */
package com.obtevo.dailycleaner.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.obtevo.dailycleaner.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import app.ads.util.AdManager;
import app.billing.SkuCache;
import app.popup.FreeVipPopup;
import app.popup.RemoveAdPopup;
import c.k.a.h_2;

/**
 * VIP: the plans screen, the billing manager that decides key_is_vip, and the two popups that
 * lead to a plan.
 */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Captured when the test object is built, before setUp switches to Locale.US, so tearDown can
     * put it back.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() {
        // Clearing the singleton makes h_2.b() build a fresh billing manager in each test, so no
        // state carries over from an earlier one.
        h_2.instance = null;
        // A fixed US locale keeps the asserted price text and the country checked against
        // key_sub_try the same on every machine.
        Locale.setDefault(Locale.US);
    }

    @After
    public void tearDown() {
        // Both lists are static, so entries added in one test would otherwise still be there in
        // the next.
        BillingClient.ownedPurchases.clear();
        SkuCache.skuDetails.clear();
        Locale.setDefault(locale);
    }

    private void checkPurchases() {
        h_2 billing = h_2.b();
        // Runs h_2's a with its own c as the callback and true; each check below repeats this call
        // after changing the owned purchases.
        billing.a(billing::c, true);
    }

    @Test
    public void unpaidUserIsNotVipAndAPaidSubscriptionMakesVip() throws Exception {
        // Preset to true, so the first check shows that having no purchases clears the flag rather
        // than leaving it set.
        AdManager.saveBoolean("key_is_vip", true);
        checkPurchases();
        assertFalse(AdManager.getBoolean("key_is_vip"));

        // In Play Billing purchase JSON, purchaseState 4 is the pending state, so this owned
        // purchase is not counted as paid.
        BillingClient.ownedPurchases.add(new Purchase("{\"productId\":\"101month\",\"purchaseState\":4,\"purchaseToken\":\"t1\"}", ""));
        checkPurchases();
        assertFalse(AdManager.getBoolean("key_is_vip"));

        // State 0 is purchased, and acknowledged false means the check must also acknowledge it,
        // besides setting the flag.
        Purchase paid = new Purchase("{\"productId\":\"103year\",\"purchaseState\":0,\"purchaseToken\":\"t2\",\"acknowledged\":false}", "");
        BillingClient.ownedPurchases.add(paid);
        checkPurchases();
        assertTrue(AdManager.getBoolean("key_is_vip"));
        assertTrue(paid.isAcknowledged());
    }

    @Test
    public void plansWithoutStoreDetailsShowDefaultPricesAndToastOnTap() {
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        assertEquals("1.99 USD per month", vip.binding.monthMoneyTv.getText().toString());
        assertEquals(View.GONE, vip.binding.freeLayout.getVisibility());
        // With no store details loaded, tapping the year plan shows the R.string.i1 toast.
        vip.binding.yearLayout.performClick();
        assertEquals(app.getString(R.string.i1), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storeDetailsSetThePricesAndTrialCountriesSeeTheTrial() throws Exception {
        AdManager.saveString("key_sub_try", "GB,US");
        // Only the monthly product has details, priced at €2.49; the screen shows that price and
        // saves it as key_month_money.
        SkuCache.skuDetails.add(new SkuDetails("{\"productId\":\"101month\",\"price\":\"€2.49\"}"));
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        assertEquals("€2.49 per month", vip.binding.monthMoneyTv.getText().toString());
        assertEquals("€2.49", AdManager.getString("key_month_money"));
        assertEquals(View.VISIBLE, vip.binding.freeLayout.getVisibility());
        vip.binding.monthLayout.performClick();
        // Tapping the monthly plan, which has details, raises no toast, while the trial plan,
        // which lacks them, does.
        assertNull(ShadowToast.getTextOfLatestToast());
        vip.binding.freeLayout.performClick();
        assertEquals(app.getString(R.string.i1), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void freeVipPopupOpensThePlansOrHandsOnToWatchAnAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] watched = {false};
        new FreeVipPopup().show(activity, () -> watched[0] = true);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View root = popup.getContentView();
        assertEquals(app.getString(R.string.im), ((Button) root.findViewById(R.id.j4)).getText().toString());
        // vb hands on to the watch-ad callback, while j4 opens VipActivity and dismisses the
        // popup.
        root.findViewById(R.id.vb).performClick();
        assertTrue(watched[0]);
        root.findViewById(R.id.j4).performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(popup.isShowing());
    }

    @Test
    public void removeAdPopupInATrialCountryBuysTheTrial() {
        AdManager.saveString("key_sub_try", "US");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new RemoveAdPopup().show(activity, "Go ad-free");
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        View root = popup.getContentView();
        assertEquals("Go ad-free", ((android.widget.TextView) root.findViewById(R.id.my)).getText().toString());
        // In a trial country, j4 leads to a purchase rather than to VipActivity. With no store
        // details it toasts R.string.i1, and h_2 keeps clean_result_open in d.
        root.findViewById(R.id.j4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("clean_result_open", h_2.b().d);
        assertEquals(app.getString(R.string.i1), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(popup.isShowing());
    }
}
