/*
 * Binds the view_live_preview_card_view layout, whose root is a ConstraintLayout, to one typed
 * field per required child. The fields cover border and content cards, images, five subscriber
 * avatars, time and subscriber rows, texts and a live-state button. inflate creates the layout,
 * optionally adds it to a parent, then hands it to bind. bind looks up each child in a fixed
 * order, and the first one missing aborts the whole bind with an exception naming it. Because of
 * this, every field of a returned binding is non-null.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.R;
import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.widget.view.CusLiveStateButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ViewLivePreviewCardViewBinding implements ViewBinding {
    
    /**
     * This is the layout root, which getRoot returns. Its type comes from the cast done at the
     * start of bind.
     */
    private final ConstraintLayout rootView;

    
    /**
     * This is the same instance as rootView, kept as a separately named field.
     */
    public final ConstraintLayout clRoot;

    
    public final CardView cvBorderContainer;

    
    public final CardView cvContentContainer;

    
    public final ImageView ivStrokeAnim;

    
    public final ImageView ivTopBg;

    
    public final ImageView ivTrans;

    
    public final LinearLayout llSub;

    
    public final LinearLayout llTime;

    
    public final CusLiveStateButton lvbLiveAction;

    
    /**
     * There are five separate avatar fields, each found by its own ID. bind treats all five as
     * required, so a layout lacking any one of them cannot be bound.
     */
    public final QMUIRadiusImageView2 qivSubscriber1;

    
    public final QMUIRadiusImageView2 qivSubscriber2;

    
    public final QMUIRadiusImageView2 qivSubscriber3;

    
    public final QMUIRadiusImageView2 qivSubscriber4;

    
    public final QMUIRadiusImageView2 qivSubscriber5;

    
    public final RelativeLayout rlContentRoot;

    
    public final FontTextView tvCreateTime;

    
    public final FontTextView tvHasEnd;

    
    public final TextView tvSubCount;

    
    public final TextView tvTitle;

    
    public final View vEndBorder;

    /**
     * The constructor is private, so instances come only from bind, after every lookup has
     * succeeded.
     */
    private ViewLivePreviewCardViewBinding(ConstraintLayout rootView, ConstraintLayout clRoot,
            CardView cvBorderContainer, CardView cvContentContainer, ImageView ivStrokeAnim,
            ImageView ivTopBg, ImageView ivTrans, LinearLayout llSub, LinearLayout llTime,
            CusLiveStateButton lvbLiveAction, QMUIRadiusImageView2 qivSubscriber1,
            QMUIRadiusImageView2 qivSubscriber2, QMUIRadiusImageView2 qivSubscriber3,
            QMUIRadiusImageView2 qivSubscriber4, QMUIRadiusImageView2 qivSubscriber5,
            RelativeLayout rlContentRoot, FontTextView tvCreateTime, FontTextView tvHasEnd,
            TextView tvSubCount, TextView tvTitle, View vEndBorder) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.cvBorderContainer = cvBorderContainer;
        this.cvContentContainer = cvContentContainer;
        this.ivStrokeAnim = ivStrokeAnim;
        this.ivTopBg = ivTopBg;
        this.ivTrans = ivTrans;
        this.llSub = llSub;
        this.llTime = llTime;
        this.lvbLiveAction = lvbLiveAction;
        this.qivSubscriber1 = qivSubscriber1;
        this.qivSubscriber2 = qivSubscriber2;
        this.qivSubscriber3 = qivSubscriber3;
        this.qivSubscriber4 = qivSubscriber4;
        this.qivSubscriber5 = qivSubscriber5;
        this.rlContentRoot = rlContentRoot;
        this.tvCreateTime = tvCreateTime;
        this.tvHasEnd = tvHasEnd;
        this.tvSubCount = tvSubCount;
        this.tvTitle = tvTitle;
        this.vEndBorder = vEndBorder;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    
    /**
     * With no parent, the root's layout parameters from the layout file are not resolved against
     * any container, and the view is not attached.
     */
    public static ViewLivePreviewCardViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    public static ViewLivePreviewCardViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching. If parent is non-null it is used only
        // to build layout parameters.
        View root = inflater.inflate(R.layout.view_live_preview_card_view, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewLivePreviewCardViewBinding bind(View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a root of another type fails with
            // ClassCastException rather than the missing-view error.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;


            // Each lookup sets id first, then breaks out on null, so the error path always reports
            // the view that failed. For example, if cv_border_container is found but
            // cv_content_container is not, id is cv_content_container at the break and the later
            // IDs are never searched.
            id = R.id.cv_border_container;
            // findChildViewById searches the views under rootView, not rootView itself. The result
            // is cast to the declared field type, so a child of another class throws
            // ClassCastException here.
            CardView cvBorderContainer = ViewBindings.findChildViewById(rootView, id);
            if (cvBorderContainer == null) {
                break missingId;
            }


            id = R.id.cv_content_container;
            CardView cvContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (cvContentContainer == null) {
                break missingId;
            }


            id = R.id.iv_stroke_anim;
            ImageView ivStrokeAnim = ViewBindings.findChildViewById(rootView, id);
            if (ivStrokeAnim == null) {
                break missingId;
            }


            id = R.id.iv_top_bg;
            ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBg == null) {
                break missingId;
            }


            id = R.id.iv_trans;
            ImageView ivTrans = ViewBindings.findChildViewById(rootView, id);
            if (ivTrans == null) {
                break missingId;
            }


            id = R.id.ll_sub;
            LinearLayout llSub = ViewBindings.findChildViewById(rootView, id);
            if (llSub == null) {
                break missingId;
            }


            id = R.id.ll_time;
            LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
            if (llTime == null) {
                break missingId;
            }


            id = R.id.lvb_live_action;
            // CusLiveStateButton is a custom view type. The assignment checks that the view with
            // this ID really is one.
            CusLiveStateButton lvbLiveAction = ViewBindings.findChildViewById(rootView, id);
            if (lvbLiveAction == null) {
                break missingId;
            }


            // Each of the five avatar lookups runs in sequence. A gap at any number, such as a
            // missing qiv_subscriber3, stops the chain there and reports that ID.
            id = R.id.qiv_subscriber1;
            QMUIRadiusImageView2 qivSubscriber1 = ViewBindings.findChildViewById(rootView, id);
            if (qivSubscriber1 == null) {
                break missingId;
            }


            id = R.id.qiv_subscriber2;
            QMUIRadiusImageView2 qivSubscriber2 = ViewBindings.findChildViewById(rootView, id);
            if (qivSubscriber2 == null) {
                break missingId;
            }


            id = R.id.qiv_subscriber3;
            QMUIRadiusImageView2 qivSubscriber3 = ViewBindings.findChildViewById(rootView, id);
            if (qivSubscriber3 == null) {
                break missingId;
            }


            id = R.id.qiv_subscriber4;
            QMUIRadiusImageView2 qivSubscriber4 = ViewBindings.findChildViewById(rootView, id);
            if (qivSubscriber4 == null) {
                break missingId;
            }


            id = R.id.qiv_subscriber5;
            QMUIRadiusImageView2 qivSubscriber5 = ViewBindings.findChildViewById(rootView, id);
            if (qivSubscriber5 == null) {
                break missingId;
            }


            id = R.id.rl_content_root;
            RelativeLayout rlContentRoot = ViewBindings.findChildViewById(rootView, id);
            if (rlContentRoot == null) {
                break missingId;
            }


            id = R.id.tv_create_time;
            // Both tv_create_time and tv_has_end must be FontTextView instances, while
            // tv_sub_count and tv_title only need to be TextView.
            FontTextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTime == null) {
                break missingId;
            }


            id = R.id.tv_has_end;
            FontTextView tvHasEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvHasEnd == null) {
                break missingId;
            }


            id = R.id.tv_sub_count;
            TextView tvSubCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSubCount == null) {
                break missingId;
            }


            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }


            id = R.id.v_end_border;
            View vEndBorder = ViewBindings.findChildViewById(rootView, id);
            if (vEndBorder == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as clRoot, so both fields refer
            // to the same view.
            return new ViewLivePreviewCardViewBinding((ConstraintLayout) rootView, clRoot,
                    cvBorderContainer, cvContentContainer, ivStrokeAnim, ivTopBg, ivTrans, llSub,
                    llTime, lvbLiveAction, qivSubscriber1, qivSubscriber2, qivSubscriber3,
                    qivSubscriber4, qivSubscriber5, rlContentRoot, tvCreateTime, tvHasEnd,
                    tvSubCount, tvTitle, vEndBorder);
        }
        // The message has the form "Missing required view with ID: " followed by the resource name
        // of the failed ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
