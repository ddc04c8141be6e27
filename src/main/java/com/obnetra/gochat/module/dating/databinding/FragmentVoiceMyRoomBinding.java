/*
 * Inflates or wraps the fragment_voice_my_room layout, whose root is a CoordinatorLayout, and
 * holds fifteen of its child views as final, non-null fields. The two inflate overloads create the
 * hierarchy, optionally add it to a parent, and hand it to bind. bind resolves each child by id in
 * a fixed order and either builds the binding through the private constructor or throws naming the
 * first id it could not find. Views for the room's info and empty states are both required at
 * once, so the layout must contain both, whichever one the screen shows.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obnetra.gochat.lib.common.widget.avatar.CusVoiceRoomAvatarView;
import com.obnetra.gochat.lib.common.widget.viewgroup.CusCollapsingToolbarLayout;
import com.obnetra.gochat.lib.common.widget.viewpager.RtlViewPager;
import com.obnetra.gochat.module.dating.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentVoiceMyRoomBinding implements ViewBinding {
    /**
     * Exposed through getRoot as a CoordinatorLayout, the type bind casts the passed view to.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final CusVoiceRoomAvatarView cravRoomAvatar;

    @NonNull
    public final CusCollapsingToolbarLayout ctLayout;

    @NonNull
    public final ImageView ivRoomLock;

    @NonNull
    public final LinearLayout llRoomHot;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final QMUIRadiusImageView2 qivCountryFlag;

    @NonNull
    public final RelativeLayout rlMyRoom;

    @NonNull
    public final RelativeLayout rlMyRoomEmpty;

    @NonNull
    public final RelativeLayout rlMyRoomInfo;

    @NonNull
    public final TextView tvMyRoomName;

    @NonNull
    public final TextView tvRoomDescribe;

    @NonNull
    public final TextView tvRoomHot;

    @NonNull
    public final TextView tvRoomType;

    @NonNull
    public final RtlViewPager viewPager;

    /**
     * Reached only from bind, which passes all fifteen views already checked for null; the
     * parameter order must match the call at the end of bind.
     */
    private FragmentVoiceMyRoomBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appbar, @NonNull CusVoiceRoomAvatarView cravRoomAvatar,
            @NonNull CusCollapsingToolbarLayout ctLayout, @NonNull ImageView ivRoomLock,
            @NonNull LinearLayout llRoomHot, @NonNull MagicIndicator magicIndicator,
            @NonNull QMUIRadiusImageView2 qivCountryFlag, @NonNull RelativeLayout rlMyRoom,
            @NonNull RelativeLayout rlMyRoomEmpty, @NonNull RelativeLayout rlMyRoomInfo,
            @NonNull TextView tvMyRoomName, @NonNull TextView tvRoomDescribe,
            @NonNull TextView tvRoomHot, @NonNull TextView tvRoomType,
            @NonNull RtlViewPager viewPager) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.cravRoomAvatar = cravRoomAvatar;
        this.ctLayout = ctLayout;
        this.ivRoomLock = ivRoomLock;
        this.llRoomHot = llRoomHot;
        this.magicIndicator = magicIndicator;
        this.qivCountryFlag = qivCountryFlag;
        this.rlMyRoom = rlMyRoom;
        this.rlMyRoomEmpty = rlMyRoomEmpty;
        this.rlMyRoomInfo = rlMyRoomInfo;
        this.tvMyRoomName = tvMyRoomName;
        this.tvRoomDescribe = tvRoomDescribe;
        this.tvRoomHot = tvRoomHot;
        this.tvRoomType = tvRoomType;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVoiceMyRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach. Layout params on the root are not resolved, so
        // the caller attaches getRoot and supplies params later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVoiceMyRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets its layout params, and attachToRoot stays
        // false. A null parent with attachToParent true throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_voice_my_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing child makes bind throw after addView, leaving the root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static FragmentVoiceMyRoomBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // Before each search, id is set to the view about to be looked up, so a break carries the
        // failing id out of the labelled block. For example, if every view but view_pager is
        // present, fourteen lookups pass, the last one breaks with id equal to R.id.view_pager,
        // and the code below reports that name.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.crav_room_avatar;
            CusVoiceRoomAvatarView cravRoomAvatar = ViewBindings.findChildViewById(rootView, id);
            if (cravRoomAvatar == null) {
                break missingId;
            }

            id = R.id.ct_layout;
            CusCollapsingToolbarLayout ctLayout = ViewBindings.findChildViewById(rootView, id);
            if (ctLayout == null) {
                break missingId;
            }

            id = R.id.iv_room_lock;
            ImageView ivRoomLock = ViewBindings.findChildViewById(rootView, id);
            if (ivRoomLock == null) {
                break missingId;
            }

            id = R.id.ll_room_hot;
            LinearLayout llRoomHot = ViewBindings.findChildViewById(rootView, id);
            if (llRoomHot == null) {
                break missingId;
            }

            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            // findChildViewById finds a view whatever its visibility, so hidden views still count
            // as present; only their absence from the layout breaks here.
            id = R.id.qiv_country_flag;
            QMUIRadiusImageView2 qivCountryFlag = ViewBindings.findChildViewById(rootView, id);
            if (qivCountryFlag == null) {
                break missingId;
            }

            id = R.id.rl_my_room;
            RelativeLayout rlMyRoom = ViewBindings.findChildViewById(rootView, id);
            if (rlMyRoom == null) {
                break missingId;
            }

            id = R.id.rl_my_room_empty;
            RelativeLayout rlMyRoomEmpty = ViewBindings.findChildViewById(rootView, id);
            if (rlMyRoomEmpty == null) {
                break missingId;
            }

            id = R.id.rl_my_room_info;
            RelativeLayout rlMyRoomInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlMyRoomInfo == null) {
                break missingId;
            }

            id = R.id.tv_my_room_name;
            TextView tvMyRoomName = ViewBindings.findChildViewById(rootView, id);
            if (tvMyRoomName == null) {
                break missingId;
            }

            id = R.id.tv_room_describe;
            TextView tvRoomDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomDescribe == null) {
                break missingId;
            }

            id = R.id.tv_room_hot;
            TextView tvRoomHot = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomHot == null) {
                break missingId;
            }

            id = R.id.tv_room_type;
            TextView tvRoomType = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomType == null) {
                break missingId;
            }

            id = R.id.view_pager;
            RtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast assumes the root of the layout is a CoordinatorLayout, otherwise
            // ClassCastException is thrown once all lookups pass.
            return new FragmentVoiceMyRoomBinding((CoordinatorLayout) rootView, appbar,
                    cravRoomAvatar, ctLayout, ivRoomLock, llRoomHot, magicIndicator, qivCountryFlag,
                    rlMyRoom, rlMyRoomEmpty, rlMyRoomInfo, tvMyRoomName, tvRoomDescribe, tvRoomHot,
                    tvRoomType, viewPager);
        }
        // The exception is unchecked, so a mismatch between this class and the layout surfaces at
        // inflate or bind time, naming the resource in package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
