/*
 * Binds the pay web page layout, which holds a custom action bar, a title text view and a web
 * view. Inflating builds the tree, and bind then resolves the three views in that fixed order,
 * keeping them in final public fields. The first view not found stops the lookup and becomes an
 * exception naming its id.
 */
package com.valtador.pay.databinding;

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
import com.valtador.pay.R;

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
    // Passing parent with attach set to false gives the root layout params from the parent without
    // adding it. The add happens below, only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayH5Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor straight to the error
    // path. id is left holding the id of the view that failed.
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

      return new ActivityPayH5Binding((ConstraintLayout) rootView, cusActionBar, tvWebTitle,
          webview);
    }
    // For example, if the action bar and title are found but the web view is not, id equals
    // R.id.webview and the message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
