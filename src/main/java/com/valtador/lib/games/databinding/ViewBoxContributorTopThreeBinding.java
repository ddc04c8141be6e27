/*
 * Binds a contributor layout whose root is a FrameLayout, exposing nineteen child views: llTop
 * plus three parallel sets of six, numbered 1 to 3 (First, Second and Third for the avatars). Each
 * set has an avatar, a rl view, a rlPerson view, a coin-count text, a nickname text and a ubg
 * badge group. inflate hands the root to bind, which looks up every child by id in field order and
 * builds the binding only if all are found; otherwise the first missing id is reported by name.
 * Nothing here groups a set together, so code that fills the sets must pick the fields whose
 * numbers match.
 */
package com.valtador.lib.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.badge.UniversalBadgeGroup;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.valtador.lib.games.R;

public final class ViewBoxContributorTopThreeBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a FrameLayout; it is not among the nineteen child
   * fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  /**
   * The three avatars use ordinal suffixes, while every other set uses the digits 1 to 3.
   */
  @NonNull
  public final QMUIRadiusImageView2 qivAvatarFirst;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatarSecond;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatarThird;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rlPerson1;

  @NonNull
  public final RelativeLayout rlPerson2;

  @NonNull
  public final RelativeLayout rlPerson3;

  @NonNull
  public final TextView tvCoinNum1;

  @NonNull
  public final TextView tvCoinNum2;

  @NonNull
  public final TextView tvCoinNum3;

  @NonNull
  public final TextView tvNickname1;

  @NonNull
  public final TextView tvNickname2;

  @NonNull
  public final TextView tvNickname3;

  @NonNull
  public final UniversalBadgeGroup ubg1;

  @NonNull
  public final UniversalBadgeGroup ubg2;

  @NonNull
  public final UniversalBadgeGroup ubg3;

  /**
   * Takes the root and then the nineteen children in the same order bind finds them; it is
   * private, so only bind can call it, after its null checks.
   */
  private ViewBoxContributorTopThreeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llTop, @NonNull QMUIRadiusImageView2 qivAvatarFirst,
      @NonNull QMUIRadiusImageView2 qivAvatarSecond, @NonNull QMUIRadiusImageView2 qivAvatarThird,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3,
      @NonNull RelativeLayout rlPerson1, @NonNull RelativeLayout rlPerson2,
      @NonNull RelativeLayout rlPerson3, @NonNull TextView tvCoinNum1,
      @NonNull TextView tvCoinNum2, @NonNull TextView tvCoinNum3, @NonNull TextView tvNickname1,
      @NonNull TextView tvNickname2, @NonNull TextView tvNickname3,
      @NonNull UniversalBadgeGroup ubg1, @NonNull UniversalBadgeGroup ubg2,
      @NonNull UniversalBadgeGroup ubg3) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.qivAvatarFirst = qivAvatarFirst;
    this.qivAvatarSecond = qivAvatarSecond;
    this.qivAvatarThird = qivAvatarThird;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rlPerson1 = rlPerson1;
    this.rlPerson2 = rlPerson2;
    this.rlPerson3 = rlPerson3;
    this.tvCoinNum1 = tvCoinNum1;
    this.tvCoinNum2 = tvCoinNum2;
    this.tvCoinNum3 = tvCoinNum3;
    this.tvNickname1 = tvNickname1;
    this.tvNickname2 = tvNickname2;
    this.tvNickname3 = tvNickname3;
    this.ubg1 = ubg1;
    this.ubg2 = ubg2;
    this.ubg3 = ubg3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBoxContributorTopThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBoxContributorTopThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies only layout params; the view is attached separately below, so
    // attachToParent true requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.view_box_contributor_top_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBoxContributorTopThreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and the first failure leaves the block. Later ids are never
      // searched, so only one missing view is reported even when several are absent.
      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.qiv_avatar_first;
      QMUIRadiusImageView2 qivAvatarFirst = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatarFirst == null) {
        break missingId;
      }

      id = R.id.qiv_avatar_second;
      QMUIRadiusImageView2 qivAvatarSecond = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatarSecond == null) {
        break missingId;
      }

      id = R.id.qiv_avatar_third;
      QMUIRadiusImageView2 qivAvatarThird = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatarThird == null) {
        break missingId;
      }

      // The ids rl_1, rl_2 and rl_3 have an underscore before the digit, while rl_person1 and the
      // others do not; each lookup needs the id exactly as written here.
      id = R.id.rl_1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl_3;
      RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl_person1;
      RelativeLayout rlPerson1 = ViewBindings.findChildViewById(rootView, id);
      if (rlPerson1 == null) {
        break missingId;
      }

      id = R.id.rl_person2;
      RelativeLayout rlPerson2 = ViewBindings.findChildViewById(rootView, id);
      if (rlPerson2 == null) {
        break missingId;
      }

      id = R.id.rl_person3;
      RelativeLayout rlPerson3 = ViewBindings.findChildViewById(rootView, id);
      if (rlPerson3 == null) {
        break missingId;
      }

      id = R.id.tv_coin_num1;
      TextView tvCoinNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum1 == null) {
        break missingId;
      }

      id = R.id.tv_coin_num2;
      TextView tvCoinNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum2 == null) {
        break missingId;
      }

      id = R.id.tv_coin_num3;
      TextView tvCoinNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum3 == null) {
        break missingId;
      }

      id = R.id.tv_nickname1;
      TextView tvNickname1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname1 == null) {
        break missingId;
      }

      id = R.id.tv_nickname2;
      TextView tvNickname2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname2 == null) {
        break missingId;
      }

      id = R.id.tv_nickname3;
      TextView tvNickname3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname3 == null) {
        break missingId;
      }

      // The three badge groups are the last lookups, so they are checked only once all eighteen
      // earlier views have been found.
      id = R.id.ubg1;
      UniversalBadgeGroup ubg1 = ViewBindings.findChildViewById(rootView, id);
      if (ubg1 == null) {
        break missingId;
      }

      id = R.id.ubg2;
      UniversalBadgeGroup ubg2 = ViewBindings.findChildViewById(rootView, id);
      if (ubg2 == null) {
        break missingId;
      }

      id = R.id.ubg3;
      UniversalBadgeGroup ubg3 = ViewBindings.findChildViewById(rootView, id);
      if (ubg3 == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all nineteen lookups succeed, so a root of another
      // type raises ClassCastException here rather than a missing-view error.
      return new ViewBoxContributorTopThreeBinding((FrameLayout) rootView, llTop, qivAvatarFirst,
          qivAvatarSecond, qivAvatarThird, rl1, rl2, rl3, rlPerson1, rlPerson2, rlPerson3,
          tvCoinNum1, tvCoinNum2, tvCoinNum3, tvNickname1, tvNickname2, tvNickname3, ubg1, ubg2,
          ubg3);
    }
    // Example: with every view up to tv_coin_num2 found and tv_coin_num3 absent, id holds
    // R.id.tv_coin_num3 at the break. The message names tv_coin_num3, and nothing after it is
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
