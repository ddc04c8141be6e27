/*
 * Binds the reward item layout. It inflates the layout, then resolves its two required children, a
 * FontTextView and an ImageView, into final fields kept next to the ConstraintLayout root. Both
 * inflate overloads end in bind, which looks the children up in a fixed order and either returns a
 * fully populated binding or throws, naming the first missing id.
 */
package com.valtador.lib.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.valtador.lib.games.R;

public final class ViewFruitRankRewardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView ftvRewardExt;

  @NonNull
  public final ImageView qivPic;

  private ViewFruitRankRewardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView ftvRewardExt, @NonNull ImageView qivPic) {
    this.rootView = rootView;
    this.ftvRewardExt = ftvRewardExt;
    this.qivPic = qivPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFruitRankRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFruitRankRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent without adding the root. The root is added below only when asked, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.view_fruit_rank_reward_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFruitRankRewardItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path. id holds the id last
    // tried, so if ftv_reward_ext is found but qiv_pic is not, the message names qiv_pic.
    missingId: {
      id = R.id.ftv_reward_ext;
      FontTextView ftvRewardExt = ViewBindings.findChildViewById(rootView, id);
      if (ftvRewardExt == null) {
        break missingId;
      }

      id = R.id.qiv_pic;
      ImageView qivPic = ViewBindings.findChildViewById(rootView, id);
      if (qivPic == null) {
        break missingId;
      }

      return new ViewFruitRankRewardItemBinding((ConstraintLayout) rootView, ftvRewardExt, qivPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
