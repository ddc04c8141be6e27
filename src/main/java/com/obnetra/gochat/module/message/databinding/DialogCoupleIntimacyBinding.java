/*
 * Gives typed access to the couple intimacy dialog layout. Its root FrameLayout is exposed twice:
 * as getRoot and as the public flRoot. inflate inflates the layout and passes the root to bind.
 * bind checks eight child ids in order and throws on the first one missing. Only after all checks
 * pass does it build the instance.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.obnetra.gochat.module.message.R;

public final class DialogCoupleIntimacyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, not a separate child. bind fills it by casting the root,
   * so it never takes part in the missing-id check.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final FontTextView ftvCpIntimacy;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LottieAnimationView lavCpAnim;

  @NonNull
  public final CusAvatarView qivCpAvatarDecoration;

  @NonNull
  public final CusAvatarView qivUserAvatarDecoration;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogCoupleIntimacyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull FontTextView ftvCpIntimacy, @NonNull ImageView ivClose,
      @NonNull LottieAnimationView lavCpAnim, @NonNull CusAvatarView qivCpAvatarDecoration,
      @NonNull CusAvatarView qivUserAvatarDecoration, @NonNull TextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    // rootView and flRoot are given the same reference by bind, so reading either one gives the
    // root of the layout.
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ftvCpIntimacy = ftvCpIntimacy;
    this.ivClose = ivClose;
    this.lavCpAnim = lavCpAnim;
    this.qivCpAvatarDecoration = qivCpAvatarDecoration;
    this.qivUserAvatarDecoration = qivUserAvatarDecoration;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoupleIntimacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoupleIntimacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the inflater returns the layout root rather than the parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.dialog_couple_intimacy, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoupleIntimacyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup leaves this block with id holding the id it was looking for. The lines
    // after the block use it to build the error message.
    missingId: {
      // The root is cast before any lookup. A root that is not a FrameLayout therefore throws a
      // ClassCastException before any missing child can be reported.
      FrameLayout flRoot = (FrameLayout) rootView;

      // Lookups begin here, in the order ftv_cp_intimacy, iv_close, lav_cp_anim, then the two
      // avatar views and the three text views. The first id in that order that is absent is the
      // one reported.
      id = R.id.ftv_cp_intimacy;
      FontTextView ftvCpIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (ftvCpIntimacy == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lav_cp_anim;
      LottieAnimationView lavCpAnim = ViewBindings.findChildViewById(rootView, id);
      if (lavCpAnim == null) {
        break missingId;
      }

      id = R.id.qiv_cp_avatar_decoration;
      CusAvatarView qivCpAvatarDecoration = ViewBindings.findChildViewById(rootView, id);
      if (qivCpAvatarDecoration == null) {
        break missingId;
      }

      id = R.id.qiv_user_avatar_decoration;
      CusAvatarView qivUserAvatarDecoration = ViewBindings.findChildViewById(rootView, id);
      if (qivUserAvatarDecoration == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all eight lookups non-null. rootView is cast again here and passed
      // alongside flRoot, so both fields hold the same view.
      return new DialogCoupleIntimacyBinding((FrameLayout) rootView, flRoot, ftvCpIntimacy, ivClose,
          lavCpAnim, qivCpAvatarDecoration, qivUserAvatarDecoration, tvConfirm, tvContent,
          tvTitle);
    }
    // Resolves the failed id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
