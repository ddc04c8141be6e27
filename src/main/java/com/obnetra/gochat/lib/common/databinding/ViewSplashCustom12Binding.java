/*
 * Holds typed references to the children of the view_splash_custom1_2 layout: two sets of account
 * view, avatar and nickname text, suffixed 1 and 2, plus one shared background and one title
 * image. inflate creates the layout detached, optionally attaches it, and passes its root to bind.
 * bind confirms that all eight required children exist before the private constructor stores them,
 * so every public field of a built binding is non-null.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.R;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.lib.common.widget.CusPrettyIDView;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;

public final class ViewSplashCustom12Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusPrettyIDView civPrettyAccount1;

  @NonNull
  public final CusPrettyIDView civPrettyAccount2;

  @NonNull
  public final CusAvatarView cusAvatar1;

  @NonNull
  public final CusAvatarView cusAvatar2;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final MTextView tvNickname1;

  @NonNull
  public final MTextView tvNickname2;

  /**
   * Private, so a binding exists only through bind and never holds an unchecked reference.
   */
  private ViewSplashCustom12Binding(@NonNull ConstraintLayout rootView,
      @NonNull CusPrettyIDView civPrettyAccount1, @NonNull CusPrettyIDView civPrettyAccount2,
      @NonNull CusAvatarView cusAvatar1, @NonNull CusAvatarView cusAvatar2,
      @NonNull ImageView ivBg, @NonNull ImageView ivTitle, @NonNull MTextView tvNickname1,
      @NonNull MTextView tvNickname2) {
    this.rootView = rootView;
    this.civPrettyAccount1 = civPrettyAccount1;
    this.civPrettyAccount2 = civPrettyAccount2;
    this.cusAvatar1 = cusAvatar1;
    this.cusAvatar2 = cusAvatar2;
    this.ivBg = ivBg;
    this.ivTitle = ivTitle;
    this.tvNickname1 = tvNickname1;
    this.tvNickname2 = tvNickname2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSplashCustom12Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSplashCustom12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is present, it only shapes the root's layout params here. The root is added to
    // it below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_splash_custom1_2, parent, false);
    if (attachToParent) {
      // Appends the root after parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSplashCustom12Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // iv_bg and iv_title are the same ID names the single-avatar layout binds. Each lookup is
    // scoped to this root's children, so views of another layout elsewhere in the window are not
    // matched.
    missingId: {
      id = R.id.civ_pretty_account1;
      CusPrettyIDView civPrettyAccount1 = ViewBindings.findChildViewById(rootView, id);
      if (civPrettyAccount1 == null) {
        break missingId;
      }

      id = R.id.civ_pretty_account2;
      CusPrettyIDView civPrettyAccount2 = ViewBindings.findChildViewById(rootView, id);
      if (civPrettyAccount2 == null) {
        break missingId;
      }

      id = R.id.cus_avatar1;
      CusAvatarView cusAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (cusAvatar1 == null) {
        break missingId;
      }

      id = R.id.cus_avatar2;
      CusAvatarView cusAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (cusAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_nickname1;
      MTextView tvNickname1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname1 == null) {
        break missingId;
      }

      id = R.id.tv_nickname2;
      MTextView tvNickname2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname2 == null) {
        break missingId;
      }

      // Built only after all eight lookups succeed. The 1 and 2 arguments must stay in constructor
      // order, since swapping a pair would still compile and would silently exchange the two sets.
      return new ViewSplashCustom12Binding((ConstraintLayout) rootView, civPrettyAccount1,
          civPrettyAccount2, cusAvatar1, cusAvatar2, ivBg, ivTitle, tvNickname1, tvNickname2);
    }
    // Reached only after a break, so id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
