/*
 * Binds the fragment_pk2_tab layout, exposing a MagicIndicator and an RtlViewPager as final fields
 * beside the ConstraintLayout root. inflate builds the view tree and defers to bind, which fails
 * with a NullPointerException naming the first child ID it cannot find.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.viewpager.RtlViewPager;
import com.obnetra.gochat.module.dating.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentPk2TabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator miPk2Tab;

  @NonNull
  public final RtlViewPager viewPager;

  private FragmentPk2TabBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator miPk2Tab, @NonNull RtlViewPager viewPager) {
    this.rootView = rootView;
    this.miPk2Tab = miPk2Tab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPk2TabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPk2TabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so passing true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.fragment_pk2_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPk2TabBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set
    // to the ID just tried.
    missingId: {
      id = R.id.mi_pk2_tab;
      MagicIndicator miPk2Tab = ViewBindings.findChildViewById(rootView, id);
      if (miPk2Tab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      RtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This throws ClassCastException when the given root is not a ConstraintLayout.
      return new FragmentPk2TabBinding((ConstraintLayout) rootView, miPk2Tab, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
