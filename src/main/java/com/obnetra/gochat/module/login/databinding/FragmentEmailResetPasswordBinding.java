/*
 * Gives non-null handles to nine views of the fragment_email_reset_password layout. Both inflate
 * overloads load the layout and pass its root to bind. bind looks up each required ID in a fixed
 * order and builds the binding only when every lookup succeeds; otherwise it throws, so no field
 * can hold null. getRoot returns the same root that bind received.
 */
package com.obnetra.gochat.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.textview.PasteEditText;
import com.obnetra.gochat.module.login.R;

public final class FragmentEmailResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final PasteEditText etSmsCode;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final ImageView ivPasswordEyes;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final ImageView ivPasswordEyes2;

  @NonNull
  public final TextView tvConfirm;

  private FragmentEmailResetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etEmail, @NonNull PasteEditText etSmsCode, @NonNull TextView tvSendCode, @NonNull TextView tvCountdown, @NonNull EditText etNewPassword, @NonNull ImageView ivPasswordEyes, @NonNull EditText etConfirmPassword, @NonNull ImageView ivPasswordEyes2, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etSmsCode = etSmsCode;
    this.tvSendCode = tvSendCode;
    this.tvCountdown = tvCountdown;
    this.etNewPassword = etNewPassword;
    this.ivPasswordEyes = ivPasswordEyes;
    this.etConfirmPassword = etConfirmPassword;
    this.ivPasswordEyes2 = ivPasswordEyes2;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout_ attributes into LayoutParams,
    // so whoever attaches the root supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies LayoutParams and the inflater
    // returns the layout's own root rather than parent. Attaching is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_email_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of the labelled block leaves id at the
    // first view not found. findChildViewById searches the views under rootView, not rootView
    // itself. E.g. with et_email found and et_sms_code absent, id stays R.id.et_sms_code and the
    // later lookups never run.
    missingId: {
      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      PasteEditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.tvSendCode;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.iv_password_eyes;
      ImageView ivPasswordEyes = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordEyes == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.iv_password_eyes2;
      ImageView ivPasswordEyes2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordEyes2 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentEmailResetPasswordBinding((ConstraintLayout) rootView, etEmail, etSmsCode, tvSendCode, tvCountdown, etNewPassword, ivPasswordEyes, etConfirmPassword, ivPasswordEyes2, tvConfirm);
    }
    // getResourceName turns the numeric ID into its package-qualified name, ending in
    // id/et_sms_code in the example above, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
