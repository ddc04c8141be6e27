/*
 * Binds the dialog_pk2_user_select layout: an EditText, an ImageView, a LinearLayout, a
 * RecyclerView and three TextViews under a FrameLayout root, which is also kept as flRoot. inflate
 * produces the tree and hands it to bind, which looks up each child by id in a fixed order and
 * builds the binding only when all are present. A missing child ends bind with a
 * NullPointerException that names its id.
 */
package com.valtador.lib.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtador.lib.games.R;

public final class DialogPk2UserSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public field here, set once in the constructor and never null afterwards.
   */
  @NonNull
  public final EditText etUser;

  /**
   * The root itself, not a child: bind assigns it from the cast of rootView, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed LinearLayout, so the view carrying rl_bg must be a LinearLayout or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlBg;

  @NonNull
  public final RecyclerView rvOnlineUser;

  @NonNull
  public final TextView tvAddUser;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind constructs it, and only after every lookup succeeded.
   */
  private DialogPk2UserSelectBinding(@NonNull FrameLayout rootView, @NonNull EditText etUser,
      @NonNull FrameLayout flRoot, @NonNull ImageView ivClose, @NonNull LinearLayout rlBg,
      @NonNull RecyclerView rvOnlineUser, @NonNull TextView tvAddUser,
      @NonNull TextView tvSelectAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etUser = etUser;
    this.flRoot = flRoot;
    this.ivClose = ivClose;
    this.rlBg = rlBg;
    this.rvOnlineUser = rvOnlineUser;
    this.tvAddUser = tvAddUser;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPk2UserSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached and its layout attributes are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPk2UserSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pk2_user_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPk2UserSelectBinding bind(@NonNull View rootView) {
    // Keeps the id under lookup; after a break it identifies the first missing view, starting with
    // et_user.
    int id;
    missingId: {
      id = R.id.et_user;
      EditText etUser = ViewBindings.findChildViewById(rootView, id);
      if (etUser == null) {
        break missingId;
      }

      // Cast after the et_user lookup, so a missing et_user is reported before a non-FrameLayout
      // root would raise ClassCastException.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      LinearLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rv_online_user;
      RecyclerView rvOnlineUser = ViewBindings.findChildViewById(rootView, id);
      if (rvOnlineUser == null) {
        break missingId;
      }

      id = R.id.tv_add_user;
      TextView tvAddUser = ViewBindings.findChildViewById(rootView, id);
      if (tvAddUser == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPk2UserSelectBinding((FrameLayout) rootView, etUser, flRoot, ivClose, rlBg,
          rvOnlineUser, tvAddUser, tvSelectAll, tvTitle);
    }
    // Reached only via a break; the resource name makes the message identify which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
