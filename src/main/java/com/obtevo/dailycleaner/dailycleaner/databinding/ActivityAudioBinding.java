/*
 * Provides typed access to a screen with a RelativeLayout container, a recycler view, a floating
 * delete button, a text view and an included title layout. Either inflate overload inflates the
 * layout and calls bind; bind can also be called on an existing root. It finds the five children
 * in order, wraps the included title in its own nested binding, and throws naming the first id it
 * cannot find.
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

public final class ActivityAudioBinding implements ViewBinding {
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

  @NonNull
  public final LayoutMediaTitleBinding titleLayout;

  /**
   * Private: bind is the only caller, and it checks each argument for null first.
   */
  private ActivityAudioBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does that only when attachToParent is true, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.a7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view and
    // skips every later lookup.
    missingId: {
      id = R.id.bb;
      RelativeLayout adLayout = (RelativeLayout) rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.f9;
      RecyclerView contentRv = (RecyclerView) rootView.findViewById(id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.fx;
      FloatingActionButton deleteBtn = (FloatingActionButton) rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.h4;
      TextView emptyMsgTv = (TextView) rootView.findViewById(id);
      if (emptyMsgTv == null) {
        break missingId;
      }

      id = R.id.u9;
      // Fetched untyped because it is the root of an included layout, whose children the nested
      // binding resolves.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates as is, not through the missing-id message
      // below.
      LayoutMediaTitleBinding binding_titleLayout = LayoutMediaTitleBinding.bind(titleLayout);

      // Requires the root to be a ConstraintLayout, otherwise ClassCastException.
      return new ActivityAudioBinding((ConstraintLayout) rootView, adLayout, contentRv, deleteBtn,
          emptyMsgTv, binding_titleLayout);
    }
    // Runs only after a break, since success returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
