/*
 * Binds the fragment_guild_status layout to six typed fields: an action bar, a status image, and
 * four text views. inflate loads the layout and hands the root to bind. bind resolves the views in
 * a fixed order and constructs the binding only when all six exist. If any is missing, it throws
 * an exception naming the first one it failed on, so one broken layout produces a single named
 * error rather than a partial binding.
 */
package com.valtador.union.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.valtador.union.R;

public final class FragmentGuildStatusBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout, so getRoot returns that type and the cast in bind must succeed
     * for any instance to exist.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CusActionBar cusActionBar;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final TextView tvCancelApply;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvStatusDesc;

    @NonNull
    public final TextView tvStatusText;

    /**
     * Four of the parameters are TextViews in a row, so the argument order in bind is what keeps
     * each field on its matching id; swapping two would still compile.
     */
    private FragmentGuildStatusBinding(@NonNull ConstraintLayout rootView,
            @NonNull CusActionBar cusActionBar, @NonNull ImageView ivStatus,
            @NonNull TextView tvCancelApply, @NonNull TextView tvConfirm,
            @NonNull TextView tvStatusDesc, @NonNull TextView tvStatusText) {
        this.rootView = rootView;
        this.cusActionBar = cusActionBar;
        this.ivStatus = ivStatus;
        this.tvCancelApply = tvCancelApply;
        this.tvConfirm = tvConfirm;
        this.tvStatusDesc = tvStatusDesc;
        this.tvStatusText = tvStatusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGuildStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // A convenience overload that leaves the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuildStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params here; the inflater never attaches, so a true
        // attachToParent relies on the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_guild_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuildStatusBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the first missing view.
        int id;
        // Order of lookups is cusActionBar, iv_status, tv_cancel_apply, tv_confirm,
        // tv_status_desc, tv_status_text. If iv_status and tv_confirm are both absent, the break
        // happens at iv_status and the message names iv_status, with the later views never
        // searched.
        missingId: {
            id = R.id.cusActionBar;
            CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
            if (cusActionBar == null) {
                break missingId;
            }

            id = R.id.iv_status;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.tv_cancel_apply;
            TextView tvCancelApply = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelApply == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_status_desc;
            TextView tvStatusDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusDesc == null) {
                break missingId;
            }

            id = R.id.tv_status_text;
            TextView tvStatusText = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusText == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null; the cast requires a
            // ConstraintLayout root.
            return new FragmentGuildStatusBinding((ConstraintLayout) rootView, cusActionBar,
                    ivStatus, tvCancelApply, tvConfirm, tvStatusDesc, tvStatusText);
        }
        // getResourceName maps the id kept at the failed step to its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
