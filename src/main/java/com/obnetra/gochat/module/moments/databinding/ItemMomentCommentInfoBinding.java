/*
 * Binds the comment-info item layout, a ConstraintLayout root, to seven typed children: the icon
 * view, the nickname row and its MTextView, the avatar image, and TextViews for content, owner tag
 * and time. Inflation goes through the inflate overloads into bind, which looks up each child in
 * turn and only builds the binding when every lookup succeeds. Any missing child ends in a
 * NullPointerException naming that child, so a binding that exists always has all seven fields
 * non-null.
 */
package com.obnetra.gochat.module.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.module.moments.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemMomentCommentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSofa;

  @NonNull
  public final LinearLayoutCompat llNickname;

  @NonNull
  public final QMUIRadiusImageView2 qmuiAvator;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMomentOwner;

  @NonNull
  public final MTextView tvNickname;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only place instances come from; the argument order must match the
   * views bind passes in.
   */
  private ItemMomentCommentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSofa, @NonNull LinearLayoutCompat llNickname,
      @NonNull QMUIRadiusImageView2 qmuiAvator, @NonNull TextView tvContent,
      @NonNull TextView tvMomentOwner, @NonNull MTextView tvNickname, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivSofa = ivSofa;
    this.llNickname = llNickname;
    this.qmuiAvator = qmuiAvator;
    this.tvContent = tvContent;
    this.tvMomentOwner = tvMomentOwner;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentCommentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentCommentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under this method's control while a non-null parent still
    // supplies layout params; attachToParent true with a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.item_moment_comment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentCommentInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in the order iv_sofa, ll_nickname, qmui_avator, tv_content, tv_moment_owner,
    // tv_nickname, tv_time, and id is reassigned before each one. For example, if only
    // tv_moment_owner is absent, the first four succeed, id becomes R.id.tv_moment_owner, and the
    // break skips the tv_nickname and tv_time lookups.
    missingId: {
      id = R.id.iv_sofa;
      ImageView ivSofa = ViewBindings.findChildViewById(rootView, id);
      if (ivSofa == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayoutCompat llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.qmui_avator;
      QMUIRadiusImageView2 qmuiAvator = ViewBindings.findChildViewById(rootView, id);
      if (qmuiAvator == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_moment_owner;
      TextView tvMomentOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentOwner == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      // This child is expected to be an MTextView; a view of another type with this id would fail
      // the generic assignment with ClassCastException rather than reaching the missing-view
      // message.
      MTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemMomentCommentInfoBinding((ConstraintLayout) rootView, ivSofa, llNickname,
          qmuiAvator, tvContent, tvMomentOwner, tvNickname, tvTime);
    }
    // The resource name has the form package:id/entry, so the message identifies the exact child
    // id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
