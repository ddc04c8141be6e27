/*
 * Wraps the fragment_dating_home layout, a ConstraintLayout root with nine required children: a
 * CusActionBar, two ImageViews, a MagicIndicator, a TextView, a LinearLayout, a plain View, a
 * ViewPager2 and an AppTopBgView. inflate builds the tree and delegates to bind. bind finds each
 * child by id and only then constructs the object, so callers never see a partly filled binding.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.common.widget.view.AppTopBgView;
import com.obnetra.gochat.module.dating.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentDatingHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final LinearLayout viewGuide;

  @NonNull
  public final View viewMask;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final AppTopBgView viewTopBg;

  /**
   * Private: the only path to an instance is bind, after all nine lookups have succeeded.
   */
  private FragmentDatingHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull ImageView ivHome, @NonNull ImageView ivSearch,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvGuide,
      @NonNull LinearLayout viewGuide, @NonNull View viewMask, @NonNull ViewPager2 viewPager,
      @NonNull AppTopBgView viewTopBg) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.ivHome = ivHome;
    this.ivSearch = ivSearch;
    this.magicIndicator = magicIndicator;
    this.tvGuide = tvGuide;
    this.viewGuide = viewGuide;
    this.viewMask = viewMask;
    this.viewPager = viewPager;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params generated from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve layout params here. The root is added to parent separately,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dating_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatingHomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the exception below.
    int id;
    missingId: {
      // Lookups run in a fixed order and id is reassigned before each one, so after a break it
      // holds the first id that was not found. With both iv_home and tv_guide absent, the message
      // names iv_home.
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.view_guide;
      LinearLayout viewGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewGuide == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      AppTopBgView viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a missing child is reported
      // before a root of the wrong type raises ClassCastException.
      return new FragmentDatingHomeBinding((ConstraintLayout) rootView, cusActionBar, ivHome,
          ivSearch, magicIndicator, tvGuide, viewGuide, viewMask, viewPager, viewTopBg);
    }
    // getResourceName gives the full name in the form package:id/entry. A missing view_pager
    // therefore yields "Missing required view with ID:" followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
