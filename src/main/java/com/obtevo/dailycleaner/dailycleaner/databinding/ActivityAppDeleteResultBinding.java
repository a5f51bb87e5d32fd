/*
 * Gives typed access to a results screen: two RelativeLayout containers, two images, two text
 * views and four included layouts, each wrapped in its own nested binding. Callers get it through
 * either inflate overload, which inflates the layout and passes the root to bind, or by calling
 * bind on an existing view. bind resolves ten children in declaration order and converts each
 * included root into its nested binding as soon as it is found. It throws on the first id that is
 * missing.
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

public final class ActivityAppDeleteResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  /**
   * Nested bindings for included layouts. batteryLayout, boosterLayout and coolerLayout are all
   * required, so bind fails if the layout lacks any one of them.
   */
  @NonNull
  public final LayoutResultBatteryBinding batteryLayout;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final LayoutResultBoosterBinding boosterLayout;

  @NonNull
  public final LayoutResultCoolerBinding coolerLayout;

  @NonNull
  public final ImageView finishIconIv;

  @NonNull
  public final RelativeLayout primitiveAdLayout;

  @NonNull
  public final TextView removeAdTv;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final LayoutTitleCleanBinding titleLayout;

  /**
   * Private; bind is its only caller and passes a non-null value for every parameter, matching the
   * NonNull annotations.
   */
  private ActivityAppDeleteResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull LayoutResultBatteryBinding batteryLayout,
      @NonNull ImageView bgIv, @NonNull LayoutResultBoosterBinding boosterLayout,
      @NonNull LayoutResultCoolerBinding coolerLayout, @NonNull ImageView finishIconIv,
      @NonNull RelativeLayout primitiveAdLayout, @NonNull TextView removeAdTv,
      @NonNull TextView sizeTv, @NonNull LayoutTitleCleanBinding titleLayout) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.batteryLayout = batteryLayout;
    this.bgIv = bgIv;
    this.boosterLayout = boosterLayout;
    this.coolerLayout = coolerLayout;
    this.finishIconIv = finishIconIv;
    this.primitiveAdLayout = primitiveAdLayout;
    this.removeAdTv = removeAdTv;
    this.sizeTv = sizeTv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppDeleteResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppDeleteResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without attaching; it is added to the parent only when attachToParent is
    // true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.a4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppDeleteResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the id that failed. For
    // example, a layout missing only the booster include exits after the fourth lookup with id set
    // to that include's id, and the six later ids are never tried.
    missingId: {
      id = R.id.bb;
      RelativeLayout adLayout = (RelativeLayout) rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.cr;
      // Included layouts come back as plain Views, and the matching nested bind types their
      // children.
      View batteryLayout = rootView.findViewById(id);
      if (batteryLayout == null) {
        break missingId;
      }
      // Runs before bgIv is looked up, so an exception from the nested bind surfaces before any
      // later id is checked.
      LayoutResultBatteryBinding binding_batteryLayout = LayoutResultBatteryBinding.bind(batteryLayout);

      id = R.id.d1;
      ImageView bgIv = (ImageView) rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.d6;
      View boosterLayout = rootView.findViewById(id);
      if (boosterLayout == null) {
        break missingId;
      }
      LayoutResultBoosterBinding binding_boosterLayout = LayoutResultBoosterBinding.bind(boosterLayout);

      id = R.id.fd;
      View coolerLayout = rootView.findViewById(id);
      if (coolerLayout == null) {
        break missingId;
      }
      LayoutResultCoolerBinding binding_coolerLayout = LayoutResultCoolerBinding.bind(coolerLayout);

      id = R.id.it;
      ImageView finishIconIv = (ImageView) rootView.findViewById(id);
      if (finishIconIv == null) {
        break missingId;
      }

      id = R.id.pi;
      RelativeLayout primitiveAdLayout = (RelativeLayout) rootView.findViewById(id);
      if (primitiveAdLayout == null) {
        break missingId;
      }

      id = R.id.q2;
      TextView removeAdTv = (TextView) rootView.findViewById(id);
      if (removeAdTv == null) {
        break missingId;
      }

      id = R.id.rr;
      TextView sizeTv = (TextView) rootView.findViewById(id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.u9;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleCleanBinding binding_titleLayout = LayoutTitleCleanBinding.bind(titleLayout);

      // Requires the root to be a ConstraintLayout; any other root type throws ClassCastException
      // even after every child was found.
      return new ActivityAppDeleteResultBinding((ConstraintLayout) rootView, adLayout,
          binding_batteryLayout, bgIv, binding_boosterLayout, binding_coolerLayout, finishIconIv,
          primitiveAdLayout, removeAdTv, sizeTv, binding_titleLayout);
    }
    // Reached only through a break, because the successful path returns inside the block; so this
    // runs only when some lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
