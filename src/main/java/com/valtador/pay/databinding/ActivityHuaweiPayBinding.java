/*
 * Binds the pay screen layout, which holds a custom action bar under a ConstraintLayout root. Both
 * inflate paths build the view tree and pass its root to bind. bind looks up the action bar by id
 * and wraps it with the root in one object, or throws if it is absent. Callers then reach the
 * views through the public field and getRoot.
 */
package com.valtador.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.valtador.pay.R;

public final class ActivityHuaweiPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  private ActivityHuaweiPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusActionBar cusActionBar) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuaweiPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuaweiPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. The add happens just below, and only when asked.
    View root = inflater.inflate(R.layout.activity_huawei_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuaweiPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      return new ActivityHuaweiPayBinding((ConstraintLayout) rootView, cusActionBar);
    }
    // id still holds the id whose lookup failed, so the message ends with that id's resource name
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
