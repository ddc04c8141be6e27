/*
 * Binds the view_banner_shipping_footer layout: a FrameLayout root containing another FrameLayout
 * and an arrow image. inflate creates the tree and passes it to bind, which requires both children
 * and reports the first one that is absent. It then wraps them with the root in an instance
 * exposing them as public final fields.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;

public final class ViewBannerShippingFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSeeMoreShipping;

  @NonNull
  public final ImageView ivRightArrow;

  private ViewBannerShippingFooterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSeeMoreShipping, @NonNull ImageView ivRightArrow) {
    this.rootView = rootView;
    this.flSeeMoreShipping = flSeeMoreShipping;
    this.ivRightArrow = ivRightArrow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerShippingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerShippingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent still supplies layout parameters, and it is
    // added by hand only when attachToParent is true. A null parent with true fails at addView.
    View root = inflater.inflate(R.layout.view_banner_shipping_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerShippingFooterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.fl_see_more_shipping;
      FrameLayout flSeeMoreShipping = ViewBindings.findChildViewById(rootView, id);
      if (flSeeMoreShipping == null) {
        break missingId;
      }

      // This is checked second, so it is reported only when fl_see_more_shipping was found. The
      // noble item binding looks up the same iv_right_arrow id name, but each binding searches
      // only under its own root.
      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      return new ViewBannerShippingFooterBinding((FrameLayout) rootView, flSeeMoreShipping,
          ivRightArrow);
    }
    // Example: if both children are absent, id still holds R.id.fl_see_more_shipping, so only that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
