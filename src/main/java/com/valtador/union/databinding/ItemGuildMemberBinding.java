/*
 * Wraps the item_guild_member layout so callers reach its avatar container, avatar image, account
 * and nickname text views, and seven numbered name text views, through typed final fields instead
 * of repeated lookups. Both inflate overloads end in bind, which resolves each child by id in a
 * fixed order. bind builds the instance only when all eleven are found, and otherwise throws
 * naming the first missing id. Every field is set once in the private constructor, so a binding
 * stays tied to the views of the row it was made from.
 */
package com.valtador.union.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.valtador.union.R;

public final class ItemGuildMemberBinding implements ViewBinding {

    /**
     * Exposed only through getRoot; bind fills it by casting the view it receives, so a layout
     * whose root is another class fails with ClassCastException.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ConstraintLayout clAvatarContainer;

    @NonNull
    public final QMUIRadiusImageView2 qivAvatar;

    @NonNull
    public final TextView tvAccount;

    /**
     * tvName1 to tvName7 are looked up under the same ids that ViewHeaderMemberManagerBinding
     * uses.
     */
    @NonNull
    public final TextView tvName1;

    @NonNull
    public final TextView tvName2;

    @NonNull
    public final TextView tvName3;

    @NonNull
    public final TextView tvName4;

    @NonNull
    public final TextView tvName5;

    @NonNull
    public final TextView tvName6;

    @NonNull
    public final TextView tvName7;

    @NonNull
    public final TextView tvNickname;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null.
     */
    private ItemGuildMemberBinding(@NonNull LinearLayoutCompat rootView, @NonNull ConstraintLayout clAvatarContainer,
            @NonNull QMUIRadiusImageView2 qivAvatar, @NonNull TextView tvAccount,
            @NonNull TextView tvName1, @NonNull TextView tvName2, @NonNull TextView tvName3,
            @NonNull TextView tvName4, @NonNull TextView tvName5, @NonNull TextView tvName6,
            @NonNull TextView tvName7, @NonNull TextView tvNickname) {
        this.rootView = rootView;
        this.clAvatarContainer = clAvatarContainer;
        this.qivAvatar = qivAvatar;
        this.tvAccount = tvAccount;
        this.tvName1 = tvName1;
        this.tvName2 = tvName2;
        this.tvName3 = tvName3;
        this.tvName4 = tvName4;
        this.tvName5 = tvName5;
        this.tvName6 = tvName6;
        this.tvName7 = tvName7;
        this.tvNickname = tvNickname;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGuildMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent gives the root no layout params from a container and leaves it
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGuildMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here lets the parent supply layout params during inflation while
        // attachment is left to the caller's flag below; attachToParent true with a null parent
        // fails with NullPointerException at addView.
        final View root = inflater.inflate(R.layout.item_guild_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemGuildMemberBinding bind(@NonNull View view) {
        int id;

        // Each lookup stores its id before searching, so when a break leaves this block id holds
        // the view that was not found. Lookups run in field order, and only the first missing one
        // is reported.
        missingId:
        {
            id = R.id.cl_avatar_container;
            ConstraintLayout clAvatarContainer = ViewBindings.findChildViewById(view, id);

            if (clAvatarContainer == null) {
                break missingId;
            }

            id = R.id.qiv_avatar;
            QMUIRadiusImageView2 qivAvatar = ViewBindings.findChildViewById(view, id);

            if (qivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_account;
            TextView tvAccount = ViewBindings.findChildViewById(view, id);

            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tvName1;
            TextView tvName1 = ViewBindings.findChildViewById(view, id);

            if (tvName1 == null) {
                break missingId;
            }

            id = R.id.tvName2;
            TextView tvName2 = ViewBindings.findChildViewById(view, id);

            if (tvName2 == null) {
                break missingId;
            }

            id = R.id.tvName3;
            TextView tvName3 = ViewBindings.findChildViewById(view, id);

            if (tvName3 == null) {
                break missingId;
            }

            id = R.id.tvName4;
            TextView tvName4 = ViewBindings.findChildViewById(view, id);

            if (tvName4 == null) {
                break missingId;
            }

            id = R.id.tvName5;
            TextView tvName5 = ViewBindings.findChildViewById(view, id);

            if (tvName5 == null) {
                break missingId;
            }

            id = R.id.tvName6;
            TextView tvName6 = ViewBindings.findChildViewById(view, id);

            if (tvName6 == null) {
                break missingId;
            }

            id = R.id.tvName7;
            TextView tvName7 = ViewBindings.findChildViewById(view, id);

            if (tvName7 == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(view, id);

            if (tvNickname == null) {
                break missingId;
            }

            return new ItemGuildMemberBinding((LinearLayoutCompat) view, clAvatarContainer, qivAvatar, tvAccount,
                    tvName1, tvName2, tvName3, tvName4, tvName5, tvName6, tvName7, tvNickname);
        }

        // getResourceName turns the numeric id into a readable name for the message, and itself
        // throws Resources.NotFoundException for an id these resources do not know.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
