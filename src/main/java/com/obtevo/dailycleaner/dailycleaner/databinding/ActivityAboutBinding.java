/*
 * Holds typed references to one inflated screen's views so callers avoid repeated findViewById
 * lookups. Callers use either inflate overload, which inflates the layout and hands the root to
 * bind, or call bind directly on a view they already have. bind resolves six child views in a
 * fixed order and either builds the binding or throws, naming the first id it could not find. The
 * fields are final and set only by the private constructor, so a binding never changes which views
 * it points to.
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

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aboutBackIv;

  @NonNull
  public final ImageView aboutLogo;

  @NonNull
  public final TextView aboutNameTv;

  @NonNull
  public final TextView aboutVersionTv;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final TextView termsTv;

  /**
   * Private, so bind is the only caller, and bind reaches this only after every lookup has
   * returned non-null.
   */
  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aboutBackIv,
      @NonNull ImageView aboutLogo, @NonNull TextView aboutNameTv,
      @NonNull TextView aboutVersionTv, @NonNull TextView privacyTv, @NonNull TextView termsTv) {
    this.rootView = rootView;
    this.aboutBackIv = aboutBackIv;
    this.aboutLogo = aboutLogo;
    this.aboutNameTv = aboutNameTv;
    this.aboutVersionTv = aboutVersionTv;
    this.privacyTv = privacyTv;
    this.termsTv = termsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the root is built with the parent's layout params
    // but not attached; attaching, when asked, happens below through addView. When attachToParent
    // is true the parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.a2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step stores its id in id before searching, so a break out of this labeled block leaves
    // id holding exactly the view that was missing.
    missingId: {
      id = R.id.q;
      ImageView aboutBackIv = (ImageView) rootView.findViewById(id);
      if (aboutBackIv == null) {
        break missingId;
      }

      id = R.id.r;
      ImageView aboutLogo = (ImageView) rootView.findViewById(id);
      if (aboutLogo == null) {
        break missingId;
      }

      id = R.id.s;
      TextView aboutNameTv = (TextView) rootView.findViewById(id);
      if (aboutNameTv == null) {
        break missingId;
      }

      id = R.id.t;
      TextView aboutVersionTv = (TextView) rootView.findViewById(id);
      if (aboutVersionTv == null) {
        break missingId;
      }

      id = R.id.pj;
      TextView privacyTv = (TextView) rootView.findViewById(id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.te;
      TextView termsTv = (TextView) rootView.findViewById(id);
      if (termsTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of producing a binding.
      return new ActivityAboutBinding((ConstraintLayout) rootView, aboutBackIv, aboutLogo,
          aboutNameTv, aboutVersionTv, privacyTv, termsTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
