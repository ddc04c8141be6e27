/*
 * Ties the about screen's eight required child views to fields: the action bar, the app icon, four
 * TextItemView rows and two TextViews, all under a LinearLayout root. Either inflate overload
 * builds the view tree from fragment_mine_setting_about and passes its root to bind. bind walks
 * the ids in a fixed sequence and records each one in id before looking it up, so a failed lookup
 * leaves exactly that id for the error message. A binding returned to a caller always carries all
 * eight references non-null.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.common.widget.textview.TextItemView;
import com.obnetra.gochat.module.mine.R;

public final class FragmentMineSettingAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final TextItemView mineTivAboutCheckVersion;

  @NonNull
  public final TextItemView mineTivAboutGoStar;

  @NonNull
  public final TextItemView mineTivAboutPrivacyProtocol;

  @NonNull
  public final TextItemView mineTivAboutUserProtocol;

  @NonNull
  public final TextView mineTvAppVersion;

  @NonNull
  public final TextView tvAppName;

  private FragmentMineSettingAboutBinding(@NonNull LinearLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull ImageView ivAppIcon,
      @NonNull TextItemView mineTivAboutCheckVersion, @NonNull TextItemView mineTivAboutGoStar,
      @NonNull TextItemView mineTivAboutPrivacyProtocol,
      @NonNull TextItemView mineTivAboutUserProtocol, @NonNull TextView mineTvAppVersion,
      @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.ivAppIcon = ivAppIcon;
    this.mineTivAboutCheckVersion = mineTivAboutCheckVersion;
    this.mineTivAboutGoStar = mineTivAboutGoStar;
    this.mineTivAboutPrivacyProtocol = mineTivAboutPrivacyProtocol;
    this.mineTivAboutUserProtocol = mineTivAboutUserProtocol;
    this.mineTvAppVersion = mineTvAppVersion;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineSettingAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a null parent and no attachment; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineSettingAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false even when attachToParent is true. Inflating with true would
    // return parent, and bind would then search and cast parent instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_mine_setting_about, parent, false);
    // When this is true, parent must not be null, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineSettingAboutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      // Each step assigns id first so that the break below it, which all eight lookups share,
      // reports the right name. Reordering these steps changes which id is reported when several
      // are absent.
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.mine_tiv_about_check_version;
      TextItemView mineTivAboutCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (mineTivAboutCheckVersion == null) {
        break missingId;
      }

      id = R.id.mine_tiv_about_go_star;
      TextItemView mineTivAboutGoStar = ViewBindings.findChildViewById(rootView, id);
      if (mineTivAboutGoStar == null) {
        break missingId;
      }

      id = R.id.mine_tiv_about_privacy_protocol;
      TextItemView mineTivAboutPrivacyProtocol = ViewBindings.findChildViewById(rootView, id);
      if (mineTivAboutPrivacyProtocol == null) {
        break missingId;
      }

      id = R.id.mine_tiv_about_user_protocol;
      TextItemView mineTivAboutUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (mineTivAboutUserProtocol == null) {
        break missingId;
      }

      id = R.id.mine_tv_app_version;
      TextView mineTvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (mineTvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // The LinearLayout cast assumes bind received the inflated layout's root; a child view or a
      // root of another type throws ClassCastException.
      return new FragmentMineSettingAboutBinding((LinearLayout) rootView, cusActionBar, ivAppIcon,
          mineTivAboutCheckVersion, mineTivAboutGoStar, mineTivAboutPrivacyProtocol,
          mineTivAboutUserProtocol, mineTvAppVersion, tvAppName);
    }
    // If iv_app_icon is present but mine_tiv_about_check_version is absent, id holds
    // mine_tiv_about_check_version here, and the exception names it in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
