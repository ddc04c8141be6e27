/*
 * Holds typed references to the views of the item_unactive_noble2 layout: two images, three text
 * views and the RelativeLayout root. Both inflate methods build the view tree and pass it to bind.
 * bind looks up each required child by id, stops at the first one it cannot find and throws.
 * Otherwise it wraps them all in one instance whose public final fields callers read directly.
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

public final class ItemUnactiveNoble2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivVipIcon;

  /**
   * This is the same object as rootView, because bind casts the root itself rather than looking up
   * a child. It therefore has no lookup of its own and cannot be reported as missing.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvVipDay;

  @NonNull
  public final TextView tvVipName;

  private ItemUnactiveNoble2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRightArrow, @NonNull ImageView ivVipIcon,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvDescription,
      @NonNull TextView tvVipDay, @NonNull TextView tvVipName) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.ivVipIcon = ivVipIcon;
    this.rlRoot = rlRoot;
    this.tvDescription = tvDescription;
    this.tvVipDay = tvVipDay;
    this.tvVipName = tvVipName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnactiveNoble2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnactiveNoble2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so the parent only supplies layout parameters, and
    // it is then added by hand when asked. Passing true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_unactive_noble2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnactiveNoble2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      // The cast sits between the lookups. A root that is not a RelativeLayout therefore throws
      // ClassCastException once both images are found, before any text view is checked.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_vip_day;
      TextView tvVipDay = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDay == null) {
        break missingId;
      }

      id = R.id.tv_vip_name;
      TextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      return new ItemUnactiveNoble2Binding((RelativeLayout) rootView, ivRightArrow, ivVipIcon,
          rlRoot, tvDescription, tvVipDay, tvVipName);
    }
    // Example: if only tv_vip_day is absent, id still holds R.id.tv_vip_day and the message names
    // it as package:id/tv_vip_day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
