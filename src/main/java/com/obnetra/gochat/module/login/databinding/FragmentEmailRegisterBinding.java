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

import com.obnetra.gochat.lib.common.textview.ClearEditText;
import com.obnetra.gochat.lib.common.widget.textview.PasteEditText;
import com.obnetra.gochat.module.login.R;

public final class FragmentEmailRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ClearEditText etPassword;

  @NonNull
  public final ImageView ivPasswordEyes;

  @NonNull
  public final PasteEditText etSmsCode;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvRegister;

  private FragmentEmailRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etEmail, @NonNull ClearEditText etPassword, @NonNull ImageView ivPasswordEyes, @NonNull PasteEditText etSmsCode, @NonNull TextView tvSendCode, @NonNull TextView tvCountdown, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.ivPasswordEyes = ivPasswordEyes;
    this.etSmsCode = etSmsCode;
    this.tvSendCode = tvSendCode;
    this.tvCountdown = tvCountdown;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_email_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailRegisterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      ClearEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_password_eyes;
      ImageView ivPasswordEyes = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordEyes == null) {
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

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      return new FragmentEmailRegisterBinding((ConstraintLayout) rootView, etEmail, etPassword, ivPasswordEyes, etSmsCode, tvSendCode, tvCountdown, tvRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
