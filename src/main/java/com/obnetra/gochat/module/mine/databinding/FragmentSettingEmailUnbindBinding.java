/*
 * Wraps the fragment_setting_email_unbind layout in a holder for its LinearLayout root and six
 * children: a CusActionBar, a PasteEditText and four TextViews. inflate builds the tree and calls
 * bind. bind looks up each child by id in order and either constructs the holder or throws with
 * the resource name of the first missing one. Fields are final and assigned once.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.common.widget.textview.PasteEditText;
import com.obnetra.gochat.module.mine.R;

public final class FragmentSettingEmailUnbindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  /**
   * Typed as PasteEditText, so callers use that widget's API directly; bind requires the view with
   * id et_sms_code to be of this type.
   */
  @NonNull
  public final PasteEditText etSmsCode;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvUnbind;

  private FragmentSettingEmailUnbindBinding(@NonNull LinearLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull PasteEditText etSmsCode,
      @NonNull TextView tvCountdown, @NonNull TextView tvEmail, @NonNull TextView tvSendCode,
      @NonNull TextView tvUnbind) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.etSmsCode = etSmsCode;
    this.tvCountdown = tvCountdown;
    this.tvEmail = tvEmail;
    this.tvSendCode = tvSendCode;
    this.tvUnbind = tvUnbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingEmailUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the root to a container later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingEmailUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root. Attaching happens below only on
    // request, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_setting_email_unbind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingEmailUnbindBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      PasteEditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // This id is camelCase, unlike the snake_case ids around it; the layout must declare exactly
      // tvSendCode.
      id = R.id.tvSendCode;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tv_unbind;
      TextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbind == null) {
        break missingId;
      }

      return new FragmentSettingEmailUnbindBinding((LinearLayout) rootView, cusActionBar, etSmsCode,
          tvCountdown, tvEmail, tvSendCode, tvUnbind);
    }
    // id holds the last id tried. If tv_countdown is missing while the first two views exist, the
    // message names tv_countdown's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
