/*
 * Binds one item_dating_voice_room layout to typed references for its RelativeLayout root and
 * eight child views, plus rlTop, which is the root itself. The inflate methods feed bind, which
 * looks up the children in a fixed order and throws at the first one that is missing.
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

import com.obnetra.gochat.lib.common.widget.avatar.CusVoiceRoomAvatarView;
import com.obnetra.gochat.module.dating.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemDatingVoiceRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CusVoiceRoomAvatarView cravRoomAvatar;

  @NonNull
  public final ImageView ivRoomLock;

  @NonNull
  public final LinearLayout llRoomHot;

  @NonNull
  public final QMUIRadiusImageView2 qivCountryFlag;

  /**
   * Not a child view: bind assigns it the root, so rlTop and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvRoomHot;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvRoomType;

  private ItemDatingVoiceRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull CusVoiceRoomAvatarView cravRoomAvatar, @NonNull ImageView ivRoomLock,
      @NonNull LinearLayout llRoomHot, @NonNull QMUIRadiusImageView2 qivCountryFlag,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvDescribe, @NonNull TextView tvRoomHot,
      @NonNull TextView tvRoomName, @NonNull TextView tvRoomType) {
    this.rootView = rootView;
    this.cravRoomAvatar = cravRoomAvatar;
    this.ivRoomLock = ivRoomLock;
    this.llRoomHot = llRoomHot;
    this.qivCountryFlag = qivCountryFlag;
    this.rlTop = rlTop;
    this.tvDescribe = tvDescribe;
    this.tvRoomHot = tvRoomHot;
    this.tvRoomName = tvRoomName;
    this.tvRoomType = tvRoomType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatingVoiceRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatingVoiceRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the return value stays the inflated RelativeLayout while the parent
    // still provides layout params. Attaching, if requested, happens next and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_dating_voice_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing child. A root that is not a
   * RelativeLayout fails with ClassCastException at the rlTop cast.
   */
  @NonNull
  public static ItemDatingVoiceRoomBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // These IDs use snake_case names in the layout, so an error message ends in
      // id/crav_room_avatar and so on, not in the field name.
      id = R.id.crav_room_avatar;
      CusVoiceRoomAvatarView cravRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cravRoomAvatar == null) {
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

      id = R.id.qiv_country_flag;
      QMUIRadiusImageView2 qivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (qivCountryFlag == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root cannot be found by its own ID
      // and is cast directly instead. This cast runs after the first four lookups, so a wrong root
      // type surfaces here as ClassCastException unless one of those four is missing first.
      RelativeLayout rlTop = (RelativeLayout) rootView;

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_room_hot;
      TextView tvRoomHot = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomHot == null) {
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

      // rootView is cast a second time and passed along with rlTop, so the constructor receives
      // the same object twice.
      return new ItemDatingVoiceRoomBinding((RelativeLayout) rootView, cravRoomAvatar, ivRoomLock,
          llRoomHot, qivCountryFlag, rlTop, tvDescribe, tvRoomHot, tvRoomName, tvRoomType);
    }
    // id holds the ID whose lookup returned null; the rlTop cast never changes id, so it cannot be
    // the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
