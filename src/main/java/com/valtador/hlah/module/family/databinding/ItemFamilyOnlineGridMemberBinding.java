/*
 * Binds the item_family_online_grid_member layout, whose ConstraintLayout root must contain one
 * required view, cav_family_user. Both inflate overloads end in bind, which looks that view up and
 * throws a NullPointerException naming the id if it is absent.
 */
package com.valtador.hlah.module.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.valtador.hlah.module.family.R;

public final class ItemFamilyOnlineGridMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusAvatarView cavFamilyUser;

  private ItemFamilyOnlineGridMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusAvatarView cavFamilyUser) {
    this.rootView = rootView;
    this.cavFamilyUser = cavFamilyUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyOnlineGridMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created detached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyOnlineGridMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself; parent only supplies layout
    // params, and the root is added below only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_family_online_grid_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyOnlineGridMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cav_family_user;
      CusAvatarView cavFamilyUser = ViewBindings.findChildViewById(rootView, id);
      if (cavFamilyUser == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's ConstraintLayout root.
      return new ItemFamilyOnlineGridMemberBinding((ConstraintLayout) rootView, cavFamilyUser);
    }
    // id can only be R.id.cav_family_user here, because that is the only id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
