/*
 * Binds the layout R.layout.cc, whose ConstraintLayout root holds an icon image, a Guideline, a
 * nested ConstraintLayout around the name text, a checkbox, another nested ConstraintLayout and a
 * size text. inflate creates the tree and always passes it to bind. bind resolves all seven
 * children by ID in a fixed order and returns a binding only if each one exists. Otherwise it
 * throws NullPointerException with the resource name of the first ID not found. The nested layouts
 * are separate fields from rootView, so getRoot never returns either of them.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obtevo.dailycleaner.R;

public final class ItemMediaChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconIv;

  /**
   * A Guideline is a view that ConstraintLayout uses only for positioning, so it is found and
   * stored like any other child.
   */
  @NonNull
  public final Guideline lineCb;

  @NonNull
  public final ConstraintLayout nameCl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final CheckBox selectedCb;

  @NonNull
  public final ConstraintLayout selectedLayout;

  @NonNull
  public final TextView sizeTv;

  private ItemMediaChildBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconIv,
      @NonNull Guideline lineCb, @NonNull ConstraintLayout nameCl, @NonNull TextView nameTv,
      @NonNull CheckBox selectedCb, @NonNull ConstraintLayout selectedLayout,
      @NonNull TextView sizeTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.lineCb = lineCb;
    this.nameCl = nameCl;
    this.nameTv = nameTv;
    this.selectedCb = selectedCb;
    this.selectedLayout = selectedLayout;
    this.sizeTv = sizeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns this layout's root rather than the parent;
    // the manual addView runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.cc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.k5, R.id.nl, R.id.rh and R.id.rr are the same IDs that ItemBoosterBinding uses for
      // its icon, name, checkbox and size views. A resource change to any of them therefore
      // affects both bindings.
      id = R.id.k5;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.lh;
      // The found view is assigned as Guideline, so a different type under R.id.lh throws
      // ClassCastException rather than the missing-view exception; the same holds for the
      // ConstraintLayout lookups below.
      Guideline lineCb = rootView.findViewById(id);
      if (lineCb == null) {
        break missingId;
      }

      id = R.id.nk;
      ConstraintLayout nameCl = rootView.findViewById(id);
      if (nameCl == null) {
        break missingId;
      }

      id = R.id.nl;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.rh;
      CheckBox selectedCb = rootView.findViewById(id);
      if (selectedCb == null) {
        break missingId;
      }

      id = R.id.ri;
      ConstraintLayout selectedLayout = rootView.findViewById(id);
      if (selectedLayout == null) {
        break missingId;
      }

      id = R.id.rr;
      TextView sizeTv = rootView.findViewById(id);
      if (sizeTv == null) {
        break missingId;
      }

      // Seven successful lookups lead here; the root must itself be a ConstraintLayout for the
      // cast to succeed.
      return new ItemMediaChildBinding((ConstraintLayout) rootView, iconIv, lineCb, nameCl, nameTv,
          selectedCb, selectedLayout, sizeTv);
    }
    // Because the block exits at the first null, a layout missing both the Guideline and the size
    // text reports only R.id.lh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
