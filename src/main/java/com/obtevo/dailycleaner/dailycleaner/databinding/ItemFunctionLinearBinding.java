/*
 * Binds the layout R.layout.c_, whose ConstraintLayout root holds a description text, an icon
 * image and a title text. inflate builds the tree and always finishes in bind. bind checks the
 * three children in a fixed order and either returns a binding with every field set or throws
 * NullPointerException naming the first absent ID.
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
import androidx.viewbinding.ViewBinding;

import com.obtevo.dailycleaner.R;

public final class ItemFunctionLinearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView titleTv;

  private ItemFunctionLinearBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTv, @NonNull ImageView iconIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunctionLinearBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload leaves the root detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return this layout's root, which bind
    // needs; the explicit addView then attaches it only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.c_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionLinearBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is description, icon, title; if both the description and title are missing,
      // only the description's ID is reported because the block exits on the first failure.
      id = R.id.g4;
      TextView descriptionTv = rootView.findViewById(id);
      if (descriptionTv == null) {
        break missingId;
      }

      // R.id.k5 and R.id.uc are shared with other item bindings here, so a resource change to
      // either touches several layouts.
      id = R.id.k5;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.uc;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the top view is a ConstraintLayout; another type raises
      // ClassCastException.
      return new ItemFunctionLinearBinding((ConstraintLayout) rootView, descriptionTv, iconIv,
          titleTv);
    }
    // Only a break reaches this point, so id is always an ID that findViewById failed to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
