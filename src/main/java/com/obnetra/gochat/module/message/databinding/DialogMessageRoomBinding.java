/*
 * Binds the dialog_message_room layout, a ConstraintLayout root with a FrameLayout and a plain
 * View, to typed fields. inflate loads the layout detached and passes its root to bind. bind looks
 * up fl_container, then view_dismiss, and throws a NullPointerException naming the first one
 * missing.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.message.R;

public final class DialogMessageRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Typed as View, so bind accepts any view class under view_dismiss and only checks that it is
   * present.
   */
  @NonNull
  public final View viewDismiss;

  private DialogMessageRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull View viewDismiss) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.viewDismiss = viewDismiss;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_message_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns whatever bind builds from root, so a layout lacking either id fails here rather than
    // later, at the first use of a field.
    return bind(root);
  }

  @NonNull
  public static DialogMessageRoomBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.view_dismiss;
      View viewDismiss = ViewBindings.findChildViewById(rootView, id);
      if (viewDismiss == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout. A view from another
      // layout with a different root throws ClassCastException here.
      return new DialogMessageRoomBinding((ConstraintLayout) rootView, flContainer, viewDismiss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
