/*
 * Gives typed access to the nine views of the fragment_couple_rank_prize layout, whose root is a
 * LinearLayout. Both inflate overloads create the view tree and hand it to bind. bind looks up
 * each view by id, in field order, among the root's descendants and stores it in a final field. If
 * any of the nine ids is absent, bind throws a NullPointerException naming that id, so callers
 * never get a partly filled binding.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.module.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCoupleRankPrizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView appBarImage;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SmartRefreshLayout sfl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final ViewPager2 vp2;

  private FragmentCoupleRankPrizeBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView appBarImage, @NonNull AppBarLayout appbar,
      @NonNull CusActionBar cusActionBar, @NonNull Guideline guideline,
      @NonNull SmartRefreshLayout sfl, @NonNull Toolbar toolbar, @NonNull TextView tvDay,
      @NonNull TextView tvWeek, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.appBarImage = appBarImage;
    this.appbar = appbar;
    this.cusActionBar = cusActionBar;
    this.guideline = guideline;
    this.sfl = sfl;
    this.toolbar = toolbar;
    this.tvDay = tvDay;
    this.tvWeek = tvWeek;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoupleRankPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached. With no parent, the inflater cannot give it layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoupleRankPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent in place of the layout root. The
    // parent, when given, only supplies layout params, and the adding happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_couple_rank_prize, parent, false);
    if (attachToParent) {
      // This throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoupleRankPrizeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in {@code id}.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the exception names the first
      // one. For example, with tv_day and vp2 both missing, id still holds R.id.tv_day at the
      // break, and the message ends with that resource's name.
      id = R.id.app_bar_image;
      // The local variable's type drives the lookup's generic cast. A view with this id that is
      // not a LottieAnimationView causes a ClassCastException here rather than a null.
      LottieAnimationView appBarImage = ViewBindings.findChildViewById(rootView, id);
      if (appBarImage == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.sfl;
      SmartRefreshLayout sfl = ViewBindings.findChildViewById(rootView, id);
      if (sfl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the passed view is not a LinearLayout, even when
      // all nine ids exist beneath it.
      return new FragmentCoupleRankPrizeBinding((LinearLayout) rootView, appBarImage, appbar,
          cusActionBar, guideline, sfl, toolbar, tvDay, tvWeek, vp2);
    }
    // getResourceName gives the full package:id/name form of the id left by the break, so the
    // message pinpoints which lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
