/*
 * Inflates the view_avatar layout directly into a caller's parent and binds four of its views: a
 * QMUIRadiusImageView2, an ImageView, an SVGAImageView and a ViewStub. After inflate, getRoot
 * returns that parent. bind looks the ids up in order and throws a NullPointerException naming the
 * first one missing, so a binding never holds a partial set.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.opensource.svgaplayer.SVGAImageView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.obnetra.gochat.lib.common.R;

public final class ViewAvatarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUIRadiusImageView2 ivCusAvatar;

  @NonNull
  public final ImageView ivCusPendant;

  @NonNull
  public final SVGAImageView ivCusPendantSvga;

  /**
   * Once ViewStub.inflate() runs, the stub removes itself from the tree, and this field then
   * points at a detached stub. Reach the inflated content through the view that inflate() returns.
   */
  @NonNull
  public final ViewStub viewLeaveMicStub;

  private ViewAvatarBinding(@NonNull View rootView, @NonNull QMUIRadiusImageView2 ivCusAvatar, @NonNull ImageView ivCusPendant, @NonNull SVGAImageView ivCusPendantSvga, @NonNull ViewStub viewLeaveMicStub) {
    this.rootView = rootView;
    this.ivCusAvatar = ivCusAvatar;
    this.ivCusPendant = ivCusPendant;
    this.ivCusPendantSvga = ivCusPendantSvga;
    this.viewLeaveMicStub = viewLeaveMicStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check is explicit because @NonNull alone does not stop a null at run time. The
    // message is just the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The children are inflated straight into parent, so bind searches parent itself.
    inflater.inflate(R.layout.view_avatar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAvatarBinding bind(@NonNull View rootView) {
    // id keeps the first missing view for the message.
    int id;
    missingId: {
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

      id = R.id.view_leave_mic_stub;
      // The stub is found only while it is still in the tree. Calling bind again on a root whose
      // stub was inflated therefore throws here, unless another view now carries this id.
      ViewStub viewLeaveMicStub = ViewBindings.findChildViewById(rootView, id);
      if (viewLeaveMicStub == null) {
        break missingId;
      }

      return new ViewAvatarBinding(rootView, ivCusAvatar, ivCusPendant, ivCusPendantSvga, viewLeaveMicStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
