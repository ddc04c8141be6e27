/*
 * Binds one row of a room list: a LinearLayoutCompat, a CusAvatarView, a LinearLayout, six
 * TextViews and a UniversalBadgeGroup, under a ConstraintLayout root. inflate builds the row from
 * item_dating_room_black and passes it to bind. bind looks the ten children up by id, one after
 * another, and stops at the first that is missing. The returned binding holds eleven public views,
 * counting the root exposed as clRoot. The ids mix snake case and camel case, and each R.id name
 * has to match the layout exactly.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.badge.UniversalBadgeGroup;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.obnetra.gochat.module.dating.R;

public final class ItemDatingRoomBlackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, cast in bind, so it is the same view getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Declared as a LinearLayoutCompat despite its prefix; the layout's view under cl_username must
   * be of that type.
   */
  @NonNull
  public final LinearLayoutCompat clUsername;

  @NonNull
  public final CusAvatarView cusAvatar;

  @NonNull
  public final LinearLayout llUserContainer;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBlackTime;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvManagerAccount;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRemove;

  /**
   * Looked up last, so a missing badge group is reported only when the nine views before it were
   * found.
   */
  @NonNull
  public final UniversalBadgeGroup ubgUser;

  private ItemDatingRoomBlackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull LinearLayoutCompat clUsername,
      @NonNull CusAvatarView cusAvatar, @NonNull LinearLayout llUserContainer,
      @NonNull TextView tvAccount, @NonNull TextView tvBlackTime, @NonNull TextView tvManager,
      @NonNull TextView tvManagerAccount, @NonNull TextView tvNickName, @NonNull TextView tvRemove,
      @NonNull UniversalBadgeGroup ubgUser) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clUsername = clUsername;
    this.cusAvatar = cusAvatar;
    this.llUserContainer = llUserContainer;
    this.tvAccount = tvAccount;
    this.tvBlackTime = tvBlackTime;
    this.tvManager = tvManager;
    this.tvManagerAccount = tvManagerAccount;
    this.tvNickName = tvNickName;
    this.tvRemove = tvRemove;
    this.ubgUser = ubgUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatingRoomBlackBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent drops the layout params declared on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatingRoomBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true would make inflate return the parent, so the row is attached by hand after
    // inflation.
    View root = inflater.inflate(R.layout.item_dating_room_black, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatingRoomBlackBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup; on a null it still holds the id that failed, so the message
    // names the first missing view in the order below.
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // rather than the missing-view error.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_username;
      // The element type comes from the variable, so a layout view of another type throws
      // ClassCastException here.
      LinearLayoutCompat clUsername = ViewBindings.findChildViewById(rootView, id);
      if (clUsername == null) {
        break missingId;
      }

      id = R.id.cusAvatar;
      CusAvatarView cusAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cusAvatar == null) {
        break missingId;
      }

      id = R.id.ll_user_container;
      LinearLayout llUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUserContainer == null) {
        break missingId;
      }

      // From here on the ids are camelCase in R.id, unlike the snake_case ids above.
      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvBlackTime;
      TextView tvBlackTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackTime == null) {
        break missingId;
      }

      id = R.id.tvManager;
      TextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tvManagerAccount;
      TextView tvManagerAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerAccount == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      // Last lookup; if cl_username through tvRemove are found but ubg_user is not, the error
      // reports ubg_user.
      id = R.id.ubg_user;
      UniversalBadgeGroup ubgUser = ViewBindings.findChildViewById(rootView, id);
      if (ubgUser == null) {
        break missingId;
      }

      return new ItemDatingRoomBlackBinding((ConstraintLayout) rootView, clRoot, clUsername,
          cusAvatar, llUserContainer, tvAccount, tvBlackTime, tvManager, tvManagerAccount,
          tvNickName, tvRemove, ubgUser);
    }
    // Reached only by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
