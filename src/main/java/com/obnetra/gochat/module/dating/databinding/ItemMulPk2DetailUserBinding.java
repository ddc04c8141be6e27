/*
 * Wraps one item_mul_pk2_detail_user row as a typed holder with two LinearLayout containers and
 * two groups of nine avatar images. inflate creates the view from its layout and passes it to
 * bind. bind resolves all twenty required children in a fixed order and constructs the holder only
 * when every one is present; otherwise it throws with the first absent id. The holder keeps view
 * references and nothing else, so any choice of which avatar slots to fill lives in calling code.
 * Because the avatars are separate named fields, code that walks them by index must build its own
 * list or array.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.dating.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemMulPk2DetailUserBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind casts it from the view it receives rather than
   * looking it up, and does so only after every child lookup has passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind looks this container up from the root on its own. It does not check that the nine left
   * avatars actually sit inside it.
   */
  @NonNull
  public final LinearLayout llUsersLeft;

  @NonNull
  public final LinearLayout llUsersRight;

  /**
   * The left avatars run from 1 to 9, and the right ones mirror them. Each is a distinct required
   * view, so removing any single one from the layout makes bind throw.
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

  /**
   * Private, so an instance only comes from bind, directly or through inflate. bind has already
   * proven every argument non-null by the time it calls this.
   */
  private ItemMulPk2DetailUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llUsersLeft, @NonNull LinearLayout llUsersRight,
      @NonNull QMUIRadiusImageView2 qivLeftAvatar1, @NonNull QMUIRadiusImageView2 qivLeftAvatar2,
      @NonNull QMUIRadiusImageView2 qivLeftAvatar3, @NonNull QMUIRadiusImageView2 qivLeftAvatar4,
      @NonNull QMUIRadiusImageView2 qivLeftAvatar5, @NonNull QMUIRadiusImageView2 qivLeftAvatar6,
      @NonNull QMUIRadiusImageView2 qivLeftAvatar7, @NonNull QMUIRadiusImageView2 qivLeftAvatar8,
      @NonNull QMUIRadiusImageView2 qivLeftAvatar9, @NonNull QMUIRadiusImageView2 qivRightAvatar1,
      @NonNull QMUIRadiusImageView2 qivRightAvatar2, @NonNull QMUIRadiusImageView2 qivRightAvatar3,
      @NonNull QMUIRadiusImageView2 qivRightAvatar4, @NonNull QMUIRadiusImageView2 qivRightAvatar5,
      @NonNull QMUIRadiusImageView2 qivRightAvatar6, @NonNull QMUIRadiusImageView2 qivRightAvatar7,
      @NonNull QMUIRadiusImageView2 qivRightAvatar8, @NonNull QMUIRadiusImageView2 qivRightAvatar9) {
    this.rootView = rootView;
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMulPk2DetailUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The caller is then responsible for adding getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMulPk2DetailUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params match it; attachToRoot is false here, so the row
    // is never added twice.
    View root = inflater.inflate(R.layout.item_mul_pk2_detail_user, parent, false);
    // Adding manually keeps one path for both cases. It requires a non-null parent: a null parent
    // with true would fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMulPk2DetailUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order is: both containers, then left avatars 1 to 9, then right avatars 1 to 9.
    // If ll_users_right and qiv_left_avatar3 were both missing, only ll_users_right is reported,
    // because the block exits on the first null.
    missingId: {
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

      // Every avatar is searched for from the root rather than from inside its container, so
      // moving an avatar elsewhere under the root does not break binding.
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

      // Right-side lookups start only after all nine left avatars have been found. A layout
      // missing only right avatars therefore gets through eleven lookups before failing.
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

      // The root cast happens here, after all twenty lookups. A root that is not a
      // ConstraintLayout throws ClassCastException, not the missing-view error.
      return new ItemMulPk2DetailUserBinding((ConstraintLayout) rootView, llUsersLeft, llUsersRight,
          qivLeftAvatar1, qivLeftAvatar2, qivLeftAvatar3, qivLeftAvatar4, qivLeftAvatar5,
          qivLeftAvatar6, qivLeftAvatar7, qivLeftAvatar8, qivLeftAvatar9, qivRightAvatar1,
          qivRightAvatar2, qivRightAvatar3, qivRightAvatar4, qivRightAvatar5, qivRightAvatar6,
          qivRightAvatar7, qivRightAvatar8, qivRightAvatar9);
    }
    // Reached only through a break, so id holds the id assigned just before the failing lookup.
    // The exception text is the fixed prefix followed by that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
