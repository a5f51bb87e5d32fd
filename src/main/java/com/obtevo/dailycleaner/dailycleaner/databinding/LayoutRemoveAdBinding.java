/*
 * Holds references to an image, a Button and two text views inside a layout with a
 * ConstraintLayout root. Callers get an instance through inflate, which builds the tree and calls
 * bind, or by calling bind on a tree they already have. bind fetches the four views in field order
 * and throws NullPointerException naming the first ID it does not find.
 */
package com.obtevo.dailycleaner.dailycleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtevo.dailycleaner.R;

public final class LayoutRemoveAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView cancelTv;

  /**
   * Typed as Button; a view of another class under this ID makes bind fail with ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public final Button freeBtn;

  @NonNull
  public final TextView msgTv;

  private LayoutRemoveAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgIv,
      @NonNull TextView cancelTv, @NonNull Button freeBtn, @NonNull TextView msgTv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.cancelTv = cancelTv;
    this.freeBtn = freeBtn;
    this.msgTv = msgTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRemoveAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRemoveAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRemoveAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.d1;
      ImageView bgIv = rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      // LayoutPermissionFloatingBinding uses the same ID for its cancelTv; each bind searches only
      // its own tree, so the two do not interfere.
      id = R.id.dq;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.j4;
      Button freeBtn = rootView.findViewById(id);
      if (freeBtn == null) {
        break missingId;
      }

      id = R.id.my;
      TextView msgTv = rootView.findViewById(id);
      if (msgTv == null) {
        break missingId;
      }

      return new LayoutRemoveAdBinding((ConstraintLayout) rootView, bgIv, cancelTv, freeBtn, msgTv);
    }
    // Runs only after a break, so id holds the ID of the failed lookup; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
