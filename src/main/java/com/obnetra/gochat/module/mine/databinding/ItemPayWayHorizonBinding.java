/*
 * Binds the item_pay_way_horizon layout to typed fields: two ImageViews, a TextView and the
 * ConstraintLayout root. bind looks up the three children by id and throws a NullPointerException
 * naming the first absent one. The root is never looked up, because it is the bound view itself.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;

public final class ItemPayWayHorizonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPayCheck;

  @NonNull
  public final ImageView ivPayIcon;

  /**
   * Refers to the same object as rootView, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final ConstraintLayout mineClPayAntContainer;

  @NonNull
  public final TextView tvPayWay;

  private ItemPayWayHorizonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPayCheck, @NonNull ImageView ivPayIcon,
      @NonNull ConstraintLayout mineClPayAntContainer, @NonNull TextView tvPayWay) {
    this.rootView = rootView;
    this.ivPayCheck = ivPayCheck;
    this.ivPayIcon = ivPayIcon;
    this.mineClPayAntContainer = mineClPayAntContainer;
    this.tvPayWay = tvPayWay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayWayHorizonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayWayHorizonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pay_way_horizon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayWayHorizonBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_pay_check;
      ImageView ivPayCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivPayCheck == null) {
        break missingId;
      }

      id = R.id.iv_pay_icon;
      ImageView ivPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPayIcon == null) {
        break missingId;
      }

      // There is no lookup and no null check here: the bound view is cast and reused. id keeps the
      // iv_pay_icon value until the next assignment, which does no harm because nothing breaks in
      // between.
      ConstraintLayout mineClPayAntContainer = (ConstraintLayout) rootView;

      // Looked up last, so a missing tv_pay_way is only reported once both image views have been
      // found.
      id = R.id.tv_pay_way;
      TextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWay == null) {
        break missingId;
      }

      // The root is cast twice, here for rootView and above for mineClPayAntContainer; a root that
      // is not a ConstraintLayout fails at the earlier cast.
      return new ItemPayWayHorizonBinding((ConstraintLayout) rootView, ivPayCheck, ivPayIcon,
          mineClPayAntContainer, tvPayWay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
