/*
 * Binds a screen's message text, SVGA animation view and included title layout, giving typed
 * access to each. Both inflate overloads inflate the layout and defer to bind, which looks up the
 * three children in order and throws on the first missing one.
 */
package com.obtevo.dailycleaner.dailycleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtevo.dailycleaner.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ActivityAppDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deleteMsgTv;

  @NonNull
  public final SVGAImageView deleteSvga;

  /**
   * Holds a nested binding for an included layout rather than a plain view. bind builds it from
   * the included view's root.
   */
  @NonNull
  public final LayoutTitleCleanBinding title;

  private ActivityAppDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deleteMsgTv, @NonNull SVGAImageView deleteSvga,
      @NonNull LayoutTitleCleanBinding title) {
    this.rootView = rootView;
    this.deleteMsgTv = deleteMsgTv;
    this.deleteSvga = deleteSvga;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside the inflater; it calls addView only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.a3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppDeleteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.fy;
      TextView deleteMsgTv = (TextView) rootView.findViewById(id);
      if (deleteMsgTv == null) {
        break missingId;
      }

      id = R.id.fz;
      SVGAImageView deleteSvga = (SVGAImageView) rootView.findViewById(id);
      if (deleteSvga == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View because only its children are typed, and the nested binding class
      // resolves those.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never gets a null root. If it
      // throws, that exception propagates unchanged instead of producing the message below.
      LayoutTitleCleanBinding binding_title = LayoutTitleCleanBinding.bind(title);

      return new ActivityAppDeleteBinding((ConstraintLayout) rootView, deleteMsgTv, deleteSvga,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
