/*
 * Wraps the activity_pay_h5 layout in one object with a typed field per view. The layout has a
 * ConstraintLayout root holding a CusActionBar, a TextView and an X5WebView. Both inflate
 * overloads finish in bind, which either fills every field or throws, so callers never see a null
 * field.
 */
package com.obnetra.gochat.lib_open_third.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.webview.X5WebView;
import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib_open_third.R;

public final class ActivityPayH5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final TextView tvWebTitle;

  @NonNull
  public final X5WebView webview;

  private ActivityPayH5Binding(@NonNull ConstraintLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull TextView tvWebTitle,
      @NonNull X5WebView webview) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.tvWebTitle = tvWebTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the root here. Attaching is done by hand below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayH5Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.tv_web_title;
      TextView tvWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      X5WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ActivityPayH5Binding((ConstraintLayout) rootView, cusActionBar, tvWebTitle,
          webview);
    }
    // Lookups run in field order, so only the first absent view is named. getResourceName gives
    // the full package:type/name form, such as id/webview prefixed by the package, rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
