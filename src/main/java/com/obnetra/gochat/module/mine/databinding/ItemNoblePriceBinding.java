/*
 * Binds the item_noble_price layout, resolving by id, under a LinearLayout root, two
 * FontTextViews, two ImageViews, a LinearLayout, a RecyclerView and a title TextView. inflate
 * builds the tree and passes it to bind, which stores each view in a final field. An absent id
 * stops binding with a NullPointerException that names that id.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.mine.R;

public final class ItemNoblePriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView ftvCoinCount;

  @NonNull
  public final FontTextView ftvCoinRmb;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llWelfare;

  /**
   * Returned as found; bind attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView rvExtra;

  @NonNull
  public final TextView tvExtraTitle;

  private ItemNoblePriceBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView ftvCoinCount, @NonNull FontTextView ftvCoinRmb,
      @NonNull ImageView ivCoin, @NonNull ImageView ivVip, @NonNull LinearLayout llWelfare,
      @NonNull RecyclerView rvExtra, @NonNull TextView tvExtraTitle) {
    this.rootView = rootView;
    this.ftvCoinCount = ftvCoinCount;
    this.ftvCoinRmb = ftvCoinRmb;
    this.ivCoin = ivCoin;
    this.ivVip = ivVip;
    this.llWelfare = llWelfare;
    this.rvExtra = rvExtra;
    this.tvExtraTitle = tvExtraTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoblePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's XML layout_
    // attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoblePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_noble_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoblePriceBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share one exit, and id is reassigned before each search, so on a break it
    // names the missing view. For example, with ftv_coin_count through ll_welfare present and
    // rv_extra absent, the exception names rv_extra and tv_extra_title is never searched.
    missingId: {
      id = R.id.ftv_coin_count;
      FontTextView ftvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (ftvCoinCount == null) {
        break missingId;
      }

      id = R.id.ftv_coin_rmb;
      FontTextView ftvCoinRmb = ViewBindings.findChildViewById(rootView, id);
      if (ftvCoinRmb == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_welfare;
      LinearLayout llWelfare = ViewBindings.findChildViewById(rootView, id);
      if (llWelfare == null) {
        break missingId;
      }

      id = R.id.rv_extra;
      RecyclerView rvExtra = ViewBindings.findChildViewById(rootView, id);
      if (rvExtra == null) {
        break missingId;
      }

      id = R.id.tv_extra_title;
      TextView tvExtraTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraTitle == null) {
        break missingId;
      }

      // Reached only once every lookup has succeeded; the LinearLayout cast must match the
      // layout's root element.
      return new ItemNoblePriceBinding((LinearLayout) rootView, ftvCoinCount, ftvCoinRmb, ivCoin,
          ivVip, llWelfare, rvExtra, tvExtraTitle);
    }
    // Because the exception is thrown from bind, a layout lacking a view fails where the item is
    // first bound, not later at a field access.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
