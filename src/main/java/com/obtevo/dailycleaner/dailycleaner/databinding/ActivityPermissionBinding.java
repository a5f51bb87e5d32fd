/*
 * Binds layout R.layout.ap and exposes its root plus an ImageView and a TextView as typed fields.
 * inflate creates the tree and passes it to bind, which looks up the two child views and returns a
 * new instance only if both are found.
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

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind stores the root itself here. It names the whole layout,
   * not a child.
   */
  @NonNull
  public final ConstraintLayout activityPermissionLayout;

  @NonNull
  public final ImageView permissionLogoIv;

  @NonNull
  public final TextView permissionTitleTv;

  private ActivityPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityPermissionLayout, @NonNull ImageView permissionLogoIv,
      @NonNull TextView permissionTitleTv) {
    this.rootView = rootView;
    this.activityPermissionLayout = activityPermissionLayout;
    this.permissionLogoIv = permissionLogoIv;
    this.permissionTitleTv = permissionTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. Attaching is done by
    // hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException ahead of any missing-view error.
      ConstraintLayout activityPermissionLayout = (ConstraintLayout) rootView;

      id = R.id.p8;
      ImageView permissionLogoIv = rootView.findViewById(R.id.p8);
      if (permissionLogoIv == null) {
        break missingId;
      }

      id = R.id.p9;
      TextView permissionTitleTv = rootView.findViewById(R.id.p9);
      if (permissionTitleTv == null) {
        break missingId;
      }

      return new ActivityPermissionBinding((ConstraintLayout) rootView, activityPermissionLayout,
          permissionLogoIv, permissionTitleTv);
    }
    // Reached only through a break. id holds the lookup that returned null, so p8 is reported
    // ahead of p9 when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
