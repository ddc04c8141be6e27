/*
 * Binds the phone-binding settings layout, exposing only its action bar and its RelativeLayout
 * root. bind performs a single id lookup and either returns the binding or throws naming
 * cusActionBar as missing.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.module.mine.R;

public final class FragmentMineSettingBindPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  private FragmentMineSettingBindPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull CusActionBar cusActionBar) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineSettingBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineSettingBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params keeps the returned view as the layout root, which bind
    // needs both for the search and for the RelativeLayout cast.
    View root = inflater.inflate(R.layout.fragment_mine_setting_bind_phone, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineSettingBindPhoneBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      // Only reached after the lookup succeeded, so the field is never null. A root that is not a
      // RelativeLayout fails the cast with ClassCastException.
      return new FragmentMineSettingBindPhoneBinding((RelativeLayout) rootView, cusActionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
