/*
 * Maps the dialog_fruit_result layout onto typed final fields: a ConstraintLayout block, an
 * ImageView, a LottieAnimationView, a RecyclerView and four TextViews. Callers go through inflate
 * or bind. bind searches for all eight children in declaration order and returns the binding only
 * when none is absent; otherwise it throws with the missing id's resource name. getRoot returns
 * the ConstraintLayout that the layout was inflated into.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valtador.lib.games.R;

public final class DialogFruitResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBtUser;

  @NonNull
  public final ImageView ivResultWinBg;

  /**
   * bind only locates this Lottie view; it neither starts nor configures any animation.
   */
  @NonNull
  public final LottieAnimationView lavResult;

  @NonNull
  public final RecyclerView rvResultUser;

  @NonNull
  public final TextView tvBtTitle;

  @NonNull
  public final TextView tvDownTimer;

  @NonNull
  public final TextView tvRankEmpty;

  @NonNull
  public final TextView tvResultTitle;

  /**
   * Called only from bind, after all eight lookups have returned non-null views; the argument
   * order there must match this parameter list.
   */
  private DialogFruitResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBtUser, @NonNull ImageView ivResultWinBg,
      @NonNull LottieAnimationView lavResult, @NonNull RecyclerView rvResultUser,
      @NonNull TextView tvBtTitle, @NonNull TextView tvDownTimer, @NonNull TextView tvRankEmpty,
      @NonNull TextView tvResultTitle) {
    this.rootView = rootView;
    this.clBtUser = clBtUser;
    this.ivResultWinBg = ivResultWinBg;
    this.lavResult = lavResult;
    this.rvResultUser = rvResultUser;
    this.tvBtTitle = tvBtTitle;
    this.tvDownTimer = tvDownTimer;
    this.tvRankEmpty = tvRankEmpty;
    this.tvResultTitle = tvResultTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFruitResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no LayoutParams come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFruitResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies LayoutParams; addView attaches
    // afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fruit_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFruitResultBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    // id is reassigned before each search so a break carries the failing id out of the block; e.g.
    // if tv_down_timer is absent, the first five lookups succeed and the error names
    // tv_down_timer.
    missingId: {
      id = R.id.cl_bt_user;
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
      RecyclerView rvResultUser = ViewBindings.findChildViewById(rootView, id);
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

      // The root needs no lookup; the cast throws ClassCastException if the inflated root is not a
      // ConstraintLayout.
      return new DialogFruitResultBinding((ConstraintLayout) rootView, clBtUser, ivResultWinBg,
          lavResult, rvResultUser, tvBtTitle, tvDownTimer, tvRankEmpty, tvResultTitle);
    }
    // Turns the stored id into its resource name so the exception message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
