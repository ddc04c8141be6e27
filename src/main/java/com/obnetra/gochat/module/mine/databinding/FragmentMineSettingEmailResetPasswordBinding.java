/*
 * Binds the views of the fragment_mine_setting_email_reset_password layout to public final fields:
 * an action bar, two EditTexts, two ImageViews and a TextView under a LinearLayout root. Both
 * inflate overloads inflate the layout and hand the root to bind. bind resolves every view by id
 * and only then calls the private constructor, so a half-filled binding is never returned. Callers
 * read the fields directly and use getRoot as the view to show.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.module.mine.R;

public final class FragmentMineSettingEmailResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final ImageView ivPasswordEyes;

  @NonNull
  public final ImageView ivPasswordEyes2;

  @NonNull
  public final TextView tvConfirm;

  private FragmentMineSettingEmailResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull EditText etConfirmPassword,
      @NonNull EditText etNewPassword, @NonNull ImageView ivPasswordEyes,
      @NonNull ImageView ivPasswordEyes2, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.ivPasswordEyes = ivPasswordEyes;
    this.ivPasswordEyes2 = ivPasswordEyes2;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static FragmentMineSettingEmailResetPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineSettingEmailResetPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; inflating with false and then calling addView gives the
    // same attached result while still letting parent supply layout params. If attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_mine_setting_email_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineSettingEmailResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null, so only one missing view is
    // reported. For example, if both iv_password_eyes and tv_confirm are absent, the exception
    // names only iv_password_eyes.
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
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

      // Reached only when all six lookups succeeded; the cast requires a LinearLayout root.
      return new FragmentMineSettingEmailResetPasswordBinding((LinearLayout) rootView, cusActionBar,
          etConfirmPassword, etNewPassword, ivPasswordEyes, ivPasswordEyes2, tvConfirm);
    }
    // getResourceName gives the full package:type/entry form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
