/*
 * Gives typed access to the views of the item_fruit_rank layout, whose root is a ConstraintLayout.
 * Either inflate overload builds the view tree and passes its root to bind. bind searches for
 * eight required children in a fixed order and throws at the first one absent. An instance
 * therefore exists only when all eight were found, and every public field holds a real view.
 */
package com.valtador.lib.games.databinding;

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
import com.valtador.lib.games.R;

public final class ItemFruitRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEndContainer;

  @NonNull
  public final QMUIRadiusImageView2 cusAvatar;

  @NonNull
  public final FontTextView ftvCoin;

  @NonNull
  public final FontTextView ftvRankNum;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final UniversalBadge ubgGame;

  /**
   * Private: instances come only from bind, which has checked each argument for null before
   * calling it.
   */
  private ItemFruitRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEndContainer, @NonNull QMUIRadiusImageView2 cusAvatar,
      @NonNull FontTextView ftvCoin, @NonNull FontTextView ftvRankNum, @NonNull ImageView ivCoin,
      @NonNull ImageView ivTop, @NonNull TextView tvName, @NonNull UniversalBadge ubgGame) {
    this.rootView = rootView;
    this.clEndContainer = clEndContainer;
    this.cusAvatar = cusAvatar;
    this.ftvCoin = ftvCoin;
    this.ftvRankNum = ftvRankNum;
    this.ivCoin = ivCoin;
    this.ivTop = ivTop;
    this.tvName = tvName;
    this.ubgGame = ubgGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFruitRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must place getRoot() in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFruitRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters for the root. Attaching is done on the
    // next line, which throws a NullPointerException when attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.item_fruit_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFruitRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves the id of the view that was absent. If
    // cl_end_container through iv_coin are found but iv_top is not, the message names iv_top, and
    // tv_name and ubg_game are never checked.
    missingId: {
      id = R.id.cl_end_container;
      ConstraintLayout clEndContainer = ViewBindings.findChildViewById(rootView, id);
      if (clEndContainer == null) {
        break missingId;
      }

      id = R.id.cus_avatar;
      QMUIRadiusImageView2 cusAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cusAvatar == null) {
        break missingId;
      }

      id = R.id.ftv_coin;
      FontTextView ftvCoin = ViewBindings.findChildViewById(rootView, id);
      if (ftvCoin == null) {
        break missingId;
      }

      id = R.id.ftv_rank_num;
      FontTextView ftvRankNum = ViewBindings.findChildViewById(rootView, id);
      if (ftvRankNum == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.ubg_game;
      UniversalBadge ubgGame = ViewBindings.findChildViewById(rootView, id);
      if (ubgGame == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type fails here with ClassCastException
      // even when all eight children were found.
      return new ItemFruitRankBinding((ConstraintLayout) rootView, clEndContainer, cusAvatar,
          ftvCoin, ftvRankNum, ivCoin, ivTop, tvName, ubgGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
