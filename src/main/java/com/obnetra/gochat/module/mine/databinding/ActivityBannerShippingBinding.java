/*
 * Binds the banner shipping screen's layout, which has a RelativeLayout root, to typed fields: an
 * inner container, an action bar, a shipping list, empty-state and top images, a hint text, and an
 * included footer. bind finds each required child by ID in a fixed order. It stops at the first
 * missing one and throws NullPointerException with that view's resource name. The footer view is
 * wrapped in its own ViewBannerShippingFooterBinding as soon as it is found, so callers reach the
 * footer's children through incFooter rather than through a raw view.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.module.mine.R;

public final class ActivityBannerShippingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clRoot;

  @NonNull
  public final CusActionBar cusActionBar;

  /**
   * Holds the nested binding of the included footer, not the footer view itself.
   */
  @NonNull
  public final ViewBannerShippingFooterBinding incFooter;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RecyclerView rvShipping;

  @NonNull
  public final TextView tvHint;

  private ActivityBannerShippingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clRoot, @NonNull CusActionBar cusActionBar,
      @NonNull ViewBannerShippingFooterBinding incFooter, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivTop, @NonNull RecyclerView rvShipping, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.cusActionBar = cusActionBar;
    this.incFooter = incFooter;
    this.ivEmpty = ivEmpty;
    this.ivTop = ivTop;
    this.rvShipping = rvShipping;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannerShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannerShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_banner_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBannerShippingBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing ID is reported.
    int id;
    // Each failed lookup leaves this block with id set to the ID that was missing, and the code
    // after the block reports it.
    missingId: {
      id = R.id.cl_root;
      RelativeLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.inc_footer;
      // Found as a plain View here; its own children are resolved by the nested bind below.
      View incFooter = ViewBindings.findChildViewById(rootView, id);
      if (incFooter == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception from the nested bind appears before
      // ivEmpty, iv_top, rv_shipping or tv_hint are checked.
      ViewBannerShippingFooterBinding binding_incFooter = ViewBannerShippingFooterBinding.bind(incFooter);

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rv_shipping;
      RecyclerView rvShipping = ViewBindings.findChildViewById(rootView, id);
      if (rvShipping == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. It is a separate view from clRoot, which is a child
      // found by ID.
      return new ActivityBannerShippingBinding((RelativeLayout) rootView, clRoot, cusActionBar,
          binding_incFooter, ivEmpty, ivTop, rvShipping, tvHint);
    }
    // For a missing tv_hint the message ends with a name in the form package:id/tv_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
