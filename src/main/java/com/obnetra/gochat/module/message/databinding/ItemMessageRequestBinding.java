/*
 * Binds item_message_request: a ConstraintLayout root with thirteen required child views of mixed
 * types. These include CusAvatarView, FontTextView and MTextView widgets and three
 * LinearLayoutCompat containers. The inflate overloads load the layout and pass its root to bind.
 * bind looks up the children one by one in alphabetical order of id name and builds the binding
 * only if all thirteen are found. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.obnetra.gochat.module.message.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * @noinspection ALL
 */
public final class ItemMessageRequestBinding implements ViewBinding {
  /**
   * Root container; no field aliases it, so getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusAvatarView cavAvatar;

  @NonNull
  public final LinearLayoutCompat flRequestType;

  @NonNull
  public final LinearLayoutCompat llApplyExt;

  @NonNull
  public final LinearLayoutCompat llRoomApply;

  @NonNull
  public final QMUIRadiusImageView2 qivRoomAvatar;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvApplyType;

  @NonNull
  public final TextView tvExtName;

  @NonNull
  public final FontTextView tvExtNum;

  @NonNull
  public final MTextView tvName;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvRoomAccount;

  @NonNull
  public final TextView tvRoomName;

  /**
   * Private and reached only through bind. Several parameters share the TextView type, so a swap
   * in argument order would still compile; the order here must match bind's final call.
   */
  private ItemMessageRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusAvatarView cavAvatar, @NonNull LinearLayoutCompat flRequestType,
      @NonNull LinearLayoutCompat llApplyExt, @NonNull LinearLayoutCompat llRoomApply,
      @NonNull QMUIRadiusImageView2 qivRoomAvatar, @NonNull TextView tvAgree,
      @NonNull TextView tvApplyType, @NonNull TextView tvExtName, @NonNull FontTextView tvExtNum,
      @NonNull MTextView tvName, @NonNull TextView tvReject, @NonNull TextView tvRoomAccount,
      @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.cavAvatar = cavAvatar;
    this.flRequestType = flRequestType;
    this.llApplyExt = llApplyExt;
    this.llRoomApply = llRoomApply;
    this.qivRoomAvatar = qivRoomAvatar;
    this.tvAgree = tvAgree;
    this.tvApplyType = tvApplyType;
    this.tvExtName = tvExtName;
    this.tvExtNum = tvExtNum;
    this.tvName = tvName;
    this.tvReject = tvReject;
    this.tvRoomAccount = tvRoomAccount;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the item root rather than the parent; attaching happens
    // afterwards, and only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.item_message_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageRequestBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Lookups stop at the first absent id. With several views missing, only the earliest one in
    // this alphabetical order appears in the message.
    missingId: {
      id = R.id.cav_avatar;
      // findChildViewById takes its return type from this declaration, so a view of another class
      // under cav_avatar fails with ClassCastException at this assignment instead of returning
      // null.
      CusAvatarView cavAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cavAvatar == null) {
        break missingId;
      }

      id = R.id.fl_request_type;
      LinearLayoutCompat flRequestType = ViewBindings.findChildViewById(rootView, id);
      if (flRequestType == null) {
        break missingId;
      }

      id = R.id.ll_apply_ext;
      LinearLayoutCompat llApplyExt = ViewBindings.findChildViewById(rootView, id);
      if (llApplyExt == null) {
        break missingId;
      }

      id = R.id.ll_room_apply;
      LinearLayoutCompat llRoomApply = ViewBindings.findChildViewById(rootView, id);
      if (llRoomApply == null) {
        break missingId;
      }

      id = R.id.qiv_room_avatar;
      QMUIRadiusImageView2 qivRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivRoomAvatar == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_apply_type;
      TextView tvApplyType = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyType == null) {
        break missingId;
      }

      id = R.id.tv_ext_name;
      TextView tvExtName = ViewBindings.findChildViewById(rootView, id);
      if (tvExtName == null) {
        break missingId;
      }

      id = R.id.tv_ext_num;
      // The declared type decides the cast, so the view under tv_ext_num must be a FontTextView,
      // not just any TextView.
      FontTextView tvExtNum = ViewBindings.findChildViewById(rootView, id);
      if (tvExtNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // Same rule as above: the view under tv_name must be an MTextView.
      MTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tv_room_account;
      TextView tvRoomAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomAccount == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // The root is cast only now, after all thirteen lookups have succeeded.
      return new ItemMessageRequestBinding((ConstraintLayout) rootView, cavAvatar, flRequestType,
          llApplyExt, llRoomApply, qivRoomAvatar, tvAgree, tvApplyType, tvExtName, tvExtNum, tvName,
          tvReject, tvRoomAccount, tvRoomName);
    }
    // id still holds the failed lookup's id, so the message ends with that view's entry name, for
    // example ":id/tv_reject".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
