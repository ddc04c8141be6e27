/*
 * Gives typed access to the views of the fragment_pk2_invite layout. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up seven required children by id and
 * throws at the first one absent. Only when all are found does it call the private constructor, so
 * every public field of a finished binding points at a real view.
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
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.valtador.lib.games.R;

public final class FragmentPk2InviteBinding implements ViewBinding {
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
  public final MTextView mtNickname;

  @NonNull
  public final RelativeLayout rlInvite;

  @NonNull
  public final TextView tvTitle;

  private FragmentPk2InviteBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView2 cavAvatar, @NonNull FrameLayout flPkInviteAccept,
      @NonNull FrameLayout flPkInviteRefuse, @NonNull FontTextView ftvCountDown,
      @NonNull MTextView mtNickname, @NonNull RelativeLayout rlInvite, @NonNull TextView tvTitle) {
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
  public static FragmentPk2InviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPk2InviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root, and attaching is left to the next
    // step. Passing attachToParent true with a null parent therefore fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_pk2_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPk2InviteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so after a break, id still names the view that
    // was absent. If cav_avatar is found but fl_pk_invite_accept is not, the message names
    // fl_pk_invite_accept and the later five ids are never checked.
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
      MTextView mtNickname = ViewBindings.findChildViewById(rootView, id);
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

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException, not with the missing-id message.
      return new FragmentPk2InviteBinding((RelativeLayout) rootView, cavAvatar, flPkInviteAccept,
          flPkInviteRefuse, ftvCountDown, mtNickname, rlInvite, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
