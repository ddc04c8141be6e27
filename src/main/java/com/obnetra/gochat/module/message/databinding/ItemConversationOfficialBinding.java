/*
 * Binds the official conversation row, whose root is an OfficialConversationItemView, exposing
 * that one view through both getRoot and the crvOfficial field. The inflate path and a direct call
 * to bind meet in bind. It has no children to resolve and only null-checks and casts the root.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnetra.gochat.module.message.R;
import com.obnetra.gochat.module.message.widgets.message.conversation.OfficialConversationItemView;

public final class ItemConversationOfficialBinding implements ViewBinding {
  @NonNull
  private final OfficialConversationItemView rootView;

  @NonNull
  public final OfficialConversationItemView crvOfficial;

  private ItemConversationOfficialBinding(@NonNull OfficialConversationItemView rootView,
      @NonNull OfficialConversationItemView crvOfficial) {
    this.rootView = rootView;
    this.crvOfficial = crvOfficial;
  }

  @Override
  @NonNull
  public OfficialConversationItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, addView is called on parent, so a null parent with true ends in a
    // NullPointerException. With false, adding the view is left to the caller.
    View root = inflater.inflate(R.layout.item_conversation_official, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationOfficialBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast assumes the layout's root element is this custom view and throws ClassCastException
    // otherwise.
    OfficialConversationItemView view = (OfficialConversationItemView) rootView;
    return new ItemConversationOfficialBinding(view, view);
  }
}
