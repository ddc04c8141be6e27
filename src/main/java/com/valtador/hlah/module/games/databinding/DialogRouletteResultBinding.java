/*
 * Holds typed references to the views of the roulette result dialog layout, so callers reach each
 * view through a field instead of looking it up again. An instance is built either by inflate,
 * which inflates the layout and passes the new root to bind, or by calling bind directly on a root
 * that is already inflated. bind looks up eleven child views by id in a fixed order and throws on
 * the first one that is absent. The constructor is private, so every instance has all its fields
 * set. The object keeps only these references and no other state.
 */
package com.valtador.hlah.module.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valtador.hlah.module.games.R;

public final class DialogRouletteResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBtUser;

  @NonNull
  public final ImageView ivResultWinBg;

  @NonNull
  public final LottieAnimationView lavResult;

  /**
   * Typed as LinearLayoutCompat, so callers get only linear-layout methods on it and add or remove
   * its children themselves.
   */
  @NonNull
  public final LinearLayoutCompat rvResultUser;

  @NonNull
  public final TextView tvBtTitle;

  @NonNull
  public final TextView tvDownTimer;

  @NonNull
  public final TextView tvMyBet;

  @NonNull
  public final TextView tvMyGrades;

  @NonNull
  public final TextView tvRankEmpty;

  @NonNull
  public final TextView tvResultTitle;

  @NonNull
  public final TextView tvWinItem;

  /**
   * Private, so bind is the only caller, and it passes views it has already checked for null.
   */
  private DialogRouletteResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBtUser, @NonNull ImageView ivResultWinBg,
      @NonNull LottieAnimationView lavResult, @NonNull LinearLayoutCompat rvResultUser,
      @NonNull TextView tvBtTitle, @NonNull TextView tvDownTimer, @NonNull TextView tvMyBet,
      @NonNull TextView tvMyGrades, @NonNull TextView tvRankEmpty, @NonNull TextView tvResultTitle,
      @NonNull TextView tvWinItem) {
    this.rootView = rootView;
    this.clBtUser = clBtUser;
    this.ivResultWinBg = ivResultWinBg;
    this.lavResult = lavResult;
    this.rvResultUser = rvResultUser;
    this.tvBtTitle = tvBtTitle;
    this.tvDownTimer = tvDownTimer;
    this.tvMyBet = tvMyBet;
    this.tvMyGrades = tvMyGrades;
    this.tvRankEmpty = tvRankEmpty;
    this.tvResultTitle = tvResultTitle;
    this.tvWinItem = tvWinItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRouletteResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRouletteResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout params are generated for it, but attach is
    // always false here. With attach true, LayoutInflater would return the parent instead of the
    // layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.dialog_roulette_result, parent, false);
    // When attachToParent is true the parent must be non-null, or this line throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRouletteResultBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.cl_bt_user;
      // ViewBindings.findChildViewById searches the children of rootView and returns null when no
      // view has the id. The result is assigned to a typed local, so a view with this id but of
      // another class throws ClassCastException here instead of reaching the missing-view report.
      ConstraintLayout clBtUser = ViewBindings.findChildViewById(rootView, id);
      if (clBtUser == null) {
        break missingId;
      }

      id = R.id.iv_result_win_bg;
      ImageView ivResultWinBg = ViewBindings.findChildViewById(rootView, id);
      if (ivResultWinBg == null) {
        break missingId;
      }

      id = R.id.lav_result;
      LottieAnimationView lavResult = ViewBindings.findChildViewById(rootView, id);
      if (lavResult == null) {
        break missingId;
      }

      id = R.id.rv_result_user;
      LinearLayoutCompat rvResultUser = ViewBindings.findChildViewById(rootView, id);
      if (rvResultUser == null) {
        break missingId;
      }

      id = R.id.tv_bt_title;
      TextView tvBtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBtTitle == null) {
        break missingId;
      }

      id = R.id.tv_down_timer;
      TextView tvDownTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDownTimer == null) {
        break missingId;
      }

      id = R.id.tv_my_bet;
      TextView tvMyBet = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBet == null) {
        break missingId;
      }

      id = R.id.tv_my_grades;
      TextView tvMyGrades = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGrades == null) {
        break missingId;
      }

      id = R.id.tv_rank_empty;
      TextView tvRankEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvRankEmpty == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_win_item;
      TextView tvWinItem = ViewBindings.findChildViewById(rootView, id);
      if (tvWinItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, so bind accepts
      // only a root from this layout or one of the same shape.
      return new DialogRouletteResultBinding((ConstraintLayout) rootView, clBtUser, ivResultWinBg,
          lavResult, rvResultUser, tvBtTitle, tvDownTimer, tvMyBet, tvMyGrades, tvRankEmpty,
          tvResultTitle, tvWinItem);
    }
    // id still holds the id of the lookup that failed, so the message names the first missing view
    // in lookup order. For example, if tv_my_bet and tv_win_item are both absent, bind breaks at
    // tv_my_bet, and getResourceName turns that id into a name of the form package:id/tv_my_bet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
