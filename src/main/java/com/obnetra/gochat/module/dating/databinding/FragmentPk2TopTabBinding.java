/*
 * Wraps the fragment_pk2_top_tab layout. bind looks up miRank and viewPager once and keeps them as
 * final fields, with the ConstraintLayout root returned by getRoot. Callers get an instance either
 * from inflate, which creates the views and then binds them, or by calling bind on a root they
 * inflated themselves.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.viewpager.RtlViewPager;
import com.obnetra.gochat.module.dating.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentPk2TopTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator miRank;

  @NonNull
  public final RtlViewPager viewPager;

  private FragmentPk2TopTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator miRank, @NonNull RtlViewPager viewPager) {
    this.rootView = rootView;
    this.miRank = miRank;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPk2TopTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false flag, the new root stays detached and is inflated without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPk2TopTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is never passed to inflate, so attaching happens in the next step instead. Passing
    // true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_pk2_top_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPk2TopTabBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.mi_rank;
      MagicIndicator miRank = ViewBindings.findChildViewById(rootView, id);
      if (miRank == null) {
        break missingId;
      }

      id = R.id.view_pager;
      RtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentPk2TopTabBinding((ConstraintLayout) rootView, miRank, viewPager);
    }
    // id is the last ID tried, which is the one that came back null; getResourceName turns it into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
