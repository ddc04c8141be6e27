/*
 * Keeps typed references to the pay TextView, the price RecyclerView and the two protocol
 * TextViews of the fragment_noble_price layout. Both inflate overloads inflate the layout and hand
 * the root to bind, which resolves the four children by id and builds the instance through the
 * private constructor. A missing child makes bind throw instead of returning a partial object.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;

public final class FragmentNoblePriceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ConstraintLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final RecyclerView rvNoblePrice;

  @NonNull
  public final TextView tvNoblePrivacyProtocol;

  @NonNull
  public final TextView tvNobleProtocol;

  /**
   * Three parameters share the TextView type and are matched only by position, so swapping them in
   * bind would compile but attach the wrong views.
   */
  private FragmentNoblePriceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPay,
      @NonNull RecyclerView rvNoblePrice, @NonNull TextView tvNoblePrivacyProtocol,
      @NonNull TextView tvNobleProtocol) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.rvNoblePrice = rvNoblePrice;
    this.tvNoblePrivacyProtocol = tvNoblePrivacyProtocol;
    this.tvNobleProtocol = tvNobleProtocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoblePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoblePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout root; a true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_noble_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoblePriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If btn_pay and rv_noble_price resolve but tv_noble_privacy_protocol does not, the break
    // leaves id there, the exception names it, and tv_noble_protocol is never looked up.
    missingId: {
      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.rv_noble_price;
      RecyclerView rvNoblePrice = ViewBindings.findChildViewById(rootView, id);
      if (rvNoblePrice == null) {
        break missingId;
      }

      id = R.id.tv_noble_privacy_protocol;
      TextView tvNoblePrivacyProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvNoblePrivacyProtocol == null) {
        break missingId;
      }

      id = R.id.tv_noble_protocol;
      TextView tvNobleProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvNobleProtocol == null) {
        break missingId;
      }

      return new FragmentNoblePriceBinding((ConstraintLayout) rootView, btnPay, rvNoblePrice,
          tvNoblePrivacyProtocol, tvNobleProtocol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
