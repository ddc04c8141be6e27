/*
 * Binds a tab item for the noble indicator: a RelativeLayout root holding an image and a label.
 * Callers can inflate a detached item, inflate it for a parent with optional attachment, or bind a
 * view they already have. Each path ends in bind, which demands both children and a RelativeLayout
 * root.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;

public final class ViewMagicIndicatorNobleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNobleTab;

  @NonNull
  public final TextView tvNobleTab;

  private ViewMagicIndicatorNobleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNobleTab, @NonNull TextView tvNobleTab) {
    this.rootView = rootView;
    this.ivNobleTab = ivNobleTab;
    this.tvNobleTab = tvNobleTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMagicIndicatorNobleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's layout parameters from the layout file are not applied, and
    // the item is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMagicIndicatorNobleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_magic_indicator_noble, parent, false);
    // If attachToParent is true and parent is null, this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMagicIndicatorNobleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivNobleTab is checked before tvNobleTab, so it is the one named if both are missing.
      id = R.id.iv_noble_tab;
      ImageView ivNobleTab = ViewBindings.findChildViewById(rootView, id);
      if (ivNobleTab == null) {
        break missingId;
      }

      id = R.id.tv_noble_tab;
      TextView tvNobleTab = ViewBindings.findChildViewById(rootView, id);
      if (tvNobleTab == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, and only after both
      // children were found.
      return new ViewMagicIndicatorNobleBinding((RelativeLayout) rootView, ivNobleTab, tvNobleTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
