/*
 * Holds typed references to the MagicIndicator miRoomBg and the RtlViewPager of the
 * fragment_prop_room_bg layout, whose root is a ConstraintLayout. inflate creates the view tree
 * and hands it to bind. bind fills every field or throws, so a returned binding is always
 * complete.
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentPropRoomBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator miRoomBg;

  @NonNull
  public final RtlViewPager viewpager;

  private FragmentPropRoomBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator miRoomBg, @NonNull RtlViewPager viewpager) {
    this.rootView = rootView;
    this.miRoomBg = miRoomBg;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPropRoomBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPropRoomBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next line so that the returned root is the inflated layout itself,
    // not parent; parent still sets the layout params.
    View root = inflater.inflate(R.layout.fragment_prop_room_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPropRoomBgBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If both views are absent, only mi_room_bg is reported, because
    // the first null exits the block with id unchanged.
    missingId: {
      id = R.id.mi_room_bg;
      MagicIndicator miRoomBg = ViewBindings.findChildViewById(rootView, id);
      if (miRoomBg == null) {
        break missingId;
      }

      id = R.id.viewpager;
      RtlViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a ConstraintLayout; calling bind on another
      // root type throws ClassCastException.
      return new FragmentPropRoomBgBinding((ConstraintLayout) rootView, miRoomBg, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
