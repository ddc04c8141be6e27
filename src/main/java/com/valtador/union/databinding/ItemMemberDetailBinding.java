/*
 * Binds the item_member_detail layout, a ConstraintLayout root holding a title and a content text
 * view. Both inflate overloads go through bind, which looks up tv_content and then tv_title, and
 * throws naming whichever is missing first.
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

public final class ItemMemberDetailBinding implements ViewBinding {

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private ItemMemberDetailBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull TextView tvContent,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the parent from attaching during inflation; addView below does that
        // only when asked, and then requires a non-null parent.
        final View root = inflater.inflate(R.layout.item_member_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemMemberDetailBinding bind(@NonNull View view) {
        int id;

        // The labeled block lets every failed lookup jump straight to the single throw below, with
        // id already set to the lookup that failed.
        missingId:
        {
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(view, id);

            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);

            if (tvTitle == null) {
                break missingId;
            }

            return new ItemMemberDetailBinding((ConstraintLayout) view, tvContent, tvTitle);
        }

        // If both views are missing, the message names tv_content, since it is searched first and
        // the block is left at once.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
