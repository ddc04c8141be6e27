/*
 * Wraps a FrameLayout root built from view_normal_gift and exposes its ImageView and FontTextView
 * children as fields. inflate builds the layout, adds it to a parent only when asked, and then
 * hands the root to bind. bind finds both children by id and throws a NullPointerException naming
 * the first one that is absent.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.dating.R;

public final class ViewNormalGiftBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final FontTextView tvNum;

    private ViewNormalGiftBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGift,
            @NonNull FontTextView tvNum) {
        this.rootView = rootView;
        this.ivGift = ivGift;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNormalGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root comes back detached and gets no layout params from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNormalGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater use parent to build the root's
        // layout params while the step below does the adding; when attachToParent is true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.view_normal_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNormalGiftBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivGift;
            ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.tvNum;
            FontTextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a FrameLayout; any other root type throws
            // ClassCastException here, after both lookups have succeeded.
            return new ViewNormalGiftBinding((FrameLayout) rootView, ivGift, tvNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
