/*
 * Holds typed references to the views of one item in the normal game tab list layout. inflate
 * inflates the layout and passes its root to bind. bind takes clRoot directly from the root and
 * looks up eight child views by id in a fixed order, throwing on the first that is absent. As a
 * result every instance has all its fields set, and clRoot and the private root are the same
 * object.
 */
package com.valtador.hlah.module.games.databinding;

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

import com.obnetra.gochat.lib.common.badge.UniversalBadge;
import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.valtador.hlah.module.games.R;

public final class ItemGameTabListGameNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. This public field gives callers the root as a field alongside
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final QMUIRadiusImageView2 ivAvatar;

  @NonNull
  public final QMUIRadiusImageView2 ivBg;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final ImageView ivGameLevelBorder;

  @NonNull
  public final ConstraintLayout llUserContainer;

  @NonNull
  public final FontTextView tvGameName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final UniversalBadge ubGame;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private ItemGameTabListGameNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull QMUIRadiusImageView2 ivAvatar,
      @NonNull QMUIRadiusImageView2 ivBg, @NonNull ImageView ivGame,
      @NonNull ImageView ivGameLevelBorder, @NonNull ConstraintLayout llUserContainer,
      @NonNull FontTextView tvGameName, @NonNull TextView tvNickName,
      @NonNull UniversalBadge ubGame) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivGame = ivGame;
    this.ivGameLevelBorder = ivGameLevelBorder;
    this.llUserContainer = llUserContainer;
    this.tvGameName = tvGameName;
    this.tvNickName = tvNickName;
    this.ubGame = ubGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameTabListGameNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the item root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameTabListGameNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root gets layout params suited to it, which matters when
    // the parent is a list. Attach stays false so that inflate returns the item root.
    View root = inflater.inflate(R.layout.item_game_tab_list_game_normal, parent, false);
    // When true, the parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameTabListGameNormalBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;
    int id;
    missingId: {
      // The ids mix forms such as ivAvatar and iv_game_level_border, and each must match the id
      // exactly as written in the layout.
      id = R.id.ivAvatar;
      QMUIRadiusImageView2 ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBg;
      QMUIRadiusImageView2 ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivGame;
      ImageView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.iv_game_level_border;
      ImageView ivGameLevelBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivGameLevelBorder == null) {
        break missingId;
      }

      id = R.id.ll_user_container;
      // A view with this id that is not a ConstraintLayout throws ClassCastException here instead
      // of reaching the missing-view report.
      ConstraintLayout llUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUserContainer == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      FontTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.ub_game;
      UniversalBadge ubGame = ViewBindings.findChildViewById(rootView, id);
      if (ubGame == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as clRoot, so both refer to
      // one view.
      return new ItemGameTabListGameNormalBinding((ConstraintLayout) rootView, clRoot, ivAvatar,
          ivBg, ivGame, ivGameLevelBorder, llUserContainer, tvGameName, tvNickName, ubGame);
    }
    // The message names the first id that failed in lookup order. For example, if ivGame is
    // missing, the message names ivGame even when ub_game is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
