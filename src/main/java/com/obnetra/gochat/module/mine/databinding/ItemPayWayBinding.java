/*
 * Binds the item_pay_way layout, a ConstraintLayout root holding a RelativeLayout rl_pay_way and a
 * TextView tv_recharge, to typed fields. inflate delegates to bind, which resolves both children
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;

public final class ItemPayWayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlPayWay;

  @NonNull
  public final TextView tvRecharge;

  private ItemPayWayBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout rlPayWay,
      @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.rlPayWay = rlPayWay;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true; when it is false, parent may be null
   * and only affects layout params.
   */
  @NonNull
  public static ItemPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pay_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayWayBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If rl_pay_way is missing, the block is left before tv_recharge is looked up, so a call
    // reports at most one missing id.
    missingId: {
      id = R.id.rl_pay_way;
      RelativeLayout rlPayWay = ViewBindings.findChildViewById(rootView, id);
      if (rlPayWay == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type,
      // and this happens only after both lookups have passed.
      return new ItemPayWayBinding((ConstraintLayout) rootView, rlPayWay, tvRecharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
