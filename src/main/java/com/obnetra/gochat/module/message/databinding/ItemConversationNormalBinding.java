/*
 * Binds the normal conversation row, whose root is a NormalConversationItemView, so the root and
 * the civNormal field refer to the same object. The inflate overloads create the view and pass it
 * to bind, which only checks for null and casts.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnetra.gochat.module.message.R;
import com.obnetra.gochat.module.message.widgets.message.conversation.NormalConversationItemView;

public final class ItemConversationNormalBinding implements ViewBinding {
  @NonNull
  private final NormalConversationItemView rootView;

  /**
   * Same instance that getRoot returns, since bind passes the one cast view for both constructor
   * arguments.
   */
  @NonNull
  public final NormalConversationItemView civNormal;

  private ItemConversationNormalBinding(@NonNull NormalConversationItemView rootView,
      @NonNull NormalConversationItemView civNormal) {
    this.rootView = rootView;
    this.civNormal = civNormal;
  }

  @Override
  @NonNull
  public NormalConversationItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching happens below, so it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_conversation_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationNormalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    NormalConversationItemView view = (NormalConversationItemView) rootView;
    return new ItemConversationNormalBinding(view, view);
  }
}
