/*
 * Gives typed access to the recharge coin header, whose root must be a ConstraintLayout. Both
 * inflate overloads create the layout unattached and pass its root to bind, which resolves seven
 * required ids in a fixed order and throws on the first absent one. Fields are set only when all
 * seven are found, so a returned binding never holds a null view. Its coin and country views use
 * the same ids and types as ViewRechargeDialogHeaderBinding, which lacks only the banner and its
 * card.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.mine.R;
import com.youth.banner.CommonBannerView;

public final class ViewRechargeCoinHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonBannerView banner;

  @NonNull
  public final CardView cvBanner;

  @NonNull
  public final ImageView ivCountryFlag;

  @NonNull
  public final LinearLayout mineLlCurrentCoinContainer;

  @NonNull
  public final LinearLayout mineLlCurrentCountryContainer;

  @NonNull
  public final FontTextView mineTvChargeCoin;

  @NonNull
  public final FontTextView mineTvCountry;

  private ViewRechargeCoinHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonBannerView banner, @NonNull CardView cvBanner, @NonNull ImageView ivCountryFlag,
      @NonNull LinearLayout mineLlCurrentCoinContainer,
      @NonNull LinearLayout mineLlCurrentCountryContainer, @NonNull FontTextView mineTvChargeCoin,
      @NonNull FontTextView mineTvCountry) {
    this.rootView = rootView;
    this.banner = banner;
    this.cvBanner = cvBanner;
    this.ivCountryFlag = ivCountryFlag;
    this.mineLlCurrentCoinContainer = mineLlCurrentCoinContainer;
    this.mineLlCurrentCountryContainer = mineLlCurrentCountryContainer;
    this.mineTvChargeCoin = mineTvChargeCoin;
    this.mineTvCountry = mineTvCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRechargeCoinHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRechargeCoinHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so inflate returns the header's own root, which bind needs; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.view_recharge_coin_header, parent, false);
    // Needs a non-null parent when true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRechargeCoinHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run banner first and mine_tv_country last; each stores its id before searching, so
    // the id reported on failure is the first one missing in that order.
    missingId: {
      id = R.id.banner;
      CommonBannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cv_banner;
      CardView cvBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvBanner == null) {
        break missingId;
      }

      id = R.id.iv_country_flag;
      ImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = R.id.mine_ll_current_coin_container;
      LinearLayout mineLlCurrentCoinContainer = ViewBindings.findChildViewById(rootView, id);
      if (mineLlCurrentCoinContainer == null) {
        break missingId;
      }

      id = R.id.mine_ll_current_country_container;
      LinearLayout mineLlCurrentCountryContainer = ViewBindings.findChildViewById(rootView, id);
      if (mineLlCurrentCountryContainer == null) {
        break missingId;
      }

      id = R.id.mine_tv_charge_coin;
      FontTextView mineTvChargeCoin = ViewBindings.findChildViewById(rootView, id);
      if (mineTvChargeCoin == null) {
        break missingId;
      }

      id = R.id.mine_tv_country;
      FontTextView mineTvCountry = ViewBindings.findChildViewById(rootView, id);
      if (mineTvCountry == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      return new ViewRechargeCoinHeaderBinding((ConstraintLayout) rootView, banner, cvBanner,
          ivCountryFlag, mineLlCurrentCoinContainer, mineLlCurrentCountryContainer, mineTvChargeCoin,
          mineTvCountry);
    }
    // For example, a layout without cv_banner but with banner yields a message ending in
    // :id/cv_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
