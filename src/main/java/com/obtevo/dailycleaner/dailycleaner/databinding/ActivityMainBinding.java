/*
 * Binds the layout R.layout.ak, whose root is a DrawerLayout holding two included subtrees. bind
 * looks up those two include roots by id and wraps each in its own binding class, while the drawer
 * itself is taken from the root rather than looked up, so drawerMain and getRoot return the same
 * object. A missing id throws a NullPointerException naming it.
 */
package com.obtevo.dailycleaner.dailycleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.obtevo.dailycleaner.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LayoutDrawerBinding drawerLayout;

  /**
   * Same object as rootView, exposed under its own field name.
   */
  @NonNull
  public final DrawerLayout drawerMain;

  @NonNull
  public final LayoutMainBinding mainLayout;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull LayoutDrawerBinding drawerLayout, @NonNull DrawerLayout drawerMain,
      @NonNull LayoutMainBinding mainLayout) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.drawerMain = drawerMain;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gu;
      // Only the include root is found here; LayoutDrawerBinding.bind builds the typed binding
      // from it.
      View drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }
      LayoutDrawerBinding binddrawerLayout = LayoutDrawerBinding.bind(drawerLayout);

      // No lookup needed because the root view is the drawer; the cast throws ClassCastException
      // for a non-DrawerLayout root, after the first include has already been bound.
      DrawerLayout drawerMain = (DrawerLayout) rootView;

      id = R.id.ly;
      View mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }
      LayoutMainBinding bindmainLayout = LayoutMainBinding.bind(mainLayout);

      return new ActivityMainBinding((DrawerLayout) rootView, binddrawerLayout, drawerMain,
          bindmainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
