/*
 * Binds the item_airdrop_package_detail layout: a RelativeLayout root holding an ImageView under
 * iv_gift and a FontTextView under tv_count. inflate builds the tree and passes it to bind, which
 * looks up both children and throws a NullPointerException naming whichever one it finds missing
 * first.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.message.R;

public final class ItemAirdropPackageDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final FontTextView tvCount;

  private ItemAirdropPackageDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGift, @NonNull FontTextView tvCount) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAirdropPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAirdropPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item root itself, taking LayoutParams from parent when one is
    // given and leaving attachment to the addView below.
    View root = inflater.inflate(R.layout.item_airdrop_package_detail, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAirdropPackageDetailBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // iv_gift is checked before tv_count, so when both are absent only iv_gift is reported.
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_count;
      FontTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both lookups pass, so a root of another class
      // fails here with ClassCastException.
      return new ItemAirdropPackageDetailBinding((RelativeLayout) rootView, ivGift, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
