/*
 * Binds item_intimate, whose root is a UserItemView with one required text view beneath it under
 * tv_intimacy. Inflating loads the layout and passes its root to bind. bind finds the text view,
 * reuses the root as userItem and builds the binding. If the text view is absent, it throws a
 * NullPointerException naming tv_intimacy.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.message.R;
import com.obnetra.gochat.module.message.widgets.user.UserItemView;

/**
 * @noinspection ALL
 */
public final class ItemIntimateBinding implements ViewBinding {
  @NonNull
  private final UserItemView rootView;

  @NonNull
  public final TextView tvIntimacy;

  /**
   * The root view itself, not a separate child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final UserItemView userItem;

  private ItemIntimateBinding(@NonNull UserItemView rootView, @NonNull TextView tvIntimacy,
      @NonNull UserItemView userItem) {
    this.rootView = rootView;
    this.tvIntimacy = tvIntimacy;
    this.userItem = userItem;
  }

  @Override
  @NonNull
  public UserItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntimateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attach stays false so bind receives the item
    // root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_intimate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntimateBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_intimacy;
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a missing tv_intimacy is reported even when the
      // root has the wrong type.
      UserItemView userItem = (UserItemView) rootView;

      return new ItemIntimateBinding((UserItemView) rootView, tvIntimacy, userItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
