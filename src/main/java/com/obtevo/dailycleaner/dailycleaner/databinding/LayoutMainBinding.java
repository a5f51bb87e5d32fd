/*
 * Holds direct references to the views of one screen layout whose root is a ConstraintLayout, so
 * callers can reach them as fields instead of searching by ID. The two inflate overloads build the
 * view tree from the layout resource and hand it to bind. bind looks up each child by ID and stops
 * at the first one that is absent; otherwise it passes them all to the private constructor.
 * Callers may also call bind on a tree they inflated themselves, as long as its root is a
 * ConstraintLayout that contains the same IDs. The fields are final and set once, so an instance
 * stays tied to the tree it was built from.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.widget.MemoryView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Apart from rootView, the fields are public, final and marked non-null; the constructor is
 * reached only after bind has checked every lookup, so callers can use them without null checks.
 */
public final class LayoutMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final TextView androidVersionTv;

  @NonNull
  public final TextView appNameTv;

  @NonNull
  public final SVGAImageView ballSvga;

  @NonNull
  public final TextView caveatCleanBtn;

  @NonNull
  public final TextView caveatMsgTv;

  @NonNull
  public final ImageView caveatStateIv;

  @NonNull
  public final ImageView caverBgIv;

  @NonNull
  public final ImageView drawerIv;

  @NonNull
  public final RecyclerView functionRv;

  @NonNull
  public final ImageView giftIv;

  @NonNull
  public final ConstraintLayout guardLayout;

  @NonNull
  public final TextView installDayNumberTv;

  @NonNull
  public final TextView installDayTv;

  /**
   * Typed as plain View, so the lookup accepts whatever widget class the layout puts under this
   * ID.
   */
  @NonNull
  public final View line;

  @NonNull
  public final NestedScrollView mainNest;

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

  @NonNull
  public final TextView phoneNameTv;

  @NonNull
  public final ImageView rocketIv;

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

  /**
   * Private, so instances come only from bind, which ensures no argument is null; many parameters
   * share the type TextView, so the argument order in bind must match this list exactly, because a
   * swap would still compile.
   */
  private LayoutMainBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout adLayout,
      @NonNull TextView androidVersionTv, @NonNull TextView appNameTv,
      @NonNull SVGAImageView ballSvga, @NonNull TextView caveatCleanBtn,
      @NonNull TextView caveatMsgTv, @NonNull ImageView caveatStateIv,
      @NonNull ImageView caverBgIv, @NonNull ImageView drawerIv,
      @NonNull RecyclerView functionRv, @NonNull ImageView giftIv,
      @NonNull ConstraintLayout guardLayout, @NonNull TextView installDayNumberTv,
      @NonNull TextView installDayTv, @NonNull View line, @NonNull NestedScrollView mainNest,
      @NonNull MemoryView memoryBall, @NonNull TextView memoryPercentage,
      @NonNull TextView memorySymbol, @NonNull TextView memoryTotalTv, @NonNull TextView memoryTv,
      @NonNull TextView memoryUseTv, @NonNull TextView phoneNameTv, @NonNull ImageView rocketIv,
      @NonNull MemoryView storageBall, @NonNull TextView storagePercentageTv,
      @NonNull TextView storageSymbol, @NonNull TextView storageTotalTv,
      @NonNull TextView storageTv, @NonNull TextView storageUseTv) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.androidVersionTv = androidVersionTv;
    this.appNameTv = appNameTv;
    this.ballSvga = ballSvga;
    this.caveatCleanBtn = caveatCleanBtn;
    this.caveatMsgTv = caveatMsgTv;
    this.caveatStateIv = caveatStateIv;
    this.caverBgIv = caverBgIv;
    this.drawerIv = drawerIv;
    this.functionRv = functionRv;
    this.giftIv = giftIv;
    this.guardLayout = guardLayout;
    this.installDayNumberTv = installDayNumberTv;
    this.installDayTv = installDayTv;
    this.line = line;
    this.mainNest = mainNest;
    this.memoryBall = memoryBall;
    this.memoryPercentage = memoryPercentage;
    this.memorySymbol = memorySymbol;
    this.memoryTotalTv = memoryTotalTv;
    this.memoryTv = memoryTv;
    this.memoryUseTv = memoryUseTv;
    this.phoneNameTv = phoneNameTv;
    this.rocketIv = rocketIv;
    this.storageBall = storageBall;
    this.storagePercentageTv = storagePercentageTv;
    this.storageSymbol = storageSymbol;
    this.storageTotalTv = storageTotalTv;
    this.storageTv = storageTv;
    this.storageUseTv = storageUseTv;
  }

  /**
   * Returns the same ConstraintLayout instance that bind received, so changes made through it
   * appear wherever the tree is attached.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when attaching is requested, because
    // LayoutInflater would otherwise return the parent rather than the new root, and bind needs
    // the root itself. A given parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.co, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated tree lacks any expected ID, so a layout edit that drops or
    // renames a view fails here rather than at a later field access.
    return bind(root);
  }

  @NonNull
  public static LayoutMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each step stores its ID in id before searching, so a break leaves the block
    // with id still holding the ID that was not found; reaching the return inside means every
    // lookup succeeded.
    missingId: {
      // Lookups run in field order, so when several views are missing, the exception names the
      // first one in this sequence; for example, if both adLayout and storageUseTv are absent, the
      // message names adLayout's ID.
      id = R.id.bb;
      // findViewById searches rootView and its descendants only, so a view with the same ID
      // elsewhere in the window is never picked up.
      RelativeLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.bt;
      TextView androidVersionTv = rootView.findViewById(id);
      if (androidVersionTv == null) {
        break missingId;
      }

      id = R.id.c5;
      TextView appNameTv = rootView.findViewById(id);
      if (appNameTv == null) {
        break missingId;
      }

      id = R.id.ci;
      SVGAImageView ballSvga = rootView.findViewById(id);
      if (ballSvga == null) {
        break missingId;
      }

      id = R.id.dr;
      TextView caveatCleanBtn = rootView.findViewById(id);
      if (caveatCleanBtn == null) {
        break missingId;
      }

      id = R.id.ds;
      TextView caveatMsgTv = rootView.findViewById(id);
      if (caveatMsgTv == null) {
        break missingId;
      }

      id = R.id.dt;
      ImageView caveatStateIv = rootView.findViewById(id);
      if (caveatStateIv == null) {
        break missingId;
      }

      id = R.id.du;
      ImageView caverBgIv = rootView.findViewById(id);
      if (caverBgIv == null) {
        break missingId;
      }

      id = R.id.gt;
      ImageView drawerIv = rootView.findViewById(id);
      if (drawerIv == null) {
        break missingId;
      }

      id = R.id.jb;
      RecyclerView functionRv = rootView.findViewById(id);
      if (functionRv == null) {
        break missingId;
      }

      id = R.id.je;
      ImageView giftIv = rootView.findViewById(id);
      if (giftIv == null) {
        break missingId;
      }

      id = R.id.ju;
      ConstraintLayout guardLayout = rootView.findViewById(id);
      if (guardLayout == null) {
        break missingId;
      }

      id = R.id.kc;
      TextView installDayNumberTv = rootView.findViewById(id);
      if (installDayNumberTv == null) {
        break missingId;
      }

      id = R.id.kd;
      TextView installDayTv = rootView.findViewById(id);
      if (installDayTv == null) {
        break missingId;
      }

      id = R.id.lg;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lz;
      NestedScrollView mainNest = rootView.findViewById(id);
      if (mainNest == null) {
        break missingId;
      }

      id = R.id.m8;
      MemoryView memoryBall = rootView.findViewById(id);
      if (memoryBall == null) {
        break missingId;
      }

      id = R.id.m9;
      TextView memoryPercentage = rootView.findViewById(id);
      if (memoryPercentage == null) {
        break missingId;
      }

      id = R.id.m_;
      TextView memorySymbol = rootView.findViewById(id);
      if (memorySymbol == null) {
        break missingId;
      }

      id = R.id.ma;
      TextView memoryTotalTv = rootView.findViewById(id);
      if (memoryTotalTv == null) {
        break missingId;
      }

      id = R.id.mb;
      TextView memoryTv = rootView.findViewById(id);
      if (memoryTv == null) {
        break missingId;
      }

      id = R.id.mc;
      TextView memoryUseTv = rootView.findViewById(id);
      if (memoryUseTv == null) {
        break missingId;
      }

      id = R.id.pa;
      TextView phoneNameTv = rootView.findViewById(id);
      if (phoneNameTv == null) {
        break missingId;
      }

      id = R.id.qb;
      ImageView rocketIv = rootView.findViewById(id);
      if (rocketIv == null) {
        break missingId;
      }

      id = R.id.sk;
      MemoryView storageBall = rootView.findViewById(id);
      if (storageBall == null) {
        break missingId;
      }

      id = R.id.sj;
      TextView storagePercentageTv = rootView.findViewById(id);
      if (storagePercentageTv == null) {
        break missingId;
      }

      id = R.id.sl;
      TextView storageSymbol = rootView.findViewById(id);
      if (storageSymbol == null) {
        break missingId;
      }

      id = R.id.sm;
      TextView storageTotalTv = rootView.findViewById(id);
      if (storageTotalTv == null) {
        break missingId;
      }

      id = R.id.sn;
      TextView storageTv = rootView.findViewById(id);
      if (storageTv == null) {
        break missingId;
      }

      id = R.id.so;
      TextView storageUseTv = rootView.findViewById(id);
      if (storageUseTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another class raises
      // ClassCastException here, after all child lookups have passed.
      return new LayoutMainBinding((ConstraintLayout) rootView, adLayout, androidVersionTv, appNameTv,
          ballSvga, caveatCleanBtn, caveatMsgTv, caveatStateIv, caverBgIv, drawerIv, functionRv,
          giftIv, guardLayout, installDayNumberTv, installDayTv, line, mainNest, memoryBall,
          memoryPercentage, memorySymbol, memoryTotalTv, memoryTv, memoryUseTv, phoneNameTv, rocketIv,
          storageBall, storagePercentageTv, storageSymbol, storageTotalTv, storageTv, storageUseTv);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name, so the error names the missing view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
