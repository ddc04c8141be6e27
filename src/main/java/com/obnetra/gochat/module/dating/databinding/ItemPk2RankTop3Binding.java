/*
 * Binds the item_pk2_rank_top3 layout, which repeats one set of views three times. Each set has a
 * ConstraintLayout, CusAvatarView, CusPrettyIDView, FontTextView, LinearLayoutCompat and
 * MTextView, eighteen children in all. inflate builds the layout and passes its root to bind,
 * which resolves every child by id and throws a NullPointerException naming the first missing id.
 * In the first set, the avatar, account, exp and nickname-text fields have no digit, while clTop1
 * and llNickname1 do, so match fields across sets by their suffix with care.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.lib.common.widget.CusPrettyIDView;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.obnetra.gochat.module.dating.R;

public final class ItemPk2RankTop3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are grouped by view type, not by set: each group lists the unsuffixed or 1 member
   * first, then 2 and 3.
   */
  @NonNull
  public final CusAvatarView cavAvatar;

  @NonNull
  public final CusAvatarView cavAvatar2;

  @NonNull
  public final CusAvatarView cavAvatar3;

  @NonNull
  public final ConstraintLayout clTop1;

  @NonNull
  public final ConstraintLayout clTop2;

  @NonNull
  public final ConstraintLayout clTop3;

  @NonNull
  public final CusPrettyIDView cpvAccount;

  @NonNull
  public final CusPrettyIDView cpvAccount2;

  @NonNull
  public final CusPrettyIDView cpvAccount3;

  @NonNull
  public final FontTextView ftvPkExp;

  @NonNull
  public final FontTextView ftvPkExp2;

  @NonNull
  public final FontTextView ftvPkExp3;

  @NonNull
  public final LinearLayoutCompat llNickname1;

  @NonNull
  public final LinearLayoutCompat llNickname2;

  @NonNull
  public final LinearLayoutCompat llNickname3;

  @NonNull
  public final MTextView mtvNickname;

  @NonNull
  public final MTextView mtvNickname2;

  @NonNull
  public final MTextView mtvNickname3;

  /**
   * Several parameters share a type, so swapping two of them, say cavAvatar2 and cavAvatar3, would
   * still compile but bind the wrong views; bind passes them in the declared order.
   */
  private ItemPk2RankTop3Binding(@NonNull ConstraintLayout rootView,
      @NonNull CusAvatarView cavAvatar, @NonNull CusAvatarView cavAvatar2,
      @NonNull CusAvatarView cavAvatar3, @NonNull ConstraintLayout clTop1,
      @NonNull ConstraintLayout clTop2, @NonNull ConstraintLayout clTop3,
      @NonNull CusPrettyIDView cpvAccount, @NonNull CusPrettyIDView cpvAccount2,
      @NonNull CusPrettyIDView cpvAccount3, @NonNull FontTextView ftvPkExp,
      @NonNull FontTextView ftvPkExp2, @NonNull FontTextView ftvPkExp3,
      @NonNull LinearLayoutCompat llNickname1, @NonNull LinearLayoutCompat llNickname2,
      @NonNull LinearLayoutCompat llNickname3, @NonNull MTextView mtvNickname,
      @NonNull MTextView mtvNickname2, @NonNull MTextView mtvNickname3) {
    this.rootView = rootView;
    this.cavAvatar = cavAvatar;
    this.cavAvatar2 = cavAvatar2;
    this.cavAvatar3 = cavAvatar3;
    this.clTop1 = clTop1;
    this.clTop2 = clTop2;
    this.clTop3 = clTop3;
    this.cpvAccount = cpvAccount;
    this.cpvAccount2 = cpvAccount2;
    this.cpvAccount3 = cpvAccount3;
    this.ftvPkExp = ftvPkExp;
    this.ftvPkExp2 = ftvPkExp2;
    this.ftvPkExp3 = ftvPkExp3;
    this.llNickname1 = llNickname1;
    this.llNickname2 = llNickname2;
    this.llNickname3 = llNickname3;
    this.mtvNickname = mtvNickname;
    this.mtvNickname2 = mtvNickname2;
    this.mtvNickname3 = mtvNickname3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPk2RankTop3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPk2RankTop3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_pk2_rank_top3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run group by group in field order, not set by set, and the first missing id in that
   * order is the one reported. Example: if both cav_avatar2 and cl_top1 are missing, cav_avatar2
   * is checked first, so the break leaves id at R.id.cav_avatar2 and only that name appears.
   * Binding again after restoring it would then report cl_top1.
   */
  @NonNull
  public static ItemPk2RankTop3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cav_avatar;
      CusAvatarView cavAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cavAvatar == null) {
        break missingId;
      }

      id = R.id.cav_avatar2;
      CusAvatarView cavAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (cavAvatar2 == null) {
        break missingId;
      }

      id = R.id.cav_avatar3;
      CusAvatarView cavAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (cavAvatar3 == null) {
        break missingId;
      }

      id = R.id.cl_top1;
      ConstraintLayout clTop1 = ViewBindings.findChildViewById(rootView, id);
      if (clTop1 == null) {
        break missingId;
      }

      id = R.id.cl_top2;
      ConstraintLayout clTop2 = ViewBindings.findChildViewById(rootView, id);
      if (clTop2 == null) {
        break missingId;
      }

      id = R.id.cl_top3;
      ConstraintLayout clTop3 = ViewBindings.findChildViewById(rootView, id);
      if (clTop3 == null) {
        break missingId;
      }

      // cpv_account and ftv_pk_exp are the same ids ItemPk2RankBoardBinding uses. Each lookup
      // searches only under this rootView, so the two layouts' views stay separate.
      id = R.id.cpv_account;
      CusPrettyIDView cpvAccount = ViewBindings.findChildViewById(rootView, id);
      if (cpvAccount == null) {
        break missingId;
      }

      id = R.id.cpv_account2;
      CusPrettyIDView cpvAccount2 = ViewBindings.findChildViewById(rootView, id);
      if (cpvAccount2 == null) {
        break missingId;
      }

      id = R.id.cpv_account3;
      CusPrettyIDView cpvAccount3 = ViewBindings.findChildViewById(rootView, id);
      if (cpvAccount3 == null) {
        break missingId;
      }

      id = R.id.ftv_pk_exp;
      FontTextView ftvPkExp = ViewBindings.findChildViewById(rootView, id);
      if (ftvPkExp == null) {
        break missingId;
      }

      id = R.id.ftv_pk_exp2;
      FontTextView ftvPkExp2 = ViewBindings.findChildViewById(rootView, id);
      if (ftvPkExp2 == null) {
        break missingId;
      }

      id = R.id.ftv_pk_exp3;
      FontTextView ftvPkExp3 = ViewBindings.findChildViewById(rootView, id);
      if (ftvPkExp3 == null) {
        break missingId;
      }

      id = R.id.ll_nickname1;
      LinearLayoutCompat llNickname1 = ViewBindings.findChildViewById(rootView, id);
      if (llNickname1 == null) {
        break missingId;
      }

      id = R.id.ll_nickname2;
      LinearLayoutCompat llNickname2 = ViewBindings.findChildViewById(rootView, id);
      if (llNickname2 == null) {
        break missingId;
      }

      id = R.id.ll_nickname3;
      LinearLayoutCompat llNickname3 = ViewBindings.findChildViewById(rootView, id);
      if (llNickname3 == null) {
        break missingId;
      }

      id = R.id.mtv_nickname;
      MTextView mtvNickname = ViewBindings.findChildViewById(rootView, id);
      if (mtvNickname == null) {
        break missingId;
      }

      id = R.id.mtv_nickname2;
      MTextView mtvNickname2 = ViewBindings.findChildViewById(rootView, id);
      if (mtvNickname2 == null) {
        break missingId;
      }

      id = R.id.mtv_nickname3;
      MTextView mtvNickname3 = ViewBindings.findChildViewById(rootView, id);
      if (mtvNickname3 == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; the eighteen children are passed in the
      // constructor's parameter order.
      return new ItemPk2RankTop3Binding((ConstraintLayout) rootView, cavAvatar, cavAvatar2,
          cavAvatar3, clTop1, clTop2, clTop3, cpvAccount, cpvAccount2, cpvAccount3, ftvPkExp,
          ftvPkExp2, ftvPkExp3, llNickname1, llNickname2, llNickname3, mtvNickname, mtvNickname2,
          mtvNickname3);
    }
    // Reached only through a break. id still holds the id that failed, and getResourceName turns
    // it into text of the form package:id/cl_top3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
