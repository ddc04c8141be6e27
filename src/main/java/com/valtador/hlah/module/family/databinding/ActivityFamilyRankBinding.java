/*
 * Binds the activity_family_rank layout: a root ConstraintLayout, seven child views and one nested
 * ItemFamilyRankBinding for the viewMy include. inflate builds the tree and passes its root to
 * bind. bind finds the children in a fixed order and turns the viewMy container into a nested
 * binding as soon as it is found. It builds the instance only when all eight lookups succeed;
 * otherwise it throws with the first missing ID.
 */
package com.valtador.hlah.module.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.common.widget.viewpager.RtlViewPager;
import com.valtador.hlah.module.family.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityFamilyRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivHelper;

  @NonNull
  public final ImageView ivRankBg;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvCreateFamily;

  /**
   * A binding object for the included row, not a view; its widgets are reached through its own
   * fields.
   */
  @NonNull
  public final ItemFamilyRankBinding viewMy;

  @NonNull
  public final RtlViewPager viewpager;

  private ActivityFamilyRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull FrameLayout flBottom,
      @NonNull ImageView ivHelper, @NonNull ImageView ivRankBg,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvCreateFamily,
      @NonNull ItemFamilyRankBinding viewMy, @NonNull RtlViewPager viewpager) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.flBottom = flBottom;
    this.ivHelper = ivHelper;
    this.ivRankBg = ivRankBg;
    this.magicIndicator = magicIndicator;
    this.tvCreateFamily = tvCreateFamily;
    this.viewMy = viewMy;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root that bind expects. A non-null
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_family_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyRankBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so it names the failed view when the block is left early.
    int id;
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.ivHelper;
      ImageView ivHelper = ViewBindings.findChildViewById(rootView, id);
      if (ivHelper == null) {
        break missingId;
      }

      id = R.id.iv_rank_bg;
      ImageView ivRankBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRankBg == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tvCreateFamily;
      TextView tvCreateFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateFamily == null) {
        break missingId;
      }

      // Looked up as a plain View because only the container is needed here; the typed children
      // come from the nested bind that follows.
      id = R.id.viewMy;
      View viewMy = ViewBindings.findChildViewById(rootView, id);
      if (viewMy == null) {
        break missingId;
      }
      // ItemFamilyRankBinding.bind is applied to the include's container, so the resulting binding
      // is rooted at viewMy rather than at this layout's root.
      ItemFamilyRankBinding binding_viewMy = ItemFamilyRankBinding.bind(viewMy);

      id = R.id.viewpager;
      RtlViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Seven views plus the nested binding all resolved. A root that is not a ConstraintLayout
      // fails the cast with ClassCastException.
      return new ActivityFamilyRankBinding((ConstraintLayout) rootView, cusActionBar, flBottom,
          ivHelper, ivRankBg, magicIndicator, tvCreateFamily, binding_viewMy, viewpager);
    }
    // Example: if fl_bottom exists but ivHelper does not, id equals R.id.ivHelper and the message
    // names that resource. iv_rank_bg and the views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
