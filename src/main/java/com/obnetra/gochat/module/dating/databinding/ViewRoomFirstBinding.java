/*
 * Binds the twenty-one views of the view_room_first layout to typed fields, so callers reach them
 * without findViewById. inflate creates the layout and hands it to bind. bind casts the root, then
 * looks up the twenty other views in a fixed order. It stops at the first absent view and throws
 * with that view's resource name. The private constructor runs only when every lookup succeeds, so
 * each looked-up field of a built instance is non-null.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.widget.viewgroup.RadiusCardView;
import com.obnetra.gochat.module.dating.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import org.libpag.PAGView;

public final class ViewRoomFirstBinding implements ViewBinding {
  /**
   * The view getRoot returns; flRoot refers to this same FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a child: bind assigns the root itself, so flRoot == getRoot().
   */
  @NonNull
  public final FrameLayout flRoot;

  /**
   * Each FrameLayout container is looked up separately from the qivUserAvatar image with the same
   * number, and bind fails if either one is absent.
   */
  @NonNull
  public final FrameLayout flUserAvatar1;

  @NonNull
  public final FrameLayout flUserAvatar2;

  @NonNull
  public final FrameLayout flUserAvatar3;

  @NonNull
  public final ImageView ivRoomLock;

  @NonNull
  public final ImageView ivRoomPk;

  @NonNull
  public final LinearLayout llGameBaloot;

  @NonNull
  public final LinearLayout llTopUser;

  /**
   * A libpag PAGView; bind only requires it to exist and does not set or play anything on it.
   */
  @NonNull
  public final PAGView pagView;

  @NonNull
  public final QMUIRadiusImageView2 qivCountryFlag;

  @NonNull
  public final QMUIRadiusImageView2 qivRoomCover;

  @NonNull
  public final QMUIRadiusImageView2 qivUserAvatar1;

  @NonNull
  public final QMUIRadiusImageView2 qivUserAvatar2;

  @NonNull
  public final QMUIRadiusImageView2 qivUserAvatar3;

  @NonNull
  public final RadiusCardView radiusCardViewLeft;

  @NonNull
  public final RadiusCardView radiusCardViewRight;

  /**
   * If the layout puts a class other than FontTextView (or a subclass) at this id, the assignment
   * in bind throws ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  public final FontTextView tvBalootNum;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final FontTextView tvOnlineMember;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvRoomType;

  /**
   * Within this class only bind calls this, after all twenty lookups pass, so no instance is built
   * with a missing view.
   */
  private ViewRoomFirstBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull FrameLayout flUserAvatar1, @NonNull FrameLayout flUserAvatar2,
      @NonNull FrameLayout flUserAvatar3, @NonNull ImageView ivRoomLock,
      @NonNull ImageView ivRoomPk, @NonNull LinearLayout llGameBaloot,
      @NonNull LinearLayout llTopUser, @NonNull PAGView pagView,
      @NonNull QMUIRadiusImageView2 qivCountryFlag, @NonNull QMUIRadiusImageView2 qivRoomCover,
      @NonNull QMUIRadiusImageView2 qivUserAvatar1, @NonNull QMUIRadiusImageView2 qivUserAvatar2,
      @NonNull QMUIRadiusImageView2 qivUserAvatar3, @NonNull RadiusCardView radiusCardViewLeft,
      @NonNull RadiusCardView radiusCardViewRight, @NonNull FontTextView tvBalootNum,
      @NonNull TextView tvHot, @NonNull FontTextView tvOnlineMember, @NonNull TextView tvRoomName,
      @NonNull TextView tvRoomType) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.flUserAvatar1 = flUserAvatar1;
    this.flUserAvatar2 = flUserAvatar2;
    this.flUserAvatar3 = flUserAvatar3;
    this.ivRoomLock = ivRoomLock;
    this.ivRoomPk = ivRoomPk;
    this.llGameBaloot = llGameBaloot;
    this.llTopUser = llTopUser;
    this.pagView = pagView;
    this.qivCountryFlag = qivCountryFlag;
    this.qivRoomCover = qivRoomCover;
    this.qivUserAvatar1 = qivUserAvatar1;
    this.qivUserAvatar2 = qivUserAvatar2;
    this.qivUserAvatar3 = qivUserAvatar3;
    this.radiusCardViewLeft = radiusCardViewLeft;
    this.radiusCardViewRight = radiusCardViewRight;
    this.tvBalootNum = tvBalootNum;
    this.tvHot = tvHot;
    this.tvOnlineMember = tvOnlineMember;
    this.tvRoomName = tvRoomName;
    this.tvRoomType = tvRoomType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; when attachToParent is true,
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.view_room_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomFirstBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root cast comes first, so a root that is not a FrameLayout fails with
      // ClassCastException before any child is checked.
      FrameLayout flRoot = (FrameLayout) rootView;

      // The checks run in this order; when several views are absent, only the first one reached,
      // for example fl_user_avatar1, is reported.
      id = R.id.fl_user_avatar1;
      FrameLayout flUserAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (flUserAvatar1 == null) {
        break missingId;
      }

      id = R.id.fl_user_avatar2;
      FrameLayout flUserAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (flUserAvatar2 == null) {
        break missingId;
      }

      id = R.id.fl_user_avatar3;
      FrameLayout flUserAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (flUserAvatar3 == null) {
        break missingId;
      }

      id = R.id.iv_room_lock;
      ImageView ivRoomLock = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomLock == null) {
        break missingId;
      }

      id = R.id.iv_room_pk;
      ImageView ivRoomPk = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomPk == null) {
        break missingId;
      }

      id = R.id.ll_game_baloot;
      LinearLayout llGameBaloot = ViewBindings.findChildViewById(rootView, id);
      if (llGameBaloot == null) {
        break missingId;
      }

      id = R.id.ll_top_user;
      LinearLayout llTopUser = ViewBindings.findChildViewById(rootView, id);
      if (llTopUser == null) {
        break missingId;
      }

      id = R.id.pag_view;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.qiv_country_flag;
      QMUIRadiusImageView2 qivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (qivCountryFlag == null) {
        break missingId;
      }

      id = R.id.qiv_room_cover;
      QMUIRadiusImageView2 qivRoomCover = ViewBindings.findChildViewById(rootView, id);
      if (qivRoomCover == null) {
        break missingId;
      }

      id = R.id.qiv_user_avatar1;
      QMUIRadiusImageView2 qivUserAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (qivUserAvatar1 == null) {
        break missingId;
      }

      id = R.id.qiv_user_avatar2;
      QMUIRadiusImageView2 qivUserAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (qivUserAvatar2 == null) {
        break missingId;
      }

      id = R.id.qiv_user_avatar3;
      QMUIRadiusImageView2 qivUserAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (qivUserAvatar3 == null) {
        break missingId;
      }

      id = R.id.radius_card_view_left;
      RadiusCardView radiusCardViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (radiusCardViewLeft == null) {
        break missingId;
      }

      id = R.id.radius_card_view_right;
      RadiusCardView radiusCardViewRight = ViewBindings.findChildViewById(rootView, id);
      if (radiusCardViewRight == null) {
        break missingId;
      }

      id = R.id.tv_baloot_num;
      FontTextView tvBalootNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBalootNum == null) {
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

      // The root is passed twice: once as rootView and once as flRoot.
      return new ViewRoomFirstBinding((FrameLayout) rootView, flRoot, flUserAvatar1, flUserAvatar2,
          flUserAvatar3, ivRoomLock, ivRoomPk, llGameBaloot, llTopUser, pagView, qivCountryFlag,
          qivRoomCover, qivUserAvatar1, qivUserAvatar2, qivUserAvatar3, radiusCardViewLeft,
          radiusCardViewRight, tvBalootNum, tvHot, tvOnlineMember, tvRoomName, tvRoomType);
    }
    // getResourceName turns the int id into a full name of the form package:type/entry. For
    // example, a missing tv_hot leaves id = R.id.tv_hot, so tv_hot appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException with this message when a layout lacks a required view,
    // not an inflation error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
