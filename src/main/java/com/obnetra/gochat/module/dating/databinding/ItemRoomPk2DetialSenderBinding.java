/*
 * Wraps one inflated item_room_pk2_detial_sender layout, exposing its ConstraintLayout root and
 * thirteen children as typed, non-null fields. inflate creates the view tree and passes it to
 * bind; bind can also be called directly on an existing view. bind resolves each child by id in a
 * fixed order and constructs the binding only when every lookup succeeds, otherwise it throws a
 * NullPointerException naming the first id it could not find. The Guideline is resolved like any
 * other view, so the layout must give it an id as well.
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

/**
 * Instances come only from bind because the constructor is private; each binding refers to the
 * views of one inflated layout.
 */
public final class ItemRoomPk2DetialSenderBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; bind casts the incoming view to ConstraintLayout before
   * storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public view fields are final and non-null after construction, since bind returns a binding
   * only after all thirteen lookups succeed.
   */
  @NonNull
  public final ConstraintLayout clLeftContainer;

  @NonNull
  public final ConstraintLayout clRightContainer;

  @NonNull
  public final FontTextView ftvLeftNum;

  @NonNull
  public final FontTextView ftvRightNum;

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
   * Assigns the arguments without checks; bind, the only caller, has already ensured none is null.
   */
  private ItemRoomPk2DetialSenderBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Returns the view passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is left unattached and its layout attributes are not turned
   * into layout params; the caller adds it to a container.
   */
  @NonNull
  public static ItemRoomPk2DetialSenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is never asked to attach; parent only supplies layout params for the root, and
   * addView attaches it here when requested. With attachToParent true, parent must not be null,
   * since addView is called on it.
   */
  @NonNull
  public static ItemRoomPk2DetialSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_pk2_detial_sender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Produces a complete binding or throws NullPointerException; a root that is not a
   * ConstraintLayout fails the cast in the constructor call with ClassCastException.
   */
  @NonNull
  public static ItemRoomPk2DetialSenderBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break out of the block it names the missing view.
    int id;
    // Any failed lookup breaks here to the error path; success returns from inside the block, so
    // the lines after it run only on failure.
    missingId: {
      // Order matters only for the error message: if, say, both cl_right_container and guideline
      // are absent, the exception names cl_right_container because it is checked first.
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

      // Reached only when all thirteen lookups found their view; the root is stored as rootView.
      return new ItemRoomPk2DetialSenderBinding((ConstraintLayout) rootView, clLeftContainer,
          clRightContainer, ftvLeftNum, ftvRightNum, guideline, ivRightTopCrown, ivTopCrown,
          llLeftNickname, llRightNickname, mtvLeftNickname, mtvRightNickname, qivLeftAvatar,
          qivRightAvatar);
    }
    // Turns the id from the failed step into its full resource name (package, type and entry) for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
