/*
 * Binds item_coin_product, a ConstraintLayout root whose only required child is a nested layout
 * with id in_recharge, bound through ItemHorizonRechargeCoinProductBinding. inflate creates the
 * layout and then calls bind. bind finds that child, hands the binding of its inner views to the
 * nested class, and wraps the result. If in_recharge is missing, bind throws a
 * NullPointerException naming that id.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;

public final class ItemCoinProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the nested binding for the in_recharge child, so the views inside it are reached
   * through this field's own fields.
   */
  @NonNull
  public final ItemHorizonRechargeCoinProductBinding inRecharge;

  private ItemCoinProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemHorizonRechargeCoinProductBinding inRecharge) {
    this.rootView = rootView;
    this.inRecharge = inRecharge;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams, and addView does the attaching, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_coin_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.in_recharge;
      View inRecharge = ViewBindings.findChildViewById(rootView, id);
      if (inRecharge == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any exception from the nested bind passes out of this
      // method unchanged instead of going through the id message below.
      ItemHorizonRechargeCoinProductBinding binding_inRecharge = ItemHorizonRechargeCoinProductBinding.bind(inRecharge);

      return new ItemCoinProductBinding((ConstraintLayout) rootView, binding_inRecharge);
    }
    // in_recharge is the only id checked, so id is always R.id.in_recharge when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
