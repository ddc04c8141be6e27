/*
 * Binds the password-entry layout to typed fields. `inflate` builds the view tree from
 * `fragment_input_password` and passes its root to `bind`. `bind` looks up seven child views by ID
 * and stores them, with the `RelativeLayout` root, in one immutable object. Each field is assigned
 * once in the private constructor, so a returned binding holds no null view; if any ID is absent,
 * `bind` throws instead.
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

public final class FragmentInputPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final ClearEditText etPassword;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ProgressBar pbBottom;

  @NonNull
  public final TextView tvInputPasswordNext;

  @NonNull
  public final TextView tvInputPasswordTitle;

  private FragmentInputPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull ClearEditText etPassword,
      @NonNull ImageView ivClear, @NonNull ImageView ivPhone, @NonNull ProgressBar pbBottom,
      @NonNull TextView tvInputPasswordNext, @NonNull TextView tvInputPasswordTitle) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.etPassword = etPassword;
    this.ivClear = ivClear;
    this.ivPhone = ivPhone;
    this.pbBottom = pbBottom;
    this.tvInputPasswordNext = tvInputPasswordNext;
    this.tvInputPasswordTitle = tvInputPasswordTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returned as a `RelativeLayout` because `bind` casts the root to that type before storing it.
    return rootView;
  }

  @NonNull
  public static FragmentInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params can be built from it.
    // Attaching happens solely through the `addView` below, and `attachToParent` true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.fragment_input_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes `id` before its lookup, so a break leaves `id` naming the first view not
    // found. For example, if `cusActionBar` is found but `et_password` is not, the message names
    // `et_password` and later IDs are never tried.
    missingId: {
      id = R.id.cusActionBar;
      // `findChildViewById` searches below `rootView`, so the root itself never counts as a match.
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.et_password;
      ClearEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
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

      id = R.id.tv_input_password_next;
      TextView tvInputPasswordNext = ViewBindings.findChildViewById(rootView, id);
      if (tvInputPasswordNext == null) {
        break missingId;
      }

      id = R.id.tv_input_password_title;
      TextView tvInputPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputPasswordTitle == null) {
        break missingId;
      }

      // Needs the inflated root to be a `RelativeLayout`; any other root type throws
      // `ClassCastException` here even when all seven views exist.
      return new FragmentInputPasswordBinding((RelativeLayout) rootView, cusActionBar, etPassword,
          ivClear, ivPhone, pbBottom, tvInputPasswordNext, tvInputPasswordTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
