/*
 * Binds the views of the fragment_single_chat_setting layout to typed final fields, so a fragment
 * can reach them without looking each one up. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up each of the fifteen required child views by resource id
 * and stops at the first one that is absent. A binding is therefore only ever created with every
 * field non-null, and getRoot returns the LinearLayout that bind received.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.common.widget.textview.TextItemView;
import com.obnetra.gochat.module.message.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class FragmentSingleChatSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final ImageView ivRightArrow;

  /**
   * Declared as a plain View, so any view class under line_intimacy satisfies bind and callers get
   * only View methods on it.
   */
  @NonNull
  public final View lineIntimacy;

  @NonNull
  public final LinearLayoutCompat llNickname;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatar;

  @NonNull
  public final TextItemView tvBlock;

  @NonNull
  public final TextItemView tvClearHistory;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextItemView tvInviteAuth;

  @NonNull
  public final MTextView tvNickname;

  @NonNull
  public final TextItemView tvReport;

  @NonNull
  public final TextItemView tvSetRemark;

  @NonNull
  public final TextItemView tvShowInIntimacy;

  @NonNull
  public final TextItemView tvStickyChat;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it stores the
   * references and checks nothing itself.
   */
  private FragmentSingleChatSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clUser, @NonNull CusActionBar cusActionBar,
      @NonNull ImageView ivRightArrow, @NonNull View lineIntimacy,
      @NonNull LinearLayoutCompat llNickname, @NonNull QMUIRadiusImageView2 qivAvatar,
      @NonNull TextItemView tvBlock, @NonNull TextItemView tvClearHistory,
      @NonNull TextView tvFollow, @NonNull TextItemView tvInviteAuth,
      @NonNull MTextView tvNickname, @NonNull TextItemView tvReport,
      @NonNull TextItemView tvSetRemark, @NonNull TextItemView tvShowInIntimacy,
      @NonNull TextItemView tvStickyChat) {
    this.rootView = rootView;
    this.clUser = clUser;
    this.cusActionBar = cusActionBar;
    this.ivRightArrow = ivRightArrow;
    this.lineIntimacy = lineIntimacy;
    this.llNickname = llNickname;
    this.qivAvatar = qivAvatar;
    this.tvBlock = tvBlock;
    this.tvClearHistory = tvClearHistory;
    this.tvFollow = tvFollow;
    this.tvInviteAuth = tvInviteAuth;
    this.tvNickname = tvNickname;
    this.tvReport = tvReport;
    this.tvSetRemark = tvSetRemark;
    this.tvShowInIntimacy = tvShowInIntimacy;
    this.tvStickyChat = tvStickyChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout_* attributes on the layout's root are not turned into
   * LayoutParams, and the root is left unattached.
   */
  @NonNull
  public static FragmentSingleChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent, while a non-null
    // parent still supplies LayoutParams; any attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_single_chat_setting, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleChatSettingBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each step assigns id before it searches, so the first missing view leaves id pointing at
      // itself and no later lookup runs. Example: if cl_user and cusActionBar are found but
      // iv_right_arrow is not, the exception names iv_right_arrow.
      id = R.id.cl_user;
      ConstraintLayout clUser = ViewBindings.findChildViewById(rootView, id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.line_intimacy;
      View lineIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (lineIntimacy == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayoutCompat llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.qiv_avatar;
      QMUIRadiusImageView2 qivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_block;
      TextItemView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_clear_history;
      TextItemView tvClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvClearHistory == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_invite_auth;
      TextItemView tvInviteAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteAuth == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      MTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextItemView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_set_remark;
      TextItemView tvSetRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvSetRemark == null) {
        break missingId;
      }

      id = R.id.tv_show_in_intimacy;
      TextItemView tvShowInIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvShowInIntimacy == null) {
        break missingId;
      }

      id = R.id.tv_sticky_chat;
      TextItemView tvStickyChat = ViewBindings.findChildViewById(rootView, id);
      if (tvStickyChat == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup has passed, so a root of another class
      // throws ClassCastException here instead of the missing-view error.
      return new FragmentSingleChatSettingBinding((LinearLayout) rootView, clUser, cusActionBar,
          ivRightArrow, lineIntimacy, llNickname, qivAvatar, tvBlock, tvClearHistory, tvFollow,
          tvInviteAuth, tvNickname, tvReport, tvSetRemark, tvShowInIntimacy, tvStickyChat);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
