/*
 * Gives typed access to the forward dialog layout: a LinearLayout root with five child views.
 * Callers use one of the two inflate methods, which inflate the layout and then call bind, or they
 * call bind on a root they already have. bind looks up each child in a fixed order and constructs
 * the binding only when all five are found. Otherwise it throws at the first one missing.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.message.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class DialogForwardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvUserNickname;

  /**
   * Private, so each instance is made by bind after every reference has passed its null check.
   */
  private DialogForwardBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull QMUIRadiusImageView2 qivAvatar, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvUserNickname) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.qivAvatar = qivAvatar;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvUserNickname = tvUserNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForwardBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is for callers with no container. It does not attach, and it builds no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the return value is the layout root that bind expects. With
    // true, the inflater would return the parent.
    View root = inflater.inflate(R.layout.dialog_forward, parent, false);
    // parent must not be null when attachToParent is true, because it is dereferenced directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForwardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that returns null breaks out of this block. id then still holds the id that failed,
    // which the error message after the block depends on.
    missingId: {
      // id is set before each lookup, so if, for example, tv_cancel is the first absent view, the
      // exception names tv_cancel even when later ones are missing too.
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.qiv_avatar;
      QMUIRadiusImageView2 qivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a LinearLayout, or this
      // cast throws.
      return new DialogForwardBinding((LinearLayout) rootView, flContent, qivAvatar, tvCancel,
          tvConfirm, tvUserNickname);
    }
    // Turns the int id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
