/*
 * Binds the item_guild_review layout, exposing its nickname container, avatar image and account,
 * name and review text views as final fields. inflate hands the freshly inflated root to bind,
 * which either returns a fully populated instance or throws naming the first id it could not find.
 * Unlike ItemGuildMemberBinding, the root here is a ConstraintLayout and the ids are camel-case
 * (qivAvatar, tvAccount), so neither item layout can be bound with the other's class.
 */
package com.valtador.union.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtador.union.R;

public final class ItemGuildReviewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llNicknameContainer;

    @NonNull
    public final com.qmuiteam.qmui.widget.QMUIRadiusImageView2 qivAvatar;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvReview;

    private ItemGuildReviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull androidx.appcompat.widget.LinearLayoutCompat llNicknameContainer,
            @NonNull com.qmuiteam.qmui.widget.QMUIRadiusImageView2 qivAvatar,
            @NonNull TextView tvAccount,
            @NonNull TextView tvName,
            @NonNull TextView tvReview) {
        this.rootView = rootView;
        this.llNicknameContainer = llNicknameContainer;
        this.qivAvatar = qivAvatar;
        this.tvAccount = tvAccount;
        this.tvName = tvName;
        this.tvReview = tvReview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGuildReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGuildReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching even when a parent is given, so the parent only sizes the
        // root's layout params. addView below attaches only on request, and then needs a non-null
        // parent.
        final View root = inflater.inflate(R.layout.item_guild_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemGuildReviewBinding bind(@NonNull View view) {
        int id;

        // Any failed lookup breaks out to the throw after this block with id still holding the
        // last id searched. For example, a layout lacking tvName gets a message naming tvName even
        // though the three earlier views were found.
        missingId:
        {
            id = R.id.ll_nickname_container;
            androidx.appcompat.widget.LinearLayoutCompat llNicknameContainer =
                    ViewBindings.findChildViewById(view, id);

            if (llNicknameContainer == null) {
                break missingId;
            }

            id = R.id.qivAvatar;
            com.qmuiteam.qmui.widget.QMUIRadiusImageView2 qivAvatar = ViewBindings.findChildViewById(view, id);

            if (qivAvatar == null) {
                break missingId;
            }

            id = R.id.tvAccount;
            TextView tvAccount = ViewBindings.findChildViewById(view, id);

            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(view, id);

            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvReview;
            TextView tvReview = ViewBindings.findChildViewById(view, id);

            if (tvReview == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout, matching the rootView
            // field.
            return new ItemGuildReviewBinding((ConstraintLayout) view, llNicknameContainer, qivAvatar, tvAccount,
                    tvName, tvReview);
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
