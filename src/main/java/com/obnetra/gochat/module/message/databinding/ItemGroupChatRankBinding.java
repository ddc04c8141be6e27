/*
 * Holds typed references to the views of the item_group_chat_rank layout, whose root is a
 * RelativeLayout with seven required children. Both inflate overloads load the layout and hand its
 * root to bind. bind looks up each child by id and builds the binding only when every child is
 * found. The first absent id ends the lookup with a NullPointerException that names it. The fields
 * are final, so a built binding keeps pointing at the same views for as long as it is held.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.badge.UniversalBadgeGroup;
import com.obnetra.gochat.module.message.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * @noinspection ALL
 */
public final class ItemGroupChatRankBinding implements ViewBinding {
  /**
   * The inflated root; bind stores the same object in rlRoot as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNumberOne;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatar;

  /**
   * Not found by id: bind fills it with the root view itself, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvCharmOrWealth;

  @NonNull
  public final TextView tvCharmOrWealthValue;

  @NonNull
  public final TextView tvNickanme;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final UniversalBadgeGroup ubGenderAge;

  /**
   * Private, so instances come only from bind, which has already checked that every required view
   * exists.
   */
  private ItemGroupChatRankBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNumberOne,
      @NonNull QMUIRadiusImageView2 qivAvatar, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvCharmOrWealth, @NonNull TextView tvCharmOrWealthValue,
      @NonNull TextView tvNickanme, @NonNull TextView tvRank,
      @NonNull UniversalBadgeGroup ubGenderAge) {
    this.rootView = rootView;
    this.ivNumberOne = ivNumberOne;
    this.qivAvatar = qivAvatar;
    this.rlRoot = rlRoot;
    this.tvCharmOrWealth = tvCharmOrWealth;
    this.tvCharmOrWealthValue = tvCharmOrWealthValue;
    this.tvNickanme = tvNickanme;
    this.tvRank = tvRank;
    this.ubGenderAge = ubGenderAge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to resolve the root's layout parameters against.
   */
  @NonNull
  public static ItemGroupChatRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with attach set to false, so inflate returns the item root rather than
   * the parent, and bind needs that root; any attaching is done by hand afterwards. When
   * attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ItemGroupChatRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_chat_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a RelativeLayout fails with ClassCastException; a missing child fails with
   * NullPointerException.
   */
  @NonNull
  public static ItemGroupChatRankBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in alphabetical order of id name, and id always holds the latest one tried. A
    // break therefore reports exactly the first view not found; for example, a missing tv_rank
    // gives a message ending in ":id/tv_rank".
    missingId: {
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

      // Uses the root itself, so this step sets no id and cannot break out of the block.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_charm_or_wealth;
      TextView tvCharmOrWealth = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmOrWealth == null) {
        break missingId;
      }

      id = R.id.tv_charm_or_wealth_value;
      TextView tvCharmOrWealthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmOrWealthValue == null) {
        break missingId;
      }

      id = R.id.tv_nickanme;
      TextView tvNickanme = ViewBindings.findChildViewById(rootView, id);
      if (tvNickanme == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.ub_gender_age;
      UniversalBadgeGroup ubGenderAge = ViewBindings.findChildViewById(rootView, id);
      if (ubGenderAge == null) {
        break missingId;
      }

      return new ItemGroupChatRankBinding((RelativeLayout) rootView, ivNumberOne, qivAvatar, rlRoot,
          tvCharmOrWealth, tvCharmOrWealthValue, tvNickanme, tvRank, ubGenderAge);
    }
    // getResourceName gives the full package:type/entry name, so the message is readable rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
