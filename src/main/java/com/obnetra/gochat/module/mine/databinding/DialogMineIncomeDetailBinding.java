/*
 * Wraps dialog_mine_income_detail, exposing a close icon and five text views as typed fields.
 * Inflation goes through bind, which searches the six ids in declaration order. The binding is
 * built only after every lookup returns non-null; the first miss ends the search and is reported
 * by its resource name.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;

/**
 * Holds the views of dialog_mine_income_detail. All fields are non-null once built, since a missing view makes bind
 * throw instead.
 */
public final class DialogMineIncomeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvSerialNumber;

  @NonNull
  public final TextView tvCardNo;

  private DialogMineIncomeDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvTitle, @NonNull TextView tvMoney, @NonNull TextView tvTime, @NonNull TextView tvSerialNumber, @NonNull TextView tvCardNo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvMoney = tvMoney;
    this.tvTime = tvTime;
    this.tvSerialNumber = tvSerialNumber;
    this.tvCardNo = tvCardNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMineIncomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMineIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params suited
    // to that parent without adding it. Whether the root is attached then rests only on the flag
    // checked below.
    View root = inflater.inflate(R.layout.dialog_mine_income_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMineIncomeDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_close;
      // Any ImageView or subclass with this id matches. A view of another class causes a
      // ClassCastException at this assignment, not a null and not the missing-view message.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_serial_number;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_card_no;
      TextView tvCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. If bind is given a view of another
      // type whose children all match, it throws ClassCastException here after all six lookups
      // succeed.
      return new DialogMineIncomeDetailBinding((ConstraintLayout) rootView, ivClose, tvTitle, tvMoney, tvTime, tvSerialNumber, tvCardNo);
    }
    // getResourceName turns the stored int into the full package:type/entry name, for example the
    // name of R.id.tv_card_no when only that last view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
