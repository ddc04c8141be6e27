/*
 * Binds the view_voice_chat_float layout, whose ConstraintLayout root is also exposed as floatBg,
 * together with an ImageView, a CusVoiceRoomAvatarView and an inner ConstraintLayout named view.
 * Each inflate overload returns bind(root). bind takes the root as floatBg and then resolves the
 * other three by id.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.avatar.CusVoiceRoomAvatarView;
import com.obnetra.gochat.module.dating.R;

public final class ViewVoiceChatFloatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout floatBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CusVoiceRoomAvatarView ivIcon;

  @NonNull
  public final ConstraintLayout view;

  private ViewVoiceChatFloatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout floatBg, @NonNull ImageView ivClose,
      @NonNull CusVoiceRoomAvatarView ivIcon, @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.floatBg = floatBg;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoiceChatFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoiceChatFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for LayoutParams here; with attachToParent true it must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.view_voice_chat_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout before any lookup, so a root of another type fails with
   * ClassCastException rather than a missing-id error. floatBg is not looked up because
   * findChildViewById searches only the root's descendants, never the root itself.
   */
  @NonNull
  public static ViewVoiceChatFloatBinding bind(@NonNull View rootView) {
    // The root layout itself serves as floatBg.
    ConstraintLayout floatBg = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      CusVoiceRoomAvatarView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.view;
      ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // floatBg and the rootView argument are the same object, so getRoot() and floatBg return one
      // view and changes through either show on both.
      return new ViewVoiceChatFloatBinding((ConstraintLayout) rootView, floatBg, ivClose, ivIcon,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
