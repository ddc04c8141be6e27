/*
 * Holds typed references to ten views of the fragment_prop_store_room layout under a
 * ConstraintLayout root: a room avatar, two nested containers, an account ID view, an empty view,
 * a create-room image, a tab indicator, description and room-name text, and an RtlViewPager.
 * inflate passes the new tree to bind, which looks the views up in field order. bind returns a
 * binding only if all ten exist; otherwise it throws, naming the first absent ID.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.CusPrettyIDView;
import com.obnetra.gochat.lib.common.widget.avatar.CusVoiceRoomAvatarView;
import com.obnetra.gochat.lib.common.widget.viewpager.RtlViewPager;
import com.obnetra.gochat.module.mine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentPropStoreRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusVoiceRoomAvatarView cavRoomAvatar;

  /**
   * clMyRoomContainer and clStoreCreateRoomContainer are both nested ConstraintLayouts, and bind
   * requires each of them regardless of which one a caller shows.
   */
  @NonNull
  public final ConstraintLayout clMyRoomContainer;

  @NonNull
  public final ConstraintLayout clStoreCreateRoomContainer;

  @NonNull
  public final CusPrettyIDView cpvAccountId;

  /**
   * Typed as plain View, so any widget class under empty_view passes the lookup; callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView ivCreateRoom;

  @NonNull
  public final MagicIndicator miStoreUser;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final RtlViewPager viewpager;

  private FragmentPropStoreRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusVoiceRoomAvatarView cavRoomAvatar,
      @NonNull ConstraintLayout clMyRoomContainer,
      @NonNull ConstraintLayout clStoreCreateRoomContainer,
      @NonNull CusPrettyIDView cpvAccountId, @NonNull View emptyView,
      @NonNull ImageView ivCreateRoom, @NonNull MagicIndicator miStoreUser,
      @NonNull TextView tvDescription, @NonNull TextView tvRoomName,
      @NonNull RtlViewPager viewpager) {
    this.rootView = rootView;
    this.cavRoomAvatar = cavRoomAvatar;
    this.clMyRoomContainer = clMyRoomContainer;
    this.clStoreCreateRoomContainer = clStoreCreateRoomContainer;
    this.cpvAccountId = cpvAccountId;
    this.emptyView = emptyView;
    this.ivCreateRoom = ivCreateRoom;
    this.miStoreUser = miStoreUser;
    this.tvDescription = tvDescription;
    this.tvRoomName = tvRoomName;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPropStoreRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPropStoreRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned root is the layout itself, not parent, while parent
    // still supplies layout params. Manual attachment below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_prop_store_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPropStoreRoomBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set, so only the first missing view is
    // reported. For example, with empty_view and tv_room_name both absent, the message names
    // empty_view.
    missingId: {
      id = R.id.cav_room_avatar;
      CusVoiceRoomAvatarView cavRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cavRoomAvatar == null) {
        break missingId;
      }

      id = R.id.cl_my_room_container;
      ConstraintLayout clMyRoomContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMyRoomContainer == null) {
        break missingId;
      }

      id = R.id.cl_store_create_room_container;
      ConstraintLayout clStoreCreateRoomContainer = ViewBindings.findChildViewById(rootView, id);
      if (clStoreCreateRoomContainer == null) {
        break missingId;
      }

      id = R.id.cpv_account_id;
      CusPrettyIDView cpvAccountId = ViewBindings.findChildViewById(rootView, id);
      if (cpvAccountId == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_create_room;
      ImageView ivCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateRoom == null) {
        break missingId;
      }

      // mi_store_user is also the indicator ID in fragment_prop_pretty_id. Each binding searches
      // only its own root, so the two IDs do not clash.
      id = R.id.mi_store_user;
      MagicIndicator miStoreUser = ViewBindings.findChildViewById(rootView, id);
      if (miStoreUser == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.viewpager;
      RtlViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root; a layout with another root type throws
      // ClassCastException here.
      return new FragmentPropStoreRoomBinding((ConstraintLayout) rootView, cavRoomAvatar,
          clMyRoomContainer, clStoreCreateRoomContainer, cpvAccountId, emptyView, ivCreateRoom,
          miStoreUser, tvDescription, tvRoomName, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
