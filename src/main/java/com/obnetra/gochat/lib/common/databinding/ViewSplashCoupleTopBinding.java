/*
 * Holds typed references to four children of the view_splash_couple_top layout, two of them
 * SplashCoupleView instances, under a root that must be a ConstraintLayout. Either inflate
 * overload inflates the layout detached, optionally adds it to a parent, and hands the root to
 * bind. bind checks every required child before the binding is built.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.R;
import com.obnetra.gochat.lib.common.widget.splash.SplashCoupleView;

public final class ViewSplashCoupleTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSplashBg;

  @NonNull
  public final LinearLayoutCompat llCoupleContainer;

  @NonNull
  public final SplashCoupleView scvBf;

  @NonNull
  public final SplashCoupleView scvCouple;

  private ViewSplashCoupleTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSplashBg, @NonNull LinearLayoutCompat llCoupleContainer,
      @NonNull SplashCoupleView scvBf, @NonNull SplashCoupleView scvCouple) {
    this.rootView = rootView;
    this.ivSplashBg = ivSplashBg;
    this.llCoupleContainer = llCoupleContainer;
    this.scvBf = scvBf;
    this.scvCouple = scvCouple;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSplashCoupleTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSplashCoupleTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params suited to it. Attaching is
    // done separately below, so the view returned here is always the layout's own root, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.view_splash_couple_top, parent, false);
    if (attachToParent) {
      // The root joins parent after inflation with its params already set, and becomes parent's
      // last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSplashCoupleTopBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // On a missing view, id still holds the ID just tried, which the code after this block
    // reports.
    missingId: {
      id = R.id.iv_splash_bg;
      ImageView ivSplashBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashBg == null) {
        break missingId;
      }

      id = R.id.ll_couple_container;
      LinearLayoutCompat llCoupleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCoupleContainer == null) {
        break missingId;
      }

      id = R.id.scv_bf;
      SplashCoupleView scvBf = ViewBindings.findChildViewById(rootView, id);
      if (scvBf == null) {
        break missingId;
      }

      id = R.id.scv_couple;
      SplashCoupleView scvCouple = ViewBindings.findChildViewById(rootView, id);
      if (scvCouple == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing child is reported first. A root that is not
      // a ConstraintLayout then fails here with ClassCastException.
      return new ViewSplashCoupleTopBinding((ConstraintLayout) rootView, ivSplashBg,
          llCoupleContainer, scvBf, scvCouple);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing ID, not its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
