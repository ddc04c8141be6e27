/*
 * Binds the top-reward layout, a ConstraintLayout holding a Guideline and three LinearLayoutCompat
 * rows named top1, top2 and top3. Callers get the binding through either inflate overload or by
 * calling bind directly. Every path ends in bind, which requires all four children to exist and
 * otherwise throws.
 */
package com.valtador.lib.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtador.lib.games.R;

public final class ViewFruitRankTopRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayoutCompat llTop1Reward;

  @NonNull
  public final LinearLayoutCompat llTop2Reward;

  @NonNull
  public final LinearLayoutCompat llTop3Reward;

  private ViewFruitRankTopRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull LinearLayoutCompat llTop1Reward,
      @NonNull LinearLayoutCompat llTop2Reward, @NonNull LinearLayoutCompat llTop3Reward) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.llTop1Reward = llTop1Reward;
    this.llTop2Reward = llTop2Reward;
    this.llTop3Reward = llTop3Reward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFruitRankTopRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent. The root therefore gets no layout params from
    // a container and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFruitRankTopRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_fruit_rank_top_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFruitRankTopRewardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: guideline, then the top1, top2 and top3 rows. The first null stops the
    // chain, so a layout lacking both ll_top2_reward and ll_top3_reward reports only
    // ll_top2_reward.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ll_top1_reward;
      LinearLayoutCompat llTop1Reward = ViewBindings.findChildViewById(rootView, id);
      if (llTop1Reward == null) {
        break missingId;
      }

      id = R.id.ll_top2_reward;
      LinearLayoutCompat llTop2Reward = ViewBindings.findChildViewById(rootView, id);
      if (llTop2Reward == null) {
        break missingId;
      }

      id = R.id.ll_top3_reward;
      LinearLayoutCompat llTop3Reward = ViewBindings.findChildViewById(rootView, id);
      if (llTop3Reward == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type fails here with
      // ClassCastException, even when all four children were found.
      return new ViewFruitRankTopRewardBinding((ConstraintLayout) rootView, guideline,
          llTop1Reward, llTop2Reward, llTop3Reward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
