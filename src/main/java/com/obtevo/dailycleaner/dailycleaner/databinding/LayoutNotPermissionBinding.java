/*
 * Gives typed access to the views of a layout that holds a ProgressBar and three text views under
 * a ConstraintLayout root. inflate creates the tree from the layout resource and hands it to bind.
 * bind resolves the four children by ID in field order. It either builds the binding or throws
 * NullPointerException naming the first ID it could not find.
 */
package com.obtevo.dailycleaner.dailycleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtevo.dailycleaner.R;

public final class LayoutNotPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTv;

  /**
   * Declared as ProgressBar, so the view under this ID must be a ProgressBar or a subclass; a
   * different widget class makes bind fail with ClassCastException at the assignment rather than
   * with the missing-view error.
   */
  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final TextView notTv;

  @NonNull
  public final TextView yesTv;

  private LayoutNotPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTv, @NonNull ProgressBar loadingPb, @NonNull TextView notTv,
      @NonNull TextView yesTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.loadingPb = loadingPb;
    this.notTv = notTv;
    this.yesTv = yesTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent; the three-argument overload is the one that can
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.f_;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.lo;
      ProgressBar loadingPb = rootView.findViewById(id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.o8;
      TextView notTv = rootView.findViewById(id);
      if (notTv == null) {
        break missingId;
      }

      id = R.id.vn;
      TextView yesTv = rootView.findViewById(id);
      if (yesTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it is never reported as missing.
      return new LayoutNotPermissionBinding((ConstraintLayout) rootView, contentTv, loadingPb, notTv,
          yesTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
