/*
 * Inflates the view_roulette_delay_result layout into a parent supplied by the caller and binds
 * seven children found beneath it: a ConstraintLayout, two FontTextViews, an ImageView and three
 * TextViews. Unlike the item bindings, there is no detached inflate. The layout's content goes
 * straight into parent, and parent itself becomes the binding's root. bind checks the seven IDs in
 * a fixed order and throws a NullPointerException naming the first one it cannot find.
 */
package com.valtador.hlah.module.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.valtador.hlah.module.games.R;

public final class ViewRouletteDelayResultBinding implements ViewBinding {
  /**
   * A plain View rather than a layout type, because it is whatever container was passed to inflate
   * or bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clWin;

  @NonNull
  public final FontTextView ftvWinItem;

  @NonNull
  public final FontTextView ftvWinNum;

  @NonNull
  public final ImageView ivWinPic;

  @NonNull
  public final TextView tvMyBet;

  @NonNull
  public final TextView tvMyGrades;

  @NonNull
  public final TextView tvNum;

  private ViewRouletteDelayResultBinding(@NonNull View rootView, @NonNull ConstraintLayout clWin,
      @NonNull FontTextView ftvWinItem, @NonNull FontTextView ftvWinNum,
      @NonNull ImageView ivWinPic, @NonNull TextView tvMyBet, @NonNull TextView tvMyGrades,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.clWin = clWin;
    this.ftvWinItem = ftvWinItem;
    this.ftvWinNum = ftvWinNum;
    this.ivWinPic = ivWinPic;
    this.tvMyBet = tvMyBet;
    this.tvMyGrades = tvMyGrades;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRouletteDelayResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check makes a null parent fail at once with the message "parent", before the inflater
    // is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent and
    // returns parent, so parent already holds the children when bind runs; the return value is not
    // needed.
    inflater.inflate(R.layout.view_roulette_delay_result, parent);
    // bind is given parent, not the inflated content, so getRoot() later returns the caller's own
    // container.
    return bind(parent);
  }

  @NonNull
  public static ViewRouletteDelayResultBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Order is cl_win, ftv_win_item, ftv_win_num, iv_win_pic, tv_my_bet, tv_my_grades, tv_num;
      // if only tv_num is missing, the six earlier lookups succeed and the message names tv_num.
      id = R.id.cl_win;
      ConstraintLayout clWin = ViewBindings.findChildViewById(rootView, id);
      if (clWin == null) {
        break missingId;
      }

      id = R.id.ftv_win_item;
      FontTextView ftvWinItem = ViewBindings.findChildViewById(rootView, id);
      if (ftvWinItem == null) {
        break missingId;
      }

      id = R.id.ftv_win_num;
      FontTextView ftvWinNum = ViewBindings.findChildViewById(rootView, id);
      if (ftvWinNum == null) {
        break missingId;
      }

      id = R.id.iv_win_pic;
      ImageView ivWinPic = ViewBindings.findChildViewById(rootView, id);
      if (ivWinPic == null) {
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

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // No cast of rootView is needed, since the root is kept as a plain View.
      return new ViewRouletteDelayResultBinding(rootView, clWin, ftvWinItem, ftvWinNum, ivWinPic,
          tvMyBet, tvMyGrades, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
