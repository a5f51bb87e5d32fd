/*
 * Binds a ConstraintLayout row with a CheckBox and a name TextView. Both inflate overloads end in
 * bind, which looks up the two children, throws if either is missing, and otherwise stores them
 * with the root in final fields.
 */
package com.obtevo.dailycleaner.dailycleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtevo.dailycleaner.R;

public final class ItemSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox selectCb;

  @NonNull
  public final TextView sortNameTv;

  private ItemSortBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox selectCb,
      @NonNull TextView sortNameTv) {
    this.rootView = rootView;
    this.selectCb = selectCb;
    this.sortNameTv = sortNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is returned detached and without
    // layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ci, parent, false);
    // Attaching happens only after inflation, so the returned view is the item root. A true flag
    // with a null parent fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    // selectCb is checked before sortNameTv, so when both are absent the message names R.id.rd.
    missingId: {
      id = R.id.rd;
      CheckBox selectCb = (CheckBox) rootView.findViewById(id);
      if (selectCb == null) {
        break missingId;
      }

      id = R.id.s0;
      TextView sortNameTv = (TextView) rootView.findViewById(id);
      if (sortNameTv == null) {
        break missingId;
      }

      return new ItemSortBinding((ConstraintLayout) rootView, selectCb, sortNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
