/*
 * Wraps the inflated view_user_profile_level_front layout and exposes its ten named child views as
 * final fields, among them a StrokeTextView level label, a level icon and a plain TextView title.
 * The inflate overloads create the tree and call bind. bind resolves each child by id, stops at
 * the first one that is absent, and otherwise builds the binding with the root cast to
 * ConstraintLayout. A returned binding therefore has every field non-null.
 */
package com.valtador.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.widget.textview.StrokeTextView;
import com.valtador.uikit.R;

public final class ViewUserProfileLevelFrontBinding implements ViewBinding {
    /**
     * Root view handed to bind; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clVipSpeed;

    @NonNull
    public final StrokeTextView ftvLevel;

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
    public final ImageView ivUserLevelIcon;

    @NonNull
    public final ImageView lsShimmer;

    @NonNull
    public final TextView tvUserLevelTitle;

    /**
     * Only bind calls this, and only after every lookup has returned a view.
     */
    private ViewUserProfileLevelFrontBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clVipSpeed, @NonNull StrokeTextView ftvLevel,
            @NonNull FontTextView ftvSpeedValue, @NonNull ImageView ivProfileRect,
            @NonNull ImageView ivProfileRectBg, @NonNull ImageView ivSpeedUp,
            @NonNull ImageView ivSpeedVip, @NonNull ImageView ivUserLevelIcon,
            @NonNull ImageView lsShimmer, @NonNull TextView tvUserLevelTitle) {
        this.rootView = rootView;
        this.clVipSpeed = clVipSpeed;
        this.ftvLevel = ftvLevel;
        this.ftvSpeedValue = ftvSpeedValue;
        this.ivProfileRect = ivProfileRect;
        this.ivProfileRectBg = ivProfileRectBg;
        this.ivSpeedUp = ivSpeedUp;
        this.ivSpeedVip = ivSpeedVip;
        this.ivUserLevelIcon = ivUserLevelIcon;
        this.lsShimmer = lsShimmer;
        this.tvUserLevelTitle = tvUserLevelTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached with no parent; the caller adds getRoot() to a container and supplies its
     * layout params.
     */
    @NonNull
    public static ViewUserProfileLevelFrontBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewUserProfileLevelFrontBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the addView below is the only place the root joins
        // parent; parent is still passed so the root's layout params fit it.
        View root = inflater.inflate(R.layout.view_user_profile_level_front, parent, false);
        // A true attachToParent with a null parent fails at addView, so a caller that asks to
        // attach must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewUserProfileLevelFrontBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // Breaking out of this block skips the return and lands on the throw. id keeps the value
        // set before the failed lookup, so if only tv_user_level_title is absent, the message
        // names that id after the nine earlier lookups succeed.
        missingId: {
            id = R.id.cl_vip_speed;
            ConstraintLayout clVipSpeed = ViewBindings.findChildViewById(rootView, id);
            if (clVipSpeed == null) {
                break missingId;
            }

            id = R.id.ftv_level;
            StrokeTextView ftvLevel = ViewBindings.findChildViewById(rootView, id);
            if (ftvLevel == null) {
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

            id = R.id.iv_user_level_icon;
            ImageView ivUserLevelIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivUserLevelIcon == null) {
                break missingId;
            }

            id = R.id.ls_shimmer;
            ImageView lsShimmer = ViewBindings.findChildViewById(rootView, id);
            if (lsShimmer == null) {
                break missingId;
            }

            id = R.id.tv_user_level_title;
            TextView tvUserLevelTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUserLevelTitle == null) {
                break missingId;
            }

            // All ten children were found; a root that is not a ConstraintLayout makes this cast
            // throw ClassCastException.
            return new ViewUserProfileLevelFrontBinding((ConstraintLayout) rootView, clVipSpeed,
                    ftvLevel, ftvSpeedValue, ivProfileRect, ivProfileRectBg, ivSpeedUp, ivSpeedVip,
                    ivUserLevelIcon, lsShimmer, tvUserLevelTitle);
        }
        // getResourceName throws Resources.NotFoundException if the id has no name in rootView's
        // resources, and that exception then replaces the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
