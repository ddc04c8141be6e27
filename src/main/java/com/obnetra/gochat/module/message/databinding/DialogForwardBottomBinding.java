/*
 * Gives typed access to the forward bottom dialog layout: a ConstraintLayout root with seven child
 * views, including an EditText and a RecyclerView. inflate inflates the layout without attaching,
 * adds it to the parent when asked, and passes the root to bind. bind resolves the children by id
 * in a fixed order and builds the instance only if none is missing. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.message.R;

public final class DialogForwardBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etUser;

  @NonNull
  public final ImageView ivClose;

  /**
   * The field is typed as a LinearLayout, so the view with id rl_bg must actually be a
   * LinearLayout, or the assignment from the lookup throws.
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

  private DialogForwardBottomBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etUser,
      @NonNull ImageView ivClose, @NonNull LinearLayout rlBg, @NonNull RecyclerView rvOnlineUser,
      @NonNull TextView tvAddUser, @NonNull TextView tvSelectAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etUser = etUser;
    this.ivClose = ivClose;
    this.rlBg = rlBg;
    this.rvOnlineUser = rvOnlineUser;
    this.tvAddUser = tvAddUser;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForwardBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the view is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForwardBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the inflater returns this layout's root and not the parent. Attaching,
    // when requested, happens just below.
    View root = inflater.inflate(R.layout.dialog_forward_bottom, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForwardBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks here with id unchanged. The code after the block relies on that
    // to report the right view.
    missingId: {
      // The order is et_user, iv_close, rl_bg, rv_online_user, tv_add_user, tv_select_all,
      // tv_title. If rv_online_user and tv_title are both absent, only rv_online_user is reported.
      id = R.id.et_user;
      EditText etUser = ViewBindings.findChildViewById(rootView, id);
      if (etUser == null) {
        break missingId;
      }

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

      // Runs only when all seven lookups are non-null. The root must be a ConstraintLayout, or
      // this cast throws.
      return new DialogForwardBottomBinding((ConstraintLayout) rootView, etUser, ivClose, rlBg,
          rvOnlineUser, tvAddUser, tvSelectAll, tvTitle);
    }
    // Resolves the failed id to its resource name, so the message shows the view's id name rather
    // than an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
