/*
 * Exposes the sixteen required child views of the dialog_mine_pk2_rank layout as final fields on
 * one object, with a RelativeLayout as root. Both inflate overloads lead into bind, which searches
 * the ids one after another, stops at the first absent one and throws with its resource name. Only
 * a full set of views reaches the private constructor. The fields keep the exact widget types the
 * lookups assign: seven FontTextView, two TextView, one StrokeTextView, two CusAvatarView and four
 * layout containers.
 */
package com.valtador.lib.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.obnetra.gochat.lib.common.widget.textview.StrokeTextView;
import com.valtador.lib.games.R;

public final class DialogMinePk2RankBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, not a ConstraintLayout; bind casts to it and getRoot returns it
   * with that type, so changing the layout's top element means changing this type and the cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CusAvatarView cavLeftAvatar;

  @NonNull
  public final CusAvatarView cavRightAvatar;

  @NonNull
  public final ConstraintLayout clHistory;

  /**
   * Declared as LinearLayoutCompat, unlike the plain LinearLayout used for llTop; the field type
   * must match the class used in the layout, or the lookup's assignment fails.
   */
  @NonNull
  public final LinearLayoutCompat llLastPkAvatar;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlUpWheat;

  @NonNull
  public final StrokeTextView stvResult;

  @NonNull
  public final FontTextView tvFightValue;

  @NonNull
  public final FontTextView tvLossTimesValue;

  @NonNull
  public final FontTextView tvNoWinNoLoseTimesValue;

  @NonNull
  public final FontTextView tvNum;

  @NonNull
  public final TextView tvPkRecord;

  @NonNull
  public final FontTextView tvRankValue;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final FontTextView tvSendValue;

  @NonNull
  public final FontTextView tvWinTimesValue;

  /**
   * Parameter order must match the argument order in bind; many parameters share the FontTextView
   * type, so swapping two of them still compiles but stores views in the wrong fields.
   */
  private DialogMinePk2RankBinding(@NonNull RelativeLayout rootView,
      @NonNull CusAvatarView cavLeftAvatar, @NonNull CusAvatarView cavRightAvatar,
      @NonNull ConstraintLayout clHistory, @NonNull LinearLayoutCompat llLastPkAvatar,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout rlUpWheat,
      @NonNull StrokeTextView stvResult, @NonNull FontTextView tvFightValue,
      @NonNull FontTextView tvLossTimesValue, @NonNull FontTextView tvNoWinNoLoseTimesValue,
      @NonNull FontTextView tvNum, @NonNull TextView tvPkRecord, @NonNull FontTextView tvRankValue,
      @NonNull TextView tvRoomName, @NonNull FontTextView tvSendValue,
      @NonNull FontTextView tvWinTimesValue) {
    this.rootView = rootView;
    this.cavLeftAvatar = cavLeftAvatar;
    this.cavRightAvatar = cavRightAvatar;
    this.clHistory = clHistory;
    this.llLastPkAvatar = llLastPkAvatar;
    this.llTop = llTop;
    this.rlUpWheat = rlUpWheat;
    this.stvResult = stvResult;
    this.tvFightValue = tvFightValue;
    this.tvLossTimesValue = tvLossTimesValue;
    this.tvNoWinNoLoseTimesValue = tvNoWinNoLoseTimesValue;
    this.tvNum = tvNum;
    this.tvPkRecord = tvPkRecord;
    this.tvRankValue = tvRankValue;
    this.tvRoomName = tvRoomName;
    this.tvSendValue = tvSendValue;
    this.tvWinTimesValue = tvWinTimesValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMinePk2RankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMinePk2RankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the parent only provides LayoutParams, and addView does the
    // attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_mine_pk2_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMinePk2RankBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    // The first lookup returning null ends the block with id still set to it; e.g. if only
    // tv_room_name is absent, thirteen lookups succeed, the fourteenth breaks, and tv_send_value
    // and tv_win_times_value are never searched.
    missingId: {
      id = R.id.cav_left_avatar;
      CusAvatarView cavLeftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cavLeftAvatar == null) {
        break missingId;
      }

      id = R.id.cav_right_avatar;
      CusAvatarView cavRightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cavRightAvatar == null) {
        break missingId;
      }

      id = R.id.cl_history;
      ConstraintLayout clHistory = ViewBindings.findChildViewById(rootView, id);
      if (clHistory == null) {
        break missingId;
      }

      id = R.id.ll_last_pk_avatar;
      LinearLayoutCompat llLastPkAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llLastPkAvatar == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_up_wheat;
      RelativeLayout rlUpWheat = ViewBindings.findChildViewById(rootView, id);
      if (rlUpWheat == null) {
        break missingId;
      }

      id = R.id.stv_result;
      // findChildViewById is generic, so the cast to the declared type happens on assignment; a
      // view with this id but another class fails with ClassCastException, not the missing-view
      // error.
      StrokeTextView stvResult = ViewBindings.findChildViewById(rootView, id);
      if (stvResult == null) {
        break missingId;
      }

      id = R.id.tv_fight_value;
      FontTextView tvFightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFightValue == null) {
        break missingId;
      }

      id = R.id.tv_loss_times_value;
      FontTextView tvLossTimesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLossTimesValue == null) {
        break missingId;
      }

      id = R.id.tv_no_win_no_lose_times_value;
      FontTextView tvNoWinNoLoseTimesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNoWinNoLoseTimesValue == null) {
        break missingId;
      }

      id = R.id.tv_num;
      FontTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_pk_record;
      TextView tvPkRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvPkRecord == null) {
        break missingId;
      }

      id = R.id.tv_rank_value;
      FontTextView tvRankValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRankValue == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_send_value;
      FontTextView tvSendValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSendValue == null) {
        break missingId;
      }

      id = R.id.tv_win_times_value;
      FontTextView tvWinTimesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWinTimesValue == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the root is cast to RelativeLayout
      // rather than looked up.
      return new DialogMinePk2RankBinding((RelativeLayout) rootView, cavLeftAvatar, cavRightAvatar,
          clHistory, llLastPkAvatar, llTop, rlUpWheat, stvResult, tvFightValue, tvLossTimesValue,
          tvNoWinNoLoseTimesValue, tvNum, tvPkRecord, tvRankValue, tvRoomName, tvSendValue,
          tvWinTimesValue);
    }
    // Resolves the id left by the break into its resource name and throws, so a layout lacking any
    // listed id cannot produce a binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
