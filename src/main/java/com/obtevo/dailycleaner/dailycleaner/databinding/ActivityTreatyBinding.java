/*
 * Binds layout R.layout.au, whose only required child is a WebView exposed as treatyWv. inflate
 * creates the tree and bind checks for that one view, throwing with its resource name if it is
 * absent.
 */
package com.obtevo.dailycleaner.dailycleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtevo.dailycleaner.R;

public final class ActivityTreatyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView treatyWv;

  private ActivityTreatyBinding(@NonNull ConstraintLayout rootView, @NonNull WebView treatyWv) {
    this.rootView = rootView;
    this.treatyWv = treatyWv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTreatyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTreatyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is returned. Attaching by hand requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.au, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTreatyBinding bind(@NonNull View rootView) {
    // With a single view, no labeled block is needed. The check and the throw sit inline, and id
    // is reused for the error message.
    int id = R.id.uq;
    WebView treatyWv = rootView.findViewById(id);
    if (treatyWv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Cast after the lookup, so a root of another type throws ClassCastException.
    return new ActivityTreatyBinding((ConstraintLayout) rootView, treatyWv);
  }
}
