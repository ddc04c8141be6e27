package com.obnetra.gochat.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.ClearEditText;
import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.module.login.R;

public final class FragmentEmailLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ClearEditText etPassword;

  @NonNull
  public final ImageView ivPasswordEyes;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final ImageView ivRegisterImg;

  private FragmentEmailLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CusActionBar cusActionBar, @NonNull EditText etEmail, @NonNull ClearEditText etPassword, @NonNull ImageView ivPasswordEyes, @NonNull TextView tvForgetPassword, @NonNull TextView tvLogin, @NonNull LinearLayout llRegister, @NonNull ImageView ivRegisterImg) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.ivPasswordEyes = ivPasswordEyes;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLogin = tvLogin;
    this.llRegister = llRegister;
    this.ivRegisterImg = ivRegisterImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_email_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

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

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.ll_register;
      LinearLayout llRegister = ViewBindings.findChildViewById(rootView, id);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.iv_register_img;
      ImageView ivRegisterImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRegisterImg == null) {
        break missingId;
      }

      return new FragmentEmailLoginBinding((ConstraintLayout) rootView, cusActionBar, etEmail, etPassword, ivPasswordEyes, tvForgetPassword, tvLogin, llRegister, ivRegisterImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
