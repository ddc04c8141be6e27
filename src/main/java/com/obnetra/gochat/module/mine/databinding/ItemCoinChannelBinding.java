/*
 * Binds item_coin_channel, a ConstraintLayout root with a payment icon, an action icon, name and
 * offer containers, offer texts, a recharge text and a divider, as public final fields. Callers
 * get a binding either from inflate, which creates the layout without attaching it and optionally
 * adds the root to the parent, or from bind on an existing view. bind requires all nine children
 * and checks them in a fixed order. The first missing child ends the labeled block, and a
 * NullPointerException is thrown carrying that id's resource name. Since every child is checked
 * before the constructor runs, each field of a returned binding is non-null.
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

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.mine.R;

public final class ItemCoinChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clOffContainer and llOffContainer are two separate views of different types, and bind needs
   * both of them to be present.
   */
  @NonNull
  public final ConstraintLayout clOffContainer;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivPayIcon;

  @NonNull
  public final LinearLayoutCompat llNameContainer;

  @NonNull
  public final LinearLayoutCompat llOffContainer;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final FontTextView tvOffDesc;

  @NonNull
  public final FontTextView tvRecharge;

  /**
   * This field is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewDividerLine;

  private ItemCoinChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOffContainer, @NonNull ImageView ivAction,
      @NonNull ImageView ivPayIcon, @NonNull LinearLayoutCompat llNameContainer,
      @NonNull LinearLayoutCompat llOffContainer, @NonNull TextView tvOff,
      @NonNull FontTextView tvOffDesc, @NonNull FontTextView tvRecharge,
      @NonNull View viewDividerLine) {
    this.rootView = rootView;
    this.clOffContainer = clOffContainer;
    this.ivAction = ivAction;
    this.ivPayIcon = ivPayIcon;
    this.llNameContainer = llNameContainer;
    this.llOffContainer = llOffContainer;
    this.tvOff = tvOff;
    this.tvOffDesc = tvOffDesc;
    this.tvRecharge = tvRecharge;
    this.viewDividerLine = viewDividerLine;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams, and attaching happens in addView, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_coin_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinChannelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookup order is fixed. For example, if both iv_pay_icon and tv_off are missing,
    // iv_pay_icon is checked earlier and is the one reported.
    missingId: {
      id = R.id.cl_off_container;
      ConstraintLayout clOffContainer = ViewBindings.findChildViewById(rootView, id);
      if (clOffContainer == null) {
        break missingId;
      }

      id = R.id.iv_action;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.iv_pay_icon;
      ImageView ivPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPayIcon == null) {
        break missingId;
      }

      id = R.id.ll_name_container;
      LinearLayoutCompat llNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNameContainer == null) {
        break missingId;
      }

      id = R.id.ll_off_container;
      LinearLayoutCompat llOffContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOffContainer == null) {
        break missingId;
      }

      id = R.id.tv_off;
      TextView tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tv_off_desc;
      FontTextView tvOffDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOffDesc == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      FontTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.view_divider_line;
      // Because this lookup asks for a plain View, any view type with this id is accepted, unlike
      // the typed lookups above, which throw ClassCastException on a type mismatch.
      View viewDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerLine == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout happens only after all nine lookups have
      // succeeded.
      return new ItemCoinChannelBinding((ConstraintLayout) rootView, clOffContainer, ivAction,
          ivPayIcon, llNameContainer, llOffContainer, tvOff, tvOffDesc, tvRecharge,
          viewDividerLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
