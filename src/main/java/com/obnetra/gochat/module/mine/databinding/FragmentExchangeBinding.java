/*
 * Binds the fragment_exchange layout to five required views under a LinearLayout root: an
 * EditText, a LinearLayout, a FontTextView and two TextViews. inflate produces the view tree, and
 * bind resolves the children by id one after another. Only when all five are present does bind
 * build the immutable holder; the first absent id ends the search and is reported in a
 * NullPointerException.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.mine.R;

public final class FragmentExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etExchange;

  @NonNull
  public final LinearLayout mineLlCurrentCoinContainer;

  @NonNull
  public final FontTextView mineTvChargeCoin;

  @NonNull
  public final TextView tvConfirmExchange;

  @NonNull
  public final TextView tvDescription;

  /**
   * Takes the views already resolved by bind; nothing here checks them again.
   */
  private FragmentExchangeBinding(@NonNull LinearLayout rootView, @NonNull EditText etExchange,
      @NonNull LinearLayout mineLlCurrentCoinContainer, @NonNull FontTextView mineTvChargeCoin,
      @NonNull TextView tvConfirmExchange, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.etExchange = etExchange;
    this.mineLlCurrentCoinContainer = mineLlCurrentCoinContainer;
    this.mineTvChargeCoin = mineTvChargeCoin;
    this.tvConfirmExchange = tvConfirmExchange;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), so the returned root has no parent and no
   * parent-derived layout params.
   */
  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The third argument to LayoutInflater.inflate is always false; attachment, when requested,
   * happens through addView, which needs a non-null parent.
   */
  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception that names its id.
    int id;
    // The five lookups run in this order: et_exchange, mine_ll_current_coin_container,
    // mine_tv_charge_coin, tv_confirm_exchange, tv_description. A missing third view, for example,
    // skips the last two lookups and reports mine_tv_charge_coin.
    missingId: {
      id = R.id.et_exchange;
      EditText etExchange = ViewBindings.findChildViewById(rootView, id);
      if (etExchange == null) {
        break missingId;
      }

      id = R.id.mine_ll_current_coin_container;
      LinearLayout mineLlCurrentCoinContainer = ViewBindings.findChildViewById(rootView, id);
      if (mineLlCurrentCoinContainer == null) {
        break missingId;
      }

      id = R.id.mine_tv_charge_coin;
      FontTextView mineTvChargeCoin = ViewBindings.findChildViewById(rootView, id);
      if (mineTvChargeCoin == null) {
        break missingId;
      }

      id = R.id.tv_confirm_exchange;
      TextView tvConfirmExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmExchange == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentExchangeBinding((LinearLayout) rootView, etExchange,
          mineLlCurrentCoinContainer, mineTvChargeCoin, tvConfirmExchange, tvDescription);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
