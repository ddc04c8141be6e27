/*
 * Gives typed access to the activity_web_def layout, a LinearLayout root with a CusActionBar and
 * an X5WebView. It has the same arrangement as ActivityAndWebDefBinding but uses the X5 web view
 * type. inflate inflates unattached, optionally adds the root to parent, then delegates to bind,
 * which resolves both children or throws a NullPointerException naming the missing id.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.R;
import com.obnetra.gochat.lib.common.webview.X5WebView;
import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;

public final class ActivityWebDefBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final X5WebView webView;

  private ActivityWebDefBinding(@NonNull LinearLayout rootView, @NonNull CusActionBar cusActionBar,
      @NonNull X5WebView webView) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebDefBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no parent-based layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebDefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_def, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebDefBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cusActionBar is checked first, so a layout lacking both children reports only
      // cusActionBar.
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.webView;
      X5WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityWebDefBinding((LinearLayout) rootView, cusActionBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
