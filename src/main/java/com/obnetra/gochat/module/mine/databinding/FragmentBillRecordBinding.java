/*
 * Binds the fragment_bill_record layout: an action bar, a FrameLayout and a TextView under a
 * ConstraintLayout root. Inflating through either overload ends in bind, which returns an object
 * only when all three children are present, so its public fields never hold null.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.module.mine.R;

public final class FragmentBillRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  /**
   * Found by searching below the root, so it is a nested FrameLayout distinct from the
   * ConstraintLayout returned by getRoot.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView tvMonth;

  private FragmentBillRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull FrameLayout flContainer,
      @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.flContainer = flContainer;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params during inflation; attaching is done by the
    // addView below, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bill_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run cusActionBar, fl_container, then tv_month. The first null leaves the block with
    // its id still stored, for example tv_month's id if only that view is missing.
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      return new FragmentBillRecordBinding((ConstraintLayout) rootView, cusActionBar, flContainer,
          tvMonth);
    }
    // Converts the failed id into its resource name and throws, so a binding with a missing view
    // is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
