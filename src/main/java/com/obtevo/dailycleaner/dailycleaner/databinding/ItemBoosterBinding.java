/*
 * Wraps a view tree inflated from R.layout.c7 and exposes its icon image, name text, checkbox and
 * size text as final fields next to the ConstraintLayout root. Both inflate overloads end in bind.
 * bind looks up each child by ID and either builds the binding or throws, so a returned binding
 * never holds a null view. The constructor is private, so instances come only from these static
 * factories.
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

public final class ItemBoosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final CheckBox selectedCb;

  @NonNull
  public final TextView sizeTv;

  private ItemBoosterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconIv,
      @NonNull TextView nameTv, @NonNull CheckBox selectedCb, @NonNull TextView sizeTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.selectedCb = selectedCb;
    this.sizeTv = sizeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoosterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the item root itself rather than
    // the parent, while the parent is still used to build the root's layout params. Adding by hand
    // below then needs a non-null parent: attachToParent true with a null parent makes
    // parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.c7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoosterBinding bind(@NonNull View rootView) {
    // id always holds the ID being searched. After a break it therefore names the first missing
    // view in lookup order (icon, name, checkbox, size). For example, if only the checkbox is
    // absent, the message carries the resource name of R.id.rh.
    int id;
    missingId: {
      id = R.id.k5;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.nl;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.rh;
      CheckBox selectedCb = rootView.findViewById(id);
      if (selectedCb == null) {
        break missingId;
      }

      id = R.id.rr;
      TextView sizeTv = rootView.findViewById(id);
      if (sizeTv == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout; any other root type raises
      // ClassCastException here instead of the missing-view error.
      return new ItemBoosterBinding((ConstraintLayout) rootView, iconIv, nameTv, selectedCb,
          sizeTv);
    }
    // Reached only through a break; the numeric ID is turned into its resource name so the
    // exception text points at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
