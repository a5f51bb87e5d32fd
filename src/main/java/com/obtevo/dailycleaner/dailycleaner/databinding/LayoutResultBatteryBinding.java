/*
 * Holds typed references to one button, one image view and two text views inside layout
 * R.layout.ct, whose root must be a ConstraintLayout. A caller either inflates the layout through
 * inflate, which ends by calling bind, or passes an already-inflated view straight to bind. bind
 * searches the view tree once, so later code reads the public fields instead of calling
 * findViewById again.
 */
package com.obtevo.dailycleaner.dailycleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtevo.dailycleaner.R;

public final class LayoutResultBatteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button batteryCleanBtn;

  @NonNull
  public final ImageView junkIconIv;

  @NonNull
  public final TextView junkMsgTv;

  @NonNull
  public final TextView junkTitleTv;

  /**
   * Private, so every instance comes from bind, and only after all four child views have been
   * found non-null.
   */
  private LayoutResultBatteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button batteryCleanBtn, @NonNull ImageView junkIconIv, @NonNull TextView junkMsgTv,
      @NonNull TextView junkTitleTv) {
    this.rootView = rootView;
    this.batteryCleanBtn = batteryCleanBtn;
    this.junkIconIv = junkIconIv;
    this.junkMsgTv = junkMsgTv;
    this.junkTitleTv = junkTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResultBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root gets layout parameters for that parent
   * type. Attaching is done by hand afterwards, so passing attachToParent as true needs a non-null
   * parent.
   */
  @NonNull
  public static LayoutResultBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResultBatteryBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    // The lookups run in a fixed order, and the first one that returns null breaks out of the
    // block. findViewById searches rootView itself and all of its descendants.
    missingId: {
      id = R.id.cp;
      Button batteryCleanBtn = rootView.findViewById(id);
      if (batteryCleanBtn == null) {
        break missingId;
      }

      id = R.id.kz;
      ImageView junkIconIv = rootView.findViewById(id);
      if (junkIconIv == null) {
        break missingId;
      }

      id = R.id.l3;
      TextView junkMsgTv = rootView.findViewById(id);
      if (junkMsgTv == null) {
        break missingId;
      }

      id = R.id.l8;
      TextView junkTitleTv = rootView.findViewById(id);
      if (junkTitleTv == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, this cast throws ClassCastException even when every
      // child view was found.
      return new LayoutResultBatteryBinding((ConstraintLayout) rootView, batteryCleanBtn,
          junkIconIv, junkMsgTv, junkTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
