/*
 * Binds the views of the dialog_gcc_email layout: a text input inside a frame, a close image, and
 * confirm, error, label and title text views. Instances come from inflate, which inflates the
 * layout and calls bind, or from calling bind directly on an already inflated root. bind looks up
 * seven child ids in order and throws a NullPointerException naming the first one absent. The root
 * itself is not looked up but reused as the rlRoot field, so rlRoot and getRoot() refer to the
 * same object.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;

public final class DialogGccEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final FrameLayout flReason;

  @NonNull
  public final ImageView ivClose;

  /**
   * Same instance as rootView; bind assigns it from the root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvMailLabel;

  @NonNull
  public final TextView tvTitle;

  private DialogGccEmailBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etReason,
      @NonNull FrameLayout flReason, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout rlRoot, @NonNull TextView tvConfirm, @NonNull TextView tvError,
      @NonNull TextView tvMailLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.flReason = flReason;
    this.ivClose = ivClose;
    this.rlRoot = rlRoot;
    this.tvConfirm = tvConfirm;
    this.tvError = tvError;
    this.tvMailLabel = tvMailLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGccEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGccEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root; parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.dialog_gcc_email, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGccEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // There is no lookup here because findChildViewById searches only descendants and this view
      // is the layout root. The cast throws ClassCastException if the root is not a
      // ConstraintLayout, before tv_confirm and the later ids are checked.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_mail_label;
      TextView tvMailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMailLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogGccEmailBinding((ConstraintLayout) rootView, etReason, flReason, ivClose,
          rlRoot, tvConfirm, tvError, tvMailLabel, tvTitle);
    }
    // id still holds the first failed lookup, for example R.id.tv_error when et_reason through
    // tv_confirm were all found. Its full resource name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
