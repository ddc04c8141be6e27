/*
 * Binds the dialog_room_bg_preview layout, whose only required child is the RoomBackgroundView,
 * under a ConstraintLayout root. Both inflate overloads funnel into bind, which returns the object
 * only after that one lookup succeeds.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.prop.RoomBackgroundView;
import com.obnetra.gochat.module.mine.R;

public final class DialogRoomBgPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoomBackgroundView rbvRoomBg;

  private DialogRoomBgPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoomBackgroundView rbvRoomBg) {
    this.rootView = rootView;
    this.rbvRoomBg = rbvRoomBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomBgPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomBgPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater: parent only shapes the root's layout params, and
    // addView attaches when requested.
    View root = inflater.inflate(R.layout.dialog_room_bg_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomBgPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single lookup, the error path can only ever report the rbv_room_bg id.
    missingId: {
      id = R.id.rbv_room_bg;
      RoomBackgroundView rbvRoomBg = ViewBindings.findChildViewById(rootView, id);
      if (rbvRoomBg == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new DialogRoomBgPreviewBinding((ConstraintLayout) rootView, rbvRoomBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
