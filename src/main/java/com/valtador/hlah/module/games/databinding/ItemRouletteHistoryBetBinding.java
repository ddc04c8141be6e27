/*
 * Binds one row of the item_roulette_history_bet layout, whose root is a LinearLayoutCompat, to
 * five TextViews: amount, content, result, time and win. Both inflate paths pass the inflated root
 * to bind. bind checks the five IDs in declaration order and either constructs the holder or
 * raises a NullPointerException naming the first missing ID. Apart from the final view references,
 * the class keeps no state.
 */
package com.valtador.hlah.module.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtador.hlah.module.games.R;

public final class ItemRouletteHistoryBetBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as a LinearLayoutCompat rather than
   * a plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvBetAmount;

  @NonNull
  public final TextView tvBetContent;

  @NonNull
  public final TextView tvBetResult;

  @NonNull
  public final TextView tvBetTime;

  @NonNull
  public final TextView tvBetWin;

  private ItemRouletteHistoryBetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvBetAmount, @NonNull TextView tvBetContent, @NonNull TextView tvBetResult,
      @NonNull TextView tvBetTime, @NonNull TextView tvBetWin) {
    this.rootView = rootView;
    this.tvBetAmount = tvBetAmount;
    this.tvBetContent = tvBetContent;
    this.tvBetResult = tvBetResult;
    this.tvBetTime = tvBetTime;
    this.tvBetWin = tvBetWin;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouletteHistoryBetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the row is created detached, with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouletteHistoryBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the row's own root; with true the inflater would
    // return parent, and bind would receive parent instead. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_roulette_history_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouletteHistoryBetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The search covers rootView's descendants; a null result leaves the block with id still
      // set, for example to tv_bet_amount.
      id = R.id.tv_bet_amount;
      TextView tvBetAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBetAmount == null) {
        break missingId;
      }

      id = R.id.tv_bet_content;
      TextView tvBetContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBetContent == null) {
        break missingId;
      }

      id = R.id.tv_bet_result;
      TextView tvBetResult = ViewBindings.findChildViewById(rootView, id);
      if (tvBetResult == null) {
        break missingId;
      }

      id = R.id.tv_bet_time;
      TextView tvBetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBetTime == null) {
        break missingId;
      }

      id = R.id.tv_bet_win;
      TextView tvBetWin = ViewBindings.findChildViewById(rootView, id);
      if (tvBetWin == null) {
        break missingId;
      }

      // The root is cast only after all five children were found, so a root of another type fails
      // here with ClassCastException.
      return new ItemRouletteHistoryBetBinding((LinearLayoutCompat) rootView, tvBetAmount,
          tvBetContent, tvBetResult, tvBetTime, tvBetWin);
    }
    // id holds the ID of the lookup that failed, which resolves to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
