/*
 * Binds the activity_wealth_charm layout, a ConstraintLayout root whose action bar, background
 * image, MagicIndicator and RtlViewPager are exposed as public fields. inflate builds the tree
 * from the layout and hands it to bind, and bind can also wrap an existing tree. The four children
 * are looked up in order, and a binding is constructed only if all are found. Otherwise a
 * NullPointerException reports which id was absent.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.common.widget.viewpager.RtlViewPager;
import com.obnetra.gochat.module.dating.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityWealthCharmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final ImageView ivRankBg;

  @NonNull
  public final MagicIndicator miWealthCharm;

  @NonNull
  public final RtlViewPager viewpager;

  /**
   * Private; all arguments arrive already null-checked by bind.
   */
  private ActivityWealthCharmBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull ImageView ivRankBg,
      @NonNull MagicIndicator miWealthCharm, @NonNull RtlViewPager viewpager) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.ivRankBg = ivRankBg;
    this.miWealthCharm = miWealthCharm;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWealthCharmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWealthCharmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's own top view, which bind casts to
    // ConstraintLayout. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_wealth_charm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWealthCharmBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves the failing id behind for the error
      // message.
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.iv_rank_bg;
      ImageView ivRankBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRankBg == null) {
        break missingId;
      }

      id = R.id.mi_wealth_charm;
      MagicIndicator miWealthCharm = ViewBindings.findChildViewById(rootView, id);
      if (miWealthCharm == null) {
        break missingId;
      }

      id = R.id.viewpager;
      RtlViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null.
      return new ActivityWealthCharmBinding((ConstraintLayout) rootView, cusActionBar, ivRankBg,
          miWealthCharm, viewpager);
    }
    // Example: a tree lacking viewpager passes the first three checks and breaks with id set to
    // R.id.viewpager, so the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
