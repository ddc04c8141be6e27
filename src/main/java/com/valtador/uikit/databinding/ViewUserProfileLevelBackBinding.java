/*
 * Wraps the inflated view_user_profile_level_back layout and holds references to its twelve named
 * child views as fields, so callers reach them without repeated lookups. Both inflate overloads
 * build the view tree and pass it to bind, which can also take a tree inflated elsewhere. bind
 * finds each child by id and hands them all to the private constructor. The first lookup that
 * fails stops binding with an exception, so a returned instance has every field set. The root must
 * be a ConstraintLayout, because bind casts it to that type.
 */
package com.valtador.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.badge.UniversalBadge;
import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.valtador.uikit.R;

public final class ViewUserProfileLevelBackBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; it is the same view bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clLevleExpContainer;

    @NonNull
    public final ConstraintLayout clVipSpeed;

    @NonNull
    public final FontTextView ftvSpeedValue;

    @NonNull
    public final ImageView ivProfileRect;

    @NonNull
    public final ImageView ivProfileRectBg;

    @NonNull
    public final ImageView ivSpeedUp;

    @NonNull
    public final ImageView ivSpeedVip;

    @NonNull
    public final ImageView lsShimmer;

    @NonNull
    public final ProgressBar pbLevel;

    @NonNull
    public final FontTextView tvExpValue;

    @NonNull
    public final UniversalBadge ubLevelEnd;

    @NonNull
    public final UniversalBadge ubLevelStart;

    /**
     * Private, so instances come only from bind, which calls this only after every lookup has
     * returned a view.
     */
    private ViewUserProfileLevelBackBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clLevleExpContainer, @NonNull ConstraintLayout clVipSpeed,
            @NonNull FontTextView ftvSpeedValue, @NonNull ImageView ivProfileRect,
            @NonNull ImageView ivProfileRectBg, @NonNull ImageView ivSpeedUp,
            @NonNull ImageView ivSpeedVip, @NonNull ImageView lsShimmer,
            @NonNull ProgressBar pbLevel, @NonNull FontTextView tvExpValue,
            @NonNull UniversalBadge ubLevelEnd, @NonNull UniversalBadge ubLevelStart) {
        this.rootView = rootView;
        this.clLevleExpContainer = clLevleExpContainer;
        this.clVipSpeed = clVipSpeed;
        this.ftvSpeedValue = ftvSpeedValue;
        this.ivProfileRect = ivProfileRect;
        this.ivProfileRectBg = ivProfileRectBg;
        this.ivSpeedUp = ivSpeedUp;
        this.ivSpeedVip = ivSpeedVip;
        this.lsShimmer = lsShimmer;
        this.pbLevel = pbLevel;
        this.tvExpValue = tvExpValue;
        this.ubLevelEnd = ubLevelEnd;
        this.ubLevelStart = ubLevelStart;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root's XML layout params are not applied
     * and the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static ViewUserProfileLevelBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewUserProfileLevelBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; parent is passed only so the root's layout
        // params are built for it, and attaching is left to the check below.
        View root = inflater.inflate(R.layout.view_user_profile_level_back, parent, false);
        // parent must be non-null when attachToParent is true, as addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewUserProfileLevelBackBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // Any failed lookup breaks straight to the throw after this block. id is assigned just
        // before each lookup, so it still holds the id that was not found, e.g. R.id.pb_level if
        // only the progress bar is absent.
        missingId: {
            id = R.id.cl_levle_exp_container;
            ConstraintLayout clLevleExpContainer = ViewBindings.findChildViewById(rootView, id);
            if (clLevleExpContainer == null) {
                break missingId;
            }

            id = R.id.cl_vip_speed;
            ConstraintLayout clVipSpeed = ViewBindings.findChildViewById(rootView, id);
            if (clVipSpeed == null) {
                break missingId;
            }

            id = R.id.ftv_speed_value;
            FontTextView ftvSpeedValue = ViewBindings.findChildViewById(rootView, id);
            if (ftvSpeedValue == null) {
                break missingId;
            }

            id = R.id.iv_profile_rect;
            ImageView ivProfileRect = ViewBindings.findChildViewById(rootView, id);
            if (ivProfileRect == null) {
                break missingId;
            }

            id = R.id.iv_profile_rect_bg;
            ImageView ivProfileRectBg = ViewBindings.findChildViewById(rootView, id);
            if (ivProfileRectBg == null) {
                break missingId;
            }

            id = R.id.iv_speed_up;
            ImageView ivSpeedUp = ViewBindings.findChildViewById(rootView, id);
            if (ivSpeedUp == null) {
                break missingId;
            }

            id = R.id.iv_speed_vip;
            ImageView ivSpeedVip = ViewBindings.findChildViewById(rootView, id);
            if (ivSpeedVip == null) {
                break missingId;
            }

            id = R.id.ls_shimmer;
            ImageView lsShimmer = ViewBindings.findChildViewById(rootView, id);
            if (lsShimmer == null) {
                break missingId;
            }

            id = R.id.pb_level;
            ProgressBar pbLevel = ViewBindings.findChildViewById(rootView, id);
            if (pbLevel == null) {
                break missingId;
            }

            id = R.id.tv_exp_value;
            FontTextView tvExpValue = ViewBindings.findChildViewById(rootView, id);
            if (tvExpValue == null) {
                break missingId;
            }

            id = R.id.ub_level_end;
            UniversalBadge ubLevelEnd = ViewBindings.findChildViewById(rootView, id);
            if (ubLevelEnd == null) {
                break missingId;
            }

            id = R.id.ub_level_start;
            UniversalBadge ubLevelStart = ViewBindings.findChildViewById(rootView, id);
            if (ubLevelStart == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; the cast throws ClassCastException
            // if the layout root is not a ConstraintLayout.
            return new ViewUserProfileLevelBackBinding((ConstraintLayout) rootView,
                    clLevleExpContainer, clVipSpeed, ftvSpeedValue, ivProfileRect, ivProfileRectBg,
                    ivSpeedUp, ivSpeedVip, lsShimmer, pbLevel, tvExpValue, ubLevelEnd,
                    ubLevelStart);
        }
        // Turns the numeric id into its resource name in package:type/entry form, so the message
        // names the missing view instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
