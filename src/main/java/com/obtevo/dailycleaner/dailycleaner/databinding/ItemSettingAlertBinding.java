/*
 * Binds a ConstraintLayout row made of a SwitchCompat and a title TextView. inflate creates the
 * row from its layout resource and calls bind, which confirms both children exist before the
 * private constructor stores them in final fields.
 */
package com.obtevo.dailycleaner.dailycleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtevo.dailycleaner.R;

public final class ItemSettingAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat alertSc;

  @NonNull
  public final TextView titleTv;

  private ItemSettingAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat alertSc, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.alertSc = alertSc;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingAlertBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.bo;
      SwitchCompat alertSc = (SwitchCompat) rootView.findViewById(id);
      if (alertSc == null) {
        break missingId;
      }

      // R.id.uc is also used for titleTv in other bindings. The lookup is scoped to this rootView
      // and its descendants, so the shared id does not collide.
      id = R.id.uc;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemSettingAlertBinding((ConstraintLayout) rootView, alertSc, titleTv);
    }
    // When a check fails, id names the failed lookup. A missing alertSc, for example, leaves id as
    // R.id.bo, and titleTv is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
