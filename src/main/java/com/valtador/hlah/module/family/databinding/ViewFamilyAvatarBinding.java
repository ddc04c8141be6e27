/*
 * Binds the view_family_avatar layout, whose views are inflated straight into a parent the caller
 * supplies instead of under a root of their own. The binding's root is therefore that parent. bind
 * must find a QMUIRadiusImageView2, a PAGView and an ImageView under the given view, or it throws
 * a NullPointerException naming the missing id.
 */
package com.valtador.hlah.module.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.valtador.hlah.module.family.R;

import org.libpag.PAGView;

public final class ViewFamilyAvatarBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the views were inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUIRadiusImageView2 ivCusAvatar;

  @NonNull
  public final PAGView ivCusPag;

  @NonNull
  public final ImageView ivCusPendant;

  private ViewFamilyAvatarBinding(@NonNull View rootView, @NonNull QMUIRadiusImageView2 ivCusAvatar,
      @NonNull PAGView ivCusPag, @NonNull ImageView ivCusPendant) {
    this.rootView = rootView;
    this.ivCusAvatar = ivCusAvatar;
    this.ivCusPag = ivCusPag;
    this.ivCusPendant = ivCusPendant;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFamilyAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null coming from Java callers; this check fails early with
    // the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to the non-null parent, and its return value is
    // not needed; bind then runs on parent so the lookups reach the newly added children.
    inflater.inflate(R.layout.view_family_avatar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFamilyAvatarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so the error message can name the view that was not found.
      id = R.id.iv_cus_avatar;
      QMUIRadiusImageView2 ivCusAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCusAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cus_pag;
      PAGView ivCusPag = ViewBindings.findChildViewById(rootView, id);
      if (ivCusPag == null) {
        break missingId;
      }

      id = R.id.iv_cus_pendant;
      ImageView ivCusPendant = ViewBindings.findChildViewById(rootView, id);
      if (ivCusPendant == null) {
        break missingId;
      }

      // No cast is needed because the constructor accepts any View as the root.
      return new ViewFamilyAvatarBinding(rootView, ivCusAvatar, ivCusPag, ivCusPendant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
