/*
 * Binds the layout R.layout.aj. bind checks ten ids in order; four of them are included subtrees
 * that are wrapped in their own binding classes, while the rest are stored as the views
 * themselves. The first missing id ends the lookups and becomes a NullPointerException naming it,
 * and a root that is not a ConstraintLayout fails the final cast instead.
 */
package com.obtevo.dailycleaner.dailycleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtevo.dailycleaner.R;

public final class ActivityJunkResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * adLayout and junkResultAdLayout are separate RelativeLayouts under different ids, so code
   * placing content must pick the right one.
   */
  @NonNull
  public final RelativeLayout adLayout;

  /**
   * All three section bindings are required: bind fails if any of their include roots is absent
   * from the layout.
   */
  @NonNull
  public final LayoutResultBatteryBinding batteryLayout;

  @NonNull
  public final LayoutResultBoosterBinding boosterLayout;

  @NonNull
  public final LayoutResultCoolerBinding coolerLayout;

  @NonNull
  public final ImageView finishIconIv;

  @NonNull
  public final TextView finishTipTv;

  @NonNull
  public final RelativeLayout junkResultAdLayout;

  @NonNull
  public final ImageView junkResultBgIv;

  @NonNull
  public final LayoutTitleCleanBinding junkResultTitle;

  @NonNull
  public final TextView removeAdTv;

  /**
   * Private so that holders come only from bind, which checks every looked-up view for null first.
   */
  private ActivityJunkResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull LayoutResultBatteryBinding batteryLayout,
      @NonNull LayoutResultBoosterBinding boosterLayout,
      @NonNull LayoutResultCoolerBinding coolerLayout, @NonNull ImageView finishIconIv,
      @NonNull TextView finishTipTv, @NonNull RelativeLayout junkResultAdLayout,
      @NonNull ImageView junkResultBgIv, @NonNull LayoutTitleCleanBinding junkResultTitle,
      @NonNull TextView removeAdTv) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.batteryLayout = batteryLayout;
    this.boosterLayout = boosterLayout;
    this.coolerLayout = coolerLayout;
    this.finishIconIv = finishIconIv;
    this.finishTipTv = finishTipTv;
    this.junkResultAdLayout = junkResultAdLayout;
    this.junkResultBgIv = junkResultBgIv;
    this.junkResultTitle = junkResultTitle;
    this.removeAdTv = removeAdTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJunkResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJunkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJunkResultBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // If R.id.bb is found but R.id.cr is missing, id is cr when the break happens and the
      // message names that resource.
      id = R.id.bb;
      RelativeLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.cr;
      // Typed as View because the include's root is handed straight to
      // LayoutResultBatteryBinding.bind, which builds the typed binding for the section.
      View batteryLayout = rootView.findViewById(id);
      if (batteryLayout == null) {
        break missingId;
      }
      // The nested bind runs immediately, so any exception from it escapes before the booster and
      // cooler ids are looked up.
      LayoutResultBatteryBinding bindbatteryLayout = LayoutResultBatteryBinding.bind(batteryLayout);

      id = R.id.d6;
      View boosterLayout = rootView.findViewById(id);
      if (boosterLayout == null) {
        break missingId;
      }
      LayoutResultBoosterBinding bindboosterLayout = LayoutResultBoosterBinding.bind(boosterLayout);

      id = R.id.fd;
      View coolerLayout = rootView.findViewById(id);
      if (coolerLayout == null) {
        break missingId;
      }
      LayoutResultCoolerBinding bindcoolerLayout = LayoutResultCoolerBinding.bind(coolerLayout);

      id = R.id.it;
      ImageView finishIconIv = rootView.findViewById(id);
      if (finishIconIv == null) {
        break missingId;
      }

      id = R.id.iv;
      TextView finishTipTv = rootView.findViewById(id);
      if (finishTipTv == null) {
        break missingId;
      }

      id = R.id.l4;
      RelativeLayout junkResultAdLayout = rootView.findViewById(id);
      if (junkResultAdLayout == null) {
        break missingId;
      }

      id = R.id.l5;
      ImageView junkResultBgIv = rootView.findViewById(id);
      if (junkResultBgIv == null) {
        break missingId;
      }

      id = R.id.l6;
      View junkResultTitle = rootView.findViewById(id);
      if (junkResultTitle == null) {
        break missingId;
      }
      LayoutTitleCleanBinding bindjunkResultTitle = LayoutTitleCleanBinding.bind(junkResultTitle);

      id = R.id.q2;
      TextView removeAdTv = rootView.findViewById(id);
      if (removeAdTv == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several share a type, so a swap
      // would compile but bind the wrong views.
      return new ActivityJunkResultBinding((ConstraintLayout) rootView, adLayout,
          bindbatteryLayout, bindboosterLayout, bindcoolerLayout, finishIconIv, finishTipTv,
          junkResultAdLayout, junkResultBgIv, bindjunkResultTitle, removeAdTv);
    }
    // Reached only through a break; id still holds the value assigned just before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
