/*
 * Binds the follows row, whose root is a UserItemView with no child lookups. bind null-checks,
 * casts and stores that one view as both rootView and userItem.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnetra.gochat.module.message.R;
import com.obnetra.gochat.module.message.widgets.user.UserItemView;

public final class ItemFollowsBinding implements ViewBinding {
  @NonNull
  private final UserItemView rootView;

  @NonNull
  public final UserItemView userItem;

  private ItemFollowsBinding(@NonNull UserItemView rootView, @NonNull UserItemView userItem) {
    this.rootView = rootView;
    this.userItem = userItem;
  }

  @Override
  @NonNull
  public UserItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true the view is then added to parent,
    // which must be non-null.
    View root = inflater.inflate(R.layout.item_follows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a UserItemView.
    UserItemView view = (UserItemView) rootView;
    return new ItemFollowsBinding(view, view);
  }
}
