/*
 * Binds the view_cus_level_item layout and exposes its fourteen child views as typed fields. The
 * layout is inflated straight into a caller-supplied parent rather than into a root of its own.
 * inflate adds the layout's views to that parent and then binds the parent itself, so getRoot
 * returns it. bind checks the children in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names its resource id. bind also works on any view that
 * already contains these children.
 */
package com.valtador.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.badge.UniversalBadge;
import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.widget.textview.StrokeTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.valtador.uikit.R;

public final class ViewCusLevelItemBinding implements ViewBinding {
    /**
     * The view that was passed to bind, kept uncast as a plain View; after inflate it is the
     * parent the layout was added to.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout clLevelExpand;

    @NonNull
    public final ConstraintLayout clLevelSmall;

    @NonNull
    public final StrokeTextView ftvLevel;

    @NonNull
    public final FontTextView ftvSpeedValue;

    /**
     * Typed as a plain View, so iv_pb_mask may be any widget class.
     */
    @NonNull
    public final View ivPbMask;

    @NonNull
    public final SVGAImageView ivProfileRectBg;

    @NonNull
    public final ImageView ivUserLevelIcon;

    @NonNull
    public final ImageView ivVipSpeed;

    @NonNull
    public final QMUIRadiusImageView qivProgress;

    @NonNull
    public final QMUIRadiusImageView qivProgressBg;

    @NonNull
    public final FontTextView tvExpValue;

    @NonNull
    public final TextView tvUserLevelTitle;

    @NonNull
    public final UniversalBadge ubLevelEnd;

    @NonNull
    public final UniversalBadge ubLevelStart;

    /**
     * Private, so instances come only from bind, after every view has been found non-null.
     */
    private ViewCusLevelItemBinding(@NonNull View rootView,
            @NonNull ConstraintLayout clLevelExpand, @NonNull ConstraintLayout clLevelSmall,
            @NonNull StrokeTextView ftvLevel, @NonNull FontTextView ftvSpeedValue,
            @NonNull View ivPbMask, @NonNull SVGAImageView ivProfileRectBg,
            @NonNull ImageView ivUserLevelIcon, @NonNull ImageView ivVipSpeed,
            @NonNull QMUIRadiusImageView qivProgress, @NonNull QMUIRadiusImageView qivProgressBg,
            @NonNull FontTextView tvExpValue, @NonNull TextView tvUserLevelTitle,
            @NonNull UniversalBadge ubLevelEnd, @NonNull UniversalBadge ubLevelStart) {
        this.rootView = rootView;
        this.clLevelExpand = clLevelExpand;
        this.clLevelSmall = clLevelSmall;
        this.ftvLevel = ftvLevel;
        this.ftvSpeedValue = ftvSpeedValue;
        this.ivPbMask = ivPbMask;
        this.ivProfileRectBg = ivProfileRectBg;
        this.ivUserLevelIcon = ivUserLevelIcon;
        this.ivVipSpeed = ivVipSpeed;
        this.qivProgress = qivProgress;
        this.qivProgressBg = qivProgressBg;
        this.tvExpValue = tvExpValue;
        this.tvUserLevelTitle = tvUserLevelTitle;
        this.ubLevelEnd = ubLevelEnd;
        this.ubLevelStart = ubLevelStart;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCusLevelItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The NonNull annotation is not enforced at run time; this check makes a null parent fail
        // here with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent and returns parent, so
        // its result is not needed. Calling this again on the same parent adds a second copy of
        // the views.
        inflater.inflate(R.layout.view_cus_level_item, parent);
        // Binding parent, not an inflated view, makes parent both the root and the scope in which
        // every child id is searched.
        return bind(parent);
    }

    @NonNull
    public static ViewCusLevelItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Each step stores its id before the lookup, so that on a break id already refers to the
        // view being searched for.
        missingId: {
            id = R.id.cl_level_expand;
            // The lookup is typed: a view with this id but of another class throws
            // ClassCastException at this assignment instead of taking the missing-view path.
            ConstraintLayout clLevelExpand = ViewBindings.findChildViewById(rootView, id);
            if (clLevelExpand == null) {
                break missingId;
            }

            id = R.id.cl_level_small;
            ConstraintLayout clLevelSmall = ViewBindings.findChildViewById(rootView, id);
            if (clLevelSmall == null) {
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

            id = R.id.iv_pb_mask;
            View ivPbMask = ViewBindings.findChildViewById(rootView, id);
            if (ivPbMask == null) {
                break missingId;
            }

            id = R.id.iv_profile_rect_bg;
            SVGAImageView ivProfileRectBg = ViewBindings.findChildViewById(rootView, id);
            if (ivProfileRectBg == null) {
                break missingId;
            }

            id = R.id.iv_user_level_icon;
            ImageView ivUserLevelIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivUserLevelIcon == null) {
                break missingId;
            }

            id = R.id.iv_vip_speed;
            ImageView ivVipSpeed = ViewBindings.findChildViewById(rootView, id);
            if (ivVipSpeed == null) {
                break missingId;
            }

            id = R.id.qiv_progress;
            QMUIRadiusImageView qivProgress = ViewBindings.findChildViewById(rootView, id);
            if (qivProgress == null) {
                break missingId;
            }

            id = R.id.qiv_progress_bg;
            QMUIRadiusImageView qivProgressBg = ViewBindings.findChildViewById(rootView, id);
            if (qivProgressBg == null) {
                break missingId;
            }

            // Example: if tv_exp_value is absent while the ten views checked before it are
            // present, the break leaves id equal to R.id.tv_exp_value and the exception names it.
            // The views after it are never searched.
            id = R.id.tv_exp_value;
            FontTextView tvExpValue = ViewBindings.findChildViewById(rootView, id);
            if (tvExpValue == null) {
                break missingId;
            }

            id = R.id.tv_user_level_title;
            TextView tvUserLevelTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUserLevelTitle == null) {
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

            // rootView is passed without a cast, so a root of any View type is accepted.
            return new ViewCusLevelItemBinding(rootView, clLevelExpand, clLevelSmall, ftvLevel,
                    ftvSpeedValue, ivPbMask, ivProfileRectBg, ivUserLevelIcon, ivVipSpeed,
                    qivProgress, qivProgressBg, tvExpValue, tvUserLevelTitle, ubLevelEnd,
                    ubLevelStart);
        }
        // getResourceName produces the package:type/entry form, and throws
        // Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
