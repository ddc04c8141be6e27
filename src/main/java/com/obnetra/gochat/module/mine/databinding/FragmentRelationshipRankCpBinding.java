/*
 * Gives typed access to the views of the fragment_relationship_rank_cp layout, so callers need no
 * findViewById calls. The two inflate methods build the layout and pass its root to bind. bind
 * resolves each required child id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. Otherwise it hands every view to the private constructor. Because
 * instances come only from bind, every public field is non-null once an instance exists, and
 * getRoot returns the ConstraintLayout at the top of the layout.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.obnetra.gochat.module.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRelationshipRankCpBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, the single method the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView appBarImage;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CusAvatarView cavLeft;

  @NonNull
  public final CusAvatarView cavRight;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final LinearLayout llValue;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * Like every field here it is final and set once in the constructor, so binding a different root
   * means calling bind again and using the new instance.
   */
  @NonNull
  public final SmartRefreshLayout sfl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FontTextView tvCoupeValue;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final MTextView tvNicknameBottom;

  @NonNull
  public final MTextView tvNicknameTop;

  @NonNull
  public final FontTextView tvRank;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final ViewPager2 vp2;

  private FragmentRelationshipRankCpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView appBarImage, @NonNull AppBarLayout appbar,
      @NonNull CusAvatarView cavLeft, @NonNull CusAvatarView cavRight,
      @NonNull CusActionBar cusActionBar, @NonNull LinearLayout llValue,
      @NonNull RelativeLayout rlBottom, @NonNull SmartRefreshLayout sfl, @NonNull Toolbar toolbar,
      @NonNull FontTextView tvCoupeValue, @NonNull TextView tvDay, @NonNull MTextView tvNicknameBottom,
      @NonNull MTextView tvNicknameTop, @NonNull FontTextView tvRank, @NonNull TextView tvWeek,
      @NonNull ViewPager2 vp2) {
    // Only plain assignments happen here; every lookup and null check has already run in bind,
    // which is the sole caller of this private constructor.
    this.rootView = rootView;
    this.appBarImage = appBarImage;
    this.appbar = appbar;
    this.cavLeft = cavLeft;
    this.cavRight = cavRight;
    this.cusActionBar = cusActionBar;
    this.llValue = llValue;
    this.rlBottom = rlBottom;
    this.sfl = sfl;
    this.toolbar = toolbar;
    this.tvCoupeValue = tvCoupeValue;
    this.tvDay = tvDay;
    this.tvNicknameBottom = tvNicknameBottom;
    this.tvNicknameTop = tvNicknameTop;
    this.tvRank = tvRank;
    this.tvWeek = tvWeek;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container until some
   * caller adds it to one.
   */
  @NonNull
  public static FragmentRelationshipRankCpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelationshipRankCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent build layout params for the root,
    // while inflate still returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_relationship_rank_cp, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a view is missing the exception is thrown with
    // the root possibly already added to parent.
    return bind(root);
  }

  /**
   * Works on an already inflated tree. rootView must be a ConstraintLayout, or the cast in the
   * final return throws ClassCastException after all lookups have passed.
   */
  @NonNull
  public static FragmentRelationshipRankCpBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing id is reported in the exception.
    int id;
    // Each break leaves this labelled block with id still holding the lookup that failed. Only a
    // run in which every view is found reaches the return inside the block.
    missingId: {
      id = R.id.app_bar_image;
      // findChildViewById returns null when nothing under rootView has the id. Its result is cast
      // to the declared type, so a view of another class throws ClassCastException instead of
      // being reported as missing.
      LottieAnimationView appBarImage = ViewBindings.findChildViewById(rootView, id);
      if (appBarImage == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cav_left;
      CusAvatarView cavLeft = ViewBindings.findChildViewById(rootView, id);
      if (cavLeft == null) {
        break missingId;
      }

      id = R.id.cav_right;
      CusAvatarView cavRight = ViewBindings.findChildViewById(rootView, id);
      if (cavRight == null) {
        break missingId;
      }

      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.ll_value;
      LinearLayout llValue = ViewBindings.findChildViewById(rootView, id);
      if (llValue == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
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

      id = R.id.tv_coupe_value;
      FontTextView tvCoupeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupeValue == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_nickname_bottom;
      MTextView tvNicknameBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameBottom == null) {
        break missingId;
      }

      id = R.id.tv_nickname_top;
      MTextView tvNicknameTop = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameTop == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      FontTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.vp2;
      // This is the last of sixteen lookups; getting past it means every field can be filled.
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      return new FragmentRelationshipRankCpBinding((ConstraintLayout) rootView, appBarImage, appbar,
          cavLeft, cavRight, cusActionBar, llValue, rlBottom, sfl, toolbar, tvCoupeValue, tvDay,
          tvNicknameBottom, tvNicknameTop, tvRank, tvWeek, vp2);
    }
    // Example: if R.id.sfl is absent, the seven checks before it pass, id equals R.id.sfl when the
    // break fires, and the message ends with that id's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
