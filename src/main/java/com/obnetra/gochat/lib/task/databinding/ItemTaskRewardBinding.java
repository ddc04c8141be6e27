/*
 * Binds layout item_task_reward: a LinearLayoutCompat root holding a FontTextView and an
 * ImageView. Both inflate overloads end in bind. bind finds the description view first, then the
 * picture, and throws a NullPointerException naming the first id it cannot find. Unlike the other
 * item bindings here, getRoot returns a LinearLayoutCompat, so the layout root must be of that
 * type.
 */
package com.obnetra.gochat.lib.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.task.R;

/**
 * Instances come only from bind, so both child fields are always non-null.
 */
public final class ItemTaskRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FontTextView ftvRewardDesc;

  @NonNull
  public final ImageView ivRewardPic;

  private ItemTaskRewardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FontTextView ftvRewardDesc, @NonNull ImageView ivRewardPic) {
    this.rootView = rootView;
    this.ftvRewardDesc = ftvRewardDesc;
    this.ivRewardPic = ivRewardPic;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. addView runs only when attachToParent is true, and
    // then a null parent throws.
    View root = inflater.inflate(R.layout.item_task_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ftv_reward_desc;
      // If ftv_reward_desc is missing, the search stops here and iv_reward_pic is never looked up.
      FontTextView ftvRewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (ftvRewardDesc == null) {
        break missingId;
      }

      id = R.id.iv_reward_pic;
      ImageView ivRewardPic = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardPic == null) {
        break missingId;
      }

      // The cast is to LinearLayoutCompat, not ConstraintLayout; a root of any other type throws
      // ClassCastException.
      return new ItemTaskRewardBinding((LinearLayoutCompat) rootView, ftvRewardDesc, ivRewardPic);
    }
    // id is left holding whichever of the two ids failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
