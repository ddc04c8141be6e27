/*
 * Holds typed references to the fifteen views of the fragment_mine_noble_exchange layout: the
 * RelativeLayout root plus fourteen children. The children include an action bar, a bottom frame,
 * separate empty, no-select and select rows, an avatar, a list and several text views. Inflating
 * goes through bind, which demands every child at once, whichever of them the screen later shows
 * or hides. A view that is merely hidden is still found, but one removed from the layout makes
 * bind throw.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.module.mine.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Instances come only from bind, because the constructor is private. Each public field refers to
 * one view of the layout and is final.
 */
public final class FragmentMineNobleExchangeBinding implements ViewBinding
{
    /**
     * Returned by getRoot; kept private, like the root in the other bindings here.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final CusActionBar cusActionBar;
    @NonNull
    public final FrameLayout flBottom;
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final ImageView ivRightArrow;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final LinearLayout llNoSelect;
    @NonNull
    public final LinearLayout llSelect;
    @NonNull
    public final QMUIRadiusImageView2 qivNobleUserAvatar;
    @NonNull
    public final RecyclerView rvUnactiveVip;
    @NonNull
    public final TextView tvConsumeTitle;
    @NonNull
    public final TextView tvEmptyHint;
    @NonNull
    public final TextView tvExchange;
    @NonNull
    public final TextView tvReselect;
    @NonNull
    public final TextView tvVipName;
    
    /**
     * Parameters follow the order in which bind looks the views up. Several share a type (two
     * ImageViews, three LinearLayouts, five TextViews), so a reordered argument at the call in
     * bind would still compile but would wire a field to the wrong view.
     */
    private FragmentMineNobleExchangeBinding(@NonNull final RelativeLayout rootView, @NonNull final CusActionBar cusActionBar, @NonNull final FrameLayout flBottom, @NonNull final ImageView ivEmpty, @NonNull final ImageView ivRightArrow, @NonNull final LinearLayout llEmpty, @NonNull final LinearLayout llNoSelect, @NonNull final LinearLayout llSelect, @NonNull final QMUIRadiusImageView2 qivNobleUserAvatar, @NonNull final RecyclerView rvUnactiveVip, @NonNull final TextView tvConsumeTitle, @NonNull final TextView tvEmptyHint, @NonNull final TextView tvExchange, @NonNull final TextView tvReselect, @NonNull final TextView tvVipName) {
        this.rootView = rootView;
        this.cusActionBar = cusActionBar;
        this.flBottom = flBottom;
        this.ivEmpty = ivEmpty;
        this.ivRightArrow = ivRightArrow;
        this.llEmpty = llEmpty;
        this.llNoSelect = llNoSelect;
        this.llSelect = llSelect;
        this.qivNobleUserAvatar = qivNobleUserAvatar;
        this.rvUnactiveVip = rvUnactiveVip;
        this.tvConsumeTitle = tvConsumeTitle;
        this.tvEmptyHint = tvEmptyHint;
        this.tvExchange = tvExchange;
        this.tvReselect = tvReselect;
        this.tvVipName = tvVipName;
    }
    
    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
     * methods on the root without casting.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
    
    /**
     * Same as calling the three-argument form with a null parent and no attaching; the root then
     * has no layout params from a container.
     */
    @NonNull
    public static FragmentMineNobleExchangeBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static FragmentMineNobleExchangeBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent, final boolean b) {
        // Inflating with attachToRoot false always returns the layout root itself rather than the
        // parent, which is what bind needs to search from and to cast.
        final View inflate = layoutInflater.inflate(R.layout.fragment_mine_noble_exchange, parent, false);
        // If b is true and parent is null, addView fails before bind runs, so callers must pass a
        // parent whenever they ask for attaching.
        if (b) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    public static FragmentMineNobleExchangeBinding bind(@NonNull final View view) {
        // id tracks the view currently looked up, so the error names the missing one
        int id = R.id.cusActionBar;
        // Each lookup below runs only if all earlier ones succeeded, so a missing early view hides
        // whether later ones exist.
        final CusActionBar cusActionBar = ViewBindings.findChildViewById(view, id);
        if (cusActionBar != null) {
            id = R.id.fl_bottom;
            final FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = R.id.iv_empty;
                final ImageView imageView = ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.iv_right_arrow;
                    final ImageView imageView2 = ViewBindings.findChildViewById(view, id);
                    if (imageView2 != null) {
                        id = R.id.ll_empty;
                        final LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
                        if (linearLayout != null) {
                            id = R.id.ll_no_select;
                            final LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, id);
                            if (linearLayout2 != null) {
                                id = R.id.ll_select;
                                final LinearLayout linearLayout3 = ViewBindings.findChildViewById(view, id);
                                if (linearLayout3 != null) {
                                    id = R.id.qiv_noble_user_avatar;
                                    // Typed as QMUIRadiusImageView2; if the layout declares a
                                    // different class under this id, the assignment fails with a
                                    // ClassCastException rather than a null.
                                    final QMUIRadiusImageView2 qmuiRadiusImageView2 = ViewBindings.findChildViewById(view, id);
                                    if (qmuiRadiusImageView2 != null) {
                                        id = R.id.rv_unactive_vip;
                                        final RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                                        if (recyclerView != null) {
                                            id = R.id.tv_consume_title;
                                            final TextView textView = ViewBindings.findChildViewById(view, id);
                                            if (textView != null) {
                                                id = R.id.tv_empty_hint;
                                                final TextView textView2 = ViewBindings.findChildViewById(view, id);
                                                if (textView2 != null) {
                                                    id = R.id.tv_exchange;
                                                    final TextView textView3 = ViewBindings.findChildViewById(view, id);
                                                    if (textView3 != null) {
                                                        id = R.id.tv_reselect;
                                                        final TextView textView4 = ViewBindings.findChildViewById(view, id);
                                                        if (textView4 != null) {
                                                            id = R.id.tv_vip_name;
                                                            final TextView textView5 = ViewBindings.findChildViewById(view, id);
                                                            if (textView5 != null) {
                                                                // Only reached when all fourteen lookups returned
                                                                // views. The cast requires the passed view to be a
                                                                // RelativeLayout, and the layout root is expected to
                                                                // be one.
                                                                return new FragmentMineNobleExchangeBinding((RelativeLayout)view, cusActionBar, frameLayout, imageView, imageView2, linearLayout, linearLayout2, linearLayout3, qmuiRadiusImageView2, recyclerView, textView, textView2, textView3, textView4, textView5);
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
        // The message carries the full resource name of the id being searched when the chain
        // stopped. For example, a layout lacking tv_exchange fails with that name after eleven
        // successful lookups.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
