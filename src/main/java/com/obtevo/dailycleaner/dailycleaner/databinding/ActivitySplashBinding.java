/*
 * Binds layout R.layout.as and exposes its two SVGAImageView children from the svgaplayer library
 * as typed fields. inflate creates the tree and hands it to bind, which returns an instance only
 * when both views are found.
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

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view is referenced. Nothing here loads or starts an animation in it, so that is left
   * to the caller.
   */
  @NonNull
  public final SVGAImageView loadingSvga;

  @NonNull
  public final SVGAImageView spSvga;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView loadingSvga, @NonNull SVGAImageView spSvga) {
    this.rootView = rootView;
    this.loadingSvga = loadingSvga;
    this.spSvga = spSvga;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.as, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // lp is checked before s2, so if both are missing the error names lp.
    missingId: {
      id = R.id.lp;
      SVGAImageView loadingSvga = rootView.findViewById(R.id.lp);
      if (loadingSvga == null) {
        break missingId;
      }

      id = R.id.s2;
      SVGAImageView spSvga = rootView.findViewById(R.id.s2);
      if (spSvga == null) {
        break missingId;
      }

      // The cast runs after both lookups and throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, loadingSvga, spSvga);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
