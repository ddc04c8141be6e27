/*
 * Wraps the item_coin_product_footer layout, a ConstraintLayout that has no bound child views, so
 * the binding offers only its root. inflate creates the layout, optionally attaches it, and then
 * calls bind, which checks for null and casts.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnetra.gochat.module.mine.R;

public final class ItemCoinProductFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemCoinProductFooterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinProductFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinProductFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams, and addView does the attaching, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_coin_product_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinProductFooterBinding bind(@NonNull View rootView) {
    // With no child id to look up, a null root is rejected explicitly, while a non-null view that
    // is not a ConstraintLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCoinProductFooterBinding((ConstraintLayout) rootView);
  }
}
