/*
 * Gives typed access to the views of item_honor_medal_edit_footer: an inner ConstraintLayout and
 * two text views. inflate builds the tree from the layout and passes it to bind. bind finds the
 * three children by id and stops at the first one absent. Otherwise it passes all of them, with
 * the root cast to ConstraintLayout, to the private constructor.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;

/**
 * Holds the views of item_honor_medal_edit_footer. All fields are non-null once built, since a missing view makes bind
 * throw instead.
 */
public final class ItemHonorMedalEditFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found among the root's descendants by id, so it is a different object from
   * the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clHonorAdd;

  @NonNull
  public final TextView tvGoPromote;

  @NonNull
  public final TextView tvLimitNum;

  private ItemHonorMedalEditFooterBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clHonorAdd, @NonNull TextView tvGoPromote, @NonNull TextView tvLimitNum) {
    this.rootView = rootView;
    this.clHonorAdd = clHonorAdd;
    this.tvGoPromote = tvGoPromote;
    this.tvLimitNum = tvLimitNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHonorMedalEditFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHonorMedalEditFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only with attachToRoot false, so its layout params
    // apply to the root while the attach choice stays with attachToParent.
    View root = inflater.inflate(R.layout.item_honor_medal_edit_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHonorMedalEditFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run cl_honor_add, tv_go_promote, tv_limit_num. For example, if only tv_limit_num
      // is absent, id still holds R.id.tv_limit_num when the block is left, so that name is
      // reported.
      id = R.id.cl_honor_add;
      ConstraintLayout clHonorAdd = ViewBindings.findChildViewById(rootView, id);
      if (clHonorAdd == null) {
        break missingId;
      }

      id = R.id.tv_go_promote;
      TextView tvGoPromote = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPromote == null) {
        break missingId;
      }

      id = R.id.tv_limit_num;
      TextView tvLimitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitNum == null) {
        break missingId;
      }

      return new ItemHonorMedalEditFooterBinding((ConstraintLayout) rootView, clHonorAdd, tvGoPromote, tvLimitNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
