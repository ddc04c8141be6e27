/*
 * Holds direct references to the views of the dialog_fruit_rank layout so callers can reach them
 * without repeated lookups. inflate builds the layout, attaches it to a parent if asked, and hands
 * the root to bind. bind looks up each required child id in a fixed order, wraps the two included
 * sub-layouts in their own binding objects, and only then calls the private constructor. Every
 * field is final, so one instance stays tied to one inflated tree.
 */
package com.valtador.lib.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.obnetra.gochat.lib.common.widget.viewgroup.CusCollapsingToolbarLayout;
import com.valtador.lib.games.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogFruitRankBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot(); bind casts the view it is given to
   * ConstraintLayout, so that root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clUserRank;

  @NonNull
  public final CusCollapsingToolbarLayout ctLayout;

  /**
   * A nested binding rather than a raw view; callers reach the included section's children through
   * this object.
   */
  @NonNull
  public final ViewFruitRankTopRewardBinding inTopReward;

  /**
   * Nested binding built by ItemFruitRankBinding.bind from the view found under in_user_rank.
   */
  @NonNull
  public final ItemFruitRankBinding inUserRank;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MagicIndicator miFruitRankTab;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private so that instances come only from bind, which has already checked every view; the
   * constructor itself only stores the references.
   */
  private DialogFruitRankBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clUserRank,
      @NonNull CusCollapsingToolbarLayout ctLayout, @NonNull ViewFruitRankTopRewardBinding inTopReward,
      @NonNull ItemFruitRankBinding inUserRank, @NonNull ImageView ivClose,
      @NonNull MagicIndicator miFruitRankTab, @NonNull TextView tvTitle,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clRoot = clRoot;
    this.clUserRank = clUserRank;
    this.ctLayout = ctLayout;
    this.inTopReward = inTopReward;
    this.inUserRank = inUserRank;
    this.ivClose = ivClose;
    this.miFruitRankTab = miFruitRankTab;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFruitRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the tree comes back detached and the layout_ attributes on its top
    // element have no parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFruitRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies LayoutParams and the
    // same root always reaches bind; attachToParent true needs a non-null parent for the addView
    // call.
    View root = inflater.inflate(R.layout.dialog_fruit_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFruitRankBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first absent view;
    // e.g. if appbar is found but cl_root is not, id equals R.id.cl_root and no later lookups run.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.cl_user_rank;
      ConstraintLayout clUserRank = ViewBindings.findChildViewById(rootView, id);
      if (clUserRank == null) {
        break missingId;
      }

      id = R.id.ct_layout;
      CusCollapsingToolbarLayout ctLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctLayout == null) {
        break missingId;
      }

      id = R.id.in_top_reward;
      // Looked up as a plain View because it is not kept directly; the next line wraps it in its
      // own binding.
      View inTopReward = ViewBindings.findChildViewById(rootView, id);
      if (inTopReward == null) {
        break missingId;
      }
      ViewFruitRankTopRewardBinding binding_inTopReward = ViewFruitRankTopRewardBinding.bind(inTopReward);

      id = R.id.in_user_rank;
      View inUserRank = ViewBindings.findChildViewById(rootView, id);
      if (inUserRank == null) {
        break missingId;
      }
      ItemFruitRankBinding binding_inUserRank = ItemFruitRankBinding.bind(inUserRank);

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mi_fruit_rank_tab;
      MagicIndicator miFruitRankTab = ViewBindings.findChildViewById(rootView, id);
      if (miFruitRankTab == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogFruitRankBinding((ConstraintLayout) rootView, appbar, clRoot, clUserRank,
          ctLayout, binding_inTopReward, binding_inUserRank, ivClose, miFruitRankTab, tvTitle,
          viewpager);
    }
    // Only a break reaches here; getResourceName turns the stored int id into its full
    // package:type/entry name, so the exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
