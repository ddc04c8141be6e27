/*
 * Binds the avatar image and name text of the item_search_owner layout to typed fields. Both
 * inflate overloads end in bind. bind looks up qiv_avatar and then tv_name, and either returns a
 * binding with both views or throws with the name of the first missing one.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.obnetra.gochat.module.message.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Typed handles to the views in the item_search_owner layout.
 */
public final class ItemSearchOwnerBinding implements ViewBinding {
  /**
   * Root of the inflated item, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatar;

  @NonNull
  public final TextView tvName;

  private ItemSearchOwnerBinding(@NonNull ConstraintLayout rootView, @NonNull QMUIRadiusImageView2 qivAvatar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.qivAvatar = qivAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the item root. addView below runs only when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchOwnerBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; if qiv_avatar is null the block exits before tv_name is
    // searched.
    missingId: {
      id = R.id.qiv_avatar;
      QMUIRadiusImageView2 qivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemSearchOwnerBinding((ConstraintLayout) rootView, qivAvatar, tvName);
    }
    // Uses the resource name of the failed id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
