/*
 * Holds typed references to the MagicIndicator miStoreUser and the RtlViewPager of the
 * fragment_prop_pretty_id layout, whose root is a LinearLayout. Both inflate overloads funnel into
 * bind, which looks each view up once and either returns a binding with every field set or throws,
 * so callers never see a null field.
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

public final class FragmentPropPrettyIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator miStoreUser;

  @NonNull
  public final RtlViewPager viewpager;

  private FragmentPropPrettyIdBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator miStoreUser, @NonNull RtlViewPager viewpager) {
    this.rootView = rootView;
    this.miStoreUser = miStoreUser;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPropPrettyIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPropPrettyIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root while still letting parent supply
    // layout params. Attaching is done by hand below, and it requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_prop_pretty_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPropPrettyIdBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block. At that point id still holds the ID last tried,
    // so the exception names the first missing view.
    missingId: {
      id = R.id.mi_store_user;
      MagicIndicator miStoreUser = ViewBindings.findChildViewById(rootView, id);
      if (miStoreUser == null) {
        break missingId;
      }

      id = R.id.viewpager;
      RtlViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPropPrettyIdBinding((LinearLayout) rootView, miStoreUser, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
