/*
 * Binds the fragment_member_manager layout, whose root is a FrameLayout, to seven typed fields: a
 * header container, a search icon, a refresh layout, a list and three text views. inflate loads
 * the layout without letting the inflater attach it and passes the root to bind. bind searches for
 * each child in a fixed order. It builds the binding only when all seven exist, and otherwise
 * throws an exception naming the first missing id. Unlike the other bindings here, the
 * ConstraintLayout is a child field, not the root.
 */
package com.valtador.union.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valtador.union.R;

public final class FragmentMemberManagerBinding implements ViewBinding {
    /**
     * The root is a FrameLayout, so getRoot returns that type and bind casts to it rather than to
     * ConstraintLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * A child of the root, found by id like the other fields; it is not the view returned by
     * getRoot.
     */
    @NonNull
    public final ConstraintLayout clHeaderContainer;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final RecyclerView rvShipping;

    @NonNull
    public final TextView tvAllMember;

    @NonNull
    public final TextView tvExport;

    @NonNull
    public final TextView tvSelectDate;

    /**
     * Three TextView parameters sit side by side at the end, so bind must pass them in this order
     * for each field to hold the view with the matching id.
     */
    private FragmentMemberManagerBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clHeaderContainer, @NonNull ImageView ivSearch,
            @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvShipping,
            @NonNull TextView tvAllMember, @NonNull TextView tvExport,
            @NonNull TextView tvSelectDate) {
        this.rootView = rootView;
        this.clHeaderContainer = clHeaderContainer;
        this.ivSearch = ivSearch;
        this.refresh = refresh;
        this.rvShipping = rvShipping;
        this.tvAllMember = tvAllMember;
        this.tvExport = tvExport;
        this.tvSelectDate = tvSelectDate;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMemberManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the full overload with a null parent and attachToParent false, leaving the root
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMemberManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; passing the parent only lets it build layout params,
        // and the manual addView below requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_member_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMemberManagerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the first missing view.
        int id;
        // Lookups go cl_header_container, iv_search, refresh, rv_shipping, tv_all_member,
        // tv_export, tv_select_date, and the first null ends the search. If refresh and tv_export
        // are both missing, the message names refresh and the four later lookups never run.
        missingId: {
            id = R.id.cl_header_container;
            ConstraintLayout clHeaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (clHeaderContainer == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.refresh;
            SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            // rv_shipping is looked up from the root like the rest, even if it sits inside the
            // refresh layout; a match anywhere under the root is enough.
            id = R.id.rv_shipping;
            RecyclerView rvShipping = ViewBindings.findChildViewById(rootView, id);
            if (rvShipping == null) {
                break missingId;
            }

            id = R.id.tv_all_member;
            TextView tvAllMember = ViewBindings.findChildViewById(rootView, id);
            if (tvAllMember == null) {
                break missingId;
            }

            id = R.id.tv_export;
            TextView tvExport = ViewBindings.findChildViewById(rootView, id);
            if (tvExport == null) {
                break missingId;
            }

            id = R.id.tv_select_date;
            TextView tvSelectDate = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectDate == null) {
                break missingId;
            }

            // The cast to FrameLayout must match the layout's root type; if it does not, this
            // fails with a ClassCastException instead of the missing-view error below.
            return new FragmentMemberManagerBinding((FrameLayout) rootView, clHeaderContainer,
                    ivSearch, refresh, rvShipping, tvAllMember, tvExport, tvSelectDate);
        }
        // getResourceName converts the id saved at the failed step into its full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
