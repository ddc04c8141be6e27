/*
 * Binds the views of the fragment_family_apply_edit layout, whose RelativeLayout root holds a
 * CusActionBar, a MagicIndicator, the tvBadge text view and a ViewPager. inflate produces the root
 * and passes it to bind. bind resolves the four children in order and either returns a fully
 * populated instance or throws a NullPointerException naming the first absent id. No state is kept
 * beyond the final view references.
 */
package com.valtador.hlah.module.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.valtador.hlah.module.family.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentFamilyApplyEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed references to the children found by bind; each is non-null once the instance exists,
   * since bind returns only after every lookup succeeded.
   */
  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final ViewPager vpContainer;

  private FragmentFamilyApplyEditBinding(@NonNull RelativeLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull MagicIndicator indicator,
      @NonNull TextView tvBadge, @NonNull ViewPager vpContainer) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.indicator = indicator;
    this.tvBadge = tvBadge;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyApplyEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyApplyEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while passing false gives the root layout params without attaching
    // it, so the view returned is the layout's own root and the addView below is the only
    // attachment.
    View root = inflater.inflate(R.layout.fragment_family_apply_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyApplyEditBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The lookups run in declaration order, so when several ids are absent the message reports
      // the earliest: with tv_badge and vp_container both absent it names tv_badge.
      id = R.id.tv_badge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.vp_container;
      ViewPager vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      return new FragmentFamilyApplyEditBinding((RelativeLayout) rootView, cusActionBar, indicator,
          tvBadge, vpContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
