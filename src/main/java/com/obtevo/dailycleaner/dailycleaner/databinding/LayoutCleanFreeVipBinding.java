/*
 * Binds a ConstraintLayout layout containing three ImageViews, a Button, a TextView and a nested
 * ConstraintLayout, exposing each as a public final field. A caller gets an instance from either
 * inflate overload or from bind on an existing view; on every path, bind resolves the six children
 * and constructs the binding. The fields keep the references taken when bind ran, so later changes
 * to the tree, such as removing a child, are not reflected.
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
import androidx.viewbinding.ViewBinding;

import com.obtevo.dailycleaner.R;

public final class LayoutCleanFreeVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adIconIv;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final Button freeBtn;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final ConstraintLayout watchAdLayout;

  /**
   * Only bind calls this, after every view passed in has been found.
   */
  private LayoutCleanFreeVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adIconIv, @NonNull ImageView bgIv, @NonNull ImageView closeIv,
      @NonNull Button freeBtn, @NonNull TextView tipTv, @NonNull ConstraintLayout watchAdLayout) {
    this.rootView = rootView;
    this.adIconIv = adIconIv;
    this.bgIv = bgIv;
    this.closeIv = closeIv;
    this.freeBtn = freeBtn;
    this.tipTv = tipTv;
    this.watchAdLayout = watchAdLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCleanFreeVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCleanFreeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout root, which
    // bind needs to search.
    View root = inflater.inflate(R.layout.cj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCleanFreeVipBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    // Six lookups run in field order. The first one that returns null ends the block and leaves id
    // on that lookup for the message below.
    missingId: {
      id = R.id.b_;
      ImageView adIconIv = (ImageView) rootView.findViewById(id);
      if (adIconIv == null) {
        break missingId;
      }

      id = R.id.d1;
      ImageView bgIv = (ImageView) rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.er;
      ImageView closeIv = (ImageView) rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.j4;
      Button freeBtn = (Button) rootView.findViewById(id);
      if (freeBtn == null) {
        break missingId;
      }

      id = R.id.u1;
      TextView tipTv = (TextView) rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.vb;
      ConstraintLayout watchAdLayout = (ConstraintLayout) rootView.findViewById(id);
      if (watchAdLayout == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout at the top of the layout; a different root type
      // throws ClassCastException here.
      return new LayoutCleanFreeVipBinding((ConstraintLayout) rootView, adIconIv, bgIv, closeIv,
          freeBtn, tipTv, watchAdLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
