/*
 * Binds a tab strip and its pager: a MagicIndicator and an RtlViewPager found under one parent.
 * inflate adds the layout to a required parent and binds against it, so getRoot returns that
 * parent. bind requires both views and throws, naming the first one missing.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.viewpager.RtlViewPager;
import com.obnetra.gochat.module.mine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ViewPersonalResBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MagicIndicator miTab;

  @NonNull
  public final RtlViewPager viewpager;

  private ViewPersonalResBinding(@NonNull View rootView, @NonNull MagicIndicator miTab,
      @NonNull RtlViewPager viewpager) {
    this.rootView = rootView;
    this.miTab = miTab;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonalResBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation does not stop a null parent from reaching inflate
    // at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind(parent) below finds them
    // by searching parent.
    inflater.inflate(R.layout.view_personal_res, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPersonalResBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If mi_tab is missing, id is R.id.mi_tab at the break, and the viewpager lookup never runs.
      id = R.id.mi_tab;
      MagicIndicator miTab = ViewBindings.findChildViewById(rootView, id);
      if (miTab == null) {
        break missingId;
      }

      id = R.id.viewpager;
      RtlViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ViewPersonalResBinding(rootView, miTab, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
