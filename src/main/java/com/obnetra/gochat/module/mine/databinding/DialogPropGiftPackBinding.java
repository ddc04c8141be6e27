/*
 * Wraps dialog_prop_gift_pack, exposing an icon and name, a GridLayout, two FontTextView price
 * fields, two text actions and a close icon. Creation goes through bind, which resolves the eight
 * ids in the order the fields are declared. It builds the binding only when all are present;
 * otherwise it reports the first missing id in a NullPointerException.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.mine.R;

/**
 * Holds the views of dialog_prop_gift_pack. All fields are non-null once built, since a missing view makes bind
 * throw instead.
 */
public final class DialogPropGiftPackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGiftPackIcon;

  @NonNull
  public final TextView tvGiftPackName;

  /**
   * This is android.widget.GridLayout, not the AndroidX GridLayout. A layout using the AndroidX
   * class for gl_gift_pack would fail the lookup's type check with a ClassCastException.
   */
  @NonNull
  public final GridLayout glGiftPack;

  @NonNull
  public final FontTextView ftvPrice;

  @NonNull
  public final FontTextView ftvPriceReal;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvNoTipsAgain;

  @NonNull
  public final ImageView ivClose;

  private DialogPropGiftPackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGiftPackIcon, @NonNull TextView tvGiftPackName, @NonNull GridLayout glGiftPack, @NonNull FontTextView ftvPrice, @NonNull FontTextView ftvPriceReal, @NonNull TextView tvBuyNow, @NonNull TextView tvNoTipsAgain, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivGiftPackIcon = ivGiftPackIcon;
    this.tvGiftPackName = tvGiftPackName;
    this.glGiftPack = glGiftPack;
    this.ftvPrice = ftvPrice;
    this.ftvPriceReal = ftvPriceReal;
    this.tvBuyNow = tvBuyNow;
    this.tvNoTipsAgain = tvNoTipsAgain;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPropGiftPackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root has no parent to take layout params from and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPropGiftPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_prop_gift_pack, parent, false);
    // The flag is checked only here; when it is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPropGiftPackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_gift_pack_icon;
      ImageView ivGiftPackIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftPackIcon == null) {
        break missingId;
      }

      id = R.id.tv_gift_pack_name;
      TextView tvGiftPackName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPackName == null) {
        break missingId;
      }

      id = R.id.gl_gift_pack;
      GridLayout glGiftPack = ViewBindings.findChildViewById(rootView, id);
      if (glGiftPack == null) {
        break missingId;
      }

      id = R.id.ftv_price;
      FontTextView ftvPrice = ViewBindings.findChildViewById(rootView, id);
      if (ftvPrice == null) {
        break missingId;
      }

      // ftv_price_real is looked up after ftv_price. If both are missing, only ftv_price is named,
      // since the break at the first miss leaves id unchanged.
      id = R.id.ftv_price_real;
      FontTextView ftvPriceReal = ViewBindings.findChildViewById(rootView, id);
      if (ftvPriceReal == null) {
        break missingId;
      }

      id = R.id.tv_buy_now;
      TextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tv_no_tips_again;
      TextView tvNoTipsAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTipsAgain == null) {
        break missingId;
      }

      // iv_close is searched last, so its absence is reported only when the seven earlier views
      // exist.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root argument is cast, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here even though every child was found.
      return new DialogPropGiftPackBinding((ConstraintLayout) rootView, ivGiftPackIcon, tvGiftPackName, glGiftPack, ftvPrice, ftvPriceReal, tvBuyNow, tvNoTipsAgain, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
