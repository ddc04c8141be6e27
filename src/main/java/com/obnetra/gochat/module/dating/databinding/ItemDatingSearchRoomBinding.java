/*
 * Binds the item_dating_search_room layout: two radius image views named for a country flag and a
 * room avatar, plus text views for the room ID, name and type, all under a RelativeLayout root.
 * Both inflate overloads end in bind. bind resolves the children in declaration order and returns
 * a binding only when it finds every one of them. On failure it builds its error message from the
 * last ID it assigned.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.dating.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemDatingSearchRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 qivCountryFlag;

  @NonNull
  public final QMUIRadiusImageView2 qivRoomAvatar;

  /**
   * Not looked up: bind sets it to the root view itself.
   */
  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvRoomType;

  private ItemDatingSearchRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView2 qivCountryFlag, @NonNull QMUIRadiusImageView2 qivRoomAvatar,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvRoomId, @NonNull TextView tvRoomName,
      @NonNull TextView tvRoomType) {
    this.rootView = rootView;
    this.qivCountryFlag = qivCountryFlag;
    this.qivRoomAvatar = qivRoomAvatar;
    this.rlTop = rlTop;
    this.tvRoomId = tvRoomId;
    this.tvRoomName = tvRoomName;
    this.tvRoomType = tvRoomType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatingSearchRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatingSearchRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here. It is added to only when attachToParent is true, and
    // then it must be non-null.
    View root = inflater.inflate(R.layout.item_dating_search_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatingSearchRoomBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its ID.
    int id;
    // Lookups run flag, avatar, room ID, name, type. The first null stops the chain, so only that
    // ID is reported even when later views are missing too.
    missingId: {
      id = R.id.qiv_country_flag;
      QMUIRadiusImageView2 qivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (qivCountryFlag == null) {
        break missingId;
      }

      id = R.id.qiv_room_avatar;
      QMUIRadiusImageView2 qivRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivRoomAvatar == null) {
        break missingId;
      }

      // Cast of the root; throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout rlTop = (RelativeLayout) rootView;

      id = R.id.tv_room_id;
      TextView tvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_room_type;
      TextView tvRoomType = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomType == null) {
        break missingId;
      }

      return new ItemDatingSearchRoomBinding((RelativeLayout) rootView, qivCountryFlag,
          qivRoomAvatar, rlTop, tvRoomId, tvRoomName, tvRoomType);
    }
    // The resolved name of the failed ID goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
