/*
 * Holds typed references to the views of the item_pk_room layout, so callers need not look them up
 * themselves. Both inflate overloads inflate that layout and pass the result to bind. bind looks
 * up each required child by ID in a fixed order and calls the private constructor only when every
 * one is found. The root view also fills flRoot, so flRoot and getRoot() return the same
 * ConstraintLayout. Every field is final, so a binding stays tied to the one view tree it was
 * built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.widget.viewgroup.RadiusCardView;
import com.obnetra.gochat.module.dating.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemPkRoomBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot(); bind stores this same object in flRoot, so
   * both names refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child found by ID: bind casts the root view itself into this field.
   */
  @NonNull
  public final ConstraintLayout flRoot;

  @NonNull
  public final FrameLayout flUserAvatar1;

  @NonNull
  public final FrameLayout flUserAvatar2;

  @NonNull
  public final FrameLayout flUserAvatar3;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivRoomLock;

  @NonNull
  public final ImageView ivRoomPk;

  @NonNull
  public final LinearLayout llGameBaloot;

  @NonNull
  public final LinearLayout llTopUser;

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

  @NonNull
  public final FontTextView tvBalootNum;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final FontTextView tvOnlineMember;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvRoomType;

  @NonNull
  public final LinearLayout viewContent;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument arrives null. Several
   * parameters share a type, so the argument order in bind must match this list; a swap would
   * still compile and bind views to the wrong fields.
   */
  private ItemPkRoomBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout flRoot,
      @NonNull FrameLayout flUserAvatar1, @NonNull FrameLayout flUserAvatar2,
      @NonNull FrameLayout flUserAvatar3, @NonNull ImageView ivBg, @NonNull ImageView ivRoomLock,
      @NonNull ImageView ivRoomPk, @NonNull LinearLayout llGameBaloot,
      @NonNull LinearLayout llTopUser, @NonNull QMUIRadiusImageView2 qivCountryFlag,
      @NonNull QMUIRadiusImageView2 qivRoomCover, @NonNull QMUIRadiusImageView2 qivUserAvatar1,
      @NonNull QMUIRadiusImageView2 qivUserAvatar2, @NonNull QMUIRadiusImageView2 qivUserAvatar3,
      @NonNull RadiusCardView radiusCardViewLeft, @NonNull RadiusCardView radiusCardViewRight,
      @NonNull FontTextView tvBalootNum, @NonNull TextView tvEmpty, @NonNull TextView tvHot,
      @NonNull FontTextView tvOnlineMember, @NonNull TextView tvRoomName,
      @NonNull TextView tvRoomType, @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.flUserAvatar1 = flUserAvatar1;
    this.flUserAvatar2 = flUserAvatar2;
    this.flUserAvatar3 = flUserAvatar3;
    this.ivBg = ivBg;
    this.ivRoomLock = ivRoomLock;
    this.ivRoomPk = ivRoomPk;
    this.llGameBaloot = llGameBaloot;
    this.llTopUser = llTopUser;
    this.qivCountryFlag = qivCountryFlag;
    this.qivRoomCover = qivRoomCover;
    this.qivUserAvatar1 = qivUserAvatar1;
    this.qivUserAvatar2 = qivUserAvatar2;
    this.qivUserAvatar3 = qivUserAvatar3;
    this.radiusCardViewLeft = radiusCardViewLeft;
    this.radiusCardViewRight = radiusCardViewRight;
    this.tvBalootNum = tvBalootNum;
    this.tvEmpty = tvEmpty;
    this.tvHot = tvHot;
    this.tvOnlineMember = tvOnlineMember;
    this.tvRoomName = tvRoomName;
    this.tvRoomType = tvRoomType;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no layout params from a
   * container; use the three-argument form when the view will sit inside a parent.
   */
  @NonNull
  public static ItemPkRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while always giving false to LayoutInflater lets the root take layout params
   * from parent but leaves attaching to the flag; parent must be non-null when attachToParent is
   * true, or addView throws a NullPointerException.
   */
  @NonNull
  public static ItemPkRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pk_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup and checking happen only in bind, so both inflate paths and direct binding of an
    // existing view fail the same way on a missing ID.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout; otherwise the first cast throws ClassCastException
   * before any ID is checked.
   */
  @NonNull
  public static ItemPkRoomBinding bind(@NonNull View rootView) {
    ConstraintLayout flRoot = (ConstraintLayout) rootView;

    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed, which the error message then names.
    int id;
    // Lookups run in the order written and the first null ends the block; for example, with
    // fl_user_avatar1 found but fl_user_avatar2 absent, id equals R.id.fl_user_avatar2 at the
    // break and later IDs are never searched.
    missingId: {
      id = R.id.fl_user_avatar1;
      // findChildViewById searches only the descendants of rootView, not rootView itself, so an ID
      // placed only on the root is not found here.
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

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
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

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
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

      id = R.id.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the root is passed twice, once as rootView and once
      // as flRoot.
      return new ItemPkRoomBinding((ConstraintLayout) rootView, flRoot, flUserAvatar1,
          flUserAvatar2, flUserAvatar3, ivBg, ivRoomLock, ivRoomPk, llGameBaloot, llTopUser,
          qivCountryFlag, qivRoomCover, qivUserAvatar1, qivUserAvatar2, qivUserAvatar3,
          radiusCardViewLeft, radiusCardViewRight, tvBalootNum, tvEmpty, tvHot, tvOnlineMember,
          tvRoomName, tvRoomType, viewContent);
    }
    // getResourceName turns the numeric ID into its readable resource name, so the exception names
    // the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout without a required view fails at bind time, not at some later
    // field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
