/*
 * Binds the item_price_user layout to typed fields; its RelativeLayout root is also stored as
 * rlRoot. Inflation always ends in bind, which finds five children by ID. It throws a
 * NullPointerException naming the first one that is absent; otherwise it passes them, with the
 * root, to the private constructor.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.dating.R;
import com.obnetra.gochat.module.dating.widget.CusMicAvatarView;

public final class ItemPriceUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CusMicAvatarView ivAvatar;

  @NonNull
  public final RelativeLayout rlPriceCount;

  /**
   * Same object as the root returned by getRoot(), not a separate child view.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final FontTextView tvPriceCount;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vTop;

  private ItemPriceUserBinding(@NonNull RelativeLayout rootView,
      @NonNull CusMicAvatarView ivAvatar, @NonNull RelativeLayout rlPriceCount,
      @NonNull RelativeLayout rlRoot, @NonNull FontTextView tvPriceCount,
      @NonNull TextView tvUserName, @NonNull View vTop) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rlPriceCount = rlPriceCount;
    this.rlRoot = rlRoot;
    this.tvPriceCount = tvPriceCount;
    this.tvUserName = tvUserName;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only for layout params; attaching follows the flag,
    // and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_price_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar;
      CusMicAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rl_price_count;
      RelativeLayout rlPriceCount = ViewBindings.findChildViewById(rootView, id);
      if (rlPriceCount == null) {
        break missingId;
      }

      // The root is cast between lookups, while id still holds R.id.rl_price_count; a root of the
      // wrong type throws ClassCastException directly and never reaches the missing-ID message.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_price_count;
      FontTextView tvPriceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceCount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Last required lookup: if only v_top is absent, the four views already found are dropped
      // when the exception is thrown.
      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      return new ItemPriceUserBinding((RelativeLayout) rootView, ivAvatar, rlPriceCount, rlRoot,
          tvPriceCount, tvUserName, vTop);
    }
    // Converts id, still the ID of the failed lookup, into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
