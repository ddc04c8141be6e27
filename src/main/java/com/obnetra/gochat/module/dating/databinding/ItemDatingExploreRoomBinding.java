/*
 * Binds the views of one room entry in an explore list: a room avatar, a lock image, two text
 * labels and a LinearLayout holding one of them, all under a RelativeLayout root. inflate builds
 * the tree from item_dating_explore_room and hands it to bind. bind resolves each child by id in a
 * fixed order. It then returns a binding holding all six views, or it throws and names the first
 * id it could not find. Callers that already hold an inflated row can call bind on it directly.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.avatar.CusVoiceRoomAvatarView;
import com.obnetra.gochat.module.dating.R;

public final class ItemDatingExploreRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CusVoiceRoomAvatarView cravRoomAvatar;

  @NonNull
  public final ImageView ivRoomLock;

  @NonNull
  public final LinearLayout llOnlineMember;

  /**
   * Same object as the private root; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvOnlineMember;

  @NonNull
  public final TextView tvRoomName;

  private ItemDatingExploreRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull CusVoiceRoomAvatarView cravRoomAvatar, @NonNull ImageView ivRoomLock,
      @NonNull LinearLayout llOnlineMember, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvOnlineMember, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.cravRoomAvatar = cravRoomAvatar;
    this.ivRoomLock = ivRoomLock;
    this.llOnlineMember = llOnlineMember;
    this.rlRoot = rlRoot;
    this.tvOnlineMember = tvOnlineMember;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatingExploreRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout params declared on the root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatingExploreRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because passing true would make inflate return
    // the parent; the row is added below so bind receives the row and not its container.
    View root = inflater.inflate(R.layout.item_dating_explore_room, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatingExploreRoomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order crav_room_avatar, iv_room_lock, ll_online_member, tv_online_member,
    // tv_room_name; the first null breaks out with id still set to that view's id.
    missingId: {
      id = R.id.crav_room_avatar;
      // The element type comes from the variable, so a layout child of another type fails here
      // with ClassCastException, not with the missing-view error.
      CusVoiceRoomAvatarView cravRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cravRoomAvatar == null) {
        break missingId;
      }

      id = R.id.iv_room_lock;
      ImageView ivRoomLock = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomLock == null) {
        break missingId;
      }

      id = R.id.ll_online_member;
      LinearLayout llOnlineMember = ViewBindings.findChildViewById(rootView, id);
      if (llOnlineMember == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_online_member;
      TextView tvOnlineMember = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineMember == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      return new ItemDatingExploreRoomBinding((RelativeLayout) rootView, cravRoomAvatar, ivRoomLock,
          llOnlineMember, rlRoot, tvOnlineMember, tvRoomName);
    }
    // Reached only through a break; the resource name makes the message show the layout id instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
