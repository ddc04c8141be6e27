/*
 * Binds the activity_live_preview_detail layout to typed fields for thirteen child views under a
 * ConstraintLayout root. Both inflate overloads funnel into bind, which searches for each id in a
 * fixed order and builds the instance only after all of them are found. If any view is missing,
 * the first missing one in that order becomes the message of a NullPointerException. Besides
 * platform widgets, the fields include views from QMUI, SmartRefreshLayout and RecyclerView, which
 * bind looks up and stores in the same way.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.common.widget.view.CusLiveStateButton;
import com.obnetra.gochat.module.dating.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLivePreviewDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView clTopContainer;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final TextView ftvLiveFinish;

  @NonNull
  public final FontTextView ftvLiveTime;

  @NonNull
  public final ImageView ivStrokeAnim;

  @NonNull
  public final QMUIRadiusImageView2 ivTopBg;

  @NonNull
  public final QMUIRadiusImageView2 ivTopBgMask;

  @NonNull
  public final LinearLayoutCompat llTopContainer;

  @NonNull
  public final CusLiveStateButton lvbLiveAction;

  @NonNull
  public final QMUIRadiusImageView2 qivLiveCover;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvLive;

  @NonNull
  public final TextView tvLiveDesc;

  /**
   * Private, so bind is the only way to build an instance, and it passes arguments that were each
   * checked for null.
   */
  private ActivityLivePreviewDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView clTopContainer, @NonNull CusActionBar cusActionBar,
      @NonNull TextView ftvLiveFinish, @NonNull FontTextView ftvLiveTime,
      @NonNull ImageView ivStrokeAnim, @NonNull QMUIRadiusImageView2 ivTopBg,
      @NonNull QMUIRadiusImageView2 ivTopBgMask, @NonNull LinearLayoutCompat llTopContainer,
      @NonNull CusLiveStateButton lvbLiveAction, @NonNull QMUIRadiusImageView2 qivLiveCover,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvLive,
      @NonNull TextView tvLiveDesc) {
    this.rootView = rootView;
    this.clTopContainer = clTopContainer;
    this.cusActionBar = cusActionBar;
    this.ftvLiveFinish = ftvLiveFinish;
    this.ftvLiveTime = ftvLiveTime;
    this.ivStrokeAnim = ivStrokeAnim;
    this.ivTopBg = ivTopBg;
    this.ivTopBgMask = ivTopBgMask;
    this.llTopContainer = llTopContainer;
    this.lvbLiveAction = lvbLiveAction;
    this.qivLiveCover = qivLiveCover;
    this.refresh = refresh;
    this.rvLive = rvLive;
    this.tvLiveDesc = tvLiveDesc;
  }

  /**
   * Returns ConstraintLayout instead of View, narrowing the ViewBinding signature for callers that
   * need the concrete root type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching; the root's own layout
   * params are then not applied.
   */
  @NonNull
  public static ActivityLivePreviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePreviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root and not the parent. The
    // parent only supplies layout params, and addView below does the attaching. A true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_live_preview_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that is a ConstraintLayout containing all thirteen ids. A root from a
   * different layout fails at its first missing id, or at the final cast.
   */
  @NonNull
  public static ActivityLivePreviewDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Because id is reassigned before every lookup, the variable always holds the id of the
      // latest search. After a break, that is the one that came back null.
      id = R.id.cl_top_container;
      CardView clTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTopContainer == null) {
        break missingId;
      }

      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.ftv_live_finish;
      TextView ftvLiveFinish = ViewBindings.findChildViewById(rootView, id);
      if (ftvLiveFinish == null) {
        break missingId;
      }

      id = R.id.ftv_live_time;
      FontTextView ftvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (ftvLiveTime == null) {
        break missingId;
      }

      id = R.id.iv_stroke_anim;
      ImageView ivStrokeAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivStrokeAnim == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. If a view of another class carried this id, the cast would throw
      // ClassCastException here rather than leaving the block through the break.
      QMUIRadiusImageView2 ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.iv_top_bg_mask;
      QMUIRadiusImageView2 ivTopBgMask = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBgMask == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      LinearLayoutCompat llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.lvb_live_action;
      CusLiveStateButton lvbLiveAction = ViewBindings.findChildViewById(rootView, id);
      if (lvbLiveAction == null) {
        break missingId;
      }

      id = R.id.qiv_live_cover;
      QMUIRadiusImageView2 qivLiveCover = ViewBindings.findChildViewById(rootView, id);
      if (qivLiveCover == null) {
        break missingId;
      }

      // The pull-to-refresh container is found by id like any other view. Its children, such as
      // rv_live if they sit inside it, are still searched from rootView.
      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_live;
      RecyclerView rvLive = ViewBindings.findChildViewById(rootView, id);
      if (rvLive == null) {
        break missingId;
      }

      id = R.id.tv_live_desc;
      TextView tvLiveDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDesc == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null. The ConstraintLayout cast
      // throws if the root is of another type.
      return new ActivityLivePreviewDetailBinding((ConstraintLayout) rootView, clTopContainer,
          cusActionBar, ftvLiveFinish, ftvLiveTime, ivStrokeAnim, ivTopBg, ivTopBgMask,
          llTopContainer, lvbLiveAction, qivLiveCover, refresh, rvLive, tvLiveDesc);
    }
    // For example, if only tv_live_desc is missing, every earlier check passes and this line
    // builds a message ending in id/tv_live_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
