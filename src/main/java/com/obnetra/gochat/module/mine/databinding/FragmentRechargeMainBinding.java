/*
 * Gives typed access to the action bar, tab indicator and pager of the fragment_recharge_main
 * layout. The inflate overloads create the view tree and hand its root to bind. bind looks up the
 * three views in a fixed order and either builds the binding or throws, naming the first view it
 * could not find. The root is exposed through getRoot as a ConstraintLayout.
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

public final class FragmentRechargeMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final MagicIndicator miRecharge;

  @NonNull
  public final RtlViewPager viewpager;

  /**
   * Reachable only through bind, which passes views it has already checked for null.
   */
  private FragmentRechargeMainBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentRechargeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false sizes the root for that parent without adding it. The
    // manual addView below then adds it only when the caller asks.
    View root = inflater.inflate(R.layout.fragment_recharge_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cusActionBar, mi_recharge, viewpager. A miss breaks out with id
    // still set to that view, so the error names the first missing one even when several are
    // absent.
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

      // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new FragmentRechargeMainBinding((ConstraintLayout) rootView, cusActionBar, miRecharge,
          viewpager);
    }
    // Converts the remembered ID to its resource name so the message identifies the view by name
    // instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
