/*
 * Binds a layout of four text views, an image and a plain View under a ConstraintLayout root, and
 * exposes that root a second time as permissionLayout. inflate creates the tree and passes it to
 * bind. bind resolves the children by ID and stops at the first missing one, throwing
 * NullPointerException with its resource name; otherwise it constructs the binding.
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

public final class LayoutPermissionFloatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView grantTv;

  @NonNull
  public final View line;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final ImageView permissionIconIv;

  /**
   * Refers to the root itself, the same instance getRoot returns, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout permissionLayout;

  @NonNull
  public final TextView removeAdTitleTv;

  private LayoutPermissionFloatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView grantTv, @NonNull View line,
      @NonNull TextView msgTv, @NonNull ImageView permissionIconIv,
      @NonNull ConstraintLayout permissionLayout, @NonNull TextView removeAdTitleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.grantTv = grantTv;
    this.line = line;
    this.msgTv = msgTv;
    this.permissionIconIv = permissionIconIv;
    this.permissionLayout = permissionLayout;
    this.removeAdTitleTv = removeAdTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermissionFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermissionFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the return value as the new root; attachment
    // follows only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.cr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPermissionFloatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dq;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.jh;
      TextView grantTv = rootView.findViewById(id);
      if (grantTv == null) {
        break missingId;
      }

      // LayoutMainBinding also looks up this ID; each search covers only the subtree under its own
      // rootView, so the shared ID causes no clash.
      id = R.id.lg;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.my;
      TextView msgTv = rootView.findViewById(id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.p6;
      ImageView permissionIconIv = rootView.findViewById(id);
      if (permissionIconIv == null) {
        break missingId;
      }

      // No lookup or null check here: permissionLayout is taken from the non-null root, and the
      // cast throws ClassCastException if the root is not a ConstraintLayout. This step leaves id
      // unchanged, so a later failure still reports the right ID.
      ConstraintLayout permissionLayout = (ConstraintLayout) rootView;

      id = R.id.q1;
      TextView removeAdTitleTv = rootView.findViewById(id);
      if (removeAdTitleTv == null) {
        break missingId;
      }

      return new LayoutPermissionFloatingBinding((ConstraintLayout) rootView, cancelTv, grantTv,
          line, msgTv, permissionIconIv, permissionLayout, removeAdTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
