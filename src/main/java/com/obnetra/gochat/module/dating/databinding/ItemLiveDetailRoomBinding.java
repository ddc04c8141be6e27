/*
 * Binds the item_live_detail_room layout: a ConstraintLayout root holding a room avatar view, a
 * FontTextView for the room id and a TextView for the room name. Both inflate methods build the
 * layout and pass it to bind. bind looks up the three children in a fixed order and returns a
 * binding only when all are found; otherwise it throws an exception naming the first missing id.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.widget.avatar.CusVoiceRoomAvatarView;
import com.obnetra.gochat.module.dating.R;

public final class ItemLiveDetailRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusVoiceRoomAvatarView cravRoomAvatar;

  @NonNull
  public final FontTextView ftvRoomId;

  @NonNull
  public final TextView tvRoomName;

  private ItemLiveDetailRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusVoiceRoomAvatarView cravRoomAvatar, @NonNull FontTextView ftvRoomId,
      @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.cravRoomAvatar = cravRoomAvatar;
    this.ftvRoomId = ftvRoomId;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveDetailRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveDetailRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build layout params; attaching happens separately so bind sees the
    // layout root.
    View root = inflater.inflate(R.layout.item_live_detail_room, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveDetailRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is crav_room_avatar, ftv_room_id, tv_room_name; if, say, the last two are
      // both missing, the message names ftv_room_id only.
      id = R.id.crav_room_avatar;
      CusVoiceRoomAvatarView cravRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cravRoomAvatar == null) {
        break missingId;
      }

      id = R.id.ftv_room_id;
      FontTextView ftvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (ftvRoomId == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed. A layout with every child present
      // but a root that is not a ConstraintLayout therefore fails here with ClassCastException.
      return new ItemLiveDetailRoomBinding((ConstraintLayout) rootView, cravRoomAvatar, ftvRoomId,
          tvRoomName);
    }
    // Converts the saved id to its resource name so the message identifies the view by name, not
    // by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
