/*
 * Gives typed access to the views of layout R.layout.ad: an ad container, an included title
 * layout, two SVGAImageView views from the svgaplayer library, one image view and two text views.
 * inflate builds the tree and hands its root to bind, which checks each id in turn and throws a
 * NullPointerException naming the first absent view; otherwise it fills the private constructor,
 * and getRoot returns the ConstraintLayout root.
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

public final class ActivityCoolerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  /**
   * Holds the binding built by LayoutTitleCleanBinding.bind for the included title view, not the
   * view itself.
   */
  @NonNull
  public final LayoutTitleCleanBinding coolerTitle;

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

  private ActivityCoolerBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout adLayout,
      @NonNull LayoutTitleCleanBinding coolerTitle, @NonNull SVGAImageView finishSvga,
      @NonNull SVGAImageView scanSvga, @NonNull ImageView scanSysIv, @NonNull TextView scanTipTv,
      @NonNull TextView scanTitleTV) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.coolerTitle = coolerTitle;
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
  public static ActivityCoolerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoolerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind needs; attaching
    // happens afterwards only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoolerBinding bind(@NonNull View rootView) {
    // Always assigned before a lookup, so on a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.bb;
      RelativeLayout adLayout = rootView.findViewById(R.id.bb);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.fg;
      View coolerTitle = rootView.findViewById(R.id.fg);
      if (coolerTitle == null) {
        break missingId;
      }
      // The title view is checked for null first, then bound as its own layout, so anything that
      // bind throws surfaces before the SVGA views are looked up.
      LayoutTitleCleanBinding binding_coolerTitle = LayoutTitleCleanBinding.bind(coolerTitle);

      id = R.id.iu;
      // Storing into SVGAImageView casts the generic findViewById result, so a view of another
      // class under this id throws ClassCastException.
      SVGAImageView finishSvga = rootView.findViewById(R.id.iu);
      if (finishSvga == null) {
        break missingId;
      }

      id = R.id.qp;
      SVGAImageView scanSvga = rootView.findViewById(R.id.qp);
      if (scanSvga == null) {
        break missingId;
      }

      id = R.id.qq;
      ImageView scanSysIv = rootView.findViewById(R.id.qq);
      if (scanSysIv == null) {
        break missingId;
      }

      id = R.id.qr;
      TextView scanTipTv = rootView.findViewById(R.id.qr);
      if (scanTipTv == null) {
        break missingId;
      }

      id = R.id.qs;
      TextView scanTitleTV = rootView.findViewById(R.id.qs);
      if (scanTitleTV == null) {
        break missingId;
      }

      return new ActivityCoolerBinding((ConstraintLayout) rootView, adLayout, binding_coolerTitle,
          finishSvga, scanSvga, scanSysIv, scanTipTv, scanTitleTV);
    }
    // Example: with R.id.qq absent but every earlier view present, id holds R.id.qq and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
