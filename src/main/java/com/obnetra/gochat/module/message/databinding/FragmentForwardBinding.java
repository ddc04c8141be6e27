/*
 * Binds the magic indicator and the RtlViewPager of the fragment_forward layout into final public
 * fields. inflate creates the tree and calls bind. bind searches for each id in turn and stops at
 * the first miss, throwing with that id's resource name. A returned binding therefore always holds
 * both views.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.obnetra.gochat.lib.common.widget.viewpager.RtlViewPager;
import com.obnetra.gochat.module.message.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Typed handles to the views in the fragment_forward layout.
 */
public final class FragmentForwardBinding implements ViewBinding {
  /**
   * Root view of the layout, handed out by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RtlViewPager viewPager;

  private FragmentForwardBinding(@NonNull ConstraintLayout rootView, @NonNull MagicIndicator magicIndicator, @NonNull RtlViewPager viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root. When attachToParent
    // is true the root is added to parent by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_forward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForwardBinding bind(@NonNull View rootView) {
    int id;
    // If magic_indicator is missing, the block exits with id still set to R.id.magic_indicator,
    // and view_pager is not searched.
    missingId: {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentForwardBinding((ConstraintLayout) rootView, magicIndicator, viewPager);
    }
    // Resolves the numeric id to a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
