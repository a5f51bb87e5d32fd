/*
 * Renders a UnifiedNativeAd in layout b0 and holds back clicks for a freeze period. initViews
 * finds the child views. setNativeAdView, reached through the base setNativeAd, fills texts,
 * rating and icon and registers each view with the UnifiedNativeAdView. shouldShow attaches the ad
 * and either freezes clicks until NativeAdViewSecondaryClickTask runs or applies the click mask at
 * once. initViews must run before the other two, which dereference the view fields; shouldShow
 * returns false and changes nothing when no ad was set.
 */
package app.ads.nativelayout;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obtevo.dailycleaner.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.Locale;

import app.base.common.sdk.ads.utils.AdUtils;

public class NativeAdViewSecondary extends NativeAdViewBase {

  public UnifiedNativeAdView unifiedAdView;
  public TextView headlineView;
  public TextView storeView;
  public TextView ratingView;
  public TextView bodyView;
  public Button callToActionView;
  public ImageView iconView;
  public MediaView mediaView;

  @Override public boolean shouldShow() {
    if (nativeAd == null) return false;
    unifiedAdView.setNativeAd(nativeAd);

      // Freeze time is in seconds: with 2, every view stops taking clicks now, and the task
      // re-enables them and then masks them 2000 ms later.
      int frozenSeconds = getFrozenTime();
      if (frozenSeconds > 0){
        setAdViewClickable(false);
        // new Handler() uses the calling thread's Looper; each call posts its own task and keeps
        // no reference to cancel it.
        new Handler().postDelayed(new NativeAdViewSecondaryClickTask(this), frozenSeconds * 1000);
      }else {
          applyClickArea();
      }

    return true;
  }

  @Override public void setNativeAdView(UnifiedNativeAd nativeAd) {
    String store = nativeAd.getStore();
    String advertiser = nativeAd.getAdvertiser();
    String headline = nativeAd.getHeadline();
    String body = nativeAd.getBody();
    String cta = nativeAd.getCallToAction();
    Double starRating = nativeAd.getStarRating();
    NativeAd.Image icon = nativeAd.getIcon();

    unifiedAdView.setCallToActionView(callToActionView);
    unifiedAdView.setHeadlineView(headlineView);
    unifiedAdView.setMediaView(mediaView);

    storeView.setVisibility(View.VISIBLE);

    String secondaryText;
    // Store text wins only when there is no advertiser; otherwise a non-empty advertiser fills
    // storeView, which is registered as the advertiser view.
    if (!TextUtils.isEmpty(nativeAd.getStore()) && TextUtils.isEmpty(nativeAd.getAdvertiser())) {
      secondaryText = store;
      unifiedAdView.setStoreView(storeView);
    } else if (!TextUtils.isEmpty(advertiser)) {
      secondaryText = advertiser;
      unifiedAdView.setAdvertiserView(storeView);
    } else {
      // The native ad was missing both the Store and Advertiser fields.
      secondaryText = "";
    }

    headlineView.setText(headline);
    callToActionView.setText(cta);

    // Set the secondary view to be the star rating if available.
    if (starRating != null && starRating > 0) {
      // A positive rating hides the store or advertiser text and takes its slot.
      storeView.setVisibility(View.GONE);
      ratingView.setVisibility(View.VISIBLE);
      // The English locale keeps a dot separator; 3.04 becomes "3.0".
      ratingView.setText(String.format(Locale.ENGLISH, "%.1f", starRating));
      unifiedAdView.setStarRatingView(ratingView);
    } else {
      storeView.setText(secondaryText);
      storeView.setVisibility(View.VISIBLE);
      ratingView.setVisibility(View.GONE);
    }

    if (icon != null) {
      iconView.setVisibility(VISIBLE);
      iconView.setImageDrawable(icon.getDrawable());
      unifiedAdView.setIconView(iconView);
    } else {
      iconView.setVisibility(GONE);
    }

    // Body is bound only when the layout supplied its view.
    if (bodyView != null) {
      bodyView.setText(body);
      unifiedAdView.setBodyView(bodyView);
    }

  }

  public UnifiedNativeAdView getNativeAdView() {
    return unifiedAdView;
  }

  public NativeAdViewSecondary(@NonNull Context context) {
    super(context);
  }

  /**
   * Static entry point the delayed click task uses to reach the private setter.
   */
  public static void setClickable(NativeAdViewSecondary adView, boolean clickable) {
    adView.setAdViewClickable(clickable);
  }

  /**
   * Enabling turns every view on first, then applyClickArea turns some off again. The mask
   * only ever narrows.
   */
  private void setAdViewClickable(boolean clickable) {
    callToActionView.setClickable(clickable);
    iconView.setClickable(clickable);
    mediaView.setClickable(clickable);
    headlineView.setClickable(clickable);
    storeView.setClickable(clickable);
    bodyView.setClickable(clickable);
    ratingView.setClickable(clickable);
    if (clickable) {
      applyClickArea();
    }
  }

  @Override public void initViews() {
    unifiedAdView = findViewById(R.id.nw);

    headlineView = findViewById(R.id.ph);
    storeView = findViewById(R.id.ra);
    bodyView = findViewById(R.id.d2);
    ratingView = findViewById(R.id.pu);
    callToActionView = findViewById(R.id.fj);
    iconView = findViewById(com.facebook.R.id.icon);
    mediaView = findViewById(R.id.m7);
  }

  // The click area is a bit mask: 1 call to action, 2 icon, 4 media, 8 texts.
  public final void applyClickArea() {
      int clickArea = getClickArea();
      // On a hit the mask decides: 9 (1+8) keeps call to action and texts and clears icon and
      // media. On a miss only the call to action is left alone.
      if (AdUtils.isChanceHit(getClickAreaChance())){
          // 15 has all four bits, so nothing is cleared.
          if (clickArea== 15) return;
          if ((clickArea&1)!=1) callToActionView.setClickable(false);
          if ((clickArea&2)!=2) iconView.setClickable(false);
          if ((clickArea&4)!=4) mediaView.setClickable(false);
          if ((clickArea&8)==8) return;
      }else {
          iconView.setClickable(false);
          mediaView.setClickable(false);
      }

      headlineView.setClickable(false);
      storeView.setClickable(false);
      bodyView.setClickable(false);
      ratingView.setClickable(false);
  }

  @Override public int getLayoutRes() {
    return R.layout.b0;
  }

}
