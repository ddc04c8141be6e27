/*
 * Binds the activity_me_dating layout, a LinearLayout root holding an action bar and a
 * FragmentContainerView. The inflate overloads build the tree and pass its root to bind, which
 * finds both children by id and returns a binding with final fields. If either child is missing,
 * bind throws a NullPointerException naming the first one absent, in the order cusActionBar then
 * fragmentContainerView.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.module.dating.R;

public final class ActivityMeDatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  /**
   * Private; bind supplies arguments it has already checked for null.
   */
  private ActivityMeDatingBinding(@NonNull LinearLayout rootView,
      @NonNull CusActionBar cusActionBar,
      @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeDatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeDatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's root because attachToRoot is false; the parent, if given, only shapes
    // the layout params. Attaching is left to addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_me_dating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeDatingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Checked first, so if both views are missing the exception names cusActionBar.
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException when the root passed to bind is some
      // other type.
      return new ActivityMeDatingBinding((LinearLayout) rootView, cusActionBar,
          fragmentContainerView);
    }
    // Converts the integer id left by the break into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
