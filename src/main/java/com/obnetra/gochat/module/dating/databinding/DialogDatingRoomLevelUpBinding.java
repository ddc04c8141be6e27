/*
 * Inflates the dialog_dating_room_level_up layout, or wraps a root that is already inflated, and
 * holds its views in typed final fields so callers need no further id lookups. Both inflate
 * overloads end in bind. bind finds each required child by id in a fixed order and passes the
 * results to the private constructor, so every instance it returns holds non-null views. A missing
 * child stops binding with a NullPointerException that names its id, and a root that is not a
 * FrameLayout fails its cast.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.dating.R;

/**
 * A view binding for the dialog_dating_room_level_up.xml resource file.
 */
public final class DialogDatingRoomLevelUpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivTopIcon;

  @NonNull
  public final RelativeLayout llBtn;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final FontTextView tvExp;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  private DialogDatingRoomLevelUpBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clBg, @NonNull FrameLayout flRoot, @NonNull ImageView ivTopIcon,
      @NonNull RelativeLayout llBtn, @NonNull LinearLayout llContent, @NonNull TextView tvCancel,
      @NonNull TextView tvClose, @NonNull TextView tvConfirm, @NonNull FontTextView tvExp,
      @NonNull TextView tvHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.flRoot = flRoot;
    this.ivTopIcon = ivTopIcon;
    this.llBtn = llBtn;
    this.llContent = llContent;
    this.tvCancel = tvCancel;
    this.tvClose = tvClose;
    this.tvConfirm = tvConfirm;
    this.tvExp = tvExp;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root view that was handed to bind, so changes made through it act on the
    // inflated hierarchy itself.
    return rootView;
  }

  @NonNull
  public static DialogDatingRoomLevelUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatingRoomLevelUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the inflated
    // root, not the parent, comes back; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_dating_room_level_up, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the root has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static DialogDatingRoomLevelUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before it searches, so a break leaves id holding the first
    // missing view. If tv_cancel is absent, the lookups from cl_bg through ll_content succeed, id
    // holds R.id.tv_cancel, and the message ends with its resource name, such as
    // package:id/tv_cancel.
    missingId: {
      id = R.id.cl_bg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      // flRoot is the root itself rather than a child lookup, so it needs no null check; a root
      // that is not a FrameLayout throws ClassCastException here.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_top_icon;
      ImageView ivTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopIcon == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      RelativeLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      FontTextView tvExp = ViewBindings.findChildViewById(rootView, id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view, so every field of the new binding is
      // non-null.
      return new DialogDatingRoomLevelUpBinding((FrameLayout) rootView, clBg, flRoot, ivTopIcon,
          llBtn, llContent, tvCancel, tvClose, tvConfirm, tvExp, tvHint, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
