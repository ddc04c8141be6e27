/*
 * Holds typed references to the views of the layout view_room_pk2_result, so callers can reach
 * each one without repeated lookups. Both inflate overloads inflate the layout and pass the root
 * to bind, and bind can also be called directly on a view that already has this hierarchy. bind
 * finds each required child by id in a fixed order and only then builds the immutable holder. The
 * views form mirrored left and right sets, each with a user container, nine avatar images, a
 * StrokeTextView and a FontTextView, plus a room info block with its own avatar and name. Any
 * absent child stops binding with an exception that names its id.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.widget.textview.StrokeTextView;
import com.obnetra.gochat.module.dating.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ViewRoomPk2ResultBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot(). It is private, so callers reach it only through that
   * method, and it is typed RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llRoomInfo;

  @NonNull
  public final LinearLayout llUsersLeft;

  @NonNull
  public final LinearLayout llUsersRight;

  /**
   * Left avatars 1 through 9 are separate fields rather than an array, so code that fills them by
   * index has to map each index to its own field. The right side mirrors this numbering.
   */
  @NonNull
  public final QMUIRadiusImageView2 qivLeftAvatar1;

  @NonNull
  public final QMUIRadiusImageView2 qivLeftAvatar2;

  @NonNull
  public final QMUIRadiusImageView2 qivLeftAvatar3;

  @NonNull
  public final QMUIRadiusImageView2 qivLeftAvatar4;

  @NonNull
  public final QMUIRadiusImageView2 qivLeftAvatar5;

  @NonNull
  public final QMUIRadiusImageView2 qivLeftAvatar6;

  @NonNull
  public final QMUIRadiusImageView2 qivLeftAvatar7;

  @NonNull
  public final QMUIRadiusImageView2 qivLeftAvatar8;

  @NonNull
  public final QMUIRadiusImageView2 qivLeftAvatar9;

  /**
   * Right-side counterparts of the nine left avatars, found by the matching qiv_right_avatar ids.
   */
  @NonNull
  public final QMUIRadiusImageView2 qivRightAvatar1;

  @NonNull
  public final QMUIRadiusImageView2 qivRightAvatar2;

  @NonNull
  public final QMUIRadiusImageView2 qivRightAvatar3;

  @NonNull
  public final QMUIRadiusImageView2 qivRightAvatar4;

  @NonNull
  public final QMUIRadiusImageView2 qivRightAvatar5;

  @NonNull
  public final QMUIRadiusImageView2 qivRightAvatar6;

  @NonNull
  public final QMUIRadiusImageView2 qivRightAvatar7;

  @NonNull
  public final QMUIRadiusImageView2 qivRightAvatar8;

  @NonNull
  public final QMUIRadiusImageView2 qivRightAvatar9;

  @NonNull
  public final QMUIRadiusImageView2 qivRoomAvatar;

  /**
   * Each side has one StrokeTextView and one FontTextView, paired left and right by name.
   */
  @NonNull
  public final StrokeTextView stvLeftResult;

  @NonNull
  public final StrokeTextView stvRightResult;

  @NonNull
  public final FontTextView tvLeftNum;

  @NonNull
  public final FontTextView tvRightNum;

  @NonNull
  public final TextView tvRoomName;

  private ViewRoomPk2ResultBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llRoomInfo, @NonNull LinearLayout llUsersLeft,
      @NonNull LinearLayout llUsersRight, @NonNull QMUIRadiusImageView2 qivLeftAvatar1,
      @NonNull QMUIRadiusImageView2 qivLeftAvatar2, @NonNull QMUIRadiusImageView2 qivLeftAvatar3,
      @NonNull QMUIRadiusImageView2 qivLeftAvatar4, @NonNull QMUIRadiusImageView2 qivLeftAvatar5,
      @NonNull QMUIRadiusImageView2 qivLeftAvatar6, @NonNull QMUIRadiusImageView2 qivLeftAvatar7,
      @NonNull QMUIRadiusImageView2 qivLeftAvatar8, @NonNull QMUIRadiusImageView2 qivLeftAvatar9,
      @NonNull QMUIRadiusImageView2 qivRightAvatar1,
      @NonNull QMUIRadiusImageView2 qivRightAvatar2,
      @NonNull QMUIRadiusImageView2 qivRightAvatar3,
      @NonNull QMUIRadiusImageView2 qivRightAvatar4,
      @NonNull QMUIRadiusImageView2 qivRightAvatar5,
      @NonNull QMUIRadiusImageView2 qivRightAvatar6,
      @NonNull QMUIRadiusImageView2 qivRightAvatar7,
      @NonNull QMUIRadiusImageView2 qivRightAvatar8,
      @NonNull QMUIRadiusImageView2 qivRightAvatar9, @NonNull QMUIRadiusImageView2 qivRoomAvatar,
      @NonNull StrokeTextView stvLeftResult, @NonNull StrokeTextView stvRightResult,
      @NonNull FontTextView tvLeftNum, @NonNull FontTextView tvRightNum,
      @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.llRoomInfo = llRoomInfo;
    this.llUsersLeft = llUsersLeft;
    this.llUsersRight = llUsersRight;
    this.qivLeftAvatar1 = qivLeftAvatar1;
    this.qivLeftAvatar2 = qivLeftAvatar2;
    this.qivLeftAvatar3 = qivLeftAvatar3;
    this.qivLeftAvatar4 = qivLeftAvatar4;
    this.qivLeftAvatar5 = qivLeftAvatar5;
    this.qivLeftAvatar6 = qivLeftAvatar6;
    this.qivLeftAvatar7 = qivLeftAvatar7;
    this.qivLeftAvatar8 = qivLeftAvatar8;
    this.qivLeftAvatar9 = qivLeftAvatar9;
    this.qivRightAvatar1 = qivRightAvatar1;
    this.qivRightAvatar2 = qivRightAvatar2;
    this.qivRightAvatar3 = qivRightAvatar3;
    this.qivRightAvatar4 = qivRightAvatar4;
    this.qivRightAvatar5 = qivRightAvatar5;
    this.qivRightAvatar6 = qivRightAvatar6;
    this.qivRightAvatar7 = qivRightAvatar7;
    this.qivRightAvatar8 = qivRightAvatar8;
    this.qivRightAvatar9 = qivRightAvatar9;
    this.qivRoomAvatar = qivRoomAvatar;
    this.stvLeftResult = stvLeftResult;
    this.stvRightResult = stvRightResult;
    this.tvLeftNum = tvLeftNum;
    this.tvRightNum = tvRightNum;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomPk2ResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params,
    // and the root is not attached. The caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomPk2ResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent while leaving attachment to the next step. When attachToParent is true, parent must
    // not be null, or addView throws.
    View root = inflater.inflate(R.layout.view_room_pk2_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewRoomPk2ResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so on a break it holds the id that was not found. Because
    // the lookups run in a fixed order, only the first absent view is reported. For example, with
    // qiv_left_avatar3 and tv_room_name both absent, the break at the third left avatar leaves id
    // at R.id.qiv_left_avatar3, and the message names only that view.
    missingId: {
      id = R.id.ll_room_info;
      // findChildViewById searches the views beneath rootView, so an id placed on the root itself
      // would not be matched here.
      LinearLayout llRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRoomInfo == null) {
        break missingId;
      }

      id = R.id.ll_users_left;
      LinearLayout llUsersLeft = ViewBindings.findChildViewById(rootView, id);
      if (llUsersLeft == null) {
        break missingId;
      }

      id = R.id.ll_users_right;
      LinearLayout llUsersRight = ViewBindings.findChildViewById(rootView, id);
      if (llUsersRight == null) {
        break missingId;
      }

      // Each of the eighteen numbered avatar ids must exist even if a caller shows fewer avatars,
      // since any absent one fails the whole bind.
      id = R.id.qiv_left_avatar1;
      QMUIRadiusImageView2 qivLeftAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (qivLeftAvatar1 == null) {
        break missingId;
      }

      id = R.id.qiv_left_avatar2;
      QMUIRadiusImageView2 qivLeftAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (qivLeftAvatar2 == null) {
        break missingId;
      }

      id = R.id.qiv_left_avatar3;
      QMUIRadiusImageView2 qivLeftAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (qivLeftAvatar3 == null) {
        break missingId;
      }

      id = R.id.qiv_left_avatar4;
      QMUIRadiusImageView2 qivLeftAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (qivLeftAvatar4 == null) {
        break missingId;
      }

      id = R.id.qiv_left_avatar5;
      QMUIRadiusImageView2 qivLeftAvatar5 = ViewBindings.findChildViewById(rootView, id);
      if (qivLeftAvatar5 == null) {
        break missingId;
      }

      id = R.id.qiv_left_avatar6;
      QMUIRadiusImageView2 qivLeftAvatar6 = ViewBindings.findChildViewById(rootView, id);
      if (qivLeftAvatar6 == null) {
        break missingId;
      }

      id = R.id.qiv_left_avatar7;
      QMUIRadiusImageView2 qivLeftAvatar7 = ViewBindings.findChildViewById(rootView, id);
      if (qivLeftAvatar7 == null) {
        break missingId;
      }

      id = R.id.qiv_left_avatar8;
      QMUIRadiusImageView2 qivLeftAvatar8 = ViewBindings.findChildViewById(rootView, id);
      if (qivLeftAvatar8 == null) {
        break missingId;
      }

      id = R.id.qiv_left_avatar9;
      QMUIRadiusImageView2 qivLeftAvatar9 = ViewBindings.findChildViewById(rootView, id);
      if (qivLeftAvatar9 == null) {
        break missingId;
      }

      id = R.id.qiv_right_avatar1;
      QMUIRadiusImageView2 qivRightAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (qivRightAvatar1 == null) {
        break missingId;
      }

      id = R.id.qiv_right_avatar2;
      QMUIRadiusImageView2 qivRightAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (qivRightAvatar2 == null) {
        break missingId;
      }

      id = R.id.qiv_right_avatar3;
      QMUIRadiusImageView2 qivRightAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (qivRightAvatar3 == null) {
        break missingId;
      }

      id = R.id.qiv_right_avatar4;
      QMUIRadiusImageView2 qivRightAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (qivRightAvatar4 == null) {
        break missingId;
      }

      id = R.id.qiv_right_avatar5;
      QMUIRadiusImageView2 qivRightAvatar5 = ViewBindings.findChildViewById(rootView, id);
      if (qivRightAvatar5 == null) {
        break missingId;
      }

      id = R.id.qiv_right_avatar6;
      QMUIRadiusImageView2 qivRightAvatar6 = ViewBindings.findChildViewById(rootView, id);
      if (qivRightAvatar6 == null) {
        break missingId;
      }

      id = R.id.qiv_right_avatar7;
      QMUIRadiusImageView2 qivRightAvatar7 = ViewBindings.findChildViewById(rootView, id);
      if (qivRightAvatar7 == null) {
        break missingId;
      }

      id = R.id.qiv_right_avatar8;
      QMUIRadiusImageView2 qivRightAvatar8 = ViewBindings.findChildViewById(rootView, id);
      if (qivRightAvatar8 == null) {
        break missingId;
      }

      id = R.id.qiv_right_avatar9;
      QMUIRadiusImageView2 qivRightAvatar9 = ViewBindings.findChildViewById(rootView, id);
      if (qivRightAvatar9 == null) {
        break missingId;
      }

      id = R.id.qiv_room_avatar;
      QMUIRadiusImageView2 qivRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivRoomAvatar == null) {
        break missingId;
      }

      id = R.id.stv_left_result;
      StrokeTextView stvLeftResult = ViewBindings.findChildViewById(rootView, id);
      if (stvLeftResult == null) {
        break missingId;
      }

      id = R.id.stv_right_result;
      StrokeTextView stvRightResult = ViewBindings.findChildViewById(rootView, id);
      if (stvRightResult == null) {
        break missingId;
      }

      id = R.id.tv_left_num;
      FontTextView tvLeftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftNum == null) {
        break missingId;
      }

      id = R.id.tv_right_num;
      FontTextView tvRightNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRightNum == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // The RelativeLayout cast is reached only after every child is found. A root of another type
      // therefore fails with ClassCastException rather than with the missing-view message.
      return new ViewRoomPk2ResultBinding((RelativeLayout) rootView, llRoomInfo, llUsersLeft,
          llUsersRight, qivLeftAvatar1, qivLeftAvatar2, qivLeftAvatar3, qivLeftAvatar4,
          qivLeftAvatar5, qivLeftAvatar6, qivLeftAvatar7, qivLeftAvatar8, qivLeftAvatar9,
          qivRightAvatar1, qivRightAvatar2, qivRightAvatar3, qivRightAvatar4, qivRightAvatar5,
          qivRightAvatar6, qivRightAvatar7, qivRightAvatar8, qivRightAvatar9, qivRoomAvatar,
          stvLeftResult, stvRightResult, tvLeftNum, tvRightNum, tvRoomName);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name for the message, and it throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means bind never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
