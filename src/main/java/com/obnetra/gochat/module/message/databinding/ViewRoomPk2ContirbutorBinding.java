/*
 * Binds the views of the view_room_pk2_contirbutor layout to typed, non-null fields so callers can
 * reach them without doing their own lookups. Callers get an instance through either inflate
 * overload. Both inflate the layout and pass the new root to bind. Callers can also call bind
 * directly on a view tree that already holds the layout. bind looks up every required child by ID
 * in a fixed order and stops at the first one it cannot find, throwing with that view's resource
 * name; if all are found, it passes them to the private constructor. An instance only holds
 * references and keeps no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.message.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ViewRoomPk2ContirbutorBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is typed as ConstraintLayout because bind casts
   * the root view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView ftvCountDown;

  @NonNull
  public final ImageView ivLeftCrown;

  @NonNull
  public final ImageView ivRightCrown;

  /**
   * The llLeftAvatar, qivLeftAvatar and tvLeftValue fields numbered 1 to 3 form three parallel
   * slots, each made of a LinearLayout, a QMUIRadiusImageView2 and a TextView; this class links
   * them only through their shared number.
   */
  @NonNull
  public final LinearLayout llLeftAvatar1;

  @NonNull
  public final LinearLayout llLeftAvatar2;

  @NonNull
  public final LinearLayout llLeftAvatar3;

  /**
   * Right-side fields repeat the left-side pattern with the same numbering 1 to 3.
   */
  @NonNull
  public final LinearLayout llRightAvatar1;

  @NonNull
  public final LinearLayout llRightAvatar2;

  @NonNull
  public final LinearLayout llRightAvatar3;

  @NonNull
  public final QMUIRadiusImageView2 qivLeftAvatar1;

  @NonNull
  public final QMUIRadiusImageView2 qivLeftAvatar2;

  @NonNull
  public final QMUIRadiusImageView2 qivLeftAvatar3;

  @NonNull
  public final QMUIRadiusImageView2 qivRightAvatar1;

  @NonNull
  public final QMUIRadiusImageView2 qivRightAvatar2;

  @NonNull
  public final QMUIRadiusImageView2 qivRightAvatar3;

  @NonNull
  public final TextView tvEndPk;

  @NonNull
  public final TextView tvLeftValue1;

  @NonNull
  public final TextView tvLeftValue2;

  @NonNull
  public final TextView tvLeftValue3;

  @NonNull
  public final TextView tvRightValue1;

  @NonNull
  public final TextView tvRightValue2;

  @NonNull
  public final TextView tvRightValue3;

  /**
   * Private, so instances come only from bind, which has already confirmed every argument was
   * found; the constructor itself only stores references and checks nothing.
   */
  private ViewRoomPk2ContirbutorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView ftvCountDown, @NonNull ImageView ivLeftCrown,
      @NonNull ImageView ivRightCrown, @NonNull LinearLayout llLeftAvatar1,
      @NonNull LinearLayout llLeftAvatar2, @NonNull LinearLayout llLeftAvatar3,
      @NonNull LinearLayout llRightAvatar1, @NonNull LinearLayout llRightAvatar2,
      @NonNull LinearLayout llRightAvatar3, @NonNull QMUIRadiusImageView2 qivLeftAvatar1,
      @NonNull QMUIRadiusImageView2 qivLeftAvatar2, @NonNull QMUIRadiusImageView2 qivLeftAvatar3,
      @NonNull QMUIRadiusImageView2 qivRightAvatar1, @NonNull QMUIRadiusImageView2 qivRightAvatar2,
      @NonNull QMUIRadiusImageView2 qivRightAvatar3, @NonNull TextView tvEndPk,
      @NonNull TextView tvLeftValue1, @NonNull TextView tvLeftValue2, @NonNull TextView tvLeftValue3,
      @NonNull TextView tvRightValue1, @NonNull TextView tvRightValue2,
      @NonNull TextView tvRightValue3) {
    this.rootView = rootView;
    this.ftvCountDown = ftvCountDown;
    this.ivLeftCrown = ivLeftCrown;
    this.ivRightCrown = ivRightCrown;
    this.llLeftAvatar1 = llLeftAvatar1;
    this.llLeftAvatar2 = llLeftAvatar2;
    this.llLeftAvatar3 = llLeftAvatar3;
    this.llRightAvatar1 = llRightAvatar1;
    this.llRightAvatar2 = llRightAvatar2;
    this.llRightAvatar3 = llRightAvatar3;
    this.qivLeftAvatar1 = qivLeftAvatar1;
    this.qivLeftAvatar2 = qivLeftAvatar2;
    this.qivLeftAvatar3 = qivLeftAvatar3;
    this.qivRightAvatar1 = qivRightAvatar1;
    this.qivRightAvatar2 = qivRightAvatar2;
    this.qivRightAvatar3 = qivRightAvatar3;
    this.tvEndPk = tvEndPk;
    this.tvLeftValue1 = tvLeftValue1;
    this.tvLeftValue2 = tvLeftValue2;
    this.tvLeftValue3 = tvLeftValue3;
    this.tvRightValue1 = tvRightValue1;
    this.tvRightValue2 = tvRightValue2;
    this.tvRightValue3 = tvRightValue3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot to a hierarchy
   * itself.
   */
  @NonNull
  public static ViewRoomPk2ContirbutorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always passed as false and the root is added afterwards, so bind receives the
   * layout's own root rather than the parent; a non-null parent still lets LayoutInflater build
   * layout params for that root.
   */
  @NonNull
  public static ViewRoomPk2ContirbutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_room_pk2_contirbutor, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomPk2ContirbutorBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Labeled block: a failed lookup breaks out to the error path after the block, while a
    // complete set returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.ftv_count_down;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when none has the ID.
      FontTextView ftvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (ftvCountDown == null) {
        break missingId;
      }

      id = R.id.iv_left_crown;
      ImageView ivLeftCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftCrown == null) {
        break missingId;
      }

      id = R.id.iv_right_crown;
      ImageView ivRightCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivRightCrown == null) {
        break missingId;
      }

      // The order of these lookups decides which ID is reported when several are absent; for
      // example, if both ll_left_avatar2 and tv_end_pk are missing, the break happens at
      // ll_left_avatar2 and only that name appears in the message.
      id = R.id.ll_left_avatar1;
      LinearLayout llLeftAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (llLeftAvatar1 == null) {
        break missingId;
      }

      id = R.id.ll_left_avatar2;
      LinearLayout llLeftAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (llLeftAvatar2 == null) {
        break missingId;
      }

      id = R.id.ll_left_avatar3;
      LinearLayout llLeftAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (llLeftAvatar3 == null) {
        break missingId;
      }

      id = R.id.ll_right_avatar1;
      LinearLayout llRightAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (llRightAvatar1 == null) {
        break missingId;
      }

      id = R.id.ll_right_avatar2;
      LinearLayout llRightAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (llRightAvatar2 == null) {
        break missingId;
      }

      id = R.id.ll_right_avatar3;
      LinearLayout llRightAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (llRightAvatar3 == null) {
        break missingId;
      }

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

      id = R.id.tv_end_pk;
      TextView tvEndPk = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPk == null) {
        break missingId;
      }

      id = R.id.tv_left_value1;
      TextView tvLeftValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftValue1 == null) {
        break missingId;
      }

      id = R.id.tv_left_value2;
      TextView tvLeftValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftValue2 == null) {
        break missingId;
      }

      id = R.id.tv_left_value3;
      TextView tvLeftValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftValue3 == null) {
        break missingId;
      }

      id = R.id.tv_right_value1;
      TextView tvRightValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightValue1 == null) {
        break missingId;
      }

      id = R.id.tv_right_value2;
      TextView tvRightValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightValue2 == null) {
        break missingId;
      }

      id = R.id.tv_right_value3;
      TextView tvRightValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightValue3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; the bound views
      // all come from this one tree.
      return new ViewRoomPk2ContirbutorBinding((ConstraintLayout) rootView, ftvCountDown,
          ivLeftCrown, ivRightCrown, llLeftAvatar1, llLeftAvatar2, llLeftAvatar3, llRightAvatar1,
          llRightAvatar2, llRightAvatar3, qivLeftAvatar1, qivLeftAvatar2, qivLeftAvatar3,
          qivRightAvatar1, qivRightAvatar2, qivRightAvatar3, tvEndPk, tvLeftValue1, tvLeftValue2,
          tvLeftValue3, tvRightValue1, tvRightValue2, tvRightValue3);
    }
    // getResourceName turns the numeric ID into its full name in the package:type/entry form, so
    // the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view when bind is called, so no field of a returned binding is ever
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
