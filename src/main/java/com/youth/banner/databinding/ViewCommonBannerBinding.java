/*
 * Binds the view_common_banner layout: a RelativeLayout root with a Banner under common_banner, a
 * FrameLayout under fl_indicator and a View under v_ban_index. inflate inflates without attaching,
 * optionally adds the root to parent, then calls bind, which checks the three IDs in that order
 * and throws a NullPointerException naming the first one absent.
 */
package com.youth.banner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;
import com.youth.banner.R;

public final class ViewCommonBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner commonBanner;

  @NonNull
  public final FrameLayout flIndicator;

  @NonNull
  public final View vBanIndex;

  private ViewCommonBannerBinding(@NonNull RelativeLayout rootView, @NonNull Banner commonBanner,
      @NonNull FrameLayout flIndicator, @NonNull View vBanIndex) {
    this.rootView = rootView;
    this.commonBanner = commonBanner;
    this.flIndicator = flIndicator;
    this.vBanIndex = vBanIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's LayoutParams while
    // still returning the layout root, which bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.view_common_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonBannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.common_banner;
      Banner commonBanner = ViewBindings.findChildViewById(rootView, id);
      if (commonBanner == null) {
        break missingId;
      }

      id = R.id.fl_indicator;
      FrameLayout flIndicator = ViewBindings.findChildViewById(rootView, id);
      if (flIndicator == null) {
        break missingId;
      }

      id = R.id.v_ban_index;
      // Typed as plain View, so any view class under v_ban_index binds.
      View vBanIndex = ViewBindings.findChildViewById(rootView, id);
      if (vBanIndex == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ViewCommonBannerBinding((RelativeLayout) rootView, commonBanner, flIndicator,
          vBanIndex);
    }
    // For example, a layout without fl_indicator ends here with id equal to R.id.fl_indicator, and
    // the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
