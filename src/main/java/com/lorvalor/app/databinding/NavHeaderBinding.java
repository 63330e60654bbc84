/*
 * Binds the nav_header layout, a LinearLayout root holding one version TextView, to a typed field.
 * inflate creates the tree and forwards it to bind, which finds tvNavVersion or throws a
 * NullPointerException naming its resource, then casts the root to LinearLayout.
 */
package com.lorvalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvalor.app.R;

public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNavVersion;

  private NavHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNavVersion) {
    this.rootView = rootView;
    this.tvNavVersion = tvNavVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the view without a parent, so the caller must place it in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvNavVersion;
      TextView tvNavVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNavVersion == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after the child has
      // been found.
      return new NavHeaderBinding((LinearLayout) rootView, tvNavVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
