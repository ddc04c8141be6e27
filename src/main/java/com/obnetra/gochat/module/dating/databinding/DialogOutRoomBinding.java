/*
 * Gives typed, final references to the three required children of the dialog_out_room layout,
 * whose root is a ConstraintLayout. inflate inflates the layout and hands its root to bind. bind
 * looks up ll_close_container, tv_exit and tv_keep in that order and throws, naming the first one
 * absent.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.dating.R;

public final class DialogOutRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llCloseContainer;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvKeep;

  private DialogOutRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llCloseContainer, @NonNull TextView tvExit,
      @NonNull TextView tvKeep) {
    this.rootView = rootView;
    this.llCloseContainer = llCloseContainer;
    this.tvExit = tvExit;
    this.tvKeep = tvKeep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOutRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOutRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent, if given, only supplies LayoutParams. A true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_out_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOutRoomBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out here with id naming the missing view, skipping the later lookups.
    missingId: {
      id = R.id.ll_close_container;
      LinearLayoutCompat llCloseContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCloseContainer == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_keep;
      TextView tvKeep = ViewBindings.findChildViewById(rootView, id);
      if (tvKeep == null) {
        break missingId;
      }

      // The root is cast only now, after the three lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new DialogOutRoomBinding((ConstraintLayout) rootView, llCloseContainer, tvExit, tvKeep);
    }
    // Example: if tv_keep is absent, id stays R.id.tv_keep and the message ends with its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
