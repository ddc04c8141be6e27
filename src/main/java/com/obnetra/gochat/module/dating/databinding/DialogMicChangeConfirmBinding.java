/*
 * Gives typed, final references to the nine required child views of the dialog_mic_change_confirm
 * layout, whose root is a FrameLayout. inflate inflates that layout and passes the root to bind.
 * bind looks each child up by id in a fixed order and returns a binding only when all nine exist;
 * otherwise it throws with the name of the first absent id. No listeners or content are set here.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.dating.R;

public final class DialogMicChangeConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared LinearLayout, so the view with id constraintLayout must be a LinearLayout, or bind
   * fails with ClassCastException when assigning it.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final LinearLayout llAvatarLine1;

  @NonNull
  public final LinearLayout llAvatarLine2;

  @NonNull
  public final LinearLayout llAvatarLine3;

  @NonNull
  public final RelativeLayout llBtn;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout view2;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private DialogMicChangeConfirmBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout constraintLayout, @NonNull LinearLayout llAvatarLine1,
      @NonNull LinearLayout llAvatarLine2, @NonNull LinearLayout llAvatarLine3,
      @NonNull RelativeLayout llBtn, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle, @NonNull ConstraintLayout view2) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.llAvatarLine1 = llAvatarLine1;
    this.llAvatarLine2 = llAvatarLine2;
    this.llAvatarLine3 = llAvatarLine3;
    this.llBtn = llBtn;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // A FrameLayout because bind casts the inflated root to that class. A root of any other class
    // makes bind throw before a binding exists.
    return rootView;
  }

  @NonNull
  public static DialogMicChangeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no LayoutParams from its layout_ attributes until it is
    // attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMicChangeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mic_change_confirm, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMicChangeConfirmBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The first null lookup jumps past the return to the error code below, with id still naming
    // that view.
    missingId: {
      id = R.id.constraintLayout;
      LinearLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.ll_avatar_line1;
      LinearLayout llAvatarLine1 = ViewBindings.findChildViewById(rootView, id);
      if (llAvatarLine1 == null) {
        break missingId;
      }

      id = R.id.ll_avatar_line2;
      LinearLayout llAvatarLine2 = ViewBindings.findChildViewById(rootView, id);
      if (llAvatarLine2 == null) {
        break missingId;
      }

      id = R.id.ll_avatar_line3;
      LinearLayout llAvatarLine3 = ViewBindings.findChildViewById(rootView, id);
      if (llAvatarLine3 == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      RelativeLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view2;
      // Last of the nine lookups; reaching the return after it means every required view was
      // found.
      ConstraintLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new DialogMicChangeConfirmBinding((FrameLayout) rootView, constraintLayout,
          llAvatarLine1, llAvatarLine2, llAvatarLine3, llBtn, tvCancel, tvConfirm, tvTitle, view2);
    }
    // Example: with ll_avatar_line2 absent, constraintLayout and ll_avatar_line1 are found, id
    // stays at R.id.ll_avatar_line2, and that resource's name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
