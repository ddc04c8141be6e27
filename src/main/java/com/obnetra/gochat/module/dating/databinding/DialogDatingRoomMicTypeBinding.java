/*
 * Inflates the dialog_dating_room_mic_type layout, or wraps an existing root, and holds its
 * background view, RecyclerView and save TextView in final fields. Both inflate overloads end in
 * bind. bind needs every required child to be present and the root to be a RelativeLayout, and it
 * reports the first missing id in a NullPointerException.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.prop.RoomBackgroundView;
import com.obnetra.gochat.module.dating.R;

/**
 * A view binding for the dialog_dating_room_mic_type.xml resource file.
 */
public final class DialogDatingRoomMicTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound under id iv_bg as a RoomBackgroundView, so the view at that id must be of that class for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final RoomBackgroundView ivBg;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvMicType;

  @NonNull
  public final TextView tvSave;

  private DialogDatingRoomMicTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RoomBackgroundView ivBg, @NonNull RelativeLayout rlRoot,
      @NonNull RecyclerView rvMicType, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.rlRoot = rlRoot;
    this.rvMicType = rvMicType;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatingRoomMicTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatingRoomMicTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only lends layout params; any attaching is done
    // below.
    View root = inflater.inflate(R.layout.dialog_dating_room_mic_type, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatingRoomMicTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves the missing one in it. If tv_save is absent,
    // iv_bg and rv_mic_type pass, and id holds R.id.tv_save when the break happens.
    missingId: {
      id = R.id.iv_bg;
      RoomBackgroundView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // Uses the root itself rather than a lookup; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rv_mic_type;
      RecyclerView rvMicType = ViewBindings.findChildViewById(rootView, id);
      if (rvMicType == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all three lookups found their views.
      return new DialogDatingRoomMicTypeBinding((RelativeLayout) rootView, ivBg, rlRoot, rvMicType,
          tvSave);
    }
    // Reached only through a break; the stored id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
