/*
 * Binds layout item_task_day_signed: a ConstraintLayout root holding a nested ConstraintLayout,
 * two Placeholders, two ImageViews, a CheckedTextView and a TextView. The inflate overloads
 * inflate the layout and then call bind. bind looks up the seven children in a fixed order and
 * returns an instance only when all of them are found. Otherwise it throws a NullPointerException
 * that names the first missing id. Because the lookups search the root's descendants, clContainer
 * is a view distinct from the root returned by getRoot.
 */
package com.obnetra.gochat.lib.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.task.R;

/**
 * All seven child fields are final and checked for null in bind, so code holding an instance can
 * use any of them without null checks.
 */
public final class ItemTaskDaySignedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * A ConstraintLayout Placeholder, which takes over the position of whatever view is set as its
   * content.
   */
  @NonNull
  public final Placeholder holder;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final Placeholder textHolder;

  /**
   * A CheckedTextView, so the view carries a checked state in addition to its text.
   */
  @NonNull
  public final CheckedTextView tvSignDay;

  @NonNull
  public final TextView tvSignGainCount;

  private ItemTaskDaySignedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull Placeholder holder,
      @NonNull ImageView ivCheck, @NonNull ImageView ivGift, @NonNull Placeholder textHolder,
      @NonNull CheckedTextView tvSignDay, @NonNull TextView tvSignGainCount) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.holder = holder;
    this.ivCheck = ivCheck;
    this.ivGift = ivGift;
    this.textHolder = textHolder;
    this.tvSignDay = tvSignDay;
    this.tvSignGainCount = tvSignGainCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskDaySignedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskDaySignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. The attachToParent branch below adds the view, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_day_signed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDaySignedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in this order: container, holder, check icon, gift icon, text holder, day,
      // gain count. If ivGift is the first view that is absent, id is left as R.id.iv_gift and the
      // later four ids are never searched.
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.holder;
      // The lookup is typed as Placeholder, so a view with this id of another class fails with
      // ClassCastException rather than with the missing-view error.
      Placeholder holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.text_holder;
      Placeholder textHolder = ViewBindings.findChildViewById(rootView, id);
      if (textHolder == null) {
        break missingId;
      }

      id = R.id.tv_sign_day;
      CheckedTextView tvSignDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDay == null) {
        break missingId;
      }

      id = R.id.tv_sign_gain_count;
      TextView tvSignGainCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSignGainCount == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout root has any other
      // type.
      return new ItemTaskDaySignedBinding((ConstraintLayout) rootView, clContainer, holder, ivCheck,
          ivGift, textHolder, tvSignDay, tvSignGainCount);
    }
    // getResourceName resolves the int id to a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
