/*
 * Binds the compact normal conversation row, whose root view is a NormalConversationSmallItemView.
 * bind casts that root and stores it both as the root and as civNormal. Both inflate overloads end
 * in bind, and the one-argument form passes no parent and does not attach.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnetra.gochat.module.message.R;
import com.obnetra.gochat.module.message.widgets.message.conversation.NormalConversationSmallItemView;

public final class ItemConversationNormalSmallBinding implements ViewBinding {
  @NonNull
  private final NormalConversationSmallItemView rootView;

  @NonNull
  public final NormalConversationSmallItemView civNormal;

  private ItemConversationNormalSmallBinding(
      @NonNull NormalConversationSmallItemView rootView,
      @NonNull NormalConversationSmallItemView civNormal) {
    this.rootView = rootView;
    this.civNormal = civNormal;
  }

  @Override
  @NonNull
  public NormalConversationSmallItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationNormalSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationNormalSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent the inflater builds layout params for the root from it. attachToRoot
    // stays false, so adding the view is left to the check below.
    View root = inflater.inflate(R.layout.item_conversation_normal_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationNormalSmallBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here, and the same object then fills both
    // fields.
    NormalConversationSmallItemView view = (NormalConversationSmallItemView) rootView;
    return new ItemConversationNormalSmallBinding(view, view);
  }
}
