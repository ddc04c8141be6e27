/*
 * Holds the views of one item_fruit_record row: a ConstraintLayout root, a nested RecyclerView and
 * six TextViews. inflate creates the row detached, optionally adds it to a parent, and passes it
 * to bind. bind resolves each child by id in a fixed order and returns a binding only when all
 * seven are present. A missing child ends the lookup at once with a NullPointerException naming
 * that id.
 */
package com.valtador.lib.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtador.lib.games.R;

/**
 * A view binding class for the item_fruit_record layout file.
 */
public final class ItemFruitRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRecordResult;

  @NonNull
  public final TextView tvBet;

  @NonNull
  public final TextView tvRound;

  @NonNull
  public final TextView tvRoundFruit;

  @NonNull
  public final TextView tvRoundTime;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWin;

  private ItemFruitRecordBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvRecordResult, @NonNull TextView tvBet, @NonNull TextView tvRound, @NonNull TextView tvRoundFruit, @NonNull TextView tvRoundTime, @NonNull TextView tvTotal, @NonNull TextView tvWin) {
    this.rootView = rootView;
    this.rvRecordResult = rvRecordResult;
    this.tvBet = tvBet;
    this.tvRound = tvRound;
    this.tvRoundFruit = tvRoundFruit;
    this.tvRoundTime = tvRoundTime;
    this.tvTotal = tvTotal;
    this.tvWin = tvWin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFruitRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form never attaches, so the caller has to add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFruitRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fruit_record, parent, false);
    // With attachToParent true and a null parent, this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFruitRecordBinding bind(@NonNull View rootView) {
    // id always holds the most recent lookup, which is what the failure path reports.
    int id;
    // Any null breaks out of this labeled block and skips the return; e.g. if tv_round_fruit is
    // missing, rv_record_result, tv_bet and tv_round are found and then discarded, and the error
    // names tv_round_fruit.
    missingId: {
      id = R.id.rv_record_result;
      RecyclerView rvRecordResult = ViewBindings.findChildViewById(rootView, id);
      if (rvRecordResult == null) {
        break missingId;
      }

      id = R.id.tv_bet;
      TextView tvBet = ViewBindings.findChildViewById(rootView, id);
      if (tvBet == null) {
        break missingId;
      }

      id = R.id.tv_round;
      TextView tvRound = ViewBindings.findChildViewById(rootView, id);
      if (tvRound == null) {
        break missingId;
      }

      id = R.id.tv_round_fruit;
      TextView tvRoundFruit = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundFruit == null) {
        break missingId;
      }

      id = R.id.tv_round_time;
      TextView tvRoundTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundTime == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_win;
      TextView tvWin = ViewBindings.findChildViewById(rootView, id);
      if (tvWin == null) {
        break missingId;
      }

      return new ItemFruitRecordBinding((ConstraintLayout) rootView, rvRecordResult, tvBet, tvRound, tvRoundFruit, tvRoundTime, tvTotal, tvWin);
    }
    // The resource name is resolved only on the failure path, so a successful bind never looks it
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
