/*
 * Inflates the dialog_invite_up_guest_mic layout, or wraps an existing root, and holds its sheet
 * container, avatar image, four TextViews and a plain dismiss view in final fields. Both inflate
 * overloads end in bind. bind looks up the seven required children in a fixed order and throws a
 * NullPointerException that names the first missing id. The root must be a RelativeLayout, and it
 * is cast only after every lookup has succeeded.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.dating.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * A view binding for the dialog_invite_up_guest_mic.xml resource file.
 */
public final class DialogInviteUpGuestMicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clSheet;

  /**
   * Bound under id qiv_invite_user_avatar as a QMUIRadiusImageView2, so the view at that id must
   * be of that class.
   */
  @NonNull
  public final QMUIRadiusImageView2 qivInviteUserAvatar;

  @NonNull
  public final TextView tvInviteAgree;

  @NonNull
  public final TextView tvInviteCancel;

  @NonNull
  public final TextView tvInviteUserNickname;

  @NonNull
  public final TextView tvUserDesc;

  /**
   * Typed only as View, so any view class declared under id view_dismiss binds here without a cast
   * failure.
   */
  @NonNull
  public final View viewDismiss;

  private DialogInviteUpGuestMicBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clSheet, @NonNull QMUIRadiusImageView2 qivInviteUserAvatar,
      @NonNull TextView tvInviteAgree, @NonNull TextView tvInviteCancel,
      @NonNull TextView tvInviteUserNickname, @NonNull TextView tvUserDesc,
      @NonNull View viewDismiss) {
    this.rootView = rootView;
    this.clSheet = clSheet;
    this.qivInviteUserAvatar = qivInviteUserAvatar;
    this.tvInviteAgree = tvInviteAgree;
    this.tvInviteCancel = tvInviteCancel;
    this.tvInviteUserNickname = tvInviteUserNickname;
    this.tvUserDesc = tvUserDesc;
    this.viewDismiss = viewDismiss;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root view that was handed to bind, so changes made through it act on the
    // inflated hierarchy itself.
    return rootView;
  }

  @NonNull
  public static DialogInviteUpGuestMicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteUpGuestMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only lends layout params; attaching is done
    // below only when requested.
    View root = inflater.inflate(R.layout.dialog_invite_up_guest_mic, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the root has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static DialogInviteUpGuestMicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves the first missing one in it. If tv_user_desc
    // is absent, the five lookups before it succeed, id holds R.id.tv_user_desc, and that resource
    // name ends the exception message.
    missingId: {
      id = R.id.cl_sheet;
      ConstraintLayout clSheet = ViewBindings.findChildViewById(rootView, id);
      if (clSheet == null) {
        break missingId;
      }

      id = R.id.qiv_invite_user_avatar;
      QMUIRadiusImageView2 qivInviteUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivInviteUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_invite_agree;
      TextView tvInviteAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteAgree == null) {
        break missingId;
      }

      id = R.id.tv_invite_cancel;
      TextView tvInviteCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCancel == null) {
        break missingId;
      }

      id = R.id.tv_invite_user_nickname;
      TextView tvInviteUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteUserNickname == null) {
        break missingId;
      }

      id = R.id.tv_user_desc;
      TextView tvUserDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDesc == null) {
        break missingId;
      }

      id = R.id.view_dismiss;
      View viewDismiss = ViewBindings.findChildViewById(rootView, id);
      if (viewDismiss == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast happens here, so a root that
      // is not a RelativeLayout throws ClassCastException only at this point.
      return new DialogInviteUpGuestMicBinding((RelativeLayout) rootView, clSheet,
          qivInviteUserAvatar, tvInviteAgree, tvInviteCancel, tvInviteUserNickname, tvUserDesc,
          viewDismiss);
    }
    // Reached only through a break; getResourceName turns the stored id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
