/*
 * Binds the verification-code layout to typed fields. `inflate` builds the tree from
 * `fragment_input_verify_code` and `bind` resolves eight child views by ID, one of them the
 * `VerifyCodeTv` widget from the login module. The views are stored with the `RelativeLayout` root
 * in one object whose fields never change after construction. A returned binding always has every
 * view present; otherwise `bind` throws and names the first ID it could not find.
 */
package com.obnetra.gochat.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.ClearEditText;
import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.module.login.R;
import com.obnetra.gochat.module.login.widget.VerifyCodeTv;

public final class FragmentInputVerifyCodeBinding implements ViewBinding {
  /**
   * Declared as `RelativeLayout` so `getRoot` can return that type without a further cast by
   * callers.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final ClearEditText etVerifyCode;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ProgressBar pbBottom;

  @NonNull
  public final TextView tvInputVerifyCodeTitle;

  @NonNull
  public final TextView tvInputVerifyCodeTitleHint;

  /**
   * Typed as `VerifyCodeTv`, so the layout must place that widget class under ID `vct`. Otherwise
   * the assignment in `bind` fails with a `ClassCastException`.
   */
  @NonNull
  public final VerifyCodeTv vct;

  private FragmentInputVerifyCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull ClearEditText etVerifyCode,
      @NonNull ImageView ivClear, @NonNull ImageView ivPhone, @NonNull ProgressBar pbBottom,
      @NonNull TextView tvInputVerifyCodeTitle, @NonNull TextView tvInputVerifyCodeTitleHint,
      @NonNull VerifyCodeTv vct) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.etVerifyCode = etVerifyCode;
    this.ivClear = ivClear;
    this.ivPhone = ivPhone;
    this.pbBottom = pbBottom;
    this.tvInputVerifyCodeTitle = tvInputVerifyCodeTitle;
    this.tvInputVerifyCodeTitleHint = tvInputVerifyCodeTitleHint;
    this.vct = vct;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and `attachToParent` false, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflated root, because `attachToRoot` is
    // false. Attaching is done by `addView`, so `attachToParent` true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_input_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputVerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each overwrites `id` first. The first null lookup breaks
    // out with `id` still naming that view. For example, if only `tv_input_verify_code_title_hint`
    // is absent, the six lookups before it succeed and the message names that hint ID.
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      ClearEditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.pb_bottom;
      ProgressBar pbBottom = ViewBindings.findChildViewById(rootView, id);
      if (pbBottom == null) {
        break missingId;
      }

      id = R.id.tv_input_verify_code_title;
      TextView tvInputVerifyCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputVerifyCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_input_verify_code_title_hint;
      TextView tvInputVerifyCodeTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInputVerifyCodeTitleHint == null) {
        break missingId;
      }

      id = R.id.vct;
      // Checked last, so a missing `vct` is reported only after the other seven views were found.
      VerifyCodeTv vct = ViewBindings.findChildViewById(rootView, id);
      if (vct == null) {
        break missingId;
      }

      // Builds the binding only after all eight lookups succeed. The root must be a
      // `RelativeLayout`, or the cast throws `ClassCastException`.
      return new FragmentInputVerifyCodeBinding((RelativeLayout) rootView, cusActionBar,
          etVerifyCode, ivClear, ivPhone, pbBottom, tvInputVerifyCodeTitle,
          tvInputVerifyCodeTitleHint, vct);
    }
    // `getResourceName` maps the ID to its full resource name for the message.
    // `NullPointerException` is then thrown rather than returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
