/*
 * Binds the check icon, avatar image and nickname text of the item_user_select layout to typed
 * fields. inflate builds the item and passes it to bind. bind finds iv_check, qiv_avatar and
 * tv_nickname in turn and throws a NullPointerException naming the first absent one. Otherwise it
 * returns a binding holding all three.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.module.message.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Typed handles to the views in the item_user_select layout.
 */
public final class ItemUserSelectBinding implements ViewBinding {
  /**
   * The item root, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatar;

  @NonNull
  public final MTextView tvNickname;

  private ItemUserSelectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck, @NonNull QMUIRadiusImageView2 qivAvatar, @NonNull MTextView tvNickname) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.qivAvatar = qivAvatar;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off in the inflater so the returned view is the item root. If attachToParent is
    // true it is added to parent here, which must then be non-null.
    View root = inflater.inflate(R.layout.item_user_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order; id holds whichever was last tried, so a break reports exactly
    // the view that was missing.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.qiv_avatar;
      QMUIRadiusImageView2 qivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      MTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The item root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemUserSelectBinding((ConstraintLayout) rootView, ivCheck, qivAvatar, tvNickname);
    }
    // Gives the missing id its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
