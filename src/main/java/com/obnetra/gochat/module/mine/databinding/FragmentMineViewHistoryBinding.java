/*
 * Binds the MagicIndicator and the RtlViewPager of the fragment_mine_view_history layout to typed
 * final fields. Both inflate overloads inflate the layout and call bind, which resolves the two
 * children by id and builds the instance. If either child is absent, bind throws.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.viewpager.RtlViewPager;
import com.obnetra.gochat.module.mine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMineViewHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator miIndicator;

  @NonNull
  public final RtlViewPager vpContainer;

  private FragmentMineViewHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator miIndicator, @NonNull RtlViewPager vpContainer) {
    this.rootView = rootView;
    this.miIndicator = miIndicator;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineViewHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineViewHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root, not the parent, because attachToRoot is false; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_mine_view_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineViewHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Two lookups run in order; if mi_indicator resolves and vp_container does not, id is left at
    // vp_container and the exception below names it.
    missingId: {
      id = R.id.mi_indicator;
      MagicIndicator miIndicator = ViewBindings.findChildViewById(rootView, id);
      if (miIndicator == null) {
        break missingId;
      }

      id = R.id.vp_container;
      RtlViewPager vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      return new FragmentMineViewHistoryBinding((LinearLayout) rootView, miIndicator, vpContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
