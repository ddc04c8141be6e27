/*
 * Wraps dialog_prop_confirm, exposing a title, a cover image, a CusPrettyIDView, two
 * FontTextViews, a description and confirm and cancel text views. inflate builds the tree and
 * passes the root to bind, which checks eight ids in a fixed order and returns a binding only if
 * every lookup succeeds. A missing view stops the chain at once and its resource name goes into a
 * NullPointerException, so a partly filled binding is never returned.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.widget.CusPrettyIDView;
import com.obnetra.gochat.module.mine.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Holds the views of dialog_prop_confirm. All fields are non-null once built, since a missing view makes bind
 * throw instead.
 */
public final class DialogPropConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final QMUIRadiusImageView qivCover;

  @NonNull
  public final CusPrettyIDView cpvPrettyId;

  @NonNull
  public final FontTextView ftvCoinCount;

  @NonNull
  public final FontTextView ftvExpiredTime;

  @NonNull
  public final TextView tvGiveDescription;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCancel;

  private DialogPropConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull QMUIRadiusImageView qivCover, @NonNull CusPrettyIDView cpvPrettyId, @NonNull FontTextView ftvCoinCount, @NonNull FontTextView ftvExpiredTime, @NonNull TextView tvGiveDescription, @NonNull TextView tvConfirm, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.qivCover = qivCover;
    this.cpvPrettyId = cpvPrettyId;
    this.ftvCoinCount = ftvCoinCount;
    this.ftvExpiredTime = ftvExpiredTime;
    this.tvGiveDescription = tvGiveDescription;
    this.tvConfirm = tvConfirm;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPropConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument inflate with no parent and no attach; the caller places the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPropConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the same root object reaches bind whether or not
    // attachToParent is set.
    View root = inflater.inflate(R.layout.dialog_prop_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPropConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.qiv_cover;
      // The view with this id must be a QMUIRadiusImageView or a subclass, or this assignment
      // throws ClassCastException.
      QMUIRadiusImageView qivCover = ViewBindings.findChildViewById(rootView, id);
      if (qivCover == null) {
        break missingId;
      }

      id = R.id.cpv_pretty_id;
      CusPrettyIDView cpvPrettyId = ViewBindings.findChildViewById(rootView, id);
      if (cpvPrettyId == null) {
        break missingId;
      }

      id = R.id.ftv_coin_count;
      // ftv_coin_count and ftv_expired_time share the FontTextView type, so only their ids tell
      // them apart.
      FontTextView ftvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (ftvCoinCount == null) {
        break missingId;
      }

      id = R.id.ftv_expired_time;
      FontTextView ftvExpiredTime = ViewBindings.findChildViewById(rootView, id);
      if (ftvExpiredTime == null) {
        break missingId;
      }

      id = R.id.tv_give_description;
      TextView tvGiveDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveDescription == null) {
        break missingId;
      }

      // Confirm and cancel are both plain TextViews. Their order here matches the constructor's
      // parameter order; a swap in either place would hand each field the other view with no
      // error.
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogPropConfirmBinding((ConstraintLayout) rootView, tvTitle, qivCover, cpvPrettyId, ftvCoinCount, ftvExpiredTime, tvGiveDescription, tvConfirm, tvCancel);
    }
    // id is assigned before each lookup, so here it names the view that failed. With all eight
    // present, this line is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
