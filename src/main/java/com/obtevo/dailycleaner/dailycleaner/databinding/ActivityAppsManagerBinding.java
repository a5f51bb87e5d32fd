/*
 * Holds typed references to a screen with a RelativeLayout container, an expandable list, a
 * recycler view, an inner content container, a floating delete button, a progress bar and an
 * included title layout. Both inflate overloads end in bind, which resolves the seven children in
 * a fixed order. It stops at the first missing child with a NullPointerException naming it.
 * Instances come only from bind, and every field is final and non-null afterwards.
 */
package com.obtevo.dailycleaner.dailycleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtevo.dailycleaner.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityAppsManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final ExpandableListView appElv;

  @NonNull
  public final RecyclerView appRv;

  /**
   * A ConstraintLayout nested inside the root ConstraintLayout. The root is held privately and
   * this one as a public field.
   */
  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final FloatingActionButton deleteBtn;

  @NonNull
  public final ProgressBar loadingPb;

  /**
   * Nested binding built by LayoutMediaTitleBinding.bind from the included view's root, not by the
   * clean-title binding the other screens use.
   */
  @NonNull
  public final LayoutMediaTitleBinding titleLayout;

  private ActivityAppsManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull ExpandableListView appElv,
      @NonNull RecyclerView appRv, @NonNull ConstraintLayout contentCl,
      @NonNull FloatingActionButton deleteBtn, @NonNull ProgressBar loadingPb,
      @NonNull LayoutMediaTitleBinding titleLayout) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.appElv = appElv;
    this.appRv = appRv;
    this.contentCl = contentCl;
    this.deleteBtn = deleteBtn;
    this.loadingPb = loadingPb;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppsManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no parent: nothing is attached and no parent layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppsManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent true with a null parent fails there
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.a6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppsManagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups follow field declaration order. Reordering them only changes which id is reported
      // first when several are missing.
      id = R.id.bb;
      RelativeLayout adLayout = (RelativeLayout) rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.c2;
      ExpandableListView appElv = (ExpandableListView) rootView.findViewById(id);
      if (appElv == null) {
        break missingId;
      }

      id = R.id.c6;
      // The cast throws ClassCastException if the view under this id exists but is not a
      // RecyclerView, so a wrong type is never reported as a missing id.
      RecyclerView appRv = (RecyclerView) rootView.findViewById(id);
      if (appRv == null) {
        break missingId;
      }

      id = R.id.f8;
      ConstraintLayout contentCl = (ConstraintLayout) rootView.findViewById(id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.fx;
      FloatingActionButton deleteBtn = (FloatingActionButton) rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.lo;
      ProgressBar loadingPb = (ProgressBar) rootView.findViewById(id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.u9;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutMediaTitleBinding binding_titleLayout = LayoutMediaTitleBinding.bind(titleLayout);

      // Requires the root itself to be a ConstraintLayout; otherwise this cast throws.
      return new ActivityAppsManagerBinding((ConstraintLayout) rootView, adLayout, appElv, appRv,
          contentCl, deleteBtn, loadingPb, binding_titleLayout);
    }
    // id still holds the value set just before the failed lookup, so its resource name identifies
    // the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
