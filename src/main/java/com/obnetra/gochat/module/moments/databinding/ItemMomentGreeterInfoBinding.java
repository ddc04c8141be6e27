/*
 * Binds the item_moment_greeter_info layout's six required child views to final typed fields.
 * inflate builds the tree and passes it to bind, which looks up each id in turn. bind throws a
 * NullPointerException naming the first id it cannot find; otherwise it casts the root to
 * ConstraintLayout and stores every view through the private constructor.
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

public final class ItemMomentGreeterInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSofa;

  @NonNull
  public final LinearLayoutCompat llNickname;

  @NonNull
  public final QMUIRadiusImageView2 qmuiAvator;

  @NonNull
  public final TextView tvMomentOwner;

  @NonNull
  public final MTextView tvNickname;

  @NonNull
  public final TextView tvTime;

  /**
   * Argument order must match the call in bind. tvMomentOwner and tvTime are both TextView, so
   * swapping them would compile and bind the wrong view.
   */
  private ItemMomentGreeterInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSofa, @NonNull LinearLayoutCompat llNickname,
      @NonNull QMUIRadiusImageView2 qmuiAvator, @NonNull TextView tvMomentOwner,
      @NonNull MTextView tvNickname, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivSofa = ivSofa;
    this.llNickname = llNickname;
    this.qmuiAvator = qmuiAvator;
    this.tvMomentOwner = tvMomentOwner;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ItemMomentGreeterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for LayoutParams even when not attaching. When attachToParent is true it
   * must be non-null, since addView is called on it.
   */
  @NonNull
  public static ItemMomentGreeterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_moment_greeter_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order. If qmui_avator is missing, iv_sofa and ll_nickname are found
   * first, then id stays at R.id.qmui_avator and its resource name goes into the exception.
   */
  @NonNull
  public static ItemMomentGreeterInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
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

      id = R.id.tv_moment_owner;
      TextView tvMomentOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentOwner == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      MTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast runs only after all six children are found. A root of another type throws
      // ClassCastException here.
      return new ItemMomentGreeterInfoBinding((ConstraintLayout) rootView, ivSofa, llNickname,
          qmuiAvator, tvMomentOwner, tvNickname, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
