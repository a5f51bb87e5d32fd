/*
 * Keeps typed references to the views of layout R.layout.cm: a ConstraintLayout root, two
 * TextViews, a RecyclerView and an ImageView. Both inflate overloads inflate that layout and pass
 * its root to bind, which callers may also use directly on a view inflated elsewhere. bind looks
 * up all four children by id once and builds the binding only if none is missing, so later code
 * reads the public fields instead of searching the tree again.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtevo.dailycleaner.R;

public final class LayoutDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView drawerAppNameTv;

  @NonNull
  public final RecyclerView drawerFunctionRv;

  @NonNull
  public final ImageView drawerLogoIv;

  @NonNull
  public final TextView drawerVersionNameTv;

  private LayoutDrawerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView drawerAppNameTv,
      @NonNull RecyclerView drawerFunctionRv, @NonNull ImageView drawerLogoIv,
      @NonNull TextView drawerVersionNameTv) {
    this.rootView = rootView;
    this.drawerAppNameTv = drawerAppNameTv;
    this.drawerFunctionRv = drawerFunctionRv;
    this.drawerLogoIv = drawerLogoIv;
    this.drawerVersionNameTv = drawerVersionNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the view detached, and its root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than parent,
    // which is the view bind needs. When attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.cm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.gr;
      TextView drawerAppNameTv = rootView.findViewById(id);
      if (drawerAppNameTv == null) {
        break missingId;
      }

      id = R.id.gs;
      RecyclerView drawerFunctionRv = rootView.findViewById(id);
      if (drawerFunctionRv == null) {
        break missingId;
      }

      id = R.id.gv;
      ImageView drawerLogoIv = rootView.findViewById(id);
      if (drawerLogoIv == null) {
        break missingId;
      }

      id = R.id.gx;
      TextView drawerVersionNameTv = rootView.findViewById(id);
      if (drawerVersionNameTv == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a ConstraintLayout throws ClassCastException
      // here.
      return new LayoutDrawerBinding((ConstraintLayout) rootView, drawerAppNameTv,
          drawerFunctionRv, drawerLogoIv, drawerVersionNameTv);
    }
    // id still holds the id of the failed lookup; getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
