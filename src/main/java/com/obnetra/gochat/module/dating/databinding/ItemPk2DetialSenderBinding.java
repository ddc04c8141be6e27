/*
 * Holds typed references to every view of the item_pk2_detial_sender layout: a left and a right
 * side that each have a ConstraintLayout, a FontTextView, a LinearLayoutCompat, an MTextView and a
 * QMUIRadiusImageView2, plus two ImageViews and a Guideline. The static inflate methods build the
 * layout and hand its root to bind. bind finds each child by id and throws a NullPointerException
 * naming the first id it cannot find. Only bind reaches the private constructor, so a returned
 * instance always holds all thirteen children and the root.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.module.dating.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemPk2DetialSenderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the whole item through that
   * accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once by the constructor from bind's checked lookups,
   * so a binding stays tied to the one root it was built from.
   */
  @NonNull
  public final ConstraintLayout clLeftContainer;

  @NonNull
  public final ConstraintLayout clRightContainer;

  @NonNull
  public final FontTextView ftvLeftNum;

  @NonNull
  public final FontTextView ftvRightNum;

  /**
   * The Guideline draws nothing but is still required: bind throws if the layout lacks it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivRightTopCrown;

  @NonNull
  public final ImageView ivTopCrown;

  @NonNull
  public final LinearLayoutCompat llLeftNickname;

  @NonNull
  public final LinearLayoutCompat llRightNickname;

  @NonNull
  public final MTextView mtvLeftNickname;

  @NonNull
  public final MTextView mtvRightNickname;

  @NonNull
  public final QMUIRadiusImageView2 qivLeftAvatar;

  @NonNull
  public final QMUIRadiusImageView2 qivRightAvatar;

  /**
   * Private, so bind is the only caller, and every argument it passes has already been checked for
   * null.
   */
  private ItemPk2DetialSenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLeftContainer, @NonNull ConstraintLayout clRightContainer,
      @NonNull FontTextView ftvLeftNum, @NonNull FontTextView ftvRightNum,
      @NonNull Guideline guideline, @NonNull ImageView ivRightTopCrown,
      @NonNull ImageView ivTopCrown, @NonNull LinearLayoutCompat llLeftNickname,
      @NonNull LinearLayoutCompat llRightNickname, @NonNull MTextView mtvLeftNickname,
      @NonNull MTextView mtvRightNickname, @NonNull QMUIRadiusImageView2 qivLeftAvatar,
      @NonNull QMUIRadiusImageView2 qivRightAvatar) {
    this.rootView = rootView;
    this.clLeftContainer = clLeftContainer;
    this.clRightContainer = clRightContainer;
    this.ftvLeftNum = ftvLeftNum;
    this.ftvRightNum = ftvRightNum;
    this.guideline = guideline;
    this.ivRightTopCrown = ivRightTopCrown;
    this.ivTopCrown = ivTopCrown;
    this.llLeftNickname = llLeftNickname;
    this.llRightNickname = llRightNickname;
    this.mtvLeftNickname = mtvLeftNickname;
    this.mtvRightNickname = mtvRightNickname;
    this.qivLeftAvatar = qivLeftAvatar;
    this.qivRightAvatar = qivRightAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes get no LayoutParams until the caller
   * adds the view to a container.
   */
  @NonNull
  public static ItemPk2DetialSenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPk2DetialSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the item's own root rather than the
    // parent, which bind needs, while a given parent still supplies matching LayoutParams. When
    // attachToParent is true, the view is attached by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pk2_detial_sender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in the fixed order below and stops at the first one not found under rootView.
   * Example: if cl_left_container is found but cl_right_container is not, the break leaves id
   * equal to R.id.cl_right_container, and the message ends with its full name in the form
   * package:id/cl_right_container.
   */
  @NonNull
  public static ItemPk2DetialSenderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup so that, after a break out of this block, id
    // names the missing view. The label and the later String share the name missingId, which Java
    // allows because labels have their own namespace.
    missingId: {
      id = R.id.cl_left_container;
      ConstraintLayout clLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (clLeftContainer == null) {
        break missingId;
      }

      id = R.id.cl_right_container;
      ConstraintLayout clRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (clRightContainer == null) {
        break missingId;
      }

      id = R.id.ftv_left_num;
      FontTextView ftvLeftNum = ViewBindings.findChildViewById(rootView, id);
      if (ftvLeftNum == null) {
        break missingId;
      }

      id = R.id.ftv_right_num;
      FontTextView ftvRightNum = ViewBindings.findChildViewById(rootView, id);
      if (ftvRightNum == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_right_top_crown;
      ImageView ivRightTopCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivRightTopCrown == null) {
        break missingId;
      }

      id = R.id.iv_top_crown;
      ImageView ivTopCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivTopCrown == null) {
        break missingId;
      }

      id = R.id.ll_left_nickname;
      LinearLayoutCompat llLeftNickname = ViewBindings.findChildViewById(rootView, id);
      if (llLeftNickname == null) {
        break missingId;
      }

      id = R.id.ll_right_nickname;
      LinearLayoutCompat llRightNickname = ViewBindings.findChildViewById(rootView, id);
      if (llRightNickname == null) {
        break missingId;
      }

      id = R.id.mtv_left_nickname;
      MTextView mtvLeftNickname = ViewBindings.findChildViewById(rootView, id);
      if (mtvLeftNickname == null) {
        break missingId;
      }

      id = R.id.mtv_right_nickname;
      MTextView mtvRightNickname = ViewBindings.findChildViewById(rootView, id);
      if (mtvRightNickname == null) {
        break missingId;
      }

      id = R.id.qiv_left_avatar;
      QMUIRadiusImageView2 qivLeftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivLeftAvatar == null) {
        break missingId;
      }

      id = R.id.qiv_right_avatar;
      QMUIRadiusImageView2 qivRightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivRightAvatar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemPk2DetialSenderBinding((ConstraintLayout) rootView, clLeftContainer,
          clRightContainer, ftvLeftNum, ftvRightNum, guideline, ivRightTopCrown, ivTopCrown,
          llLeftNickname, llRightNickname, mtvLeftNickname, mtvRightNickname, qivLeftAvatar,
          qivRightAvatar);
    }
    // Reached only through a break; getResourceName turns the int id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
