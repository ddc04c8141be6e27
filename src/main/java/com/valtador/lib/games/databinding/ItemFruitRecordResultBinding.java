/*
 * Holds the views of one item_fruit_record_result entry: an ImageView and two TextViews under a
 * ConstraintLayout root. inflate always builds the entry detached, adds it to the parent only when
 * asked, and hands it to bind. bind requires all three children and otherwise throws
 * NullPointerException naming the first missing id.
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

import com.valtador.lib.games.R;

/**
 * A view binding class for the item_fruit_record_result layout file.
 */
public final class ItemFruitRecordResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFruitResult;

  @NonNull
  public final TextView tvBet;

  @NonNull
  public final TextView tvFruitName;

  private ItemFruitRecordResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFruitResult, @NonNull TextView tvBet, @NonNull TextView tvFruitName) {
    this.rootView = rootView;
    this.ivFruitResult = ivFruitResult;
    this.tvBet = tvBet;
    this.tvFruitName = tvFruitName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFruitRecordResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFruitRecordResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still lets the parent's layout params apply to
    // the root.
    View root = inflater.inflate(R.layout.item_fruit_record_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFruitRecordResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_fruit_result;
      // Lookups run in the order iv_fruit_result, tv_bet, tv_fruit_name; when several are missing,
      // the error names the earliest in that order.
      ImageView ivFruitResult = ViewBindings.findChildViewById(rootView, id);
      if (ivFruitResult == null) {
        break missingId;
      }

      // tv_bet resolves through this module's R, the same constant ItemFruitRecordBinding uses for
      // its own tv_bet.
      id = R.id.tv_bet;
      TextView tvBet = ViewBindings.findChildViewById(rootView, id);
      if (tvBet == null) {
        break missingId;
      }

      id = R.id.tv_fruit_name;
      TextView tvFruitName = ViewBindings.findChildViewById(rootView, id);
      if (tvFruitName == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown here.
      return new ItemFruitRecordResultBinding((ConstraintLayout) rootView, ivFruitResult, tvBet, tvFruitName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
