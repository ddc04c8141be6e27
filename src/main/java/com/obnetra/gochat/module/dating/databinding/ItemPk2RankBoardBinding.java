/*
 * Binds the item_pk2_rank_board layout, a ConstraintLayout row with six required children: a
 * ConstraintLayout, a CusPrettyIDView, a CusAvatarView, two FontTextViews and an MTextView. The
 * inflate overloads build the layout and send its root through bind. bind resolves every child by
 * id and throws a NullPointerException naming the first id it cannot find, so a returned binding
 * always has all six views set.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.lib.common.widget.CusPrettyIDView;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.obnetra.gochat.module.dating.R;

public final class ItemPk2RankBoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public fields are final and set only by the private constructor, from lookups that bind
   * has already checked.
   */
  @NonNull
  public final ConstraintLayout clEndContainer;

  @NonNull
  public final CusPrettyIDView cpvAccount;

  @NonNull
  public final CusAvatarView cusAvatar;

  @NonNull
  public final FontTextView ftvPkExp;

  @NonNull
  public final FontTextView ftvRankNum;

  @NonNull
  public final MTextView tvNickname;

  private ItemPk2RankBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEndContainer, @NonNull CusPrettyIDView cpvAccount,
      @NonNull CusAvatarView cusAvatar, @NonNull FontTextView ftvPkExp,
      @NonNull FontTextView ftvRankNum, @NonNull MTextView tvNickname) {
    this.rootView = rootView;
    this.clEndContainer = clEndContainer;
    this.cpvAccount = cpvAccount;
    this.cusAvatar = cusAvatar;
    this.ftvPkExp = ftvPkExp;
    this.ftvRankNum = ftvRankNum;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPk2RankBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root gets no LayoutParams until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPk2RankBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the row's root itself, and a given parent still
    // supplies its LayoutParams. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_pk2_rank_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are tried in this order: cl_end_container, cpv_account, cus_avatar, ftv_pk_exp,
   * ftv_rank_num, tv_nickname. ItemPk2RankTop3Binding also looks up cpv_account and ftv_pk_exp.
   * Each lookup searches only under its own rootView, so the shared ids do not mix up the two
   * layouts.
   */
  @NonNull
  public static ItemPk2RankBoardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_end_container;
      ConstraintLayout clEndContainer = ViewBindings.findChildViewById(rootView, id);
      if (clEndContainer == null) {
        break missingId;
      }

      id = R.id.cpv_account;
      CusPrettyIDView cpvAccount = ViewBindings.findChildViewById(rootView, id);
      if (cpvAccount == null) {
        break missingId;
      }

      id = R.id.cus_avatar;
      CusAvatarView cusAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cusAvatar == null) {
        break missingId;
      }

      id = R.id.ftv_pk_exp;
      FontTextView ftvPkExp = ViewBindings.findChildViewById(rootView, id);
      if (ftvPkExp == null) {
        break missingId;
      }

      id = R.id.ftv_rank_num;
      FontTextView ftvRankNum = ViewBindings.findChildViewById(rootView, id);
      if (ftvRankNum == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      MTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, or it throws ClassCastException.
      return new ItemPk2RankBoardBinding((ConstraintLayout) rootView, clEndContainer, cpvAccount,
          cusAvatar, ftvPkExp, ftvRankNum, tvNickname);
    }
    // Example: a layout without tv_nickname passes the first five checks and breaks with id set to
    // R.id.tv_nickname, so the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
