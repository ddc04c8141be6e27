/*
 * Binds the view_fruit_bottom layout, whose children are inflated straight into a caller-supplied
 * parent, so the binding's root is that parent rather than a view of this layout. It exposes six
 * ImageViews, a RecyclerView and nine TextViews found under the parent. inflate requires a
 * non-null parent, adds the layout's views to it, then calls bind on the parent. bind can also be
 * called alone on a view that already contains these children, and any child it cannot find stops
 * it with a NullPointerException naming that id.
 */
package com.valtador.lib.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtador.lib.games.R;

/**
 * A view binding class for the view_fruit_bottom layout file.
 */
public final class ViewFruitBottomBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind was given, which after inflate is the
   * caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBet;

  @NonNull
  public final ImageView ivX12;

  @NonNull
  public final ImageView ivX3;

  @NonNull
  public final ImageView ivX30;

  @NonNull
  public final ImageView ivX6;

  @NonNull
  public final ImageView ivX8;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tvBetCoin100;

  @NonNull
  public final TextView tvBetCoin1000;

  @NonNull
  public final TextView tvBetCoin500;

  @NonNull
  public final TextView tvBetCoin5000;

  @NonNull
  public final TextView tvX12Coin;

  @NonNull
  public final TextView tvX30Coin;

  @NonNull
  public final TextView tvX3Coin;

  @NonNull
  public final TextView tvX6Coin;

  @NonNull
  public final TextView tvX8Coin;

  private ViewFruitBottomBinding(@NonNull View rootView, @NonNull ImageView ivBet, @NonNull ImageView ivX12, @NonNull ImageView ivX3, @NonNull ImageView ivX30, @NonNull ImageView ivX6, @NonNull ImageView ivX8, @NonNull RecyclerView rvRecord, @NonNull TextView tvBetCoin100, @NonNull TextView tvBetCoin1000, @NonNull TextView tvBetCoin500, @NonNull TextView tvBetCoin5000, @NonNull TextView tvX12Coin, @NonNull TextView tvX30Coin, @NonNull TextView tvX3Coin, @NonNull TextView tvX6Coin, @NonNull TextView tvX8Coin) {
    this.rootView = rootView;
    this.ivBet = ivBet;
    this.ivX12 = ivX12;
    this.ivX3 = ivX3;
    this.ivX30 = ivX30;
    this.ivX6 = ivX6;
    this.ivX8 = ivX8;
    this.rvRecord = rvRecord;
    this.tvBetCoin100 = tvBetCoin100;
    this.tvBetCoin1000 = tvBetCoin1000;
    this.tvBetCoin500 = tvBetCoin500;
    this.tvBetCoin5000 = tvBetCoin5000;
    this.tvX12Coin = tvX12Coin;
    this.tvX30Coin = tvX30Coin;
    this.tvX3Coin = tvX3Coin;
    this.tvX6Coin = tvX6Coin;
    this.tvX8Coin = tvX8Coin;
  }

  /**
   * After inflate this returns the caller's parent, so removing or reusing this root affects every
   * other child of that parent too.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFruitBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation; this check makes a null parent fail with the message
    // "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the layout's views become children
    // of parent; this class offers no detached variant.
    inflater.inflate(R.layout.view_fruit_bottom, parent);
    // bind is given the parent, so all lookups search the parent's subtree, which may also contain
    // views that were there before.
    return bind(parent);
  }

  @NonNull
  public static ViewFruitBottomBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress so the failure message can name it.
    int id;
    missingId: {
      // Lookups follow the order listed, which puts tv_bet_coin1000 before tv_bet_coin500; e.g.
      // with both tv_bet_coin500 and tv_x3_coin missing, the error names tv_bet_coin500.
      id = R.id.iv_bet;
      ImageView ivBet = ViewBindings.findChildViewById(rootView, id);
      if (ivBet == null) {
        break missingId;
      }

      id = R.id.iv_x12;
      ImageView ivX12 = ViewBindings.findChildViewById(rootView, id);
      if (ivX12 == null) {
        break missingId;
      }

      id = R.id.iv_x3;
      ImageView ivX3 = ViewBindings.findChildViewById(rootView, id);
      if (ivX3 == null) {
        break missingId;
      }

      id = R.id.iv_x30;
      ImageView ivX30 = ViewBindings.findChildViewById(rootView, id);
      if (ivX30 == null) {
        break missingId;
      }

      id = R.id.iv_x6;
      ImageView ivX6 = ViewBindings.findChildViewById(rootView, id);
      if (ivX6 == null) {
        break missingId;
      }

      id = R.id.iv_x8;
      ImageView ivX8 = ViewBindings.findChildViewById(rootView, id);
      if (ivX8 == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tv_bet_coin100;
      TextView tvBetCoin100 = ViewBindings.findChildViewById(rootView, id);
      if (tvBetCoin100 == null) {
        break missingId;
      }

      id = R.id.tv_bet_coin1000;
      TextView tvBetCoin1000 = ViewBindings.findChildViewById(rootView, id);
      if (tvBetCoin1000 == null) {
        break missingId;
      }

      id = R.id.tv_bet_coin500;
      TextView tvBetCoin500 = ViewBindings.findChildViewById(rootView, id);
      if (tvBetCoin500 == null) {
        break missingId;
      }

      id = R.id.tv_bet_coin5000;
      TextView tvBetCoin5000 = ViewBindings.findChildViewById(rootView, id);
      if (tvBetCoin5000 == null) {
        break missingId;
      }

      id = R.id.tv_x12_coin;
      TextView tvX12Coin = ViewBindings.findChildViewById(rootView, id);
      if (tvX12Coin == null) {
        break missingId;
      }

      id = R.id.tv_x30_coin;
      TextView tvX30Coin = ViewBindings.findChildViewById(rootView, id);
      if (tvX30Coin == null) {
        break missingId;
      }

      id = R.id.tv_x3_coin;
      TextView tvX3Coin = ViewBindings.findChildViewById(rootView, id);
      if (tvX3Coin == null) {
        break missingId;
      }

      id = R.id.tv_x6_coin;
      TextView tvX6Coin = ViewBindings.findChildViewById(rootView, id);
      if (tvX6Coin == null) {
        break missingId;
      }

      id = R.id.tv_x8_coin;
      TextView tvX8Coin = ViewBindings.findChildViewById(rootView, id);
      if (tvX8Coin == null) {
        break missingId;
      }

      // rootView is passed as it is, with no cast, because the root can be any view type.
      return new ViewFruitBottomBinding(rootView, ivBet, ivX12, ivX3, ivX30, ivX6, ivX8, rvRecord, tvBetCoin100, tvBetCoin1000, tvBetCoin500, tvBetCoin5000, tvX12Coin, tvX30Coin, tvX3Coin, tvX6Coin, tvX8Coin);
    }
    // Reached only by a break; getResourceName gives the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
