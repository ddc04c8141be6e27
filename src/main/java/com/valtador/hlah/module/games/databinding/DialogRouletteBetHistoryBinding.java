/*
 * Binds the dialog_roulette_bet_history layout: seven child views (a close button, two background
 * images, a title row, a pull-to-refresh container, the record list and a win text) under a
 * ConstraintLayout root. inflate builds the tree and calls bind. bind finds each child by id and
 * either returns a binding with every field set or stops at the first absent view and throws,
 * naming it. All fields are final and assigned once in the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valtador.hlah.module.games.R;

public final class DialogRouletteBetHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayoutCompat llTitle;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvRouletteRecord;

  @NonNull
  public final TextView tvBetWin;

  /**
   * The constructor is private, so bind is the only way to build an instance. bind calls it only
   * after all seven lookups succeeded.
   */
  private DialogRouletteBetHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivDialogBg, @NonNull ImageView ivTopBg,
      @NonNull LinearLayoutCompat llTitle, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvRouletteRecord, @NonNull TextView tvBetWin) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDialogBg = ivDialogBg;
    this.ivTopBg = ivTopBg;
    this.llTitle = llTitle;
    this.refresh = refresh;
    this.rvRouletteRecord = rvRouletteRecord;
    this.tvBetWin = tvBetWin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRouletteBetHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRouletteBetHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_roulette_bet_history, parent, false);
    // parent must be non-null when attachToParent is true. The one-argument inflate passes false,
    // so the root stays detached and the caller adds it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRouletteBetHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_bg;
      ImageView ivDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBg == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayoutCompat llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // refresh is typed as a SmartRefreshLayout from the scwang refresh library. A view with this
      // id of another type fails with a ClassCastException at this assignment, not with the
      // missing-view error.
      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_roulette_record;
      RecyclerView rvRouletteRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRouletteRecord == null) {
        break missingId;
      }

      id = R.id.tv_bet_win;
      TextView tvBetWin = ViewBindings.findChildViewById(rootView, id);
      if (tvBetWin == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new DialogRouletteBetHistoryBinding((ConstraintLayout) rootView, ivClose, ivDialogBg,
          ivTopBg, llTitle, refresh, rvRouletteRecord, tvBetWin);
    }
    // id still holds the value of the failed lookup. For example, if only the refresh container is
    // absent, id is R.id.refresh and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
