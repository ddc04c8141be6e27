/*
 * Holds, for a left side and a right side, an avatar view, a nickname text, a result text and a
 * number text, plus one ImageView, all under a ConstraintLayout root from view_pk2_history_item.
 * inflate creates the row and can add it to a parent. bind then resolves all nine children by id,
 * in the order the fields are declared, and passes them to the private constructor. If an id is
 * not found, bind throws a NullPointerException naming the first one missing. No field is ever
 * reassigned, so binding a different row needs a fresh call to bind.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.obnetra.gochat.lib.common.widget.textview.StrokeTextView;
import com.obnetra.gochat.module.dating.R;

public final class ViewPk2HistoryItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CusAvatarView cavLeftAvatar;

    @NonNull
    public final CusAvatarView cavRightAvatar;

    @NonNull
    public final ImageView ivPk2Vs;

    @NonNull
    public final MTextView mtvLeftNickname;

    @NonNull
    public final MTextView mtvRightNickname;

    @NonNull
    public final StrokeTextView stvLeftResult;

    @NonNull
    public final StrokeTextView stvRightResult;

    @NonNull
    public final FontTextView tvLeftNum;

    @NonNull
    public final FontTextView tvRightNum;

    /**
     * Each left parameter has a right counterpart of the same type, so mixing up the two sides in
     * the call from bind would compile without complaint and show one side's data in the other's
     * views.
     */
    private ViewPk2HistoryItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CusAvatarView cavLeftAvatar, @NonNull CusAvatarView cavRightAvatar,
            @NonNull ImageView ivPk2Vs, @NonNull MTextView mtvLeftNickname,
            @NonNull MTextView mtvRightNickname, @NonNull StrokeTextView stvLeftResult,
            @NonNull StrokeTextView stvRightResult, @NonNull FontTextView tvLeftNum,
            @NonNull FontTextView tvRightNum) {
        this.rootView = rootView;
        this.cavLeftAvatar = cavLeftAvatar;
        this.cavRightAvatar = cavRightAvatar;
        this.ivPk2Vs = ivPk2Vs;
        this.mtvLeftNickname = mtvLeftNickname;
        this.mtvRightNickname = mtvRightNickname;
        this.stvLeftResult = stvLeftResult;
        this.stvRightResult = stvRightResult;
        this.tvLeftNum = tvLeftNum;
        this.tvRightNum = tvRightNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPk2HistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is created without a parent, so it is neither attached nor given parent-derived
        // layout params until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPk2HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is honoured by the explicit addView below rather than by the inflater;
        // with true and a null parent, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.view_pk2_history_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is bound whether or not it was attached, so attaching has no effect on which
        // views are found.
        return bind(root);
    }

    @NonNull
    public static ViewPk2HistoryItemBinding bind(@NonNull View rootView) {
        int id;
        // On a miss, the break leaves id holding the failed lookup, which the code after this
        // block turns into a resource name for the exception message.
        missingId: {
            // Within each kind of view, left is looked up before right, so if both avatars are
            // missing, the message names cav_left_avatar.
            id = R.id.cav_left_avatar;
            CusAvatarView cavLeftAvatar = ViewBindings.findChildViewById(rootView, id);
            if (cavLeftAvatar == null) {
                break missingId;
            }

            id = R.id.cav_right_avatar;
            CusAvatarView cavRightAvatar = ViewBindings.findChildViewById(rootView, id);
            if (cavRightAvatar == null) {
                break missingId;
            }

            id = R.id.iv_pk2_vs;
            ImageView ivPk2Vs = ViewBindings.findChildViewById(rootView, id);
            if (ivPk2Vs == null) {
                break missingId;
            }

            id = R.id.mtv_left_nickname;
            MTextView mtvLeftNickname = ViewBindings.findChildViewById(rootView, id);
            if (mtvLeftNickname == null) {
                break missingId;
            }

            id = R.id.mtv_right_nickname;
            MTextView mtvRightNickname = ViewBindings.findChildViewById(rootView, id);
            if (mtvRightNickname == null) {
                break missingId;
            }

            id = R.id.stv_left_result;
            StrokeTextView stvLeftResult = ViewBindings.findChildViewById(rootView, id);
            if (stvLeftResult == null) {
                break missingId;
            }

            id = R.id.stv_right_result;
            StrokeTextView stvRightResult = ViewBindings.findChildViewById(rootView, id);
            if (stvRightResult == null) {
                break missingId;
            }

            id = R.id.tv_left_num;
            FontTextView tvLeftNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftNum == null) {
                break missingId;
            }

            id = R.id.tv_right_num;
            FontTextView tvRightNum = ViewBindings.findChildViewById(rootView, id);
            if (tvRightNum == null) {
                break missingId;
            }

            // The ConstraintLayout cast needs the layout root to be of that type; bind called on
            // any other root throws ClassCastException, but only after all nine lookups have
            // succeeded.
            return new ViewPk2HistoryItemBinding((ConstraintLayout) rootView, cavLeftAvatar,
                    cavRightAvatar, ivPk2Vs, mtvLeftNickname, mtvRightNickname, stvLeftResult,
                    stvRightResult, tvLeftNum, tvRightNum);
        }
        // getResourceName gives a string of the form package:id/name, for example one ending in
        // id/tv_right_num when only that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
