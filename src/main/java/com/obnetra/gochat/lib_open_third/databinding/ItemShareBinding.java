/*
 * Wraps the item_share layout, a ConstraintLayout root holding an ImageView and a TextView, in a
 * binding object. Each inflate call yields a new binding. inflate builds the view tree and calls
 * bind, which resolves both views by id and throws with the first missing id's resource name.
 */
package com.obnetra.gochat.lib_open_third.databinding;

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

import com.obnetra.gochat.lib_open_third.R;

public final class ItemShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShareIcon;

  @NonNull
  public final TextView tvShareName;

  private ItemShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivShareIcon,
      @NonNull TextView tvShareName) {
    this.rootView = rootView;
    this.ivShareIcon = ivShareIcon;
    this.tvShareName = tvShareName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root the parent's layout params without attaching it. Only
    // attachToParent true adds the root, through addView, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_share_icon;
      ImageView ivShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareIcon == null) {
        break missingId;
      }

      // If iv_share_icon was found but tv_share_name is missing, id now holds tv_share_name and
      // that name is reported.
      id = R.id.tv_share_name;
      TextView tvShareName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareName == null) {
        break missingId;
      }

      // The cast assumes the root of item_share is a ConstraintLayout.
      return new ItemShareBinding((ConstraintLayout) rootView, ivShareIcon, tvShareName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
