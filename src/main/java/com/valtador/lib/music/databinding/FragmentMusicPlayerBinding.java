/*
 * Binds the fragment_music_player layout, whose root is a ConstraintLayout, to typed fields for
 * its layouts, frames, image views, seek bars, text views and one plain View. inflate builds the
 * tree and hands it to bind. bind searches for sixteen children by id in field order and stops at
 * the first one absent, throwing a NullPointerException that names it. cltPlayerBg is not searched
 * for: it is the root itself, so it and getRoot() give the same object. The private constructor
 * runs only when every lookup succeeds, so all seventeen public fields are non-null.
 */
package com.valtador.lib.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtador.lib.music.R;

public final class FragmentMusicPlayerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat cltEmpty;

    @NonNull
    public final LinearLayoutCompat cltPlayer;

    /**
     * Same object as rootView; bind takes it by a cast, not by an id lookup.
     */
    @NonNull
    public final ConstraintLayout cltPlayerBg;

    @NonNull
    public final FrameLayout flAdd;

    @NonNull
    public final AppCompatImageView ivPlayLast;

    @NonNull
    public final AppCompatImageView ivPlayModeToggle;

    @NonNull
    public final AppCompatImageView ivPlayNext;

    @NonNull
    public final AppCompatImageView ivPlayToggle;

    @NonNull
    public final AppCompatImageView ivPlayerList;

    @NonNull
    public final AppCompatImageView ivVolume;

    @NonNull
    public final FrameLayout layoutProgress;

    @NonNull
    public final AppCompatSeekBar sbMusic;

    @NonNull
    public final AppCompatSeekBar sbVolume;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvMusicName;

    @NonNull
    public final TextView tvProgress;

    /**
     * Typed as a plain View, so callers get only the base View methods unless they cast it.
     */
    @NonNull
    public final View viewVolume;

    /**
     * Reached only from bind after every lookup has succeeded; the argument order must match the
     * field order used there.
     */
    private FragmentMusicPlayerBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat cltEmpty, @NonNull LinearLayoutCompat cltPlayer,
            @NonNull ConstraintLayout cltPlayerBg, @NonNull FrameLayout flAdd,
            @NonNull AppCompatImageView ivPlayLast, @NonNull AppCompatImageView ivPlayModeToggle,
            @NonNull AppCompatImageView ivPlayNext, @NonNull AppCompatImageView ivPlayToggle,
            @NonNull AppCompatImageView ivPlayerList, @NonNull AppCompatImageView ivVolume,
            @NonNull FrameLayout layoutProgress, @NonNull AppCompatSeekBar sbMusic,
            @NonNull AppCompatSeekBar sbVolume, @NonNull TextView tvDuration,
            @NonNull TextView tvMusicName, @NonNull TextView tvProgress, @NonNull View viewVolume) {
        this.rootView = rootView;
        this.cltEmpty = cltEmpty;
        this.cltPlayer = cltPlayer;
        this.cltPlayerBg = cltPlayerBg;
        this.flAdd = flAdd;
        this.ivPlayLast = ivPlayLast;
        this.ivPlayModeToggle = ivPlayModeToggle;
        this.ivPlayNext = ivPlayNext;
        this.ivPlayToggle = ivPlayToggle;
        this.ivPlayerList = ivPlayerList;
        this.ivVolume = ivVolume;
        this.layoutProgress = layoutProgress;
        this.sbMusic = sbMusic;
        this.sbVolume = sbVolume;
        this.tvDuration = tvDuration;
        this.tvMusicName = tvMusicName;
        this.tvProgress = tvProgress;
        this.viewVolume = viewVolume;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout parameters during inflation; when
        // attachToParent is true, parent must be non-null, because addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_music_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMusicPlayerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Each step records the id before searching, so a break leaves id naming the failed
            // view; for example, if ivPlayNext is missing, the lookups for cltEmpty through
            // ivPlayModeToggle have run and the later ones never do.
            id = R.id.cltEmpty;
            LinearLayoutCompat cltEmpty = ViewBindings.findChildViewById(rootView, id);
            if (cltEmpty == null) {
                break missingId;
            }

            id = R.id.cltPlayer;
            LinearLayoutCompat cltPlayer = ViewBindings.findChildViewById(rootView, id);
            if (cltPlayer == null) {
                break missingId;
            }

            // The root itself is cltPlayerBg, so it is cast rather than searched for; this cast
            // throws ClassCastException if the root is not a ConstraintLayout, before flAdd is
            // looked up.
            ConstraintLayout cltPlayerBg = (ConstraintLayout) rootView;

            id = R.id.flAdd;
            FrameLayout flAdd = ViewBindings.findChildViewById(rootView, id);
            if (flAdd == null) {
                break missingId;
            }

            id = R.id.ivPlayLast;
            AppCompatImageView ivPlayLast = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayLast == null) {
                break missingId;
            }

            id = R.id.ivPlayModeToggle;
            AppCompatImageView ivPlayModeToggle = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayModeToggle == null) {
                break missingId;
            }

            id = R.id.ivPlayNext;
            AppCompatImageView ivPlayNext = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayNext == null) {
                break missingId;
            }

            id = R.id.ivPlayToggle;
            AppCompatImageView ivPlayToggle = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayToggle == null) {
                break missingId;
            }

            id = R.id.ivPlayerList;
            AppCompatImageView ivPlayerList = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayerList == null) {
                break missingId;
            }

            id = R.id.ivVolume;
            AppCompatImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
            if (ivVolume == null) {
                break missingId;
            }

            id = R.id.layout_progress;
            FrameLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }

            // The generic lookup result is cast on assignment, so a different widget class under
            // this id throws ClassCastException rather than giving null; the same holds for
            // sbVolume below.
            id = R.id.sbMusic;
            AppCompatSeekBar sbMusic = ViewBindings.findChildViewById(rootView, id);
            if (sbMusic == null) {
                break missingId;
            }

            id = R.id.sbVolume;
            AppCompatSeekBar sbVolume = ViewBindings.findChildViewById(rootView, id);
            if (sbVolume == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tvMusicName;
            TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicName == null) {
                break missingId;
            }

            id = R.id.tvProgress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.viewVolume;
            // Any View type fits this lookup, so only the view's absence can fail it, not its
            // widget class.
            View viewVolume = ViewBindings.findChildViewById(rootView, id);
            if (viewVolume == null) {
                break missingId;
            }

            // rootView is cast again here, so cltPlayerBg and rootView hold the same reference.
            return new FragmentMusicPlayerBinding((ConstraintLayout) rootView, cltEmpty, cltPlayer,
                    cltPlayerBg, flAdd, ivPlayLast, ivPlayModeToggle, ivPlayNext, ivPlayToggle,
                    ivPlayerList, ivVolume, layoutProgress, sbMusic, sbVolume, tvDuration,
                    tvMusicName, tvProgress, viewVolume);
        }
        // Only a break reaches this point; getResourceName turns the stored id into a readable
        // name of the form package:type/entry for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
