/*
 * Wraps the fragment_setting_account_security_email layout in a holder with typed references to
 * its LinearLayout root and seven children: a CusActionBar, two FrameLayouts, a LinearLayout and
 * three TextViews. The inflate overloads build the tree and hand its root to bind. bind checks
 * each id in turn and either builds the holder or throws for the first absent one. Fields are
 * final and set once, so a holder never points at views found later.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.module.mine.R;

public final class FragmentSettingAccountSecurityEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  /**
   * The view with this id must be a FrameLayout or a subclass, since bind assigns its lookup
   * result to this type; any other type makes binding throw ClassCastException.
   */
  @NonNull
  public final FrameLayout llChangePwd;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final FrameLayout llUnbind;

  @NonNull
  public final TextView tvEmailHint;

  @NonNull
  public final TextView tvResetPassword;

  @NonNull
  public final TextView tvRunbind;

  private FragmentSettingAccountSecurityEmailBinding(@NonNull LinearLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull FrameLayout llChangePwd,
      @NonNull LinearLayout llHint, @NonNull FrameLayout llUnbind, @NonNull TextView tvEmailHint,
      @NonNull TextView tvResetPassword, @NonNull TextView tvRunbind) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.llChangePwd = llChangePwd;
    this.llHint = llHint;
    this.llUnbind = llUnbind;
    this.tvEmailHint = tvEmailHint;
    this.tvResetPassword = tvResetPassword;
    this.tvRunbind = tvRunbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingAccountSecurityEmailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingAccountSecurityEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the result is this layout's root; parent only supplies layout
    // params. If attachToParent is true and parent is null, addView fails with
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_setting_account_security_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingAccountSecurityEmailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.ll_change_pwd;
      FrameLayout llChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (llChangePwd == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      LinearLayout llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.ll_unbind;
      FrameLayout llUnbind = ViewBindings.findChildViewById(rootView, id);
      if (llUnbind == null) {
        break missingId;
      }

      id = R.id.tv_email_hint;
      TextView tvEmailHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailHint == null) {
        break missingId;
      }

      id = R.id.tv_reset_password;
      TextView tvResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPassword == null) {
        break missingId;
      }

      id = R.id.tv_runbind;
      TextView tvRunbind = ViewBindings.findChildViewById(rootView, id);
      if (tvRunbind == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; rootView must be a LinearLayout for the cast.
      return new FragmentSettingAccountSecurityEmailBinding((LinearLayout) rootView, cusActionBar,
          llChangePwd, llHint, llUnbind, tvEmailHint, tvResetPassword, tvRunbind);
    }
    // id still holds the lookup that broke out. For example, it is R.id.ll_unbind when the action
    // bar, ll_change_pwd and ll_hint exist but ll_unbind does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
