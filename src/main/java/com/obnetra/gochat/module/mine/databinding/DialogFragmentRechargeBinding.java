/*
 * Holds direct references to the views of the dialog_fragment_recharge layout so callers reach
 * them without searching the view tree. An instance comes from either inflate overload, which
 * inflates the layout and passes its root to bind, or from calling bind on a root already inflated
 * from that layout. bind checks nine required child ids in a fixed order. It either returns a
 * fully populated binding or throws a NullPointerException naming the first id it could not find,
 * so every public field of an existing instance is non-null. The private constructor sets the
 * fields once and they never change.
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

public final class DialogFragmentRechargeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied view to FrameLayout, so a root of another type
   * fails with ClassCastException.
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
  public final View viewDismiss;

  @NonNull
  public final View viewPlaceholder;

  private DialogFragmentRechargeBinding(@NonNull FrameLayout rootView, @NonNull TextView btnEarnCoin,
      @NonNull TextView btnPay, @NonNull ImageView ivRechargeClose,
      @NonNull LinearLayout llChargeProtocolContainer, @NonNull RecyclerView rvRechargeDialog,
      @NonNull TextView tvRechargeContent, @NonNull TextView tvRechargeTitle,
      @NonNull View viewDismiss, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.btnEarnCoin = btnEarnCoin;
    this.btnPay = btnPay;
    this.ivRechargeClose = ivRechargeClose;
    this.llChargeProtocolContainer = llChargeProtocolContainer;
    this.rvRechargeDialog = rvRechargeDialog;
    this.tvRechargeContent = tvRechargeContent;
    this.tvRechargeTitle = tvRechargeTitle;
    this.viewDismiss = viewDismiss;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes are not resolved against any container
    // until the caller places getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards. This way bind
    // receives the layout root rather than the parent, which inflate returns when it attaches.
    // parent is still passed so the root's layout params are generated from it.
    View root = inflater.inflate(R.layout.dialog_fragment_recharge, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRechargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so on a break id still holds the one that failed.
      // findChildViewById searches only descendants of rootView, never rootView itself.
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

      id = R.id.view_dismiss;
      View viewDismiss = ViewBindings.findChildViewById(rootView, id);
      if (viewDismiss == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The cast runs last, so a missing child
      // is reported before a wrong root type is.
      return new DialogFragmentRechargeBinding((FrameLayout) rootView, btnEarnCoin, btnPay,
          ivRechargeClose, llChargeProtocolContainer, rvRechargeDialog, tvRechargeContent,
          tvRechargeTitle, viewDismiss, viewPlaceholder);
    }
    // Turns the numeric id into its full resource name in package:id/entry form for the message.
    // If btn_pay and view_dismiss are both absent, only btn_pay is reported, because the lookups
    // stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
