/*
 * Holds the home screen's views under a NestedScrollView root: a categories list and a ViewPager2.
 * inflate builds the layout and passes the root to bind. bind finds both views by id and fails
 * with a NullPointerException naming the missing id.
 */
package com.lorvalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvalor.app.R;

/**
 * FragmentHomeBinding - ViewBinding for fragment_home.xml
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final RecyclerView rvCategories;
    @NonNull
    public final ViewPager2 vpHero;

    private FragmentHomeBinding(@NonNull NestedScrollView rootView,
            @NonNull RecyclerView rvCategories,
            @NonNull ViewPager2 vpHero) {
        this.rootView = rootView;
        this.rvCategories = rvCategories;
        this.vpHero = vpHero;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. Attachment happens only through addView when the flag is set,
        // and then a parent is needed.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up. For example, if rvCategories is found but vpHero is not,
        // id holds R.id.vpHero when the block is left, and the message names it.
        int id;
        missingId: {
            id = R.id.rvCategories;
            RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
            if (rvCategories == null) {
                break missingId;
            }

            id = R.id.vpHero;
            ViewPager2 vpHero = ViewBindings.findChildViewById(rootView, id);
            if (vpHero == null) {
                break missingId;
            }

            // Reached only when both lookups return non-null; the root must be a NestedScrollView
            // or the cast throws.
            return new FragmentHomeBinding((NestedScrollView) rootView, rvCategories, vpHero);
        }

        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
