/*
 * Holds typed references to the views of the item_recharge_record layout, so callers look each
 * view up only once. Either inflate overload builds the view tree and passes it to bind. bind
 * finds five text views under a ConstraintLayout root and stops at the first one that is missing,
 * reporting that view's resource name. The root also serves as clRecordRoot, so both fields point
 * at one object.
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

import com.obnetra.gochat.module.mine.R;

public final class ItemRechargeRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout clRecordRoot;

  @NonNull
  public final TextView tvRecordBalance;

  @NonNull
  public final TextView tvRecordCoinUnit;

  @NonNull
  public final TextView tvRecordName;

  @NonNull
  public final TextView tvRecordNumber;

  @NonNull
  public final TextView tvRecordTime;

  private ItemRechargeRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecordRoot, @NonNull TextView tvRecordBalance,
      @NonNull TextView tvRecordCoinUnit, @NonNull TextView tvRecordName,
      @NonNull TextView tvRecordNumber, @NonNull TextView tvRecordTime) {
    this.rootView = rootView;
    this.clRecordRoot = clRecordRoot;
    this.tvRecordBalance = tvRecordBalance;
    this.tvRecordCoinUnit = tvRecordCoinUnit;
    this.tvRecordName = tvRecordName;
    this.tvRecordNumber = tvRecordNumber;
    this.tvRecordTime = tvRecordTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build LayoutParams for the root,
    // so the caller must supply them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so the call returns the layout root and not the parent; a non-null
    // parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_recharge_record, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // A break skips the constructor and falls through to the throw, with id holding the last id
    // tried. For example, if tv_record_balance is found but tv_record_coin_unit is not, id is
    // R.id.tv_record_coin_unit, so that view is the one named.
    missingId: {
      // Throws ClassCastException for a root of another type, before any child lookup runs.
      ConstraintLayout clRecordRoot = (ConstraintLayout) rootView;

      id = R.id.tv_record_balance;
      TextView tvRecordBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordBalance == null) {
        break missingId;
      }

      id = R.id.tv_record_coin_unit;
      TextView tvRecordCoinUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCoinUnit == null) {
        break missingId;
      }

      id = R.id.tv_record_name;
      TextView tvRecordName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordName == null) {
        break missingId;
      }

      id = R.id.tv_record_number;
      TextView tvRecordNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordNumber == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      return new ItemRechargeRecordBinding((ConstraintLayout) rootView, clRecordRoot,
          tvRecordBalance, tvRecordCoinUnit, tvRecordName, tvRecordNumber, tvRecordTime);
    }
    // Turns the numeric id into its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
