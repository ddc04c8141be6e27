/*
 * Binds the fragment_moments_tab layout to typed references for a custom action bar, a
 * MagicIndicator, an ImageView and an RtlViewPager. The inflate overloads inflate the resource and
 * hand the root to bind. bind resolves the four views by id in the order cab_tab, mi_indicator,
 * tv_post, vp_container and throws a NullPointerException naming the first one missing. The root
 * must be a ConstraintLayout, which the final cast enforces.
 */
package com.obnetra.gochat.module.moments.databinding;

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
import com.obnetra.gochat.module.moments.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMomentsTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusActionBar cabTab;

  @NonNull
  public final MagicIndicator miIndicator;

  /**
   * Declared as an ImageView; bind assigns whatever view carries the tv_post id, so a view of
   * another type there fails with ClassCastException.
   */
  @NonNull
  public final ImageView tvPost;

  @NonNull
  public final RtlViewPager vpContainer;

  /**
   * Private, so instances come only from bind, after all four views are found.
   */
  private FragmentMomentsTabBinding(@NonNull ConstraintLayout rootView, @NonNull CusActionBar cabTab,
      @NonNull MagicIndicator miIndicator, @NonNull ImageView tvPost, @NonNull RtlViewPager vpContainer) {
    this.rootView = rootView;
    this.cabTab = cabTab;
    this.miIndicator = miIndicator;
    this.tvPost = tvPost;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentsTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the returned root detached from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only informs layout params; attaching is done afterwards by addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_moments_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentsTabBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.cab_tab;
      CusActionBar cabTab = ViewBindings.findChildViewById(rootView, id);
      if (cabTab == null) {
        break missingId;
      }

      id = R.id.mi_indicator;
      MagicIndicator miIndicator = ViewBindings.findChildViewById(rootView, id);
      if (miIndicator == null) {
        break missingId;
      }

      id = R.id.tv_post;
      ImageView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the three earlier ids were all found.
      id = R.id.vp_container;
      RtlViewPager vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all lookups succeed and throws
      // ClassCastException for a root of another type.
      return new FragmentMomentsTabBinding((ConstraintLayout) rootView, cabTab, miIndicator, tvPost, vpContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
