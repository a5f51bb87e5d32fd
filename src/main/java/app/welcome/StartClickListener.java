/*
 * Handles the welcome screen's start button. It records the current time as KEY_FIRST_INSTALL_DAY
 * and sets first_start, then either shows an interstitial ad over a loading animation or goes
 * straight to the main screen.
 */
package app.welcome;

import android.view.View;

import app.ads.util.AdManager;
import app.ads3.InterstitialAdHelper;

import com.obtevo.dailycleaner.welcome.WelcomeActivity;

public final class StartClickListener
  implements View.OnClickListener
{
  public final WelcomeActivity activity;
  
  public StartClickListener(WelcomeActivity paramWelcomeActivity)
  {
    activity = paramWelcomeActivity;
  }
  
  @Override
  public final void onClick(View view)
  {
    AdManager.saveLong("KEY_FIRST_INSTALL_DAY", System.currentTimeMillis());
    AdManager.saveBoolean("first_start", true);
    // The ad path is taken only for non-VIP users whose key_new_user_style is neither 0 nor 1; for
    // example, style 2 shows the ad, while style 0 or a VIP user goes to main.
    if (!AdManager.getBoolean("key_is_vip") && AdManager.getInt("key_new_user_style") != 0 && AdManager.getInt("key_new_user_style") != 1)
    {
      activity.binding.loadingSvga.setVisibility(View.VISIBLE);
      activity.adLoader = new InterstitialAdHelper();
      activity.adLoader.showAd(activity, 600001, 1, activity);
      // Returning here keeps goToMain from running while the ad is being shown.
      return;
    }
    activity.goToMain();
  }
}
