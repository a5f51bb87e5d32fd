/*
 * Binds the layout R.layout.cd, a ConstraintLayout with an image named nextIv, a size text and a
 * title text, to typed fields. The inflate overloads build the tree and delegate to bind. bind
 * looks up the three children by ID in a fixed order and either returns a complete binding or
 * throws NullPointerException naming the first ID it could not find.
 */
package com.obtevo.dailycleaner.dailycleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtevo.dailycleaner.R;

public final class ItemMediaFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView nextIv;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final TextView titleTv;

  private ItemMediaFileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView nextIv,
      @NonNull TextView sizeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.nextIv = nextIv;
    this.sizeTv = sizeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false yields the item root needed by bind; attaching follows
    // only when requested and needs a non-null parent, otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.cd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run nextIv, size, title. R.id.rr and R.id.uc are also used for size and title
      // views in other bindings here, so renaming them has wider effect.
      id = R.id.o4;
      ImageView nextIv = rootView.findViewById(id);
      if (nextIv == null) {
        break missingId;
      }

      id = R.id.rr;
      TextView sizeTv = rootView.findViewById(id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.uc;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // All three children were found; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemMediaFileBinding((ConstraintLayout) rootView, nextIv, sizeTv, titleTv);
    }
    // id holds the failing lookup's ID, turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
