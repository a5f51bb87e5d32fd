/*
 * A click listener that finishes the VipActivity it was given, closing that screen whenever the
 * bound view is tapped.
 */
package app.vip;

import android.view.View;

import com.obtevo.dailycleaner.vip.VipActivity;

public final class CloseVipClickListener
  implements View.OnClickListener
{
  public final VipActivity activity;
  
  public CloseVipClickListener(VipActivity paramVipActivity)
  {
    activity = paramVipActivity;
  }
  
  @Override
  public final void onClick(View view)
  {
    activity.finish();
  }
}
