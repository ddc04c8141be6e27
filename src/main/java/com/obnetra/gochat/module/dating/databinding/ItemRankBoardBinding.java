/*
 * Wraps one inflated item_rank_board layout and exposes its ConstraintLayout root plus fourteen
 * child views as typed, non-null fields. Callers either call inflate, which creates the view tree
 * and hands it to bind, or pass an already inflated view straight to bind. bind looks every child
 * up by id in a fixed order and builds an instance only when all of them are found, so a binding
 * never holds a partial set of views. The first child that cannot be found stops the lookups and
 * raises a NullPointerException carrying that id's resource name.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.obnetra.gochat.module.dating.R;

/**
 * The constructor is private, so instances come only from bind, and each one holds references into
 * a single inflated layout; every item view needs its own binding.
 */
public final class ItemRankBoardBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only accessor, and bind casts the incoming view to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is assigned once and is non-null, because bind constructs only after
   * all fourteen lookups have succeeded.
   */
  @NonNull
  public final ConstraintLayout clEndContainer;

  @NonNull
  public final CusAvatarView cusAvatar;

  @NonNull
  public final FontTextView ftvRankNum;

  @NonNull
  public final FontTextView ftvRoomExp;

  @NonNull
  public final FontTextView ftvWealthExp;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final LinearLayout llWealthExpContainer;

  @NonNull
  public final RookieBadge rookieBadge;

  @NonNull
  public final RecyclerView rvGoldMedal;

  @NonNull
  public final MTextView tvNickname;

  @NonNull
  public final TextView tvWealthCharmName;

  @NonNull
  public final UniversalBadgeGroup ubgCountry;

  @NonNull
  public final UniversalBadgeGroup ubgExtra;

  @NonNull
  public final UnionBadge unionBadge;

  /**
   * Stores the arguments as given without checking them; the non-null guarantee rests on bind, its
   * sole caller.
   */
  private ItemRankBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEndContainer, @NonNull CusAvatarView cusAvatar,
      @NonNull FontTextView ftvRankNum, @NonNull FontTextView ftvRoomExp,
      @NonNull FontTextView ftvWealthExp, @NonNull ImageView ivGame,
      @NonNull LinearLayout llWealthExpContainer, @NonNull RookieBadge rookieBadge,
      @NonNull RecyclerView rvGoldMedal, @NonNull MTextView tvNickname,
      @NonNull TextView tvWealthCharmName, @NonNull UniversalBadgeGroup ubgCountry,
      @NonNull UniversalBadgeGroup ubgExtra, @NonNull UnionBadge unionBadge) {
    this.rootView = rootView;
    this.clEndContainer = clEndContainer;
    this.cusAvatar = cusAvatar;
    this.ftvRankNum = ftvRankNum;
    this.ftvRoomExp = ftvRoomExp;
    this.ftvWealthExp = ftvWealthExp;
    this.ivGame = ivGame;
    this.llWealthExpContainer = llWealthExpContainer;
    this.rookieBadge = rookieBadge;
    this.rvGoldMedal = rvGoldMedal;
    this.tvNickname = tvNickname;
    this.tvWealthCharmName = tvWealthCharmName;
    this.ubgCountry = ubgCountry;
    this.ubgExtra = ubgExtra;
    this.unionBadge = unionBadge;
  }

  /**
   * Returns the same view that was passed to bind, already typed as ConstraintLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no parent to turn them into
   * layout params and the view is not attached anywhere; the caller must add it to a container.
   */
  @NonNull
  public static ItemRankBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never lets LayoutInflater attach: parent is used only to build layout params for the root, and
   * attachment is done here with addView. When attachToParent is true, parent must be non-null,
   * since addView is called on it directly.
   */
  @NonNull
  public static ItemRankBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rank_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding or throws NullPointerException for the first absent child. rootView must be
   * a ConstraintLayout, otherwise the cast in the final constructor call throws ClassCastException
   * after all lookups have already run.
   */
  @NonNull
  public static ItemRankBoardBinding bind(@NonNull View rootView) {
    // Holds the id of the step in progress, so after a break it still names the view that was not
    // found.
    int id;
    // Labelled block: a failed lookup breaks out to the error path below, while the success path
    // leaves through the return, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in this order, so when several views are absent only the earliest, starting
      // with cl_end_container, is reported.
      id = R.id.cl_end_container;
      ConstraintLayout clEndContainer = ViewBindings.findChildViewById(rootView, id);
      if (clEndContainer == null) {
        break missingId;
      }

      id = R.id.cus_avatar;
      CusAvatarView cusAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cusAvatar == null) {
        break missingId;
      }

      id = R.id.ftv_rank_num;
      FontTextView ftvRankNum = ViewBindings.findChildViewById(rootView, id);
      if (ftvRankNum == null) {
        break missingId;
      }

      id = R.id.ftv_room_exp;
      FontTextView ftvRoomExp = ViewBindings.findChildViewById(rootView, id);
      if (ftvRoomExp == null) {
        break missingId;
      }

      id = R.id.ftv_wealth_exp;
      FontTextView ftvWealthExp = ViewBindings.findChildViewById(rootView, id);
      if (ftvWealthExp == null) {
        break missingId;
      }

      id = R.id.iv_game;
      ImageView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.ll_wealth_exp_container;
      LinearLayout llWealthExpContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWealthExpContainer == null) {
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

      id = R.id.tv_nickname;
      MTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_wealth_charm_name;
      TextView tvWealthCharmName = ViewBindings.findChildViewById(rootView, id);
      if (tvWealthCharmName == null) {
        break missingId;
      }

      id = R.id.ubg_country;
      UniversalBadgeGroup ubgCountry = ViewBindings.findChildViewById(rootView, id);
      if (ubgCountry == null) {
        break missingId;
      }

      id = R.id.ubg_extra;
      UniversalBadgeGroup ubgExtra = ViewBindings.findChildViewById(rootView, id);
      if (ubgExtra == null) {
        break missingId;
      }

      id = R.id.union_badge;
      UnionBadge unionBadge = ViewBindings.findChildViewById(rootView, id);
      if (unionBadge == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; rootView itself becomes the root
      // field.
      return new ItemRankBoardBinding((ConstraintLayout) rootView, clEndContainer, cusAvatar,
          ftvRankNum, ftvRoomExp, ftvWealthExp, ivGame, llWealthExpContainer, rookieBadge,
          rvGoldMedal, tvNickname, tvWealthCharmName, ubgCountry, ubgExtra, unionBadge);
    }
    // Converts the id left by the failed step into its full resource name (package, type and
    // entry), so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
