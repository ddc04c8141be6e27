package com.obnetra.gochat.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.login.R;

public final class ActivityLoginMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final CustomLoginPhoneBinding icLoginPhone;

  private ActivityLoginMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull RelativeLayout rlLoading, @NonNull CustomLoginPhoneBinding icLoginPhone) {
    this.rootView = rootView;
    this.icon = icon;
    this.rlLoading = rlLoading;
    this.icLoginPhone = icLoginPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.ic_login_phone;
      View icLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (icLoginPhone == null) {
        break missingId;
      }
      CustomLoginPhoneBinding binding_icLoginPhone = CustomLoginPhoneBinding.bind(icLoginPhone);

      return new ActivityLoginMainBinding((ConstraintLayout) rootView, icon, rlLoading, binding_icLoginPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
