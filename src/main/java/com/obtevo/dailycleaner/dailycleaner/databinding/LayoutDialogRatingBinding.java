/*
 * Binds a ConstraintLayout layout holding a divider View, four TextViews, an ImageView and a
 * RatingBar, and keeps each as a public final field. Either inflate overload creates the tree from
 * its resource and hands the root to bind. bind resolves the seven children in declaration order
 * and only then constructs the binding, so an instance exists only when every child was found.
 */
package com.obtevo.dailycleaner.dailycleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtevo.dailycleaner.R;

public final class LayoutDialogRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView loveThisApp;

  @NonNull
  public final TextView rateLateTv;

  @NonNull
  public final TextView rateMsg;

  @NonNull
  public final TextView rateRateUsTv;

  @NonNull
  public final ImageView rateUsIv;

  @NonNull
  public final RatingBar scoreRb;

  /**
   * Private; bind is its only caller and passes views in this exact order, which matters because
   * four of them are TextViews.
   */
  private LayoutDialogRatingBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView loveThisApp, @NonNull TextView rateLateTv, @NonNull TextView rateMsg,
      @NonNull TextView rateRateUsTv, @NonNull ImageView rateUsIv, @NonNull RatingBar scoreRb) {
    this.rootView = rootView;
    this.line = line;
    this.loveThisApp = loveThisApp;
    this.rateLateTv = rateLateTv;
    this.rateMsg = rateMsg;
    this.rateRateUsTv = rateRateUsTv;
    this.rateUsIv = rateUsIv;
    this.scoreRb = scoreRb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes; the caller's container
    // supplies params when the view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogRatingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    // If scoreRb is the only missing view, all six earlier lookups succeed and the break leaves id
    // at R.id.qt.
    missingId: {
      id = R.id.lg;
      // line is kept as a plain View, so this lookup needs no cast.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lx;
      TextView loveThisApp = (TextView) rootView.findViewById(id);
      if (loveThisApp == null) {
        break missingId;
      }

      id = R.id.pq;
      TextView rateLateTv = (TextView) rootView.findViewById(id);
      if (rateLateTv == null) {
        break missingId;
      }

      id = R.id.pr;
      TextView rateMsg = (TextView) rootView.findViewById(id);
      if (rateMsg == null) {
        break missingId;
      }

      id = R.id.ps;
      TextView rateRateUsTv = (TextView) rootView.findViewById(id);
      if (rateRateUsTv == null) {
        break missingId;
      }

      id = R.id.pt;
      ImageView rateUsIv = (ImageView) rootView.findViewById(id);
      if (rateUsIv == null) {
        break missingId;
      }

      id = R.id.qt;
      RatingBar scoreRb = (RatingBar) rootView.findViewById(id);
      if (scoreRb == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new LayoutDialogRatingBinding((ConstraintLayout) rootView, line, loveThisApp,
          rateLateTv, rateMsg, rateRateUsTv, rateUsIv, scoreRb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled as a NullPointerException carrying the resource name rather than as a
    // null return, so callers never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
