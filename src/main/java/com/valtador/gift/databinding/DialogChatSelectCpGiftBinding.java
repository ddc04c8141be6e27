/*
 * View binding for the CP gift selection dialog layout. inflate parses dialog_chat_select_cp_gift,
 * and bind looks up seven child views by id and passes them with the root to the private
 * constructor. The fields are final and set once, so a binding holds the views found at bind time.
 * A missing id ends binding with a NullPointerException that names that id, before any binding
 * object is built.
 */
package com.valtador.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtador.gift.R;

/**
 * A view binding class for the dialog_chat_select_cp_gift layout file.
 */
public final class DialogChatSelectCpGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final FrameLayout flGiftListContainer;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivCloseCpGiftPanel;

  @NonNull
  public final LinearLayout llGiftContent;

  @NonNull
  public final View rlDismiss;

  @NonNull
  public final TextView tvSendAndInviteCp;

  private DialogChatSelectCpGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBanner, @NonNull FrameLayout flGiftListContainer, @NonNull ImageView ivBanner, @NonNull ImageView ivCloseCpGiftPanel, @NonNull LinearLayout llGiftContent, @NonNull View rlDismiss, @NonNull TextView tvSendAndInviteCp) {
    this.rootView = rootView;
    this.clBanner = clBanner;
    this.flGiftListContainer = flGiftListContainer;
    this.ivBanner = ivBanner;
    this.ivCloseCpGiftPanel = ivCloseCpGiftPanel;
    this.llGiftContent = llGiftContent;
    this.rlDismiss = rlDismiss;
    this.tvSendAndInviteCp = tvSendAndInviteCp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatSelectCpGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatSelectCpGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the root by hand, so bind receives the layout root
    // and not the parent. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_chat_select_cp_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatSelectCpGiftBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. A break out of this labelled block therefore leaves id
    // naming the first view that was not found.
    missingId: {
      id = R.id.clBanner;
      // findChildViewById searches the children of the root. For example, if iv_banner is absent,
      // clBanner and flGiftListContainer are found, id becomes iv_banner, and the block exits at
      // that check.
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.fl_gift_list_container;
      FrameLayout flGiftListContainer = ViewBindings.findChildViewById(rootView, id);
      if (flGiftListContainer == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_close_cp_gift_panel;
      ImageView ivCloseCpGiftPanel = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseCpGiftPanel == null) {
        break missingId;
      }

      id = R.id.ll_gift_content;
      LinearLayout llGiftContent = ViewBindings.findChildViewById(rootView, id);
      if (llGiftContent == null) {
        break missingId;
      }

      id = R.id.rl_dismiss;
      View rlDismiss = ViewBindings.findChildViewById(rootView, id);
      if (rlDismiss == null) {
        break missingId;
      }

      id = R.id.tv_send_and_invite_cp;
      TextView tvSendAndInviteCp = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAndInviteCp == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new DialogChatSelectCpGiftBinding((ConstraintLayout) rootView, clBanner, flGiftListContainer, ivBanner, ivCloseCpGiftPanel, llGiftContent, rlDismiss, tvSendAndInviteCp);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
