/*
 * Binds the item_tv_hlah_top layout: a LinearLayout root with four children found by id, and the
 * root itself exposed again as rlRoot. inflate produces the view and passes it to bind, which
 * either returns a complete binding or throws a NullPointerException naming the first child id it
 * could not find.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.MarqueeTextView;
import com.obnetra.gochat.module.dating.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemTvHlahTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 qivUserAvatar1;

  @NonNull
  public final QMUIRadiusImageView2 qivUserAvatar2;

  @NonNull
  public final RelativeLayout rlAvatar;

  /**
   * The same object as rootView; bind fills it by casting the root, not through an id lookup.
   */
  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final MarqueeTextView tvBroadcastContent;

  private ItemTvHlahTopBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView2 qivUserAvatar1, @NonNull QMUIRadiusImageView2 qivUserAvatar2,
      @NonNull RelativeLayout rlAvatar, @NonNull LinearLayout rlRoot,
      @NonNull MarqueeTextView tvBroadcastContent) {
    this.rootView = rootView;
    this.qivUserAvatar1 = qivUserAvatar1;
    this.qivUserAvatar2 = qivUserAvatar2;
    this.rlAvatar = rlAvatar;
    this.rlRoot = rlRoot;
    this.tvBroadcastContent = tvBroadcastContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTvHlahTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTvHlahTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params; with attachToParent true it must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_tv_hlah_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, otherwise the cast that fills rlRoot throws
   * ClassCastException before the last lookup runs.
   */
  @NonNull
  public static ItemTvHlahTopBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break out of the block leaves it naming the
    // missing view.
    int id;
    missingId: {
      id = R.id.qiv_user_avatar1;
      QMUIRadiusImageView2 qivUserAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (qivUserAvatar1 == null) {
        break missingId;
      }

      id = R.id.qiv_user_avatar2;
      QMUIRadiusImageView2 qivUserAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (qivUserAvatar2 == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      // No lookup here, so id still holds rl_avatar's value; this is harmless because that lookup
      // has already succeeded and the next step sets id again before it can fail.
      LinearLayout rlRoot = (LinearLayout) rootView;

      id = R.id.tv_broadcast_content;
      MarqueeTextView tvBroadcastContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBroadcastContent == null) {
        break missingId;
      }

      // rootView and rlRoot receive the same LinearLayout, so getRoot and rlRoot return one
      // object.
      return new ItemTvHlahTopBinding((LinearLayout) rootView, qivUserAvatar1, qivUserAvatar2,
          rlAvatar, rlRoot, tvBroadcastContent);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
