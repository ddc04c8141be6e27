/*
 * Wraps the inflated item_user_card_medal layout in a typed holder that exposes its medal image.
 * The inflate overloads inflate the layout, optionally add it to a parent, and hand the root to
 * bind. bind either returns the holder or throws a NullPointerException naming the missing id.
 */
package com.valtador.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtador.uikit.R;

public final class ItemUserCardMedalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivMedal;

    private ItemUserCardMedalBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivMedal) {
        this.rootView = rootView;
        this.ivMedal = ivMedal;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserCardMedalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent-derived layout params and is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserCardMedalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_user_card_medal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserCardMedalBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.iv_medal;
            ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
            if (ivMedal == null) {
                break missingId;
            }

            return new ItemUserCardMedalBinding((ConstraintLayout) rootView, ivMedal);
        }
        // Reached only after a break, when id still holds the id that was not found, here
        // R.id.iv_medal. getResourceName turns it into the package:type/entry form used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
