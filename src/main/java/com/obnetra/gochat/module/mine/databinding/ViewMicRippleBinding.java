/*
 * Binds a microphone ripple view made of an avatar, a microphone icon and a SoundRippleM. inflate
 * puts the layout's content into a required parent and binds the parent itself, so the root is the
 * caller's container, of any View type. bind resolves the three children in order and throws,
 * naming the first one that is missing.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.obnetra.gochat.lib.common.widget.avatar.SoundRippleM;
import com.obnetra.gochat.module.mine.R;

public final class ViewMicRippleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CusAvatarView cusAvatar;

  @NonNull
  public final ImageView ivMicrophone;

  @NonNull
  public final SoundRippleM soundRipple;

  private ViewMicRippleBinding(@NonNull View rootView, @NonNull CusAvatarView cusAvatar,
      @NonNull ImageView ivMicrophone, @NonNull SoundRippleM soundRipple) {
    this.rootView = rootView;
    this.cusAvatar = cusAvatar;
    this.ivMicrophone = ivMicrophone;
    this.soundRipple = soundRipple;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMicRippleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation gives no runtime guarantee, so a null parent is rejected here before inflate
    // is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // After this call, the avatar, icon and ripple are children of parent, which is why
    // bind(parent) can find them.
    inflater.inflate(R.layout.view_mic_ripple, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMicRippleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids here mix naming styles (cusAvatar, iv_microphone, soundRipple). Each must match
      // the layout exactly, or bind throws at that step.
      id = R.id.cusAvatar;
      CusAvatarView cusAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cusAvatar == null) {
        break missingId;
      }

      id = R.id.iv_microphone;
      ImageView ivMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (ivMicrophone == null) {
        break missingId;
      }

      id = R.id.soundRipple;
      SoundRippleM soundRipple = ViewBindings.findChildViewById(rootView, id);
      if (soundRipple == null) {
        break missingId;
      }

      return new ViewMicRippleBinding(rootView, cusAvatar, ivMicrophone, soundRipple);
    }
    // For example, with the avatar present but iv_microphone absent, id is R.id.iv_microphone here
    // and soundRipple is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
