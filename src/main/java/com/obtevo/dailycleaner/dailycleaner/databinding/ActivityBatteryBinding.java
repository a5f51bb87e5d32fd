/*
 * Binds a screen with a RelativeLayout container, an included title, two SVGA animation views, an
 * image and two text views, exposing each as a typed field. Both inflate overloads finish in bind,
 * and callers may also call bind on an existing root. bind looks up the seven children in order,
 * turns the included title's root into a nested binding, and throws on the first missing id.
 * Fields are final, so a binding stays tied to the views it was built from.
 */
package com.obtevo.dailycleaner.dailycleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtevo.dailycleaner.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ActivityBatteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  /**
   * Nested title binding. It is looked up under its own id and built with
   * LayoutTitleCleanBinding.bind, like the title fields of the other screens.
   */
  @NonNull
  public final LayoutTitleCleanBinding batterTitle;

  @NonNull
  public final SVGAImageView finishSvga;

  @NonNull
  public final SVGAImageView scanSvga;

  @NonNull
  public final ImageView scanSysIv;

  @NonNull
  public final TextView scanTipTv;

  @NonNull
  public final TextView scanTitleTV;

  /**
   * Private, so every instance comes from bind with all arguments already checked for null.
   */
  private ActivityBatteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull LayoutTitleCleanBinding batterTitle,
      @NonNull SVGAImageView finishSvga, @NonNull SVGAImageView scanSvga,
      @NonNull ImageView scanSysIv, @NonNull TextView scanTipTv, @NonNull TextView scanTitleTV) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.batterTitle = batterTitle;
    this.finishSvga = finishSvga;
    this.scanSvga = scanSvga;
    this.scanSysIv = scanSysIv;
    this.scanTipTv = scanTipTv;
    this.scanTitleTV = scanTitleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView when attachToParent is true, and in that case a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.a8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is reassigned before each search, so after a break it names the view that was not found.
    missingId: {
      id = R.id.bb;
      RelativeLayout adLayout = (RelativeLayout) rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.cm;
      // Fetched as a plain View because it is an included layout's root, which the nested bind
      // resolves.
      View batterTitle = rootView.findViewById(id);
      if (batterTitle == null) {
        break missingId;
      }
      // Runs before the SVGA views are looked up, so an exception from the nested bind comes
      // before any later check.
      LayoutTitleCleanBinding binding_batterTitle = LayoutTitleCleanBinding.bind(batterTitle);

      id = R.id.iu;
      // A view of another type under this id or the next throws ClassCastException, not the
      // missing-id exception.
      SVGAImageView finishSvga = (SVGAImageView) rootView.findViewById(id);
      if (finishSvga == null) {
        break missingId;
      }

      id = R.id.qp;
      SVGAImageView scanSvga = (SVGAImageView) rootView.findViewById(id);
      if (scanSvga == null) {
        break missingId;
      }

      id = R.id.qq;
      ImageView scanSysIv = (ImageView) rootView.findViewById(id);
      if (scanSysIv == null) {
        break missingId;
      }

      id = R.id.qr;
      TextView scanTipTv = (TextView) rootView.findViewById(id);
      if (scanTipTv == null) {
        break missingId;
      }

      id = R.id.qs;
      TextView scanTitleTV = (TextView) rootView.findViewById(id);
      if (scanTitleTV == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root type fails this cast.
      return new ActivityBatteryBinding((ConstraintLayout) rootView, adLayout,
          binding_batterTitle, finishSvga, scanSvga, scanSysIv, scanTipTv, scanTitleTV);
    }
    // Only reached through a break, because the successful path has already returned inside the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
