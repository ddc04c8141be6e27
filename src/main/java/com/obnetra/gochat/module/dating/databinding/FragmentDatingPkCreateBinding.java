/*
 * Wraps fragment_dating_pk_create, a FrameLayout root with twelve required descendants: three
 * ImageViews, two LinearLayouts, three RelativeLayouts, a RecyclerView and three TextViews. Both
 * inflate overloads build the tree and pass its root to bind. bind finds every child by id and
 * only then calls the private constructor, so a binding either has all fields set or is never
 * created.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.dating.R;

public final class FragmentDatingPkCreateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout rlBg;

  @NonNull
  public final RelativeLayout rlGift;

  @NonNull
  public final RelativeLayout rlTimeLimit;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPkTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes the root twice, as rootView and flRoot, because bind passes the same FrameLayout for
   * both. The private constructor is reached only from bind.
   */
  private FragmentDatingPkCreateBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull ImageView ivAdd, @NonNull ImageView ivClose,
      @NonNull ImageView ivGift, @NonNull LinearLayout llHistory, @NonNull LinearLayout rlBg,
      @NonNull RelativeLayout rlGift, @NonNull RelativeLayout rlTimeLimit,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvUser, @NonNull TextView tvConfirm,
      @NonNull TextView tvPkTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivAdd = ivAdd;
    this.ivClose = ivClose;
    this.ivGift = ivGift;
    this.llHistory = llHistory;
    this.rlBg = rlBg;
    this.rlGift = rlGift;
    this.rlTimeLimit = rlTimeLimit;
    this.rlTitle = rlTitle;
    this.rvUser = rvUser;
    this.tvConfirm = tvConfirm;
    this.tvPkTitle = tvPkTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatingPkCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is inflated without layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatingPkCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. Attaching happens afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dating_pk_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatingPkCreateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the exception below.
    int id;
    missingId: {
      // Casting first means a root that is not a FrameLayout throws ClassCastException before any
      // child is searched. The cast is needed because findChildViewById looks only below the root.
      FrameLayout flRoot = (FrameLayout) rootView;

      // id is updated before each of the twelve lookups, so after a break it names the first
      // absent view in this order. If iv_gift and tv_time are both absent, iv_gift is reported.
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      // rl_bg is typed here as a LinearLayout, so the view with that id must be a LinearLayout or
      // the assignment fails with ClassCastException.
      LinearLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_gift;
      RelativeLayout rlGift = ViewBindings.findChildViewById(rootView, id);
      if (rlGift == null) {
        break missingId;
      }

      id = R.id.rl_time_limit;
      RelativeLayout rlTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeLimit == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_user;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_pk_title;
      TextView tvPkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPkTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new FragmentDatingPkCreateBinding((FrameLayout) rootView, flRoot, ivAdd, ivClose, ivGift,
          llHistory, rlBg, rlGift, rlTimeLimit, rlTitle, rvUser, tvConfirm, tvPkTitle, tvTime);
    }
    // The message joins the fixed prefix with the package:id/entry resource name. A missing
    // tv_confirm gives "Missing required view with ID:" followed by its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
