/*
 * Binds the item_noble_privileges layout, a ConstraintLayout holding one ImageView and two
 * TextViews, to typed final fields. Callers either go through an inflate overload or call bind on
 * an existing root. Construction happens only in bind, after every child lookup has succeeded, so
 * no field is ever null.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;

public final class ItemNoblePrivilegesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoblePrivilegesIcon;

  @NonNull
  public final TextView tvNoblePrivilegesChild;

  @NonNull
  public final TextView tvNoblePrivilegesDesc;

  /**
   * Private; stores the views that bind has already checked and does no checks of its own.
   */
  private ItemNoblePrivilegesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoblePrivilegesIcon, @NonNull TextView tvNoblePrivilegesChild,
      @NonNull TextView tvNoblePrivilegesDesc) {
    this.rootView = rootView;
    this.ivNoblePrivilegesIcon = ivNoblePrivilegesIcon;
    this.tvNoblePrivilegesChild = tvNoblePrivilegesChild;
    this.tvNoblePrivilegesDesc = tvNoblePrivilegesDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoblePrivilegesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoblePrivilegesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params while the item
    // root is returned; attaching is then done explicitly and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_noble_privileges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoblePrivilegesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order: if the icon and the description are both missing, id still holds
    // iv_noble_privileges_icon at the break, so only that name is reported.
    missingId: {
      id = R.id.iv_noble_privileges_icon;
      ImageView ivNoblePrivilegesIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNoblePrivilegesIcon == null) {
        break missingId;
      }

      id = R.id.tv_noble_privileges_child;
      TextView tvNoblePrivilegesChild = ViewBindings.findChildViewById(rootView, id);
      if (tvNoblePrivilegesChild == null) {
        break missingId;
      }

      id = R.id.tv_noble_privileges_desc;
      TextView tvNoblePrivilegesDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoblePrivilegesDesc == null) {
        break missingId;
      }

      return new ItemNoblePrivilegesBinding((ConstraintLayout) rootView, ivNoblePrivilegesIcon,
          tvNoblePrivilegesChild, tvNoblePrivilegesDesc);
    }
    // Converts the numeric id into its resource name for the message; the failure surfaces as a
    // NullPointerException, not a dedicated exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
