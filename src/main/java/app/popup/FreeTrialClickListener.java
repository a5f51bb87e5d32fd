/*
 * Handles the main button of FreeVipPopup. It logs the tap, then either starts the weekly trial
 * purchase or opens VipActivity, and closes the popup in both cases.
 */
package app.popup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.vip.VipActivity;

import app.ads3.Analytics;
import app.billing.SkuCache;
import c.k.a.h_2;

public final class FreeTrialClickListener implements View.OnClickListener {
    public final FreeVipPopup freeVipPopup;
    public final Activity activity;
    public final PopupWindow popup;

    public FreeTrialClickListener(FreeVipPopup freeVipPopup, Activity activity, PopupWindow popup) {
        this.freeVipPopup = freeVipPopup;
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        Analytics.getInstance().logEvent("subguide_ad", null);
        // isTrial is read at click time, so it reflects the country check that FreeVipPopup.show
        // ran before wiring this listener.
        if (freeVipPopup.isTrial) {
            // Stores the "clean_open" tag in h_2.b().d before the purchase call.
            h_2.b().d = "clean_open";
            boolean success = SkuCache.purchaseSku(activity, "102weektrial");
            // A false result from purchaseSku shows the R.string.i1 toast; the popup is still
            // dismissed below.
            if (!success) {
                Toast.makeText(activity, activity.getString(R.string.i1), Toast.LENGTH_SHORT).show();
            }
        } else {
            Intent intent = new Intent(activity, VipActivity.class);
            activity.startActivity(intent);
        }
        // Runs after either branch, including after a failed purchase.
        popup.dismiss();
    }
}
