/*
 * Binds the fragment_voice_daily_and_week_rank layout, a RelativeLayout root containing a
 * RecyclerView, image and text views, and several badge views. Construction always goes through
 * bind, which looks up twelve required children one after another and returns a binding only when
 * all twelve are present. The first lookup that returns null stops the sequence, and its ID is
 * turned into a resource name for the NullPointerException message. Every field is final and set
 * once, so the binding describes a single inflated tree for its whole life.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.badge.RookieBadge;
import com.obnetra.gochat.lib.common.badge.UnionBadge;
import com.obnetra.gochat.lib.common.badge.UniversalBadgeGroup;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.module.dating.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class FragmentVoiceDailyAndWeekRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivNumberOne;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatar;

  /**
   * A RelativeLayout child of the root, distinct from rootView itself, which is what getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RookieBadge rookieBadge;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCharmOrWealthValue;

  /**
   * The field name is kept as tvNickanme to match the tv_nickanme ID looked up in bind.
   */
  @NonNull
  public final MTextView tvNickanme;

  @NonNull
  public final TextView tvRank;

  /**
   * ubg and ubgCountry share the UniversalBadgeGroup type, so only their IDs, ubg and ubg_country,
   * tell them apart.
   */
  @NonNull
  public final UniversalBadgeGroup ubg;

  @NonNull
  public final UniversalBadgeGroup ubgCountry;

  @NonNull
  public final UnionBadge unionBadge;

  private FragmentVoiceDailyAndWeekRankBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCoin, @NonNull ImageView ivNumberOne,
      @NonNull QMUIRadiusImageView2 qivAvatar, @NonNull RelativeLayout rlBottom,
      @NonNull RookieBadge rookieBadge, @NonNull RecyclerView rvList,
      @NonNull TextView tvCharmOrWealthValue, @NonNull MTextView tvNickanme,
      @NonNull TextView tvRank, @NonNull UniversalBadgeGroup ubg,
      @NonNull UniversalBadgeGroup ubgCountry, @NonNull UnionBadge unionBadge) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.ivNumberOne = ivNumberOne;
    this.qivAvatar = qivAvatar;
    this.rlBottom = rlBottom;
    this.rookieBadge = rookieBadge;
    this.rvList = rvList;
    this.tvCharmOrWealthValue = tvCharmOrWealthValue;
    this.tvNickanme = tvNickanme;
    this.tvRank = tvRank;
    this.ubg = ubg;
    this.ubgCountry = ubgCountry;
    this.unionBadge = unionBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceDailyAndWeekRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is standalone and inflated without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceDailyAndWeekRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, and passing true with a null parent fails there
    // with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_voice_daily_and_week_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceDailyAndWeekRankBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The order of the checks below only decides which ID is named when several children are
    // missing. For example, with rv_list and union_badge both absent, rv_list is reported because
    // it is checked sixth and union_badge last.
    missingId: {
      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_number_one;
      ImageView ivNumberOne = ViewBindings.findChildViewById(rootView, id);
      if (ivNumberOne == null) {
        break missingId;
      }

      id = R.id.qiv_avatar;
      QMUIRadiusImageView2 qivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rookie_badge;
      RookieBadge rookieBadge = ViewBindings.findChildViewById(rootView, id);
      if (rookieBadge == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_charm_or_wealth_value;
      TextView tvCharmOrWealthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmOrWealthValue == null) {
        break missingId;
      }

      id = R.id.tv_nickanme;
      MTextView tvNickanme = ViewBindings.findChildViewById(rootView, id);
      if (tvNickanme == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.ubg;
      UniversalBadgeGroup ubg = ViewBindings.findChildViewById(rootView, id);
      if (ubg == null) {
        break missingId;
      }

      id = R.id.ubg_country;
      UniversalBadgeGroup ubgCountry = ViewBindings.findChildViewById(rootView, id);
      if (ubgCountry == null) {
        break missingId;
      }

      id = R.id.union_badge;
      UnionBadge unionBadge = ViewBindings.findChildViewById(rootView, id);
      if (unionBadge == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a root of another type throws
      // ClassCastException.
      return new FragmentVoiceDailyAndWeekRankBinding((RelativeLayout) rootView, ivCoin, ivNumberOne,
          qivAvatar, rlBottom, rookieBadge, rvList, tvCharmOrWealthValue, tvNickanme, tvRank, ubg,
          ubgCountry, unionBadge);
    }
    // getResourceName throws Resources.NotFoundException for an unknown ID, but here id is always
    // one of the R.id constants just checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
