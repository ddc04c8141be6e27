/*
 * Binds the view_header_member_manager layout, a LinearLayoutCompat holding seven text views,
 * tvName1 to tvName7. It resolves the same seven ids as ItemGuildMemberBinding but does not demand
 * the avatar, account and nickname views, so a layout carrying only those seven can be bound here.
 * Both inflate overloads end in bind, which checks the seven ids from 1 to 7 and throws naming the
 * first missing one. All fields are final and set once in the private constructor.
 */
package com.valtador.union.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtador.union.R;

public final class ViewHeaderMemberManagerBinding implements ViewBinding {

    /**
     * Hidden behind getRoot; bind fills it by casting the passed view, so the layout root has to
     * be a LinearLayoutCompat.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootView;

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

    /**
     * Private: bind is the only caller, and it passes views already checked against null.
     */
    private ViewHeaderMemberManagerBinding(
            @NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
            @NonNull TextView tvName1,
            @NonNull TextView tvName2,
            @NonNull TextView tvName3,
            @NonNull TextView tvName4,
            @NonNull TextView tvName5,
            @NonNull TextView tvName6,
            @NonNull TextView tvName7) {
        this.rootView = rootView;
        this.tvName1 = tvName1;
        this.tvName2 = tvName2;
        this.tvName3 = tvName3;
        this.tvName4 = tvName4;
        this.tvName5 = tvName5;
        this.tvName6 = tvName6;
        this.tvName7 = tvName7;
    }

    @Override
    @NonNull
    public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHeaderMemberManagerBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHeaderMemberManagerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is fixed at false, so the parent only supplies layout params here. The
        // conditional addView below does the attaching, and throws NullPointerException if
        // attachToParent is true but parent is null.
        final View root = inflater.inflate(R.layout.view_header_member_manager,
                parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ViewHeaderMemberManagerBinding bind(
            @NonNull View view) {
        int id;

        // Leaving this block by break skips the return and reaches the throw, with id still set to
        // the lookup that just failed. For example, a layout holding only tvName1 to tvName4
        // reports tvName5.
        missingId:
        {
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

            return new ViewHeaderMemberManagerBinding((LinearLayoutCompat) view,
                    tvName1, tvName2, tvName3, tvName4, tvName5, tvName6, tvName7);
        }

        // getResourceName supplies the resource name for the message and throws
        // Resources.NotFoundException for an id these resources do not know.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
