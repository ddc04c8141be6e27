/*
 * Wraps the fragment_setting_account_security layout, whose root must be a LinearLayout, in a
 * holder with typed references to nine children: a CusActionBar, four TextItemView rows and four
 * TextView labels. The inflate overloads build the tree and pass its root to bind. bind resolves
 * each child by id in a fixed order and returns a new holder only when all nine are present;
 * otherwise it throws, naming the first missing id. The holder keeps no other state, and its
 * fields never change after construction.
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
import com.obnetra.gochat.lib.common.widget.textview.TextItemView;
import com.obnetra.gochat.module.mine.R;

public final class FragmentSettingAccountSecurityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final TextItemView mineTivEmail;

  @NonNull
  public final TextItemView mineTivFacebook;

  @NonNull
  public final TextItemView mineTivGoogle;

  @NonNull
  public final TextItemView mineTivHuawei;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFacebook;

  @NonNull
  public final TextView tvGoogle;

  @NonNull
  public final TextView tvHuawei;

  private FragmentSettingAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull TextItemView mineTivEmail,
      @NonNull TextItemView mineTivFacebook, @NonNull TextItemView mineTivGoogle,
      @NonNull TextItemView mineTivHuawei, @NonNull TextView tvEmail, @NonNull TextView tvFacebook,
      @NonNull TextView tvGoogle, @NonNull TextView tvHuawei) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.mineTivEmail = mineTivEmail;
    this.mineTivFacebook = mineTivFacebook;
    this.mineTivGoogle = mineTivGoogle;
    this.mineTivHuawei = mineTivHuawei;
    this.tvEmail = tvEmail;
    this.tvFacebook = tvFacebook;
    this.tvGoogle = tvGoogle;
    this.tvHuawei = tvHuawei;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so nothing is attached and the root's layout params are
    // left unset by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned View is this layout's root and not parent. The
    // manual addView below attaches it when asked, and throws NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_setting_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingAccountSecurityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported below.
    int id;
    missingId: {
      // Unlike the other ids this one is camelCase; the lookup uses R.id.cusActionBar exactly, so
      // the layout must declare that same id.
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.mine_tiv_email;
      TextItemView mineTivEmail = ViewBindings.findChildViewById(rootView, id);
      if (mineTivEmail == null) {
        break missingId;
      }

      id = R.id.mine_tiv_facebook;
      TextItemView mineTivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (mineTivFacebook == null) {
        break missingId;
      }

      id = R.id.mine_tiv_google;
      TextItemView mineTivGoogle = ViewBindings.findChildViewById(rootView, id);
      if (mineTivGoogle == null) {
        break missingId;
      }

      id = R.id.mine_tiv_huawei;
      TextItemView mineTivHuawei = ViewBindings.findChildViewById(rootView, id);
      if (mineTivHuawei == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_facebook;
      TextView tvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.tv_google;
      TextView tvGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogle == null) {
        break missingId;
      }

      id = R.id.tv_huawei;
      TextView tvHuawei = ViewBindings.findChildViewById(rootView, id);
      if (tvHuawei == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new FragmentSettingAccountSecurityBinding((LinearLayout) rootView, cusActionBar,
          mineTivEmail, mineTivFacebook, mineTivGoogle, mineTivHuawei, tvEmail, tvFacebook,
          tvGoogle, tvHuawei);
    }
    // id keeps the value set just before the failed lookup, for example R.id.tv_email when the
    // first five views exist but tv_email does not. getResourceName turns that id into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
