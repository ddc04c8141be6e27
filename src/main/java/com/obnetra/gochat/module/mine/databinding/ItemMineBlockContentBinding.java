/*
 * Wraps the item_mine_block_content layout, whose root is a single TextView, and exposes that
 * TextView through a typed field. The inflate overloads inflate the layout and hand the root to
 * bind, which does no id lookups.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnetra.gochat.module.mine.R;

public final class ItemMineBlockContentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvPersonalTagRoot;

  private ItemMineBlockContentBinding(@NonNull TextView rootView,
      @NonNull TextView tvPersonalTagRoot) {
    this.rootView = rootView;
    this.tvPersonalTagRoot = tvPersonalTagRoot;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineBlockContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineBlockContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_block_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineBlockContentBinding bind(@NonNull View rootView) {
    // bind has no lookup that would fail first, so this check is what rejects a null root, with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so tvPersonalTagRoot and getRoot() return the same TextView. A
    // root of any other type throws ClassCastException here.
    TextView textView = (TextView) rootView;

    return new ItemMineBlockContentBinding((TextView) rootView, textView);
  }
}
