/*
 * Gives typed access to the views of layout R.layout.ae. inflate builds the tree and passes its
 * root to bind, which checks each required child by id, wraps the included title and the battery,
 * booster and junk result layouts in their own binding objects, and hands the lot to the private
 * constructor. The root is stored twice, as the private rootView and as the public
 * batteryResultLayout. The first missing id ends bind with a NullPointerException that names it.
 */
package com.obtevo.dailycleaner.dailycleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtevo.dailycleaner.R;

public final class ActivityCoolerResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  /**
   * Holds the same ConstraintLayout as rootView, so changes made through either field act on the
   * one root view.
   */
  @NonNull
  public final ConstraintLayout batteryResultLayout;

  @NonNull
  public final RelativeLayout coolerAdLayout;

  @NonNull
  public final LayoutTitleCleanBinding coolerResultTitle;

  /**
   * Binding object for an included layout; the three item bindings are built in battery, booster,
   * junk order inside bind.
   */
  @NonNull
  public final LayoutResultBatteryBinding itemBattery;

  @NonNull
  public final LayoutResultBoosterBinding itemBooster;

  @NonNull
  public final LayoutResultJunkBinding itemJunk;

  @NonNull
  public final TextView removeAdTv;

  @NonNull
  public final ImageView resultBgIv;

  @NonNull
  public final ImageView resultFinishIv;

  @NonNull
  public final TextView resultFinishTv;

  @NonNull
  public final LinearLayout resultFunctionLayout;

  /**
   * Private; only bind calls it, after every required view has been found.
   */
  private ActivityCoolerResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull ConstraintLayout batteryResultLayout,
      @NonNull RelativeLayout coolerAdLayout, @NonNull LayoutTitleCleanBinding coolerResultTitle,
      @NonNull LayoutResultBatteryBinding itemBattery, @NonNull LayoutResultBoosterBinding itemBooster,
      @NonNull LayoutResultJunkBinding itemJunk, @NonNull TextView removeAdTv,
      @NonNull ImageView resultBgIv, @NonNull ImageView resultFinishIv,
      @NonNull TextView resultFinishTv, @NonNull LinearLayout resultFunctionLayout) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.batteryResultLayout = batteryResultLayout;
    this.coolerAdLayout = coolerAdLayout;
    this.coolerResultTitle = coolerResultTitle;
    this.itemBattery = itemBattery;
    this.itemBooster = itemBooster;
    this.itemJunk = itemJunk;
    this.removeAdTv = removeAdTv;
    this.resultBgIv = resultBgIv;
    this.resultFinishIv = resultFinishIv;
    this.resultFinishTv = resultFinishTv;
    this.resultFunctionLayout = resultFunctionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoolerResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoolerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout root instead of parent, so bind can take
    // it as the ConstraintLayout root.
    View root = inflater.inflate(R.layout.ae, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoolerResultBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that breaking out leaves the id of the first absent view.
    int id;
    missingId: {
      id = R.id.bb;
      RelativeLayout adLayout = rootView.findViewById(R.id.bb);
      if (adLayout == null) {
        break missingId;
      }

      // Taken from rootView itself, so no id is set and no null check is needed; the cast throws
      // ClassCastException if the root is not a ConstraintLayout, before any later lookup runs.
      ConstraintLayout batteryResultLayout = (ConstraintLayout) rootView;

      id = R.id.fa;
      RelativeLayout coolerAdLayout = rootView.findViewById(R.id.fa);
      if (coolerAdLayout == null) {
        break missingId;
      }

      id = R.id.ff;
      View coolerResultTitle = rootView.findViewById(R.id.ff);
      if (coolerResultTitle == null) {
        break missingId;
      }
      LayoutTitleCleanBinding binding_coolerResultTitle = LayoutTitleCleanBinding.bind(coolerResultTitle);

      id = R.id.kf;
      View itemBattery = rootView.findViewById(R.id.kf);
      if (itemBattery == null) {
        break missingId;
      }
      LayoutResultBatteryBinding binding_itemBattery = LayoutResultBatteryBinding.bind(itemBattery);

      id = R.id.kg;
      View itemBooster = rootView.findViewById(R.id.kg);
      if (itemBooster == null) {
        break missingId;
      }
      // If the booster item is missing, id holds R.id.kg and the battery binding already built is
      // dropped along with the exception.
      LayoutResultBoosterBinding binding_itemBooster = LayoutResultBoosterBinding.bind(itemBooster);

      id = R.id.ki;
      View itemJunk = rootView.findViewById(R.id.ki);
      if (itemJunk == null) {
        break missingId;
      }
      LayoutResultJunkBinding binding_itemJunk = LayoutResultJunkBinding.bind(itemJunk);

      id = R.id.q2;
      TextView removeAdTv = rootView.findViewById(R.id.q2);
      if (removeAdTv == null) {
        break missingId;
      }

      id = R.id.q4;
      ImageView resultBgIv = rootView.findViewById(R.id.q4);
      if (resultBgIv == null) {
        break missingId;
      }

      id = R.id.q5;
      ImageView resultFinishIv = rootView.findViewById(R.id.q5);
      if (resultFinishIv == null) {
        break missingId;
      }

      id = R.id.q6;
      TextView resultFinishTv = rootView.findViewById(R.id.q6);
      if (resultFinishTv == null) {
        break missingId;
      }

      id = R.id.q7;
      LinearLayout resultFunctionLayout = rootView.findViewById(R.id.q7);
      if (resultFunctionLayout == null) {
        break missingId;
      }

      // The same rootView is passed twice, as the root and as batteryResultLayout.
      return new ActivityCoolerResultBinding((ConstraintLayout) rootView, adLayout,
          batteryResultLayout, coolerAdLayout, binding_coolerResultTitle, binding_itemBattery,
          binding_itemBooster, binding_itemJunk, removeAdTv, resultBgIv, resultFinishIv,
          resultFinishTv, resultFunctionLayout);
    }
    // Only reached after a break; getResourceName expands the remembered id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
