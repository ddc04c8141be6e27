/*
 * Binds the views of the dialog_recharge layout into one object, so callers reach them through
 * typed fields instead of repeated lookups. A caller either inflates the layout through one of the
 * two inflate overloads, which both end in bind, or passes an already inflated root straight to
 * bind. bind builds the object only when all eight child views are found, so each public field is
 * non-null once construction succeeds.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;

public final class DialogRechargeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same FrameLayout that bind
   * received.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnEarnCoin;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final ImageView ivRechargeClose;

  @NonNull
  public final LinearLayout llChargeProtocolContainer;

  @NonNull
  public final RecyclerView rvRechargeDialog;

  @NonNull
  public final TextView tvRechargeContent;

  @NonNull
  public final TextView tvRechargeTitle;

  @NonNull
  public final View viewPlaceholder;

  private DialogRechargeBinding(@NonNull FrameLayout rootView, @NonNull TextView btnEarnCoin,
      @NonNull TextView btnPay, @NonNull ImageView ivRechargeClose,
      @NonNull LinearLayout llChargeProtocolContainer, @NonNull RecyclerView rvRechargeDialog,
      @NonNull TextView tvRechargeContent, @NonNull TextView tvRechargeTitle,
      @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.btnEarnCoin = btnEarnCoin;
    this.btnPay = btnPay;
    this.ivRechargeClose = ivRechargeClose;
    this.llChargeProtocolContainer = llChargeProtocolContainer;
    this.rvRechargeDialog = rvRechargeDialog;
    this.tvRechargeContent = tvRechargeContent;
    this.tvRechargeTitle = tvRechargeTitle;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the returned root
    // has no parent and no layout params resolved from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build the root's
    // layout params from the parent, and attaching, when asked for, is done afterwards with
    // addView.
    View root = inflater.inflate(R.layout.dialog_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id in the shared local and then searches below rootView. The first
    // null jumps past the return to the error path, so later ids are never checked. For example,
    // if btn_earn_coin is found but btn_pay is not, id still holds the btn_pay id when the block
    // is left.
    missingId: {
      id = R.id.btn_earn_coin;
      TextView btnEarnCoin = ViewBindings.findChildViewById(rootView, id);
      if (btnEarnCoin == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.iv_recharge_close;
      ImageView ivRechargeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeClose == null) {
        break missingId;
      }

      id = R.id.ll_charge_protocol_container;
      LinearLayout llChargeProtocolContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChargeProtocolContainer == null) {
        break missingId;
      }

      id = R.id.rv_recharge_dialog;
      RecyclerView rvRechargeDialog = ViewBindings.findChildViewById(rootView, id);
      if (rvRechargeDialog == null) {
        break missingId;
      }

      id = R.id.tv_recharge_content;
      TextView tvRechargeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeContent == null) {
        break missingId;
      }

      id = R.id.tv_recharge_title;
      TextView tvRechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTitle == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast requires rootView itself to
      // be a FrameLayout.
      return new DialogRechargeBinding((FrameLayout) rootView, btnEarnCoin, btnPay, ivRechargeClose,
          llChargeProtocolContainer, rvRechargeDialog, tvRechargeContent, tvRechargeTitle,
          viewPlaceholder);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
