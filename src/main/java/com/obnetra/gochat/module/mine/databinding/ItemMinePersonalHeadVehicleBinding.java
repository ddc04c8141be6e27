/*
 * Binds the item_mine_personal_head_vehicle layout. inflate builds the view tree and hands it to
 * bind, which looks up four child views by id. It stores them, along with the ConstraintLayout
 * root, in final fields, so callers read fields instead of calling findViewById. Every field is
 * set once in the private constructor, so a binding object never holds a null view.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.obnetra.gochat.module.mine.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemMinePersonalHeadVehicleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusAvatarView cavHeadWear;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FontTextView ftvExpiredTime;

  @NonNull
  public final QMUIRadiusImageView qivCover;

  private ItemMinePersonalHeadVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusAvatarView cavHeadWear, @NonNull FrameLayout flContainer,
      @NonNull FontTextView ftvExpiredTime, @NonNull QMUIRadiusImageView qivCover) {
    this.rootView = rootView;
    this.cavHeadWear = cavHeadWear;
    this.flContainer = flContainer;
    this.ftvExpiredTime = ftvExpiredTime;
    this.qivCover = qivCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMinePersonalHeadVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMinePersonalHeadVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from the parent, while false
    // leaves attaching to the addView below. When attachToParent is true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_mine_personal_head_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMinePersonalHeadVehicleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so when a break leaves the block, id names the first
    // missing view in check order. For example, if cav_head_wear is found but fl_container is not,
    // the message ends with the full resource name of fl_container.
    missingId: {
      id = R.id.cav_head_wear;
      CusAvatarView cavHeadWear = ViewBindings.findChildViewById(rootView, id);
      if (cavHeadWear == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ftv_expired_time;
      FontTextView ftvExpiredTime = ViewBindings.findChildViewById(rootView, id);
      if (ftvExpiredTime == null) {
        break missingId;
      }

      id = R.id.qiv_cover;
      QMUIRadiusImageView qivCover = ViewBindings.findChildViewById(rootView, id);
      if (qivCover == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemMinePersonalHeadVehicleBinding((ConstraintLayout) rootView, cavHeadWear,
          flContainer, ftvExpiredTime, qivCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
