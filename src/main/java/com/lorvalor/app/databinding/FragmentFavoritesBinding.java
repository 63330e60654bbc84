/*
 * Holds the two views of the favorites screen under a FrameLayout root: an empty-state container
 * and the favorites list. inflate builds the layout and passes the root to bind. bind requires
 * both views, finds them by id under the root, and throws a NullPointerException naming the first
 * one missing.
 */
package com.lorvalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvalor.app.R;

/**
 * FragmentFavoritesBinding - ViewBinding for fragment_favorites.xml
 */
public final class FragmentFavoritesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout emptyState;
    @NonNull
    public final RecyclerView rvFavorites;

    private FragmentFavoritesBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout emptyState,
            @NonNull RecyclerView rvFavorites) {
        this.rootView = rootView;
        this.emptyState = emptyState;
        this.rvFavorites = rvFavorites;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching. The addView below attaches only when
        // asked, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFavoritesBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return, so control falls to the throw with id still
        // set to the failed lookup.
        missingId: {
            id = R.id.emptyState;
            LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }

            id = R.id.rvFavorites;
            RecyclerView rvFavorites = ViewBindings.findChildViewById(rootView, id);
            if (rvFavorites == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a FrameLayout; any other root type throws
            // ClassCastException.
            return new FragmentFavoritesBinding((FrameLayout) rootView, emptyState, rvFavorites);
        }

        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
