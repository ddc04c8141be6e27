/*
 * Binds the item_guild layout, whose root must be a ConstraintLayout, to typed fields for its six
 * children: a LinearLayoutCompat, a QMUIRadiusImageView2 and four TextViews. The inflate methods
 * inflate the layout detached, add it to parent only if asked, and pass the root to bind. bind
 * fetches every child by id and builds the binding only when all six are present; otherwise it
 * throws, naming the first id that was missing.
 */
package com.valtador.union.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.valtador.union.R;

/**
 * Each public field is final and non-null, because the private constructor runs only after bind
 * has found every view.
 */
public final class ItemGuildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llNicknameContainer;

  @NonNull
  public final TextView mtvNickname;

  @NonNull
  public final QMUIRadiusImageView2 qivGuildAvatar;

  @NonNull
  public final TextView tvGuildAccount;

  @NonNull
  public final TextView tvGuildNum;

  @NonNull
  public final TextView tvJoinIn;

  /**
   * Takes already validated views from bind and stores them without further checks.
   */
  private ItemGuildBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llNicknameContainer, @NonNull TextView mtvNickname,
      @NonNull QMUIRadiusImageView2 qivGuildAvatar, @NonNull TextView tvGuildAccount,
      @NonNull TextView tvGuildNum, @NonNull TextView tvJoinIn) {
    this.rootView = rootView;
    this.llNicknameContainer = llNicknameContainer;
    this.mtvNickname = mtvNickname;
    this.qivGuildAvatar = qivGuildAvatar;
    this.tvGuildAccount = tvGuildAccount;
    this.tvGuildNum = tvGuildNum;
    this.tvJoinIn = tvJoinIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; passing parent still lets the inflater size the
    // root with that parent's layout params before any manual addView.
    View root = inflater.inflate(R.layout.item_guild, parent, false);
    // attachToParent true requires a non-null parent, since addView is invoked on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuildBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // A failed lookup breaks straight to the throw. For example, if tv_guild_num is missing, the
    // four lookups before it succeed, id is left at R.id.tv_guild_num, and tv_join_in is never
    // searched.
    missingId: {
      id = R.id.ll_nickname_container;
      LinearLayoutCompat llNicknameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNicknameContainer == null) {
        break missingId;
      }

      // This child is bound as a plain TextView, so only TextView methods are reachable through
      // mtvNickname.
      id = R.id.mtv_nickname;
      TextView mtvNickname = ViewBindings.findChildViewById(rootView, id);
      if (mtvNickname == null) {
        break missingId;
      }

      id = R.id.qiv_guild_avatar;
      QMUIRadiusImageView2 qivGuildAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivGuildAvatar == null) {
        break missingId;
      }

      id = R.id.tv_guild_account;
      TextView tvGuildAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvGuildAccount == null) {
        break missingId;
      }

      id = R.id.tv_guild_num;
      TextView tvGuildNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGuildNum == null) {
        break missingId;
      }

      id = R.id.tv_join_in;
      TextView tvJoinIn = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinIn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemGuildBinding((ConstraintLayout) rootView, llNicknameContainer, mtvNickname,
          qivGuildAvatar, tvGuildAccount, tvGuildNum, tvJoinIn);
    }
    // getResourceName gives the missing id a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
