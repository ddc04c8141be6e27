/*
 * Binds the dialog_invite_voice_mic layout to nine typed child fields plus its RelativeLayout
 * root. Both inflate overloads load the layout without attaching it and pass the root to bind.
 * bind resolves the children one id at a time in a fixed order and stops at the first one missing.
 * A missing child raises a NullPointerException naming that id, so a caller never receives a
 * binding with a null field. Callers may also skip inflation and call bind on a view inflated
 * elsewhere, as long as its root is a RelativeLayout.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.message.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class DialogInviteVoiceMicBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the given root to it. Any other root type throws
   * ClassCastException before the binding is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clSheet;

  @NonNull
  public final QMUIRadiusImageView2 qivInviteUserAvatar;

  @NonNull
  public final LinearLayout rlInviteAgree;

  @NonNull
  public final TextView tvInviteAgree;

  @NonNull
  public final TextView tvInviteCancel;

  @NonNull
  public final FontTextView tvInviteCountdown;

  @NonNull
  public final TextView tvInviteUserNickname;

  @NonNull
  public final TextView tvUserDesc;

  /**
   * Declared as plain View, so the layout may use any view class for this id and bind only checks
   * that it exists.
   */
  @NonNull
  public final View viewDismiss;

  private DialogInviteVoiceMicBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clSheet, @NonNull QMUIRadiusImageView2 qivInviteUserAvatar,
      @NonNull LinearLayout rlInviteAgree, @NonNull TextView tvInviteAgree,
      @NonNull TextView tvInviteCancel, @NonNull FontTextView tvInviteCountdown,
      @NonNull TextView tvInviteUserNickname, @NonNull TextView tvUserDesc,
      @NonNull View viewDismiss) {
    this.rootView = rootView;
    this.clSheet = clSheet;
    this.qivInviteUserAvatar = qivInviteUserAvatar;
    this.rlInviteAgree = rlInviteAgree;
    this.tvInviteAgree = tvInviteAgree;
    this.tvInviteCancel = tvInviteCancel;
    this.tvInviteCountdown = tvInviteCountdown;
    this.tvInviteUserNickname = tvInviteUserNickname;
    this.tvUserDesc = tvUserDesc;
    this.viewDismiss = viewDismiss;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteVoiceMicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent and the
    // caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteVoiceMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so bind always receives the inflated layout's
    // own root rather than parent. The optional addView below does the attaching, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_invite_voice_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteVoiceMicBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.cl_sheet;
      ConstraintLayout clSheet = ViewBindings.findChildViewById(rootView, id);
      if (clSheet == null) {
        break missingId;
      }

      id = R.id.qiv_invite_user_avatar;
      QMUIRadiusImageView2 qivInviteUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivInviteUserAvatar == null) {
        break missingId;
      }

      id = R.id.rl_invite_agree;
      LinearLayout rlInviteAgree = ViewBindings.findChildViewById(rootView, id);
      if (rlInviteAgree == null) {
        break missingId;
      }

      id = R.id.tv_invite_agree;
      TextView tvInviteAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteAgree == null) {
        break missingId;
      }

      id = R.id.tv_invite_cancel;
      TextView tvInviteCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCancel == null) {
        break missingId;
      }

      id = R.id.tv_invite_countdown;
      FontTextView tvInviteCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCountdown == null) {
        break missingId;
      }

      id = R.id.tv_invite_user_nickname;
      TextView tvInviteUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteUserNickname == null) {
        break missingId;
      }

      id = R.id.tv_user_desc;
      TextView tvUserDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDesc == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all nine children were found.
      // Because the checks run in order, a layout missing both cl_sheet and view_dismiss reports
      // only cl_sheet.
      id = R.id.view_dismiss;
      View viewDismiss = ViewBindings.findChildViewById(rootView, id);
      if (viewDismiss == null) {
        break missingId;
      }

      return new DialogInviteVoiceMicBinding((RelativeLayout) rootView, clSheet,
          qivInviteUserAvatar, rlInviteAgree, tvInviteAgree, tvInviteCancel, tvInviteCountdown,
          tvInviteUserNickname, tvUserDesc, viewDismiss);
    }
    // Reached only through a break, with id left at the failed lookup. getResourceName turns it
    // into the full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
