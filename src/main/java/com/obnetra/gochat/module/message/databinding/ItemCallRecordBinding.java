/*
 * Binds the item_call_record layout, a ConstraintLayout root, to six typed fields: a state
 * ImageView, an avatar, a nickname container with its MTextView, and detail and time TextViews.
 * inflate creates the tree and delegates to bind. bind looks up each id in order and returns a
 * binding only when all six are present; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.obnetra.gochat.module.message.databinding;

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
import com.obnetra.gochat.module.message.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemCallRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayoutCompat llNickname;

  @NonNull
  public final QMUIRadiusImageView2 qmuiAvatar;

  @NonNull
  public final TextView tvDetail;

  /**
   * The field name tvNickanme follows the resource id tv_nickanme that bind looks up. Renaming the
   * id in the layout breaks the R.id reference in bind, and renaming the field breaks every
   * caller.
   */
  @NonNull
  public final MTextView tvNickanme;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that a binding exists only after bind has found every view; no checks happen here.
   */
  private ItemCallRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivState,
      @NonNull LinearLayoutCompat llNickname, @NonNull QMUIRadiusImageView2 qmuiAvatar,
      @NonNull TextView tvDetail, @NonNull MTextView tvNickanme, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.llNickname = llNickname;
    this.qmuiAvatar = qmuiAvatar;
    this.tvDetail = tvDetail;
    this.tvNickanme = tvNickanme;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item root; a given parent supplies LayoutParams
    // only, and attaching is done below.
    View root = inflater.inflate(R.layout.item_call_record, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallRecordBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The ids are checked in the order iv_state, ll_nickname, qmui_avatar, tv_detail,
      // tv_nickanme, tv_time. Example: with qmui_avatar missing, the break leaves id at
      // qmui_avatar and the last three lookups are skipped.
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayoutCompat llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.qmui_avatar;
      QMUIRadiusImageView2 qmuiAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qmuiAvatar == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_nickanme;
      MTextView tvNickanme = ViewBindings.findChildViewById(rootView, id);
      if (tvNickanme == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all six lookups, so a wrong root class shows up as
      // ClassCastException only once every child has been found.
      return new ItemCallRecordBinding((ConstraintLayout) rootView, ivState, llNickname,
          qmuiAvatar, tvDetail, tvNickanme, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
