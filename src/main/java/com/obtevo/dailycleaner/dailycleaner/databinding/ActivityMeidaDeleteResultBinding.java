/*
 * Wraps layout R.layout.an in an object that holds typed references to its views, so callers reach
 * them through fields instead of repeated lookups. Either inflate overload creates a fresh view
 * tree and passes it to bind. bind resolves each required view by id, wraps the four included
 * sub-layouts in their own binding classes, and builds the instance through the private
 * constructor. The root must be a ConstraintLayout and every listed view must exist, or bind
 * throws before any instance is created.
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

public final class ActivityMeidaDeleteResultBinding implements ViewBinding {
  /**
   * Top of the inflated tree and returned by getRoot. It is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  /**
   * Holds a nested binding rather than a raw view, so the included layout's own children are
   * already resolved once this object exists.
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

  private ActivityMeidaDeleteResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull LayoutResultBatteryBinding batteryLayout,
      @NonNull ImageView bgIv, @NonNull LayoutResultBoosterBinding boosterLayout,
      @NonNull LayoutResultCoolerBinding coolerLayout, @NonNull ImageView finishIconIv,
      @NonNull RelativeLayout primitiveAdLayout, @NonNull TextView removeAdTv,
      @NonNull TextView sizeTv, @NonNull LayoutTitleCleanBinding titleLayout) {
    // The constructor is private, so instances come only from bind, which passes no argument until
    // its lookup has returned non-null.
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
  public static ActivityMeidaDeleteResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout params from a container and the
    // caller must place it in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeidaDeleteResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root instead of
    // parent. The parent, when given, still supplies layout params, and attaching happens on the
    // next lines.
    View root = inflater.inflate(R.layout.an, parent, false);
    // Passing true with a null parent fails with a NullPointerException at addView, so callers
    // asking to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeidaDeleteResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break skips the return, so the code after the block runs only when a lookup failed, with
    // id still naming that view.
    missingId: {
      id = R.id.bb;
      RelativeLayout adLayout = rootView.findViewById(R.id.bb);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.cr;
      View batteryLayout = rootView.findViewById(R.id.cr);
      if (batteryLayout == null) {
        break missingId;
      }
      // The nested bind runs at once, so a view missing inside the included layout throws from
      // LayoutResultBatteryBinding before the later lookups here are tried.
      LayoutResultBatteryBinding binding_batteryLayout = LayoutResultBatteryBinding.bind(batteryLayout);

      id = R.id.d1;
      ImageView bgIv = rootView.findViewById(R.id.d1);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.d6;
      View boosterLayout = rootView.findViewById(R.id.d6);
      if (boosterLayout == null) {
        break missingId;
      }
      LayoutResultBoosterBinding binding_boosterLayout = LayoutResultBoosterBinding.bind(boosterLayout);

      id = R.id.fd;
      View coolerLayout = rootView.findViewById(R.id.fd);
      if (coolerLayout == null) {
        break missingId;
      }
      LayoutResultCoolerBinding binding_coolerLayout = LayoutResultCoolerBinding.bind(coolerLayout);

      id = R.id.it;
      ImageView finishIconIv = rootView.findViewById(R.id.it);
      if (finishIconIv == null) {
        break missingId;
      }

      id = R.id.pi;
      RelativeLayout primitiveAdLayout = rootView.findViewById(R.id.pi);
      if (primitiveAdLayout == null) {
        break missingId;
      }

      id = R.id.q2;
      TextView removeAdTv = rootView.findViewById(R.id.q2);
      if (removeAdTv == null) {
        break missingId;
      }

      id = R.id.rr;
      TextView sizeTv = rootView.findViewById(R.id.rr);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.u9;
      View titleLayout = rootView.findViewById(R.id.u9);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleCleanBinding binding_titleLayout = LayoutTitleCleanBinding.bind(titleLayout);

      // This cast throws ClassCastException if the root is not a ConstraintLayout, and it is
      // reached only after every lookup has succeeded.
      return new ActivityMeidaDeleteResultBinding((ConstraintLayout) rootView, adLayout,
          binding_batteryLayout, bgIv, binding_boosterLayout, binding_coolerLayout, finishIconIv,
          primitiveAdLayout, removeAdTv, sizeTv, binding_titleLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. The exception is a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
