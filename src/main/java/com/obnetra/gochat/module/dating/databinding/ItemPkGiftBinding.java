/*
 * Gives typed access to the views of item_pk_gift. inflate creates the view tree and passes its
 * root to bind, which resolves nine child views by id: the gift image, the name, count and value
 * texts, the llGift container and four other images. The ConstraintLayout root and all nine views
 * are kept in final fields, which the private constructor sets once. If any view cannot be found,
 * bind throws instead of returning, so an instance never holds a null field.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.dating.R;

/**
 * Typed handles to the views of item_pk_gift.
 */
public final class ItemPkGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivEffect;

  @NonNull
  public final ImageView ivGiftImage;

  @NonNull
  public final ImageView ivGlobal;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvValue;

  private ItemPkGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBadge, @NonNull ImageView ivEffect, @NonNull ImageView ivGiftImage, @NonNull ImageView ivGlobal, @NonNull ImageView ivVoice, @NonNull LinearLayout llGift, @NonNull TextView tvCount, @NonNull TextView tvGiftName, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.ivEffect = ivEffect;
    this.ivGiftImage = ivGiftImage;
    this.ivGlobal = ivGlobal;
    this.ivVoice = ivVoice;
    this.llGift = llGift;
    this.tvCount = tvCount;
    this.tvGiftName = tvGiftName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemPkGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater build layout params from it. A true
    // attachToParent then adds the root to parent, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_pk_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkGiftBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.iv_badge;
      // Lookups run in this fixed order and stop at the first miss; views after it are not
      // searched.
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.iv_effect;
      ImageView ivEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivEffect == null) {
        break missingId;
      }

      id = R.id.iv_gift_image;
      ImageView ivGiftImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftImage == null) {
        break missingId;
      }

      id = R.id.iv_global;
      ImageView ivGlobal = ViewBindings.findChildViewById(rootView, id);
      // If only iv_global is absent, the badge, effect and gift image are found first, and this
      // break leaves id at iv_global, which is the name the exception reports.
      if (ivGlobal == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ItemPkGiftBinding((ConstraintLayout) rootView, ivBadge, ivEffect, ivGiftImage, ivGlobal, ivVoice, llGift, tvCount, tvGiftName, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
