/*
 * Wraps the inflated item_user_advanced_medal layout in a typed holder that exposes its medal
 * view. Both inflate overloads inflate the layout and pass the root to bind, which can also be
 * called on a view inflated elsewhere. bind looks up the one required child and, if it is absent,
 * throws a NullPointerException naming its resource id.
 */
package com.valtador.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtador.props.widget.medal.CusMedalView;
import com.valtador.uikit.R;

public final class ItemUserAdvancedMedalBinding implements ViewBinding {
    /**
     * Layout root; bind casts the given view to ConstraintLayout, so a root of any other type
     * fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CusMedalView cmvMedal;

    private ItemUserAdvancedMedalBinding(@NonNull ConstraintLayout rootView,
            @NonNull CusMedalView cmvMedal) {
        this.rootView = rootView;
        this.cmvMedal = cmvMedal;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserAdvancedMedalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserAdvancedMedalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the inflater can build layout params for it, and attaching is
        // left to the next step. That step throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_user_advanced_medal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserAdvancedMedalBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.cmv_medal;
            CusMedalView cmvMedal = ViewBindings.findChildViewById(rootView, id);
            if (cmvMedal == null) {
                break missingId;
            }

            return new ItemUserAdvancedMedalBinding((ConstraintLayout) rootView, cmvMedal);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
