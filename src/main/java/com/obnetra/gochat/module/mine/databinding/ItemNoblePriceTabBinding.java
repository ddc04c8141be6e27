/*
 * Gives typed access to the four named children of the item_noble_price_tab layout, whose root is
 * a RelativeLayout. Both inflate overloads end in bind, and bind can also be called on a view
 * inflated elsewhere. bind looks up every child before it constructs anything, so an instance only
 * exists when all its fields are non-null.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.mine.R;

public final class ItemNoblePriceTabBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ftvNobleDuration;

  @NonNull
  public final FontTextView ftvNoblePrice;

  @NonNull
  public final LinearLayoutCompat llPriceTabContainer;

  @NonNull
  public final TextView tvNoblePayName;

  private ItemNoblePriceTabBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ftvNobleDuration, @NonNull FontTextView ftvNoblePrice,
      @NonNull LinearLayoutCompat llPriceTabContainer, @NonNull TextView tvNoblePayName) {
    this.rootView = rootView;
    this.ftvNobleDuration = ftvNobleDuration;
    this.ftvNoblePrice = ftvNoblePrice;
    this.llPriceTabContainer = llPriceTabContainer;
    this.tvNoblePayName = tvNoblePayName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached to one.
   */
  @NonNull
  public static ItemNoblePriceTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoblePriceTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below, so inflate returns the
    // layout's own root rather than the parent. A given parent still supplies the layout params,
    // but a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_noble_price_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoblePriceTabBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id of the view that
    // was not found.
    missingId: {
      id = R.id.ftv_noble_duration;
      TextView ftvNobleDuration = ViewBindings.findChildViewById(rootView, id);
      if (ftvNobleDuration == null) {
        break missingId;
      }

      id = R.id.ftv_noble_price;
      FontTextView ftvNoblePrice = ViewBindings.findChildViewById(rootView, id);
      if (ftvNoblePrice == null) {
        break missingId;
      }

      id = R.id.ll_price_tab_container;
      LinearLayoutCompat llPriceTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPriceTabContainer == null) {
        break missingId;
      }

      id = R.id.tv_noble_pay_name;
      TextView tvNoblePayName = ViewBindings.findChildViewById(rootView, id);
      if (tvNoblePayName == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new ItemNoblePriceTabBinding((RelativeLayout) rootView, ftvNobleDuration, ftvNoblePrice,
          llPriceTabContainer, tvNoblePayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
