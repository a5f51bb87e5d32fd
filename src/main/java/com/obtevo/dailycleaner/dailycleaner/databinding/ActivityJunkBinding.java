/*
 * Binds the layout R.layout.ai, which mixes plain views with two included layouts. bind walks nine
 * ids in a fixed order, wraps each of the two included subtrees in its own binding class as soon
 * as its root is found, and then builds the holder whose public final fields expose everything. A
 * missing id stops the walk and is reported by resource name through a NullPointerException, and
 * anything thrown by the nested bind calls propagates unchanged.
 */
package com.obtevo.dailycleaner.dailycleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtevo.dailycleaner.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ActivityJunkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final SVGAImageView finishSvga;

  /**
   * Holds the binding for the included subtree found under R.id.ki, not the raw view; its children
   * are reached through this object.
   */
  @NonNull
  public final LayoutJunkBinding itemJunk;

  @NonNull
  public final ImageView junkBgIv;

  @NonNull
  public final Button junkCleanBtn;

  @NonNull
  public final ExpandableListView junkListElv;

  @NonNull
  public final LayoutTitleCleanBinding junkTitle;

  @NonNull
  public final TextView junkTotalSizeTv;

  @NonNull
  public final TextView selectSizeTv;

  private ActivityJunkBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull SVGAImageView finishSvga,
      @NonNull LayoutJunkBinding itemJunk, @NonNull ImageView junkBgIv,
      @NonNull Button junkCleanBtn, @NonNull ExpandableListView junkListElv,
      @NonNull LayoutTitleCleanBinding junkTitle, @NonNull TextView junkTotalSizeTv,
      @NonNull TextView selectSizeTv) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.finishSvga = finishSvga;
    this.itemJunk = itemJunk;
    this.junkBgIv = junkBgIv;
    this.junkCleanBtn = junkCleanBtn;
    this.junkListElv = junkListElv;
    this.junkTitle = junkTitle;
    this.junkTotalSizeTv = junkTotalSizeTv;
    this.selectSizeTv = selectSizeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJunkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJunkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJunkBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bb;
      RelativeLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.iu;
      SVGAImageView finishSvga = rootView.findViewById(id);
      if (finishSvga == null) {
        break missingId;
      }

      id = R.id.ki;
      // Looked up as a plain View because only the nested binding needs it; LayoutJunkBinding.bind
      // turns it into a typed binding.
      View itemJunk = rootView.findViewById(id);
      if (itemJunk == null) {
        break missingId;
      }
      // If the nested bind throws, that exception escapes here, before any later id in this method
      // is checked.
      LayoutJunkBinding binditemJunk = LayoutJunkBinding.bind(itemJunk);

      id = R.id.kx;
      ImageView junkBgIv = rootView.findViewById(id);
      if (junkBgIv == null) {
        break missingId;
      }

      id = R.id.ky;
      Button junkCleanBtn = rootView.findViewById(id);
      if (junkCleanBtn == null) {
        break missingId;
      }

      id = R.id.l2;
      ExpandableListView junkListElv = rootView.findViewById(id);
      if (junkListElv == null) {
        break missingId;
      }

      id = R.id.l7;
      // Same two-step pattern as itemJunk: find the include root, then hand it to
      // LayoutTitleCleanBinding.bind.
      View junkTitle = rootView.findViewById(id);
      if (junkTitle == null) {
        break missingId;
      }
      LayoutTitleCleanBinding bindjunkTitle = LayoutTitleCleanBinding.bind(junkTitle);

      id = R.id.l9;
      TextView junkTotalSizeTv = rootView.findViewById(id);
      if (junkTotalSizeTv == null) {
        break missingId;
      }

      id = R.id.rf;
      TextView selectSizeTv = rootView.findViewById(id);
      if (selectSizeTv == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new ActivityJunkBinding((ConstraintLayout) rootView, adLayout, finishSvga, binditemJunk,
          junkBgIv, junkCleanBtn, junkListElv, bindjunkTitle, junkTotalSizeTv, selectSizeTv);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
