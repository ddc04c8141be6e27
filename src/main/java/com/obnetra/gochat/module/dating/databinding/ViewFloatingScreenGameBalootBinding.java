/*
 * Gives typed access to the root FrameLayout and nine children of the
 * view_floating_screen_game_baloot layout. Both inflate overloads funnel into bind, which finds
 * every child by ID before the private constructor stores them in final fields. It follows the
 * same pattern as the view_floating_screen binding, but has two avatar fields and a LinearLayout
 * holder. Here ftGift is a ConstraintLayout rather than a FrameLayout.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.obnetra.gochat.module.dating.R;

import org.libpag.PAGImageView;

public final class ViewFloatingScreenGameBalootBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to FrameLayout, so this layout's root must be
   * one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PAGImageView avGift;

  @NonNull
  public final CusAvatarView cusAvatarReceiver;

  @NonNull
  public final CusAvatarView cusAvatarSender;

  @NonNull
  public final FrameLayout flScreen;

  /**
   * Same ID as in the view_floating_screen binding, but a ConstraintLayout here. The field type
   * must match the view class in this layout, or the assignment in bind throws ClassCastException
   * instead of the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout ftGift;

  /**
   * Found under the ID ll_avatar; underscored IDs map to camel-cased field names.
   */
  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final TextView tvGames;

  @NonNull
  public final View vBox;

  @NonNull
  public final View vRoomExit;

  /**
   * Only bind calls this, after every child has been found non-null.
   */
  private ViewFloatingScreenGameBalootBinding(@NonNull FrameLayout rootView,
      @NonNull PAGImageView avGift, @NonNull CusAvatarView cusAvatarReceiver,
      @NonNull CusAvatarView cusAvatarSender, @NonNull FrameLayout flScreen,
      @NonNull ConstraintLayout ftGift, @NonNull LinearLayout llAvatar,
      @NonNull TextView tvGames, @NonNull View vBox, @NonNull View vRoomExit) {
    this.rootView = rootView;
    this.avGift = avGift;
    this.cusAvatarReceiver = cusAvatarReceiver;
    this.cusAvatarSender = cusAvatarSender;
    this.flScreen = flScreen;
    this.ftGift = ftGift;
    this.llAvatar = llAvatar;
    this.tvGames = tvGames;
    this.vBox = vBox;
    this.vRoomExit = vRoomExit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatingScreenGameBalootBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached and has no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatingScreenGameBalootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the value passed to bind is always the layout root and
    // never the parent.
    View root = inflater.inflate(R.layout.view_floating_screen_game_baloot, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatingScreenGameBalootBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // A break leaves id at the lookup that failed. For example, if the first eight lookups succeed
    // and v_room_exit is absent, the error names v_room_exit.
    missingId: {
      id = R.id.av_gift;
      PAGImageView avGift = ViewBindings.findChildViewById(rootView, id);
      if (avGift == null) {
        break missingId;
      }

      id = R.id.cusAvatarReceiver;
      CusAvatarView cusAvatarReceiver = ViewBindings.findChildViewById(rootView, id);
      if (cusAvatarReceiver == null) {
        break missingId;
      }

      id = R.id.cusAvatarSender;
      CusAvatarView cusAvatarSender = ViewBindings.findChildViewById(rootView, id);
      if (cusAvatarSender == null) {
        break missingId;
      }

      id = R.id.flScreen;
      FrameLayout flScreen = ViewBindings.findChildViewById(rootView, id);
      if (flScreen == null) {
        break missingId;
      }

      id = R.id.ftGift;
      ConstraintLayout ftGift = ViewBindings.findChildViewById(rootView, id);
      if (ftGift == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.tvGames;
      TextView tvGames = ViewBindings.findChildViewById(rootView, id);
      if (tvGames == null) {
        break missingId;
      }

      id = R.id.v_box;
      View vBox = ViewBindings.findChildViewById(rootView, id);
      if (vBox == null) {
        break missingId;
      }

      id = R.id.v_room_exit;
      View vRoomExit = ViewBindings.findChildViewById(rootView, id);
      if (vRoomExit == null) {
        break missingId;
      }

      // The cast comes after all nine lookups, so an absent child is reported before a root of the
      // wrong type.
      return new ViewFloatingScreenGameBalootBinding((FrameLayout) rootView, avGift,
          cusAvatarReceiver, cusAvatarSender, flScreen, ftGift, llAvatar, tvGames, vBox,
          vRoomExit);
    }
    // Turns the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
