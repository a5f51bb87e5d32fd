/*
 * Binds the layout R.layout.al: inflate builds it and bind resolves eight ids in order, keeping a
 * RecyclerView, a custom MediaFileView, a ScrollView, three TextViews, an ad container and an
 * included title section. The title include is wrapped in LayoutTitleCleanBinding as soon as its
 * root is found. As in the other holders, the first missing id throws a NullPointerException
 * carrying its resource name, and the root must be a ConstraintLayout for the final cast to pass.
 */
package com.obtevo.dailycleaner.dailycleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.widget.MediaFileView;

public final class ActivityMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final RecyclerView mediaFilesRv;

  /**
   * Typed as the app's own MediaFileView, so the assignment from findViewById only succeeds if the
   * layout declares that class; a different view type under the same id fails with
   * ClassCastException.
   */
  @NonNull
  public final MediaFileView mediaFilesView;

  @NonNull
  public final TextView mediaTotalSizeTv;

  @NonNull
  public final TextView percentageTv;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LayoutTitleCleanBinding titleLayout;

  @NonNull
  public final TextView usedTv;

  private ActivityMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull RecyclerView mediaFilesRv,
      @NonNull MediaFileView mediaFilesView, @NonNull TextView mediaTotalSizeTv,
      @NonNull TextView percentageTv, @NonNull ScrollView scrollView,
      @NonNull LayoutTitleCleanBinding titleLayout, @NonNull TextView usedTv) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.mediaFilesRv = mediaFilesRv;
    this.mediaFilesView = mediaFilesView;
    this.mediaTotalSizeTv = mediaTotalSizeTv;
    this.percentageTv = percentageTv;
    this.scrollView = scrollView;
    this.titleLayout = titleLayout;
    this.usedTv = usedTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent for layout params only; attaching is done by hand below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.al, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bb;
      RelativeLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.m4;
      RecyclerView mediaFilesRv = rootView.findViewById(id);
      if (mediaFilesRv == null) {
        break missingId;
      }

      id = R.id.m5;
      MediaFileView mediaFilesView = rootView.findViewById(id);
      if (mediaFilesView == null) {
        break missingId;
      }

      id = R.id.m6;
      TextView mediaTotalSizeTv = rootView.findViewById(id);
      if (mediaTotalSizeTv == null) {
        break missingId;
      }

      id = R.id.p5;
      TextView percentageTv = rootView.findViewById(id);
      if (percentageTv == null) {
        break missingId;
      }

      id = R.id.qz;
      // findViewById searches the whole tree under rootView, so views nested inside the ScrollView
      // are reached from the root just the same.
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.u9;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The local name differs from the field, but the constructor call below passes it into
      // titleLayout.
      LayoutTitleCleanBinding bindititleLayout = LayoutTitleCleanBinding.bind(titleLayout);

      id = R.id.v2;
      TextView usedTv = rootView.findViewById(id);
      if (usedTv == null) {
        break missingId;
      }

      // Eight arguments follow the constructor's parameter order; three TextViews share a type, so
      // swapping them would still compile.
      return new ActivityMediaBinding((ConstraintLayout) rootView, adLayout, mediaFilesRv,
          mediaFilesView, mediaTotalSizeTv, percentageTv, scrollView, bindititleLayout, usedTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
