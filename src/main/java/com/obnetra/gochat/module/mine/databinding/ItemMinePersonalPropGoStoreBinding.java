/*
 * Binds the item_mine_personal_prop_go_store layout, whose root ImageView is exposed both through
 * getRoot and as ivPersonalGoto. The two are the same object, so a change made through one shows
 * through the other.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnetra.gochat.module.mine.R;

public final class ItemMinePersonalPropGoStoreBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivPersonalGoto;

  private ItemMinePersonalPropGoStoreBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivPersonalGoto) {
    this.rootView = rootView;
    this.ivPersonalGoto = ivPersonalGoto;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMinePersonalPropGoStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMinePersonalPropGoStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_personal_prop_go_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMinePersonalPropGoStoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast instead of lookup: the layout's root is the ImageView wanted, and the cast checks its
    // type.
    ImageView ivPersonalGoto = (ImageView) rootView;

    return new ItemMinePersonalPropGoStoreBinding((ImageView) rootView, ivPersonalGoto);
  }
}
