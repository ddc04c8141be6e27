/*
 * Gives typed access to the views of the dialog_honor_medal_my layout: a close image, a
 * RecyclerView, and two text views with ids tv_empty and tv_medal_title. inflate inflates the
 * layout and passes its root to bind. bind checks the four child ids in order and throws a
 * NullPointerException naming the first one it cannot find. Once built, every field is non-null
 * and fixed.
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

public final class DialogHonorMedalMyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvMyHonorMedal;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMedalTitle;

  private DialogHonorMedalMyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvMyHonorMedal, @NonNull TextView tvEmpty,
      @NonNull TextView tvMedalTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvMyHonorMedal = rvMyHonorMedal;
    this.tvEmpty = tvEmpty;
    this.tvMedalTitle = tvMedalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHonorMedalMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHonorMedalMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and added below when requested, so bind always gets the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.dialog_honor_medal_my, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHonorMedalMyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order and id is set before each one. If both iv_close and
      // tv_empty are missing, the error names iv_close.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_my_honor_medal;
      RecyclerView rvMyHonorMedal = ViewBindings.findChildViewById(rootView, id);
      if (rvMyHonorMedal == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_medal_title;
      TextView tvMedalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalTitle == null) {
        break missingId;
      }

      // The root cast happens only after all four children were found, and it throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogHonorMedalMyBinding((ConstraintLayout) rootView, ivClose, rvMyHonorMedal,
          tvEmpty, tvMedalTitle);
    }
    // getResourceName gives the package:id/entry form of the failed id so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
