/*
 * Binds a ConstraintLayout layout made of four TextViews and one plain View, holding them as
 * public final fields. inflate reads the layout resource and passes the root to bind, which looks
 * up each child in turn and builds the binding only when all five are present.
 */
package com.obtevo.dailycleaner.dailycleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtevo.dailycleaner.R;

public final class LayoutDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final View hLine;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Several parameters are TextViews, so the argument order in bind must match this list; a swap
   * would compile and mislabel views.
   */
  private LayoutDeleteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView deleteTv, @NonNull View hLine, @NonNull TextView msgTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.deleteTv = deleteTv;
    this.hLine = hLine;
    this.msgTv = msgTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeleteBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.dq;
      TextView cancelTv = (TextView) rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.g0;
      TextView deleteTv = (TextView) rootView.findViewById(id);
      if (deleteTv == null) {
        break missingId;
      }

      // hLine is fetched as a plain View, so no cast is applied and any view type with this id is
      // accepted.
      id = R.id.jv;
      View hLine = rootView.findViewById(id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.my;
      TextView msgTv = (TextView) rootView.findViewById(id);
      if (msgTv == null) {
        break missingId;
      }

      // The same R.id.uc is used for titleTv in other bindings; findViewById searches only this
      // root and its descendants.
      id = R.id.uc;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new LayoutDeleteBinding((ConstraintLayout) rootView, cancelTv, deleteTv, hLine, msgTv,
          titleTv);
    }
    // Converts the failed id to its package:type/entry name. A missing deleteTv, for example,
    // yields the name of R.id.g0.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
