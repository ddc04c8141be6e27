/*
 * Wraps the item_banner_shipping_back layout in a holder with typed references to its
 * ConstraintLayout root and ten children. They include the custom widgets CusAvatarView,
 * CusPrettyIDView, UniversalBadge, MTextView and FontTextView, plus three LinearLayoutCompat
 * containers, an ImageView and a TextView. The inflate overloads build the tree from the layout
 * and pass its root to bind. bind resolves each child by id in a fixed order and either constructs
 * the holder or throws, naming the first missing id. All fields are final and set once in the
 * private constructor.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ItemBannerShippingBackBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout; the holder does not expose it any other way.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusAvatarView cavAvatar;

  @NonNull
  public final CusPrettyIDView cpvAccount;

  @NonNull
  public final ImageView ivContactIcon;

  @NonNull
  public final LinearLayoutCompat llCountryAndId;

  @NonNull
  public final LinearLayoutCompat llNicknameContainer;

  @NonNull
  public final LinearLayoutCompat llPhoneContainer;

  @NonNull
  public final MTextView mtvNickname;

  @NonNull
  public final TextView tvContact;

  /**
   * Declared as FontTextView, so the view with id tv_phone must be a FontTextView or a subclass,
   * or binding throws ClassCastException.
   */
  @NonNull
  public final FontTextView tvPhone;

  @NonNull
  public final UniversalBadge ubCountry;

  private ItemBannerShippingBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusAvatarView cavAvatar, @NonNull CusPrettyIDView cpvAccount,
      @NonNull ImageView ivContactIcon, @NonNull LinearLayoutCompat llCountryAndId,
      @NonNull LinearLayoutCompat llNicknameContainer, @NonNull LinearLayoutCompat llPhoneContainer,
      @NonNull MTextView mtvNickname, @NonNull TextView tvContact, @NonNull FontTextView tvPhone,
      @NonNull UniversalBadge ubCountry) {
    this.rootView = rootView;
    this.cavAvatar = cavAvatar;
    this.cpvAccount = cpvAccount;
    this.ivContactIcon = ivContactIcon;
    this.llCountryAndId = llCountryAndId;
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
  public static ItemBannerShippingBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no layout params from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerShippingBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; parent, when given, lets the
    // inflater build layout params for it. Attachment is left to the addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_banner_shipping_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerShippingBackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported below.
    int id;
    missingId: {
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

      id = R.id.iv_contact_icon;
      ImageView ivContactIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivContactIcon == null) {
        break missingId;
      }

      id = R.id.ll_country_and_id;
      LinearLayoutCompat llCountryAndId = ViewBindings.findChildViewById(rootView, id);
      if (llCountryAndId == null) {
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

      // Reached only after all ten lookups succeed; the cast to ConstraintLayout fails with
      // ClassCastException for any other root type.
      return new ItemBannerShippingBackBinding((ConstraintLayout) rootView, cavAvatar, cpvAccount,
          ivContactIcon, llCountryAndId, llNicknameContainer, llPhoneContainer, mtvNickname,
          tvContact, tvPhone, ubCountry);
    }
    // The break leaves id at the failed lookup. With the first six views present but mtv_nickname
    // missing, id is R.id.mtv_nickname and the exception message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
