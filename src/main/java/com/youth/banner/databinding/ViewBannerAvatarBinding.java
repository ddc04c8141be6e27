/*
 * Binds the view_banner_avatar layout: a ConstraintLayout root holding an ImageView under
 * iv_border and a QMUIRadiusImageView2 under qiv_avatar. inflate inflates the layout and passes
 * its root to bind; bind looks up iv_border, then qiv_avatar, and throws a NullPointerException
 * naming the first one that is missing.
 */
package com.youth.banner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.youth.banner.R;

public final class ViewBannerAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBorder;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatar;

  private ViewBannerAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBorder,
      @NonNull QMUIRadiusImageView2 qivAvatar) {
    this.rootView = rootView;
    this.ivBorder = ivBorder;
    this.qivAvatar = qivAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_banner_avatar, parent, false);
    // Requires a non-null parent when true; the root stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerAvatarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_border;
      ImageView ivBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivBorder == null) {
        break missingId;
      }

      // Reached only when iv_border was found; if this lookup fails, the error names qiv_avatar.
      id = R.id.qiv_avatar;
      QMUIRadiusImageView2 qivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ViewBannerAvatarBinding((ConstraintLayout) rootView, ivBorder, qivAvatar);
    }
    // Resolves id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
