/*
 * Turns the item_couple_list_week_head layout into a typed holder of its root and fourteen child
 * views. The first nine are the avatar, nickname, rank, value and time views that the other
 * couple-list holders also carry. Five more follow: two image views, a value view and two name
 * views. The inflate methods inflate the layout and pass it to bind. bind checks every id in
 * declaration order and either returns a complete holder or throws, naming the first id it could
 * not find. The constructor is private, so a holder with a missing view cannot be created.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.obnetra.gochat.module.mine.R;

/**
 * Holds the views of item_couple_list_week_head. All fields are non-null once built, since a missing view makes bind
 * throw instead.
 */
public final class ItemCoupleListWeekHeadBinding implements ViewBinding {
  /**
   * Root given to bind. The cast to ConstraintLayout happens only after all fourteen lookups
   * succeed, so a missing child is reported before a wrong root type can cause a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusAvatarView cavLeft;

  @NonNull
  public final CusAvatarView cavRight;

  @NonNull
  public final TextView tvCoupleValue;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final MTextView tvNicknameLeft;

  @NonNull
  public final MTextView tvNicknameRight;

  @NonNull
  public final TextView tvRank;

  /**
   * The five views from here on are looked up after tv_rank, so they are checked only when the
   * nine shared views are already present.
   */
  @NonNull
  public final ImageView ivTitleToday;

  @NonNull
  public final ImageView ivTopIcon;

  /**
   * Declared as FontTextView, unlike the two name views after it, which are plain TextView. The
   * view under tv_bff_value in the layout must be assignable to this type.
   */
  @NonNull
  public final FontTextView tvBffValue;

  @NonNull
  public final TextView tvLeftBffName;

  @NonNull
  public final TextView tvRightBffName;

  /**
   * Takes the root plus fourteen views in the same order that bind looks them up. It is reached
   * only once all of them are non-null.
   */
  private ItemCoupleListWeekHeadBinding(@NonNull ConstraintLayout rootView, @NonNull CusAvatarView cavLeft, @NonNull CusAvatarView cavRight, @NonNull TextView tvCoupleValue, @NonNull TextView tvDay, @NonNull TextView tvHour, @NonNull TextView tvMinute, @NonNull MTextView tvNicknameLeft, @NonNull MTextView tvNicknameRight, @NonNull TextView tvRank, @NonNull ImageView ivTitleToday, @NonNull ImageView ivTopIcon, @NonNull FontTextView tvBffValue, @NonNull TextView tvLeftBffName, @NonNull TextView tvRightBffName) {
    this.rootView = rootView;
    this.cavLeft = cavLeft;
    this.cavRight = cavRight;
    this.tvCoupleValue = tvCoupleValue;
    this.tvDay = tvDay;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvNicknameLeft = tvNicknameLeft;
    this.tvNicknameRight = tvNicknameRight;
    this.tvRank = tvRank;
    this.ivTitleToday = ivTitleToday;
    this.ivTopIcon = ivTopIcon;
    this.tvBffValue = tvBffValue;
    this.tvLeftBffName = tvLeftBffName;
    this.tvRightBffName = tvRightBffName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoupleListWeekHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the root is inflated without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoupleListWeekHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params. The inflater is always told not to attach,
    // and attaching happens explicitly below.
    View root = inflater.inflate(R.layout.item_couple_list_week_head, parent, false);
    // Setting attachToParent to true needs a non-null parent, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads reach this call, so inflating a layout that lacks any of the fourteen
    // ids throws here.
    return bind(root);
  }

  @NonNull
  public static ItemCoupleListWeekHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break from any lookup leaves this labelled block early, skipping the constructor and
    // reaching the throw with id holding the id that failed.
    missingId: {
      id = R.id.cav_left;
      CusAvatarView cavLeft = ViewBindings.findChildViewById(rootView, id);
      if (cavLeft == null) {
        break missingId;
      }

      id = R.id.cav_right;
      CusAvatarView cavRight = ViewBindings.findChildViewById(rootView, id);
      if (cavRight == null) {
        break missingId;
      }

      id = R.id.tv_couple_value;
      TextView tvCoupleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupleValue == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_nickname_left;
      MTextView tvNicknameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameLeft == null) {
        break missingId;
      }

      id = R.id.tv_nickname_right;
      MTextView tvNicknameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameRight == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // The nine shared lookups above must all pass before this one runs.
      id = R.id.iv_title_today;
      ImageView ivTitleToday = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleToday == null) {
        break missingId;
      }

      id = R.id.iv_top_icon;
      ImageView ivTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopIcon == null) {
        break missingId;
      }

      id = R.id.tv_bff_value;
      FontTextView tvBffValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBffValue == null) {
        break missingId;
      }

      id = R.id.tv_left_bff_name;
      TextView tvLeftBffName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBffName == null) {
        break missingId;
      }

      id = R.id.tv_right_bff_name;
      TextView tvRightBffName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBffName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups have returned views.
      return new ItemCoupleListWeekHeadBinding((ConstraintLayout) rootView, cavLeft, cavRight, tvCoupleValue, tvDay, tvHour, tvMinute, tvNicknameLeft, tvNicknameRight, tvRank, ivTitleToday, ivTopIcon, tvBffValue, tvLeftBffName, tvRightBffName);
    }
    // Only the first failure is named. For example, if iv_top_icon is missing, ten lookups have
    // succeeded, id is R.id.iv_top_icon, the message carries the resource name ending in
    // id/iv_top_icon, and tv_bff_value and the two name views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
