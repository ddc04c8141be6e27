/*
 * Holds typed references to the views of the activity_live_preview layout: an action bar, a
 * MagicIndicator and an RtlViewPager under a LinearLayout root. inflate creates the tree, and bind
 * resolves the three ids in order. bind returns an instance only when all are found and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.common.widget.viewpager.RtlViewPager;
import com.obnetra.gochat.module.dating.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityLivePreviewBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast to LinearLayout, which throws ClassCastException
   * for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RtlViewPager viewPager;

  private ActivityLivePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull MagicIndicator magicIndicator,
      @NonNull RtlViewPager viewPager) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_live_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePreviewBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // Lookups stop at the first null. findChildViewById searches below the root only, so an id on
    // the root itself would count as missing.
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      RtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityLivePreviewBinding((LinearLayout) rootView, cusActionBar, magicIndicator,
          viewPager);
    }
    // Example: if only view_pager is missing, the first two lookups pass and id holds
    // R.id.view_pager, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
