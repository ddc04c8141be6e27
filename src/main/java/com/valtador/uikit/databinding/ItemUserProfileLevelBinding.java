/*
 * Wraps the item_user_profile_level layout, whose root is a FlipView, and holds its two included
 * sub-layouts as nested bindings. bind finds each include by id and delegates to that sub-layout's
 * own bind, so a failure can come from either level. The inflate overloads only inflate,
 * optionally attach, and call bind.
 */
package com.valtador.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.viewgroup.FlipView;
import com.valtador.uikit.R;

public final class ItemUserProfileLevelBinding implements ViewBinding {
    @NonNull
    private final FlipView rootView;

    /**
     * Nested binding for the include with id inLevelBack; its child views are reached through this
     * object rather than through fields here.
     */
    @NonNull
    public final ViewUserProfileLevelBackBinding inLevelBack;

    @NonNull
    public final ViewUserProfileLevelFrontBinding inLevelFront;

    private ItemUserProfileLevelBinding(@NonNull FlipView rootView,
            @NonNull ViewUserProfileLevelBackBinding inLevelBack,
            @NonNull ViewUserProfileLevelFrontBinding inLevelFront) {
        this.rootView = rootView;
        this.inLevelBack = inLevelBack;
        this.inLevelFront = inLevelFront;
    }

    @Override
    @NonNull
    public FlipView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserProfileLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserProfileLevelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_user_profile_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserProfileLevelBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.inLevelBack;
            View inLevelBack = ViewBindings.findChildViewById(rootView, id);
            if (inLevelBack == null) {
                break missingId;
            }
            // This nested bind runs before the front include is looked up. A child missing inside
            // the back layout therefore throws from there, with that child's id, before
            // inLevelFront is ever checked.
            ViewUserProfileLevelBackBinding binding_inLevelBack = ViewUserProfileLevelBackBinding.bind(inLevelBack);

            id = R.id.inLevelFront;
            View inLevelFront = ViewBindings.findChildViewById(rootView, id);
            if (inLevelFront == null) {
                break missingId;
            }
            ViewUserProfileLevelFrontBinding binding_inLevelFront = ViewUserProfileLevelFrontBinding.bind(inLevelFront);

            return new ItemUserProfileLevelBinding((FlipView) rootView, binding_inLevelBack,
                    binding_inLevelFront);
        }
        // id holds whichever include was not found; if the back include is present but the front
        // is not, the message names inLevelFront.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
