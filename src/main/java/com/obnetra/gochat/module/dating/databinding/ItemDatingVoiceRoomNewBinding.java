/*
 * Holds typed references to the root and fourteen child views of the item_dating_voice_room_new
 * layout, so callers read fields instead of searching the view tree themselves. Both inflate
 * methods build the layout and end in bind, and a view that is already inflated can be passed to
 * bind directly. bind resolves every required view once, in a fixed order. It then either returns
 * a binding whose fields are all set or throws an exception naming the first id it could not find.
 * The layout root must be a RelativeLayout.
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

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.widget.avatar.CusVoiceRoomAvatarView;
import com.obnetra.gochat.module.dating.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemDatingVoiceRoomNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CusVoiceRoomAvatarView cravRoomAvatar;

  @NonNull
  public final ImageView ivBorder;

  @NonNull
  public final ImageView ivPk;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivRoomLock;

  @NonNull
  public final LinearLayout llGameCount;

  @NonNull
  public final LinearLayout llOnlineMember;

  @NonNull
  public final LinearLayout llTmp;

  @NonNull
  public final QMUIRadiusImageView2 qivCountryFlag;

  /**
   * Not a child lookup: bind stores the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final FontTextView tvGameCount;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final FontTextView tvOnlineMember;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvRoomType;

  /**
   * Private, so instances come only from bind, which has already checked every argument before
   * calling this.
   */
  private ItemDatingVoiceRoomNewBinding(@NonNull RelativeLayout rootView,
      @NonNull CusVoiceRoomAvatarView cravRoomAvatar, @NonNull ImageView ivBorder,
      @NonNull ImageView ivPk, @NonNull ImageView ivRank, @NonNull ImageView ivRoomLock,
      @NonNull LinearLayout llGameCount, @NonNull LinearLayout llOnlineMember,
      @NonNull LinearLayout llTmp, @NonNull QMUIRadiusImageView2 qivCountryFlag,
      @NonNull RelativeLayout rlTop, @NonNull FontTextView tvGameCount, @NonNull TextView tvHot,
      @NonNull FontTextView tvOnlineMember, @NonNull TextView tvRoomName,
      @NonNull TextView tvRoomType) {
    this.rootView = rootView;
    this.cravRoomAvatar = cravRoomAvatar;
    this.ivBorder = ivBorder;
    this.ivPk = ivPk;
    this.ivRank = ivRank;
    this.ivRoomLock = ivRoomLock;
    this.llGameCount = llGameCount;
    this.llOnlineMember = llOnlineMember;
    this.llTmp = llTmp;
    this.qivCountryFlag = qivCountryFlag;
    this.rlTop = rlTop;
    this.tvGameCount = tvGameCount;
    this.tvHot = tvHot;
    this.tvOnlineMember = tvOnlineMember;
    this.tvRoomName = tvRoomName;
    this.tvRoomType = tvRoomType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same RelativeLayout that is also exposed as rlTop.
    return rootView;
  }

  @NonNull
  public static ItemDatingVoiceRoomNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatingVoiceRoomNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params, but attaching is
    // left to the step below, so bind always receives the layout root itself.
    View root = inflater.inflate(R.layout.item_dating_voice_room_new, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws here if the inflated layout lacks any required id.
    return bind(root);
  }

  @NonNull
  public static ItemDatingVoiceRoomNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order and stop at the first miss, so when several views are absent
      // only the earliest is reported. For example, if iv_pk and tv_hot are both missing, id is
      // left at R.id.iv_pk and tv_hot is never searched.
      id = R.id.crav_room_avatar;
      CusVoiceRoomAvatarView cravRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cravRoomAvatar == null) {
        break missingId;
      }

      id = R.id.iv_border;
      ImageView ivBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivBorder == null) {
        break missingId;
      }

      id = R.id.iv_pk;
      ImageView ivPk = ViewBindings.findChildViewById(rootView, id);
      if (ivPk == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_room_lock;
      ImageView ivRoomLock = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomLock == null) {
        break missingId;
      }

      id = R.id.ll_game_count;
      LinearLayout llGameCount = ViewBindings.findChildViewById(rootView, id);
      if (llGameCount == null) {
        break missingId;
      }

      id = R.id.ll_online_member;
      LinearLayout llOnlineMember = ViewBindings.findChildViewById(rootView, id);
      if (llOnlineMember == null) {
        break missingId;
      }

      id = R.id.ll_tmp;
      LinearLayout llTmp = ViewBindings.findChildViewById(rootView, id);
      if (llTmp == null) {
        break missingId;
      }

      id = R.id.qiv_country_flag;
      QMUIRadiusImageView2 qivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (qivCountryFlag == null) {
        break missingId;
      }

      // This step has no id lookup and never breaks out of the block, and id keeps its previous
      // value. If the root is not a RelativeLayout, this cast throws ClassCastException instead of
      // the missing-view exception.
      RelativeLayout rlTop = (RelativeLayout) rootView;

      id = R.id.tv_game_count;
      FontTextView tvGameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGameCount == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_online_member;
      FontTextView tvOnlineMember = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineMember == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_room_type;
      TextView tvRoomType = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomType == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root is passed twice, as rootView and
      // as rlTop.
      return new ItemDatingVoiceRoomNewBinding((RelativeLayout) rootView, cravRoomAvatar, ivBorder,
          ivPk, ivRank, ivRoomLock, llGameCount, llOnlineMember, llTmp, qivCountryFlag, rlTop,
          tvGameCount, tvHot, tvOnlineMember, tvRoomName, tvRoomType);
    }
    // Turns the numeric id into its resource name so the message names the view, in the
    // package:type/entry form that ends in id/ and the entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull result; it never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
