/*
 * Holds typed references to the views of the item_common_banner layout: a RelativeLayout root with
 * avatar, image and container children. Callers either call inflate, which inflates the layout and
 * hands its root to bind, or call bind directly on a view already inflated from that layout. bind
 * looks up each of the 24 child IDs in a fixed order and fails fast with a NullPointerException
 * naming the first ID it cannot find, so a built instance has every field set.
 */
package com.youth.banner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.R;
import com.youth.banner.custom.BannerAvatarView;
import com.youth.banner.custom.ShippingAvatarView;

public final class ItemCommonBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and assigned once in the constructor from a non-null lookup
   * in bind; its declared class must match the element in the layout, or bind fails on the cast.
   */
  @NonNull
  public final BannerAvatarView bffAvatar1;

  @NonNull
  public final BannerAvatarView bffAvatar2;

  @NonNull
  public final ConstraintLayout clBff;

  @NonNull
  public final ConstraintLayout clCouple;

  /**
   * Typed as LinearLayout, unlike the other cl-prefixed containers, so the layout element with
   * this ID must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout clRelationship;

  @NonNull
  public final ConstraintLayout clShipping;

  @NonNull
  public final ConstraintLayout clWeekRecharge;

  @NonNull
  public final BannerAvatarView coupleAvatar1;

  @NonNull
  public final BannerAvatarView coupleAvatar2;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBffHeart;

  @NonNull
  public final ImageView ivBffTitle;

  @NonNull
  public final ImageView ivCoupleHeart;

  @NonNull
  public final ImageView ivCoupleTitle;

  @NonNull
  public final BannerAvatarView monthAvatar;

  @NonNull
  public final ShippingAvatarView shippingAvatar1;

  @NonNull
  public final ShippingAvatarView shippingAvatar2;

  @NonNull
  public final ShippingAvatarView shippingAvatar3;

  @NonNull
  public final ShippingAvatarView shippingAvatar4;

  @NonNull
  public final ShippingAvatarView shippingAvatar5;

  /**
   * Plain View type, so any view class under this ID binds.
   */
  @NonNull
  public final View vRelationshipGap;

  @NonNull
  public final BannerAvatarView weekRechargeAvatar1;

  @NonNull
  public final BannerAvatarView weekRechargeAvatar2;

  @NonNull
  public final BannerAvatarView weekRechargeAvatar3;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   * Parameter order mirrors the field list and the call in bind.
   */
  private ItemCommonBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerAvatarView bffAvatar1, @NonNull BannerAvatarView bffAvatar2,
      @NonNull ConstraintLayout clBff, @NonNull ConstraintLayout clCouple,
      @NonNull LinearLayout clRelationship, @NonNull ConstraintLayout clShipping,
      @NonNull ConstraintLayout clWeekRecharge, @NonNull BannerAvatarView coupleAvatar1,
      @NonNull BannerAvatarView coupleAvatar2, @NonNull ImageView iv, @NonNull ImageView ivBffHeart,
      @NonNull ImageView ivBffTitle, @NonNull ImageView ivCoupleHeart,
      @NonNull ImageView ivCoupleTitle, @NonNull BannerAvatarView monthAvatar,
      @NonNull ShippingAvatarView shippingAvatar1, @NonNull ShippingAvatarView shippingAvatar2,
      @NonNull ShippingAvatarView shippingAvatar3, @NonNull ShippingAvatarView shippingAvatar4,
      @NonNull ShippingAvatarView shippingAvatar5, @NonNull View vRelationshipGap,
      @NonNull BannerAvatarView weekRechargeAvatar1,
      @NonNull BannerAvatarView weekRechargeAvatar2,
      @NonNull BannerAvatarView weekRechargeAvatar3) {
    this.rootView = rootView;
    this.bffAvatar1 = bffAvatar1;
    this.bffAvatar2 = bffAvatar2;
    this.clBff = clBff;
    this.clCouple = clCouple;
    this.clRelationship = clRelationship;
    this.clShipping = clShipping;
    this.clWeekRecharge = clWeekRecharge;
    this.coupleAvatar1 = coupleAvatar1;
    this.coupleAvatar2 = coupleAvatar2;
    this.iv = iv;
    this.ivBffHeart = ivBffHeart;
    this.ivBffTitle = ivBffTitle;
    this.ivCoupleHeart = ivCoupleHeart;
    this.ivCoupleTitle = ivCoupleTitle;
    this.monthAvatar = monthAvatar;
    this.shippingAvatar1 = shippingAvatar1;
    this.shippingAvatar2 = shippingAvatar2;
    this.shippingAvatar3 = shippingAvatar3;
    this.shippingAvatar4 = shippingAvatar4;
    this.shippingAvatar5 = shippingAvatar5;
    this.vRelationshipGap = vRelationshipGap;
    this.weekRechargeAvatar1 = weekRechargeAvatar1;
    this.weekRechargeAvatar2 = weekRechargeAvatar2;
    this.weekRechargeAvatar3 = weekRechargeAvatar3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the layout root itself, not any parent it may have been attached to.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is left
   * unattached.
   */
  @NonNull
  public static ItemCommonBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets the parent supply LayoutParams
    // for the root, yet still returns the layout's own root rather than the parent, which bind
    // needs for its RelativeLayout cast.
    View root = inflater.inflate(R.layout.item_common_banner, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException;
    // the root is added before bind runs, so a missing child still leaves the root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonBannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that failed; only
    // the path where all 24 lookups succeed reaches the return inside it.
    missingId: {
      id = R.id.bff_avatar1;
      // findChildViewById searches beneath the root and returns null when no view there has the
      // ID; the result is cast to the variable's type, so a view of another class under this ID
      // throws ClassCastException here rather than reaching the error path.
      BannerAvatarView bffAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (bffAvatar1 == null) {
        break missingId;
      }

      id = R.id.bff_avatar2;
      BannerAvatarView bffAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (bffAvatar2 == null) {
        break missingId;
      }

      id = R.id.cl_bff;
      ConstraintLayout clBff = ViewBindings.findChildViewById(rootView, id);
      if (clBff == null) {
        break missingId;
      }

      // If the layout lacks cl_couple, the three lookups above succeed, this one returns null, and
      // the break leaves id equal to R.id.cl_couple for the message below.
      id = R.id.cl_couple;
      ConstraintLayout clCouple = ViewBindings.findChildViewById(rootView, id);
      if (clCouple == null) {
        break missingId;
      }

      id = R.id.cl_relationship;
      LinearLayout clRelationship = ViewBindings.findChildViewById(rootView, id);
      if (clRelationship == null) {
        break missingId;
      }

      id = R.id.cl_shipping;
      ConstraintLayout clShipping = ViewBindings.findChildViewById(rootView, id);
      if (clShipping == null) {
        break missingId;
      }

      id = R.id.cl_week_recharge;
      ConstraintLayout clWeekRecharge = ViewBindings.findChildViewById(rootView, id);
      if (clWeekRecharge == null) {
        break missingId;
      }

      id = R.id.couple_avatar1;
      BannerAvatarView coupleAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (coupleAvatar1 == null) {
        break missingId;
      }

      id = R.id.couple_avatar2;
      BannerAvatarView coupleAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (coupleAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_bff_heart;
      ImageView ivBffHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivBffHeart == null) {
        break missingId;
      }

      id = R.id.iv_bff_title;
      ImageView ivBffTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivBffTitle == null) {
        break missingId;
      }

      id = R.id.iv_couple_heart;
      ImageView ivCoupleHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupleHeart == null) {
        break missingId;
      }

      id = R.id.iv_couple_title;
      ImageView ivCoupleTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupleTitle == null) {
        break missingId;
      }

      id = R.id.month_avatar;
      BannerAvatarView monthAvatar = ViewBindings.findChildViewById(rootView, id);
      if (monthAvatar == null) {
        break missingId;
      }

      id = R.id.shipping_avatar1;
      ShippingAvatarView shippingAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (shippingAvatar1 == null) {
        break missingId;
      }

      id = R.id.shipping_avatar2;
      ShippingAvatarView shippingAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (shippingAvatar2 == null) {
        break missingId;
      }

      id = R.id.shipping_avatar3;
      ShippingAvatarView shippingAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (shippingAvatar3 == null) {
        break missingId;
      }

      id = R.id.shipping_avatar4;
      ShippingAvatarView shippingAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (shippingAvatar4 == null) {
        break missingId;
      }

      id = R.id.shipping_avatar5;
      ShippingAvatarView shippingAvatar5 = ViewBindings.findChildViewById(rootView, id);
      if (shippingAvatar5 == null) {
        break missingId;
      }

      id = R.id.v_relationship_gap;
      View vRelationshipGap = ViewBindings.findChildViewById(rootView, id);
      if (vRelationshipGap == null) {
        break missingId;
      }

      id = R.id.week_recharge_avatar1;
      BannerAvatarView weekRechargeAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (weekRechargeAvatar1 == null) {
        break missingId;
      }

      id = R.id.week_recharge_avatar2;
      BannerAvatarView weekRechargeAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (weekRechargeAvatar2 == null) {
        break missingId;
      }

      id = R.id.week_recharge_avatar3;
      BannerAvatarView weekRechargeAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (weekRechargeAvatar3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a RelativeLayout.
      // Arguments must stay in the constructor's order; several share a type, so a swap still
      // compiles but binds views to the wrong fields.
      return new ItemCommonBannerBinding((RelativeLayout) rootView, bffAvatar1, bffAvatar2, clBff,
          clCouple, clRelationship, clShipping, clWeekRecharge, coupleAvatar1, coupleAvatar2, iv,
          ivBffHeart, ivBffTitle, ivCoupleHeart, ivCoupleTitle, monthAvatar, shippingAvatar1,
          shippingAvatar2, shippingAvatar3, shippingAvatar4, shippingAvatar5, vRelationshipGap,
          weekRechargeAvatar1, weekRechargeAvatar2, weekRechargeAvatar3);
    }
    // getResourceName yields the full package:type/entry name, ending in id/cl_couple for the case
    // above, and throws Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to mark a required view absent from the inflated layout;
    // nothing is bound and no instance is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
