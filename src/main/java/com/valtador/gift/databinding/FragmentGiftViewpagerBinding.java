/*
 * Binds the fragment_gift_viewpager layout: a LinearLayout root holding an ll_nothing
 * LinearLayout, a MagicIndicator and a ViewPager2. bind looks these up in that order and returns a
 * binding only when all three exist; the first one missing is named in a NullPointerException.
 */
package com.valtador.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valtador.gift.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentGiftViewpagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNothing;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 vpGiftList;

  private FragmentGiftViewpagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNothing, @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager2 vpGiftList) {
    this.rootView = rootView;
    this.llNothing = llNothing;
    this.magicIndicator = magicIndicator;
    this.vpGiftList = vpGiftList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so that bind receives the inflated LinearLayout rather than parent; it is
    // added to parent afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gift_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftViewpagerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Example: if ll_nothing and magic_indicator exist but vp_gift_list does not, both earlier
      // lookups succeed, id ends as R.id.vp_gift_list, and that name is the one reported.
      id = R.id.ll_nothing;
      LinearLayout llNothing = ViewBindings.findChildViewById(rootView, id);
      if (llNothing == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.vp_gift_list;
      ViewPager2 vpGiftList = ViewBindings.findChildViewById(rootView, id);
      if (vpGiftList == null) {
        break missingId;
      }

      // Reached only with all three views non-null; the root must be a LinearLayout or this cast
      // fails.
      return new FragmentGiftViewpagerBinding((LinearLayout) rootView, llNothing, magicIndicator,
          vpGiftList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
