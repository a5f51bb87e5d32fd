/*
 * Wraps a view tree inflated from R.layout.a9 and exposes its ConstraintLayout root plus 27 child
 * views as final typed fields, so callers avoid repeated lookups. Both inflate overloads end in
 * bind, and callers may also call bind directly on a tree they already have. bind looks up every
 * view by ID in a fixed order and calls the private constructor only after all lookups succeed, so
 * every field of a built instance is non-null. The object only holds references and adds no
 * listeners or state of its own.
 */
package com.obtevo.dailycleaner.dailycleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.popups.widget.BatteryView;
import com.obtevo.dailycleaner.popups.widget.LineView;

public final class ActivityBatteryPopupsBinding implements ViewBinding {
  /**
   * The view that bind received, kept private and handed out through getRoot; bind casts it to
   * ConstraintLayout, so the root of the tree must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline fields like this one are ConstraintLayout positioning helpers; bind treats them like
   * any other view, so a missing guideline also aborts binding.
   */
  @NonNull
  public final Guideline batteryLine;

  /**
   * BatteryView and LineView are the app's own widget classes; bind casts straight to them, so the
   * layout must declare these classes, or subclasses, under their IDs.
   */
  @NonNull
  public final LineView batteryLineView;

  @NonNull
  public final TextView batteryNumTv;

  @NonNull
  public final TextView batteryTime;

  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final Guideline btnLine;

  @NonNull
  public final TextView chargeQuantityTv;

  @NonNull
  public final TextView chargeQuantityValueTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final Guideline demarcationLine;

  /**
   * A nested ConstraintLayout found by ID like the leaf views; it is a separate object from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout detailsCl;

  @NonNull
  public final Guideline formLine;

  @NonNull
  public final TextView greenPercentage;

  @NonNull
  public final ImageView greenPoint;

  @NonNull
  public final Button moreDetailsBtn;

  @NonNull
  public final Guideline normalLine;

  @NonNull
  public final TextView normalNumberTv;

  @NonNull
  public final Guideline overchargedLine;

  @NonNull
  public final TextView overchargedNumberTv;

  @NonNull
  public final TextView overchargedTime;

  @NonNull
  public final TextView overchargedTimeTv;

  @NonNull
  public final TextView redPercentage;

  @NonNull
  public final ImageView redPoint;

  @NonNull
  public final Guideline titleLine;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView totalValueTv;

  /**
   * Private, so instances come only from bind, which passes the views in field-declaration order;
   * the arguments are stored as given with no further checks.
   */
  private ActivityBatteryPopupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline batteryLine, @NonNull LineView batteryLineView,
      @NonNull TextView batteryNumTv, @NonNull TextView batteryTime,
      @NonNull BatteryView batteryView, @NonNull Guideline btnLine,
      @NonNull TextView chargeQuantityTv, @NonNull TextView chargeQuantityValueTv,
      @NonNull ImageView closeIv, @NonNull Guideline demarcationLine,
      @NonNull ConstraintLayout detailsCl, @NonNull Guideline formLine,
      @NonNull TextView greenPercentage, @NonNull ImageView greenPoint, @NonNull Button moreDetailsBtn,
      @NonNull Guideline normalLine, @NonNull TextView normalNumberTv,
      @NonNull Guideline overchargedLine, @NonNull TextView overchargedNumberTv,
      @NonNull TextView overchargedTime, @NonNull TextView overchargedTimeTv,
      @NonNull TextView redPercentage, @NonNull ImageView redPoint, @NonNull Guideline titleLine,
      @NonNull TextView titleTv, @NonNull TextView totalTime, @NonNull TextView totalValueTv) {
    this.rootView = rootView;
    this.batteryLine = batteryLine;
    this.batteryLineView = batteryLineView;
    this.batteryNumTv = batteryNumTv;
    this.batteryTime = batteryTime;
    this.batteryView = batteryView;
    this.btnLine = btnLine;
    this.chargeQuantityTv = chargeQuantityTv;
    this.chargeQuantityValueTv = chargeQuantityValueTv;
    this.closeIv = closeIv;
    this.demarcationLine = demarcationLine;
    this.detailsCl = detailsCl;
    this.formLine = formLine;
    this.greenPercentage = greenPercentage;
    this.greenPoint = greenPoint;
    this.moreDetailsBtn = moreDetailsBtn;
    this.normalLine = normalLine;
    this.normalNumberTv = normalNumberTv;
    this.overchargedLine = overchargedLine;
    this.overchargedNumberTv = overchargedNumberTv;
    this.overchargedTime = overchargedTime;
    this.overchargedTimeTv = overchargedTimeTv;
    this.redPercentage = redPercentage;
    this.redPoint = redPoint;
    this.titleLine = titleLine;
    this.titleTv = titleTv;
    this.totalTime = totalTime;
    this.totalValueTv = totalValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatteryPopupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets layout params only once a caller adds
    // it to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryPopupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes resolve against it, but attach is false
    // so inflate returns the layout root rather than the parent; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.a9, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryPopupsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Each step stores the ID before the lookup, so if several views are missing the error names
      // the first in this order, starting with R.id.cs.
      id = R.id.cs;
      // The cast is checked at runtime: a view found under this ID but of another class raises
      // ClassCastException rather than the missing-view error.
      Guideline batteryLine = (Guideline) rootView.findViewById(id);
      if (batteryLine == null) {
        break missingId;
      }

      id = R.id.ct;
      LineView batteryLineView = (LineView) rootView.findViewById(id);
      if (batteryLineView == null) {
        break missingId;
      }

      id = R.id.cv;
      TextView batteryNumTv = (TextView) rootView.findViewById(id);
      if (batteryNumTv == null) {
        break missingId;
      }

      id = R.id.cx;
      TextView batteryTime = (TextView) rootView.findViewById(id);
      if (batteryTime == null) {
        break missingId;
      }

      id = R.id.cy;
      BatteryView batteryView = (BatteryView) rootView.findViewById(id);
      if (batteryView == null) {
        break missingId;
      }

      id = R.id.dj;
      Guideline btnLine = (Guideline) rootView.findViewById(id);
      if (btnLine == null) {
        break missingId;
      }

      id = R.id.e3;
      TextView chargeQuantityTv = (TextView) rootView.findViewById(id);
      if (chargeQuantityTv == null) {
        break missingId;
      }

      id = R.id.e4;
      TextView chargeQuantityValueTv = (TextView) rootView.findViewById(id);
      if (chargeQuantityValueTv == null) {
        break missingId;
      }

      id = R.id.er;
      ImageView closeIv = (ImageView) rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.g2;
      Guideline demarcationLine = (Guideline) rootView.findViewById(id);
      if (demarcationLine == null) {
        break missingId;
      }

      id = R.id.g_;
      ConstraintLayout detailsCl = (ConstraintLayout) rootView.findViewById(id);
      if (detailsCl == null) {
        break missingId;
      }

      id = R.id.j3;
      Guideline formLine = (Guideline) rootView.findViewById(id);
      if (formLine == null) {
        break missingId;
      }

      id = R.id.jk;
      TextView greenPercentage = (TextView) rootView.findViewById(id);
      if (greenPercentage == null) {
        break missingId;
      }

      id = R.id.jl;
      ImageView greenPoint = (ImageView) rootView.findViewById(id);
      if (greenPoint == null) {
        break missingId;
      }

      id = R.id.mu;
      Button moreDetailsBtn = (Button) rootView.findViewById(id);
      if (moreDetailsBtn == null) {
        break missingId;
      }

      id = R.id.o6;
      Guideline normalLine = (Guideline) rootView.findViewById(id);
      if (normalLine == null) {
        break missingId;
      }

      id = R.id.o7;
      TextView normalNumberTv = (TextView) rootView.findViewById(id);
      if (normalNumberTv == null) {
        break missingId;
      }

      id = R.id.ol;
      Guideline overchargedLine = (Guideline) rootView.findViewById(id);
      if (overchargedLine == null) {
        break missingId;
      }

      id = R.id.om;
      TextView overchargedNumberTv = (TextView) rootView.findViewById(id);
      if (overchargedNumberTv == null) {
        break missingId;
      }

      id = R.id.oo;
      TextView overchargedTime = (TextView) rootView.findViewById(id);
      if (overchargedTime == null) {
        break missingId;
      }

      id = R.id.op;
      TextView overchargedTimeTv = (TextView) rootView.findViewById(id);
      if (overchargedTimeTv == null) {
        break missingId;
      }

      id = R.id.px;
      TextView redPercentage = (TextView) rootView.findViewById(id);
      if (redPercentage == null) {
        break missingId;
      }

      id = R.id.py;
      ImageView redPoint = (ImageView) rootView.findViewById(id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.u_;
      Guideline titleLine = (Guideline) rootView.findViewById(id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.uc;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.uf;
      TextView totalTime = (TextView) rootView.findViewById(id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.ug;
      TextView totalValueTv = (TextView) rootView.findViewById(id);
      if (totalValueTv == null) {
        break missingId;
      }

      // Reached only when all 27 lookups found a view; the root cast here fails with
      // ClassCastException if the passed view is not a ConstraintLayout.
      return new ActivityBatteryPopupsBinding((ConstraintLayout) rootView, batteryLine,
          batteryLineView, batteryNumTv, batteryTime, batteryView, btnLine, chargeQuantityTv,
          chargeQuantityValueTv, closeIv, demarcationLine, detailsCl, formLine, greenPercentage,
          greenPoint, moreDetailsBtn, normalLine, normalNumberTv, overchargedLine,
          overchargedNumberTv, overchargedTime, overchargedTimeTv, redPercentage, redPoint,
          titleLine, titleTv, totalTime, totalValueTv);
    }
    // Converts the numeric ID into its full resource name, in the form package:type/entry, so the
    // message is readable; a missing totalValueTv, for example, reports the name of R.id.ug.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
