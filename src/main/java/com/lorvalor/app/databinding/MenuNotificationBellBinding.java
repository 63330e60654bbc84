/*
 * Binds the menu_notification_bell layout, whose FrameLayout root serves as the bell container and
 * holds a badge view. bind casts the root, then looks up the one child and throws if it is
 * missing, while inflate creates the tree and defers to bind. bellContainer and getRoot refer to
 * the same FrameLayout.
 */
package com.lorvalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvalor.app.R;

public final class MenuNotificationBellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bellContainer;

  /**
   * Typed as plain View, so only View methods such as visibility changes are available on it
   * directly.
   */
  @NonNull
  public final View notifBadge;

  private MenuNotificationBellBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bellContainer, @NonNull View notifBadge) {
    this.rootView = rootView;
    this.bellContainer = bellContainer;
    this.notifBadge = notifBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuNotificationBellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuNotificationBellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_notification_bell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuNotificationBellBinding bind(@NonNull View rootView) {
    // The cast happens before the labeled block, so a wrong root type throws ClassCastException
    // without any id lookup.
    FrameLayout bellContainer = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.notifBadge;
      View notifBadge = ViewBindings.findChildViewById(rootView, id);
      if (notifBadge == null) {
        break missingId;
      }

      return new MenuNotificationBellBinding((FrameLayout) rootView, bellContainer, notifBadge);
    }
    // Reached only when notifBadge was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
