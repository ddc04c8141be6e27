package com.obnetra.gochat.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.login.R;

public final class CustomLoginPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final FrameLayout flLoginPhone;

  @NonNull
  public final FrameLayout flLoginFacebook;

  @NonNull
  public final FrameLayout flLoginGoogle;

  @NonNull
  public final FrameLayout flLoginHuawei;

  @NonNull
  public final FrameLayout flLoginEmail;

  @NonNull
  public final ImageView ivCheckPrivacy;

  @NonNull
  public final TextView tvPrivacyHint;

  private CustomLoginPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout rlRoot, @NonNull FrameLayout flLoginPhone, @NonNull FrameLayout flLoginFacebook, @NonNull FrameLayout flLoginGoogle, @NonNull FrameLayout flLoginHuawei, @NonNull FrameLayout flLoginEmail, @NonNull ImageView ivCheckPrivacy, @NonNull TextView tvPrivacyHint) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.flLoginPhone = flLoginPhone;
    this.flLoginFacebook = flLoginFacebook;
    this.flLoginGoogle = flLoginGoogle;
    this.flLoginHuawei = flLoginHuawei;
    this.flLoginEmail = flLoginEmail;
    this.ivCheckPrivacy = ivCheckPrivacy;
    this.tvPrivacyHint = tvPrivacyHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLoginPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.fl_login_phone;
      FrameLayout flLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (flLoginPhone == null) {
        break missingId;
      }

      id = R.id.fl_login_facebook;
      FrameLayout flLoginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (flLoginFacebook == null) {
        break missingId;
      }

      id = R.id.fl_login_google;
      FrameLayout flLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (flLoginGoogle == null) {
        break missingId;
      }

      id = R.id.fl_login_huawei;
      FrameLayout flLoginHuawei = ViewBindings.findChildViewById(rootView, id);
      if (flLoginHuawei == null) {
        break missingId;
      }

      id = R.id.fl_login_email;
      FrameLayout flLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (flLoginEmail == null) {
        break missingId;
      }

      id = R.id.iv_check_privacy;
      ImageView ivCheckPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_privacy_hint;
      TextView tvPrivacyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyHint == null) {
        break missingId;
      }

      return new CustomLoginPhoneBinding((ConstraintLayout) rootView, rlRoot, flLoginPhone, flLoginFacebook, flLoginGoogle, flLoginHuawei, flLoginEmail, ivCheckPrivacy, tvPrivacyHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
