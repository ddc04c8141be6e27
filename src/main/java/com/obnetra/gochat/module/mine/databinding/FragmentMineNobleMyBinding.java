/*
 * Holds typed references to the fragment_mine_noble_my layout: a RelativeLayout root and seventeen
 * required children. The children include an action bar, an info block, three frames, four images,
 * an avatar, a SmartRefreshLayout, a list, and text views, one of them an MTextView. Both inflate
 * methods funnel into bind, which checks the children one by one in a fixed order. bind builds the
 * holder only if all are present and otherwise throws, naming the first missing id. The holder
 * keeps no other state; each field points at one view for the life of the object.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.module.mine.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Only bind can create instances, since the constructor is private. A layout change that drops any
 * of these ids makes every inflate of this layout throw.
 */
public final class FragmentMineNobleMyBinding implements ViewBinding
{
    /**
     * Kept private and returned by getRoot; the other views are public fields.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ConstraintLayout clNobleMyInfo;
    @NonNull
    public final CusActionBar cusActionBar;
    @NonNull
    public final FrameLayout flBottom;
    @NonNull
    public final FrameLayout flCurrent;
    @NonNull
    public final FrameLayout flEmpty;
    @NonNull
    public final ImageView ivCurrentBg;
    @NonNull
    public final ImageView ivNoVipBg;
    @NonNull
    public final ImageView ivNobleIcon;
    @NonNull
    public final ImageView ivVipBg;
    @NonNull
    public final QMUIRadiusImageView2 qivNobleUserAvatar;
    /**
     * The refresh container is looked up like any other child; it is required by bind just as the
     * plain views are.
     */
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final RecyclerView rvUnactiveVip;
    @NonNull
    public final TextView tvNobleExpire;
    @NonNull
    public final TextView tvNobleRenewal;
    /**
     * Declared as MTextView, not TextView, so the view under tv_noble_username must be that class
     * or bind fails with a ClassCastException.
     */
    @NonNull
    public final MTextView tvNobleUsername;
    @NonNull
    public final TextView tvUnactiveVipCount;
    @NonNull
    public final TextView tvUnactiveVipHint;
    
    /**
     * Parameters line up with the argument list in bind. Three FrameLayouts, four ImageViews and
     * four TextViews share types, so a reordering there would compile and bind fields to the wrong
     * views; for example, swapping ivNoVipBg and ivVipBg would do this.
     */
    private FragmentMineNobleMyBinding(@NonNull final RelativeLayout rootView, @NonNull final ConstraintLayout clNobleMyInfo, @NonNull final CusActionBar cusActionBar, @NonNull final FrameLayout flBottom, @NonNull final FrameLayout flCurrent, @NonNull final FrameLayout flEmpty, @NonNull final ImageView ivCurrentBg, @NonNull final ImageView ivNoVipBg, @NonNull final ImageView ivNobleIcon, @NonNull final ImageView ivVipBg, @NonNull final QMUIRadiusImageView2 qivNobleUserAvatar, @NonNull final SmartRefreshLayout refresh, @NonNull final RecyclerView rvUnactiveVip, @NonNull final TextView tvNobleExpire, @NonNull final TextView tvNobleRenewal, @NonNull final MTextView tvNobleUsername, @NonNull final TextView tvUnactiveVipCount, @NonNull final TextView tvUnactiveVipHint) {
        this.rootView = rootView;
        this.clNobleMyInfo = clNobleMyInfo;
        this.cusActionBar = cusActionBar;
        this.flBottom = flBottom;
        this.flCurrent = flCurrent;
        this.flEmpty = flEmpty;
        this.ivCurrentBg = ivCurrentBg;
        this.ivNoVipBg = ivNoVipBg;
        this.ivNobleIcon = ivNobleIcon;
        this.ivVipBg = ivVipBg;
        this.qivNobleUserAvatar = qivNobleUserAvatar;
        this.refresh = refresh;
        this.rvUnactiveVip = rvUnactiveVip;
        this.tvNobleExpire = tvNobleExpire;
        this.tvNobleRenewal = tvNobleRenewal;
        this.tvNobleUsername = tvNobleUsername;
        this.tvUnactiveVipCount = tvUnactiveVipCount;
        this.tvUnactiveVipHint = tvUnactiveVipHint;
    }
    
    /**
     * Narrows the ViewBinding return type so callers get the RelativeLayout root without casting.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
    
    /**
     * Uses no parent and no attaching, so the returned root has no container layout params until
     * it is added somewhere.
     */
    @NonNull
    public static FragmentMineNobleMyBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static FragmentMineNobleMyBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent, final boolean b) {
        // attachToRoot stays false, so the result is the inflated root rather than the parent.
        // bind relies on that to search the right tree and cast it.
        final View inflate = layoutInflater.inflate(R.layout.fragment_mine_noble_my, parent, false);
        // Requires a non-null parent when b is true; addView is called on it unchecked.
        if (b) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    public static FragmentMineNobleMyBinding bind(@NonNull final View view) {
        // id tracks the view currently looked up, so the error names the missing one
        int id = R.id.cl_noble_my_info;
        // A null result skips every nested block and goes straight to the throw, with id still set
        // to this resource.
        final ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = R.id.cusActionBar;
            final CusActionBar cusActionBar = ViewBindings.findChildViewById(view, id);
            if (cusActionBar != null) {
                id = R.id.fl_bottom;
                final FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
                if (frameLayout != null) {
                    id = R.id.fl_current;
                    final FrameLayout frameLayout2 = ViewBindings.findChildViewById(view, id);
                    if (frameLayout2 != null) {
                        id = R.id.fl_empty;
                        final FrameLayout frameLayout3 = ViewBindings.findChildViewById(view, id);
                        if (frameLayout3 != null) {
                            id = R.id.iv_current_bg;
                            final ImageView imageView = ViewBindings.findChildViewById(view, id);
                            if (imageView != null) {
                                id = R.id.iv_no_vip_bg;
                                final ImageView imageView2 = ViewBindings.findChildViewById(view, id);
                                if (imageView2 != null) {
                                    id = R.id.iv_noble_icon;
                                    final ImageView imageView3 = ViewBindings.findChildViewById(view, id);
                                    if (imageView3 != null) {
                                        id = R.id.iv_vip_bg;
                                        final ImageView imageView4 = ViewBindings.findChildViewById(view, id);
                                        if (imageView4 != null) {
                                            id = R.id.qiv_noble_user_avatar;
                                            final QMUIRadiusImageView2 qmuiRadiusImageView2 = ViewBindings.findChildViewById(view, id);
                                            if (qmuiRadiusImageView2 != null) {
                                                id = R.id.refresh;
                                                // A SmartRefreshLayout found here is used only as a
                                                // reference; bind does not configure it.
                                                final SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(view, id);
                                                if (smartRefreshLayout != null) {
                                                    id = R.id.rv_unactive_vip;
                                                    final RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                                                    if (recyclerView != null) {
                                                        id = R.id.tv_noble_expire;
                                                        final TextView textView = ViewBindings.findChildViewById(view, id);
                                                        if (textView != null) {
                                                            id = R.id.tv_noble_renewal;
                                                            final TextView textView2 = ViewBindings.findChildViewById(view, id);
                                                            if (textView2 != null) {
                                                                id = R.id.tv_noble_username;
                                                                // Typed as MTextView; the earlier TextView lookups
                                                                // do not cover this id, so it is checked against its
                                                                // own class.
                                                                final MTextView mtextView = ViewBindings.findChildViewById(view, id);
                                                                if (mtextView != null) {
                                                                    id = R.id.tv_unactive_vip_count;
                                                                    final TextView textView3 = ViewBindings.findChildViewById(view, id);
                                                                    if (textView3 != null) {
                                                                        id = R.id.tv_unactive_vip_hint;
                                                                        final TextView textView4 = ViewBindings.findChildViewById(view, id);
                                                                        if (textView4 != null) {
                                                                            // Reached only after all seventeen lookups returned
                                                                            // views; the cast requires the view given to bind to
                                                                            // be the layout's RelativeLayout root.
                                                                            return new FragmentMineNobleMyBinding((RelativeLayout)view, constraintLayout, cusActionBar, frameLayout, frameLayout2, frameLayout3, imageView, imageView2, imageView3, imageView4, qmuiRadiusImageView2, smartRefreshLayout, recyclerView, textView, textView2, mtextView, textView3, textView4);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The first missing view ends the search. For example, if only tv_unactive_vip_hint is
        // absent, sixteen lookups succeed, their results are dropped, and the message names
        // tv_unactive_vip_hint.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
