/*
 * Binds the fragment_add_email layout: a RelativeLayout root holding an action bar, two EditTexts,
 * a PasteEditText, an ImageView and three TextViews. Either inflate overload inflates the layout
 * detached, optionally adds it to the parent, and passes it to bind; bind can also be called on an
 * already inflated root. bind checks all eight children before building the object, so the fields
 * are either all set or the call throws.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.common.widget.textview.PasteEditText;
import com.obnetra.gochat.module.mine.R;

public final class FragmentAddEmailBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot as the RelativeLayout it was cast to in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final PasteEditText etSmsCode;

  @NonNull
  public final ImageView ivPasswordEyes;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSendCode;

  private FragmentAddEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull EditText etEmail, @NonNull EditText etPassword,
      @NonNull PasteEditText etSmsCode, @NonNull ImageView ivPasswordEyes,
      @NonNull TextView tvCountdown, @NonNull TextView tvRegister, @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etSmsCode = etSmsCode;
    this.ivPasswordEyes = ivPasswordEyes;
    this.tvCountdown = tvCountdown;
    this.tvRegister = tvRegister;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root itself; with a
    // non-null parent it still picks up layout params suited to that parent.
    View root = inflater.inflate(R.layout.fragment_add_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddEmailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Eight lookups run in a fixed order. If et_email and tv_countdown were both missing, only
    // et_email would be reported, because the block is left at the first null.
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
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // The view under et_sms_code must be a PasteEditText, not just any EditText, because the
      // lookup result is assigned to that type.
      id = R.id.et_sms_code;
      PasteEditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.iv_password_eyes;
      ImageView ivPasswordEyes = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordEyes == null) {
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

      id = R.id.tvSendCode;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // Reached only when all eight views exist; the cast requires a RelativeLayout root.
      return new FragmentAddEmailBinding((RelativeLayout) rootView, cusActionBar, etEmail,
          etPassword, etSmsCode, ivPasswordEyes, tvCountdown, tvRegister, tvSendCode);
    }
    // The numeric id is resolved to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
