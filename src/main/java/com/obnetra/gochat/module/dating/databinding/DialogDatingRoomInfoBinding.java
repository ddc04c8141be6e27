/*
 * Binds the dialog_dating_room_info layout to one object. Inflate builds the tree from that
 * resource. Bind then resolves thirty-five children by ID beneath the root, and the private
 * constructor stores them, together with the root, in final fields. Callers reach switches,
 * images, row containers, titles and plain views directly, without their own findViewById calls.
 * Lookups run in a fixed order and stop at the first absent ID, which is named in a
 * NullPointerException. The root must be a RelativeLayout, and it is exposed twice: through
 * getRoot and through rlRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.view.CustomSwitch;
import com.obnetra.gochat.module.dating.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Fields are assigned once in the private constructor and never change. Bind, reached directly or
 * through either inflate overload, is the only way to get an instance.
 */
public final class DialogDatingRoomInfoBinding implements ViewBinding {
  /**
   * Holds the same reference as rlRoot. getRoot returns it to satisfy ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomSwitch csChat;

  @NonNull
  public final CustomSwitch csMic;

  @NonNull
  public final CustomSwitch csMode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRoomCoverArrowRight;

  @NonNull
  public final ImageView ivRoomNameArrowRight;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final QMUIRadiusImageView2 qivRoomBg;

  @NonNull
  public final QMUIRadiusImageView2 qivRoomCover;

  @NonNull
  public final RelativeLayout rlBg;

  /**
   * Typed as LinearLayout, so the view with ID rl_info must be a LinearLayout or a subclass of it.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlInfo;

  @NonNull
  public final RelativeLayout rlMicTypeSetting;

  @NonNull
  public final RelativeLayout rlRoomBg;

  @NonNull
  public final RelativeLayout rlRoomChat;

  @NonNull
  public final RelativeLayout rlRoomCover;

  @NonNull
  public final RelativeLayout rlRoomManagerSetting;

  @NonNull
  public final RelativeLayout rlRoomMic;

  @NonNull
  public final RelativeLayout rlRoomMode;

  @NonNull
  public final RelativeLayout rlRoomName;

  /**
   * Holds the root itself rather than a child found by ID, so it is present whenever bind
   * succeeds.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvChatTitle;

  @NonNull
  public final TextView tvMicCount;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNicknameTitle;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvSetPassword;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so the layout may use any view class for this ID. The same holds for
   * the other View fields below, whose lookups can only fail by returning null, never by a wrong
   * type.
   */
  @NonNull
  public final View vChatCheck;

  @NonNull
  public final View vChatDivider;

  @NonNull
  public final View vLastDivider;

  @NonNull
  public final View vMicDivider;

  @NonNull
  public final View vMicTypeDivider;

  @NonNull
  public final View vMickCheck;

  @NonNull
  public final View vModeCheck;

  @NonNull
  public final View vRoomCoverDivider;

  @NonNull
  public final View vTypeDivider;

  /**
   * Takes the root followed by thirty-six view references, in the same order as the field
   * declarations. It only stores them, because bind has already rejected any null child. Many
   * parameters share a type, such as the ten RelativeLayouts and nine Views, so swapping two of
   * them in a call compiles but binds the wrong views.
   */
  private DialogDatingRoomInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomSwitch csChat, @NonNull CustomSwitch csMic, @NonNull CustomSwitch csMode,
      @NonNull ImageView ivClose, @NonNull ImageView ivRoomCoverArrowRight,
      @NonNull ImageView ivRoomNameArrowRight, @NonNull LinearLayout llMore,
      @NonNull QMUIRadiusImageView2 qivRoomBg, @NonNull QMUIRadiusImageView2 qivRoomCover,
      @NonNull RelativeLayout rlBg, @NonNull LinearLayout rlInfo,
      @NonNull RelativeLayout rlMicTypeSetting, @NonNull RelativeLayout rlRoomBg,
      @NonNull RelativeLayout rlRoomChat, @NonNull RelativeLayout rlRoomCover,
      @NonNull RelativeLayout rlRoomManagerSetting, @NonNull RelativeLayout rlRoomMic,
      @NonNull RelativeLayout rlRoomMode, @NonNull RelativeLayout rlRoomName,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvChatTitle, @NonNull TextView tvMicCount,
      @NonNull TextView tvMore, @NonNull TextView tvNicknameTitle, @NonNull TextView tvRoomName,
      @NonNull TextView tvSetPassword, @NonNull TextView tvTitle, @NonNull View vChatCheck,
      @NonNull View vChatDivider, @NonNull View vLastDivider, @NonNull View vMicDivider,
      @NonNull View vMicTypeDivider, @NonNull View vMickCheck, @NonNull View vModeCheck,
      @NonNull View vRoomCoverDivider, @NonNull View vTypeDivider) {
    this.rootView = rootView;
    this.csChat = csChat;
    this.csMic = csMic;
    this.csMode = csMode;
    this.ivClose = ivClose;
    this.ivRoomCoverArrowRight = ivRoomCoverArrowRight;
    this.ivRoomNameArrowRight = ivRoomNameArrowRight;
    this.llMore = llMore;
    this.qivRoomBg = qivRoomBg;
    this.qivRoomCover = qivRoomCover;
    this.rlBg = rlBg;
    this.rlInfo = rlInfo;
    this.rlMicTypeSetting = rlMicTypeSetting;
    this.rlRoomBg = rlRoomBg;
    this.rlRoomChat = rlRoomChat;
    this.rlRoomCover = rlRoomCover;
    this.rlRoomManagerSetting = rlRoomManagerSetting;
    this.rlRoomMic = rlRoomMic;
    this.rlRoomMode = rlRoomMode;
    this.rlRoomName = rlRoomName;
    this.rlRoot = rlRoot;
    this.tvChatTitle = tvChatTitle;
    this.tvMicCount = tvMicCount;
    this.tvMore = tvMore;
    this.tvNicknameTitle = tvNicknameTitle;
    this.tvRoomName = tvRoomName;
    this.tvSetPassword = tvSetPassword;
    this.tvTitle = tvTitle;
    this.vChatCheck = vChatCheck;
    this.vChatDivider = vChatDivider;
    this.vLastDivider = vLastDivider;
    this.vMicDivider = vMicDivider;
    this.vMicTypeDivider = vMicTypeDivider;
    this.vMickCheck = vMickCheck;
    this.vModeCheck = vModeCheck;
    this.vRoomCoverDivider = vRoomCoverDivider;
    this.vTypeDivider = vTypeDivider;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the tree is inflated without any parent's
   * layout parameters.
   */
  @NonNull
  public static DialogDatingRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: if attachToParent is true, parent must be non-null, because it is used directly
   * for addView.
   */
  @NonNull
  public static DialogDatingRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the parent only provides layout parameters.
    // Attaching, when requested, is done explicitly below. This keeps the inflated layout's root
    // as the value bound in both cases.
    View root = inflater.inflate(R.layout.dialog_dating_room_info, parent, false);
    // Adds the root after inflation, so parent gains exactly one child here before bind resolves
    // the descendants.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind surfaces here as well. An inflated but incomplete layout is never
    // returned as a binding.
    return bind(root);
  }

  /**
   * Works on any tree inflated from a compatible layout. The root must be a RelativeLayout, or the
   * casts below throw ClassCastException; each of the thirty-five IDs must match a descendant.
   */
  @NonNull
  public static DialogDatingRoomInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from any check jumps past the return to the throw below. id then still holds the ID
    // of the lookup that came back null.
    missingId: {
      id = R.id.cs_chat;
      // findChildViewById walks the root's children and their descendants, not the root itself.
      // Its generic return adopts the variable's type, so a view of another class under cs_chat
      // throws ClassCastException here rather than producing null.
      CustomSwitch csChat = ViewBindings.findChildViewById(rootView, id);
      if (csChat == null) {
        break missingId;
      }

      id = R.id.cs_mic;
      CustomSwitch csMic = ViewBindings.findChildViewById(rootView, id);
      if (csMic == null) {
        break missingId;
      }

      id = R.id.cs_mode;
      CustomSwitch csMode = ViewBindings.findChildViewById(rootView, id);
      if (csMode == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_room_cover_arrow_right;
      ImageView ivRoomCoverArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomCoverArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_room_name_arrow_right;
      ImageView ivRoomNameArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomNameArrowRight == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.qiv_room_bg;
      QMUIRadiusImageView2 qivRoomBg = ViewBindings.findChildViewById(rootView, id);
      if (qivRoomBg == null) {
        break missingId;
      }

      id = R.id.qiv_room_cover;
      QMUIRadiusImageView2 qivRoomCover = ViewBindings.findChildViewById(rootView, id);
      if (qivRoomCover == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_info;
      // The variable is a LinearLayout, matching the field type. A view with this ID of any other
      // layout class fails at this assignment.
      LinearLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.rl_mic_type_setting;
      RelativeLayout rlMicTypeSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlMicTypeSetting == null) {
        break missingId;
      }

      id = R.id.rl_room_bg;
      RelativeLayout rlRoomBg = ViewBindings.findChildViewById(rootView, id);
      if (rlRoomBg == null) {
        break missingId;
      }

      id = R.id.rl_room_chat;
      RelativeLayout rlRoomChat = ViewBindings.findChildViewById(rootView, id);
      if (rlRoomChat == null) {
        break missingId;
      }

      id = R.id.rl_room_cover;
      RelativeLayout rlRoomCover = ViewBindings.findChildViewById(rootView, id);
      if (rlRoomCover == null) {
        break missingId;
      }

      id = R.id.rl_room_manager_setting;
      RelativeLayout rlRoomManagerSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlRoomManagerSetting == null) {
        break missingId;
      }

      id = R.id.rl_room_mic;
      RelativeLayout rlRoomMic = ViewBindings.findChildViewById(rootView, id);
      if (rlRoomMic == null) {
        break missingId;
      }

      id = R.id.rl_room_mode;
      RelativeLayout rlRoomMode = ViewBindings.findChildViewById(rootView, id);
      if (rlRoomMode == null) {
        break missingId;
      }

      id = R.id.rl_room_name;
      RelativeLayout rlRoomName = ViewBindings.findChildViewById(rootView, id);
      if (rlRoomName == null) {
        break missingId;
      }

      // The root cannot be found among its own descendants, so it is cast instead of looked up.
      // Both rlRoot and rootView refer to this same object.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_chat_title;
      TextView tvChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTitle == null) {
        break missingId;
      }

      id = R.id.tv_mic_count;
      TextView tvMicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMicCount == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_nickname_title;
      TextView tvNicknameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameTitle == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_set_password;
      TextView tvSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPassword == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_chat_check;
      // A plain View accepts whatever class the layout uses for this ID, so the only failure left
      // is a null result.
      View vChatCheck = ViewBindings.findChildViewById(rootView, id);
      if (vChatCheck == null) {
        break missingId;
      }

      id = R.id.v_chat_divider;
      View vChatDivider = ViewBindings.findChildViewById(rootView, id);
      if (vChatDivider == null) {
        break missingId;
      }

      id = R.id.v_last_divider;
      View vLastDivider = ViewBindings.findChildViewById(rootView, id);
      if (vLastDivider == null) {
        break missingId;
      }

      id = R.id.v_mic_divider;
      View vMicDivider = ViewBindings.findChildViewById(rootView, id);
      if (vMicDivider == null) {
        break missingId;
      }

      id = R.id.v_mic_type_divider;
      View vMicTypeDivider = ViewBindings.findChildViewById(rootView, id);
      if (vMicTypeDivider == null) {
        break missingId;
      }

      id = R.id.v_mick_check;
      View vMickCheck = ViewBindings.findChildViewById(rootView, id);
      if (vMickCheck == null) {
        break missingId;
      }

      id = R.id.v_mode_check;
      View vModeCheck = ViewBindings.findChildViewById(rootView, id);
      if (vModeCheck == null) {
        break missingId;
      }

      id = R.id.v_room_cover_divider;
      View vRoomCoverDivider = ViewBindings.findChildViewById(rootView, id);
      if (vRoomCoverDivider == null) {
        break missingId;
      }

      id = R.id.v_type_divider;
      View vTypeDivider = ViewBindings.findChildViewById(rootView, id);
      if (vTypeDivider == null) {
        break missingId;
      }

      // Runs only when every one of the thirty-five lookups returned a view. The argument order
      // must match the constructor's parameter list exactly, because same-typed arguments are not
      // checked against their names.
      return new DialogDatingRoomInfoBinding((RelativeLayout) rootView, csChat, csMic, csMode,
          ivClose, ivRoomCoverArrowRight, ivRoomNameArrowRight, llMore, qivRoomBg, qivRoomCover,
          rlBg, rlInfo, rlMicTypeSetting, rlRoomBg, rlRoomChat, rlRoomCover, rlRoomManagerSetting,
          rlRoomMic, rlRoomMode, rlRoomName, rlRoot, tvChatTitle, tvMicCount, tvMore,
          tvNicknameTitle, tvRoomName, tvSetPassword, tvTitle, vChatCheck, vChatDivider, vLastDivider,
          vMicDivider, vMicTypeDivider, vMickCheck, vModeCheck, vRoomCoverDivider, vTypeDivider);
    }
    // Example: if cs_chat and cs_mic resolve but cs_mode does not, id is R.id.cs_mode. The message
    // then ends with that resource's full name in package:id/cs_mode form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so every binding that exists has all its fields set. A
    // layout edit that removes or renames one of these IDs fails as soon as bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
