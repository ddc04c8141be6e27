/*
 * Inflates or wraps the fragment_voice_explore layout and exposes its root FrameLayout and eleven
 * child views as typed final fields. Both inflate overloads end in bind. bind looks up every
 * required child by id and throws on the first one it cannot find. Only when all are found does it
 * call the private constructor, so a returned binding never holds a null field. Callers either
 * inflate a fresh hierarchy or pass an already inflated view of this layout to bind, then show
 * getRoot.
 */
package com.obnetra.gochat.module.dating.databinding;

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

import com.google.android.material.appbar.AppBarLayout;
import com.obnetra.gochat.lib.common.widget.viewgroup.CusCollapsingToolbarLayout;
import com.obnetra.gochat.module.dating.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentVoiceExploreBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which returns it as a FrameLayout so callers need
     * no cast.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final CusCollapsingToolbarLayout ctLayout;

    @NonNull
    public final ImageView ivLiveArrowRight;

    @NonNull
    public final LinearLayout llHotLivePreview;

    @NonNull
    public final LinearLayout llTopContent;

    @NonNull
    public final Banner pkBanner;

    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final RelativeLayout rlHotLivePreview;

    @NonNull
    public final RecyclerView rvHotLivePreview;

    @NonNull
    public final RecyclerView rvPlatformAd;

    @NonNull
    public final TextView tvPlatformAd;

    /**
     * Private, so every instance comes from bind after all lookups have succeeded; the constructor
     * itself only stores the references and checks nothing.
     */
    private FragmentVoiceExploreBinding(@NonNull FrameLayout rootView,
            @NonNull AppBarLayout appbar, @NonNull CusCollapsingToolbarLayout ctLayout,
            @NonNull ImageView ivLiveArrowRight, @NonNull LinearLayout llHotLivePreview,
            @NonNull LinearLayout llTopContent, @NonNull Banner pkBanner,
            @NonNull SmartRefreshLayout refresh, @NonNull RelativeLayout rlHotLivePreview,
            @NonNull RecyclerView rvHotLivePreview, @NonNull RecyclerView rvPlatformAd,
            @NonNull TextView tvPlatformAd) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.ctLayout = ctLayout;
        this.ivLiveArrowRight = ivLiveArrowRight;
        this.llHotLivePreview = llHotLivePreview;
        this.llTopContent = llTopContent;
        this.pkBanner = pkBanner;
        this.refresh = refresh;
        this.rlHotLivePreview = rlHotLivePreview;
        this.rvHotLivePreview = rvHotLivePreview;
        this.rvPlatformAd = rvPlatformAd;
        this.tvPlatformAd = tvPlatformAd;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVoiceExploreBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot resolve the root's layout_ attributes against a
        // container, and the caller must add getRoot to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVoiceExploreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies layout params and the root is
        // attached by addView below instead. Passing attachToParent true with a null parent fails
        // at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_voice_explore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a child is missing the exception is thrown while the
        // root is already inside parent.
        return bind(root);
    }

    @NonNull
    public static FragmentVoiceExploreBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // id is set before each search, so when a break leaves the block, id still holds the view
        // that was not found. For example, if appbar is found but ct_layout is not, the second
        // break fires with id equal to R.id.ct_layout, and the later lookups never run.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.ct_layout;
            CusCollapsingToolbarLayout ctLayout = ViewBindings.findChildViewById(rootView, id);
            if (ctLayout == null) {
                break missingId;
            }

            id = R.id.iv_live_arrow_right;
            ImageView ivLiveArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (ivLiveArrowRight == null) {
                break missingId;
            }

            id = R.id.ll_hot_live_preview;
            LinearLayout llHotLivePreview = ViewBindings.findChildViewById(rootView, id);
            if (llHotLivePreview == null) {
                break missingId;
            }

            id = R.id.ll_top_content;
            LinearLayout llTopContent = ViewBindings.findChildViewById(rootView, id);
            if (llTopContent == null) {
                break missingId;
            }

            id = R.id.pk_banner;
            Banner pkBanner = ViewBindings.findChildViewById(rootView, id);
            if (pkBanner == null) {
                break missingId;
            }

            id = R.id.refresh;
            SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.rl_hot_live_preview;
            RelativeLayout rlHotLivePreview = ViewBindings.findChildViewById(rootView, id);
            if (rlHotLivePreview == null) {
                break missingId;
            }

            id = R.id.rv_hot_live_preview;
            RecyclerView rvHotLivePreview = ViewBindings.findChildViewById(rootView, id);
            if (rvHotLivePreview == null) {
                break missingId;
            }

            id = R.id.rv_platform_ad;
            RecyclerView rvPlatformAd = ViewBindings.findChildViewById(rootView, id);
            if (rvPlatformAd == null) {
                break missingId;
            }

            id = R.id.tv_platform_ad;
            TextView tvPlatformAd = ViewBindings.findChildViewById(rootView, id);
            if (tvPlatformAd == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; a different root type fails
            // here with ClassCastException, even after every child was found.
            return new FragmentVoiceExploreBinding((FrameLayout) rootView, appbar, ctLayout,
                    ivLiveArrowRight, llHotLivePreview, llTopContent, pkBanner, refresh,
                    rlHotLivePreview, rvHotLivePreview, rvPlatformAd, tvPlatformAd);
        }
        // getResourceName returns the full package:type/entry name, so the message ends in
        // something like id/ct_layout and points straight at the absent child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
