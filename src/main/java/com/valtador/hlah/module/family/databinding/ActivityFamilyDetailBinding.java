/*
 * Binds the activity_family_detail layout: its root ConstraintLayout, eleven child views and two
 * nested bindings for included sub-layouts. inflate builds the view tree and hands the root to
 * bind, and bind can also be called directly on an existing tree. bind resolves the children in a
 * fixed order. For the two included sub-layouts it first finds the container view, then delegates
 * to that sub-layout's own bind and stores the resulting binding object instead of the view. An
 * instance exists only if every lookup succeeded; otherwise an exception names the first ID that
 * was not found.
 */
package com.valtador.hlah.module.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.common.widget.viewgroup.CusCollapsingToolbarLayout;
import com.obnetra.gochat.lib.common.widget.viewpager.RtlViewPager;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.valtador.hlah.module.family.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityFamilyDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView btnFamilyApply;

  @NonNull
  public final CoordinatorLayout clRank;

  @NonNull
  public final CusCollapsingToolbarLayout ctLayout;

  @NonNull
  public final CusActionBar cusActionBar;

  /**
   * Holds a binding object rather than a view, so the included header's widgets are reached
   * through that object's own fields.
   */
  @NonNull
  public final ViewFamilyDetailHeaderBinding familyHeader;

  @NonNull
  public final ViewFamilyDetailOtherBinding familyOther;

  @NonNull
  public final MagicIndicator miFamilyTab;

  @NonNull
  public final QMUIRadiusImageView2 qivFamilyCover;

  @NonNull
  public final TextView tvFamilyAccount;

  @NonNull
  public final TextView tvFamilyName;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewCoverMask;

  @NonNull
  public final RtlViewPager viewpager;

  private ActivityFamilyDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView btnFamilyApply,
      @NonNull CoordinatorLayout clRank, @NonNull CusCollapsingToolbarLayout ctLayout,
      @NonNull CusActionBar cusActionBar, @NonNull ViewFamilyDetailHeaderBinding familyHeader,
      @NonNull ViewFamilyDetailOtherBinding familyOther, @NonNull MagicIndicator miFamilyTab,
      @NonNull QMUIRadiusImageView2 qivFamilyCover, @NonNull TextView tvFamilyAccount,
      @NonNull TextView tvFamilyName, @NonNull View viewCoverMask,
      @NonNull RtlViewPager viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnFamilyApply = btnFamilyApply;
    this.clRank = clRank;
    this.ctLayout = ctLayout;
    this.cusActionBar = cusActionBar;
    this.familyHeader = familyHeader;
    this.familyOther = familyOther;
    this.miFamilyTab = miFamilyTab;
    this.qivFamilyCover = qivFamilyCover;
    this.tvFamilyAccount = tvFamilyAccount;
    this.tvFamilyName = tvFamilyName;
    this.viewCoverMask = viewCoverMask;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new root rather than parent, which is what
    // bind needs. If a parent is given, it still supplies the root's layout params. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_family_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyDetailBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the exception after a break names the view that was missing.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_family_apply;
      TextView btnFamilyApply = ViewBindings.findChildViewById(rootView, id);
      if (btnFamilyApply == null) {
        break missingId;
      }

      id = R.id.cl_rank;
      CoordinatorLayout clRank = ViewBindings.findChildViewById(rootView, id);
      if (clRank == null) {
        break missingId;
      }

      id = R.id.ct_layout;
      CusCollapsingToolbarLayout ctLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctLayout == null) {
        break missingId;
      }

      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      // Only the include's container is looked up here; its inner views are resolved by the nested
      // bind below.
      id = R.id.family_header;
      View familyHeader = ViewBindings.findChildViewById(rootView, id);
      if (familyHeader == null) {
        break missingId;
      }
      // The container view is handed to the header's own bind, and the constructor receives the
      // returned binding, not the view.
      ViewFamilyDetailHeaderBinding binding_familyHeader = ViewFamilyDetailHeaderBinding.bind(familyHeader);

      id = R.id.family_other;
      View familyOther = ViewBindings.findChildViewById(rootView, id);
      if (familyOther == null) {
        break missingId;
      }
      // Same two steps as the header: find the included container, then bind its contents with the
      // sub-layout's own binding class.
      ViewFamilyDetailOtherBinding binding_familyOther = ViewFamilyDetailOtherBinding.bind(familyOther);

      id = R.id.mi_family_tab;
      MagicIndicator miFamilyTab = ViewBindings.findChildViewById(rootView, id);
      if (miFamilyTab == null) {
        break missingId;
      }

      id = R.id.qiv_family_cover;
      QMUIRadiusImageView2 qivFamilyCover = ViewBindings.findChildViewById(rootView, id);
      if (qivFamilyCover == null) {
        break missingId;
      }

      id = R.id.tv_family_account;
      TextView tvFamilyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyAccount == null) {
        break missingId;
      }

      id = R.id.tv_family_name;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.view_cover_mask;
      View viewCoverMask = ViewBindings.findChildViewById(rootView, id);
      if (viewCoverMask == null) {
        break missingId;
      }

      id = R.id.viewpager;
      RtlViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // All thirteen lookups succeeded. The cast requires the root to be a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new ActivityFamilyDetailBinding((ConstraintLayout) rootView, appbar, btnFamilyApply,
          clRank, ctLayout, cusActionBar, binding_familyHeader, binding_familyOther, miFamilyTab,
          qivFamilyCover, tvFamilyAccount, tvFamilyName, viewCoverMask, viewpager);
    }
    // Example: if appbar and btn_family_apply exist but cl_rank does not, id still equals
    // R.id.cl_rank. The message then ends with that resource name, and nothing after cl_rank in
    // the order is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
