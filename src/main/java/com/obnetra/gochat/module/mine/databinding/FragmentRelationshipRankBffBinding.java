/*
 * Exposes the twenty views of the fragment_relationship_rank_bff layout as typed final fields
 * under a ConstraintLayout root. The views include an app bar with toolbar and animation view, two
 * avatars, top and bottom name and nickname texts, rank and value texts, day and week texts, a
 * refresh layout and a ViewPager2. inflate creates the tree and, if asked, adds it to a parent,
 * then passes the root to bind. bind looks up every view in a fixed order and constructs the
 * binding only when all are present. The first absent view aborts the lookup with a
 * NullPointerException naming its resource.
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
import androidx.appcompat.widget.LinearLayoutCompat;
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

public final class FragmentRelationshipRankBffBinding implements ViewBinding {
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
  public final LinearLayoutCompat llOtherInfo;

  @NonNull
  public final LinearLayout llValue;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final SmartRefreshLayout sfl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBffNameBottom;

  @NonNull
  public final TextView tvBffNameTop;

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

  /**
   * Argument order must match the assignments. Several parameters share a type (four TextView, two
   * MTextView, two FontTextView, two CusAvatarView), so swapping two of them would still compile
   * but wire a field to the wrong view.
   */
  private FragmentRelationshipRankBffBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView appBarImage, @NonNull AppBarLayout appbar,
      @NonNull CusAvatarView cavLeft, @NonNull CusAvatarView cavRight,
      @NonNull CusActionBar cusActionBar, @NonNull LinearLayoutCompat llOtherInfo,
      @NonNull LinearLayout llValue, @NonNull RelativeLayout rlBottom,
      @NonNull SmartRefreshLayout sfl, @NonNull Toolbar toolbar,
      @NonNull TextView tvBffNameBottom, @NonNull TextView tvBffNameTop,
      @NonNull FontTextView tvCoupeValue, @NonNull TextView tvDay,
      @NonNull MTextView tvNicknameBottom, @NonNull MTextView tvNicknameTop,
      @NonNull FontTextView tvRank, @NonNull TextView tvWeek, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.appBarImage = appBarImage;
    this.appbar = appbar;
    this.cavLeft = cavLeft;
    this.cavRight = cavRight;
    this.cusActionBar = cusActionBar;
    this.llOtherInfo = llOtherInfo;
    this.llValue = llValue;
    this.rlBottom = rlBottom;
    this.sfl = sfl;
    this.toolbar = toolbar;
    this.tvBffNameBottom = tvBffNameBottom;
    this.tvBffNameTop = tvBffNameTop;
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

  @NonNull
  public static FragmentRelationshipRankBffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelationshipRankBffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout parameters but not attached there. This
    // keeps the inflated root as the view passed to bind.
    View root = inflater.inflate(R.layout.fragment_relationship_rank_bff, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelationshipRankBffBinding bind(@NonNull View rootView) {
    int id;
    // The twenty lookups share this block. Each assigns id before searching, so breaking out
    // leaves id at the first missing view. For example, if both tv_week and vp2 are absent, the
    // search stops at tv_week and vp2 is never looked up.
    missingId: {
      id = R.id.app_bar_image;
      // findChildViewById is generic, so if a view with this ID exists but is not a
      // LottieAnimationView, the assignment throws ClassCastException rather than returning null.
      // The same holds for every typed lookup below.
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
      // cav_left and cav_right are both CusAvatarView; only the ID, not the type, tells them
      // apart.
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

      id = R.id.ll_other_info;
      LinearLayoutCompat llOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOtherInfo == null) {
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

      id = R.id.tv_bff_name_bottom;
      TextView tvBffNameBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBffNameBottom == null) {
        break missingId;
      }

      id = R.id.tv_bff_name_top;
      TextView tvBffNameTop = ViewBindings.findChildViewById(rootView, id);
      if (tvBffNameTop == null) {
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
      // The nickname views are MTextView, while the name, day and week views are plain TextView,
      // so moving one to the other type in the layout breaks this lookup.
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
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned non-null. The cast still requires the
      // layout root to be a ConstraintLayout.
      return new FragmentRelationshipRankBffBinding((ConstraintLayout) rootView, appBarImage, appbar,
          cavLeft, cavRight, cusActionBar, llOtherInfo, llValue, rlBottom, sfl, toolbar,
          tvBffNameBottom, tvBffNameTop, tvCoupeValue, tvDay, tvNicknameBottom, tvNicknameTop,
          tvRank, tvWeek, vp2);
    }
    // The numeric ID is turned into its resource name so the failure message identifies which of
    // the twenty views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
