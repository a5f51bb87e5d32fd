/*
 * Binds the layout R.layout.ca, a ConstraintLayout with a checkbox, an icon image, a name text and
 * a size text, to typed fields. The inflate overloads create the tree and pass it to bind. bind
 * looks up each child by ID in a fixed order and returns a complete binding, or throws
 * NullPointerException with the resource name of the first ID it could not find. The private
 * constructor keeps bind as the only path that builds an instance.
 */
package com.obtevo.dailycleaner.dailycleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtevo.dailycleaner.R;

public final class ItemJunkChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox childCb;

  @NonNull
  public final ImageView childIconIv;

  @NonNull
  public final TextView childNameTv;

  @NonNull
  public final TextView childSizeTv;

  private ItemJunkChildBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox childCb,
      @NonNull ImageView childIconIv, @NonNull TextView childNameTv,
      @NonNull TextView childSizeTv) {
    this.rootView = rootView;
    this.childCb = childCb;
    this.childIconIv = childIconIv;
    this.childNameTv = childNameTv;
    this.childSizeTv = childSizeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJunkChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor sized by a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJunkChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; attaching is then done
    // only when asked and needs a non-null parent, or parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ca, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJunkChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup. After a break it holds the ID that failed; for
      // example, a layout lacking only the size text reports R.id.ea.
      id = R.id.e8;
      CheckBox childCb = rootView.findViewById(id);
      if (childCb == null) {
        break missingId;
      }

      id = R.id.e9;
      ImageView childIconIv = rootView.findViewById(id);
      if (childIconIv == null) {
        break missingId;
      }

      id = R.id.e_;
      TextView childNameTv = rootView.findViewById(id);
      if (childNameTv == null) {
        break missingId;
      }

      id = R.id.ea;
      TextView childSizeTv = rootView.findViewById(id);
      if (childSizeTv == null) {
        break missingId;
      }

      // All four children exist at this point; the cast still throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemJunkChildBinding((ConstraintLayout) rootView, childCb, childIconIv,
          childNameTv, childSizeTv);
    }
    // The resource name gives a readable ID in the message instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
