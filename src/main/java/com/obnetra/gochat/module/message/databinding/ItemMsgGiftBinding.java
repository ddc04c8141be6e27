/*
 * Binds the item_msg_gift layout to a ConstraintLayout root, a QMUIRadiusImageView and five text
 * views, held in final fields. inflate creates the hierarchy and always finishes through bind.
 * bind checks the six children by id in a fixed order and throws with the first missing id's name.
 * No field aliases the root, so the root is reachable only through getRoot.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.message.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemMsgGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView qivGift;

  @NonNull
  public final TextView tvBlind;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvLuckyMulRate;

  @NonNull
  public final TextView tvLuckyTip;

  @NonNull
  public final TextView tvReceive;

  private ItemMsgGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView qivGift, @NonNull TextView tvBlind,
      @NonNull TextView tvGiftName, @NonNull TextView tvLuckyMulRate,
      @NonNull TextView tvLuckyTip, @NonNull TextView tvReceive) {
    this.rootView = rootView;
    this.qivGift = qivGift;
    this.tvBlind = tvBlind;
    this.tvGiftName = tvGiftName;
    this.tvLuckyMulRate = tvLuckyMulRate;
    this.tvLuckyTip = tvLuckyTip;
    this.tvReceive = tvReceive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the view is not attached here; the check below adds it
    // only when asked, and adding requires a non-null parent.
    View root = inflater.inflate(R.layout.item_msg_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgGiftBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // All six views are found by id; none is taken from the root, so a root of any ViewGroup type
    // passes the lookups, and only the final constructor call casts it.
    missingId: {
      id = R.id.qiv_gift;
      // This field is a QMUIRadiusImageView, not the QMUIRadiusImageView2 that the other item
      // bindings use, so a view of the other class under qiv_gift fails the cast.
      QMUIRadiusImageView qivGift = ViewBindings.findChildViewById(rootView, id);
      if (qivGift == null) {
        break missingId;
      }

      id = R.id.tv_blind;
      TextView tvBlind = ViewBindings.findChildViewById(rootView, id);
      if (tvBlind == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_lucky_mul_rate;
      TextView tvLuckyMulRate = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyMulRate == null) {
        break missingId;
      }

      id = R.id.tv_lucky_tip;
      TextView tvLuckyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyTip == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup succeeded, so a root of
      // another type throws ClassCastException at this call instead of the missing-view error.
      return new ItemMsgGiftBinding((ConstraintLayout) rootView, qivGift, tvBlind, tvGiftName,
          tvLuckyMulRate, tvLuckyTip, tvReceive);
    }
    // getResourceName converts the id left over from the failing lookup, for example tv_lucky_tip,
    // into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
