/*
 * Binds the item_noble_exchange layout. bind finds five child views by id and takes rlRoot
 * straight from the RelativeLayout root, so rlRoot and getRoot return the same object. Lookups
 * stop at the first missing id, which is thrown as a NullPointerException carrying its resource
 * name. A successful binding therefore holds every view non-null.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;

public final class ItemNobleExchangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivVipIcon;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvCanChangeDay;

  @NonNull
  public final TextView tvRemainDays;

  @NonNull
  public final TextView tvVipName;

  private ItemNobleExchangeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivVipIcon, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvCanChangeDay, @NonNull TextView tvRemainDays,
      @NonNull TextView tvVipName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivVipIcon = ivVipIcon;
    this.rlRoot = rlRoot;
    this.tvCanChangeDay = tvCanChangeDay;
    this.tvRemainDays = tvRemainDays;
    this.tvVipName = tvVipName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNobleExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNobleExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout root rather than the parent,
    // which is what bind needs; attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_noble_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNobleExchangeBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the first id in check order that was not found. For example, a layout
    // lacking tv_remain_days reports that name even if tv_vip_name is also missing.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById searches below the given view and
      // the root itself is wanted here. A root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_can_change_day;
      TextView tvCanChangeDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCanChangeDay == null) {
        break missingId;
      }

      id = R.id.tv_remain_days;
      TextView tvRemainDays = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainDays == null) {
        break missingId;
      }

      id = R.id.tv_vip_name;
      TextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      return new ItemNobleExchangeBinding((RelativeLayout) rootView, ivCheck, ivVipIcon, rlRoot,
          tvCanChangeDay, tvRemainDays, tvVipName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
