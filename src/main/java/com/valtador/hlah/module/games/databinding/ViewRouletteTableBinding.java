/*
 * Binds the view_roulette_table layout inside a container supplied by the caller and exposes
 * twenty child views. They include a countdown area, a chip FrameLayout with a RadioGroup and four
 * RadioButtons, a RecyclerView, a Guideline, background images, a bottom LinearLayoutCompat and
 * several text and image views. inflate adds the layout's content to parent and then binds parent
 * itself, so the caller's container becomes getRoot(). bind resolves the twenty IDs in declaration
 * order and either builds the holder or throws a NullPointerException naming the first one not
 * found. All references are final and tied to that one container.
 */
package com.valtador.hlah.module.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.valtador.hlah.module.games.R;

public final class ViewRouletteTableBinding implements ViewBinding {
  /**
   * Held as a plain View because it is the container passed in by the caller, which can be any
   * view type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clDowntime;

  @NonNull
  public final FrameLayout flChips;

  /**
   * Resolved by ID like any other child; bind requires it as strictly as the visible views, so a
   * layout without it fails to bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivCountdownBg;

  @NonNull
  public final ImageView ivResultBg;

  @NonNull
  public final LinearLayoutCompat llBottomContainer;

  /**
   * The four chip buttons and rgChips are separate lookups. bind only checks that each ID exists
   * somewhere beneath the root, not that the buttons sit inside rgChips.
   */
  @NonNull
  public final RadioButton rbChips1;

  @NonNull
  public final RadioButton rbChips2;

  @NonNull
  public final RadioButton rbChips3;

  @NonNull
  public final RadioButton rbChips4;

  @NonNull
  public final RadioGroup rgChips;

  /**
   * Only the reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvArea;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final FontTextView tvCountdown;

  /**
   * tvHelp, tvHistory and tvOutfall are declared as ImageView, and bind assigns each lookup result
   * to an ImageView variable.
   */
  @NonNull
  public final ImageView tvHelp;

  @NonNull
  public final ImageView tvHistory;

  @NonNull
  public final TextView tvMyBet;

  @NonNull
  public final ImageView tvOutfall;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTotalBet;

  private ViewRouletteTableBinding(@NonNull View rootView, @NonNull ConstraintLayout clDowntime,
      @NonNull FrameLayout flChips, @NonNull Guideline guideline, @NonNull ImageView ivCountdownBg,
      @NonNull ImageView ivResultBg, @NonNull LinearLayoutCompat llBottomContainer,
      @NonNull RadioButton rbChips1, @NonNull RadioButton rbChips2, @NonNull RadioButton rbChips3,
      @NonNull RadioButton rbChips4, @NonNull RadioGroup rgChips, @NonNull RecyclerView rvArea,
      @NonNull TextView tvCoin, @NonNull FontTextView tvCountdown, @NonNull ImageView tvHelp,
      @NonNull ImageView tvHistory, @NonNull TextView tvMyBet, @NonNull ImageView tvOutfall,
      @NonNull TextView tvResult, @NonNull TextView tvTotalBet) {
    this.rootView = rootView;
    this.clDowntime = clDowntime;
    this.flChips = flChips;
    this.guideline = guideline;
    this.ivCountdownBg = ivCountdownBg;
    this.ivResultBg = ivResultBg;
    this.llBottomContainer = llBottomContainer;
    this.rbChips1 = rbChips1;
    this.rbChips2 = rbChips2;
    this.rbChips3 = rbChips3;
    this.rbChips4 = rbChips4;
    this.rgChips = rgChips;
    this.rvArea = rvArea;
    this.tvCoin = tvCoin;
    this.tvCountdown = tvCountdown;
    this.tvHelp = tvHelp;
    this.tvHistory = tvHistory;
    this.tvMyBet = tvMyBet;
    this.tvOutfall = tvOutfall;
    this.tvResult = tvResult;
    this.tvTotalBet = tvTotalBet;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRouletteTableBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check makes a null parent fail here with the message "parent", before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the layout's content to parent
    // and returns parent; the return value is not needed.
    inflater.inflate(R.layout.view_roulette_table, parent);
    // Binding parent means every lookup searches the whole container, so the first view with a
    // matching ID anywhere beneath it is the one used.
    return bind(parent);
  }

  @NonNull
  public static ViewRouletteTableBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The twenty lookups run in this order. If cl_downtime is present but fl_chips is missing,
      // id holds fl_chips when the block is left, the message names it, and no later view is
      // searched.
      id = R.id.cl_downtime;
      // findChildViewById is generic, so the cast to ConstraintLayout happens at this assignment;
      // a view of another class under this ID throws ClassCastException instead of reaching the
      // null check.
      ConstraintLayout clDowntime = ViewBindings.findChildViewById(rootView, id);
      if (clDowntime == null) {
        break missingId;
      }

      id = R.id.fl_chips;
      FrameLayout flChips = ViewBindings.findChildViewById(rootView, id);
      if (flChips == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_countdown_bg;
      ImageView ivCountdownBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCountdownBg == null) {
        break missingId;
      }

      id = R.id.iv_result_bg;
      ImageView ivResultBg = ViewBindings.findChildViewById(rootView, id);
      if (ivResultBg == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      LinearLayoutCompat llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      // rb_chips1 to rb_chips4 are checked before rg_chips, so a missing group is reported only
      // when all four buttons were found.
      id = R.id.rb_chips1;
      RadioButton rbChips1 = ViewBindings.findChildViewById(rootView, id);
      if (rbChips1 == null) {
        break missingId;
      }

      id = R.id.rb_chips2;
      RadioButton rbChips2 = ViewBindings.findChildViewById(rootView, id);
      if (rbChips2 == null) {
        break missingId;
      }

      id = R.id.rb_chips3;
      RadioButton rbChips3 = ViewBindings.findChildViewById(rootView, id);
      if (rbChips3 == null) {
        break missingId;
      }

      id = R.id.rb_chips4;
      RadioButton rbChips4 = ViewBindings.findChildViewById(rootView, id);
      if (rbChips4 == null) {
        break missingId;
      }

      id = R.id.rg_chips;
      RadioGroup rgChips = ViewBindings.findChildViewById(rootView, id);
      if (rgChips == null) {
        break missingId;
      }

      id = R.id.rv_area;
      RecyclerView rvArea = ViewBindings.findChildViewById(rootView, id);
      if (rvArea == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      FontTextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_help;
      ImageView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_history;
      ImageView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_my_bet;
      TextView tvMyBet = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBet == null) {
        break missingId;
      }

      id = R.id.tv_outfall;
      ImageView tvOutfall = ViewBindings.findChildViewById(rootView, id);
      if (tvOutfall == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_total_bet;
      TextView tvTotalBet = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBet == null) {
        break missingId;
      }

      // rootView is passed uncast as the plain View root. The arguments must follow the
      // constructor's parameter order, because many share a type and a swapped pair would still
      // compile.
      return new ViewRouletteTableBinding(rootView, clDowntime, flChips, guideline, ivCountdownBg,
          ivResultBg, llBottomContainer, rbChips1, rbChips2, rbChips3, rbChips4, rgChips, rvArea,
          tvCoin, tvCountdown, tvHelp, tvHistory, tvMyBet, tvOutfall, tvResult, tvTotalBet);
    }
    // getResourceName turns the numeric ID left in id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
