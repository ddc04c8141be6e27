/*
 * Binds a LinearLayout-rooted layout for a top-three rank entry, covering game image and
 * container, rookie and union badges, a medal list, name and experience text, and two badge
 * groups. inflate builds the view tree and hands it to bind. bind resolves ten required children
 * by id in a fixed order and stops at the first one missing, throwing a NullPointerException that
 * names it. Only a fully resolved tree produces an instance, so every public field can be read
 * without null checks.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.badge.RookieBadge;
import com.obnetra.gochat.lib.common.badge.UnionBadge;
import com.obnetra.gochat.lib.common.badge.UniversalBadgeGroup;
import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.module.dating.R;

public final class IncludeRankTop3ExtraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of these ten fields is final and non-null, because bind throws before construction if any
   * lookup fails.
   */
  @NonNull
  public final ConstraintLayout clGameContainer;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final RookieBadge rookieBadge;

  @NonNull
  public final RecyclerView rvGoldMedal;

  @NonNull
  public final FontTextView tvTopExp;

  @NonNull
  public final MTextView tvTopName;

  @NonNull
  public final FontTextView tvTopUserExp;

  @NonNull
  public final UniversalBadgeGroup ubgTopCountry;

  @NonNull
  public final UniversalBadgeGroup ubgTopExtra;

  @NonNull
  public final UnionBadge unionBadge;

  private IncludeRankTop3ExtraBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clGameContainer, @NonNull ImageView ivGame,
      @NonNull RookieBadge rookieBadge, @NonNull RecyclerView rvGoldMedal,
      @NonNull FontTextView tvTopExp, @NonNull MTextView tvTopName,
      @NonNull FontTextView tvTopUserExp, @NonNull UniversalBadgeGroup ubgTopCountry,
      @NonNull UniversalBadgeGroup ubgTopExtra, @NonNull UnionBadge unionBadge) {
    this.rootView = rootView;
    this.clGameContainer = clGameContainer;
    this.ivGame = ivGame;
    this.rookieBadge = rookieBadge;
    this.rvGoldMedal = rvGoldMedal;
    this.tvTopExp = tvTopExp;
    this.tvTopName = tvTopName;
    this.tvTopUserExp = tvTopUserExp;
    this.ubgTopCountry = ubgTopCountry;
    this.ubgTopExtra = ubgTopExtra;
    this.unionBadge = unionBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRankTop3ExtraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRankTop3ExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and passes parent only for layout params; addView below does any
    // attaching, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.include_rank_top3_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRankTop3ExtraBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A break exits this block with id still set to the failed lookup. For example, if iv_game is
    // absent, cl_game_container resolves, id becomes R.id.iv_game, the null check breaks, and the
    // throw below names iv_game while rookie_badge and later ids are never searched.
    missingId: {
      id = R.id.cl_game_container;
      ConstraintLayout clGameContainer = ViewBindings.findChildViewById(rootView, id);
      if (clGameContainer == null) {
        break missingId;
      }

      id = R.id.iv_game;
      ImageView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.rookie_badge;
      RookieBadge rookieBadge = ViewBindings.findChildViewById(rootView, id);
      if (rookieBadge == null) {
        break missingId;
      }

      id = R.id.rv_gold_medal;
      RecyclerView rvGoldMedal = ViewBindings.findChildViewById(rootView, id);
      if (rvGoldMedal == null) {
        break missingId;
      }

      id = R.id.tv_top_exp;
      // tvTopExp and tvTopUserExp share a type, so only their ids keep them apart; swapping the
      // ids would still bind without error but would fill the wrong fields.
      FontTextView tvTopExp = ViewBindings.findChildViewById(rootView, id);
      if (tvTopExp == null) {
        break missingId;
      }

      id = R.id.tv_top_name;
      MTextView tvTopName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopName == null) {
        break missingId;
      }

      id = R.id.tv_top_user_exp;
      FontTextView tvTopUserExp = ViewBindings.findChildViewById(rootView, id);
      if (tvTopUserExp == null) {
        break missingId;
      }

      id = R.id.ubg_top_country;
      // The two badge groups share a type, so a mix-up between ubg_top_country and ubg_top_extra
      // would go undetected here and only show on screen.
      UniversalBadgeGroup ubgTopCountry = ViewBindings.findChildViewById(rootView, id);
      if (ubgTopCountry == null) {
        break missingId;
      }

      id = R.id.ubg_top_extra;
      UniversalBadgeGroup ubgTopExtra = ViewBindings.findChildViewById(rootView, id);
      if (ubgTopExtra == null) {
        break missingId;
      }

      id = R.id.union_badge;
      UnionBadge unionBadge = ViewBindings.findChildViewById(rootView, id);
      if (unionBadge == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups pass; a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new IncludeRankTop3ExtraBinding((LinearLayout) rootView, clGameContainer, ivGame,
          rookieBadge, rvGoldMedal, tvTopExp, tvTopName, tvTopUserExp, ubgTopCountry, ubgTopExtra,
          unionBadge);
    }
    // The numeric id is turned into its resource name so the exception message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
