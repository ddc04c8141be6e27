/*
 * Holds typed references to the MagicIndicator miStorePretty and the plain ViewPager of the
 * fragment_prop_pretty_id_list layout, rooted in a LinearLayout. The inflate overloads pass the
 * inflated root to bind. bind resolves both views once, in a fixed order, and returns a fully
 * populated binding or throws on the first missing one.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obnetra.gochat.module.mine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentPropPrettyIdListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator miStorePretty;

  @NonNull
  public final ViewPager viewpager;

  private FragmentPropPrettyIdListBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator miStorePretty, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.miStorePretty = miStorePretty;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPropPrettyIdListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPropPrettyIdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than parent, while parent still
    // provides layout params. A true attachToParent therefore needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_prop_pretty_id_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPropPrettyIdListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mi_store_pretty;
      MagicIndicator miStorePretty = ViewBindings.findChildViewById(rootView, id);
      if (miStorePretty == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The generic lookup is cast to ViewPager on assignment. A view of an unrelated class under
      // this ID raises ClassCastException instead of reaching the null check.
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentPropPrettyIdListBinding((LinearLayout) rootView, miStorePretty, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
