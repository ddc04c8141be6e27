/*
 * Holds typed references to the fragment_mine_noble_main layout: a RelativeLayout root with ten
 * required children. Among them are an action bar, a MagicIndicator tab strip, an RtlViewPager,
 * two product lists and text views. The inflate methods only create the view tree and hand it to
 * bind. bind resolves the children one at a time in a fixed order and returns a holder only if
 * none is missing; otherwise it throws naming the first absent id.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.common.widget.viewpager.RtlViewPager;
import com.obnetra.gochat.module.mine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Fields are public and final, so code that uses this holder reads views directly and can never
 * swap one out.
 */
public final class FragmentMineNobleMainBinding implements ViewBinding
{
    /**
     * Exposed through getRoot with its RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ConstraintLayout clMyVip;
    @NonNull
    public final CusActionBar cusActionBar;
    @NonNull
    public final FontTextView ftvActiveCount;
    @NonNull
    public final LinearLayout llNobleBottomContainer;
    @NonNull
    public final MagicIndicator miNobleTab;
    @NonNull
    public final RelativeLayout rlNobleContainer;
    @NonNull
    public final RecyclerView rvNobleProducts;
    @NonNull
    public final RecyclerView rvNobleSingleProducts;
    @NonNull
    public final TextView tvMyBubble;
    @NonNull
    public final RtlViewPager vpNoble;
    
    /**
     * Argument order must match the call in bind. The two RecyclerViews are adjacent and of the
     * same type, so exchanging rvNobleProducts and rvNobleSingleProducts there would compile and
     * silently cross the lists.
     */
    private FragmentMineNobleMainBinding(@NonNull final RelativeLayout rootView, @NonNull final ConstraintLayout clMyVip, @NonNull final CusActionBar cusActionBar, @NonNull final FontTextView ftvActiveCount, @NonNull final LinearLayout llNobleBottomContainer, @NonNull final MagicIndicator miNobleTab, @NonNull final RelativeLayout rlNobleContainer, @NonNull final RecyclerView rvNobleProducts, @NonNull final RecyclerView rvNobleSingleProducts, @NonNull final TextView tvMyBubble, @NonNull final RtlViewPager vpNoble) {
        this.rootView = rootView;
        this.clMyVip = clMyVip;
        this.cusActionBar = cusActionBar;
        this.ftvActiveCount = ftvActiveCount;
        this.llNobleBottomContainer = llNobleBottomContainer;
        this.miNobleTab = miNobleTab;
        this.rlNobleContainer = rlNobleContainer;
        this.rvNobleProducts = rvNobleProducts;
        this.rvNobleSingleProducts = rvNobleSingleProducts;
        this.tvMyBubble = tvMyBubble;
        this.vpNoble = vpNoble;
    }
    
    /**
     * Overrides ViewBinding.getRoot with a narrower return type.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
    
    /**
     * Delegates with parent null and b false, so nothing is attached and the b branch below is
     * never taken.
     */
    @NonNull
    public static FragmentMineNobleMainBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static FragmentMineNobleMainBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent, final boolean b) {
        // parent is passed only for layout params; with attachToRoot false the returned view is
        // the inflated RelativeLayout itself.
        final View inflate = layoutInflater.inflate(R.layout.fragment_mine_noble_main, parent, false);
        // Attaching needs a non-null parent, since addView is called on it without a check.
        if (b) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    public static FragmentMineNobleMainBinding bind(@NonNull final View view) {
        // id tracks the view currently looked up, so the error names the missing one
        int id = R.id.cl_my_vip;
        // Returns null when no view below the root carries this id, which ends the chain and falls
        // through to the throw.
        final ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = R.id.cusActionBar;
            final CusActionBar cusActionBar = ViewBindings.findChildViewById(view, id);
            if (cusActionBar != null) {
                id = R.id.ftv_active_count;
                final FontTextView fontTextView = ViewBindings.findChildViewById(view, id);
                if (fontTextView != null) {
                    id = R.id.ll_noble_bottom_container;
                    final LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = R.id.mi_noble_tab;
                        // The lookup is generic, so the MagicIndicator type comes from this
                        // assignment; a view of another class under this id would throw
                        // ClassCastException here.
                        final MagicIndicator magicIndicator = ViewBindings.findChildViewById(view, id);
                        if (magicIndicator != null) {
                            id = R.id.rl_noble_container;
                            final RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, id);
                            if (relativeLayout != null) {
                                id = R.id.rv_noble_products;
                                final RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                                if (recyclerView != null) {
                                    id = R.id.rv_noble_single_products;
                                    final RecyclerView recyclerView2 = ViewBindings.findChildViewById(view, id);
                                    if (recyclerView2 != null) {
                                        id = R.id.tv_my_bubble;
                                        final TextView textView = ViewBindings.findChildViewById(view, id);
                                        if (textView != null) {
                                            id = R.id.vp_noble;
                                            final RtlViewPager rtlViewPager = ViewBindings.findChildViewById(view, id);
                                            if (rtlViewPager != null) {
                                                // Reached only after all ten lookups succeed; the
                                                // root cast expects the view handed to bind to be
                                                // the layout's RelativeLayout root.
                                                return new FragmentMineNobleMainBinding((RelativeLayout)view, constraintLayout, cusActionBar, fontTextView, linearLayout, magicIndicator, relativeLayout, recyclerView, recyclerView2, textView, rtlViewPager);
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
        // For example, if cl_my_vip and cusActionBar are found but ftv_active_count is not, id
        // holds R.id.ftv_active_count and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
