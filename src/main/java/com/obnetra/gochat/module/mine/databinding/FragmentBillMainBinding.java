/*
 * Binds the fragment_bill_main layout: an action bar, a MagicIndicator and an RtlViewPager under a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up the three children and
 * either returns the filled object or throws naming the first one not found.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.common.widget.viewpager.RtlViewPager;
import com.obnetra.gochat.module.mine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentBillMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final MagicIndicator miRecharge;

  @NonNull
  public final RtlViewPager viewpager;

  private FragmentBillMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull MagicIndicator miRecharge,
      @NonNull RtlViewPager viewpager) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.miRecharge = miRecharge;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, leaving the root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the root is added with addView
    // right after, and the method returns this binding either way rather than the parent.
    View root = inflater.inflate(R.layout.fragment_bill_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run cusActionBar, then mi_recharge, then viewpager. If only viewpager is absent, the
    // first two are found and discarded, and id holds the viewpager id on exit.
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.mi_recharge;
      MagicIndicator miRecharge = ViewBindings.findChildViewById(rootView, id);
      if (miRecharge == null) {
        break missingId;
      }

      id = R.id.viewpager;
      RtlViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root and throws ClassCastException for anything else.
      return new FragmentBillMainBinding((ConstraintLayout) rootView, cusActionBar, miRecharge,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
