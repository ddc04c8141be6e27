/*
 * Binds the refresh header layout, whose RelativeLayout root holds a single Lottie animation view.
 * inflate builds the tree and passes the root to bind, which looks up that one child and either
 * builds the binding or throws with the missing id's resource name.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obnetra.gochat.lib.common.R;

public final class ViewCustomRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by id in bind and never null once the binding exists.
   */
  @NonNull
  public final LottieAnimationView lotRefresh;

  private ViewCustomRefreshHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lotRefresh) {
    this.rootView = rootView;
    this.lotRefresh = lotRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the header's own root because attach is false; parent, if given, only provides
    // layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_custom_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomRefreshHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id keeps the value of the failed lookup when the block is left by break, and the message is
    // built from it.
    missingId: {
      id = R.id.lot_refresh;
      LottieAnimationView lotRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lotRefresh == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout.
      return new ViewCustomRefreshHeaderBinding((RelativeLayout) rootView, lotRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
