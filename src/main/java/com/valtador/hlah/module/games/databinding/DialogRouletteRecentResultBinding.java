/*
 * Binds the dialog_roulette_recent_result layout: a close image, two background images and the
 * recent-result list under a ConstraintLayout root. inflate creates the tree and passes its root
 * to bind. bind checks the four ids in order and either builds the binding or throws, naming the
 * first missing view.
 */
package com.valtador.hlah.module.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtador.hlah.module.games.R;

public final class DialogRouletteRecentResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RecyclerView rvRecentResult;

  private DialogRouletteRecentResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivDialogBg, @NonNull ImageView ivTopBg,
      @NonNull RecyclerView rvRecentResult) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDialogBg = ivDialogBg;
    this.ivTopBg = ivTopBg;
    this.rvRecentResult = rvRecentResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRouletteRecentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With parent null and attachToParent false, the root gets no layout params from a parent. With
   * attachToParent true, parent must be non-null or addView throws.
   */
  @NonNull
  public static DialogRouletteRecentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_roulette_recent_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRouletteRecentResultBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // These ids have the same R.id values as in the bet-history binding. findChildViewById
      // searches only under this rootView, so the two dialogs cannot pick up each other's views.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_bg;
      ImageView ivDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBg == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.rv_recent_result;
      RecyclerView rvRecentResult = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentResult == null) {
        break missingId;
      }

      // All four views were found at this point. The root cast requires the layout's top view to
      // be a ConstraintLayout.
      return new DialogRouletteRecentResultBinding((ConstraintLayout) rootView, ivClose, ivDialogBg,
          ivTopBg, rvRecentResult);
    }
    // id holds the last id tried, which is the absent one. For example, it is rv_recent_result
    // when the first three views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
