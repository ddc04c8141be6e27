/*
 * Holds the views of one item_fruit_result_user entry: a top ImageView, a QMUIRadiusImageView2
 * avatar, a FontTextView coin text and a name TextView under a ConstraintLayout root. inflate
 * creates the entry detached, optionally adds it to the parent, and passes it to bind. bind needs
 * all four children and otherwise throws NullPointerException naming the first missing id.
 */
package com.valtador.lib.games.databinding;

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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.valtador.lib.games.R;

/**
 * A view binding class for the item_fruit_result_user layout file.
 */
public final class ItemFruitResultUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatar;

  @NonNull
  public final FontTextView tvCoin;

  @NonNull
  public final TextView tvName;

  private ItemFruitResultUserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTop, @NonNull QMUIRadiusImageView2 qivAvatar, @NonNull FontTextView tvCoin, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.qivAvatar = qivAvatar;
    this.tvCoin = tvCoin;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFruitResultUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFruitResultUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned root is this entry rather than the parent;
    // attaching happens below only when requested.
    View root = inflater.inflate(R.layout.item_fruit_result_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFruitResultUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.qiv_avatar;
      // The result is cast to the declared type on assignment, so a view with this id of another
      // type fails with ClassCastException rather than the missing-id error.
      QMUIRadiusImageView2 qivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      // The same applies to tv_coin, which has to be a FontTextView in the layout.
      FontTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemFruitResultUserBinding((ConstraintLayout) rootView, ivTop, qivAvatar, tvCoin, tvName);
    }
    // Reached only through a break, with id naming the first missing child, e.g. qiv_avatar when
    // iv_top exists but the avatar does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
