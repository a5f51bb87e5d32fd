/*
 * Wraps the layout R.layout.ah: inflate builds the view tree and bind looks up two ImageViews by
 * id, keeping them with the root in final fields. An absent id makes bind throw a
 * NullPointerException carrying that id's resource name, and a root that is not a RelativeLayout
 * makes the cast in bind throw ClassCastException.
 */
package com.obtevo.dailycleaner.dailycleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtevo.dailycleaner.R;

public final class ActivityGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adCloseIv;

  @NonNull
  public final ImageView adMainIv;

  private ActivityGiftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adCloseIv,
      @NonNull ImageView adMainIv) {
    this.rootView = rootView;
    this.adCloseIv = adCloseIv;
    this.adMainIv = adMainIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ah, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Checks run in field order and the first failing lookup breaks out with id still holding its
    // value; for example, if R.id.b7 is found but R.id.bc is not, the message names bc.
    missingId: {
      id = R.id.b7;
      ImageView adCloseIv = rootView.findViewById(id);
      if (adCloseIv == null) {
        break missingId;
      }

      id = R.id.bc;
      ImageView adMainIv = rootView.findViewById(id);
      if (adMainIv == null) {
        break missingId;
      }

      return new ActivityGiftBinding((RelativeLayout) rootView, adCloseIv, adMainIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
