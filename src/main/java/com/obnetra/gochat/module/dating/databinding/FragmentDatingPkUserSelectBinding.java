/*
 * Wraps fragment_dating_pk_user_select, a FrameLayout root with an EditText, an ImageView, a
 * LinearLayout, a RecyclerView and two TextViews as required descendants. inflate creates the tree
 * and delegates to bind. bind resolves every view and only then calls the private constructor, so
 * no field is ever null.
 */
package com.obnetra.gochat.module.dating.databinding;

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

import com.obnetra.gochat.module.dating.R;

public final class FragmentDatingPkUserSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etUser;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout rlBg;

  @NonNull
  public final RecyclerView rvOnlineUser;

  @NonNull
  public final TextView tvAddUser;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind passes the root both as rootView and as flRoot, so the two fields and getRoot refer to
   * one FrameLayout.
   */
  private FragmentDatingPkUserSelectBinding(@NonNull FrameLayout rootView, @NonNull EditText etUser,
      @NonNull FrameLayout flRoot, @NonNull ImageView ivClose, @NonNull LinearLayout rlBg,
      @NonNull RecyclerView rvOnlineUser, @NonNull TextView tvAddUser, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etUser = etUser;
    this.flRoot = flRoot;
    this.ivClose = ivClose;
    this.rlBg = rlBg;
    this.rvOnlineUser = rvOnlineUser;
    this.tvAddUser = tvAddUser;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatingPkUserSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatingPkUserSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. The root is added separately, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dating_pk_user_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatingPkUserSelectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the exception below.
    int id;
    missingId: {
      // et_user is checked before the root cast below, so a missing et_user is reported even when
      // the root is not a FrameLayout. For any later break, id holds the first missing view in
      // lookup order.
      id = R.id.et_user;
      EditText etUser = ViewBindings.findChildViewById(rootView, id);
      if (etUser == null) {
        break missingId;
      }

      // flRoot is the root, cast rather than looked up since findChildViewById searches only
      // descendants. A root of another type throws ClassCastException here.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      // rl_bg must be a LinearLayout in this layout, or the assignment fails with
      // ClassCastException.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentDatingPkUserSelectBinding((FrameLayout) rootView, etUser, flRoot, ivClose,
          rlBg, rvOnlineUser, tvAddUser, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
