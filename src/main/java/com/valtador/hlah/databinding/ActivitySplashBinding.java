/*
 * Wraps the splash layout's views in a typed holder: both inflate overloads load
 * R.layout.activity_splash and pass its root to bind, which looks up the sv_splash child and keeps
 * it with the root. A layout missing that child fails at bind time, not at first use.
 */
package com.valtador.hlah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.SplashView;
import com.valtador.hlah.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SplashView svSplash;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull SplashView svSplash) {
    this.rootView = rootView;
    this.svSplash = svSplash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and reaches the error path with id still
    // holding the view ID that was not found.
    missingId: {
      id = R.id.sv_splash;
      SplashView svSplash = ViewBindings.findChildViewById(rootView, id);
      if (svSplash == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root view to be a RelativeLayout.
      return new ActivitySplashBinding((RelativeLayout) rootView, svSplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
