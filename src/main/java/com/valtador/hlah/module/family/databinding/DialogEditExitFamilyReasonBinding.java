/*
 * Binds the dialog_edit_exit_family_reason layout, whose root is a RelativeLayout, to seven typed
 * fields, one of which is that same root. inflate builds the layout and forwards its root to bind.
 * bind checks six required children in order and, if any is absent, throws naming the first
 * missing ID.
 */
package com.valtador.hlah.module.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtador.hlah.module.family.R;

public final class DialogEditExitFamilyReasonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final FrameLayout flReason;

  /**
   * The same object as rootView, so rlRoot and getRoot return one instance.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  private DialogEditExitFamilyReasonBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etReason, @NonNull FrameLayout flReason, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvHint,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.flReason = flReason;
    this.rlRoot = rlRoot;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditExitFamilyReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditExitFamilyReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the new root, not parent. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_exit_family_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditExitFamilyReasonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.fl_reason;
      FrameLayout flReason = ViewBindings.findChildViewById(rootView, id);
      if (flReason == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken by cast instead. A
      // root that is not a RelativeLayout throws ClassCastException here, before tv_cancel is
      // checked.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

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

      // Reached only when all six lookups succeeded; rootView and rlRoot are passed as the same
      // object.
      return new DialogEditExitFamilyReasonBinding((RelativeLayout) rootView, etReason, flReason,
          rlRoot, tvCancel, tvConfirm, tvHint, tvTitle);
    }
    // Example: if tv_confirm exists but tv_hint does not, id equals R.id.tv_hint and the exception
    // names it, leaving tv_title unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
