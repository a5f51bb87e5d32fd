/*
 * Gives typed access to a layout with four LinearLayout containers, three TextViews and an
 * ImageView under a LinearLayout root. Callers inflate it, or bind an existing tree, and then read
 * the public final fields. bind verifies all eight children before any instance exists, so a
 * binding never holds a null field. The ids are looked up in a fixed order, and that order decides
 * which id is reported when several are missing.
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

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout batteryLl;

  @NonNull
  public final LinearLayout boosterLl;

  @NonNull
  public final LinearLayout cleanLl;

  @NonNull
  public final LinearLayout coolerLl;

  @NonNull
  public final TextView currentBatteryTv;

  @NonNull
  public final TextView currentMemoryPercentageTv;

  @NonNull
  public final TextView currentTemperatureTv;

  @NonNull
  public final ImageView settingIv;

  /**
   * Parameter order must stay aligned with the single call in bind. Several parameters share a
   * type, so a swap would compile without complaint and assign views to the wrong fields.
   */
  private ItemNotificationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout batteryLl,
      @NonNull LinearLayout boosterLl, @NonNull LinearLayout cleanLl, @NonNull LinearLayout coolerLl,
      @NonNull TextView currentBatteryTv, @NonNull TextView currentMemoryPercentageTv,
      @NonNull TextView currentTemperatureTv, @NonNull ImageView settingIv) {
    this.rootView = rootView;
    this.batteryLl = batteryLl;
    this.boosterLl = boosterLl;
    this.cleanLl = cleanLl;
    this.coolerLl = coolerLl;
    this.currentBatteryTv = currentBatteryTv;
    this.currentMemoryPercentageTv = currentMemoryPercentageTv;
    this.currentTemperatureTv = currentTemperatureTv;
    this.settingIv = settingIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so its layout_ attributes
    // are dropped; a container that adds it later supplies default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cf, parent, false);
    // Attaching is a separate step after inflation, so the view handed to bind is the layout root
    // even when it ends up inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    // If both coolerLl and settingIv are missing, the checks stop at coolerLl and id holds
    // R.id.fe, so only that name appears in the exception.
    missingId: {
      id = R.id.cu;
      LinearLayout batteryLl = (LinearLayout) rootView.findViewById(id);
      if (batteryLl == null) {
        break missingId;
      }

      id = R.id.d7;
      LinearLayout boosterLl = (LinearLayout) rootView.findViewById(id);
      if (boosterLl == null) {
        break missingId;
      }

      id = R.id.ei;
      LinearLayout cleanLl = (LinearLayout) rootView.findViewById(id);
      if (cleanLl == null) {
        break missingId;
      }

      id = R.id.fe;
      LinearLayout coolerLl = (LinearLayout) rootView.findViewById(id);
      if (coolerLl == null) {
        break missingId;
      }

      id = R.id.fk;
      TextView currentBatteryTv = (TextView) rootView.findViewById(id);
      if (currentBatteryTv == null) {
        break missingId;
      }

      id = R.id.fl;
      TextView currentMemoryPercentageTv = (TextView) rootView.findViewById(id);
      if (currentMemoryPercentageTv == null) {
        break missingId;
      }

      id = R.id.fm;
      TextView currentTemperatureTv = (TextView) rootView.findViewById(id);
      if (currentTemperatureTv == null) {
        break missingId;
      }

      id = R.id.rj;
      ImageView settingIv = (ImageView) rootView.findViewById(id);
      if (settingIv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one; otherwise
      // ClassCastException is thrown.
      return new ItemNotificationBinding((LinearLayout) rootView, batteryLl, boosterLl, cleanLl,
          coolerLl, currentBatteryTv, currentMemoryPercentageTv, currentTemperatureTv, settingIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
