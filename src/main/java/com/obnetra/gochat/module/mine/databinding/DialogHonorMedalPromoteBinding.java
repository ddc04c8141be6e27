/*
 * Binds the three views of the layout dialog_honor_medal_promote to typed fields: a close
 * ImageView, a RecyclerView and a TextView. inflate creates the layout without attaching it, adds
 * it to parent when asked, then calls bind. bind finds each view by id below the root and builds
 * the binding only when all three exist; otherwise it throws, naming the missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;

/**
 * Holds the views of dialog_honor_medal_promote. All fields are non-null once built, since a missing view makes bind
 * throw instead.
 */
public final class DialogHonorMedalPromoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvVipLimit;

  @NonNull
  public final TextView tvGoVip;

  private DialogHonorMedalPromoteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView rvVipLimit, @NonNull TextView tvGoVip) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvVipLimit = rvVipLimit;
    this.tvGoVip = tvGoVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHonorMedalPromoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHonorMedalPromoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only to build the root's layout params. Attaching is left to addView below,
    // which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_honor_medal_promote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHonorMedalPromoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_vip_limit;
      // If rv_vip_limit is present but not a RecyclerView, this assignment throws
      // ClassCastException rather than the missing-view error.
      RecyclerView rvVipLimit = ViewBindings.findChildViewById(rootView, id);
      if (rvVipLimit == null) {
        break missingId;
      }

      id = R.id.tv_go_vip;
      TextView tvGoVip = ViewBindings.findChildViewById(rootView, id);
      if (tvGoVip == null) {
        break missingId;
      }

      return new DialogHonorMedalPromoteBinding((ConstraintLayout) rootView, ivClose, rvVipLimit, tvGoVip);
    }
    // id holds the failed lookup: with iv_close found but rv_vip_limit missing, the message names
    // rv_vip_limit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
