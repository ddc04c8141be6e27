/*
 * Binds the phone-number entry layout to typed fields. `inflate` builds the view tree from
 * `fragment_input_phone_num` and `bind` resolves eight child views by ID. Together with the
 * `RelativeLayout` root, those views become the public final fields of one binding. The order of
 * lookups in `bind` decides which ID an error reports, and a binding is only returned once every
 * lookup has succeeded.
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

public final class FragmentInputPhoneNumBinding implements ViewBinding {
  /**
   * Kept private and exposed through `getRoot`, so callers cannot swap the root after binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ProgressBar pbBottom;

  @NonNull
  public final TextView tvInputPhoneNumNext;

  @NonNull
  public final TextView tvInputPhoneNumTitle;

  /**
   * Found last, after the other seven lookups, so its absence is reported only when all of those
   * succeeded.
   */
  @NonNull
  public final TextView tvInputPhoneNumTitleHint;

  private FragmentInputPhoneNumBinding(@NonNull RelativeLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull ClearEditText etPhone,
      @NonNull ImageView ivClear, @NonNull ImageView ivPhone, @NonNull ProgressBar pbBottom,
      @NonNull TextView tvInputPhoneNumNext, @NonNull TextView tvInputPhoneNumTitle,
      @NonNull TextView tvInputPhoneNumTitleHint) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.etPhone = etPhone;
    this.ivClear = ivClear;
    this.ivPhone = ivPhone;
    this.pbBottom = pbBottom;
    this.tvInputPhoneNumNext = tvInputPhoneNumNext;
    this.tvInputPhoneNumTitle = tvInputPhoneNumTitle;
    this.tvInputPhoneNumTitleHint = tvInputPhoneNumTitleHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputPhoneNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to `inflate(inflater, null, false)`. The root is returned without a parent and
    // without layout params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is always false here so the inflater returns the layout's own root rather
    // than the parent. Attaching is left to the explicit `addView`, which needs a non-null
    // `parent`.
    View root = inflater.inflate(R.layout.fragment_input_phone_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any `addView`, so the views are looked up in the same tree the caller now
    // holds.
    return bind(root);
  }

  @NonNull
  public static FragmentInputPhoneNumBinding bind(@NonNull View rootView) {
    int id;
    // `id` is set before every lookup, and the labelled block is left by `break` on the first null
    // result. Code after the block therefore runs only on failure, with `id` holding the ID that
    // was not found. For example, a layout lacking both `iv_clear` and `pb_bottom` reports
    // `iv_clear`.
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ClearEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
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

      id = R.id.tv_input_phone_num_next;
      TextView tvInputPhoneNumNext = ViewBindings.findChildViewById(rootView, id);
      if (tvInputPhoneNumNext == null) {
        break missingId;
      }

      id = R.id.tv_input_phone_num_title;
      TextView tvInputPhoneNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputPhoneNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_input_phone_num_title_hint;
      TextView tvInputPhoneNumTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInputPhoneNumTitleHint == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The cast requires a `RelativeLayout`
      // root, otherwise `ClassCastException` is thrown.
      return new FragmentInputPhoneNumBinding((RelativeLayout) rootView, cusActionBar, etPhone,
          ivClear, ivPhone, pbBottom, tvInputPhoneNumNext, tvInputPhoneNumTitle,
          tvInputPhoneNumTitleHint);
    }
    // The numeric ID is converted to its full resource name so the exception message shows a
    // readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
