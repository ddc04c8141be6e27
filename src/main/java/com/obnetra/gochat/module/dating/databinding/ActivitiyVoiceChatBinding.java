/*
 * Holds typed references to the views of the voice chat activity layout, so screen code reaches
 * each widget through a field instead of repeating id lookups. The inflate methods turn the layout
 * resource into a view tree and hand its root to bind. bind looks up each required child by id,
 * wraps the included red-list layout in its own binding, and passes everything to the private
 * constructor. If any required view is missing, binding stops with an exception naming that id, so
 * a binding that is returned has every field set. The object keeps no other state, and every field
 * is final.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.badge.FamilyLevelBadge;
import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.widget.CusPrettyIDView;
import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.common.widget.avatar.CusVoiceRoomAvatarView;
import com.obnetra.gochat.lib.common.widget.prop.RoomBackgroundView;
import com.obnetra.gochat.module.dating.R;
import com.obnetra.gochat.module.dating.widget.LuckyBagMeReceiveView;
import com.obnetra.gochat.module.dating.widget.voice.VoiceChatBottomView;
import com.obnetra.gochat.module.dating.widget.voice.VoiceChatInputView;
import com.obnetra.gochat.module.message.giftqueue.CusGiftPlayView;
import com.obnetra.gochat.module.message.widgets.FadingRecycleView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.valtador.gift.widget.CusGiftComboView;
import com.valtador.gift.widget.barrage.BarrageGroupLayout;
import com.valtador.props.widget.admission.CusAdmissionView;
import com.youth.banner.Banner;

/**
 * Implements the ViewBinding contract by exposing the layout root through getRoot. Each instance
 * is tied to the one tree it was bound from, so a layout inflated again needs a new instance from
 * bind or inflate.
 */
public final class ActivitiyVoiceChatBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot. It is the same object as rlRoot, because bind
   * passes the one root view into both constructor slots.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and set once by the constructor. bind rejects any null
   * lookup, so callers can read the fields without null checks. Each field's type must match the
   * widget declared under its id, or bind fails with a ClassCastException.
   */
  @NonNull
  public final CusGiftPlayView avGift;

  @NonNull
  public final BarrageGroupLayout bglView;

  @NonNull
  public final Banner businessBanner;

  @NonNull
  public final CusPrettyIDView cidRoom;

  @NonNull
  public final ConstraintLayout ctTop;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final CusAdmissionView cusAdmissionView;

  @NonNull
  public final CusGiftComboView cusGiftComboView;

  @NonNull
  public final FamilyLevelBadge familyLevelBadge;

  @NonNull
  public final FrameLayout flFirst;

  @NonNull
  public final FrameLayout flFloat;

  @NonNull
  public final FrameLayout flGame;

  @NonNull
  public final FrameLayout flIndicator;

  @NonNull
  public final FrameLayout flThree;

  @NonNull
  public final FrameLayout flTwo;

  @NonNull
  public final FrameLayout flVoiceFragmentPanel;

  @NonNull
  public final FrameLayout flVoiceFragmentPanelLow;

  @NonNull
  public final FrameLayout flVoiceNormalGift;

  @NonNull
  public final FrameLayout flVoiceTypeContainer;

  @NonNull
  public final FrameLayout flVoiceTypePanel;

  @NonNull
  public final LinearLayoutCompat gline;

  @NonNull
  public final ImageView ivBannerFloatClose;

  @NonNull
  public final RoomBackgroundView ivBg;

  @NonNull
  public final QMUIRadiusImageView2 ivFirst;

  @NonNull
  public final ImageView ivFloat;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPk2TopBg;

  @NonNull
  public final CusVoiceRoomAvatarView ivRoomIcon;

  @NonNull
  public final QMUIRadiusImageView2 ivThree;

  @NonNull
  public final QMUIRadiusImageView2 ivTwo;

  @NonNull
  public final VoiceChatBottomView ltBottom;

  @NonNull
  public final LinearLayout ltFloat;

  @NonNull
  public final FrameLayout ltMsg;

  @NonNull
  public final LinearLayout ltRank;

  @NonNull
  public final ConstraintLayout ltRight;

  @NonNull
  public final LuckyBagMeReceiveView luckBagMeReceiveView;

  @NonNull
  public final Space msgSpace;

  @NonNull
  public final Space pkSpace;

  @NonNull
  public final RelativeLayout rlBusiness;

  /**
   * Not looked up by id. bind fills it with the root view cast to ConstraintLayout, so it
   * duplicates getRoot rather than pointing at a nested child.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final RecyclerView rvGame;

  @NonNull
  public final FadingRecycleView rvMessage;

  @NonNull
  public final FontTextView tvFireTitle;

  @NonNull
  public final FontTextView tvNumber;

  @NonNull
  public final TextView tvVoiceChatTitle;

  /**
   * Typed only as View, so callers get just the base View API here, and the same holds for
   * vLuckyBagMeasure below.
   */
  @NonNull
  public final View vBannerIndex;

  @NonNull
  public final View vLuckyBagMeasure;

  @NonNull
  public final VoiceChatInputView viewInput;

  /**
   * Holds a nested binding rather than a view. bind finds the included layout's root and passes it
   * to ViewRoomRedListBinding.bind, so the included layout is reached through that binding type
   * instead of a raw View.
   */
  @NonNull
  public final ViewRoomRedListBinding viewRoomRedList;

  @NonNull
  public final FrameLayout viewScreenBall;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * constructor itself does no checking and only stores each reference.
   */
  private ActivitiyVoiceChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusGiftPlayView avGift, @NonNull BarrageGroupLayout bglView,
      @NonNull Banner businessBanner, @NonNull CusPrettyIDView cidRoom,
      @NonNull ConstraintLayout ctTop, @NonNull CusActionBar cusActionBar,
      @NonNull CusAdmissionView cusAdmissionView, @NonNull CusGiftComboView cusGiftComboView,
      @NonNull FamilyLevelBadge familyLevelBadge, @NonNull FrameLayout flFirst,
      @NonNull FrameLayout flFloat, @NonNull FrameLayout flGame, @NonNull FrameLayout flIndicator,
      @NonNull FrameLayout flThree, @NonNull FrameLayout flTwo,
      @NonNull FrameLayout flVoiceFragmentPanel, @NonNull FrameLayout flVoiceFragmentPanelLow,
      @NonNull FrameLayout flVoiceNormalGift, @NonNull FrameLayout flVoiceTypeContainer,
      @NonNull FrameLayout flVoiceTypePanel, @NonNull LinearLayoutCompat gline,
      @NonNull ImageView ivBannerFloatClose, @NonNull RoomBackgroundView ivBg,
      @NonNull QMUIRadiusImageView2 ivFirst, @NonNull ImageView ivFloat, @NonNull ImageView ivMore,
      @NonNull ImageView ivPk2TopBg, @NonNull CusVoiceRoomAvatarView ivRoomIcon,
      @NonNull QMUIRadiusImageView2 ivThree, @NonNull QMUIRadiusImageView2 ivTwo,
      @NonNull VoiceChatBottomView ltBottom, @NonNull LinearLayout ltFloat,
      @NonNull FrameLayout ltMsg, @NonNull LinearLayout ltRank,
      @NonNull ConstraintLayout ltRight, @NonNull LuckyBagMeReceiveView luckBagMeReceiveView,
      @NonNull Space msgSpace, @NonNull Space pkSpace, @NonNull RelativeLayout rlBusiness,
      @NonNull ConstraintLayout rlRoot, @NonNull RecyclerView rvGame,
      @NonNull FadingRecycleView rvMessage, @NonNull FontTextView tvFireTitle,
      @NonNull FontTextView tvNumber, @NonNull TextView tvVoiceChatTitle,
      @NonNull View vBannerIndex, @NonNull View vLuckyBagMeasure,
      @NonNull VoiceChatInputView viewInput, @NonNull ViewRoomRedListBinding viewRoomRedList,
      @NonNull FrameLayout viewScreenBall) {
    // Assignment order has no effect, since each field simply receives the argument of the same
    // name.
    this.rootView = rootView;
    this.avGift = avGift;
    this.bglView = bglView;
    this.businessBanner = businessBanner;
    this.cidRoom = cidRoom;
    this.ctTop = ctTop;
    this.cusActionBar = cusActionBar;
    this.cusAdmissionView = cusAdmissionView;
    this.cusGiftComboView = cusGiftComboView;
    this.familyLevelBadge = familyLevelBadge;
    this.flFirst = flFirst;
    this.flFloat = flFloat;
    this.flGame = flGame;
    this.flIndicator = flIndicator;
    this.flThree = flThree;
    this.flTwo = flTwo;
    this.flVoiceFragmentPanel = flVoiceFragmentPanel;
    this.flVoiceFragmentPanelLow = flVoiceFragmentPanelLow;
    this.flVoiceNormalGift = flVoiceNormalGift;
    this.flVoiceTypeContainer = flVoiceTypeContainer;
    this.flVoiceTypePanel = flVoiceTypePanel;
    this.gline = gline;
    this.ivBannerFloatClose = ivBannerFloatClose;
    this.ivBg = ivBg;
    this.ivFirst = ivFirst;
    this.ivFloat = ivFloat;
    this.ivMore = ivMore;
    this.ivPk2TopBg = ivPk2TopBg;
    this.ivRoomIcon = ivRoomIcon;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.ltBottom = ltBottom;
    this.ltFloat = ltFloat;
    this.ltMsg = ltMsg;
    this.ltRank = ltRank;
    this.ltRight = ltRight;
    this.luckBagMeReceiveView = luckBagMeReceiveView;
    this.msgSpace = msgSpace;
    this.pkSpace = pkSpace;
    this.rlBusiness = rlBusiness;
    this.rlRoot = rlRoot;
    this.rvGame = rvGame;
    this.rvMessage = rvMessage;
    this.tvFireTitle = tvFireTitle;
    this.tvNumber = tvNumber;
    this.tvVoiceChatTitle = tvVoiceChatTitle;
    this.vBannerIndex = vBannerIndex;
    this.vLuckyBagMeasure = vLuckyBagMeasure;
    this.viewInput = viewInput;
    this.viewRoomRedList = viewRoomRedList;
    this.viewScreenBall = viewScreenBall;
  }

  /**
   * Returns the ConstraintLayout root, the view to place on screen. After the single-argument
   * inflate, this root has no parent yet.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the returned root is detached. Layout
   * parameters declared on the layout root are not resolved against any parent, and the caller
   * decides where the view goes.
   */
  @NonNull
  public static ActivitiyVoiceChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView after inflation. When it is false, parent only supplies layout parameters for the root
   * and is left unchanged.
   */
  @NonNull
  public static ActivitiyVoiceChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. Otherwise LayoutInflater would return the parent
    // instead of the layout root, and bind needs the layout root both to search under and to cast
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.activitiy_voice_chat, parent, false);
    if (attachToParent) {
      // Attaching here, after the root is built, gives the same tree as attaching during inflation
      // while keeping root as the value handed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a ConstraintLayout holding every required id.
   * It stops at the first id that cannot be found.
   */
  @NonNull
  public static ActivitiyVoiceChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before searching, so after a break, id still holds the missing view's
    // id and no later lookup runs. For example, if av_gift and bgl_view were both absent, only
    // av_gift would be reported.
    missingId: {
      id = R.id.av_gift;
      // findChildViewById searches the views below rootView, and its result is cast to the
      // declared type on assignment. A view with this id but another class therefore throws
      // ClassCastException instead of reaching the missing-id path.
      CusGiftPlayView avGift = ViewBindings.findChildViewById(rootView, id);
      if (avGift == null) {
        break missingId;
      }

      id = R.id.bgl_view;
      BarrageGroupLayout bglView = ViewBindings.findChildViewById(rootView, id);
      if (bglView == null) {
        break missingId;
      }

      id = R.id.business_banner;
      Banner businessBanner = ViewBindings.findChildViewById(rootView, id);
      if (businessBanner == null) {
        break missingId;
      }

      id = R.id.cid_room;
      CusPrettyIDView cidRoom = ViewBindings.findChildViewById(rootView, id);
      if (cidRoom == null) {
        break missingId;
      }

      id = R.id.ct_top;
      ConstraintLayout ctTop = ViewBindings.findChildViewById(rootView, id);
      if (ctTop == null) {
        break missingId;
      }

      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.cusAdmissionView;
      CusAdmissionView cusAdmissionView = ViewBindings.findChildViewById(rootView, id);
      if (cusAdmissionView == null) {
        break missingId;
      }

      id = R.id.cusGiftComboView;
      CusGiftComboView cusGiftComboView = ViewBindings.findChildViewById(rootView, id);
      if (cusGiftComboView == null) {
        break missingId;
      }

      id = R.id.familyLevelBadge;
      FamilyLevelBadge familyLevelBadge = ViewBindings.findChildViewById(rootView, id);
      if (familyLevelBadge == null) {
        break missingId;
      }

      id = R.id.fl_first;
      FrameLayout flFirst = ViewBindings.findChildViewById(rootView, id);
      if (flFirst == null) {
        break missingId;
      }

      id = R.id.flFloat;
      FrameLayout flFloat = ViewBindings.findChildViewById(rootView, id);
      if (flFloat == null) {
        break missingId;
      }

      id = R.id.fl_game;
      FrameLayout flGame = ViewBindings.findChildViewById(rootView, id);
      if (flGame == null) {
        break missingId;
      }

      id = R.id.fl_indicator;
      FrameLayout flIndicator = ViewBindings.findChildViewById(rootView, id);
      if (flIndicator == null) {
        break missingId;
      }

      id = R.id.fl_three;
      FrameLayout flThree = ViewBindings.findChildViewById(rootView, id);
      if (flThree == null) {
        break missingId;
      }

      id = R.id.fl_two;
      FrameLayout flTwo = ViewBindings.findChildViewById(rootView, id);
      if (flTwo == null) {
        break missingId;
      }

      id = R.id.fl_voice_fragment_panel;
      FrameLayout flVoiceFragmentPanel = ViewBindings.findChildViewById(rootView, id);
      if (flVoiceFragmentPanel == null) {
        break missingId;
      }

      id = R.id.fl_voice_fragment_panel_low;
      FrameLayout flVoiceFragmentPanelLow = ViewBindings.findChildViewById(rootView, id);
      if (flVoiceFragmentPanelLow == null) {
        break missingId;
      }

      id = R.id.fl_voice_normal_gift;
      FrameLayout flVoiceNormalGift = ViewBindings.findChildViewById(rootView, id);
      if (flVoiceNormalGift == null) {
        break missingId;
      }

      id = R.id.fl_voice_type_container;
      FrameLayout flVoiceTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVoiceTypeContainer == null) {
        break missingId;
      }

      id = R.id.fl_voice_type_panel;
      FrameLayout flVoiceTypePanel = ViewBindings.findChildViewById(rootView, id);
      if (flVoiceTypePanel == null) {
        break missingId;
      }

      id = R.id.gline;
      LinearLayoutCompat gline = ViewBindings.findChildViewById(rootView, id);
      if (gline == null) {
        break missingId;
      }

      id = R.id.iv_banner_float_close;
      ImageView ivBannerFloatClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerFloatClose == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      RoomBackgroundView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_first;
      QMUIRadiusImageView2 ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_float;
      ImageView ivFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivFloat == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_pk2_top_bg;
      ImageView ivPk2TopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPk2TopBg == null) {
        break missingId;
      }

      id = R.id.iv_room_icon;
      CusVoiceRoomAvatarView ivRoomIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomIcon == null) {
        break missingId;
      }

      id = R.id.iv_three;
      QMUIRadiusImageView2 ivThree = ViewBindings.findChildViewById(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.iv_two;
      QMUIRadiusImageView2 ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.lt_bottom;
      VoiceChatBottomView ltBottom = ViewBindings.findChildViewById(rootView, id);
      if (ltBottom == null) {
        break missingId;
      }

      id = R.id.ltFloat;
      LinearLayout ltFloat = ViewBindings.findChildViewById(rootView, id);
      if (ltFloat == null) {
        break missingId;
      }

      id = R.id.lt_msg;
      FrameLayout ltMsg = ViewBindings.findChildViewById(rootView, id);
      if (ltMsg == null) {
        break missingId;
      }

      id = R.id.lt_rank;
      LinearLayout ltRank = ViewBindings.findChildViewById(rootView, id);
      if (ltRank == null) {
        break missingId;
      }

      id = R.id.lt_right;
      ConstraintLayout ltRight = ViewBindings.findChildViewById(rootView, id);
      if (ltRight == null) {
        break missingId;
      }

      id = R.id.luck_bag_me_receive_view;
      LuckyBagMeReceiveView luckBagMeReceiveView = ViewBindings.findChildViewById(rootView, id);
      if (luckBagMeReceiveView == null) {
        break missingId;
      }

      id = R.id.msg_space;
      Space msgSpace = ViewBindings.findChildViewById(rootView, id);
      if (msgSpace == null) {
        break missingId;
      }

      id = R.id.pk_space;
      Space pkSpace = ViewBindings.findChildViewById(rootView, id);
      if (pkSpace == null) {
        break missingId;
      }

      id = R.id.rl_business;
      RelativeLayout rlBusiness = ViewBindings.findChildViewById(rootView, id);
      if (rlBusiness == null) {
        break missingId;
      }

      // The root itself is taken here rather than searched for. The cast throws ClassCastException
      // if the tree's root is not a ConstraintLayout. Because this comes after the rl_business
      // lookup, a missing rl_business would still be reported first.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      id = R.id.rv_game;
      RecyclerView rvGame = ViewBindings.findChildViewById(rootView, id);
      if (rvGame == null) {
        break missingId;
      }

      id = R.id.rv_message;
      FadingRecycleView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.tv_fire_title;
      FontTextView tvFireTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFireTitle == null) {
        break missingId;
      }

      id = R.id.tv_number;
      FontTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_voice_chat_title;
      TextView tvVoiceChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceChatTitle == null) {
        break missingId;
      }

      // Found as a plain View, so a widget of any class under this id passes the check, and
      // v_lucky_bag_measure below is treated the same way.
      id = R.id.v_banner_index;
      View vBannerIndex = ViewBindings.findChildViewById(rootView, id);
      if (vBannerIndex == null) {
        break missingId;
      }

      id = R.id.v_lucky_bag_measure;
      View vLuckyBagMeasure = ViewBindings.findChildViewById(rootView, id);
      if (vLuckyBagMeasure == null) {
        break missingId;
      }

      id = R.id.view_input;
      VoiceChatInputView viewInput = ViewBindings.findChildViewById(rootView, id);
      if (viewInput == null) {
        break missingId;
      }

      id = R.id.viewRoomRedList;
      // The included layout's root is fetched as a plain View, so any class is accepted at this
      // step. Its contents are handled by ViewRoomRedListBinding.bind in the next step.
      View viewRoomRedList = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomRedList == null) {
        break missingId;
      }
      // The include is bound before view_screen_ball is looked up. Any exception raised inside
      // this nested bind therefore surfaces ahead of a missing view_screen_ball.
      ViewRoomRedListBinding binding_viewRoomRedList = ViewRoomRedListBinding.bind(viewRoomRedList);

      id = R.id.view_screen_ball;
      FrameLayout viewScreenBall = ViewBindings.findChildViewById(rootView, id);
      if (viewScreenBall == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. The arguments follow the constructor's
      // parameter order exactly, and many share a type, such as the FrameLayouts. Swapping two of
      // them would still compile but store the wrong views in those fields.
      return new ActivitiyVoiceChatBinding((ConstraintLayout) rootView, avGift, bglView,
          businessBanner, cidRoom, ctTop, cusActionBar, cusAdmissionView, cusGiftComboView,
          familyLevelBadge, flFirst, flFloat, flGame, flIndicator, flThree, flTwo,
          flVoiceFragmentPanel, flVoiceFragmentPanelLow, flVoiceNormalGift, flVoiceTypeContainer,
          flVoiceTypePanel, gline, ivBannerFloatClose, ivBg, ivFirst, ivFloat, ivMore, ivPk2TopBg,
          ivRoomIcon, ivThree, ivTwo, ltBottom, ltFloat, ltMsg, ltRank, ltRight, luckBagMeReceiveView,
          msgSpace, pkSpace, rlBusiness, rlRoot, rvGame, rvMessage, tvFireTitle, tvNumber,
          tvVoiceChatTitle, vBannerIndex, vLuckyBagMeasure, viewInput, binding_viewRoomRedList,
          viewScreenBall);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name of
    // package, type and entry, so the message ends in something like id/av_gift rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the only record of which view was absent. Because the failure is raised here,
    // a crash log points at binding time rather than at some later use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
