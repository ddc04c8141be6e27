/*
 * Wraps one inflated invite item layout and hands out typed references to seven of its child
 * views, checked once at bind time so callers never look them up again. Both inflate overloads
 * inflate the layout and pass the root to bind. bind fetches each child by id in a fixed order and
 * only then calls the private constructor. A missing child stops the search and raises an
 * exception that names it. The binding keeps no other state, so every field is final and set once.
 */
package com.valtador.lib.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.valtador.lib.games.R;

public final class ItemPk2InviteBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with the RelativeLayout type, so callers need no cast to
   * use it as a layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 cavAvatar;

  @NonNull
  public final FrameLayout flPkInviteAccept;

  @NonNull
  public final FrameLayout flPkInviteRefuse;

  @NonNull
  public final FontTextView ftvCountDown;

  @NonNull
  public final TextView mtNickname;

  @NonNull
  public final RelativeLayout rlInvite;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already proved every argument
   * non-null before calling here.
   */
  private ItemPk2InviteBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView2 cavAvatar, @NonNull FrameLayout flPkInviteAccept,
      @NonNull FrameLayout flPkInviteRefuse, @NonNull FontTextView ftvCountDown,
      @NonNull TextView mtNickname, @NonNull RelativeLayout rlInvite, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cavAvatar = cavAvatar;
    this.flPkInviteAccept = flPkInviteAccept;
    this.flPkInviteRefuse = flPkInviteRefuse;
    this.ftvCountDown = ftvCountDown;
    this.mtNickname = mtNickname;
    this.rlInvite = rlInvite;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPk2InviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPk2InviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here, because attaching is done separately below;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_pk2_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPk2InviteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cav_avatar;
      QMUIRadiusImageView2 cavAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cavAvatar == null) {
        break missingId;
      }

      id = R.id.fl_pk_invite_accept;
      FrameLayout flPkInviteAccept = ViewBindings.findChildViewById(rootView, id);
      if (flPkInviteAccept == null) {
        break missingId;
      }

      id = R.id.fl_pk_invite_refuse;
      FrameLayout flPkInviteRefuse = ViewBindings.findChildViewById(rootView, id);
      if (flPkInviteRefuse == null) {
        break missingId;
      }

      id = R.id.ftv_count_down;
      FontTextView ftvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (ftvCountDown == null) {
        break missingId;
      }

      id = R.id.mt_nickname;
      TextView mtNickname = ViewBindings.findChildViewById(rootView, id);
      if (mtNickname == null) {
        break missingId;
      }

      id = R.id.rl_invite;
      RelativeLayout rlInvite = ViewBindings.findChildViewById(rootView, id);
      if (rlInvite == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed, so a missing child is reported
      // before a root of the wrong type would raise ClassCastException.
      return new ItemPk2InviteBinding((RelativeLayout) rootView, cavAvatar, flPkInviteAccept,
          flPkInviteRefuse, ftvCountDown, mtNickname, rlInvite, tvTitle);
    }
    // Example: if fl_pk_invite_accept is absent, id still holds that id when the break fires, and
    // the message gives its full resource name ending in id/fl_pk_invite_accept.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
