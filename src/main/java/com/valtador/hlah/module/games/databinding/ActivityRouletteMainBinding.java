/*
 * Binds the activity_roulette_main layout to typed fields for its four roulette widgets: the
 * delayed-result view, the bet-pause view, the table and the wheel. inflate builds the tree from
 * the layout and passes the root to bind. bind looks up each child by id in a fixed order and
 * either returns a binding holding all four or throws. The fields are final and set once in the
 * private constructor, so callers reach the views only through them and getRoot.
 */
package com.valtador.hlah.module.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtador.hlah.module.games.R;
import com.valtador.hlah.module.games.ui.widget.roulette.RouletteDelayHideView;
import com.valtador.hlah.module.games.ui.widget.roulette.RouletteDelayResultView;
import com.valtador.hlah.module.games.ui.widget.roulette.RouletteTableView;
import com.valtador.hlah.module.games.ui.widget.roulette.RouletteView;

public final class ActivityRouletteMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RouletteDelayResultView drvResult;

  @NonNull
  public final RouletteDelayHideView ldvPauseBet;

  @NonNull
  public final RouletteTableView rtvTable;

  @NonNull
  public final RouletteView rvWheel;

  private ActivityRouletteMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RouletteDelayResultView drvResult, @NonNull RouletteDelayHideView ldvPauseBet,
      @NonNull RouletteTableView rtvTable, @NonNull RouletteView rvWheel) {
    this.rootView = rootView;
    this.drvResult = drvResult;
    this.ldvPauseBet = ldvPauseBet;
    this.rtvTable = rtvTable;
    this.rvWheel = rvWheel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouletteMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouletteMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is left to the attachToParent
    // flag, which requires a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_roulette_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouletteMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The lookup order decides which id the error reports. If drv_result and rv_wheel are both
      // absent, only drv_result is named.
      id = R.id.drv_result;
      RouletteDelayResultView drvResult = ViewBindings.findChildViewById(rootView, id);
      if (drvResult == null) {
        break missingId;
      }

      id = R.id.ldv_pause_bet;
      RouletteDelayHideView ldvPauseBet = ViewBindings.findChildViewById(rootView, id);
      if (ldvPauseBet == null) {
        break missingId;
      }

      id = R.id.rtv_table;
      RouletteTableView rtvTable = ViewBindings.findChildViewById(rootView, id);
      if (rtvTable == null) {
        break missingId;
      }

      id = R.id.rv_wheel;
      RouletteView rvWheel = ViewBindings.findChildViewById(rootView, id);
      if (rvWheel == null) {
        break missingId;
      }

      // This line is reached only when all four lookups found a view. The root cast requires the
      // layout's top view to be a ConstraintLayout.
      return new ActivityRouletteMainBinding((ConstraintLayout) rootView, drvResult, ldvPauseBet,
          rtvTable, rvWheel);
    }
    // getResourceName turns the int id back into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
