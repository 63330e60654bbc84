/*
 * Binds the item_radio_station layout, a MaterialCardView with a play-indicator image, a logo
 * image and a name label, to typed public fields. The inflate overloads create the view tree and
 * call bind, which finds the three children under the root, throws when one is missing and
 * otherwise wraps them with the card. Its field set matches ItemStationGridBinding, but it reads a
 * different layout resource.
 */
package com.lorvalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lorvalor.app.R;

public final class ItemRadioStationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivPlayIndicator;

  @NonNull
  public final ImageView ivStationLogo;

  @NonNull
  public final TextView tvStationName;

  private ItemRadioStationBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivPlayIndicator, @NonNull ImageView ivStationLogo,
      @NonNull TextView tvStationName) {
    this.rootView = rootView;
    this.ivPlayIndicator = ivPlayIndicator;
    this.ivStationLogo = ivStationLogo;
    this.tvStationName = tvStationName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root has no parent-derived layout params until
    // something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_radio_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioStationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null; id then still holds that view's id, which the code after the
    // block turns into a resource name for the exception message.
    missingId: {
      id = R.id.ivPlayIndicator;
      ImageView ivPlayIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIndicator == null) {
        break missingId;
      }

      id = R.id.ivStationLogo;
      ImageView ivStationLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStationLogo == null) {
        break missingId;
      }

      id = R.id.tvStationName;
      TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      // The cast to MaterialCardView comes after all lookups succeed; any other root type fails
      // here with ClassCastException.
      return new ItemRadioStationBinding((MaterialCardView) rootView, ivPlayIndicator, ivStationLogo,
          tvStationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
