/*
 * Binds the dialog_task_reward layout. inflate passes the root to bind, which looks up nine
 * required children by id and wraps them, together with the ConstraintLayout root, in an instance
 * that getRoot exposes. The included section at in_reward_single is not stored as a raw view; it
 * is handed to ViewSignInBigBinding.bind, so callers reach its inner views through a nested
 * binding. Lookups run in a fixed order, and the first missing id ends binding with an exception
 * naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.task.R;

public final class DialogTaskRewardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clDialog;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * A binding, not a View. Its own getRoot gives the included layout's root, and its fields give
     * that layout's children.
     */
    @NonNull
    public final ViewSignInBigBinding inRewardSingle;
    @NonNull
    public final ImageView ivRewardAnim;
    @NonNull
    public final LinearLayoutCompat llTasksContainer;
    @NonNull
    public final RecyclerView rvMoreTask;
    @NonNull
    public final RecyclerView rvReward;
    @NonNull
    public final TextView tvGoTaskCenter;
    @NonNull
    public final TextView tvGreet;
    @NonNull
    public final TextView tvSignAction;

    private DialogTaskRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clDialog, @NonNull ViewSignInBigBinding inRewardSingle, @NonNull ImageView ivRewardAnim, @NonNull LinearLayoutCompat llTasksContainer, @NonNull RecyclerView rvMoreTask, @NonNull RecyclerView rvReward, @NonNull TextView tvGoTaskCenter, @NonNull TextView tvGreet, @NonNull TextView tvSignAction) {
        this.rootView = rootView;
        this.clDialog = clDialog;
        this.inRewardSingle = inRewardSingle;
        this.ivRewardAnim = ivRewardAnim;
        this.llTasksContainer = llTasksContainer;
        this.rvMoreTask = rvMoreTask;
        this.rvReward = rvReward;
        this.tvGoTaskCenter = tvGoTaskCenter;
        this.tvGreet = tvGreet;
        this.tvSignAction = tvSignAction;
    }

    @NonNull
    public static DialogTaskRewardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogTaskRewardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passes false so that the returned view is the layout root and not viewGroup; attaching,
        // if requested, happens on the next lines.
        View root = layoutInflater.inflate(R.layout.dialog_task_reward, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTaskRewardBinding bind(@NonNull View view) {
        // id follows the current lookup, so the throw at the end names the first view that was not
        // found.
        int id = R.id.cl_dialog;
        ConstraintLayout clDialog = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (clDialog != null) {
            id = R.id.in_reward_single;
            // Fetched as a plain View because its concrete type comes from the included layout;
            // only its presence is checked here.
            View inRewardSingleView = ViewBindings.findChildViewById(view, id);
            if (inRewardSingleView != null) {
                // The nested bind runs as soon as the include is found, before ivRewardAnim and
                // the rest are looked up, so any exception it raises comes ahead of the checks
                // that follow. It does not change the local id.
                ViewSignInBigBinding inRewardSingle = ViewSignInBigBinding.bind(inRewardSingleView);
                id = R.id.iv_reward_anim;
                ImageView ivRewardAnim = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivRewardAnim != null) {
                    id = R.id.ll_tasks_container;
                    LinearLayoutCompat llTasksContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                    if (llTasksContainer != null) {
                        id = R.id.rv_more_task;
                        RecyclerView rvMoreTask = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (rvMoreTask != null) {
                            id = R.id.rv_reward;
                            RecyclerView rvReward = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (rvReward != null) {
                                id = R.id.tv_go_task_center;
                                TextView tvGoTaskCenter = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvGoTaskCenter != null) {
                                    id = R.id.tv_greet;
                                    TextView tvGreet = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvGreet != null) {
                                        id = R.id.tv_sign_action;
                                        TextView tvSignAction = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvSignAction != null) {
                                            // Reached only when all nine checks passed. The root
                                            // is cast to ConstraintLayout, so the layout's
                                            // top-level element must be one.
                                            DialogTaskRewardBinding dialogTaskRewardBinding = new DialogTaskRewardBinding((ConstraintLayout) view, clDialog, inRewardSingle, ivRewardAnim, llTasksContainer, rvMoreTask, rvReward, tvGoTaskCenter, tvGreet, tvSignAction);
                                            return dialogTaskRewardBinding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check ends here; id holds the last value assigned, which is the first id
        // that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
