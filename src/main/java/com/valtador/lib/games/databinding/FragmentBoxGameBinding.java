/*
 * Gives typed access to the fragment_box_game layout: a RelativeLayout root, twenty-eight child
 * views and one nested binding for an included layout. inflate builds the view tree and passes it
 * to bind. bind searches the root for each id in a fixed order, keeps the last id it tried in a
 * shared local, and leaves the labelled block on the first miss. It then builds the binding once
 * every lookup has succeeded, so a binding never has a null field.
 */
package com.valtador.lib.games.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.obnetra.gochat.lib.common.badge.UniversalBadgeGroup;
import com.obnetra.gochat.lib.common.widget.marquee.MarqueeView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.valtador.lib.games.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentBoxGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MagicIndicator boxIndicator;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final FrameLayout flAwardPerson;

  @NonNull
  public final FrameLayout flContribute;

  @NonNull
  public final FrameLayout flProgress;

  /**
   * A nested binding rather than a plain view; children of the included layout are reached through
   * its own fields.
   */
  @NonNull
  public final ViewBoxContributorTopThreeBinding incContribute;

  @NonNull
  public final ImageView ivBoxCurProgress;

  @NonNull
  public final TextView ivGoSendGift;

  @NonNull
  public final ImageView ivLaba;

  @NonNull
  public final ImageView ivProgressBg;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final LinearLayout llBroadcast;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LottieAnimationView lotProgress;

  @NonNull
  public final MagicIndicator miFinishIndicator;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatar;

  @NonNull
  public final RelativeLayout rlBg;

  /**
   * Refers to the same object as rootView and getRoot(), taken from the root by a cast rather than
   * found by id.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlWinner;

  @NonNull
  public final RecyclerView rvAwardFinish;

  @NonNull
  public final RecyclerView rvAwardView;

  @NonNull
  public final RecyclerView rvTitle;

  @NonNull
  public final TextView tvAward;

  @NonNull
  public final TextView tvBoxProgress;

  @NonNull
  public final MarqueeView tvBroadcastContent;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final UniversalBadgeGroup ub;

  /**
   * Private, so every instance passes through bind; the argument order must match the call at the
   * end of bind exactly.
   */
  private FragmentBoxGameBinding(@NonNull RelativeLayout rootView,
      @NonNull MagicIndicator boxIndicator, @NonNull FrameLayout flAvatar,
      @NonNull FrameLayout flAwardPerson, @NonNull FrameLayout flContribute,
      @NonNull FrameLayout flProgress, @NonNull ViewBoxContributorTopThreeBinding incContribute,
      @NonNull ImageView ivBoxCurProgress, @NonNull TextView ivGoSendGift,
      @NonNull ImageView ivLaba, @NonNull ImageView ivProgressBg, @NonNull ImageView ivQuestion,
      @NonNull LinearLayout llBroadcast, @NonNull LinearLayout llFinish,
      @NonNull LinearLayout llProgress, @NonNull LottieAnimationView lotProgress,
      @NonNull MagicIndicator miFinishIndicator, @NonNull QMUIRadiusImageView2 qivAvatar,
      @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlRoot,
      @NonNull RelativeLayout rlWinner, @NonNull RecyclerView rvAwardFinish,
      @NonNull RecyclerView rvAwardView, @NonNull RecyclerView rvTitle, @NonNull TextView tvAward,
      @NonNull TextView tvBoxProgress, @NonNull MarqueeView tvBroadcastContent,
      @NonNull TextView tvNickname, @NonNull TextView tvProgress, @NonNull UniversalBadgeGroup ub) {
    this.rootView = rootView;
    this.boxIndicator = boxIndicator;
    this.flAvatar = flAvatar;
    this.flAwardPerson = flAwardPerson;
    this.flContribute = flContribute;
    this.flProgress = flProgress;
    this.incContribute = incContribute;
    this.ivBoxCurProgress = ivBoxCurProgress;
    this.ivGoSendGift = ivGoSendGift;
    this.ivLaba = ivLaba;
    this.ivProgressBg = ivProgressBg;
    this.ivQuestion = ivQuestion;
    this.llBroadcast = llBroadcast;
    this.llFinish = llFinish;
    this.llProgress = llProgress;
    this.lotProgress = lotProgress;
    this.miFinishIndicator = miFinishIndicator;
    this.qivAvatar = qivAvatar;
    this.rlBg = rlBg;
    this.rlRoot = rlRoot;
    this.rlWinner = rlWinner;
    this.rvAwardFinish = rvAwardFinish;
    this.rvAwardView = rvAwardView;
    this.rvTitle = rvTitle;
    this.tvAward = tvAward;
    this.tvBoxProgress = tvBoxProgress;
    this.tvBroadcastContent = tvBroadcastContent;
    this.tvNickname = tvNickname;
    this.tvProgress = tvProgress;
    this.ub = ub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container; the caller
   * must add it to one itself.
   */
  @NonNull
  public static FragmentBoxGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoxGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on to the inflater; attaching by hand below lets bind run on
    // the same root either way.
    View root = inflater.inflate(R.layout.fragment_box_game, parent, false);
    // Calling this with attachToParent true and a null parent fails at addView before any binding
    // is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoxGameBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    // Breaking out of this block skips the constructor call and falls through to the exception
    // below, so the lookups stop at the first missing view and later ids are not checked.
    missingId: {
      id = R.id.box_indicator;
      MagicIndicator boxIndicator = ViewBindings.findChildViewById(rootView, id);
      if (boxIndicator == null) {
        break missingId;
      }

      id = R.id.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.fl_award_person;
      FrameLayout flAwardPerson = ViewBindings.findChildViewById(rootView, id);
      if (flAwardPerson == null) {
        break missingId;
      }

      id = R.id.fl_contribute;
      FrameLayout flContribute = ViewBindings.findChildViewById(rootView, id);
      if (flContribute == null) {
        break missingId;
      }

      id = R.id.fl_progress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      // The included layout is found as a plain View first and then wrapped; the wrapping happens
      // before the remaining lookups, so it runs even when a later id turns out to be missing.
      id = R.id.inc_contribute;
      View incContribute = ViewBindings.findChildViewById(rootView, id);
      if (incContribute == null) {
        break missingId;
      }
      // Stored as the nested binding; the raw View found above is not kept as a field.
      ViewBoxContributorTopThreeBinding binding_incContribute = ViewBoxContributorTopThreeBinding.bind(incContribute);

      id = R.id.iv_box_cur_progress;
      ImageView ivBoxCurProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxCurProgress == null) {
        break missingId;
      }

      id = R.id.iv_go_send_gift;
      TextView ivGoSendGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGoSendGift == null) {
        break missingId;
      }

      id = R.id.iv_laba;
      ImageView ivLaba = ViewBindings.findChildViewById(rootView, id);
      if (ivLaba == null) {
        break missingId;
      }

      id = R.id.iv_progress_bg;
      ImageView ivProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressBg == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.ll_broadcast;
      LinearLayout llBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (llBroadcast == null) {
        break missingId;
      }

      id = R.id.ll_finish;
      LinearLayout llFinish = ViewBindings.findChildViewById(rootView, id);
      if (llFinish == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.lot_progress;
      LottieAnimationView lotProgress = ViewBindings.findChildViewById(rootView, id);
      if (lotProgress == null) {
        break missingId;
      }

      id = R.id.mi_finish_indicator;
      MagicIndicator miFinishIndicator = ViewBindings.findChildViewById(rootView, id);
      if (miFinishIndicator == null) {
        break missingId;
      }

      id = R.id.qiv_avatar;
      QMUIRadiusImageView2 qivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      // Unlike the other fields, this one needs no lookup; if the root is not a RelativeLayout the
      // cast throws ClassCastException here, after the earlier lookups have succeeded.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_winner;
      RelativeLayout rlWinner = ViewBindings.findChildViewById(rootView, id);
      if (rlWinner == null) {
        break missingId;
      }

      id = R.id.rv_award_finish;
      RecyclerView rvAwardFinish = ViewBindings.findChildViewById(rootView, id);
      if (rvAwardFinish == null) {
        break missingId;
      }

      id = R.id.rv_award_view;
      RecyclerView rvAwardView = ViewBindings.findChildViewById(rootView, id);
      if (rvAwardView == null) {
        break missingId;
      }

      id = R.id.rv_title;
      RecyclerView rvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      id = R.id.tv_award;
      TextView tvAward = ViewBindings.findChildViewById(rootView, id);
      if (tvAward == null) {
        break missingId;
      }

      id = R.id.tv_box_progress;
      TextView tvBoxProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxProgress == null) {
        break missingId;
      }

      id = R.id.tv_broadcast_content;
      MarqueeView tvBroadcastContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBroadcastContent == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.ub;
      UniversalBadgeGroup ub = ViewBindings.findChildViewById(rootView, id);
      if (ub == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView is cast again for the private root
      // field, so rootView and rlRoot end up identical.
      return new FragmentBoxGameBinding((RelativeLayout) rootView, boxIndicator, flAvatar,
          flAwardPerson, flContribute, flProgress, binding_incContribute, ivBoxCurProgress,
          ivGoSendGift, ivLaba, ivProgressBg, ivQuestion, llBroadcast, llFinish, llProgress,
          lotProgress, miFinishIndicator, qivAvatar, rlBg, rlRoot, rlWinner, rvAwardFinish,
          rvAwardView, rvTitle, tvAward, tvBoxProgress, tvBroadcastContent, tvNickname, tvProgress,
          ub);
    }
    // The local String and the block label share the name missingId, which Java allows because
    // labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, with the resource name appended to the
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
