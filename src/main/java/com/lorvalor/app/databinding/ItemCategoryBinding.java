/*
 * Binds the item_category layout, a MaterialCardView holding an overlay view, a background
 * ImageView and a name TextView, to final typed fields. The static inflate overloads build the
 * tree and delegate to bind, which finds all three children or throws before any instance exists,
 * and getRoot hands back the card itself.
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

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods through this field.
   */
  @NonNull
  public final View colorOverlay;

  @NonNull
  public final ImageView ivCategoryBg;

  @NonNull
  public final TextView tvCategoryName;

  private ItemCategoryBinding(@NonNull MaterialCardView rootView, @NonNull View colorOverlay,
      @NonNull ImageView ivCategoryBg, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.colorOverlay = colorOverlay;
    this.ivCategoryBg = ivCategoryBg;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot create layout params for the root, so the layout_
    // attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw; id at that point
    // is the one whose lookup returned null.
    missingId: {
      id = R.id.colorOverlay;
      View colorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (colorOverlay == null) {
        break missingId;
      }

      id = R.id.ivCategoryBg;
      ImageView ivCategoryBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryBg == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // Casts the root to MaterialCardView; a different root type fails with ClassCastException
      // only after all three children were found.
      return new ItemCategoryBinding((MaterialCardView) rootView, colorOverlay, ivCategoryBg,
          tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
