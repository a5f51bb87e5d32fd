/*
 * Gives typed access to the views of layout R.layout.ab. inflate builds the tree and passes its
 * root to bind, which finds each required child by id in a fixed order, wraps the four included
 * layouts (battery, cooler, junk and title) in their own binding objects, and hands everything to
 * the private constructor. The first id that finds nothing ends the chain with a
 * NullPointerException naming it, so a returned instance never holds a null view.
 */
package com.obtevo.dailycleaner.dailycleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtevo.dailycleaner.R;

public final class ActivityBoosterResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final LayoutResultBatteryBinding batteryItem;

  @NonNull
  public final RelativeLayout boosterAdLayout;

  @NonNull
  public final ImageView boosterResultBgIv;

  @NonNull
  public final LayoutResultCoolerBinding coolerItem;

  @NonNull
  public final ImageView finishIconIv;

  @NonNull
  public final TextView finishTv;

  @NonNull
  public final LayoutResultJunkBinding junkItem;

  @NonNull
  public final TextView removeAdTv;

  @NonNull
  public final LayoutTitleCleanBinding title;

  /**
   * Private, so only bind creates instances and every field points at a view found under the same
   * root.
   */
  private ActivityBoosterResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull LayoutResultBatteryBinding batteryItem,
      @NonNull RelativeLayout boosterAdLayout, @NonNull ImageView boosterResultBgIv,
      @NonNull LayoutResultCoolerBinding coolerItem, @NonNull ImageView finishIconIv,
      @NonNull TextView finishTv, @NonNull LayoutResultJunkBinding junkItem,
      @NonNull TextView removeAdTv, @NonNull LayoutTitleCleanBinding title) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.batteryItem = batteryItem;
    this.boosterAdLayout = boosterAdLayout;
    this.boosterResultBgIv = boosterResultBgIv;
    this.coolerItem = coolerItem;
    this.finishIconIv = finishIconIv;
    this.finishTv = finishTv;
    this.junkItem = junkItem;
    this.removeAdTv = removeAdTv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoosterResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoosterResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root instead of parent, which bind
    // casts to ConstraintLayout; parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.ab, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoosterResultBinding bind(@NonNull View rootView) {
    // Set before every lookup, so a break leaves it holding the id of the absent view.
    int id;
    missingId: {
      id = R.id.bb;
      RelativeLayout adLayout = rootView.findViewById(R.id.bb);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.cq;
      View batteryItem = rootView.findViewById(R.id.cq);
      if (batteryItem == null) {
        break missingId;
      }
      // The included view is bound by its own binding class at once, before the later ids are
      // checked.
      LayoutResultBatteryBinding binding_batteryItem = LayoutResultBatteryBinding.bind(batteryItem);

      id = R.id.d4;
      RelativeLayout boosterAdLayout = rootView.findViewById(R.id.d4);
      if (boosterAdLayout == null) {
        break missingId;
      }

      id = R.id.d3;
      ImageView boosterResultBgIv = rootView.findViewById(R.id.d3);
      if (boosterResultBgIv == null) {
        break missingId;
      }

      id = R.id.fc;
      View coolerItem = rootView.findViewById(R.id.fc);
      if (coolerItem == null) {
        break missingId;
      }
      LayoutResultCoolerBinding binding_coolerItem = LayoutResultCoolerBinding.bind(coolerItem);

      id = R.id.it;
      ImageView finishIconIv = rootView.findViewById(R.id.it);
      if (finishIconIv == null) {
        break missingId;
      }

      id = R.id.is;
      TextView finishTv = rootView.findViewById(R.id.is);
      if (finishTv == null) {
        break missingId;
      }

      id = R.id.l0;
      View junkItem = rootView.findViewById(R.id.l0);
      if (junkItem == null) {
        break missingId;
      }
      LayoutResultJunkBinding binding_junkItem = LayoutResultJunkBinding.bind(junkItem);

      id = R.id.q2;
      TextView removeAdTv = rootView.findViewById(R.id.q2);
      if (removeAdTv == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }
      LayoutTitleCleanBinding binding_title = LayoutTitleCleanBinding.bind(title);

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when every child was
      // found.
      return new ActivityBoosterResultBinding((ConstraintLayout) rootView, adLayout,
          binding_batteryItem, boosterAdLayout, boosterResultBgIv, binding_coolerItem, finishIconIv,
          finishTv, binding_junkItem, removeAdTv, binding_title);
    }
    // Reached only by a break: if the view with R.id.d4 is absent, id still holds R.id.d4 and
    // getResourceName turns it into the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
