/*
 * Holds typed references to the views of the item_chat_msg_from layout, so list code can fill in
 * the nickname, badges, avatar, bubble, score and sending state without searching the tree again.
 * Every instance comes from bind: the inflate overloads inflate the layout and pass its root on.
 * bind then resolves twenty-three child ids in a fixed order and reuses the root as clItemRoot. It
 * builds the binding only when every lookup succeeds, and throws a NullPointerException naming the
 * first absent id otherwise. This class and the layout file must therefore keep the same ids and
 * view classes.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.badge.UniversalBadge;
import com.obnetra.gochat.module.message.R;
import com.obnetra.gochat.module.message.widgets.chat.ChatBubbleLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemChatMsgFromBinding implements ViewBinding {
    /**
     * Private; callers read it through getRoot, and clItemRoot holds the same reference.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout chatLlNicknameExtra;

    @NonNull
    public final TextView chatTvNickname;

    /**
     * Typed as the module's ChatBubbleLayout, so cl_bubble must be that class or a subclass in the
     * layout. Any other class throws a ClassCastException at the lookup, not the missing-id error.
     */
    @NonNull
    public final ChatBubbleLayout clBubble;

    @NonNull
    public final ConstraintLayout clContent;

    /**
     * Not looked up by id: bind casts the root to fill it, so it is identical to getRoot().
     */
    @NonNull
    public final ConstraintLayout clItemRoot;

    @NonNull
    public final FrameLayout flMsgTips;

    @NonNull
    public final FrameLayout flStatus;

    @NonNull
    public final ImageView ivBubble;

    /**
     * The field name follows the id iv_decor_left_bootom exactly. Renaming the id without this
     * lookup makes bind throw.
     */
    @NonNull
    public final ImageView ivDecorLeftBootom;

    @NonNull
    public final ImageView ivDecorLeftTop;

    @NonNull
    public final ImageView ivDecorRightBottom;

    @NonNull
    public final ImageView ivDecorRightTop;

    /**
     * Typed as the QMUI library's QMUIRadiusImageView2, so iv_master_avatar must use that class in
     * the layout.
     */
    @NonNull
    public final QMUIRadiusImageView2 ivMasterAvatar;

    @NonNull
    public final ImageView ivQaLove;

    @NonNull
    public final ImageView ivStatus;

    /**
     * llScore and tvScore exist in this binding but not in ItemChatMsgToBinding. Code shared
     * between both item types cannot reach them without knowing which binding it has.
     */
    @NonNull
    public final LinearLayout llScore;

    @NonNull
    public final ProgressBar pbSending;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final UniversalBadge ubgInfoGender;

    @NonNull
    public final UniversalBadge ubgInfoKnighthood;

    @NonNull
    public final UniversalBadge ubgInfoWealthOrCharm;

    /**
     * Declared as a plain View, so any view class under v_avatar_click satisfies the lookup.
     */
    @NonNull
    public final View vAvatarClick;

    @NonNull
    public final View viewBreath;

    private ItemChatMsgFromBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout chatLlNicknameExtra, @NonNull TextView chatTvNickname,
            @NonNull ChatBubbleLayout clBubble, @NonNull ConstraintLayout clContent,
            @NonNull ConstraintLayout clItemRoot, @NonNull FrameLayout flMsgTips,
            @NonNull FrameLayout flStatus, @NonNull ImageView ivBubble,
            @NonNull ImageView ivDecorLeftBootom, @NonNull ImageView ivDecorLeftTop,
            @NonNull ImageView ivDecorRightBottom, @NonNull ImageView ivDecorRightTop,
            @NonNull QMUIRadiusImageView2 ivMasterAvatar, @NonNull ImageView ivQaLove,
            @NonNull ImageView ivStatus, @NonNull LinearLayout llScore,
            @NonNull ProgressBar pbSending, @NonNull TextView tvScore, @NonNull TextView tvTime,
            @NonNull UniversalBadge ubgInfoGender, @NonNull UniversalBadge ubgInfoKnighthood,
            @NonNull UniversalBadge ubgInfoWealthOrCharm, @NonNull View vAvatarClick,
            @NonNull View viewBreath) {
        this.rootView = rootView;
        this.chatLlNicknameExtra = chatLlNicknameExtra;
        this.chatTvNickname = chatTvNickname;
        this.clBubble = clBubble;
        this.clContent = clContent;
        this.clItemRoot = clItemRoot;
        this.flMsgTips = flMsgTips;
        this.flStatus = flStatus;
        this.ivBubble = ivBubble;
        this.ivDecorLeftBootom = ivDecorLeftBootom;
        this.ivDecorLeftTop = ivDecorLeftTop;
        this.ivDecorRightBottom = ivDecorRightBottom;
        this.ivDecorRightTop = ivDecorRightTop;
        this.ivMasterAvatar = ivMasterAvatar;
        this.ivQaLove = ivQaLove;
        this.ivStatus = ivStatus;
        this.llScore = llScore;
        this.pbSending = pbSending;
        this.tvScore = tvScore;
        this.tvTime = tvTime;
        this.ubgInfoGender = ubgInfoGender;
        this.ubgInfoKnighthood = ubgInfoKnighthood;
        this.ubgInfoWealthOrCharm = ubgInfoWealthOrCharm;
        this.vAvatarClick = vAvatarClick;
        this.viewBreath = viewBreath;
    }

    /**
     * Returns the same object that was passed to bind, not a copy or a lookup.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so LayoutInflater ignores the layout_ attributes on the root
     * element. The caller must give the view layout params when adding it somewhere.
     */
    @NonNull
    public static ItemChatMsgFromBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatMsgFromBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params at this point. Attaching waits for the
        // flag check so the view cannot be added twice.
        View root = inflater.inflate(R.layout.item_chat_msg_from, parent, false);
        if (attachToParent) {
            // Dereferences parent, so attachToParent true with a null parent throws here.
            parent.addView(root);
        }
        // Runs even when the root was just attached, so a missing id still throws after the view
        // is already in parent.
        return bind(root);
    }

    @NonNull
    public static ItemChatMsgFromBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each null lookup breaks out with id still set to the failing id, which
        // the code after the block reports. Lookups run in a fixed order, so only the first
        // missing id is ever named.
        missingId: {
            id = R.id.chat_ll_nickname_extra;
            // The view is searched for among the root's descendants by id; the root itself is not
            // matched here.
            LinearLayout chatLlNicknameExtra = ViewBindings.findChildViewById(rootView, id);
            if (chatLlNicknameExtra == null) {
                break missingId;
            }

            id = R.id.chat_tv_nickname;
            TextView chatTvNickname = ViewBindings.findChildViewById(rootView, id);
            if (chatTvNickname == null) {
                break missingId;
            }

            id = R.id.cl_bubble;
            ChatBubbleLayout clBubble = ViewBindings.findChildViewById(rootView, id);
            if (clBubble == null) {
                break missingId;
            }

            id = R.id.cl_content;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            // Casts the root rather than looking it up. A root that is not a ConstraintLayout
            // fails here with a ClassCastException, but only after the four lookups above have
            // succeeded.
            ConstraintLayout clItemRoot = (ConstraintLayout) rootView;

            id = R.id.fl_msg_tips;
            FrameLayout flMsgTips = ViewBindings.findChildViewById(rootView, id);
            if (flMsgTips == null) {
                break missingId;
            }

            id = R.id.fl_status;
            FrameLayout flStatus = ViewBindings.findChildViewById(rootView, id);
            if (flStatus == null) {
                break missingId;
            }

            id = R.id.iv_bubble;
            ImageView ivBubble = ViewBindings.findChildViewById(rootView, id);
            if (ivBubble == null) {
                break missingId;
            }

            id = R.id.iv_decor_left_bootom;
            ImageView ivDecorLeftBootom = ViewBindings.findChildViewById(rootView, id);
            if (ivDecorLeftBootom == null) {
                break missingId;
            }

            id = R.id.iv_decor_left_top;
            ImageView ivDecorLeftTop = ViewBindings.findChildViewById(rootView, id);
            if (ivDecorLeftTop == null) {
                break missingId;
            }

            id = R.id.iv_decor_right_bottom;
            ImageView ivDecorRightBottom = ViewBindings.findChildViewById(rootView, id);
            if (ivDecorRightBottom == null) {
                break missingId;
            }

            id = R.id.iv_decor_right_top;
            ImageView ivDecorRightTop = ViewBindings.findChildViewById(rootView, id);
            if (ivDecorRightTop == null) {
                break missingId;
            }

            id = R.id.iv_master_avatar;
            QMUIRadiusImageView2 ivMasterAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivMasterAvatar == null) {
                break missingId;
            }

            id = R.id.iv_qa_love;
            ImageView ivQaLove = ViewBindings.findChildViewById(rootView, id);
            if (ivQaLove == null) {
                break missingId;
            }

            id = R.id.iv_status;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.ll_score;
            LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
            if (llScore == null) {
                break missingId;
            }

            id = R.id.pb_sending;
            ProgressBar pbSending = ViewBindings.findChildViewById(rootView, id);
            if (pbSending == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.ubg_info_gender;
            UniversalBadge ubgInfoGender = ViewBindings.findChildViewById(rootView, id);
            if (ubgInfoGender == null) {
                break missingId;
            }

            id = R.id.ubg_info_knighthood;
            UniversalBadge ubgInfoKnighthood = ViewBindings.findChildViewById(rootView, id);
            if (ubgInfoKnighthood == null) {
                break missingId;
            }

            // This id contains capital letters, unlike the others, so any rename in the layout
            // must keep that exact spelling.
            id = R.id.ubg_info_wealthOrCharm;
            UniversalBadge ubgInfoWealthOrCharm = ViewBindings.findChildViewById(rootView, id);
            if (ubgInfoWealthOrCharm == null) {
                break missingId;
            }

            id = R.id.v_avatar_click;
            View vAvatarClick = ViewBindings.findChildViewById(rootView, id);
            if (vAvatarClick == null) {
                break missingId;
            }

            id = R.id.view_breath;
            View viewBreath = ViewBindings.findChildViewById(rootView, id);
            if (viewBreath == null) {
                break missingId;
            }

            // Reached only when all twenty-three lookups returned non-null. The root is cast again
            // here for the private rootView field.
            return new ItemChatMsgFromBinding((ConstraintLayout) rootView, chatLlNicknameExtra,
                    chatTvNickname, clBubble, clContent, clItemRoot, flMsgTips, flStatus, ivBubble,
                    ivDecorLeftBootom, ivDecorLeftTop, ivDecorRightBottom, ivDecorRightTop,
                    ivMasterAvatar, ivQaLove, ivStatus, llScore, pbSending, tvScore, tvTime,
                    ubgInfoGender, ubgInfoKnighthood, ubgInfoWealthOrCharm, vAvatarClick,
                    viewBreath);
        }
        // For example, if ll_score is missing, id still holds R.id.ll_score here. The message then
        // ends with that id's full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
