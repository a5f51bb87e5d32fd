/*
 * Wraps one inflated screen whose root is a ConstraintLayout and exposes 28 of its descendants as
 * typed final fields, so callers reach them without repeated lookups. The one-argument inflate
 * delegates to the three-argument inflate, which hands the new view to bind; bind is also the
 * entry point for a view inflated elsewhere. bind resolves each required child by id, and the
 * private constructor runs only when every lookup succeeds, so a built instance never holds a null
 * field. A missing child ends binding with a NullPointerException naming that id's resource.
 */
package com.obtevo.dailycleaner.dailycleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obtevo.dailycleaner.R;

/**
 * Holds the root and child views of one inflation; instances come only from bind, because the
 * constructor is private.
 */
public final class ActivityVipBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot; every public field below was found by an id
   * lookup starting at this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView autoCleanDescriptionTv;

  @NonNull
  public final ImageView autoCleanIconIv;

  @NonNull
  public final TextView autoCleanTitleTv;

  @NonNull
  public final ImageView bottomBtnBgIv;

  /**
   * Guidelines are ConstraintLayout helpers that other children are positioned against; bind still
   * requires them to exist like any other view.
   */
  @NonNull
  public final Guideline bottomLine;

  @NonNull
  public final Guideline centerLine;

  @NonNull
  public final TextView directSupportDescriptionTv;

  @NonNull
  public final ImageView directSupportIconIv;

  @NonNull
  public final TextView directSupportTitleTv;

  @NonNull
  public final ConstraintLayout freeLayout;

  @NonNull
  public final TextView freeMsgTv;

  @NonNull
  public final ConstraintLayout monthLayout;

  @NonNull
  public final TextView monthMoneyTv;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final TextView oneMonthTv;

  @NonNull
  public final TextView oneYearTv;

  @NonNull
  public final TextView removeAdDescriptionTv;

  @NonNull
  public final ImageView removeAdIconIv;

  @NonNull
  public final TextView removeAdTitleTv;

  @NonNull
  public final ImageView titleBgIv;

  @NonNull
  public final TextView vipAppNameTv;

  @NonNull
  public final ImageView vipBgIv;

  @NonNull
  public final ImageView vipCloseIv;

  @NonNull
  public final ImageView vipLogoIv;

  @NonNull
  public final TextView vipTipTv;

  @NonNull
  public final TextView vipTitleTv;

  @NonNull
  public final ConstraintLayout yearLayout;

  @NonNull
  public final TextView yearMoneyTv;

  /**
   * Performs no null checks itself; being private, it is reached only from bind, after every
   * lookup has succeeded.
   */
  private ActivityVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView autoCleanDescriptionTv, @NonNull ImageView autoCleanIconIv,
      @NonNull TextView autoCleanTitleTv, @NonNull ImageView bottomBtnBgIv,
      @NonNull Guideline bottomLine, @NonNull Guideline centerLine,
      @NonNull TextView directSupportDescriptionTv, @NonNull ImageView directSupportIconIv,
      @NonNull TextView directSupportTitleTv, @NonNull ConstraintLayout freeLayout,
      @NonNull TextView freeMsgTv, @NonNull ConstraintLayout monthLayout,
      @NonNull TextView monthMoneyTv, @NonNull TextView msgTv, @NonNull TextView oneMonthTv,
      @NonNull TextView oneYearTv, @NonNull TextView removeAdDescriptionTv,
      @NonNull ImageView removeAdIconIv, @NonNull TextView removeAdTitleTv,
      @NonNull ImageView titleBgIv, @NonNull TextView vipAppNameTv, @NonNull ImageView vipBgIv,
      @NonNull ImageView vipCloseIv, @NonNull ImageView vipLogoIv, @NonNull TextView vipTipTv,
      @NonNull TextView vipTitleTv, @NonNull ConstraintLayout yearLayout,
      @NonNull TextView yearMoneyTv) {
    this.rootView = rootView;
    this.autoCleanDescriptionTv = autoCleanDescriptionTv;
    this.autoCleanIconIv = autoCleanIconIv;
    this.autoCleanTitleTv = autoCleanTitleTv;
    this.bottomBtnBgIv = bottomBtnBgIv;
    this.bottomLine = bottomLine;
    this.centerLine = centerLine;
    this.directSupportDescriptionTv = directSupportDescriptionTv;
    this.directSupportIconIv = directSupportIconIv;
    this.directSupportTitleTv = directSupportTitleTv;
    this.freeLayout = freeLayout;
    this.freeMsgTv = freeMsgTv;
    this.monthLayout = monthLayout;
    this.monthMoneyTv = monthMoneyTv;
    this.msgTv = msgTv;
    this.oneMonthTv = oneMonthTv;
    this.oneYearTv = oneYearTv;
    this.removeAdDescriptionTv = removeAdDescriptionTv;
    this.removeAdIconIv = removeAdIconIv;
    this.removeAdTitleTv = removeAdTitleTv;
    this.titleBgIv = titleBgIv;
    this.vipAppNameTv = vipAppNameTv;
    this.vipBgIv = vipBgIv;
    this.vipCloseIv = vipCloseIv;
    this.vipLogoIv = vipLogoIv;
    this.vipTipTv = vipTipTv;
    this.vipTitleTv = vipTitleTv;
    this.yearLayout = yearLayout;
    this.yearMoneyTv = yearMoneyTv;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent-based layout params are made for the root and nothing is
   * attached; the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so LayoutInflater can build the root's layout params from it; attach
    // is false here and done by addView below, so the returned value is the new view rather than
    // the parent.
    View root = inflater.inflate(R.layout.aw, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the root was already
    // added to parent.
    return bind(root);
  }

  /**
   * Works on a root inflated by any means, but the root must be a ConstraintLayout and must
   * contain every required id, each with a view of the declared type.
   */
  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block to the code below with id still holding
    // the failing id; the return is reached only if all 28 lookups succeed.
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view, so only that id is
      // reported even if several are absent. findViewById is generic, so a view of another class
      // under this id fails with ClassCastException on assignment, not with this method's
      // NullPointerException.
      id = R.id.cc;
      TextView autoCleanDescriptionTv = rootView.findViewById(id);
      if (autoCleanDescriptionTv == null) {
        break missingId;
      }

      id = R.id.cd;
      ImageView autoCleanIconIv = rootView.findViewById(id);
      if (autoCleanIconIv == null) {
        break missingId;
      }

      id = R.id.ce;
      TextView autoCleanTitleTv = rootView.findViewById(id);
      if (autoCleanTitleTv == null) {
        break missingId;
      }

      id = R.id.d_;
      ImageView bottomBtnBgIv = rootView.findViewById(id);
      if (bottomBtnBgIv == null) {
        break missingId;
      }

      id = R.id.db;
      Guideline bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.dx;
      Guideline centerLine = rootView.findViewById(id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.gd;
      TextView directSupportDescriptionTv = rootView.findViewById(id);
      if (directSupportDescriptionTv == null) {
        break missingId;
      }

      id = R.id.ge;
      ImageView directSupportIconIv = rootView.findViewById(id);
      if (directSupportIconIv == null) {
        break missingId;
      }

      id = R.id.gf;
      TextView directSupportTitleTv = rootView.findViewById(id);
      if (directSupportTitleTv == null) {
        break missingId;
      }

      id = R.id.j5;
      ConstraintLayout freeLayout = rootView.findViewById(id);
      if (freeLayout == null) {
        break missingId;
      }

      id = R.id.j6;
      TextView freeMsgTv = rootView.findViewById(id);
      if (freeMsgTv == null) {
        break missingId;
      }

      id = R.id.mm;
      ConstraintLayout monthLayout = rootView.findViewById(id);
      if (monthLayout == null) {
        break missingId;
      }

      id = R.id.mn;
      TextView monthMoneyTv = rootView.findViewById(id);
      if (monthMoneyTv == null) {
        break missingId;
      }

      id = R.id.my;
      TextView msgTv = rootView.findViewById(id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.oh;
      TextView oneMonthTv = rootView.findViewById(id);
      if (oneMonthTv == null) {
        break missingId;
      }

      id = R.id.oi;
      TextView oneYearTv = rootView.findViewById(id);
      if (oneYearTv == null) {
        break missingId;
      }

      id = R.id.pz;
      TextView removeAdDescriptionTv = rootView.findViewById(id);
      if (removeAdDescriptionTv == null) {
        break missingId;
      }

      id = R.id.q0;
      ImageView removeAdIconIv = rootView.findViewById(id);
      if (removeAdIconIv == null) {
        break missingId;
      }

      id = R.id.q1;
      TextView removeAdTitleTv = rootView.findViewById(id);
      if (removeAdTitleTv == null) {
        break missingId;
      }

      id = R.id.u8;
      ImageView titleBgIv = rootView.findViewById(id);
      if (titleBgIv == null) {
        break missingId;
      }

      id = R.id.v5;
      TextView vipAppNameTv = rootView.findViewById(id);
      if (vipAppNameTv == null) {
        break missingId;
      }

      id = R.id.v6;
      ImageView vipBgIv = rootView.findViewById(id);
      if (vipBgIv == null) {
        break missingId;
      }

      id = R.id.v7;
      ImageView vipCloseIv = rootView.findViewById(id);
      if (vipCloseIv == null) {
        break missingId;
      }

      id = R.id.v8;
      ImageView vipLogoIv = rootView.findViewById(id);
      if (vipLogoIv == null) {
        break missingId;
      }

      id = R.id.v9;
      TextView vipTipTv = rootView.findViewById(id);
      if (vipTipTv == null) {
        break missingId;
      }

      id = R.id.v_;
      TextView vipTitleTv = rootView.findViewById(id);
      if (vipTitleTv == null) {
        break missingId;
      }

      id = R.id.vl;
      ConstraintLayout yearLayout = rootView.findViewById(id);
      if (yearLayout == null) {
        break missingId;
      }

      id = R.id.vm;
      TextView yearMoneyTv = rootView.findViewById(id);
      if (yearMoneyTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout; it is
      // checked only after all children are found.
      return new ActivityVipBinding((ConstraintLayout) rootView, autoCleanDescriptionTv,
          autoCleanIconIv, autoCleanTitleTv, bottomBtnBgIv, bottomLine, centerLine,
          directSupportDescriptionTv, directSupportIconIv, directSupportTitleTv, freeLayout,
          freeMsgTv, monthLayout, monthMoneyTv, msgTv, oneMonthTv, oneYearTv, removeAdDescriptionTv,
          removeAdIconIv, removeAdTitleTv, titleBgIv, vipAppNameTv, vipBgIv, vipCloseIv, vipLogoIv,
          vipTipTv, vipTitleTv, yearLayout, yearMoneyTv);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // shows the id's name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; inflate callers see this exception too, because both inflate
    // overloads end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
