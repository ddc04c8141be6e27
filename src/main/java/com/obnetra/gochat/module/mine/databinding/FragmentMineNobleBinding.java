/*
 * Holds typed references to the views of the fragment_mine_noble layout, whose root is a
 * NestedScrollView. Both inflate methods end in bind, and callers that already have the inflated
 * root can call bind directly. bind looks up five child views by id and builds the holder only
 * when every one of them is found. The references are set once in the private constructor and do
 * not change afterwards.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.mine.R;
import com.valtador.props.widget.vip.CusVIPView;

public final class FragmentMineNobleBinding implements ViewBinding
{
    /**
     * Kept private and exposed only through getRoot, which returns it with its concrete scroll
     * view type.
     */
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final CusVIPView avVip;
    @NonNull
    public final ConstraintLayout clVipInfo;
    @NonNull
    public final ImageView ivVipOwn;
    @NonNull
    public final RecyclerView rvNoblePrivileges;
    @NonNull
    public final FontTextView tvNoblePrivilegesNum;
    
    private FragmentMineNobleBinding(@NonNull final NestedScrollView rootView, @NonNull final CusVIPView avVip, @NonNull final ConstraintLayout clVipInfo, @NonNull final ImageView ivVipOwn, @NonNull final RecyclerView rvNoblePrivileges, @NonNull final FontTextView tvNoblePrivilegesNum) {
        this.rootView = rootView;
        this.avVip = avVip;
        this.clVipInfo = clVipInfo;
        this.ivVipOwn = ivVipOwn;
        this.rvNoblePrivileges = rvNoblePrivileges;
        this.tvNoblePrivilegesNum = tvNoblePrivilegesNum;
    }
    
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }
    
    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentMineNobleBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static FragmentMineNobleBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent, final boolean b) {
        // attachToRoot is always false here, so the parent only supplies layout params. Attaching
        // happens separately below, which means the inflated root passed to bind is the same view
        // either way.
        final View inflate = layoutInflater.inflate(R.layout.fragment_mine_noble, parent, false);
        // When b is true, parent must be non-null, because addView is called on it directly.
        if (b) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    public static FragmentMineNobleBinding bind(@NonNull final View view) {
        // id tracks the view currently looked up, so the error names the missing one
        int id = R.id.av_vip;
        // findChildViewById returns null instead of throwing, and that null is what the nested
        // checks below test for.
        final CusVIPView cusVIPView = ViewBindings.findChildViewById(view, id);
        if (cusVIPView != null) {
            id = R.id.cl_vip_info;
            final ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, id);
            if (constraintLayout != null) {
                id = R.id.iv_vip_own;
                final ImageView imageView = ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.rv_noble_privileges;
                    final RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                    if (recyclerView != null) {
                        id = R.id.tv_noble_privileges_num;
                        final FontTextView fontTextView = ViewBindings.findChildViewById(view, id);
                        if (fontTextView != null) {
                            // The cast assumes the view passed in is the layout root itself, a
                            // NestedScrollView. Another root type fails here with
                            // ClassCastException, even after all children were found.
                            return new FragmentMineNobleBinding((NestedScrollView)view, cusVIPView, constraintLayout, imageView, recyclerView, fontTextView);
                        }
                    }
                }
            }
        }
        // Reached on the first failed lookup. For example, if av_vip is found but cl_vip_info is
        // not, id still holds R.id.cl_vip_info, no later lookup runs, and the message names that
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
