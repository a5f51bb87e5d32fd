/*
 * Binds layout R.layout.ar and exposes eight of its child views as typed fields: a RecyclerView,
 * an ImageView, two CheckBoxes and four TextViews. inflate creates the tree and passes it to bind,
 * which finds each view by id in a fixed order and returns an instance only when all eight exist.
 * Unlike ActivityPermissionBinding, the root is not stored as a second public field and is
 * reachable only through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtevo.dailycleaner.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView alertSettingRv;

  @NonNull
  public final ImageView backIv;

  /**
   * This class sets no listeners or checked state on either CheckBox, so any link between cCb and
   * fCb has to be kept by the caller.
   */
  @NonNull
  public final CheckBox cCb;

  @NonNull
  public final TextView cTv;

  @NonNull
  public final TextView cleanerSettingTv;

  @NonNull
  public final CheckBox fCb;

  @NonNull
  public final TextView fTv;

  @NonNull
  public final TextView temperatureTv;

  /**
   * All nine arguments come from bind after null checks, so no field here is ever null.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView alertSettingRv, @NonNull ImageView backIv, @NonNull CheckBox cCb,
      @NonNull TextView cTv, @NonNull TextView cleanerSettingTv, @NonNull CheckBox fCb,
      @NonNull TextView fTv, @NonNull TextView temperatureTv) {
    this.rootView = rootView;
    this.alertSettingRv = alertSettingRv;
    this.backIv = backIv;
    this.cCb = cCb;
    this.cTv = cTv;
    this.cleanerSettingTv = cleanerSettingTv;
    this.fCb = fCb;
    this.fTv = fTv;
    this.temperatureTv = temperatureTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs. The
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.ar, parent, false);
    // A true flag requires a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Views are checked in the order bp, ch, dm, dn, em, ik, il, td, and the first absent one
    // stops the search and is the one reported.
    missingId: {
      id = R.id.bp;
      RecyclerView alertSettingRv = rootView.findViewById(R.id.bp);
      if (alertSettingRv == null) {
        break missingId;
      }

      id = R.id.ch;
      ImageView backIv = rootView.findViewById(R.id.ch);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.dm;
      CheckBox cCb = rootView.findViewById(R.id.dm);
      if (cCb == null) {
        break missingId;
      }

      id = R.id.dn;
      TextView cTv = rootView.findViewById(R.id.dn);
      if (cTv == null) {
        break missingId;
      }

      id = R.id.em;
      TextView cleanerSettingTv = rootView.findViewById(R.id.em);
      if (cleanerSettingTv == null) {
        break missingId;
      }

      id = R.id.ik;
      CheckBox fCb = rootView.findViewById(R.id.ik);
      if (fCb == null) {
        break missingId;
      }

      id = R.id.il;
      TextView fTv = rootView.findViewById(R.id.il);
      if (fTv == null) {
        break missingId;
      }

      id = R.id.td;
      TextView temperatureTv = rootView.findViewById(R.id.td);
      if (temperatureTv == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups succeed. A non-ConstraintLayout root
      // then throws ClassCastException.
      return new ActivitySettingBinding((ConstraintLayout) rootView, alertSettingRv, backIv, cCb,
          cTv, cleanerSettingTv, fCb, fTv, temperatureTv);
    }
    // Reached only through a break. The resource name makes the message identify the missing view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
