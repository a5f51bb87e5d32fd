/*
 * Binds the view tree of R.layout.a_, whose root is a ConstraintLayout, exposing seven directly
 * looked-up views, the root again as batteryResultLayout, and four included sub-layouts wrapped in
 * their own binding classes. Both inflate overloads end in bind, which checks views in a fixed
 * order and builds each nested binding as soon as its view is found. An instance is built only
 * when every lookup succeeds; otherwise bind throws naming the first missing ID.
 */
package com.obtevo.dailycleaner.dailycleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtevo.dailycleaner.R;

public final class ActivityBatteryResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final RelativeLayout batteryAdLayout;

  /**
   * Same object as rootView and getRoot(); bind takes it from the root without any ID lookup, so
   * it is never reported missing.
   */
  @NonNull
  public final ConstraintLayout batteryResultLayout;

  /**
   * Fields for included layouts hold the nested binding objects, not the included views, so those
   * views are reached through each binding.
   */
  @NonNull
  public final LayoutTitleCleanBinding batteryResultTitle;

  @NonNull
  public final LayoutResultBoosterBinding itemBooster;

  @NonNull
  public final LayoutResultCoolerBinding itemCooler;

  @NonNull
  public final LayoutResultJunkBinding itemJunk;

  @NonNull
  public final TextView removeAdTv;

  @NonNull
  public final ImageView resultBgIv;

  @NonNull
  public final ImageView resultFinishIv;

  @NonNull
  public final TextView resultFinishTv;

  @NonNull
  public final LinearLayout resultFunctionLayout;

  private ActivityBatteryResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull RelativeLayout batteryAdLayout,
      @NonNull ConstraintLayout batteryResultLayout,
      @NonNull LayoutTitleCleanBinding batteryResultTitle,
      @NonNull LayoutResultBoosterBinding itemBooster,
      @NonNull LayoutResultCoolerBinding itemCooler, @NonNull LayoutResultJunkBinding itemJunk,
      @NonNull TextView removeAdTv, @NonNull ImageView resultBgIv,
      @NonNull ImageView resultFinishIv, @NonNull TextView resultFinishTv,
      @NonNull LinearLayout resultFunctionLayout) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.batteryAdLayout = batteryAdLayout;
    this.batteryResultLayout = batteryResultLayout;
    this.batteryResultTitle = batteryResultTitle;
    this.itemBooster = itemBooster;
    this.itemCooler = itemCooler;
    this.itemJunk = itemJunk;
    this.removeAdTv = removeAdTv;
    this.resultBgIv = resultBgIv;
    this.resultFinishIv = resultFinishIv;
    this.resultFinishTv = resultFinishTv;
    this.resultFunctionLayout = resultFunctionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatteryResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from parent while the call
    // still returns the layout root; addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.a_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryResultBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // R.id.bb is also the first lookup in ActivityBoosterBinding, so both layouts use that ID.
      id = R.id.bb;
      RelativeLayout adLayout = (RelativeLayout) rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.co;
      RelativeLayout batteryAdLayout = (RelativeLayout) rootView.findViewById(id);
      if (batteryAdLayout == null) {
        break missingId;
      }

      // The root cast runs after the two ad layout checks but before the rest, so a
      // non-ConstraintLayout root throws ClassCastException here even if later views are missing.
      ConstraintLayout batteryResultLayout = (ConstraintLayout) rootView;

      id = R.id.cw;
      // Included layouts are fetched as plain View and passed to the nested class's bind; anything
      // that bind throws is not caught here and escapes directly instead of taking the missing-ID
      // path.
      View batteryResultTitle = rootView.findViewById(id);
      if (batteryResultTitle == null) {
        break missingId;
      }
      LayoutTitleCleanBinding binding_batteryResultTitle = LayoutTitleCleanBinding.bind(batteryResultTitle);

      id = R.id.kg;
      View itemBooster = rootView.findViewById(id);
      if (itemBooster == null) {
        break missingId;
      }
      LayoutResultBoosterBinding binding_itemBooster = LayoutResultBoosterBinding.bind(itemBooster);

      id = R.id.kh;
      View itemCooler = rootView.findViewById(id);
      if (itemCooler == null) {
        break missingId;
      }
      LayoutResultCoolerBinding binding_itemCooler = LayoutResultCoolerBinding.bind(itemCooler);

      id = R.id.ki;
      View itemJunk = rootView.findViewById(id);
      if (itemJunk == null) {
        break missingId;
      }
      LayoutResultJunkBinding binding_itemJunk = LayoutResultJunkBinding.bind(itemJunk);

      id = R.id.q2;
      TextView removeAdTv = (TextView) rootView.findViewById(id);
      if (removeAdTv == null) {
        break missingId;
      }

      id = R.id.q4;
      ImageView resultBgIv = (ImageView) rootView.findViewById(id);
      if (resultBgIv == null) {
        break missingId;
      }

      id = R.id.q5;
      ImageView resultFinishIv = (ImageView) rootView.findViewById(id);
      if (resultFinishIv == null) {
        break missingId;
      }

      id = R.id.q6;
      TextView resultFinishTv = (TextView) rootView.findViewById(id);
      if (resultFinishTv == null) {
        break missingId;
      }

      id = R.id.q7;
      LinearLayout resultFunctionLayout = (LinearLayout) rootView.findViewById(id);
      if (resultFunctionLayout == null) {
        break missingId;
      }

      return new ActivityBatteryResultBinding((ConstraintLayout) rootView, adLayout,
          batteryAdLayout, batteryResultLayout, binding_batteryResultTitle, binding_itemBooster,
          binding_itemCooler, binding_itemJunk, removeAdTv, resultBgIv, resultFinishIv,
          resultFinishTv, resultFunctionLayout);
    }
    // Names the first missing ID in lookup order; for example, if removeAdTv and every view after
    // it are absent, the message names R.id.q2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
