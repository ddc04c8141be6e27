/*
 * Binds a layout whose root is itself a RecyclerView. The binding has no child lookups and cannot
 * fail because a view is missing. Both inflate overloads end in bind, which only checks for null
 * and casts the root.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obnetra.gochat.module.message.R;

public final class LayoutChatSelectCountBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same object as rootView, exposed under the layout's view name.
   */
  @NonNull
  public final RecyclerView rvSelectCount;

  private LayoutChatSelectCountBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvSelectCount) {
    this.rootView = rootView;
    this.rvSelectCount = rvSelectCount;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatSelectCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatSelectCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand, so bind always receives the RecyclerView itself;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_chat_select_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatSelectCountBinding bind(@NonNull View rootView) {
    // There is no lookup that could fail first, so null is rejected explicitly, with the parameter
    // name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a RecyclerView, otherwise this cast throws ClassCastException.
    RecyclerView rvSelectCount = (RecyclerView) rootView;

    return new LayoutChatSelectCountBinding((RecyclerView) rootView, rvSelectCount);
  }
}
