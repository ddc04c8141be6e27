/*
 * Binds the item_banner_shipping layout, whose root is a FlipView holding two nested layouts, and
 * exposes them as typed fields. Callers either use inflate, which creates the layout and then
 * calls bind, or call bind directly on an existing view. bind looks up shippingBack first and then
 * shippingFront, wrapping each in its own binding class through that class's bind. If a child is
 * missing, bind stops at the first absent id and throws a NullPointerException that names it.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.viewgroup.FlipView;
import com.obnetra.gochat.module.mine.R;

public final class ItemBannerShippingBinding implements ViewBinding {
  @NonNull
  private final FlipView root;

  /**
   * Refers to the same FlipView as the private root field, because bind passes the single rootView
   * cast twice, so rootView == getRoot().
   */
  @NonNull
  public final FlipView rootView;

  /**
   * Built by ItemBannerShippingBackBinding.bind on the child with id shippingBack, so the back
   * face's views are reached through this field.
   */
  @NonNull
  public final ItemBannerShippingBackBinding shippingBack;

  @NonNull
  public final ItemBannerShippingFrontBinding shippingFront;

  private ItemBannerShippingBinding(@NonNull FlipView root, @NonNull FlipView rootView,
      @NonNull ItemBannerShippingBackBinding shippingBack,
      @NonNull ItemBannerShippingFrontBinding shippingFront) {
    this.root = root;
    this.rootView = rootView;
    this.shippingBack = shippingBack;
    this.shippingFront = shippingFront;
  }

  @Override
  @NonNull
  public FlipView getRoot() {
    return root;
  }

  @NonNull
  public static ItemBannerShippingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, attachToParent must stay false, and the root's layout_ attributes get no
    // parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that parent only supplies LayoutParams, and the addView
    // below does the attaching; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_banner_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerShippingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FlipView fails with a
      // ClassCastException rather than the missing-view exception.
      FlipView rootView_ = (FlipView) rootView;

      id = R.id.shippingBack;
      View shippingBack = ViewBindings.findChildViewById(rootView, id);
      if (shippingBack == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any exception thrown by the nested bind for views
      // inside the back face passes straight out of this method.
      ItemBannerShippingBackBinding binding_shippingBack = ItemBannerShippingBackBinding.bind(shippingBack);

      id = R.id.shippingFront;
      View shippingFront = ViewBindings.findChildViewById(rootView, id);
      if (shippingFront == null) {
        break missingId;
      }
      ItemBannerShippingFrontBinding binding_shippingFront = ItemBannerShippingFrontBinding.bind(shippingFront);

      return new ItemBannerShippingBinding((FlipView) rootView, rootView_, binding_shippingBack,
          binding_shippingFront);
    }
    // Reached only through a break, so id still holds the id that failed, and getResourceName
    // turns it into a "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
