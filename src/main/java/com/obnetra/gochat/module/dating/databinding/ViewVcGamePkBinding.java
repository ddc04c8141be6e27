/*
 * Holds the views of the view_vc_game_pk layout: a LinearLayout root with a ltUser container,
 * MTextView names and plain TextView statuses for a left and a right side. Each inflate overload
 * produces a root and hands it to bind. bind finds the five children by id and either returns a
 * complete binding or throws naming the missing id.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.module.dating.R;

public final class ViewVcGamePkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ltUser;

  @NonNull
  public final MTextView tvLeftName;

  @NonNull
  public final TextView tvLeftStatus;

  @NonNull
  public final MTextView tvRightName;

  @NonNull
  public final TextView tvRightStatus;

  private ViewVcGamePkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ltUser,
      @NonNull MTextView tvLeftName, @NonNull TextView tvLeftStatus,
      @NonNull MTextView tvRightName, @NonNull TextView tvRightStatus) {
    this.rootView = rootView;
    this.ltUser = ltUser;
    this.tvLeftName = tvLeftName;
    this.tvLeftStatus = tvLeftStatus;
    this.tvRightName = tvRightName;
    this.tvRightStatus = tvRightStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVcGamePkBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVcGamePkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_vc_game_pk, parent, false);
    if (attachToParent) {
      // Only safe with a non-null parent; a true flag with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVcGamePkBinding bind(@NonNull View rootView) {
    int id;
    // Any null result jumps past the return to the code after the block, where getResourceName
    // turns the numeric id into its full resource name for the message, such as one ending in
    // tvLeftStatus when that view is absent.
    missingId: {
      id = R.id.ltUser;
      LinearLayout ltUser = ViewBindings.findChildViewById(rootView, id);
      if (ltUser == null) {
        break missingId;
      }

      id = R.id.tvLeftName;
      MTextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tvLeftStatus;
      // findChildViewById returns its generic type unchecked, so a layout view of an unrelated
      // class shows up as a ClassCastException at this assignment, not as a missing id.
      TextView tvLeftStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftStatus == null) {
        break missingId;
      }

      id = R.id.tvRightName;
      MTextView tvRightName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightName == null) {
        break missingId;
      }

      id = R.id.tvRightStatus;
      TextView tvRightStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRightStatus == null) {
        break missingId;
      }

      return new ViewVcGamePkBinding((LinearLayout) rootView, ltUser, tvLeftName, tvLeftStatus,
          tvRightName, tvRightStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
