/*
 * Binds layout R.layout.aq and exposes a RelativeLayout, a RecyclerView, a FloatingActionButton, a
 * TextView and an included layout wrapped in LayoutMediaTitleBinding. inflate builds the tree and
 * calls bind, which resolves those views in a fixed order and constructs the binding only when all
 * are present. The ids bb, f9, fx, h4 and u9 are the same ones ActivityVideoBinding looks up, so
 * both classes expect the same view structure from different layouts.
 */
package com.obtevo.dailycleaner.dailycleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtevo.dailycleaner.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityPhotosManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final FloatingActionButton deleteBtn;

  @NonNull
  public final TextView emptyMsgTv;

  /**
   * A nested binding whose children are resolved by LayoutMediaTitleBinding.bind while this
   * class's bind runs.
   */
  @NonNull
  public final LayoutMediaTitleBinding titleLayout;

  private ActivityPhotosManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull RecyclerView contentRv,
      @NonNull FloatingActionButton deleteBtn, @NonNull TextView emptyMsgTv,
      @NonNull LayoutMediaTitleBinding titleLayout) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.contentRv = contentRv;
    this.deleteBtn = deleteBtn;
    this.emptyMsgTv = emptyMsgTv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotosManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotosManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root rather than parent, while parent
    // can still provide layout params.
    View root = inflater.inflate(R.layout.aq, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotosManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in the order bb, f9, fx, h4, u9. If several views are absent, the exception
    // names the first of them in that order.
    missingId: {
      id = R.id.bb;
      RelativeLayout adLayout = rootView.findViewById(R.id.bb);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.f9;
      RecyclerView contentRv = rootView.findViewById(R.id.f9);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.fx;
      FloatingActionButton deleteBtn = rootView.findViewById(R.id.fx);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.h4;
      TextView emptyMsgTv = rootView.findViewById(R.id.h4);
      if (emptyMsgTv == null) {
        break missingId;
      }

      id = R.id.u9;
      View titleLayout = rootView.findViewById(R.id.u9);
      if (titleLayout == null) {
        break missingId;
      }
      // A view missing inside the included title layout throws from LayoutMediaTitleBinding.bind,
      // not from the check above.
      LayoutMediaTitleBinding binding_titleLayout = LayoutMediaTitleBinding.bind(titleLayout);

      // The root cast is checked only here, after all lookups, and throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityPhotosManagerBinding((ConstraintLayout) rootView, adLayout, contentRv,
          deleteBtn, emptyMsgTv, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
