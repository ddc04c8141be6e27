/*
 * Binds the honor medal screen's layout, which has a ConstraintLayout root, to typed fields: an
 * action bar, a header container, an avatar image, a nickname text, lists of equipped and owned
 * medals, a medal count, an action text, a not-equipped title, and an empty-state container.
 * inflate expands the layout, adds it to the parent if asked, and passes the root to bind. bind
 * looks up the ten required children in a fixed order. At the first one missing, it stops and
 * throws NullPointerException carrying that ID's resource name. Otherwise it builds the binding
 * through the private constructor, so no public field is ever null.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.module.mine.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ActivityHonorMedalBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final LinearLayoutCompat llHead;

  @NonNull
  public final LinearLayoutCompat llMedalEmpty;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatar;

  @NonNull
  public final RecyclerView rvMedalEquipped;

  @NonNull
  public final RecyclerView rvMedalOwn;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvMedalNum;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNotEquippedTitle;

  /**
   * Private, so instances exist only after bind has found all ten views.
   */
  private ActivityHonorMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull LinearLayoutCompat llHead,
      @NonNull LinearLayoutCompat llMedalEmpty, @NonNull QMUIRadiusImageView2 qivAvatar,
      @NonNull RecyclerView rvMedalEquipped, @NonNull RecyclerView rvMedalOwn,
      @NonNull TextView tvAction, @NonNull TextView tvMedalNum, @NonNull TextView tvNickname,
      @NonNull TextView tvNotEquippedTitle) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.llHead = llHead;
    this.llMedalEmpty = llMedalEmpty;
    this.qivAvatar = qivAvatar;
    this.rvMedalEquipped = rvMedalEquipped;
    this.rvMedalOwn = rvMedalOwn;
    this.tvAction = tvAction;
    this.tvMedalNum = tvMedalNum;
    this.tvNickname = tvNickname;
    this.tvNotEquippedTitle = tvNotEquippedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHonorMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is built unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHonorMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_honor_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHonorMedalBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing ID is reported.
    int id;
    // Each failed lookup breaks here with id still naming the missing view, and the code after the
    // block turns it into the error.
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayoutCompat llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_medal_empty;
      LinearLayoutCompat llMedalEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llMedalEmpty == null) {
        break missingId;
      }

      id = R.id.qiv_avatar;
      // QMUIRadiusImageView2 comes from the QMUI library. A view with this ID but of another class
      // would fail the generic lookup's cast at this assignment.
      QMUIRadiusImageView2 qivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar == null) {
        break missingId;
      }

      id = R.id.rv_medal_equipped;
      RecyclerView rvMedalEquipped = ViewBindings.findChildViewById(rootView, id);
      if (rvMedalEquipped == null) {
        break missingId;
      }

      id = R.id.rv_medal_own;
      RecyclerView rvMedalOwn = ViewBindings.findChildViewById(rootView, id);
      if (rvMedalOwn == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_medal_num;
      TextView tvMedalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalNum == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_not_equipped_title;
      TextView tvNotEquippedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotEquippedTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type throws
      // ClassCastException here.
      return new ActivityHonorMedalBinding((ConstraintLayout) rootView, cusActionBar, llHead,
          llMedalEmpty, qivAvatar, rvMedalEquipped, rvMedalOwn, tvAction, tvMedalNum, tvNickname,
          tvNotEquippedTitle);
    }
    // For a missing tv_medal_num, the message ends with a name in the form
    // package:id/tv_medal_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
