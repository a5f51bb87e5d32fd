/*
 * Holds the two children of the layout R.layout.c8, an icon ImageView and a MarqueeTv label, next
 * to its ConstraintLayout root. Each inflate overload inflates that layout and hands the result to
 * bind. bind finds each child by ID and either returns a fully filled binding or throws, naming
 * the first missing ID.
 */
package com.obtevo.dailycleaner.dailycleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtevo.dailycleaner.R;
import com.obtevo.dailycleaner.widget.MarqueeTv;

public final class ItemDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView functionIconIv;

  @NonNull
  public final MarqueeTv functionNameTv;

  private ItemDrawerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView functionIconIv,
      @NonNull MarqueeTv functionNameTv) {
    this.rootView = rootView;
    this.functionIconIv = functionIconIv;
    this.functionNameTv = functionNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false and attaching is done separately, so bind always receives the
    // layout root and not the parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.c8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is looked up first, then the label; id keeps the current ID so the thrown message
      // names whichever lookup failed first.
      id = R.id.j_;
      ImageView functionIconIv = rootView.findViewById(id);
      if (functionIconIv == null) {
        break missingId;
      }

      id = R.id.ja;
      // The found view is assigned as MarqueeTv, so a different widget type under this ID ends in
      // ClassCastException rather than the missing-view exception.
      MarqueeTv functionNameTv = rootView.findViewById(id);
      if (functionNameTv == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ItemDrawerBinding((ConstraintLayout) rootView, functionIconIv, functionNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
