/*
 * Gives typed, named access to the views of the fragment_chat layout, so callers need not look
 * them up again. The inflate methods build the view tree from the layout and pass its root to
 * bind. bind finds every required child by id, wraps the included notification switch in its own
 * binding, and passes everything to the private constructor. A binding therefore exists only when
 * every view it names was found; otherwise bind throws before any object is built. getRoot and
 * rlRoot both refer to the one RootRelativeLayout at the top of the tree.
 */
package com.obnetra.gochat.module.message.databinding;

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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.common.widget.refresh.CustomRefreshFooter;
import com.obnetra.gochat.lib.common.widget.viewgroup.RootRelativeLayout;
import com.obnetra.gochat.module.message.R;
import com.obnetra.gochat.module.message.widgets.chat.input.ChatInputView;
import com.obnetra.gochat.module.message.widgets.chat.list.ChatClassicsHeader;
import com.obnetra.gochat.module.message.widgets.chat.list.ChatRecyclerView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qgame.animplayer.AnimView;
import com.valtador.gift.widget.CusGiftComboView;
import com.valtador.gift.widget.barrage.BarrageGroupLayout;
import com.youth.banner.Banner;

/**
 * Every field is final and is set once in the constructor, so a binding's references never change
 * after bind returns and stay tied to the one view tree it was built from.
 */
public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final RootRelativeLayout rootView;

  @NonNull
  public final AnimView avGift;

  @NonNull
  public final BarrageGroupLayout bglView;

  @NonNull
  public final ChatInputView chatInputView;

  @NonNull
  public final RelativeLayout clGameH5;

  @NonNull
  public final CustomRefreshFooter classicsFooter;

  @NonNull
  public final ChatClassicsHeader classicsHeader;

  @NonNull
  public final ChatRecyclerView crvList;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final CusGiftComboView cusGiftComboView;

  @NonNull
  public final FrameLayout flFragmentPannel;

  @NonNull
  public final FrameLayout fltTop;

  @NonNull
  public final Banner gameH5Banner;

  @NonNull
  public final AppCompatImageView ivCp;

  @NonNull
  public final ImageView ivGameFloatClose;

  @NonNull
  public final ImageView ivLoveIntimacy;

  @NonNull
  public final LinearLayout llIntimacy;

  @NonNull
  public final LinearLayoutCompat llNickname;

  /**
   * A nested binding for the included notification switch layout rather than a view; the views
   * inside the include are reached through its own fields.
   */
  @NonNull
  public final LayoutNotificationSwitchChatBinding lnNotify;

  @NonNull
  public final QMUIRadiusImageView2 qivLeft;

  @NonNull
  public final QMUIRadiusImageView2 qivRight;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The same object as rootView: bind takes it from the root itself instead of looking it up by
   * id.
   */
  @NonNull
  public final RootRelativeLayout rlRoot;

  @NonNull
  public final TextView tvAtHint;

  @NonNull
  public final MTextView tvChatTitle;

  @NonNull
  public final TextView tvIntimacy;

  @NonNull
  public final View vClickLayer;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null; the constructor only stores them.
   */
  private FragmentChatBinding(@NonNull RootRelativeLayout rootView, @NonNull AnimView avGift,
      @NonNull BarrageGroupLayout bglView, @NonNull ChatInputView chatInputView,
      @NonNull RelativeLayout clGameH5, @NonNull CustomRefreshFooter classicsFooter,
      @NonNull ChatClassicsHeader classicsHeader, @NonNull ChatRecyclerView crvList,
      @NonNull CusActionBar cusActionBar, @NonNull CusGiftComboView cusGiftComboView,
      @NonNull FrameLayout flFragmentPannel, @NonNull FrameLayout fltTop,
      @NonNull Banner gameH5Banner, @NonNull AppCompatImageView ivCp,
      @NonNull ImageView ivGameFloatClose, @NonNull ImageView ivLoveIntimacy,
      @NonNull LinearLayout llIntimacy, @NonNull LinearLayoutCompat llNickname,
      @NonNull LayoutNotificationSwitchChatBinding lnNotify, @NonNull QMUIRadiusImageView2 qivLeft,
      @NonNull QMUIRadiusImageView2 qivRight, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RootRelativeLayout rlRoot, @NonNull TextView tvAtHint,
      @NonNull MTextView tvChatTitle, @NonNull TextView tvIntimacy, @NonNull View vClickLayer) {
    this.rootView = rootView;
    this.avGift = avGift;
    this.bglView = bglView;
    this.chatInputView = chatInputView;
    this.clGameH5 = clGameH5;
    this.classicsFooter = classicsFooter;
    this.classicsHeader = classicsHeader;
    this.crvList = crvList;
    this.cusActionBar = cusActionBar;
    this.cusGiftComboView = cusGiftComboView;
    this.flFragmentPannel = flFragmentPannel;
    this.fltTop = fltTop;
    this.gameH5Banner = gameH5Banner;
    this.ivCp = ivCp;
    this.ivGameFloatClose = ivGameFloatClose;
    this.ivLoveIntimacy = ivLoveIntimacy;
    this.llIntimacy = llIntimacy;
    this.llNickname = llNickname;
    this.lnNotify = lnNotify;
    this.qivLeft = qivLeft;
    this.qivRight = qivRight;
    this.refreshLayout = refreshLayout;
    this.rlRoot = rlRoot;
    this.tvAtHint = tvAtHint;
    this.tvChatTitle = tvChatTitle;
    this.tvIntimacy = tvIntimacy;
    this.vClickLayer = vClickLayer;
  }

  @Override
  @NonNull
  public RootRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container and
    // nothing is attached; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater build the root's layout params
    // from parent without adding it. Inflating with true would return the parent, not the layout
    // root that bind needs, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Lookups run in the same order as the constructor's parameters, so when several views are
    // missing, the exception names the first one in that order, e.g. av_gift before bgl_view.
    missingId: {
      id = R.id.av_gift;
      // The generic result is cast to the declared type on assignment, so a view that has the
      // right id but a different class throws ClassCastException instead of breaking out of the
      // block.
      AnimView avGift = ViewBindings.findChildViewById(rootView, id);
      if (avGift == null) {
        break missingId;
      }

      id = R.id.bgl_view;
      BarrageGroupLayout bglView = ViewBindings.findChildViewById(rootView, id);
      if (bglView == null) {
        break missingId;
      }

      id = R.id.chat_input_view;
      ChatInputView chatInputView = ViewBindings.findChildViewById(rootView, id);
      if (chatInputView == null) {
        break missingId;
      }

      id = R.id.cl_game_h5;
      RelativeLayout clGameH5 = ViewBindings.findChildViewById(rootView, id);
      if (clGameH5 == null) {
        break missingId;
      }

      id = R.id.classicsFooter;
      CustomRefreshFooter classicsFooter = ViewBindings.findChildViewById(rootView, id);
      if (classicsFooter == null) {
        break missingId;
      }

      id = R.id.classicsHeader;
      ChatClassicsHeader classicsHeader = ViewBindings.findChildViewById(rootView, id);
      if (classicsHeader == null) {
        break missingId;
      }

      id = R.id.crv_list;
      ChatRecyclerView crvList = ViewBindings.findChildViewById(rootView, id);
      if (crvList == null) {
        break missingId;
      }

      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.cusGiftComboView;
      CusGiftComboView cusGiftComboView = ViewBindings.findChildViewById(rootView, id);
      if (cusGiftComboView == null) {
        break missingId;
      }

      id = R.id.fl_fragment_pannel;
      FrameLayout flFragmentPannel = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentPannel == null) {
        break missingId;
      }

      id = R.id.flt_top;
      FrameLayout fltTop = ViewBindings.findChildViewById(rootView, id);
      if (fltTop == null) {
        break missingId;
      }

      id = R.id.game_h5_banner;
      Banner gameH5Banner = ViewBindings.findChildViewById(rootView, id);
      if (gameH5Banner == null) {
        break missingId;
      }

      id = R.id.iv_cp;
      AppCompatImageView ivCp = ViewBindings.findChildViewById(rootView, id);
      if (ivCp == null) {
        break missingId;
      }

      id = R.id.iv_game_float_close;
      ImageView ivGameFloatClose = ViewBindings.findChildViewById(rootView, id);
      if (ivGameFloatClose == null) {
        break missingId;
      }

      id = R.id.iv_love_intimacy;
      ImageView ivLoveIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (ivLoveIntimacy == null) {
        break missingId;
      }

      id = R.id.ll_intimacy;
      LinearLayout llIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (llIntimacy == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayoutCompat llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.ln_notify;
      // The include is found as a plain View, then bound by its own binding class to give typed
      // access to the views inside it.
      View lnNotify = ViewBindings.findChildViewById(rootView, id);
      if (lnNotify == null) {
        break missingId;
      }
      LayoutNotificationSwitchChatBinding binding_lnNotify = LayoutNotificationSwitchChatBinding.bind(lnNotify);

      id = R.id.qiv_left;
      QMUIRadiusImageView2 qivLeft = ViewBindings.findChildViewById(rootView, id);
      if (qivLeft == null) {
        break missingId;
      }

      id = R.id.qiv_right;
      QMUIRadiusImageView2 qivRight = ViewBindings.findChildViewById(rootView, id);
      if (qivRight == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is itself the rlRoot view, so it is cast rather than looked up. A root of another
      // class throws ClassCastException here, but only after every earlier lookup has succeeded.
      RootRelativeLayout rlRoot = (RootRelativeLayout) rootView;

      id = R.id.tv_at_hint;
      TextView tvAtHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAtHint == null) {
        break missingId;
      }

      id = R.id.tv_chat_title;
      MTextView tvChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTitle == null) {
        break missingId;
      }

      id = R.id.tv_intimacy;
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.v_click_layer;
      View vClickLayer = ViewBindings.findChildViewById(rootView, id);
      if (vClickLayer == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so each constructor argument is
      // non-null.
      return new FragmentChatBinding((RootRelativeLayout) rootView, avGift, bglView, chatInputView,
          clGameH5, classicsFooter, classicsHeader, crvList, cusActionBar, cusGiftComboView,
          flFragmentPannel, fltTop, gameH5Banner, ivCp, ivGameFloatClose, ivLoveIntimacy,
          llIntimacy, llNickname, binding_lnNotify, qivLeft, qivRight, refreshLayout, rlRoot,
          tvAtHint, tvChatTitle, tvIntimacy, vClickLayer);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns that int into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
