/*
 * Binds the views of the dialog_pk layout to typed fields, so callers reach each child without
 * their own lookups. Callers either call inflate, which builds the layout from resources and then
 * hands the root to bind, or call bind on a root they inflated themselves. bind finds every
 * required child by id and calls the private constructor only once all of them are present;
 * otherwise it throws a NullPointerException naming the first id not found. getRoot returns the
 * RelativeLayout root, which is also exposed as flRoot.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.obnetra.gochat.lib.common.widget.textview.StrokeTextView;
import com.obnetra.gochat.module.dating.R;

import org.libpag.PAGView;

public final class DialogPkBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind stores this same object in flRoot as well, so both fields refer
   * to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CusAvatarView cavAvatar;

  @NonNull
  public final FrameLayout flPkEnd;

  @NonNull
  public final RelativeLayout flRoot;

  @NonNull
  public final FontTextView ftvCountDown;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPinkBg;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final LinearLayout llEndShow;

  @NonNull
  public final RelativeLayout llMiddle;

  @NonNull
  public final LinearLayout llWinnerInfo;

  /**
   * PAG animation view found under id pag_view; like every public field it is non-null once bind
   * returns, because bind throws rather than leave a field empty.
   */
  @NonNull
  public final PAGView pagView;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final StrokeTextView tvEndPk;

  @NonNull
  public final TextView tvMyVote;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNoWinner;

  @NonNull
  public final TextView tvPkTitle;

  @NonNull
  public final View vBottomShadow;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument.
   */
  private DialogPkBinding(@NonNull RelativeLayout rootView, @NonNull CusAvatarView cavAvatar,
      @NonNull FrameLayout flPkEnd, @NonNull RelativeLayout flRoot,
      @NonNull FontTextView ftvCountDown, @NonNull ImageView ivClose, @NonNull ImageView ivPinkBg,
      @NonNull ImageView ivQuestion, @NonNull LinearLayout llEndShow,
      @NonNull RelativeLayout llMiddle, @NonNull LinearLayout llWinnerInfo,
      @NonNull PAGView pagView, @NonNull RelativeLayout rlBg, @NonNull RecyclerView rvList,
      @NonNull StrokeTextView tvEndPk, @NonNull TextView tvMyVote, @NonNull TextView tvNickname,
      @NonNull TextView tvNoWinner, @NonNull TextView tvPkTitle, @NonNull View vBottomShadow) {
    this.rootView = rootView;
    this.cavAvatar = cavAvatar;
    this.flPkEnd = flPkEnd;
    this.flRoot = flRoot;
    this.ftvCountDown = ftvCountDown;
    this.ivClose = ivClose;
    this.ivPinkBg = ivPinkBg;
    this.ivQuestion = ivQuestion;
    this.llEndShow = llEndShow;
    this.llMiddle = llMiddle;
    this.llWinnerInfo = llWinnerInfo;
    this.pagView = pagView;
    this.rlBg = rlBg;
    this.rvList = rvList;
    this.tvEndPk = tvEndPk;
    this.tvMyVote = tvMyVote;
    this.tvNickname = tvNickname;
    this.tvNoWinner = tvNoWinner;
    this.tvPkTitle = tvPkTitle;
    this.vBottomShadow = vBottomShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds with no parent, so the root gets no layout params from one and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always off here and done by hand below, so bind receives the layout root itself and not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_pk, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view; the last tried id is reported below.
    int id;
    missingId: {
      id = R.id.cav_avatar;
      // Lookups run in field order, so when several views are absent only the first in that order
      // is named; with both iv_close and tv_pk_title missing, the exception names iv_close.
      CusAvatarView cavAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cavAvatar == null) {
        break missingId;
      }

      id = R.id.fl_pk_end;
      FrameLayout flPkEnd = ViewBindings.findChildViewById(rootView, id);
      if (flPkEnd == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast to RelativeLayout, so a layout whose root has
      // another type fails here with ClassCastException, after the first two lookups, and not with
      // the missing-view exception.
      RelativeLayout flRoot = (RelativeLayout) rootView;

      id = R.id.ftv_count_down;
      FontTextView ftvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (ftvCountDown == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_pink_bg;
      ImageView ivPinkBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPinkBg == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.ll_end_show;
      LinearLayout llEndShow = ViewBindings.findChildViewById(rootView, id);
      if (llEndShow == null) {
        break missingId;
      }

      id = R.id.ll_middle;
      RelativeLayout llMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llMiddle == null) {
        break missingId;
      }

      id = R.id.ll_winner_info;
      LinearLayout llWinnerInfo = ViewBindings.findChildViewById(rootView, id);
      if (llWinnerInfo == null) {
        break missingId;
      }

      id = R.id.pag_view;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_end_pk;
      StrokeTextView tvEndPk = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPk == null) {
        break missingId;
      }

      id = R.id.tv_my_vote;
      TextView tvMyVote = ViewBindings.findChildViewById(rootView, id);
      if (tvMyVote == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_no_winner;
      TextView tvNoWinner = ViewBindings.findChildViewById(rootView, id);
      if (tvNoWinner == null) {
        break missingId;
      }

      id = R.id.tv_pk_title;
      TextView tvPkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPkTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom_shadow;
      View vBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (vBottomShadow == null) {
        break missingId;
      }

      return new DialogPkBinding((RelativeLayout) rootView, cavAvatar, flPkEnd, flRoot,
          ftvCountDown, ivClose, ivPinkBg, ivQuestion, llEndShow, llMiddle, llWinnerInfo, pagView,
          rlBg, rvList, tvEndPk, tvMyVote, tvNickname, tvNoWinner, tvPkTitle, vBottomShadow);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
