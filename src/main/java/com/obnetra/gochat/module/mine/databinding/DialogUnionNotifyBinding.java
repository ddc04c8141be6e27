/*
 * Binds the dialog_union_notify layout: a nested ConstraintLayout, a CusMedalView and four
 * TextViews beneath a ConstraintLayout root. Inflation through either overload ends in bind. bind
 * checks the six children in declaration order and either returns a fully populated object or
 * throws naming the first absent id.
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
import com.valtador.props.widget.medal.CusMedalView;

public final class DialogUnionNotifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind searches only below rootView, so clRoot refers to a view nested inside the root, not to
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CusMedalView cmvMedal;

  @NonNull
  public final TextView tvMedalDesc;

  @NonNull
  public final TextView tvMedalKnow;

  @NonNull
  public final TextView tvMedalName;

  @NonNull
  public final TextView tvUnionName;

  private DialogUnionNotifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull CusMedalView cmvMedal,
      @NonNull TextView tvMedalDesc, @NonNull TextView tvMedalKnow, @NonNull TextView tvMedalName,
      @NonNull TextView tvUnionName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.cmvMedal = cmvMedal;
    this.tvMedalDesc = tvMedalDesc;
    this.tvMedalKnow = tvMedalKnow;
    this.tvMedalName = tvMedalName;
    this.tvUnionName = tvUnionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnionNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnionNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only informs layout params here; attaching happens on the next lines
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_union_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnionNotifyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The six lookups run cl_root, cmv_medal, tv_medal_desc, tv_medal_know, tv_medal_name, then
    // tv_union_name. Each overwrites id before searching, so after a break id holds exactly the
    // one that failed. For example, it holds tv_medal_know's id when the first three were found.
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.cmv_medal;
      CusMedalView cmvMedal = ViewBindings.findChildViewById(rootView, id);
      if (cmvMedal == null) {
        break missingId;
      }

      id = R.id.tv_medal_desc;
      TextView tvMedalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalDesc == null) {
        break missingId;
      }

      id = R.id.tv_medal_know;
      TextView tvMedalKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalKnow == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      TextView tvMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName == null) {
        break missingId;
      }

      id = R.id.tv_union_name;
      TextView tvUnionName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionName == null) {
        break missingId;
      }

      // Reached only with all six views found; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new DialogUnionNotifyBinding((ConstraintLayout) rootView, clRoot, cmvMedal,
          tvMedalDesc, tvMedalKnow, tvMedalName, tvUnionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the absent view, with the resolved resource name appended to
    // the fixed message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
