/*
 * Binds the layout R.layout.am, which needs only an SVGA animation view and an included title
 * section. bind looks up the animation view, then the include root, wraps the latter in
 * LayoutTitleCleanBinding, and stores both with the root in final fields; a missing id throws a
 * NullPointerException naming it.
 */
package com.obtevo.dailycleaner.dailycleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtevo.dailycleaner.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ActivityMediaDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * SVGAImageView comes from the svgaplayer library; this class only holds it and does no loading
   * or playback itself.
   */
  @NonNull
  public final SVGAImageView deleteSvga;

  @NonNull
  public final LayoutTitleCleanBinding titleLayout;

  private ActivityMediaDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView deleteSvga, @NonNull LayoutTitleCleanBinding titleLayout) {
    this.rootView = rootView;
    this.deleteSvga = deleteSvga;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.am, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaDeleteBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Looked up first, so if both ids are missing the error names R.id.fz rather than R.id.u9.
      id = R.id.fz;
      SVGAImageView deleteSvga = rootView.findViewById(id);
      if (deleteSvga == null) {
        break missingId;
      }

      id = R.id.u9;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleCleanBinding bindititleLayout = LayoutTitleCleanBinding.bind(titleLayout);

      return new ActivityMediaDeleteBinding((ConstraintLayout) rootView, deleteSvga,
          bindititleLayout);
    }
    // id keeps the last value assigned, which belongs to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
