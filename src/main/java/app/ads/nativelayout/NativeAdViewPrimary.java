/*
 * Renders a UnifiedNativeAd in layout az and holds back clicks for a freeze period. initViews
 * finds the child views. setNativeAdView fills texts, rating and icon, registers each view with
 * the UnifiedNativeAdView, attaches the ad and starts the freeze; shouldShow attaches and starts
 * it again. scheduleClickEnable keeps its Handler and Runnable in fields, so each call cancels the
 * previous pending enable and leaves one timer. initViews must run first, since the other methods
 * dereference the view fields.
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

public class NativeAdViewPrimary extends NativeAdViewBase {

  public UnifiedNativeAdView unifiedAdView;
  public TextView headlineView;
  public TextView storeView;
  public TextView ratingView;
  public TextView bodyView;
  public Button callToActionView;
  public ImageView iconView;
  public MediaView mediaView;

  /**
   * The last scheduled enable, kept so a later schedule can cancel it; both stay null until a
   * positive freeze time is seen.
   */
  private Handler clickHandler;
  private Runnable clickEnableRunnable;

  public static void setClickable(NativeAdViewPrimary adView, boolean clickable) {
    adView.setAdViewClickable(clickable);
  }

  private void setAdViewClickable(boolean clickable) {
    callToActionView.setClickable(clickable);
    iconView.setClickable(clickable);
    mediaView.setClickable(clickable);
    headlineView.setClickable(clickable);
    storeView.setClickable(clickable);
    bodyView.setClickable(clickable);
    ratingView.setClickable(clickable);
    // Enabling sets every view clickable first, so the mask then only has to clear the excluded
    // ones.
    if (clickable) applyClickArea();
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

  public NativeAdViewPrimary(@NonNull Context context) {
    super(context);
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
      // The English locale keeps a dot separator; 4.46 becomes "4.5".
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

    if (bodyView != null) {
      bodyView.setText(body);
      unifiedAdView.setBodyView(bodyView);
    }

    // Binding here attaches the ad and starts the freeze immediately; shouldShow repeats both.
    unifiedAdView.setNativeAd(nativeAd);
    scheduleClickEnable();
  }

  public UnifiedNativeAdView getNativeAdView() {
    return unifiedAdView;
  }

  @Override public boolean shouldShow() {
    if (nativeAd == null) return false;
    unifiedAdView.setNativeAd(nativeAd);
    scheduleClickEnable();
    return true;
  }

  public final void scheduleClickEnable() {
    // Cancel before rescheduling: with a 5 s freeze, bound at t=0 and shown at t=2, clicks come
    // back at t=7, not t=5.
    if (clickHandler != null) clickHandler.removeCallbacks(clickEnableRunnable);
    int frozenSeconds = getFrozenTime();
    if (frozenSeconds > 0) {
      setAdViewClickable(false);
      // new Handler() uses the calling thread's Looper, so callers need one, such as the main
      // thread.
      clickHandler = new Handler();
      clickEnableRunnable = new Runnable() {
        @Override public void run() {
          setClickable(NativeAdViewPrimary.this, true);
        }
      };
      clickHandler.postDelayed(clickEnableRunnable, frozenSeconds * 1000);
    } else {
      // With no freeze, the mask is applied straight to the views' current state.
      applyClickArea();
    }
  }

  @Override public int getLayoutRes() {
    return R.layout.az;
  }

  // The click area is a bit mask: 1 call to action, 2 icon, 4 media, 8 texts.
  public final void applyClickArea() {
    int clickArea = getClickArea();
    // On a hit the mask decides: 6 (2+4) clears the call to action and, because bit 8 is unset,
    // the four texts, while icon and media keep their state. On a miss only the call to action is
    // left alone.
    if (AdUtils.isChanceHit(getClickAreaChance())) {
      if (clickArea == 15) {
        // every area stays clickable
        return;
      }
      if ((clickArea & 1) != 1) callToActionView.setClickable(false);
      if ((clickArea & 2) != 2) iconView.setClickable(false);
      if ((clickArea & 4) != 4) mediaView.setClickable(false);
      // With bit 8 set the texts keep their state, so skip the tail that clears them.
      if ((clickArea & 8) == 8) return;
    } else {
      iconView.setClickable(false);
      mediaView.setClickable(false);
    }
    headlineView.setClickable(false);
    storeView.setClickable(false);
    bodyView.setClickable(false);
    ratingView.setClickable(false);
  }
}
