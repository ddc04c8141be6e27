/*
 * Binds the fragment_medal_tab layout to three custom views under a ConstraintLayout root: a
 * FiveMedalView, a MagicIndicator and an RtlViewPager. inflate creates the tree and delegates to
 * bind, which finds each child by id. bind stops at the first missing child with a
 * NullPointerException naming it, and otherwise returns a holder whose fields never change.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.viewpager.RtlViewPager;
import com.obnetra.gochat.module.mine.R;
import com.obnetra.gochat.module.mine.ui.widget.medal.FiveMedalView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMedalTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FiveMedalView ivOwnsMedal;

  @NonNull
  public final MagicIndicator miMedalType;

  @NonNull
  public final RtlViewPager viewpager;

  /**
   * Private, so the only way to get an instance is through bind with every view present.
   */
  private FragmentMedalTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull FiveMedalView ivOwnsMedal, @NonNull MagicIndicator miMedalType,
      @NonNull RtlViewPager viewpager) {
    this.rootView = rootView;
    this.ivOwnsMedal = ivOwnsMedal;
    this.miMedalType = miMedalType;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedalTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching, so bind always receives the layout's own root; with
   * attachToParent true, the non-null parent then gets it through addView.
   */
  @NonNull
  public static FragmentMedalTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_medal_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedalTabBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception that names its id.
    int id;
    // The order is iv_owns_medal, mi_medal_type, viewpager; a missing mi_medal_type leaves id at
    // R.id.mi_medal_type and viewpager unchecked.
    missingId: {
      id = R.id.iv_owns_medal;
      FiveMedalView ivOwnsMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivOwnsMedal == null) {
        break missingId;
      }

      id = R.id.mi_medal_type;
      MagicIndicator miMedalType = ViewBindings.findChildViewById(rootView, id);
      if (miMedalType == null) {
        break missingId;
      }

      id = R.id.viewpager;
      RtlViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentMedalTabBinding((ConstraintLayout) rootView, ivOwnsMedal, miMedalType,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
