/*
 * Binds the plaza conversation row, whose root is an EnterConversationItemView, so crvEnter and
 * getRoot return the same object. Creation goes through inflate, an optional addView, then bind,
 * which only null-checks and casts.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnetra.gochat.module.message.R;
import com.obnetra.gochat.module.message.widgets.message.conversation.EnterConversationItemView;

public final class ItemConversationPlazaBinding implements ViewBinding {
  @NonNull
  private final EnterConversationItemView rootView;

  @NonNull
  public final EnterConversationItemView crvEnter;

  private ItemConversationPlazaBinding(@NonNull EnterConversationItemView rootView,
      @NonNull EnterConversationItemView crvEnter) {
    this.rootView = rootView;
    this.crvEnter = crvEnter;
  }

  @Override
  @NonNull
  public EnterConversationItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationPlazaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationPlazaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_conversation_plaza, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationPlazaBinding bind(@NonNull View rootView) {
    // This explicit check is needed because the annotation does not enforce anything at run time.
    // The exception message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    EnterConversationItemView view = (EnterConversationItemView) rootView;
    return new ItemConversationPlazaBinding(view, view);
  }
}
