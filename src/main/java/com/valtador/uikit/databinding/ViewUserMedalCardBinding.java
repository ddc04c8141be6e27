/*
 * Wraps the inflated view_user_medal_card layout in a typed holder for an arrow image and a
 * RecyclerView. The inflate overloads inflate the layout with an optional parent for layout params
 * and attach it only on request. They then pass the root to bind, which checks iv_arrow and then
 * rv_medal and throws a NullPointerException naming whichever is missing first.
 */
package com.valtador.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtador.uikit.R;

public final class ViewUserMedalCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    /**
     * Only the view is bound here; no adapter or layout manager is set on it.
     */
    @NonNull
    public final RecyclerView rvMedal;

    private ViewUserMedalCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
            @NonNull RecyclerView rvMedal) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.rvMedal = rvMedal;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewUserMedalCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewUserMedalCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_user_medal_card, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true. The root already carries
            // layout params built from parent by the inflate above.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewUserMedalCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.rv_medal;
            RecyclerView rvMedal = ViewBindings.findChildViewById(rootView, id);
            if (rvMedal == null) {
                break missingId;
            }

            // Both children have been found, so the cast of rootView to ConstraintLayout is the
            // one remaining point of failure, as a ClassCastException.
            return new ViewUserMedalCardBinding((ConstraintLayout) rootView, ivArrow, rvMedal);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
