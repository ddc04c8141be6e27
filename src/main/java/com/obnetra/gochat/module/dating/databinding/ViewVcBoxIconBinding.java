/*
 * Binds the single ImageView of view_vc_box_icon inside a FrameLayout root. The inflate overloads
 * pass the inflated root to bind, which finds iv_box_icon or throws with that view's resource
 * name.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.dating.R;

/**
 * A view binding class for the layout resource {@code view_vc_box_icon.xml}.
 */
public final class ViewVcBoxIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBoxIcon;

  private ViewVcBoxIconBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBoxIcon) {
    this.rootView = rootView;
    this.ivBoxIcon = ivBoxIcon;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVcBoxIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVcBoxIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. If attachToParent is true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.view_vc_box_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVcBoxIconBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    missingId: {
      // With a single lookup, id can only hold R.id.iv_box_icon when the break is taken, so the
      // error always names that view.
      id = R.id.iv_box_icon;
      ImageView ivBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxIcon == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the image is found, so a root of another type throws
      // ClassCastException.
      return new ViewVcBoxIconBinding((FrameLayout) rootView, ivBoxIcon);
    }
    // getResourceName throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
