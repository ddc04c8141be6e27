/*
 * Binds the rank title indicator layout, a RelativeLayout holding two parallel slots. Each slot is
 * made of a FrameLayout, an ImageView icon and a FontTextView title, with suffixes 1 and 2. Both
 * inflate overloads delegate to bind, which resolves all six children before constructing the
 * binding. A caller holding an instance can therefore rely on every field being set.
 */
package com.valtador.lib.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.valtador.lib.games.R;

public final class ViewPkRankTitleIndicatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fl1;

  @NonNull
  public final FrameLayout fl2;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final FontTextView tvTitle1;

  @NonNull
  public final FontTextView tvTitle2;

  /**
   * The constructor is private, so bind is the only way to build an instance, and every field
   * arrives checked as non-null.
   */
  private ViewPkRankTitleIndicatorBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fl1, @NonNull FrameLayout fl2, @NonNull ImageView ivIcon1,
      @NonNull ImageView ivIcon2, @NonNull FontTextView tvTitle1, @NonNull FontTextView tvTitle2) {
    this.rootView = rootView;
    this.fl1 = fl1;
    this.fl2 = fl2;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPkRankTitleIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPkRankTitleIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is given. Attaching happens separately and only when
    // requested, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.view_pk_rank_title_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPkRankTitleIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go by type pairs: both frames, then both icons, then both titles. If slot 2 lacks
    // only its title, the exception names tv_title2 after five successful lookups.
    missingId: {
      id = R.id.fl_1;
      FrameLayout fl1 = ViewBindings.findChildViewById(rootView, id);
      if (fl1 == null) {
        break missingId;
      }

      id = R.id.fl_2;
      FrameLayout fl2 = ViewBindings.findChildViewById(rootView, id);
      if (fl2 == null) {
        break missingId;
      }

      id = R.id.iv_icon1;
      ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_icon2;
      ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      FontTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      FontTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // This cast requires a RelativeLayout root.
      return new ViewPkRankTitleIndicatorBinding((RelativeLayout) rootView, fl1, fl2, ivIcon1,
          ivIcon2, tvTitle1, tvTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
