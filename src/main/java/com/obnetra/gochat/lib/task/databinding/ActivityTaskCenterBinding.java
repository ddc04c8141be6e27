/*
 * Holds typed references to the views of the activity_task_center layout, so callers can reach
 * them without repeated lookups. Callers either inflate the layout with one of the two inflate
 * overloads, which both end in bind, or pass an already inflated view to bind directly. bind finds
 * each of fifteen required child views by resource id and throws at the first one that is absent.
 * Otherwise it builds an instance whose fields stay fixed for its lifetime. getRoot returns the
 * view bind was given, so attaching that view is how the caller puts the whole layout on screen.
 */
package com.obnetra.gochat.lib.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.task.R;
import com.obnetra.lib.task.ui.widget.CusDailyTaskProgress;

/**
 * Every field is final and set once by the private constructor, so an instance always points at
 * the view tree it was bound to; a fresh inflation needs a fresh binding.
 */
public final class ActivityTaskCenterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clCrystalTips;
    /**
     * Private and reached only through getRoot; it is the same view that bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Typed as the module's CusDailyTaskProgress, so the layout must declare that class at
     * ctp_progress or the cast in bind fails.
     */
    @NonNull
    public final CusDailyTaskProgress ctpProgress;
    @NonNull
    public final CusActionBar cusActionBar;
    @NonNull
    public final ImageView ivCrystalHelp;
    @NonNull
    public final ImageView ivTaskCenterBg;
    @NonNull
    public final LinearLayoutCompat llDailyContainer;
    @NonNull
    public final LinearLayoutCompat llNormalContainer;
    /**
     * This field is a ConstraintLayout, even though its prefix matches the two LinearLayoutCompat
     * containers above; code that adds or orders children here must treat it as a constraint
     * layout.
     */
    @NonNull
    public final ConstraintLayout llSignContainer;
    @NonNull
    public final NestedScrollView nsvTask;
    @NonNull
    public final RecyclerView rvTaskDaily;
    @NonNull
    public final RecyclerView rvTaskNewbie;
    @NonNull
    public final RecyclerView rvTaskSign;
    @NonNull
    public final TextView tvCrystalTip;
    @NonNull
    public final TextView tvMyCrystal;
    /**
     * A FontTextView rather than the plain TextView used for the two text fields above.
     */
    @NonNull
    public final FontTextView tvMyCrystalCount;

    /**
     * Only bind calls this, and only after every lookup succeeded, so none of the arguments is
     * null.
     */
    private ActivityTaskCenterBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clCrystalTips, @NonNull CusDailyTaskProgress ctpProgress, @NonNull CusActionBar cusActionBar, @NonNull ImageView ivCrystalHelp, @NonNull ImageView ivTaskCenterBg, @NonNull LinearLayoutCompat llDailyContainer, @NonNull LinearLayoutCompat llNormalContainer, @NonNull ConstraintLayout llSignContainer, @NonNull NestedScrollView nsvTask, @NonNull RecyclerView rvTaskDaily, @NonNull RecyclerView rvTaskNewbie, @NonNull RecyclerView rvTaskSign, @NonNull TextView tvCrystalTip, @NonNull TextView tvMyCrystal, @NonNull FontTextView tvMyCrystalCount) {
        this.rootView = rootView;
        this.clCrystalTips = clCrystalTips;
        this.ctpProgress = ctpProgress;
        this.cusActionBar = cusActionBar;
        this.ivCrystalHelp = ivCrystalHelp;
        this.ivTaskCenterBg = ivTaskCenterBg;
        this.llDailyContainer = llDailyContainer;
        this.llNormalContainer = llNormalContainer;
        this.llSignContainer = llSignContainer;
        this.nsvTask = nsvTask;
        this.rvTaskDaily = rvTaskDaily;
        this.rvTaskNewbie = rvTaskNewbie;
        this.rvTaskSign = rvTaskSign;
        this.tvCrystalTip = tvCrystalTip;
        this.tvMyCrystal = tvMyCrystal;
        this.tvMyCrystalCount = tvMyCrystalCount;
    }

    @NonNull
    public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root element's layout attributes from the XML are not
        // resolved against any container; use the three-argument form when a parent is known.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passes false so that LayoutInflater returns the layout's own root. With true it would
        // return viewGroup, and bind would search and cast the wrong view. The parent is still
        // passed so that the root gets layout params generated by it.
        View root = layoutInflater.inflate(R.layout.activity_task_center, viewGroup, false);
        // Attachment is done here by hand after inflation, so the same root view is both added to
        // the parent and bound.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTaskCenterBinding bind(@NonNull View view) {
        // id is reassigned before every lookup. When a lookup fails, it still holds the id of the
        // first missing view, and the exception below names that id. Lookups run in a fixed order:
        // if both rv_task_daily and tv_crystal_tip were missing, only rv_task_daily would be
        // reported.
        int id = R.id.cl_crystal_tips;
        // findChildViewById searches the descendants of view. The cast assumes the layout declares
        // this type at this id; a different class would raise ClassCastException instead of the
        // NullPointerException below.
        ConstraintLayout clCrystalTips = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (clCrystalTips != null) {
            id = R.id.ctp_progress;
            CusDailyTaskProgress ctpProgress = (CusDailyTaskProgress) ViewBindings.findChildViewById(view, id);
            if (ctpProgress != null) {
                id = R.id.cusActionBar;
                CusActionBar cusActionBar = (CusActionBar) ViewBindings.findChildViewById(view, id);
                if (cusActionBar != null) {
                    id = R.id.iv_crystal_help;
                    ImageView ivCrystalHelp = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (ivCrystalHelp != null) {
                        id = R.id.iv_task_center_bg;
                        ImageView ivTaskCenterBg = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (ivTaskCenterBg != null) {
                            id = R.id.ll_daily_container;
                            LinearLayoutCompat llDailyContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                            if (llDailyContainer != null) {
                                id = R.id.ll_normal_container;
                                LinearLayoutCompat llNormalContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                                if (llNormalContainer != null) {
                                    id = R.id.ll_sign_container;
                                    ConstraintLayout llSignContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                    if (llSignContainer != null) {
                                        id = R.id.nsv_task;
                                        NestedScrollView nsvTask = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                                        if (nsvTask != null) {
                                            id = R.id.rv_task_daily;
                                            RecyclerView rvTaskDaily = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                            if (rvTaskDaily != null) {
                                                id = R.id.rv_task_newbie;
                                                RecyclerView rvTaskNewbie = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                if (rvTaskNewbie != null) {
                                                    id = R.id.rv_task_sign;
                                                    RecyclerView rvTaskSign = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                    if (rvTaskSign != null) {
                                                        id = R.id.tv_crystal_tip;
                                                        TextView tvCrystalTip = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (tvCrystalTip != null) {
                                                            id = R.id.tv_my_crystal;
                                                            TextView tvMyCrystal = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (tvMyCrystal != null) {
                                                                id = R.id.tv_my_crystal_count;
                                                                FontTextView tvMyCrystalCount = (FontTextView) ViewBindings.findChildViewById(view, id);
                                                                if (tvMyCrystalCount != null) {
                                                                    // Reached only when all fifteen lookups returned
                                                                    // non-null. The root itself is cast to
                                                                    // ConstraintLayout, so the layout's top-level
                                                                    // element must be one.
                                                                    ActivityTaskCenterBinding activityTaskCenterBinding = new ActivityTaskCenterBinding((ConstraintLayout) view, clCrystalTips, ctpProgress, cusActionBar, ivCrystalHelp, ivTaskCenterBg, llDailyContainer, llNormalContainer, llSignContainer, nsvTask, rvTaskDaily, rvTaskNewbie, rvTaskSign, tvCrystalTip, tvMyCrystal, tvMyCrystalCount);
                                                                    return activityTaskCenterBinding;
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
        // Every failed check falls through the nested ifs to this line. getResourceName turns the
        // numeric id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
