/*
 * Binds a ConstraintLayout root from view_rank_top3 that holds three included sections, an
 * SVGAImageView, a LinearLayout, three QMUIRadiusImageView2 images and a plain View. For each
 * included section, bind finds the section's root view by id and wraps it in an
 * IncludeRankTop3ExtraBinding before moving on. The outer binding therefore exposes nested
 * bindings rather than raw views for those sections. inflate creates the root and can add it to a
 * parent. bind then fills the private constructor, throwing a NullPointerException with the
 * resource name of the first id not found.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.dating.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ViewRankTop3Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The three inTop fields hold nested bindings, not views; bind builds them from the views with
     * ids in_top1, in_top2 and in_top3.
     */
    @NonNull
    public final IncludeRankTop3ExtraBinding inTop1;

    @NonNull
    public final IncludeRankTop3ExtraBinding inTop2;

    @NonNull
    public final IncludeRankTop3ExtraBinding inTop3;

    @NonNull
    public final SVGAImageView ivTop1Svga;

    @NonNull
    public final LinearLayout llBottomContainer;

    @NonNull
    public final QMUIRadiusImageView2 qivTop1;

    @NonNull
    public final QMUIRadiusImageView2 qivTop2;

    @NonNull
    public final QMUIRadiusImageView2 qivTop3;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View viewHeaderBg;

    private ViewRankTop3Binding(@NonNull ConstraintLayout rootView,
            @NonNull IncludeRankTop3ExtraBinding inTop1, @NonNull IncludeRankTop3ExtraBinding inTop2,
            @NonNull IncludeRankTop3ExtraBinding inTop3, @NonNull SVGAImageView ivTop1Svga,
            @NonNull LinearLayout llBottomContainer, @NonNull QMUIRadiusImageView2 qivTop1,
            @NonNull QMUIRadiusImageView2 qivTop2, @NonNull QMUIRadiusImageView2 qivTop3,
            @NonNull View viewHeaderBg) {
        this.rootView = rootView;
        this.inTop1 = inTop1;
        this.inTop2 = inTop2;
        this.inTop3 = inTop3;
        this.ivTop1Svga = ivTop1Svga;
        this.llBottomContainer = llBottomContainer;
        this.qivTop1 = qivTop1;
        this.qivTop2 = qivTop2;
        this.qivTop3 = qivTop3;
        this.viewHeaderBg = viewHeaderBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRankTop3Binding inflate(@NonNull LayoutInflater inflater) {
        // A detached inflate: the root has no parent and no parent-derived layout params until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRankTop3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only shapes the root's layout params here; the adding happens below
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_rank_top3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRankTop3Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.in_top1;
            // The included section is found as a plain View and null-checked here before it is
            // handed to the nested bind.
            View inTop1 = ViewBindings.findChildViewById(rootView, id);
            if (inTop1 == null) {
                break missingId;
            }
            // The nested binding is built at once, so whatever IncludeRankTop3ExtraBinding.bind
            // does with inTop1 runs before in_top2 is even looked up.
            IncludeRankTop3ExtraBinding binding_inTop1 = IncludeRankTop3ExtraBinding.bind(inTop1);

            id = R.id.in_top2;
            View inTop2 = ViewBindings.findChildViewById(rootView, id);
            if (inTop2 == null) {
                break missingId;
            }
            IncludeRankTop3ExtraBinding binding_inTop2 = IncludeRankTop3ExtraBinding.bind(inTop2);

            id = R.id.in_top3;
            View inTop3 = ViewBindings.findChildViewById(rootView, id);
            if (inTop3 == null) {
                break missingId;
            }
            IncludeRankTop3ExtraBinding binding_inTop3 = IncludeRankTop3ExtraBinding.bind(inTop3);

            // The remaining ids are checked only after all three included sections were found and
            // bound; if both in_top2 and iv_top1_svga are missing, the message names in_top2.
            id = R.id.iv_top1_svga;
            SVGAImageView ivTop1Svga = ViewBindings.findChildViewById(rootView, id);
            if (ivTop1Svga == null) {
                break missingId;
            }

            id = R.id.ll_bottom_container;
            LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (llBottomContainer == null) {
                break missingId;
            }

            id = R.id.qiv_top1;
            QMUIRadiusImageView2 qivTop1 = ViewBindings.findChildViewById(rootView, id);
            if (qivTop1 == null) {
                break missingId;
            }

            id = R.id.qiv_top2;
            QMUIRadiusImageView2 qivTop2 = ViewBindings.findChildViewById(rootView, id);
            if (qivTop2 == null) {
                break missingId;
            }

            id = R.id.qiv_top3;
            QMUIRadiusImageView2 qivTop3 = ViewBindings.findChildViewById(rootView, id);
            if (qivTop3 == null) {
                break missingId;
            }

            id = R.id.view_header_bg;
            View viewHeaderBg = ViewBindings.findChildViewById(rootView, id);
            if (viewHeaderBg == null) {
                break missingId;
            }

            // Needs the layout root to be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ViewRankTop3Binding((ConstraintLayout) rootView, binding_inTop1,
                    binding_inTop2, binding_inTop3, ivTop1Svga, llBottomContainer, qivTop1, qivTop2,
                    qivTop3, viewHeaderBg);
        }
        // Only ids looked up in this method can be named here, not ids inside the included
        // sections; id holds the last value set before the break, for example one ending in
        // id/qiv_top2 if that was the first miss.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
