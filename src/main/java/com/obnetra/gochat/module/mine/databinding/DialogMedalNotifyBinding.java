/*
 * Wraps dialog_medal_notify, giving typed access to its medal view and three text views. inflate
 * builds the tree from the layout and passes the root to bind. bind looks up the four children in
 * a fixed order and stops at the first absent one, so a binding exists only when every view was
 * found. getRoot returns the same view bind received, cast to ConstraintLayout.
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

/**
 * Holds the views of dialog_medal_notify. All fields are non-null once built, since a missing view makes bind
 * throw instead.
 */
public final class DialogMedalNotifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusMedalView cmvMedal;

  @NonNull
  public final TextView tvMedalName;

  @NonNull
  public final TextView tvMedalUse;

  @NonNull
  public final TextView tvMedalKnow;

  private DialogMedalNotifyBinding(@NonNull ConstraintLayout rootView, @NonNull CusMedalView cmvMedal, @NonNull TextView tvMedalName, @NonNull TextView tvMedalUse, @NonNull TextView tvMedalKnow) {
    this.rootView = rootView;
    this.cmvMedal = cmvMedal;
    this.tvMedalName = tvMedalName;
    this.tvMedalUse = tvMedalUse;
    this.tvMedalKnow = tvMedalKnow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedalNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means no parent layout params are applied to the root, and the
    // result is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedalNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_medal_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedalNotifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cmv_medal;
      // findChildViewById is typed by this assignment, so a view with this id that is not a
      // CusMedalView fails with a ClassCastException rather than returning null.
      CusMedalView cmvMedal = ViewBindings.findChildViewById(rootView, id);
      if (cmvMedal == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      TextView tvMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName == null) {
        // If tv_medal_name and tv_medal_use are both absent, the break here leaves id at
        // R.id.tv_medal_name and tv_medal_use is never searched. Only the first name appears in
        // the message.
        break missingId;
      }

      id = R.id.tv_medal_use;
      TextView tvMedalUse = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalUse == null) {
        break missingId;
      }

      id = R.id.tv_medal_know;
      TextView tvMedalKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalKnow == null) {
        break missingId;
      }

      return new DialogMedalNotifyBinding((ConstraintLayout) rootView, cmvMedal, tvMedalName, tvMedalUse, tvMedalKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
