/*
 * Binds the entry animation layout, which is built on a Lottie animation view with a nickname text
 * view. inflate builds the tree, and bind then finds the animation first and the nickname second.
 * If either is absent, bind fails with an exception naming the first one missing. On success, both
 * views are held in final fields beside the ConstraintLayout root.
 */
package com.valtador.props.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valtador.props.R;

public final class ViewNewLottieAdmissonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lavEntry;

  @NonNull
  public final TextView tvNewNickname;

  private ViewNewLottieAdmissonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lavEntry, @NonNull TextView tvNewNickname) {
    this.rootView = rootView;
    this.lavEntry = lavEntry;
    this.tvNewNickname = tvNewNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewLottieAdmissonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewLottieAdmissonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root parent-derived layout params without
    // adding it. The add happens below, only when requested.
    View root = inflater.inflate(R.layout.view_new_lottie_admisson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewLottieAdmissonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lav_entry;
      LottieAnimationView lavEntry = ViewBindings.findChildViewById(rootView, id);
      if (lavEntry == null) {
        break missingId;
      }

      id = R.id.tvNewNickname;
      TextView tvNewNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNewNickname == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ViewNewLottieAdmissonBinding((ConstraintLayout) rootView, lavEntry, tvNewNickname);
    }
    // If the animation view is found but the nickname is not, id holds R.id.tvNewNickname and the
    // message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
