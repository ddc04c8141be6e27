/*
 * Binds the eight child views of the view_user_couple_card layout: two avatar views, two images
 * and four text views. It keeps them in final fields beside the root. The inflate overloads
 * inflate the layout, optionally attach it to a parent, and pass the root to bind. bind looks the
 * children up in a fixed order, builds the binding if all are present, and otherwise throws naming
 * the first missing ID.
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

import com.obnetra.gochat.lib.common.R;
import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;

public final class ViewUserCoupleCardBinding implements ViewBinding {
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
  public final TextView tvCoupleAction;

  @NonNull
  public final TextView tvEndNickname;

  /**
   * Unlike the other three text fields this one is a FontTextView, so the layout must declare that
   * type for tv_intimacy_value or the caller gets a mismatched view.
   */
  @NonNull
  public final FontTextView tvIntimacyValue;

  @NonNull
  public final TextView tvStartNickname;

  private ViewUserCoupleCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusAvatarView cavEndAvatar, @NonNull CusAvatarView cavStartAvatar,
      @NonNull ImageView ivCpAnim, @NonNull ImageView ivCpPurple,
      @NonNull TextView tvCoupleAction, @NonNull TextView tvEndNickname,
      @NonNull FontTextView tvIntimacyValue, @NonNull TextView tvStartNickname) {
    this.rootView = rootView;
    this.cavEndAvatar = cavEndAvatar;
    this.cavStartAvatar = cavStartAvatar;
    this.ivCpAnim = ivCpAnim;
    this.ivCpPurple = ivCpPurple;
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
  public static ViewUserCoupleCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built from the root tag's layout_* attributes; the
    // caller must provide them when adding the view elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserCoupleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply, but attachToRoot stays false so the
    // inflater returns this layout's root instead of the parent. Attachment follows by hand when
    // requested.
    View root = inflater.inflate(R.layout.view_user_couple_card, parent, false);
    // Calling with attachToParent true and a null parent fails at addView, so a real parent is
    // required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserCoupleCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The start and end views are looked up in alphabetical ID order, not in pairs. A missing
    // cav_end_avatar is therefore reported before a missing cav_start_avatar, and id is always set
    // first so the break carries the failing ID out.
    missingId: {
      id = R.id.cav_end_avatar;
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

      // Fails with ClassCastException if the root handed to bind is not a ConstraintLayout, after
      // every child was already found.
      return new ViewUserCoupleCardBinding((ConstraintLayout) rootView, cavEndAvatar,
          cavStartAvatar, ivCpAnim, ivCpPurple, tvCoupleAction, tvEndNickname, tvIntimacyValue,
          tvStartNickname);
    }
    // Only reached through a break, so id holds the missing view's ID; the exception message
    // carries its resource name, e.g. one ending in id/tv_couple_action.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
