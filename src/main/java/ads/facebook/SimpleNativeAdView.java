/*
 * Binds a loaded NativeAd into its layout, which includes a sponsored label, and registers the
 * views chosen by the click-area settings with the ad. Unlike the other native views, it looks up
 * its views inside setNativeAdView rather than in initViews. As a result, shouldShow, which tags
 * and enables those views, only works after a binding. There is no freeze period: shouldShow
 * always makes the registered views clickable.
 */
package ads.facebook;

import android.content.Context;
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

public class SimpleNativeAdView extends BaseNativeAdView {

  public MediaView iconView;
  public MediaView mediaView;
  public TextView titleView;
  public TextView bodyView;
  public TextView sponsoredView;
  public Button callToActionButton;
  public NativeAdLayout adLayout;

  /**
   * Filled by setViewClickArea and passed to registerViewForInteraction; setAdViewClickable walks
   * this list.
   */
  public List<View> clickableViews = new ArrayList<>();

  @Override public int getLayoutRes() {
    return R.layout.c0;
  }

  public SimpleNativeAdView(@NonNull Context context) {
    super(context);
  }

  /**
   * Nothing is looked up here; setNativeAdView assigns every view field.
   */
  @Override public void initViews() {
  }

  @Override public boolean shouldShow() {
    getFrozenTime();
    // The views become clickable at once, whatever the frozen time call above returned.
    setAdViewClickable(true);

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
    clickableViews.clear();
    int area = getClickArea();
    // The chance is read once, but isChanceHit is called on it again in each bit test below. Each
    // view's inclusion therefore depends on the result of its own call.
    int chance = getClickAreaChance();
    if (!AdUtils.isChanceHit(chance)) { // 默认为CallToAction可点击
      clickableViews.add(callToActionButton);
    } else {
      // Area 15 skips the per-bit checks and adds the button, icon and media here, then the title
      // and body below.
      if (area == 15) {
        clickableViews.add(callToActionButton);
        clickableViews.add(iconView);
        clickableViews.add(mediaView);
      } else {
        // For example, with area 3 the button and the icon are each added only if their own
        // isChanceHit call succeeds.
        if ((area & 1) == 1 && AdUtils.isChanceHit(chance)) {
          clickableViews.add(callToActionButton);
        }
        if ((area & 2) == 2 && AdUtils.isChanceHit(chance)) {
          clickableViews.add(iconView);
        }
        if ((area & 4) == 4 && AdUtils.isChanceHit(chance)) {
          clickableViews.add(mediaView);
        }
        // Returns without the title and body when bit 8 is clear or when this further chance check
        // fails.
        if ((area & 8) != 8 || !AdUtils.isChanceHit(chance)) {
          nativeAd.registerViewForInteraction(adLayout, mediaView, iconView, clickableViews);
          return;
        }
      }
      clickableViews.add(titleView);
      clickableViews.add(bodyView);
    }
    nativeAd.registerViewForInteraction(adLayout, mediaView, iconView, clickableViews);
  }

  @Override public void setNativeAdView(NativeAd nativeAd) {
    // Detaches any earlier binding before the views are looked up again and re-registered.
    nativeAd.unregisterView();
    // Views are looked up here on every binding, so each field is reassigned before the text and
    // click area are set.
    adLayout = findViewById(R.id.no);
    LinearLayout adOptionsContainer = findViewById(R.id.b6);
    AdOptionsView adOptionsView = new AdOptionsView(AdUtils.context, nativeAd, adLayout);
    adOptionsContainer.removeAllViews();
    adOptionsContainer.addView(adOptionsView, 0);

    iconView = findViewById(R.id.np);
    titleView = findViewById(R.id.nv);
    mediaView = findViewById(R.id.ns);
    bodyView = findViewById(R.id.nm);
    sponsoredView = findViewById(R.id.nt);
    callToActionButton = findViewById(R.id.nn);

    // Set the Text.
    callToActionButton.setText(nativeAd.getAdCallToAction());
    // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
    callToActionButton.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
    titleView.setText(nativeAd.getAdvertiserName());
    bodyView.setText(nativeAd.getAdBodyText());
    // The sponsored label shows the SDK's translated "sponsored" text.
    sponsoredView.setText(nativeAd.getSponsoredTranslation());

    // Set the click area
    setViewClickArea(nativeAd);
  }
}
