/*
 * Binds a ConstraintLayout-rooted list item with an avatar, a name and badge group, an action
 * container, a manager action row, and agree, cancel and reject text views. inflate builds the
 * view tree and hands it to bind. bind resolves eight required children by id in a fixed order and
 * builds the binding only when all are present. Otherwise it throws a NullPointerException naming
 * the first id it failed to find, so callers never see a partly bound object.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.badge.UniversalBadgeGroup;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.module.dating.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemDatingApplyUpMicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of these eight fields is final and non-null, since bind throws before construction when
   * any lookup fails.
   */
  @NonNull
  public final LinearLayout llManagerAction;

  @NonNull
  public final QMUIRadiusImageView2 qmvApplyAvatar;

  @NonNull
  public final RelativeLayout rlApplyActionContainer;

  @NonNull
  public final TextView tvApplyAgree;

  @NonNull
  public final TextView tvApplyCancel;

  @NonNull
  public final MTextView tvApplyName;

  @NonNull
  public final TextView tvApplyReject;

  @NonNull
  public final UniversalBadgeGroup ubgExtra;

  private ItemDatingApplyUpMicBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llManagerAction, @NonNull QMUIRadiusImageView2 qmvApplyAvatar,
      @NonNull RelativeLayout rlApplyActionContainer, @NonNull TextView tvApplyAgree,
      @NonNull TextView tvApplyCancel, @NonNull MTextView tvApplyName,
      @NonNull TextView tvApplyReject, @NonNull UniversalBadgeGroup ubgExtra) {
    this.rootView = rootView;
    this.llManagerAction = llManagerAction;
    this.qmvApplyAvatar = qmvApplyAvatar;
    this.rlApplyActionContainer = rlApplyActionContainer;
    this.tvApplyAgree = tvApplyAgree;
    this.tvApplyCancel = tvApplyCancel;
    this.tvApplyName = tvApplyName;
    this.tvApplyReject = tvApplyReject;
    this.ubgExtra = ubgExtra;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatingApplyUpMicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params until the caller adds it to a view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatingApplyUpMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and passes parent only for layout params, attaching below;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dating_apply_up_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatingApplyUpMicBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A break exits this block with id still holding the failed lookup. For example, if
    // tv_apply_cancel is absent, the first four lookups pass, id is R.id.tv_apply_cancel when the
    // break fires, and the message names it while tv_apply_name and later ids go unchecked.
    missingId: {
      id = R.id.ll_manager_action;
      LinearLayout llManagerAction = ViewBindings.findChildViewById(rootView, id);
      if (llManagerAction == null) {
        break missingId;
      }

      id = R.id.qmv_apply_avatar;
      QMUIRadiusImageView2 qmvApplyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qmvApplyAvatar == null) {
        break missingId;
      }

      id = R.id.rl_apply_action_container;
      RelativeLayout rlApplyActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlApplyActionContainer == null) {
        break missingId;
      }

      id = R.id.tv_apply_agree;
      // The agree, cancel and reject views are all plain TextViews, so only their ids distinguish
      // them; swapped ids would bind without error but wire the wrong labels.
      TextView tvApplyAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyAgree == null) {
        break missingId;
      }

      id = R.id.tv_apply_cancel;
      TextView tvApplyCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCancel == null) {
        break missingId;
      }

      id = R.id.tv_apply_name;
      MTextView tvApplyName = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyName == null) {
        break missingId;
      }

      id = R.id.tv_apply_reject;
      TextView tvApplyReject = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyReject == null) {
        break missingId;
      }

      id = R.id.ubg_extra;
      UniversalBadgeGroup ubgExtra = ViewBindings.findChildViewById(rootView, id);
      if (ubgExtra == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemDatingApplyUpMicBinding((ConstraintLayout) rootView, llManagerAction,
          qmvApplyAvatar, rlApplyActionContainer, tvApplyAgree, tvApplyCancel, tvApplyName,
          tvApplyReject, ubgExtra);
    }
    // getResourceName converts the stored numeric id to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
