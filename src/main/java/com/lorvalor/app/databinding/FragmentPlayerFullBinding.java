/*
 * Binds the full-screen player layout. inflate turns it into a view tree, can attach it, and
 * passes the root to bind. bind resolves 23 required descendants by id and wraps them with the
 * ConstraintLayout root in an immutable holder. Lookups run in alphabetical order and stop at the
 * first absent view, whose id the NullPointerException names. Callers then reach each view through
 * public final fields set once in the constructor.
 */
package com.lorvalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvalor.app.R;

/**
 * FragmentPlayerFullBinding - ViewBinding for fragment_player_full.xml
 * XML uses: btnBack, btnFavorite, btnPlayerPlayPause, btnPlayerStop,
 *           controlsRow, ivPlayerLogo, ringMiddle, ringOuter, statusDot,
 *           statusRow, tvNowPlayingLabel, tvPlayerStatus, tvPlayerTitle,
 *           wave1-wave9 (9 bars), waveContainer
 */
public final class FragmentPlayerFullBinding implements ViewBinding {
    /**
     * Private, and reached only through getRoot, which returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final ImageButton btnFavorite;
    @NonNull
    public final ImageButton btnPlayerPlayPause;
    @NonNull
    public final ImageButton btnPlayerStop;

    @NonNull
    public final LinearLayout controlsRow;

    @NonNull
    public final ImageView ivPlayerLogo;

    /**
     * ringMiddle, ringOuter and statusDot are typed as plain View, so only View methods are
     * available on them without a cast.
     */
    @NonNull
    public final View ringMiddle;
    @NonNull
    public final View ringOuter;

    @NonNull
    public final View statusDot;
    @NonNull
    public final LinearLayout statusRow;
    @NonNull
    public final TextView tvNowPlayingLabel;
    @NonNull
    public final TextView tvPlayerStatus;
    @NonNull
    public final TextView tvPlayerTitle;

    /**
     * The nine wave views are separate fields rather than an array, so code that treats them as a
     * group has to list each one.
     */
    @NonNull
    public final View wave1;
    @NonNull
    public final View wave2;
    @NonNull
    public final View wave3;
    @NonNull
    public final View wave4;
    @NonNull
    public final View wave5;
    @NonNull
    public final View wave6;
    @NonNull
    public final View wave7;
    @NonNull
    public final View wave8;
    @NonNull
    public final View wave9;

    /**
     * Typed as LinearLayout, so LinearLayout methods are available on it without a cast.
     */
    @NonNull
    public final LinearLayout waveContainer;

    /**
     * Takes 24 views in alphabetical order. Twelve of them share the View type (ringMiddle,
     * ringOuter, statusDot and wave1 to wave9), and four are ImageButtons. A misordered argument
     * in bind therefore compiles but puts a view in the wrong field.
     */
    private FragmentPlayerFullBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton btnBack,
            @NonNull ImageButton btnFavorite,
            @NonNull ImageButton btnPlayerPlayPause,
            @NonNull ImageButton btnPlayerStop,
            @NonNull LinearLayout controlsRow,
            @NonNull ImageView ivPlayerLogo,
            @NonNull View ringMiddle,
            @NonNull View ringOuter,
            @NonNull View statusDot,
            @NonNull LinearLayout statusRow,
            @NonNull TextView tvNowPlayingLabel,
            @NonNull TextView tvPlayerStatus,
            @NonNull TextView tvPlayerTitle,
            @NonNull View wave1,
            @NonNull View wave2,
            @NonNull View wave3,
            @NonNull View wave4,
            @NonNull View wave5,
            @NonNull View wave6,
            @NonNull View wave7,
            @NonNull View wave8,
            @NonNull View wave9,
            @NonNull LinearLayout waveContainer) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnFavorite = btnFavorite;
        this.btnPlayerPlayPause = btnPlayerPlayPause;
        this.btnPlayerStop = btnPlayerStop;
        this.controlsRow = controlsRow;
        this.ivPlayerLogo = ivPlayerLogo;
        this.ringMiddle = ringMiddle;
        this.ringOuter = ringOuter;
        this.statusDot = statusDot;
        this.statusRow = statusRow;
        this.tvNowPlayingLabel = tvNowPlayingLabel;
        this.tvPlayerStatus = tvPlayerStatus;
        this.tvPlayerTitle = tvPlayerTitle;
        this.wave1 = wave1;
        this.wave2 = wave2;
        this.wave3 = wave3;
        this.wave4 = wave4;
        this.wave5 = wave5;
        this.wave6 = wave6;
        this.wave7 = wave7;
        this.wave8 = wave8;
        this.wave9 = wave9;
        this.waveContainer = waveContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlayerFullBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no layout params come from a container and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlayerFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the root is added at most once, by the
        // addView below.
        View root = inflater.inflate(R.layout.fragment_player_full, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlayerFullBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. A failed lookup breaks out with it still set,
        // and the message at the end relies on that.
        int id;
        // Control leaves this labeled block in one of two ways. The return runs after all 23
        // lookups succeed; a break falls through to the throw.
        missingId: {
            // This is the first lookup. If the root is not a ViewGroup, findChildViewById returns
            // null and bind fails here, naming btnBack.
            id = R.id.btnBack;
            // The generic result is cast to ImageButton on assignment. A view with this id of
            // another type throws ClassCastException rather than being reported missing.
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnFavorite;
            ImageButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
            if (btnFavorite == null) {
                break missingId;
            }

            id = R.id.btnPlayerPlayPause;
            ImageButton btnPlayerPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayerPlayPause == null) {
                break missingId;
            }

            id = R.id.btnPlayerStop;
            ImageButton btnPlayerStop = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayerStop == null) {
                break missingId;
            }

            id = R.id.controlsRow;
            LinearLayout controlsRow = ViewBindings.findChildViewById(rootView, id);
            if (controlsRow == null) {
                break missingId;
            }

            id = R.id.ivPlayerLogo;
            ImageView ivPlayerLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayerLogo == null) {
                break missingId;
            }

            // ringMiddle is declared as View, so any view type carrying this id passes the lookup.
            id = R.id.ringMiddle;
            View ringMiddle = ViewBindings.findChildViewById(rootView, id);
            if (ringMiddle == null) {
                break missingId;
            }

            id = R.id.ringOuter;
            View ringOuter = ViewBindings.findChildViewById(rootView, id);
            if (ringOuter == null) {
                break missingId;
            }

            id = R.id.statusDot;
            View statusDot = ViewBindings.findChildViewById(rootView, id);
            if (statusDot == null) {
                break missingId;
            }

            id = R.id.statusRow;
            LinearLayout statusRow = ViewBindings.findChildViewById(rootView, id);
            if (statusRow == null) {
                break missingId;
            }

            id = R.id.tvNowPlayingLabel;
            TextView tvNowPlayingLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvNowPlayingLabel == null) {
                break missingId;
            }

            id = R.id.tvPlayerStatus;
            TextView tvPlayerStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayerStatus == null) {
                break missingId;
            }

            id = R.id.tvPlayerTitle;
            TextView tvPlayerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayerTitle == null) {
                break missingId;
            }

            // Each wave bar is looked up separately. If wave1 to wave4 exist but wave5 does not,
            // the error names wave5, and wave6 to wave9 are never searched.
            id = R.id.wave1;
            View wave1 = ViewBindings.findChildViewById(rootView, id);
            if (wave1 == null) {
                break missingId;
            }

            id = R.id.wave2;
            View wave2 = ViewBindings.findChildViewById(rootView, id);
            if (wave2 == null) {
                break missingId;
            }

            id = R.id.wave3;
            View wave3 = ViewBindings.findChildViewById(rootView, id);
            if (wave3 == null) {
                break missingId;
            }

            id = R.id.wave4;
            View wave4 = ViewBindings.findChildViewById(rootView, id);
            if (wave4 == null) {
                break missingId;
            }

            id = R.id.wave5;
            View wave5 = ViewBindings.findChildViewById(rootView, id);
            if (wave5 == null) {
                break missingId;
            }

            id = R.id.wave6;
            View wave6 = ViewBindings.findChildViewById(rootView, id);
            if (wave6 == null) {
                break missingId;
            }

            id = R.id.wave7;
            View wave7 = ViewBindings.findChildViewById(rootView, id);
            if (wave7 == null) {
                break missingId;
            }

            id = R.id.wave8;
            View wave8 = ViewBindings.findChildViewById(rootView, id);
            if (wave8 == null) {
                break missingId;
            }

            id = R.id.wave9;
            View wave9 = ViewBindings.findChildViewById(rootView, id);
            if (wave9 == null) {
                break missingId;
            }

            id = R.id.waveContainer;
            LinearLayout waveContainer = ViewBindings.findChildViewById(rootView, id);
            if (waveContainer == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; a different root type throws
            // ClassCastException here even though every lookup passed.
            return new FragmentPlayerFullBinding((ConstraintLayout) rootView, btnBack, btnFavorite,
                    btnPlayerPlayPause, btnPlayerStop, controlsRow, ivPlayerLogo, ringMiddle,
                    ringOuter, statusDot, statusRow, tvNowPlayingLabel, tvPlayerStatus,
                    tvPlayerTitle, wave1, wave2, wave3, wave4, wave5, wave6, wave7, wave8, wave9,
                    waveContainer);
        }

        // getResourceName converts the numeric id into its package:id/entry name for the message.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
