/*
 * Binds a ConstraintLayout-rooted layout with an ImageView and two TextViews, exposed as
 * directionIv, sizeTv and titleTv. inflate creates the root detached and attaches it only on
 * request, then bind finds the three children by id in order. A missing child aborts with a
 * NullPointerException naming it; otherwise the private constructor stores the views.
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

public final class ItemAppGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView directionIv;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final TextView titleTv;

  private ItemAppGroupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView directionIv,
      @NonNull TextView sizeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.directionIv = directionIv;
    this.sizeTv = sizeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params for the root without attaching it, so the return value is the
    // new view, not parent; addView below runs only when attachToParent is true and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.c5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppGroupBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.gg;
      ImageView directionIv = rootView.findViewById(id);
      if (directionIv == null) {
        break missingId;
      }

      // The same id, R.id.rr, is also looked up by ItemAppsBinding; each bind searches only its
      // own root, so the two layouts do not clash.
      id = R.id.rr;
      TextView sizeTv = rootView.findViewById(id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.uc;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemAppGroupBinding((ConstraintLayout) rootView, directionIv, sizeTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
