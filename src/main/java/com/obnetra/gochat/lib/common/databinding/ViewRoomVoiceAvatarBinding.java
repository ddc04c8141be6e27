/*
 * Binds the view_room_voice_avatar layout, exposing a QMUIRadiusImageView2 avatar slot, an
 * ImageView and an SVGAImageView. inflate adds the content directly to the caller's parent, which
 * then serves as the root, and bind resolves the three views beneath it. A complete binding comes
 * back only when every id resolves; otherwise bind throws naming the first missing one.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ViewRoomVoiceAvatarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUIRadiusImageView2 ivCusAvatar;

  @NonNull
  public final ImageView ivCusPendant;

  @NonNull
  public final SVGAImageView ivCusPendantSvga;

  private ViewRoomVoiceAvatarBinding(@NonNull View rootView,
      @NonNull QMUIRadiusImageView2 ivCusAvatar, @NonNull ImageView ivCusPendant,
      @NonNull SVGAImageView ivCusPendantSvga) {
    this.rootView = rootView;
    this.ivCusAvatar = ivCusAvatar;
    this.ivCusPendant = ivCusPendant;
    this.ivCusPendantSvga = ivCusPendantSvga;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomVoiceAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching during inflation is what puts the three children under parent before bind searches
    // it.
    inflater.inflate(R.layout.view_room_voice_avatar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRoomVoiceAvatarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      // Lookups run avatar, then pendant, then pendant SVGA; this order fixes which id appears in
      // the error when several are absent.
      id = R.id.iv_cus_avatar;
      QMUIRadiusImageView2 ivCusAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCusAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cus_pendant;
      ImageView ivCusPendant = ViewBindings.findChildViewById(rootView, id);
      if (ivCusPendant == null) {
        break missingId;
      }

      id = R.id.iv_cus_pendant_svga;
      SVGAImageView ivCusPendantSvga = ViewBindings.findChildViewById(rootView, id);
      if (ivCusPendantSvga == null) {
        break missingId;
      }

      // Every lookup above succeeded, so each field of the new binding is non-null.
      return new ViewRoomVoiceAvatarBinding(rootView, ivCusAvatar, ivCusPendant, ivCusPendantSvga);
    }
    // Reached only through a break, so id always names the view whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
