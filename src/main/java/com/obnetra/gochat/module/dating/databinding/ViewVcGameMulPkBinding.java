/*
 * Binds the view_vc_game_mul_pk layout, whose LinearLayout root holds a ltUser LinearLayout, left
 * and right MTextView names and left and right ImageView status icons. Callers inflate it, alone
 * or against a parent, or pass an existing root to bind. bind resolves all five children before
 * building the object, so a caller never gets a partly filled binding.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.module.dating.R;

public final class ViewVcGameMulPkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeftStatus;

  @NonNull
  public final ImageView ivRightStatus;

  @NonNull
  public final LinearLayout ltUser;

  @NonNull
  public final MTextView tvLeftName;

  @NonNull
  public final MTextView tvRightName;

  private ViewVcGameMulPkBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeftStatus,
      @NonNull ImageView ivRightStatus, @NonNull LinearLayout ltUser,
      @NonNull MTextView tvLeftName, @NonNull MTextView tvRightName) {
    this.rootView = rootView;
    this.ivLeftStatus = ivLeftStatus;
    this.ivRightStatus = ivRightStatus;
    this.ltUser = ltUser;
    this.tvLeftName = tvLeftName;
    this.tvRightName = tvRightName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVcGameMulPkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container, so layout_ attributes on
    // the layout's root are dropped until some parent assigns its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVcGameMulPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the root's LayoutParams
    // from parent. It also hands bind the inflated root rather than the parent, which a true flag
    // would have returned.
    View root = inflater.inflate(R.layout.view_vc_game_mul_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVcGameMulPkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id always holds the id just searched, so the exception text
    // names the first of the five that is missing, not all of them.
    missingId: {
      id = R.id.ivLeftStatus;
      ImageView ivLeftStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftStatus == null) {
        break missingId;
      }

      id = R.id.ivRightStatus;
      ImageView ivRightStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivRightStatus == null) {
        break missingId;
      }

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

      id = R.id.tvRightName;
      MTextView tvRightName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightName == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException when bind gets a view that is not a
      // LinearLayout.
      return new ViewVcGameMulPkBinding((LinearLayout) rootView, ivLeftStatus, ivRightStatus,
          ltUser, tvLeftName, tvRightName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
