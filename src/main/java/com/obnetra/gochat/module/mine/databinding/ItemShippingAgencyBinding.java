/*
 * Binds the item_shipping_agency layout: a ConstraintLayout root with an avatar, an account ID
 * view, nickname and phone containers, text views and a country badge. The inflate overloads
 * create the tree and bind resolves eight children, throwing with the resource name of the first
 * one it cannot find. Unlike bindings that keep an alias of the root, this one exposes the root
 * only through getRoot.
 */
package com.obnetra.gochat.module.mine.databinding;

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

import com.obnetra.gochat.lib.common.badge.UniversalBadge;
import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.lib.common.widget.CusPrettyIDView;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.obnetra.gochat.module.mine.R;

public final class ItemShippingAgencyBinding implements ViewBinding {
  /**
   * The only reference to the layout root; there is no separate public alias.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusAvatarView cavAvatar;

  @NonNull
  public final CusPrettyIDView cpvAccount;

  @NonNull
  public final LinearLayoutCompat llNicknameContainer;

  @NonNull
  public final LinearLayoutCompat llPhoneContainer;

  @NonNull
  public final MTextView mtvNickname;

  @NonNull
  public final TextView tvContact;

  /**
   * Declared as FontTextView despite its tv prefix, so the tv_phone view must be of that class.
   */
  @NonNull
  public final FontTextView tvPhone;

  /**
   * Declared as the project's UniversalBadge; bind looks it up under the ub_country id.
   */
  @NonNull
  public final UniversalBadge ubCountry;

  private ItemShippingAgencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusAvatarView cavAvatar, @NonNull CusPrettyIDView cpvAccount,
      @NonNull LinearLayoutCompat llNicknameContainer,
      @NonNull LinearLayoutCompat llPhoneContainer, @NonNull MTextView mtvNickname,
      @NonNull TextView tvContact, @NonNull FontTextView tvPhone,
      @NonNull UniversalBadge ubCountry) {
    this.rootView = rootView;
    this.cavAvatar = cavAvatar;
    this.cpvAccount = cpvAccount;
    this.llNicknameContainer = llNicknameContainer;
    this.llPhoneContainer = llPhoneContainer;
    this.mtvNickname = mtvNickname;
    this.tvContact = tvContact;
    this.tvPhone = tvPhone;
    this.ubCountry = ubCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShippingAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes get no LayoutParams until the caller adds the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShippingAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the item root, not the parent, is returned and then
    // bound.
    View root = inflater.inflate(R.layout.item_shipping_agency, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShippingAgencyBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // No root cast runs before the lookups, so a root of the wrong type is caught only at
    // construction, after all eight children have been found.
    missingId: {
      // Lookups run in this order: cav_avatar, cpv_account, the two containers, mtv_nickname,
      // tv_contact, tv_phone, ub_country. If both cpv_account and tv_contact are missing, only
      // cpv_account is reported.
      id = R.id.cav_avatar;
      CusAvatarView cavAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cavAvatar == null) {
        break missingId;
      }

      id = R.id.cpv_account;
      CusPrettyIDView cpvAccount = ViewBindings.findChildViewById(rootView, id);
      if (cpvAccount == null) {
        break missingId;
      }

      id = R.id.ll_nickname_container;
      LinearLayoutCompat llNicknameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNicknameContainer == null) {
        break missingId;
      }

      id = R.id.ll_phone_container;
      LinearLayoutCompat llPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneContainer == null) {
        break missingId;
      }

      id = R.id.mtv_nickname;
      MTextView mtvNickname = ViewBindings.findChildViewById(rootView, id);
      if (mtvNickname == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      FontTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.ub_country;
      UniversalBadge ubCountry = ViewBindings.findChildViewById(rootView, id);
      if (ubCountry == null) {
        break missingId;
      }

      // The cast here throws ClassCastException if the root is not a ConstraintLayout, even though
      // every child was found.
      return new ItemShippingAgencyBinding((ConstraintLayout) rootView, cavAvatar, cpvAccount,
          llNicknameContainer, llPhoneContainer, mtvNickname, tvContact, tvPhone, ubCountry);
    }
    // id still holds the failed lookup's value, since each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
