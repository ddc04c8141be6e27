/*
 * Binds one row of a room manager list: a rounded avatar image, two TextViews and a
 * UniversalBadgeGroup under a RelativeLayout root. inflate creates the row from
 * item_dating_room_manager and hands it to bind. bind resolves the four children by id in a fixed
 * order and returns them with the root, or it throws. No public field points at the root, so
 * callers reach it through getRoot().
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

import com.obnetra.gochat.lib.common.badge.UniversalBadgeGroup;
import com.obnetra.gochat.module.dating.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemDatingRoomManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatar;

  @NonNull
  public final TextView tvCancelMamager;

  @NonNull
  public final TextView tvNickanme;

  @NonNull
  public final UniversalBadgeGroup ubUserExtra;

  private ItemDatingRoomManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView2 qivAvatar, @NonNull TextView tvCancelMamager,
      @NonNull TextView tvNickanme, @NonNull UniversalBadgeGroup ubUserExtra) {
    this.rootView = rootView;
    this.qivAvatar = qivAvatar;
    this.tvCancelMamager = tvCancelMamager;
    this.tvNickanme = tvNickanme;
    this.ubUserExtra = ubUserExtra;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatingRoomManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's declared layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatingRoomManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With true, inflate would return the parent, so attaching is done separately and bind gets
    // the row.
    View root = inflater.inflate(R.layout.item_dating_room_manager, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatingRoomManagerBinding bind(@NonNull View rootView) {
    int id;
    // Order is qiv_avatar, tv_cancel_mamager, tv_nickanme, ub_user_extra; the first null breaks
    // out with id left on that view, which becomes the message.
    missingId: {
      id = R.id.qiv_avatar;
      // The generic lookup takes its type from the variable, so a layout view of another type
      // fails with ClassCastException here.
      QMUIRadiusImageView2 qivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_mamager;
      TextView tvCancelMamager = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelMamager == null) {
        break missingId;
      }

      id = R.id.tv_nickanme;
      TextView tvNickanme = ViewBindings.findChildViewById(rootView, id);
      if (tvNickanme == null) {
        break missingId;
      }

      id = R.id.ub_user_extra;
      UniversalBadgeGroup ubUserExtra = ViewBindings.findChildViewById(rootView, id);
      if (ubUserExtra == null) {
        break missingId;
      }

      // The cast is done only after all four children are found, so a missing child is reported
      // before a wrong root type.
      return new ItemDatingRoomManagerBinding((RelativeLayout) rootView, qivAvatar, tvCancelMamager,
          tvNickanme, ubUserExtra);
    }
    // Resolves the id to its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
