/*
 * Binds one row of the item_family_contribute_rank layout, whose ConstraintLayout root holds an
 * account view, an avatar, two FontTextViews, a container LinearLayout, two text views and three
 * badge views. inflate creates the row and bind resolves all ten children by id; bind is also the
 * entry point for a row view that already exists. Any missing child stops the lookups and raises a
 * NullPointerException naming that id. A returned instance therefore has every field set and keeps
 * them for its lifetime.
 */
package com.valtador.hlah.module.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.badge.RookieBadge;
import com.obnetra.gochat.lib.common.badge.UnionBadge;
import com.obnetra.gochat.lib.common.badge.UniversalBadgeGroup;
import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.lib.common.widget.CusPrettyIDView;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.valtador.hlah.module.family.R;

public final class ItemFamilyContributeRankBinding implements ViewBinding {
  /**
   * Root of the row, returned unchanged by getRoot.
   */
  private final ConstraintLayout rootView;

  public final CusPrettyIDView civUserAccount;

  public final CusAvatarView cusAvatar;

  public final FontTextView ftvExp;

  public final FontTextView ftvRankNum;

  public final LinearLayout llExpContainer;

  public final RookieBadge rookieBadge;

  public final TextView tvName;

  public final MTextView tvNickname;

  public final UniversalBadgeGroup ubgExtra;

  public final UnionBadge unionBadge;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemFamilyContributeRankBinding(ConstraintLayout rootView, CusPrettyIDView civUserAccount,
      CusAvatarView cusAvatar, FontTextView ftvExp, FontTextView ftvRankNum,
      LinearLayout llExpContainer, RookieBadge rookieBadge, TextView tvName, MTextView tvNickname,
      UniversalBadgeGroup ubgExtra, UnionBadge unionBadge) {
    this.rootView = rootView;
    this.civUserAccount = civUserAccount;
    this.cusAvatar = cusAvatar;
    this.ftvExp = ftvExp;
    this.ftvRankNum = ftvRankNum;
    this.llExpContainer = llExpContainer;
    this.rookieBadge = rookieBadge;
    this.tvName = tvName;
    this.tvNickname = tvNickname;
    this.ubgExtra = ubgExtra;
    this.unionBadge = unionBadge;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemFamilyContributeRankBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the row gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  public static ItemFamilyContributeRankBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached, then attaches only on request, so bind always gets the row's own root;
    // with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_family_contribute_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFamilyContributeRankBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this block with id holding the missing view's id; since the
    // checks run in this order, if for example ftv_exp and union_badge were both absent, only
    // ftv_exp is reported.
    missingId: {
      id = R.id.civ_user_account;
      CusPrettyIDView civUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (civUserAccount == null) {
        break missingId;
      }

      id = R.id.cus_avatar;
      CusAvatarView cusAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cusAvatar == null) {
        break missingId;
      }

      id = R.id.ftv_exp;
      FontTextView ftvExp = ViewBindings.findChildViewById(rootView, id);
      if (ftvExp == null) {
        break missingId;
      }

      id = R.id.ftv_rank_num;
      FontTextView ftvRankNum = ViewBindings.findChildViewById(rootView, id);
      if (ftvRankNum == null) {
        break missingId;
      }

      id = R.id.ll_exp_container;
      LinearLayout llExpContainer = ViewBindings.findChildViewById(rootView, id);
      if (llExpContainer == null) {
        break missingId;
      }

      id = R.id.rookie_badge;
      RookieBadge rookieBadge = ViewBindings.findChildViewById(rootView, id);
      if (rookieBadge == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      MTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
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

      // Reached only after all ten lookups succeed; the cast requires the row's root to be a
      // ConstraintLayout.
      return new ItemFamilyContributeRankBinding((ConstraintLayout) rootView, civUserAccount,
          cusAvatar, ftvExp, ftvRankNum, llExpContainer, rookieBadge, tvName, tvNickname, ubgExtra,
          unionBadge);
    }
    // getResourceName maps the numeric id to its package:type/entry name for the message; an id
    // with no resource name would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
