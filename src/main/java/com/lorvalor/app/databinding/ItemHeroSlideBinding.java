/*
 * Binds the item_hero_slide layout, a FrameLayout root with a background image, a title and a
 * subtitle, to typed fields. bind treats the root itself as heroRoot and looks up the three
 * children, throwing if any is missing, while inflate only creates the view tree and forwards it
 * to bind. heroRoot and the value from getRoot are therefore the same FrameLayout.
 */
package com.lorvalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvalor.app.R;

public final class ItemHeroSlideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root view, not a child, so changes made through heroRoot and through getRoot
   * affect one object.
   */
  @NonNull
  public final FrameLayout heroRoot;

  @NonNull
  public final ImageView ivHeroBg;

  @NonNull
  public final TextView tvHeroSubtitle;

  @NonNull
  public final TextView tvHeroTitle;

  private ItemHeroSlideBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout heroRoot,
      @NonNull ImageView ivHeroBg, @NonNull TextView tvHeroSubtitle,
      @NonNull TextView tvHeroTitle) {
    this.rootView = rootView;
    this.heroRoot = heroRoot;
    this.ivHeroBg = ivHeroBg;
    this.tvHeroSubtitle = tvHeroSubtitle;
    this.tvHeroTitle = tvHeroTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeroSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeroSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hero_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeroSlideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs first, so a root that is not a FrameLayout fails with ClassCastException
      // before any child id is checked.
      FrameLayout heroRoot = (FrameLayout) rootView;

      id = R.id.ivHeroBg;
      ImageView ivHeroBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeroBg == null) {
        break missingId;
      }

      // The subtitle is checked before the title; if both are missing the message names
      // tvHeroSubtitle.
      id = R.id.tvHeroSubtitle;
      TextView tvHeroSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroSubtitle == null) {
        break missingId;
      }

      id = R.id.tvHeroTitle;
      TextView tvHeroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroTitle == null) {
        break missingId;
      }

      return new ItemHeroSlideBinding((FrameLayout) rootView, heroRoot, ivHeroBg, tvHeroSubtitle,
          tvHeroTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
