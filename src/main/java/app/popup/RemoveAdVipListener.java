/*
 * Handles the main button of RemoveAdPopup. When isTrial is set, it starts the weekly trial
 * purchase, tagged "clean_result_open". Otherwise it opens VipActivity. The popup is dismissed
 * either way.
 */
package app.popup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.vip.VipActivity;

import app.billing.SkuCache;
import c.k.a.h_2;

public final class RemoveAdVipListener implements View.OnClickListener {
    public final RemoveAdPopup popupHost;
    public final Activity activity;
    public final PopupWindow popup;

    public RemoveAdVipListener(RemoveAdPopup popupHost, Activity activity, PopupWindow popup) {
        this.popupHost = popupHost;
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // Read at click time from the popup, after show has finished its country check.
        if (popupHost.isTrial) {
            h_2.b().d = "clean_result_open";
            boolean success = SkuCache.purchaseSku(activity, "102weektrial");
            // A false result from purchaseSku shows the R.string.i1 toast; the dismiss below still
            // runs.
            if (!success) {
                Toast.makeText(activity, activity.getString(R.string.i1), Toast.LENGTH_SHORT).show();
            }
        } else {
            Intent intent = new Intent(activity, VipActivity.class);
            activity.startActivity(intent);
        }
        popup.dismiss();
    }
}
