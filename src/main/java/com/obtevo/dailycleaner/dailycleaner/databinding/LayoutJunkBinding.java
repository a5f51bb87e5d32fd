/*
 * Keeps typed references to the views of layout R.layout.cn. The root is a LinearLayout holding
 * five groups named app cache, log, obsolete app, system cache and temp. Each group has the same
 * six views: a ConstraintLayout container, a CheckBox, an icon ImageView, a ProgressBar, a size
 * TextView and a title TextView. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to a parent, and hand the root to bind; callers may also call bind directly on
 * a view inflated elsewhere. bind looks up all thirty child views once, in a fixed order, and
 * builds the binding only when none is missing.
 */
package com.obtevo.dailycleaner.dailycleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtevo.dailycleaner.R;

public final class LayoutJunkBinding implements ViewBinding {
  /**
   * Returned by getRoot; junkLayout refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * App cache group, looked up in bind by ids R.id.bw, R.id.bx, R.id.by, R.id.bz, R.id.c0 and
   * R.id.c1, in field order.
   */
  @NonNull
  public final CheckBox appCacheCb;

  @NonNull
  public final ImageView appCacheIconIv;

  @NonNull
  public final ConstraintLayout appCacheLayout;

  @NonNull
  public final ProgressBar appCacheSizePb;

  @NonNull
  public final TextView appCacheSizeTv;

  @NonNull
  public final TextView appCacheTitleTv;

  /**
   * Not found by id: bind casts the root itself, so junkLayout and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout junkLayout;

  /**
   * Log group, looked up by ids R.id.lr through R.id.lw, with the same six view roles as the app
   * cache group.
   */
  @NonNull
  public final CheckBox logCb;

  @NonNull
  public final ImageView logIconIv;

  @NonNull
  public final ConstraintLayout logLayout;

  @NonNull
  public final ProgressBar logSizePb;

  @NonNull
  public final TextView logSizeTv;

  @NonNull
  public final TextView logTitleTv;

  /**
   * Container of the obsolete group. Its name uses Apk while the other five fields of the group
   * use App; all six come from ids R.id.o9 through R.id.od.
   */
  @NonNull
  public final ConstraintLayout obsoleteApkLayout;

  @NonNull
  public final CheckBox obsoleteAppCb;

  @NonNull
  public final ImageView obsoleteAppIconIv;

  @NonNull
  public final ProgressBar obsoleteAppSizePb;

  @NonNull
  public final TextView obsoleteAppSizeTv;

  @NonNull
  public final TextView obsoleteAppTitleTv;

  /**
   * System cache group, looked up by ids R.id.sw through R.id.t1.
   */
  @NonNull
  public final CheckBox systemCacheCb;

  @NonNull
  public final ImageView systemCacheIconIv;

  @NonNull
  public final ConstraintLayout systemCacheLayout;

  @NonNull
  public final ProgressBar systemCacheSizePb;

  @NonNull
  public final TextView systemCacheSizeTv;

  @NonNull
  public final TextView systemCacheTitleTv;

  /**
   * Temp group, looked up by ids R.id.t8 through R.id.tc; these are the last lookups bind
   * performs.
   */
  @NonNull
  public final CheckBox tempCb;

  @NonNull
  public final ImageView tempIconIv;

  @NonNull
  public final ConstraintLayout tempLayout;

  @NonNull
  public final ProgressBar tempSizePb;

  @NonNull
  public final TextView tempSizeTv;

  @NonNull
  public final TextView tempTitleTv;

  /**
   * Stores every argument as given. bind is the only caller, and it calls this only after all
   * thirty lookups returned non-null, so no public field is null once construction returns.
   */
  private LayoutJunkBinding(@NonNull LinearLayout rootView, @NonNull CheckBox appCacheCb,
      @NonNull ImageView appCacheIconIv, @NonNull ConstraintLayout appCacheLayout,
      @NonNull ProgressBar appCacheSizePb, @NonNull TextView appCacheSizeTv,
      @NonNull TextView appCacheTitleTv, @NonNull LinearLayout junkLayout, @NonNull CheckBox logCb,
      @NonNull ImageView logIconIv, @NonNull ConstraintLayout logLayout,
      @NonNull ProgressBar logSizePb, @NonNull TextView logSizeTv, @NonNull TextView logTitleTv,
      @NonNull ConstraintLayout obsoleteApkLayout, @NonNull CheckBox obsoleteAppCb,
      @NonNull ImageView obsoleteAppIconIv, @NonNull ProgressBar obsoleteAppSizePb,
      @NonNull TextView obsoleteAppSizeTv, @NonNull TextView obsoleteAppTitleTv,
      @NonNull CheckBox systemCacheCb, @NonNull ImageView systemCacheIconIv,
      @NonNull ConstraintLayout systemCacheLayout, @NonNull ProgressBar systemCacheSizePb,
      @NonNull TextView systemCacheSizeTv, @NonNull TextView systemCacheTitleTv,
      @NonNull CheckBox tempCb, @NonNull ImageView tempIconIv,
      @NonNull ConstraintLayout tempLayout, @NonNull ProgressBar tempSizePb,
      @NonNull TextView tempSizeTv, @NonNull TextView tempTitleTv) {
    this.rootView = rootView;
    this.appCacheCb = appCacheCb;
    this.appCacheIconIv = appCacheIconIv;
    this.appCacheLayout = appCacheLayout;
    this.appCacheSizePb = appCacheSizePb;
    this.appCacheSizeTv = appCacheSizeTv;
    this.appCacheTitleTv = appCacheTitleTv;
    this.junkLayout = junkLayout;
    this.logCb = logCb;
    this.logIconIv = logIconIv;
    this.logLayout = logLayout;
    this.logSizePb = logSizePb;
    this.logSizeTv = logSizeTv;
    this.logTitleTv = logTitleTv;
    this.obsoleteApkLayout = obsoleteApkLayout;
    this.obsoleteAppCb = obsoleteAppCb;
    this.obsoleteAppIconIv = obsoleteAppIconIv;
    this.obsoleteAppSizePb = obsoleteAppSizePb;
    this.obsoleteAppSizeTv = obsoleteAppSizeTv;
    this.obsoleteAppTitleTv = obsoleteAppTitleTv;
    this.systemCacheCb = systemCacheCb;
    this.systemCacheIconIv = systemCacheIconIv;
    this.systemCacheLayout = systemCacheLayout;
    this.systemCacheSizePb = systemCacheSizePb;
    this.systemCacheSizeTv = systemCacheSizeTv;
    this.systemCacheTitleTv = systemCacheTitleTv;
    this.tempCb = tempCb;
    this.tempIconIv = tempIconIv;
    this.tempLayout = tempLayout;
    this.tempSizePb = tempSizePb;
    this.tempSizeTv = tempSizeTv;
    this.tempTitleTv = tempTitleTv;
  }

  /**
   * Covariant return: callers get a LinearLayout without casting the View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJunkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJunkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the layout's root and not parent; bind
    // needs that root, and attaching happens separately below.
    View root = inflater.inflate(R.layout.cn, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    // bind throws NullPointerException if the inflated layout lacks any of the required ids.
    return bind(root);
  }

  @NonNull
  public static LayoutJunkBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // findViewById searches the whole subtree under rootView, so ids nested inside the group
      // containers are still found; with duplicate ids it returns the first match.
      id = R.id.bw;
      CheckBox appCacheCb = rootView.findViewById(id);
      if (appCacheCb == null) {
        break missingId;
      }

      id = R.id.bx;
      ImageView appCacheIconIv = rootView.findViewById(id);
      if (appCacheIconIv == null) {
        break missingId;
      }

      id = R.id.by;
      ConstraintLayout appCacheLayout = rootView.findViewById(id);
      if (appCacheLayout == null) {
        break missingId;
      }

      id = R.id.bz;
      ProgressBar appCacheSizePb = rootView.findViewById(id);
      if (appCacheSizePb == null) {
        break missingId;
      }

      id = R.id.c0;
      TextView appCacheSizeTv = rootView.findViewById(id);
      if (appCacheSizeTv == null) {
        break missingId;
      }

      id = R.id.c1;
      TextView appCacheTitleTv = rootView.findViewById(id);
      if (appCacheTitleTv == null) {
        break missingId;
      }

      // Taken from the root without a lookup and without assigning id, so a failure at the next
      // step reports R.id.lr. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout junkLayout = (LinearLayout) rootView;

      id = R.id.lr;
      CheckBox logCb = rootView.findViewById(id);
      if (logCb == null) {
        break missingId;
      }

      id = R.id.ls;
      ImageView logIconIv = rootView.findViewById(id);
      if (logIconIv == null) {
        break missingId;
      }

      id = R.id.lt;
      ConstraintLayout logLayout = rootView.findViewById(id);
      if (logLayout == null) {
        break missingId;
      }

      id = R.id.lu;
      ProgressBar logSizePb = rootView.findViewById(id);
      if (logSizePb == null) {
        break missingId;
      }

      id = R.id.lv;
      TextView logSizeTv = rootView.findViewById(id);
      if (logSizeTv == null) {
        break missingId;
      }

      id = R.id.lw;
      TextView logTitleTv = rootView.findViewById(id);
      if (logTitleTv == null) {
        break missingId;
      }

      id = R.id.o9;
      ConstraintLayout obsoleteApkLayout = rootView.findViewById(id);
      if (obsoleteApkLayout == null) {
        break missingId;
      }

      id = R.id.o_;
      CheckBox obsoleteAppCb = rootView.findViewById(id);
      if (obsoleteAppCb == null) {
        break missingId;
      }

      // Example: a layout lacking only R.id.oa passes the first fourteen lookups (six app cache,
      // six log, then o9 and o_). It breaks here with id equal to R.id.oa, and no later view is
      // checked.
      id = R.id.oa;
      ImageView obsoleteAppIconIv = rootView.findViewById(id);
      if (obsoleteAppIconIv == null) {
        break missingId;
      }

      id = R.id.ob;
      ProgressBar obsoleteAppSizePb = rootView.findViewById(id);
      if (obsoleteAppSizePb == null) {
        break missingId;
      }

      id = R.id.oc;
      TextView obsoleteAppSizeTv = rootView.findViewById(id);
      if (obsoleteAppSizeTv == null) {
        break missingId;
      }

      id = R.id.od;
      TextView obsoleteAppTitleTv = rootView.findViewById(id);
      if (obsoleteAppTitleTv == null) {
        break missingId;
      }

      id = R.id.sw;
      CheckBox systemCacheCb = rootView.findViewById(id);
      if (systemCacheCb == null) {
        break missingId;
      }

      id = R.id.sx;
      ImageView systemCacheIconIv = rootView.findViewById(id);
      if (systemCacheIconIv == null) {
        break missingId;
      }

      id = R.id.sy;
      ConstraintLayout systemCacheLayout = rootView.findViewById(id);
      if (systemCacheLayout == null) {
        break missingId;
      }

      id = R.id.sz;
      ProgressBar systemCacheSizePb = rootView.findViewById(id);
      if (systemCacheSizePb == null) {
        break missingId;
      }

      id = R.id.t0;
      TextView systemCacheSizeTv = rootView.findViewById(id);
      if (systemCacheSizeTv == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView systemCacheTitleTv = rootView.findViewById(id);
      if (systemCacheTitleTv == null) {
        break missingId;
      }

      // Lookups stop at the first miss, so a layout missing both R.id.t8 and R.id.tc reports only
      // R.id.t8.
      id = R.id.t8;
      CheckBox tempCb = rootView.findViewById(id);
      if (tempCb == null) {
        break missingId;
      }

      id = R.id.t9;
      ImageView tempIconIv = rootView.findViewById(id);
      if (tempIconIv == null) {
        break missingId;
      }

      id = R.id.t_;
      ConstraintLayout tempLayout = rootView.findViewById(id);
      if (tempLayout == null) {
        break missingId;
      }

      id = R.id.ta;
      ProgressBar tempSizePb = rootView.findViewById(id);
      if (tempSizePb == null) {
        break missingId;
      }

      id = R.id.tb;
      TextView tempSizeTv = rootView.findViewById(id);
      if (tempSizeTv == null) {
        break missingId;
      }

      id = R.id.tc;
      TextView tempTitleTv = rootView.findViewById(id);
      if (tempTitleTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. junkLayout and the first argument are the same
      // object, passed twice so that both the root and the field hold it.
      return new LayoutJunkBinding((LinearLayout) rootView, appCacheCb, appCacheIconIv,
          appCacheLayout, appCacheSizePb, appCacheSizeTv, appCacheTitleTv, junkLayout, logCb,
          logIconIv, logLayout, logSizePb, logSizeTv, logTitleTv, obsoleteApkLayout, obsoleteAppCb,
          obsoleteAppIconIv, obsoleteAppSizePb, obsoleteAppSizeTv, obsoleteAppTitleTv,
          systemCacheCb, systemCacheIconIv, systemCacheLayout, systemCacheSizePb, systemCacheSizeTv,
          systemCacheTitleTv, tempCb, tempIconIv, tempLayout, tempSizePb, tempSizeTv, tempTitleTv);
    }
    // id still holds the value assigned just before the failed lookup, so the resource name
    // identifies exactly the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers of inflate or bind see it at
    // runtime rather than through a declared exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
