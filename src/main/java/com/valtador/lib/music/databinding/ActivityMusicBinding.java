/*
 * Binds the views of the activity_music layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up the one required child, the FragmentContainerView with id
 * music_nav_container, and only then builds the binding. If that child is absent, bind throws a
 * NullPointerException naming the id, so any binding that exists has every field set.
 */
package com.valtador.lib.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtador.lib.music.R;

public final class ActivityMusicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView musicNavContainer;

    /**
     * Private, so instances come only from bind, and only after the container has been found.
     */
    private ActivityMusicBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView musicNavContainer) {
        this.rootView = rootView;
        this.musicNavContainer = musicNavContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching lets the root take layout parameters from it;
        // when attachToParent is true, parent must be non-null because addView is then called on
        // it.
        View root = inflater.inflate(R.layout.activity_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMusicBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.music_nav_container;
            FragmentContainerView musicNavContainer = ViewBindings.findChildViewById(rootView, id);
            if (musicNavContainer == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException even
            // though the child was found.
            return new ActivityMusicBinding((ConstraintLayout) rootView, musicNavContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
