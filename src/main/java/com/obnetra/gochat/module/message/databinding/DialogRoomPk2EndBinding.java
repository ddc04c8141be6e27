/*
 * Binds a layout whose root is a RelativeLayout to its two FrameLayout children, fl_cancel and
 * fl_end. inflate inflates the layout and passes it to bind, or callers call bind on a tree they
 * already hold. bind throws a NullPointerException that names the first absent id, so a returned
 * binding holds only non-null views.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.message.R;

public final class DialogRoomPk2EndBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flCancel;

  @NonNull
  public final FrameLayout flEnd;

  private DialogRoomPk2EndBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flCancel, @NonNull FrameLayout flEnd) {
    this.rootView = rootView;
    this.flCancel = flCancel;
    this.flEnd = flEnd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomPk2EndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomPk2EndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams for the root without attaching it. When attachToParent is true,
    // the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_room_pk2_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomPk2EndBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Checked before fl_end, so if both are missing the message names fl_cancel.
      id = R.id.fl_cancel;
      FrameLayout flCancel = ViewBindings.findChildViewById(rootView, id);
      if (flCancel == null) {
        break missingId;
      }

      id = R.id.fl_end;
      FrameLayout flEnd = ViewBindings.findChildViewById(rootView, id);
      if (flEnd == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a RelativeLayout, even when both
      // children were found.
      return new DialogRoomPk2EndBinding((RelativeLayout) rootView, flCancel, flEnd);
    }
    // Reached only after a break; id still holds the failed id, which is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
