/*
 * Builds a typed holder for one item_lucky_bag_receiver_history row. inflate creates the row from
 * its layout and passes the new view to bind. bind looks up each required child by id and
 * constructs the holder only when all of them are present. A caller that already has an inflated
 * row can call bind directly. The holder keeps only view references, so it stays valid only as
 * long as the view tree it was built from.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.dating.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemLuckyBagReceiverHistoryBinding implements ViewBinding {
  /**
   * Same object as rlRoot. getRoot hands it out so the caller can place the row in a list or
   * container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatar;

  /**
   * Unlike the other fields, bind does not look this up as a child. It fills it by casting the
   * root itself, so it is the same view that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvBest;

  @NonNull
  public final FontTextView tvCoin;

  @NonNull
  public final TextView tvNickname;

  private ItemLuckyBagReceiverHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llCoin, @NonNull QMUIRadiusImageView2 qivAvatar,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvBest, @NonNull FontTextView tvCoin,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.llCoin = llCoin;
    this.qivAvatar = qivAvatar;
    this.rlRoot = rlRoot;
    this.tvBest = tvBest;
    this.tvCoin = tvCoin;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLuckyBagReceiverHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root gets none
    // until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLuckyBagReceiverHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params suited to that parent, while
    // attachToRoot stays false. Attaching, if asked for, happens in the next step. When
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_lucky_bag_receiver_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLuckyBagReceiverHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so after a break the id names the first view that
    // was not found. For example, a row that has ll_coin and qiv_avatar but lacks tv_best reports
    // tv_best.
    missingId: {
      id = R.id.ll_coin;
      LinearLayout llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.qiv_avatar;
      QMUIRadiusImageView2 qivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar == null) {
        break missingId;
      }

      // Runs only after the first two lookups succeed. If the root is not a RelativeLayout, this
      // throws ClassCastException instead of the missing-view error.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_best;
      TextView tvBest = ViewBindings.findChildViewById(rootView, id);
      if (tvBest == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      FontTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      return new ItemLuckyBagReceiverHistoryBinding((RelativeLayout) rootView, llCoin, qivAvatar,
          rlRoot, tvBest, tvCoin, tvNickname);
    }
    // Reached only through a break. getResourceName turns the int id into a readable
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
