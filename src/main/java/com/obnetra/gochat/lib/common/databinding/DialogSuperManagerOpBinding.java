/*
 * Binds the dialog_super_manager_op layout, exposing its FrameLayout root, a constraint Barrier, a
 * close image, and two image-and-text pairs for avatar and nickname resets. It also exposes title,
 * content, cancel and confirm texts. Both inflate overloads feed bind. bind looks up ten children
 * by id in the order the fields are declared and takes flRoot as the root itself. bind returns a
 * binding only when every lookup succeeds and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.R;

public final class DialogSuperManagerOpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper view; it is looked up by id like any other child.
   */
  @NonNull
  public final Barrier barrierCheckbox;

  /**
   * The same object as rootView, made public alongside the private field.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivResetAvatar;

  @NonNull
  public final AppCompatImageView ivResetNickname;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final AppCompatTextView tvResetAvatar;

  @NonNull
  public final AppCompatTextView tvResetNickname;

  @NonNull
  public final TextView tvTitle;

  private DialogSuperManagerOpBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrierCheckbox, @NonNull FrameLayout flRoot, @NonNull ImageView ivClose,
      @NonNull AppCompatImageView ivResetAvatar, @NonNull AppCompatImageView ivResetNickname,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull AppCompatTextView tvResetAvatar, @NonNull AppCompatTextView tvResetNickname,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrierCheckbox = barrierCheckbox;
    this.flRoot = flRoot;
    this.ivClose = ivClose;
    this.ivResetAvatar = ivResetAvatar;
    this.ivResetNickname = ivResetNickname;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvResetAvatar = tvResetAvatar;
    this.tvResetNickname = tvResetNickname;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuperManagerOpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuperManagerOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params; addView attaches
    // it, so parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_super_manager_op, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuperManagerOpBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Any null lookup breaks to the throw with id set to that lookup's id. For example, if
    // tv_confirm is absent, the message names tv_confirm, and tv_content, tv_reset_avatar,
    // tv_reset_nickname and tv_title are never looked up.
    missingId: {
      // The barrier is checked before the root cast at the next step. A root that is not a
      // FrameLayout and also lacks barrier_checkbox therefore throws a NullPointerException for
      // the barrier rather than a ClassCastException.
      id = R.id.barrier_checkbox;
      Barrier barrierCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (barrierCheckbox == null) {
        break missingId;
      }

      // Cast rather than looked up, since findChildViewById searches only below rootView and never
      // matches the root itself.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_reset_avatar;
      // The generic lookup casts on assignment, so the view at iv_reset_avatar must be an
      // AppCompatImageView or a subclass of it.
      AppCompatImageView ivResetAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivResetAvatar == null) {
        break missingId;
      }

      id = R.id.iv_reset_nickname;
      AppCompatImageView ivResetNickname = ViewBindings.findChildViewById(rootView, id);
      if (ivResetNickname == null) {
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_reset_avatar;
      AppCompatTextView tvResetAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvResetAvatar == null) {
        break missingId;
      }

      id = R.id.tv_reset_nickname;
      AppCompatTextView tvResetNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvResetNickname == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSuperManagerOpBinding((FrameLayout) rootView, barrierCheckbox, flRoot,
          ivClose, ivResetAvatar, ivResetNickname, tvCancel, tvConfirm, tvContent, tvResetAvatar,
          tvResetNickname, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the id for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
