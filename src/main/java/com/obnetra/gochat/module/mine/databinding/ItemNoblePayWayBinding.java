/*
 * Binds the item_noble_pay_way layout, whose root is a CardView. By id it resolves a duration
 * label, a price FontTextView, the LinearLayoutCompat holding the price and a name label. inflate
 * creates the tree and defers to bind, which either fills all four final fields or throws, naming
 * the first id it could not find.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.mine.R;

public final class ItemNoblePayWayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView ftvNobleDuration;

  @NonNull
  public final FontTextView ftvNoblePrice;

  @NonNull
  public final LinearLayoutCompat llPriceContainer;

  @NonNull
  public final TextView tvNoblePayName;

  private ItemNoblePayWayBinding(@NonNull CardView rootView, @NonNull TextView ftvNobleDuration,
      @NonNull FontTextView ftvNoblePrice, @NonNull LinearLayoutCompat llPriceContainer,
      @NonNull TextView tvNoblePayName) {
    this.rootView = rootView;
    this.ftvNobleDuration = ftvNobleDuration;
    this.ftvNoblePrice = ftvNoblePrice;
    this.llPriceContainer = llPriceContainer;
    this.tvNoblePayName = tvNoblePayName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoblePayWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoblePayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_noble_pay_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoblePayWayBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, each recording its id before searching, so the error path reports
    // the first lookup that returned null. If ftv_noble_duration and ftv_noble_price are found but
    // ll_price_container is not, the message names ll_price_container.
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

      id = R.id.ll_price_container;
      LinearLayoutCompat llPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPriceContainer == null) {
        break missingId;
      }

      id = R.id.tv_noble_pay_name;
      TextView tvNoblePayName = ViewBindings.findChildViewById(rootView, id);
      if (tvNoblePayName == null) {
        break missingId;
      }

      // The CardView cast matches getRoot's return type; a layout rooted in another view type
      // fails here with ClassCastException, after all lookups have succeeded.
      return new ItemNoblePayWayBinding((CardView) rootView, ftvNobleDuration, ftvNoblePrice,
          llPriceContainer, tvNoblePayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
