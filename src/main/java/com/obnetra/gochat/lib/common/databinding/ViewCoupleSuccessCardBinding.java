/*
 * Binds the views of the couple success card layout, whose root is a ConstraintLayout holding two
 * avatars, two nicknames, two images, a Lottie animation view, an action text and an intimacy
 * value text. Both inflate overloads build the view tree and hand its root to bind. bind can also
 * be called directly on a root that is already inflated. bind looks up all nine children by id and
 * calls the private constructor only when every lookup succeeds, so a built binding never holds a
 * null view.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obnetra.gochat.lib.common.R;
import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;

public final class ViewCoupleSuccessCardBinding implements ViewBinding {
  /**
   * Same object as the view bind received, cast to ConstraintLayout, and what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusAvatarView cavEndAvatar;

  @NonNull
  public final CusAvatarView cavStartAvatar;

  @NonNull
  public final ImageView ivCpAnim;

  @NonNull
  public final ImageView ivCpPurple;

  @NonNull
  public final LottieAnimationView lavCoupleAnimBg;

  @NonNull
  public final TextView tvCoupleAction;

  @NonNull
  public final TextView tvEndNickname;

  @NonNull
  public final FontTextView tvIntimacyValue;

  @NonNull
  public final TextView tvStartNickname;

  /**
   * Private, so instances come only from bind, after it has checked every argument for null.
   */
  private ViewCoupleSuccessCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusAvatarView cavEndAvatar, @NonNull CusAvatarView cavStartAvatar,
      @NonNull ImageView ivCpAnim, @NonNull ImageView ivCpPurple,
      @NonNull LottieAnimationView lavCoupleAnimBg, @NonNull TextView tvCoupleAction,
      @NonNull TextView tvEndNickname, @NonNull FontTextView tvIntimacyValue,
      @NonNull TextView tvStartNickname) {
    this.rootView = rootView;
    this.cavEndAvatar = cavEndAvatar;
    this.cavStartAvatar = cavStartAvatar;
    this.ivCpAnim = ivCpAnim;
    this.ivCpPurple = ivCpPurple;
    this.lavCoupleAnimBg = lavCoupleAnimBg;
    this.tvCoupleAction = tvCoupleAction;
    this.tvEndNickname = tvEndNickname;
    this.tvIntimacyValue = tvIntimacyValue;
    this.tvStartNickname = tvStartNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoupleSuccessCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoupleSuccessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout's own root rather than
    // parent, and parent only supplies layout params. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_couple_success_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCoupleSuccessCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cav_end_avatar;
      // findChildViewById searches the children of rootView and not rootView itself, so every id
      // here must sit below the root.
      CusAvatarView cavEndAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cavEndAvatar == null) {
        break missingId;
      }

      id = R.id.cav_start_avatar;
      CusAvatarView cavStartAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cavStartAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cp_anim;
      ImageView ivCpAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivCpAnim == null) {
        break missingId;
      }

      id = R.id.iv_cp_purple;
      ImageView ivCpPurple = ViewBindings.findChildViewById(rootView, id);
      if (ivCpPurple == null) {
        break missingId;
      }

      id = R.id.lav_couple_anim_bg;
      LottieAnimationView lavCoupleAnimBg = ViewBindings.findChildViewById(rootView, id);
      if (lavCoupleAnimBg == null) {
        break missingId;
      }

      id = R.id.tv_couple_action;
      TextView tvCoupleAction = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupleAction == null) {
        break missingId;
      }

      id = R.id.tv_end_nickname;
      TextView tvEndNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvEndNickname == null) {
        break missingId;
      }

      id = R.id.tv_intimacy_value;
      FontTextView tvIntimacyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacyValue == null) {
        break missingId;
      }

      id = R.id.tv_start_nickname;
      TextView tvStartNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvStartNickname == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view. The cast assumes the layout's root is
      // a ConstraintLayout.
      return new ViewCoupleSuccessCardBinding((ConstraintLayout) rootView, cavEndAvatar,
          cavStartAvatar, ivCpAnim, ivCpPurple, lavCoupleAnimBg, tvCoupleAction, tvEndNickname,
          tvIntimacyValue, tvStartNickname);
    }
    // Example: if both nickname views are absent, tv_end_nickname is checked first, so the message
    // names it and not tv_start_nickname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
