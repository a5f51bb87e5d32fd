/*
 * Gives typed access to the 26 child views of layout R.layout.ac plus its ConstraintLayout root.
 * inflate builds the tree and passes the root to bind; bind looks up each view by id in the order
 * the fields are declared, stopping at the first missing one with a NullPointerException that
 * names it. No included layouts are wrapped, so each public field is a view found directly by id
 * and fixed once the private constructor has run.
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
import com.obtevo.dailycleaner.widget.MemoryView;

public final class ActivityCleanPopupsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cleanBtn;

  @NonNull
  public final TextView cleanMsgTv;

  @NonNull
  public final ImageView cleanTypeIconIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView dateTv;

  /**
   * Guideline is a ConstraintLayout positioning helper that draws nothing, yet bind still requires
   * it to be present.
   */
  @NonNull
  public final Guideline leftMargin;

  @NonNull
  public final MemoryView memoryBall;

  @NonNull
  public final TextView memoryPercentage;

  @NonNull
  public final TextView memorySymbol;

  @NonNull
  public final TextView memoryTotalTv;

  @NonNull
  public final TextView memoryTv;

  @NonNull
  public final TextView memoryUseTv;

  /**
   * Declared as a plain View, so bind accepts any view type under this id.
   */
  @NonNull
  public final View msgBgView;

  @NonNull
  public final ImageView phoneBg;

  @NonNull
  public final TextView protectedTv;

  @NonNull
  public final Guideline rightMargin;

  @NonNull
  public final MemoryView storageBall;

  @NonNull
  public final TextView storagePercentageTv;

  @NonNull
  public final TextView storageSymbol;

  @NonNull
  public final TextView storageTotalTv;

  @NonNull
  public final TextView storageTv;

  @NonNull
  public final TextView storageUseTv;

  @NonNull
  public final TextView timeTv;

  /**
   * A nested ConstraintLayout child, distinct from the private root of the same type.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView weekTv;

  /**
   * Private; bind is the only caller, so all 26 arguments are views already checked for null.
   */
  private ActivityCleanPopupsBinding(@NonNull ConstraintLayout rootView, @NonNull Button cleanBtn,
      @NonNull TextView cleanMsgTv, @NonNull ImageView cleanTypeIconIv, @NonNull ImageView closeIv,
      @NonNull TextView dateTv, @NonNull Guideline leftMargin, @NonNull MemoryView memoryBall,
      @NonNull TextView memoryPercentage, @NonNull TextView memorySymbol,
      @NonNull TextView memoryTotalTv, @NonNull TextView memoryTv, @NonNull TextView memoryUseTv,
      @NonNull View msgBgView, @NonNull ImageView phoneBg, @NonNull TextView protectedTv,
      @NonNull Guideline rightMargin, @NonNull MemoryView storageBall,
      @NonNull TextView storagePercentageTv, @NonNull TextView storageSymbol,
      @NonNull TextView storageTotalTv, @NonNull TextView storageTv, @NonNull TextView storageUseTv,
      @NonNull TextView timeTv, @NonNull ConstraintLayout titleLayout, @NonNull TextView titleTv,
      @NonNull TextView weekTv) {
    this.rootView = rootView;
    this.cleanBtn = cleanBtn;
    this.cleanMsgTv = cleanMsgTv;
    this.cleanTypeIconIv = cleanTypeIconIv;
    this.closeIv = closeIv;
    this.dateTv = dateTv;
    this.leftMargin = leftMargin;
    this.memoryBall = memoryBall;
    this.memoryPercentage = memoryPercentage;
    this.memorySymbol = memorySymbol;
    this.memoryTotalTv = memoryTotalTv;
    this.memoryTv = memoryTv;
    this.memoryUseTv = memoryUseTv;
    this.msgBgView = msgBgView;
    this.phoneBg = phoneBg;
    this.protectedTv = protectedTv;
    this.rightMargin = rightMargin;
    this.storageBall = storageBall;
    this.storagePercentageTv = storagePercentageTv;
    this.storageSymbol = storageSymbol;
    this.storageTotalTv = storageTotalTv;
    this.storageTv = storageTv;
    this.storageUseTv = storageUseTv;
    this.timeTv = timeTv;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
    this.weekTv = weekTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCleanPopupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root without container layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleanPopupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself; attaching is done separately
    // below so bind always receives that root.
    View root = inflater.inflate(R.layout.ac, parent, false);
    // attachToParent set to true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCleanPopupsBinding bind(@NonNull View rootView) {
    // Tracks the id being checked; a break out of the labeled block leaves it on the first view
    // that was not found.
    int id;
    missingId: {
      id = R.id.eh;
      // findViewById searches the whole subtree under rootView, so how deep a view sits does not
      // affect the lookup.
      Button cleanBtn = rootView.findViewById(R.id.eh);
      if (cleanBtn == null) {
        break missingId;
      }

      id = R.id.ej;
      TextView cleanMsgTv = rootView.findViewById(R.id.ej);
      if (cleanMsgTv == null) {
        break missingId;
      }

      id = R.id.el;
      ImageView cleanTypeIconIv = rootView.findViewById(R.id.el);
      if (cleanTypeIconIv == null) {
        break missingId;
      }

      id = R.id.er;
      ImageView closeIv = rootView.findViewById(R.id.er);
      if (closeIv == null) {
        break missingId;
      }

      // If both this view and the one with R.id.u0 are absent, dateTv is checked first, so the
      // message names R.id.fs.
      id = R.id.fs;
      TextView dateTv = rootView.findViewById(R.id.fs);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.le;
      Guideline leftMargin = rootView.findViewById(R.id.le);
      if (leftMargin == null) {
        break missingId;
      }

      id = R.id.m8;
      // findViewById is generic, so storing its result in a MemoryView casts implicitly; a
      // different view class under this id throws ClassCastException here rather than a
      // NullPointerException.
      MemoryView memoryBall = rootView.findViewById(R.id.m8);
      if (memoryBall == null) {
        break missingId;
      }

      id = R.id.m9;
      TextView memoryPercentage = rootView.findViewById(R.id.m9);
      if (memoryPercentage == null) {
        break missingId;
      }

      id = R.id.m_;
      TextView memorySymbol = rootView.findViewById(R.id.m_);
      if (memorySymbol == null) {
        break missingId;
      }

      id = R.id.ma;
      TextView memoryTotalTv = rootView.findViewById(R.id.ma);
      if (memoryTotalTv == null) {
        break missingId;
      }

      id = R.id.mb;
      TextView memoryTv = rootView.findViewById(R.id.mb);
      if (memoryTv == null) {
        break missingId;
      }

      id = R.id.mc;
      TextView memoryUseTv = rootView.findViewById(R.id.mc);
      if (memoryUseTv == null) {
        break missingId;
      }

      id = R.id.mx;
      View msgBgView = rootView.findViewById(R.id.mx);
      if (msgBgView == null) {
        break missingId;
      }

      id = R.id.p_;
      ImageView phoneBg = rootView.findViewById(R.id.p_);
      if (phoneBg == null) {
        break missingId;
      }

      id = R.id.po;
      TextView protectedTv = rootView.findViewById(R.id.po);
      if (protectedTv == null) {
        break missingId;
      }

      id = R.id.q_;
      Guideline rightMargin = rootView.findViewById(R.id.q_);
      if (rightMargin == null) {
        break missingId;
      }

      id = R.id.sk;
      MemoryView storageBall = rootView.findViewById(R.id.sk);
      if (storageBall == null) {
        break missingId;
      }

      id = R.id.sj;
      TextView storagePercentageTv = rootView.findViewById(R.id.sj);
      if (storagePercentageTv == null) {
        break missingId;
      }

      id = R.id.sl;
      TextView storageSymbol = rootView.findViewById(R.id.sl);
      if (storageSymbol == null) {
        break missingId;
      }

      id = R.id.sm;
      TextView storageTotalTv = rootView.findViewById(R.id.sm);
      if (storageTotalTv == null) {
        break missingId;
      }

      id = R.id.sn;
      TextView storageTv = rootView.findViewById(R.id.sn);
      if (storageTv == null) {
        break missingId;
      }

      id = R.id.so;
      TextView storageUseTv = rootView.findViewById(R.id.so);
      if (storageUseTv == null) {
        break missingId;
      }

      id = R.id.u0;
      TextView timeTv = rootView.findViewById(R.id.u0);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.u9;
      ConstraintLayout titleLayout = rootView.findViewById(R.id.u9);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.uc;
      TextView titleTv = rootView.findViewById(R.id.uc);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.vd;
      TextView weekTv = rootView.findViewById(R.id.vd);
      // The final check before construction, so a missing weekTv is reported only when every
      // earlier view exists.
      if (weekTv == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top view is a ConstraintLayout; any other type
      // throws ClassCastException after all lookups succeed.
      return new ActivityCleanPopupsBinding((ConstraintLayout) rootView, cleanBtn, cleanMsgTv,
          cleanTypeIconIv, closeIv, dateTv, leftMargin, memoryBall, memoryPercentage, memorySymbol,
          memoryTotalTv, memoryTv, memoryUseTv, msgBgView, phoneBg, protectedTv, rightMargin,
          storageBall, storagePercentageTv, storageSymbol, storageTotalTv, storageTv, storageUseTv,
          timeTv, titleLayout, titleTv, weekTv);
    }
    // Runs only after a break; getResourceName gives the full package:type/entry name of the
    // remembered id, and itself throws Resources.NotFoundException if that id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
