/*
 * Holds typed references to the root ConstraintLayout of an item layout and to seven views inside
 * it, so callers reach those views without repeating lookups. Both inflate overloads build the
 * view tree from the layout resource and pass its root to bind, which can also be called directly
 * on an existing tree. bind resolves each child and only then runs the private constructor. All
 * fields are final, so the references are fixed once bind returns.
 */
package com.obtevo.dailycleaner.dailycleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtevo.dailycleaner.R;

public final class ItemMediaGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView directionIv;

  @NonNull
  public final View lineView;

  @NonNull
  public final CheckBox mediaCb;

  @NonNull
  public final TextView selectAllTv;

  @NonNull
  public final ConstraintLayout selectedLayout;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so the only way to get an instance is through bind, after each argument has been
   * checked for null.
   */
  private ItemMediaGroupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView directionIv,
      @NonNull View lineView, @NonNull CheckBox mediaCb, @NonNull TextView selectAllTv,
      @NonNull ConstraintLayout selectedLayout, @NonNull TextView sizeTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.directionIv = directionIv;
    this.lineView = lineView;
    this.mediaCb = mediaCb;
    this.selectAllTv = selectAllTv;
    this.selectedLayout = selectedLayout;
    this.sizeTv = sizeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout params for that container. The false flag
    // keeps the return value as the inflated root rather than the parent, and that root is what
    // bind expects.
    View root = inflater.inflate(R.layout.ce, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    // Each failed check breaks out with id still set to the lookup that failed. If mediaCb is
    // absent, for instance, directionIv and lineView are found first and the message names the
    // R.id.m3 entry.
    missingId: {
      id = R.id.gg;
      ImageView directionIv = (ImageView) rootView.findViewById(id);
      if (directionIv == null) {
        break missingId;
      }

      id = R.id.li;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.m3;
      CheckBox mediaCb = (CheckBox) rootView.findViewById(id);
      if (mediaCb == null) {
        break missingId;
      }

      id = R.id.rc;
      TextView selectAllTv = (TextView) rootView.findViewById(id);
      if (selectAllTv == null) {
        break missingId;
      }

      id = R.id.ri;
      ConstraintLayout selectedLayout = (ConstraintLayout) rootView.findViewById(id);
      if (selectedLayout == null) {
        break missingId;
      }

      id = R.id.rr;
      TextView sizeTv = (TextView) rootView.findViewById(id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.uc;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // This cast needs the layout's root element to be a ConstraintLayout; another root type
      // throws ClassCastException.
      return new ItemMediaGroupBinding((ConstraintLayout) rootView, directionIv, lineView, mediaCb,
          selectAllTv, selectedLayout, sizeTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
