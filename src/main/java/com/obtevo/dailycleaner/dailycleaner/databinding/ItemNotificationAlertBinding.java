/*
 * Binds a LinearLayout-rooted layout that holds one TextView and one ImageView, keeping both as
 * final fields. inflate builds the tree from its resource and delegates to bind, which checks the
 * two children in order and constructs the binding only when both exist.
 */
package com.obtevo.dailycleaner.dailycleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtevo.dailycleaner.R;

public final class ItemNotificationAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popupsMsgTv;

  @NonNull
  public final ImageView popupsTypeIv;

  private ItemNotificationAlertBinding(@NonNull LinearLayout rootView,
      @NonNull TextView popupsMsgTv, @NonNull ImageView popupsTypeIv) {
    this.rootView = rootView;
    this.popupsMsgTv = popupsMsgTv;
    this.popupsTypeIv = popupsTypeIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the call returns the inflated root; when attaching is
    // asked for, the addView that follows does it.
    View root = inflater.inflate(R.layout.cg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationAlertBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    // A missing popupsMsgTv stops the checks before popupsTypeIv is looked up, so only the first
    // absent view reaches the message.
    missingId: {
      id = R.id.pc;
      TextView popupsMsgTv = (TextView) rootView.findViewById(id);
      if (popupsMsgTv == null) {
        break missingId;
      }

      id = R.id.pd;
      ImageView popupsTypeIv = (ImageView) rootView.findViewById(id);
      if (popupsTypeIv == null) {
        break missingId;
      }

      return new ItemNotificationAlertBinding((LinearLayout) rootView, popupsMsgTv, popupsTypeIv);
    }
    // The numeric id is turned into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
