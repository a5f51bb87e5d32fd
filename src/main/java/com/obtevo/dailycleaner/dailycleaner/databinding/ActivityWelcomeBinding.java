/*
 * Binds a ConstraintLayout-rooted screen holding an icon, four text views and an SVGAImageView,
 * each exposed as a final field. Both inflate overloads end in bind, which finds the six children
 * in declaration order and builds the binding only when all are present. The first absent id stops
 * the lookups and is reported by resource name in a NullPointerException.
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

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView cleanNow;

  /**
   * Typed as SVGAImageView from the svgaplayer library, so the view under this id must be that
   * class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SVGAImageView loadingSvga;

  @NonNull
  public final TextView log;

  @NonNull
  public final TextView welcomeTips;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIcon,
      @NonNull TextView appName, @NonNull TextView cleanNow, @NonNull SVGAImageView loadingSvga,
      @NonNull TextView log, @NonNull TextView welcomeTips) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.cleanNow = cleanNow;
    this.loadingSvga = loadingSvga;
    this.log = log;
    this.welcomeTips = welcomeTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is created detached, with parent used only for layout params; attachToParent true adds
    // it afterward and requires parent to be non-null.
    View root = inflater.inflate(R.layout.ay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.c3;
      ImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.c4;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.ek;
      TextView cleanNow = rootView.findViewById(id);
      if (cleanNow == null) {
        break missingId;
      }

      // Lookups are sequential, so if several ids are missing only the earliest in this order
      // appears in the message.
      id = R.id.lp;
      SVGAImageView loadingSvga = rootView.findViewById(id);
      if (loadingSvga == null) {
        break missingId;
      }

      id = R.id.lq;
      TextView log = rootView.findViewById(id);
      if (log == null) {
        break missingId;
      }

      id = R.id.ve;
      TextView welcomeTips = rootView.findViewById(id);
      if (welcomeTips == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the root must be a ConstraintLayout for
      // the cast to succeed.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, appIcon, appName, cleanNow,
          loadingSvga, log, welcomeTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
