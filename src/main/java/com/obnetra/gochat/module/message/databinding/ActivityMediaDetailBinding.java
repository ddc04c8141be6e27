/*
 * Loads activity_media_detail and wires its five required child views. Both inflate overloads end
 * in bind. bind finds each ID in order beneath the root and constructs the binding only when all
 * are present, else it throws naming the first missing ID. The root is a RelativeLayout, which
 * getRoot returns.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.album.view.PhotoViewPager;
import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.common.widget.view.MNGestureView;
import com.obnetra.gochat.module.message.R;

/**
 * Typed handles to the views in the activity_media_detail layout.
 */
public final class ActivityMediaDetailBinding implements ViewBinding {
  /**
   * Root view given to bind, cast to RelativeLayout; a root of any other type makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MNGestureView mnGestureView;

  /**
   * Typed as plain View, so any view with this ID passes the lookup.
   */
  @NonNull
  public final View rlBlackBg;

  @NonNull
  public final PhotoViewPager viewpage;

  private ActivityMediaDetailBinding(@NonNull RelativeLayout rootView, @NonNull CusActionBar cusActionBar, @NonNull ImageView ivClose, @NonNull MNGestureView mnGestureView, @NonNull View rlBlackBg, @NonNull PhotoViewPager viewpage) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.ivClose = ivClose;
    this.mnGestureView = mnGestureView;
    this.rlBlackBg = rlBlackBg;
    this.viewpage = viewpage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root keeps no LayoutParams from its layout_ attributes until
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens in addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_media_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id before searching, so a break leaves id at the failing view. E.g. with
    // cusActionBar and iv_close found but mnGestureView absent, the exception names mnGestureView
    // and viewpage is never looked up.
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mnGestureView;
      MNGestureView mnGestureView = ViewBindings.findChildViewById(rootView, id);
      if (mnGestureView == null) {
        break missingId;
      }

      id = R.id.rl_black_bg;
      View rlBlackBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBlackBg == null) {
        break missingId;
      }

      id = R.id.viewpage;
      PhotoViewPager viewpage = ViewBindings.findChildViewById(rootView, id);
      if (viewpage == null) {
        break missingId;
      }

      // Every lookup succeeded at this point; the non-null handles go straight to the private
      // constructor.
      return new ActivityMediaDetailBinding((RelativeLayout) rootView, cusActionBar, ivClose, mnGestureView, rlBlackBg, viewpage);
    }
    // getResourceName turns the numeric ID into its package-qualified name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
