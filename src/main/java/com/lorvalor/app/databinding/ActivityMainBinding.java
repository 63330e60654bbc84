/*
 * Binds the views of the main activity layout. inflate turns the layout resource into a view tree
 * without letting the inflater attach it, can add it to a parent, and hands the root to bind. bind
 * looks up ten required descendants by id and casts the root to a DrawerLayout. It packs them all
 * into an immutable holder whose public fields give direct access afterwards, with no further
 * lookups. If any required view is absent, no holder is built, and a NullPointerException names
 * the first missing id in lookup order.
 */
package com.lorvalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;
import com.lorvalor.app.R;

/**
 * ActivityMainBinding - ViewBinding for activity_main.xml
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Same instance as drawerLayout; it is private and reached only through getRoot.
     */
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final NavigationView navigationView;
    @NonNull
    public final BottomNavigationView bottomNav;
    @NonNull
    public final MaterialCardView miniPlayer;
    @NonNull
    public final ImageView ivMiniPlayerLogo;
    @NonNull
    public final TextView tvMiniPlayerTitle;
    @NonNull
    public final ImageButton btnMiniPlayPause;
    @NonNull
    public final ImageButton btnMiniStop;
    /**
     * Never found by id: bind fills it by casting the root view to DrawerLayout, so it is the very
     * object getRoot returns.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    /**
     * Parameters follow alphabetical order, not field order. rootView and drawerLayout share a
     * type, as do the two mini-player buttons, so a swapped argument in bind would still compile.
     */
    private ActivityMainBinding(@NonNull DrawerLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull BottomNavigationView bottomNav,
            @NonNull ImageButton btnMiniPlayPause,
            @NonNull ImageButton btnMiniStop,
            @NonNull DrawerLayout drawerLayout,
            @NonNull FrameLayout fragmentContainer,
            @NonNull ImageView ivMiniPlayerLogo,
            @NonNull MaterialCardView miniPlayer,
            @NonNull NavigationView navigationView,
            @NonNull Toolbar toolbar,
            @NonNull TextView tvMiniPlayerTitle) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.bottomNav = bottomNav;
        this.btnMiniPlayPause = btnMiniPlayPause;
        this.btnMiniStop = btnMiniStop;
        this.drawerLayout = drawerLayout;
        this.fragmentContainer = fragmentContainer;
        this.ivMiniPlayerLogo = ivMiniPlayerLogo;
        this.miniPlayer = miniPlayer;
        this.navigationView = navigationView;
        this.toolbar = toolbar;
        this.tvMiniPlayerTitle = tvMiniPlayerTitle;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to create layout params for the root, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so attachment happens only through the
        // explicit addView below. A parent, when given, still supplies layout params for the root.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // A true flag with a null parent fails here with a NullPointerException, so attaching
        // requires a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // id is set before every lookup. After a break out of the labeled block it holds the id
        // that was not found, and the message below names it.
        int id;
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.bottomNav;
            BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
            if (bottomNav == null) {
                break missingId;
            }

            id = R.id.btnMiniPlayPause;
            ImageButton btnMiniPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (btnMiniPlayPause == null) {
                break missingId;
            }

            id = R.id.btnMiniStop;
            ImageButton btnMiniStop = ViewBindings.findChildViewById(rootView, id);
            if (btnMiniStop == null) {
                break missingId;
            }

            // The root is cast rather than searched for, so a root of any other type throws
            // ClassCastException instead of the missing-view error.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.ivMiniPlayerLogo;
            ImageView ivMiniPlayerLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivMiniPlayerLogo == null) {
                break missingId;
            }

            id = R.id.miniPlayer;
            MaterialCardView miniPlayer = ViewBindings.findChildViewById(rootView, id);
            if (miniPlayer == null) {
                break missingId;
            }

            id = R.id.navigationView;
            NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
            if (navigationView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvMiniPlayerTitle;
            TextView tvMiniPlayerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMiniPlayerTitle == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed; no partial binding is ever returned.
            return new ActivityMainBinding((DrawerLayout) rootView, appBarLayout, bottomNav,
                    btnMiniPlayPause, btnMiniStop, drawerLayout, fragmentContainer,
                    ivMiniPlayerLogo, miniPlayer, navigationView, toolbar, tvMiniPlayerTitle);
        }

        // getResourceName turns the numeric id into its readable package:id/entry name for the
        // message.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
