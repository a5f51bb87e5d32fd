/*
 * Turns the layout R.layout.af into a typed view holder: inflate builds the view tree and passes
 * it to bind, which finds three required child views by id and stores them with the root in final
 * fields. bind also accepts a tree inflated elsewhere, and it throws a NullPointerException naming
 * the first id it cannot find, so no holder is ever built with a null field.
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
import com.opensource.svgaplayer.SVGAImageView;

public final class ActivityCpuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView scanSvga;

  @NonNull
  public final ImageView scanSysIv;

  @NonNull
  public final TextView scanTitleTV;

  private ActivityCpuBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAImageView scanSvga,
      @NonNull ImageView scanSysIv, @NonNull TextView scanTitleTV) {
    this.rootView = rootView;
    this.scanSvga = scanSvga;
    this.scanSysIv = scanSysIv;
    this.scanTitleTV = scanTitleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCpuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCpuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params to the root; the
    // addView below attaches it only when asked, and a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.af, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCpuBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The id is set before each lookup so that, after a break, it still names the view that was
      // missing.
      id = R.id.qp;
      SVGAImageView scanSvga = rootView.findViewById(id);
      if (scanSvga == null) {
        break missingId;
      }

      id = R.id.qq;
      ImageView scanSysIv = rootView.findViewById(id);
      if (scanSysIv == null) {
        break missingId;
      }

      id = R.id.qs;
      TextView scanTitleTV = rootView.findViewById(id);
      if (scanTitleTV == null) {
        break missingId;
      }

      return new ActivityCpuBinding((ConstraintLayout) rootView, scanSvga, scanSysIv,
          scanTitleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
