/*
 * Binds a loaded NativeAd into a layout of icon, media, title, body, call-to-action and ad-options
 * views, and chooses which of them take ad clicks. It follows the same flow as NativeAdCloseView
 * but has no close button. setNativeAdView fills in the text and calls setViewClickArea to
 * register the chosen views. shouldShow keeps them unclickable for the frozen time and posts
 * AdViewEnableTask to release them. initViews must run before the others because it assigns every
 * view field they read.
 */
package ads.facebook;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base.common.sdk.ads.utils.AdUtils;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.obtevo.dailycleaner.R;

import java.util.ArrayList;
import java.util.List;

public class NativeAdContainerView extends BaseNativeAdView {

  public MediaView iconView;
  public MediaView mediaView;
  public TextView titleView;
  public TextView bodyView;
  public Button callToActionButton;
  public LinearLayout adOptionsContainer;
  public NativeAdLayout adLayout;

  /**
   * Registered click targets. setViewClickArea rebuilds this list and setAdViewClickable toggles
   * it as a group.
   */
  public List<View> clickableViews = new ArrayList<>();

  @Override public int getLayoutRes() {
    return R.layout.c1;
  }

  /**
   * Lets AdViewEnableTask call the private setAdViewClickable.
   */
  public static void applyClickable(NativeAdContainerView adView, boolean clickable) {
    adView.setAdViewClickable(clickable);
  }

  public NativeAdContainerView(@NonNull Context context) {
    super(context);
  }

  @Override public void initViews() {
    adLayout = findViewById(R.id.no);
    adOptionsContainer = findViewById(R.id.b6);
    iconView = findViewById(R.id.np);
    titleView = findViewById(R.id.nv);
    mediaView = findViewById(R.id.ns);
    bodyView = findViewById(R.id.nm);
    callToActionButton = findViewById(R.id.nn);
  }

  @Override public boolean shouldShow() {
    // 冻结时间过后才可点击
    int frozenTime = getFrozenTime();
    // The frozen time is in seconds: a value of 2 gives a 2000 ms delay before AdViewEnableTask
    // enables the views. Zero or less enables them immediately.
    if (frozenTime > 0) {
      setAdViewClickable(false);
      // The no-argument Handler binds to the current thread's Looper, so the enable task runs on
      // the calling thread.
      new Handler().postDelayed(
          new AdViewEnableTask(this),
          frozenTime * 1000);
    } else {
      setAdViewClickable(true);
    }

    NativeAdBase.NativeComponentTag.tagView(iconView, NativeAdBase.NativeComponentTag.AD_ICON);
    NativeAdBase.NativeComponentTag.tagView(titleView, NativeAdBase.NativeComponentTag.AD_TITLE);
    NativeAdBase.NativeComponentTag.tagView(bodyView, NativeAdBase.NativeComponentTag.AD_BODY);
    NativeAdBase.NativeComponentTag.tagView(callToActionButton,
        NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
    return true;
  }

  private void setAdViewClickable(boolean clickable) {
    for (int i = 0; i < clickableViews.size(); i++) {
      clickableViews.get(i).setClickable(clickable);
    }
  }

  // 设置Icon/Body/CallToAction 是否可以点击
  // 点击区域位: 1=CallToAction 2=Icon 4=Media 8=Title和Body, 15=全部
  private void setViewClickArea(NativeAd nativeAd) {
    // Cleared so that views from a previous binding are not registered again.
    clickableViews.clear();
    int area = getClickArea();
    // A failed chance check registers only the call-to-action button and ignores the area bits.
    if (!AdUtils.isChanceHit(getClickAreaChance())) { // 默认为CallToAction可点击
      clickableViews.add(callToActionButton);
    } else {
      // Area 15 adds the button, icon and media here, then the title and body below, which is the
      // same set the individual bits would give.
      if (area == 15) {
        clickableViews.add(callToActionButton);
        clickableViews.add(iconView);
        clickableViews.add(mediaView);
      } else {
        if ((area & 1) == 1) {
          clickableViews.add(callToActionButton);
        }
        if ((area & 2) == 2) {
          clickableViews.add(iconView);
        }
        if ((area & 4) == 4) {
          clickableViews.add(mediaView);
        }
        // When bit 8 is missing, this returns early without the title and body. For example, area
        // 3 registers only the button and icon.
        if ((area & 8) != 8) {
          nativeAd.registerViewForInteraction(adLayout, mediaView, iconView, clickableViews);
          return;
        }
      }
      // Reached for area 15 or for any area with bit 8 set. For example, area 8 alone registers
      // just the title and body.
      clickableViews.add(titleView);
      clickableViews.add(bodyView);
    }
    nativeAd.registerViewForInteraction(adLayout, mediaView, iconView, clickableViews);
  }

  @Override public void setNativeAdView(NativeAd nativeAd) {
    // Unregisters views from any earlier binding before the new registration at the end.
    nativeAd.unregisterView();
    AdOptionsView adOptionsView = new AdOptionsView(AdUtils.context, nativeAd, adLayout);
    adOptionsContainer.removeAllViews();
    // The options container is emptied first so that rebinding does not stack up options views.
    adOptionsContainer.addView(adOptionsView, 0);

    // Set the Text.
    callToActionButton.setText(nativeAd.getAdCallToAction());
    callToActionButton.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
    titleView.setText(nativeAd.getAdvertiserName());
    bodyView.setText(nativeAd.getAdBodyText());

    // Set the click area
    setViewClickArea(nativeAd);
  }
}
