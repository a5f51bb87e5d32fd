/*
 * A click listener that asks SkuCache to start a purchase of the "103year" SKU for the
 * VipActivity. It shows the R.string.i1 toast when purchaseSku returns false.
 */
package app.vip;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import app.billing.SkuCache;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.vip.VipActivity;

public final class YearVipClickListener
  implements View.OnClickListener
{
  public final VipActivity activity;
  
  public YearVipClickListener(VipActivity paramVipActivity)
  {
    activity = paramVipActivity;
  }
  
  @Override
  public final void onClick(View view)
  {
    if (!SkuCache.purchaseSku(this.activity, "103year"))
    {
      Activity localActivity = this.activity;
      // A duration of 0 is Toast.LENGTH_SHORT.
      Toast.makeText(localActivity, localActivity.getString(R.string.i1), 0).show();
    }
  }
}
