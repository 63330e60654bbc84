/*
 * Holds the views of the player sheet layout under a LinearLayout root: close, play/pause and stop
 * buttons, the logo, a status dot, and the status and title texts. inflate builds the tree and
 * hands it to bind. bind finds the seven views by id in alphabetical order and throws a
 * NullPointerException naming the first absent one. Otherwise it returns a holder whose public
 * final fields stay fixed for its lifetime.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvalor.app.R;

/**
 * FragmentPlayerSheetBinding - ViewBinding for fragment_player_sheet.xml
 */
public final class FragmentPlayerSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnClose;
    @NonNull
    public final ImageButton btnPlayerPlayPause;
    @NonNull
    public final ImageButton btnPlayerStop;
    @NonNull
    public final ImageView ivPlayerLogo;
    /**
     * Typed as plain View, so any view kind with this id binds, but only View methods are
     * available without a cast.
     */
    @NonNull
    public final View statusDot;
    @NonNull
    public final TextView tvPlayerStatus;
    @NonNull
    public final TextView tvPlayerTitle;

    /**
     * Parameters run in alphabetical order. btnClose, btnPlayerPlayPause and btnPlayerStop share a
     * type, as do the two TextViews, so bind must pass them in exactly this order.
     */
    private FragmentPlayerSheetBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton btnClose,
            @NonNull ImageButton btnPlayerPlayPause,
            @NonNull ImageButton btnPlayerStop,
            @NonNull ImageView ivPlayerLogo,
            @NonNull View statusDot,
            @NonNull TextView tvPlayerStatus,
            @NonNull TextView tvPlayerTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnPlayerPlayPause = btnPlayerPlayPause;
        this.btnPlayerStop = btnPlayerStop;
        this.ivPlayerLogo = ivPlayerLogo;
        this.statusDot = statusDot;
        this.tvPlayerStatus = tvPlayerStatus;
        this.tvPlayerTitle = tvPlayerTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlayerSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlayerSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater. Only the addView below attaches, only when the
        // flag is true, and it requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_player_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlayerSheetBinding bind(@NonNull View rootView) {
        // Set before each lookup so the throw at the end can name the id that broke out of the
        // block.
        int id;
        missingId: {
            id = R.id.btnClose;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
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

            id = R.id.ivPlayerLogo;
            ImageView ivPlayerLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayerLogo == null) {
                break missingId;
            }

            id = R.id.statusDot;
            View statusDot = ViewBindings.findChildViewById(rootView, id);
            if (statusDot == null) {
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

            // Reached only if all seven lookups succeed; the root must be a LinearLayout or the
            // cast throws ClassCastException.
            return new FragmentPlayerSheetBinding((LinearLayout) rootView, btnClose, btnPlayerPlayPause,
                    btnPlayerStop, ivPlayerLogo, statusDot, tvPlayerStatus, tvPlayerTitle);
        }

        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
