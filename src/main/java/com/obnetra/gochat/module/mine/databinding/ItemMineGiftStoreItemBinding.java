/*
 * Gives typed access to the gift picture, coin text and name text inside the
 * item_mine_gift_store_item layout, whose root is a ConstraintLayout. Instances come from inflate,
 * which inflates the layout and delegates to bind, or from calling bind on an existing root. bind
 * resolves the ids ivGiftPicture, tvGiftCoin and tvGiftName in that order and throws
 * NullPointerException at the first one that is missing.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.mine.R;

public final class ItemMineGiftStoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGiftPicture;

  /**
   * The view with id tvGiftCoin must be a FontTextView, or bind throws ClassCastException when it
   * assigns the lookup result.
   */
  @NonNull
  public final FontTextView tvGiftCoin;

  @NonNull
  public final TextView tvGiftName;

  private ItemMineGiftStoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGiftPicture, @NonNull FontTextView tvGiftCoin,
      @NonNull TextView tvGiftName) {
    this.rootView = rootView;
    this.ivGiftPicture = ivGiftPicture;
    this.tvGiftCoin = tvGiftCoin;
    this.tvGiftName = tvGiftName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineGiftStoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the result is detached, and its root gets no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineGiftStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so parent must be non-null whenever it is
    // true.
    View root = inflater.inflate(R.layout.item_mine_gift_store_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineGiftStoreItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivGiftPicture;
      ImageView ivGiftPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftPicture == null) {
        break missingId;
      }

      id = R.id.tvGiftCoin;
      FontTextView tvGiftCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCoin == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views; the cast still requires the
      // root to be a ConstraintLayout.
      return new ItemMineGiftStoreItemBinding((ConstraintLayout) rootView, ivGiftPicture,
          tvGiftCoin, tvGiftName);
    }
    // Reached only through a break, so id is the one that failed. For example, if the picture is
    // found but the coin text is not, the message names tvGiftCoin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
