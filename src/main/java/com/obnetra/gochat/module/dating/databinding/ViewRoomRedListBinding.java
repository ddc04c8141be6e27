/*
 * Holds typed references to the views of the layout view_room_red_list, created by bind only after
 * every required child is found. Both inflate overloads inflate the layout and delegate to bind,
 * which looks children up by id in a fixed order and throws naming the first one absent. The views
 * form two parallel groups, normal and world, each with a ConstraintLayout container, an
 * AppCompatImageView and two TextViews, alongside a Barrier and a BoxView.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.dating.R;
import com.obnetra.gochat.module.dating.widget.BoxView;

public final class ViewRoomRedListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper placed at the edge of the views it references. It is
   * bound like a visible view, and binding fails if it is missing.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final BoxView boxView;

  /**
   * Container of the normal group; clWorldRed is its world counterpart. Each container pairs with
   * one image and two text views by name.
   */
  @NonNull
  public final ConstraintLayout clNormalRed;

  @NonNull
  public final ConstraintLayout clWorldRed;

  @NonNull
  public final AppCompatImageView ivRedNormal;

  @NonNull
  public final AppCompatImageView ivRedWorld;

  @NonNull
  public final TextView tvRedNormalCount;

  @NonNull
  public final TextView tvRedNormalTime;

  @NonNull
  public final TextView tvRedWorldCount;

  @NonNull
  public final TextView tvRedWorldTime;

  private ViewRoomRedListBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull BoxView boxView, @NonNull ConstraintLayout clNormalRed,
      @NonNull ConstraintLayout clWorldRed, @NonNull AppCompatImageView ivRedNormal,
      @NonNull AppCompatImageView ivRedWorld, @NonNull TextView tvRedNormalCount,
      @NonNull TextView tvRedNormalTime, @NonNull TextView tvRedWorldCount,
      @NonNull TextView tvRedWorldTime) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.boxView = boxView;
    this.clNormalRed = clNormalRed;
    this.clWorldRed = clWorldRed;
    this.ivRedNormal = ivRedNormal;
    this.ivRedWorld = ivRedWorld;
    this.tvRedNormalCount = tvRedNormalCount;
    this.tvRedNormalTime = tvRedNormalTime;
    this.tvRedWorldCount = tvRedWorldCount;
    this.tvRedWorldTime = tvRedWorldTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from its argument, the same instance the caller
    // passed or the inflater produced.
    return rootView;
  }

  @NonNull
  public static ViewRoomRedListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomRedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attachment is done separately below. If
    // attachToParent is true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.view_room_red_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomRedListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The ids mix forms such as box_view and clNormalRed. Each R.id constant follows the id as
    // written in the layout resource, so renaming an id there changes the constant this method
    // must use.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.box_view;
      BoxView boxView = ViewBindings.findChildViewById(rootView, id);
      if (boxView == null) {
        break missingId;
      }

      id = R.id.clNormalRed;
      ConstraintLayout clNormalRed = ViewBindings.findChildViewById(rootView, id);
      if (clNormalRed == null) {
        break missingId;
      }

      // If clWorldRed is absent, the first three lookups pass, the break leaves id at
      // R.id.clWorldRed, and the message reports that name.
      id = R.id.clWorldRed;
      ConstraintLayout clWorldRed = ViewBindings.findChildViewById(rootView, id);
      if (clWorldRed == null) {
        break missingId;
      }

      id = R.id.ivRedNormal;
      AppCompatImageView ivRedNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivRedNormal == null) {
        break missingId;
      }

      id = R.id.ivRedWorld;
      AppCompatImageView ivRedWorld = ViewBindings.findChildViewById(rootView, id);
      if (ivRedWorld == null) {
        break missingId;
      }

      id = R.id.tvRedNormalCount;
      TextView tvRedNormalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRedNormalCount == null) {
        break missingId;
      }

      id = R.id.tvRedNormalTime;
      TextView tvRedNormalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRedNormalTime == null) {
        break missingId;
      }

      id = R.id.tvRedWorldCount;
      TextView tvRedWorldCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRedWorldCount == null) {
        break missingId;
      }

      id = R.id.tvRedWorldTime;
      TextView tvRedWorldTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRedWorldTime == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all ten children are found, so a root of another
      // type throws ClassCastException instead of the missing-view message.
      return new ViewRoomRedListBinding((ConstraintLayout) rootView, barrier, boxView,
          clNormalRed, clWorldRed, ivRedNormal, ivRedWorld, tvRedNormalCount, tvRedNormalTime,
          tvRedWorldCount, tvRedWorldTime);
    }
    // Reached only through a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
