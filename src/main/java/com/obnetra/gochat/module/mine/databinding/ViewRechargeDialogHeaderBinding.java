/*
 * Gives typed access to the recharge dialog header, whose root must be a ConstraintLayout holding
 * a country flag plus containers and texts for coin and country. Both inflate overloads build the
 * layout unattached and hand its root to bind, which resolves five required ids in order and
 * throws on the first absent one. It shares these ids and field types with
 * ViewRechargeCoinHeaderBinding, without that header's banner views.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.mine.R;

public final class ViewRechargeDialogHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  private ViewRechargeDialogHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCountryFlag, @NonNull LinearLayout mineLlCurrentCoinContainer,
      @NonNull LinearLayout mineLlCurrentCountryContainer, @NonNull FontTextView mineTvChargeCoin,
      @NonNull FontTextView mineTvCountry) {
    this.rootView = rootView;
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
  public static ViewRechargeDialogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and attach must be false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRechargeDialogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the header root itself, which bind requires; a given
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.view_recharge_dialog_header, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRechargeDialogHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it names the view not found;
    // iv_country_flag is checked first, mine_tv_country last.
    missingId: {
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

      // The cast fails with ClassCastException if the root is not a ConstraintLayout, but only
      // after all five views are found.
      return new ViewRechargeDialogHeaderBinding((ConstraintLayout) rootView, ivCountryFlag,
          mineLlCurrentCoinContainer, mineLlCurrentCountryContainer, mineTvChargeCoin, mineTvCountry);
    }
    // For instance, if only mine_tv_charge_coin is absent, the message ends in
    // :id/mine_tv_charge_coin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
