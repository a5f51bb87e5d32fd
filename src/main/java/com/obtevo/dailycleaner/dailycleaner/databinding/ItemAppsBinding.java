/*
 * Binds a ConstraintLayout-rooted layout with an icon ImageView, a name TextView, a CheckBox and a
 * size TextView. The inflate overloads create the root, optionally attach it to a parent, and hand
 * it to bind, which finds the four children by id in order and builds the binding only when all
 * are present. The first missing id is reported by resource name in a NullPointerException.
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

public final class ItemAppsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView nameTv;

  /**
   * The CheckBox is bound like the other views; bind neither reads nor changes its checked state.
   */
  @NonNull
  public final CheckBox selectedCb;

  @NonNull
  public final TextView sizeTv;

  private ItemAppsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconIv,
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
  public static ItemAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is inflated detached, with parent supplying only layout params, so the return value is
    // the new view; attaching happens below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.c6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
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

      // Built only after all four lookups succeed; the root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemAppsBinding((ConstraintLayout) rootView, iconIv, nameTv, selectedCb, sizeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
