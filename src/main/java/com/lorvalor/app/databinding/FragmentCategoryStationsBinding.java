/*
 * Holds the views of the category stations screen, whose root is a SwipeRefreshLayout. inflate
 * builds the tree from its layout and passes the root to bind. bind finds the progress bar, list
 * and error text by id and reuses the root as swipeRefresh. If a view is missing, it throws a
 * NullPointerException naming the first absent id.
 */
package com.lorvalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvalor.app.R;

/**
 * FragmentCategoryStationsBinding - ViewBinding for fragment_category_stations.xml
 */
public final class FragmentCategoryStationsBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rvStations;
    /**
     * Same object as getRoot: bind assigns it from a cast of the root, not from a lookup.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView tvError;

    private FragmentCategoryStationsBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView rvStations,
            @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull TextView tvError) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.rvStations = rvStations;
        this.swipeRefresh = swipeRefresh;
        this.tvError = tvError;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCategoryStationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCategoryStationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the addView below; a true flag with a null parent fails there.
        View root = inflater.inflate(R.layout.fragment_category_stations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCategoryStationsBinding bind(@NonNull View rootView) {
        // Lookup order is progressBar, rvStations, tvError; with several views missing, only the
        // first in this order is reported.
        int id;
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rvStations;
            RecyclerView rvStations = ViewBindings.findChildViewById(rootView, id);
            if (rvStations == null) {
                break missingId;
            }

            // A root that is not a SwipeRefreshLayout raises ClassCastException here, before
            // tvError is checked.
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

            id = R.id.tvError;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as swipeRefresh, matching the
            // constructor's parameter order.
            return new FragmentCategoryStationsBinding((SwipeRefreshLayout) rootView, progressBar,
                    rvStations, swipeRefresh, tvError);
        }

        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
