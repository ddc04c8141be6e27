/*
 * Binds the older entry animation layout, in which a Lottie animation view sits with a radius
 * avatar image and two text views for the nickname and the notice. bind resolves these four
 * children by id in that order and throws on the first one absent. A successful binding therefore
 * always carries all four plus the ConstraintLayout root. The two inflate methods cover building
 * the tree with or without a parent.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.valtador.props.R;

public final class ViewOldLottieAdmissonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lavEntry;

  @NonNull
  public final QMUIRadiusImageView2 qmuiEntryAvatar;

  @NonNull
  public final TextView tvEntryNickname;

  @NonNull
  public final TextView tvEntryNotice;

  private ViewOldLottieAdmissonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lavEntry, @NonNull QMUIRadiusImageView2 qmuiEntryAvatar,
      @NonNull TextView tvEntryNickname, @NonNull TextView tvEntryNotice) {
    this.rootView = rootView;
    this.lavEntry = lavEntry;
    this.qmuiEntryAvatar = qmuiEntryAvatar;
    this.tvEntryNickname = tvEntryNickname;
    this.tvEntryNotice = tvEntryNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOldLottieAdmissonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOldLottieAdmissonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false yields parent-derived layout params without adding
    // the view. The add happens just below, only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_old_lottie_admisson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOldLottieAdmissonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor and reach the error path. id
    // is left holding the id that was not found.
    missingId: {
      id = R.id.lav_entry;
      LottieAnimationView lavEntry = ViewBindings.findChildViewById(rootView, id);
      if (lavEntry == null) {
        break missingId;
      }

      id = R.id.qmui_entry_avatar;
      QMUIRadiusImageView2 qmuiEntryAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qmuiEntryAvatar == null) {
        break missingId;
      }

      id = R.id.tv_entry_nickname;
      TextView tvEntryNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryNickname == null) {
        break missingId;
      }

      id = R.id.tv_entry_notice;
      TextView tvEntryNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryNotice == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ViewOldLottieAdmissonBinding((ConstraintLayout) rootView, lavEntry, qmuiEntryAvatar,
          tvEntryNickname, tvEntryNotice);
    }
    // For example, with the animation and avatar found but no nickname view, id equals
    // R.id.tv_entry_nickname, and the notice lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
