/*
 * Holds the views of one item_roulette_area cell: a check image, four TextViews and the
 * ConstraintLayout that serves as both the root and vBetArea. inflate builds the hierarchy and
 * hands its root to bind. bind fetches the five children in a fixed order and constructs the
 * holder, or throws naming the first ID it could not find. The references are final, so an
 * instance stays tied to a single inflated view.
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

import com.valtador.hlah.module.games.R;

public final class ItemRouletteAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheckArea;

  @NonNull
  public final TextView tvBet;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOdds;

  @NonNull
  public final TextView tvTotalBet;

  /**
   * Refers to the same ConstraintLayout as rootView; bind assigns both from the root it was given.
   */
  @NonNull
  public final ConstraintLayout vBetArea;

  private ItemRouletteAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheckArea, @NonNull TextView tvBet, @NonNull TextView tvNumber,
      @NonNull TextView tvOdds, @NonNull TextView tvTotalBet, @NonNull ConstraintLayout vBetArea) {
    this.rootView = rootView;
    this.ivCheckArea = ivCheckArea;
    this.tvBet = tvBet;
    this.tvNumber = tvNumber;
    this.tvOdds = tvOdds;
    this.tvTotalBet = tvTotalBet;
    this.vBetArea = vBetArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouletteAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent, so nothing is attached and no parent layout
    // params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouletteAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false regardless of the argument so the returned view is the layout root, not
    // parent; the optional add follows and needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_roulette_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouletteAreaBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookup order is iv_check_area, tv_bet, tv_number, tv_odds, tv_total_bet; if tv_bet and
      // tv_odds are both absent, the exception names tv_bet.
      id = R.id.iv_check_area;
      ImageView ivCheckArea = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckArea == null) {
        break missingId;
      }

      id = R.id.tv_bet;
      TextView tvBet = ViewBindings.findChildViewById(rootView, id);
      if (tvBet == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_odds;
      TextView tvOdds = ViewBindings.findChildViewById(rootView, id);
      if (tvOdds == null) {
        break missingId;
      }

      id = R.id.tv_total_bet;
      TextView tvTotalBet = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBet == null) {
        break missingId;
      }

      // This cast comes after all five lookups, so a root of the wrong type surfaces as
      // ClassCastException only once every child was found.
      ConstraintLayout vBetArea = (ConstraintLayout) rootView;

      return new ItemRouletteAreaBinding((ConstraintLayout) rootView, ivCheckArea, tvBet, tvNumber,
          tvOdds, tvTotalBet, vBetArea);
    }
    // Turns the numeric ID held in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
