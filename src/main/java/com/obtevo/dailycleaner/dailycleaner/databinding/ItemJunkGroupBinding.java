/*
 * Binds the layout R.layout.cb, whose ConstraintLayout root contains a checkbox, an icon image, a
 * second image named groupIndicator, a size text and a title text. inflate produces the tree and
 * always delegates to bind. bind finds each child by ID in a fixed order and builds the binding
 * only when all five are present; otherwise it throws NullPointerException naming the first
 * missing ID. Every field is final and non-null once a binding exists.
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

public final class ItemJunkGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox groupCb;

  @NonNull
  public final ImageView groupIconIv;

  @NonNull
  public final ImageView groupIndicator;

  @NonNull
  public final TextView groupSizeTv;

  @NonNull
  public final TextView groupTitleTv;

  private ItemJunkGroupBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox groupCb,
      @NonNull ImageView groupIconIv, @NonNull ImageView groupIndicator,
      @NonNull TextView groupSizeTv, @NonNull TextView groupTitleTv) {
    this.rootView = rootView;
    this.groupCb = groupCb;
    this.groupIconIv = groupIconIv;
    this.groupIndicator = groupIndicator;
    this.groupSizeTv = groupSizeTv;
    this.groupTitleTv = groupTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJunkGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached, with no layout params from a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJunkGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself for bind; addView afterwards
    // attaches it only when attachToParent is true and fails on a null parent.
    View root = inflater.inflate(R.layout.cb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJunkGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is checkbox, icon, groupIndicator, size, title; the first lookup that returns null
      // ends the block, so only one missing ID is ever reported even if several are absent.
      id = R.id.jm;
      CheckBox groupCb = rootView.findViewById(id);
      if (groupCb == null) {
        break missingId;
      }

      id = R.id.jo;
      ImageView groupIconIv = rootView.findViewById(id);
      if (groupIconIv == null) {
        break missingId;
      }

      id = R.id.jp;
      // groupIndicator and groupIconIv are both ImageViews, so mixing up R.id.jo and R.id.jp in
      // the layout would not be caught here; each field would simply hold the other view.
      ImageView groupIndicator = rootView.findViewById(id);
      if (groupIndicator == null) {
        break missingId;
      }

      id = R.id.jq;
      TextView groupSizeTv = rootView.findViewById(id);
      if (groupSizeTv == null) {
        break missingId;
      }

      id = R.id.jr;
      TextView groupTitleTv = rootView.findViewById(id);
      if (groupTitleTv == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ItemJunkGroupBinding((ConstraintLayout) rootView, groupCb, groupIconIv,
          groupIndicator, groupSizeTv, groupTitleTv);
    }
    // id still carries the failing lookup's ID when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
