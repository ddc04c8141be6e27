/*
 * Gives typed access to the views of the fragment_add_music_ layout. inflate builds the tree and
 * passes its root to bind. bind searches for five required children by id, in the order
 * cusActionBar, flAdd, lltMusic, rcMusic, tvAdd, and passes them with the root to the private
 * constructor. The first view not found ends the search and is reported by resource name in a
 * NullPointerException, so the views after it are never looked up.
 */
package com.valtador.lib.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.valtador.lib.music.R;

public final class FragmentAddMusicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CusActionBar cusActionBar;

    @NonNull
    public final FrameLayout flAdd;

    @NonNull
    public final LinearLayout lltMusic;

    @NonNull
    public final RecyclerView rcMusic;

    @NonNull
    public final TextView tvAdd;

    /**
     * Called only from bind once all five views were found, so none of the fields is null.
     */
    private FragmentAddMusicBinding(@NonNull ConstraintLayout rootView,
            @NonNull CusActionBar cusActionBar, @NonNull FrameLayout flAdd,
            @NonNull LinearLayout lltMusic, @NonNull RecyclerView rcMusic, @NonNull TextView tvAdd) {
        this.rootView = rootView;
        this.cusActionBar = cusActionBar;
        this.flAdd = flAdd;
        this.lltMusic = lltMusic;
        this.rcMusic = rcMusic;
        this.tvAdd = tvAdd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, supplies layout parameters during inflation; adding the root to it
        // is a separate step and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_add_music_, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddMusicBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Each lookup stores its id before searching, so a break keeps the id that failed; for
            // example, if the LinearLayout is absent but cusActionBar and flAdd exist, the message
            // names lltMusic.
            id = R.id.cusActionBar;
            CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
            if (cusActionBar == null) {
                break missingId;
            }

            id = R.id.flAdd;
            FrameLayout flAdd = ViewBindings.findChildViewById(rootView, id);
            if (flAdd == null) {
                break missingId;
            }

            id = R.id.lltMusic;
            LinearLayout lltMusic = ViewBindings.findChildViewById(rootView, id);
            if (lltMusic == null) {
                break missingId;
            }

            id = R.id.rcMusic;
            RecyclerView rcMusic = ViewBindings.findChildViewById(rootView, id);
            if (rcMusic == null) {
                break missingId;
            }

            id = R.id.tvAdd;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentAddMusicBinding((ConstraintLayout) rootView, cusActionBar, flAdd,
                    lltMusic, rcMusic, tvAdd);
        }
        // Reached only through a break; the stored id is turned into its resource name so the
        // exception message shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
