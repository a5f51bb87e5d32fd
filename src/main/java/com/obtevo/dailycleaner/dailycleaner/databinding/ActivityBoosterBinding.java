/*
 * Binds the view tree of R.layout.aa: the ConstraintLayout root, eight directly looked-up views,
 * among them a RecyclerView, a ProgressBar and an SVGAImageView, plus one included title layout
 * wrapped in LayoutTitleCleanBinding. Both inflate overloads end in bind, which checks views in a
 * fixed order and throws on the first missing one, so a constructed instance has every field set.
 */
package com.obtevo.dailycleaner.dailycleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtevo.dailycleaner.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ActivityBoosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  /**
   * Cast straight to the SVGA player's view class, so the layout must declare that class or a
   * subclass under R.id.iu.
   */
  @NonNull
  public final SVGAImageView finishSvga;

  @NonNull
  public final ProgressBar loading;

  /**
   * Only the view reference is bound here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView scanRv;

  @NonNull
  public final ImageView scanSizeBg;

  @NonNull
  public final TextView scanSizeTv;

  @NonNull
  public final TextView selectSizeTv;

  @NonNull
  public final Button speedCleanBtn;

  /**
   * Nested binding for the included title; the same class backs batteryResultTitle in
   * ActivityBatteryResultBinding.
   */
  @NonNull
  public final LayoutTitleCleanBinding titleLayout;

  private ActivityBoosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull SVGAImageView finishSvga,
      @NonNull ProgressBar loading, @NonNull RecyclerView scanRv, @NonNull ImageView scanSizeBg,
      @NonNull TextView scanSizeTv, @NonNull TextView selectSizeTv, @NonNull Button speedCleanBtn,
      @NonNull LayoutTitleCleanBinding titleLayout) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.finishSvga = finishSvga;
    this.loading = loading;
    this.scanRv = scanRv;
    this.scanSizeBg = scanSizeBg;
    this.scanSizeTv = scanSizeTv;
    this.selectSizeTv = selectSizeTv;
    this.speedCleanBtn = speedCleanBtn;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind can cast; attaching is
    // done explicitly below and requires a non-null parent.
    View root = inflater.inflate(R.layout.aa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoosterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups run from R.id.bb to R.id.u3, and id holds the ID being checked, so the error after
      // the block can name it.
      id = R.id.bb;
      RelativeLayout adLayout = (RelativeLayout) rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.iu;
      SVGAImageView finishSvga = (SVGAImageView) rootView.findViewById(id);
      if (finishSvga == null) {
        break missingId;
      }

      id = R.id.ln;
      ProgressBar loading = (ProgressBar) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.qm;
      RecyclerView scanRv = (RecyclerView) rootView.findViewById(id);
      if (scanRv == null) {
        break missingId;
      }

      id = R.id.qn;
      ImageView scanSizeBg = (ImageView) rootView.findViewById(id);
      if (scanSizeBg == null) {
        break missingId;
      }

      id = R.id.qo;
      TextView scanSizeTv = (TextView) rootView.findViewById(id);
      if (scanSizeTv == null) {
        break missingId;
      }

      id = R.id.rb;
      TextView selectSizeTv = (TextView) rootView.findViewById(id);
      if (selectSizeTv == null) {
        break missingId;
      }

      id = R.id.s4;
      Button speedCleanBtn = (Button) rootView.findViewById(id);
      if (speedCleanBtn == null) {
        break missingId;
      }

      // The title is the last lookup, so LayoutTitleCleanBinding.bind runs only after all eight
      // direct views were found.
      id = R.id.u3;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleCleanBinding binding_titleLayout = LayoutTitleCleanBinding.bind(titleLayout);

      return new ActivityBoosterBinding((ConstraintLayout) rootView, adLayout, finishSvga, loading,
          scanRv, scanSizeBg, scanSizeTv, selectSizeTv, speedCleanBtn, binding_titleLayout);
    }
    // Reached only through a break; for example, a missing speedCleanBtn produces a message with
    // the resource name of R.id.s4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
