/*
 * Wraps the view_vc_game_poll layout, whose LinearLayout root contains an ImageView ivGift and a
 * ltUser LinearLayout, in an object whose fields point at those views. Instances are built only
 * through bind, after both lookups succeed.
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

import com.obnetra.gochat.module.dating.R;

public final class ViewVcGamePollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final LinearLayout ltUser;

  private ViewVcGamePollBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGift,
      @NonNull LinearLayout ltUser) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ltUser = ltUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVcGamePollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVcGamePollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout_ attributes be read against
    // parent without adding it, so the later addView is the only attach.
    View root = inflater.inflate(R.layout.view_vc_game_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVcGamePollBinding bind(@NonNull View rootView) {
    int id;
    // ivGift is checked before ltUser, so when both are missing the message names ivGift.
    missingId: {
      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ltUser;
      LinearLayout ltUser = ViewBindings.findChildViewById(rootView, id);
      if (ltUser == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ViewVcGamePollBinding((LinearLayout) rootView, ivGift, ltUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
