/*
 * Binds the item_favorite_station layout to typed fields: a MaterialCardView root with a play
 * button, a remove button, a logo image and a name label. inflate builds the view tree and passes
 * its root to bind, which resolves the four children in declaration order and builds the binding
 * only when all are present. A missing child produces a NullPointerException carrying the resource
 * name of the first absent id.
 */
package com.lorvalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lorvalor.app.R;

public final class ItemFavoriteStationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnFavPlay;

  @NonNull
  public final ImageButton btnFavRemove;

  @NonNull
  public final ImageView ivFavLogo;

  @NonNull
  public final TextView tvFavName;

  private ItemFavoriteStationBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnFavPlay, @NonNull ImageButton btnFavRemove,
      @NonNull ImageView ivFavLogo, @NonNull TextView tvFavName) {
    this.rootView = rootView;
    this.btnFavPlay = btnFavPlay;
    this.btnFavRemove = btnFavRemove;
    this.ivFavLogo = ivFavLogo;
    this.tvFavName = tvFavName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; when attachToParent is true the root is added to
    // parent with addView, which throws for a null parent.
    View root = inflater.inflate(R.layout.item_favorite_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteStationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so if btnFavPlay and tvFavName are both absent only
    // btnFavPlay is reported, since the first break ends the search.
    missingId: {
      id = R.id.btnFavPlay;
      ImageButton btnFavPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnFavPlay == null) {
        break missingId;
      }

      id = R.id.btnFavRemove;
      ImageButton btnFavRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnFavRemove == null) {
        break missingId;
      }

      id = R.id.ivFavLogo;
      ImageView ivFavLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFavLogo == null) {
        break missingId;
      }

      id = R.id.tvFavName;
      TextView tvFavName = ViewBindings.findChildViewById(rootView, id);
      if (tvFavName == null) {
        break missingId;
      }

      return new ItemFavoriteStationBinding((MaterialCardView) rootView, btnFavPlay, btnFavRemove,
          ivFavLogo, tvFavName);
    }
    // Converts the numeric id into its package:type/name string so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
