/*
 * Gives typed access to the children of the fragment_personal layout, so callers can reach them
 * without repeated lookups. A caller either uses one of the inflate methods, which both end in
 * bind, or passes an already inflated root straight to bind. bind looks up each required child by
 * id under that root, in a fixed order. It builds an instance only when every child is present.
 * Otherwise it throws a NullPointerException that names the first id it could not find.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.lib.common.widget.CusPrettyIDView;
import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.common.widget.blur.RealtimeBlurView;
import com.obnetra.gochat.lib.common.widget.prop.MagicCardContainerView;
import com.obnetra.gochat.lib.common.widget.prop.aniplayer.AnimPlayer;
import com.obnetra.gochat.lib.common.widget.view.FamilyLevelView;
import com.obnetra.gochat.module.mine.R;
import com.obnetra.gochat.module.mine.ui.widget.PersonalScrollView;
import com.obnetra.gochat.module.mine.ui.widget.TitleItemLayout;
import com.obnetra.gochat.module.mine.ui.widget.personal.PersonalTabView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.valtador.uikit.ui.user.UserProfileView;
import com.youth.banner.custom.BannerProgressView;

/**
 * Every field is final and the constructor is private, so instances come only from bind. By then
 * bind has checked that none of the 34 child views is null.
 */
public final class FragmentPersonalBinding implements ViewBinding {
  /**
   * This is the layout's top view, exposed only through getRoot. It is the same object bind
   * received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the child that bind found under the matching R.id. The lookup result
   * is cast to the field's declared type when bind assigns it. So a layout view of a different
   * class fails with a ClassCastException inside bind, not later at use.
   */
  @NonNull
  public final AnimPlayer avpPersonalVehicle;

  @NonNull
  public final RealtimeBlurView blur;

  @NonNull
  public final CusPrettyIDView civFamilyAccount;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final ImageView icFamilyArrow;

  @NonNull
  public final FamilyLevelView ivFamilyLevel;

  @NonNull
  public final MagicCardContainerView ivUserCardBg;

  @NonNull
  public final ImageView mineIvPersonalBack;

  @NonNull
  public final ImageView mineIvPersonalMore;

  @NonNull
  public final LinearLayout mineLlChatContainer;

  @NonNull
  public final LinearLayout mineLlHeartChatContainer;

  @NonNull
  public final LinearLayout mineLlPersonalAlbumContainer;

  @NonNull
  public final LinearLayout mineLlPersonalAristocratsContainer;

  @NonNull
  public final LinearLayout mineLlPersonalFamilyContainer;

  @NonNull
  public final LinearLayout mineLlPersonalMomentContainer;

  @NonNull
  public final PersonalScrollView mineNtsPersonal;

  @NonNull
  public final BannerProgressView minePersonalBanner;

  @NonNull
  public final RelativeLayout mineRlPersonalBottomContainer;

  /**
   * Binding supplies only the view. As with any RecyclerView, rows appear only after the caller
   * sets a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView mineRvAlbum;

  @NonNull
  public final RecyclerView mineRvMoment;

  @NonNull
  public final TitleItemLayout mineTvAristocratsTitle;

  @NonNull
  public final TextView mineTvChat;

  @NonNull
  public final TitleItemLayout mineTvFamilyTitle;

  @NonNull
  public final TextView mineTvFind;

  @NonNull
  public final TextView mineTvHeart;

  @NonNull
  public final TitleItemLayout mineTvNewMomentTitle;

  @NonNull
  public final TitleItemLayout mineTvPersonalAlbum;

  @NonNull
  public final RelativeLayout mineTvPersonalEdit;

  @NonNull
  public final MTextView mineTvPersonalTitle;

  @NonNull
  public final PersonalTabView ptvProfileTab;

  @NonNull
  public final QMUIRadiusImageView2 qivFamilyCover;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final UserProfileView upvUserinfo;

  @NonNull
  public final TextView viewBg;

  private FragmentPersonalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimPlayer avpPersonalVehicle, @NonNull RealtimeBlurView blur,
      @NonNull CusPrettyIDView civFamilyAccount, @NonNull CusActionBar cusActionBar,
      @NonNull ImageView icFamilyArrow, @NonNull FamilyLevelView ivFamilyLevel,
      @NonNull MagicCardContainerView ivUserCardBg, @NonNull ImageView mineIvPersonalBack,
      @NonNull ImageView mineIvPersonalMore, @NonNull LinearLayout mineLlChatContainer,
      @NonNull LinearLayout mineLlHeartChatContainer,
      @NonNull LinearLayout mineLlPersonalAlbumContainer,
      @NonNull LinearLayout mineLlPersonalAristocratsContainer,
      @NonNull LinearLayout mineLlPersonalFamilyContainer,
      @NonNull LinearLayout mineLlPersonalMomentContainer,
      @NonNull PersonalScrollView mineNtsPersonal, @NonNull BannerProgressView minePersonalBanner,
      @NonNull RelativeLayout mineRlPersonalBottomContainer, @NonNull RecyclerView mineRvAlbum,
      @NonNull RecyclerView mineRvMoment, @NonNull TitleItemLayout mineTvAristocratsTitle,
      @NonNull TextView mineTvChat, @NonNull TitleItemLayout mineTvFamilyTitle,
      @NonNull TextView mineTvFind, @NonNull TextView mineTvHeart,
      @NonNull TitleItemLayout mineTvNewMomentTitle, @NonNull TitleItemLayout mineTvPersonalAlbum,
      @NonNull RelativeLayout mineTvPersonalEdit, @NonNull MTextView mineTvPersonalTitle,
      @NonNull PersonalTabView ptvProfileTab, @NonNull QMUIRadiusImageView2 qivFamilyCover,
      @NonNull TextView tvFamilyName, @NonNull UserProfileView upvUserinfo,
      @NonNull TextView viewBg) {
    this.rootView = rootView;
    this.avpPersonalVehicle = avpPersonalVehicle;
    this.blur = blur;
    this.civFamilyAccount = civFamilyAccount;
    this.cusActionBar = cusActionBar;
    this.icFamilyArrow = icFamilyArrow;
    this.ivFamilyLevel = ivFamilyLevel;
    this.ivUserCardBg = ivUserCardBg;
    this.mineIvPersonalBack = mineIvPersonalBack;
    this.mineIvPersonalMore = mineIvPersonalMore;
    this.mineLlChatContainer = mineLlChatContainer;
    this.mineLlHeartChatContainer = mineLlHeartChatContainer;
    this.mineLlPersonalAlbumContainer = mineLlPersonalAlbumContainer;
    this.mineLlPersonalAristocratsContainer = mineLlPersonalAristocratsContainer;
    this.mineLlPersonalFamilyContainer = mineLlPersonalFamilyContainer;
    this.mineLlPersonalMomentContainer = mineLlPersonalMomentContainer;
    this.mineNtsPersonal = mineNtsPersonal;
    this.minePersonalBanner = minePersonalBanner;
    this.mineRlPersonalBottomContainer = mineRlPersonalBottomContainer;
    this.mineRvAlbum = mineRvAlbum;
    this.mineRvMoment = mineRvMoment;
    this.mineTvAristocratsTitle = mineTvAristocratsTitle;
    this.mineTvChat = mineTvChat;
    this.mineTvFamilyTitle = mineTvFamilyTitle;
    this.mineTvFind = mineTvFind;
    this.mineTvHeart = mineTvHeart;
    this.mineTvNewMomentTitle = mineTvNewMomentTitle;
    this.mineTvPersonalAlbum = mineTvPersonalAlbum;
    this.mineTvPersonalEdit = mineTvPersonalEdit;
    this.mineTvPersonalTitle = mineTvPersonalTitle;
    this.ptvProfileTab = ptvProfileTab;
    this.qivFamilyCover = qivFamilyCover;
    this.tvFamilyName = tvFamilyName;
    this.upvUserinfo = upvUserinfo;
    this.viewBg = viewBg;
  }

  /**
   * Returns the exact view passed to bind, so a caller can attach it or return it as content.
   * Repeated calls give the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the XML root are not turned into
   * LayoutParams, and nothing is attached.
   */
  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it.
   */
  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent. parent is still passed so the root's LayoutParams are built from the XML.
    View root = inflater.inflate(R.layout.fragment_personal, parent, false);
    // The view is added before bind runs. If a required child is missing, the root is already
    // inside parent when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids in field order and stops at the first child that findChildViewById cannot find
   * under rootView; later ids are not looked up. rootView must be a ConstraintLayout holding every
   * one of these ids, for example the root produced by inflate.
   */
  @NonNull
  public static FragmentPersonalBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing child view can be reported.
    int id;
    // The label and the String declared after the block share the name missingId without clashing,
    // because Java keeps labels in a separate namespace. break missingId skips the return and goes
    // to the error path, with id still holding the failed lookup.
    missingId: {
      // Example: if the layout lacked blur but had avp_personal_vehicle, this lookup succeeds and
      // id becomes R.id.blur. That lookup returns null, and the break leaves id at R.id.blur for
      // the message.
      id = R.id.avp_personal_vehicle;
      AnimPlayer avpPersonalVehicle = ViewBindings.findChildViewById(rootView, id);
      if (avpPersonalVehicle == null) {
        break missingId;
      }

      id = R.id.blur;
      RealtimeBlurView blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.civ_family_account;
      CusPrettyIDView civFamilyAccount = ViewBindings.findChildViewById(rootView, id);
      if (civFamilyAccount == null) {
        break missingId;
      }

      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.ic_family_arrow;
      ImageView icFamilyArrow = ViewBindings.findChildViewById(rootView, id);
      if (icFamilyArrow == null) {
        break missingId;
      }

      id = R.id.iv_family_level;
      FamilyLevelView ivFamilyLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyLevel == null) {
        break missingId;
      }

      id = R.id.iv_user_card_bg;
      MagicCardContainerView ivUserCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCardBg == null) {
        break missingId;
      }

      id = R.id.mine_iv_personal_back;
      ImageView mineIvPersonalBack = ViewBindings.findChildViewById(rootView, id);
      if (mineIvPersonalBack == null) {
        break missingId;
      }

      id = R.id.mine_iv_personal_more;
      ImageView mineIvPersonalMore = ViewBindings.findChildViewById(rootView, id);
      if (mineIvPersonalMore == null) {
        break missingId;
      }

      id = R.id.mine_ll_chat_container;
      LinearLayout mineLlChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (mineLlChatContainer == null) {
        break missingId;
      }

      id = R.id.mine_ll_heart_chat_container;
      LinearLayout mineLlHeartChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (mineLlHeartChatContainer == null) {
        break missingId;
      }

      id = R.id.mine_ll_personal_album_container;
      LinearLayout mineLlPersonalAlbumContainer = ViewBindings.findChildViewById(rootView, id);
      if (mineLlPersonalAlbumContainer == null) {
        break missingId;
      }

      id = R.id.mine_ll_personal_aristocrats_container;
      LinearLayout mineLlPersonalAristocratsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mineLlPersonalAristocratsContainer == null) {
        break missingId;
      }

      id = R.id.mine_ll_personal_family_container;
      LinearLayout mineLlPersonalFamilyContainer = ViewBindings.findChildViewById(rootView, id);
      if (mineLlPersonalFamilyContainer == null) {
        break missingId;
      }

      id = R.id.mine_ll_personal_moment_container;
      LinearLayout mineLlPersonalMomentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mineLlPersonalMomentContainer == null) {
        break missingId;
      }

      id = R.id.mine_nts_personal;
      PersonalScrollView mineNtsPersonal = ViewBindings.findChildViewById(rootView, id);
      if (mineNtsPersonal == null) {
        break missingId;
      }

      id = R.id.mine_personal_banner;
      BannerProgressView minePersonalBanner = ViewBindings.findChildViewById(rootView, id);
      if (minePersonalBanner == null) {
        break missingId;
      }

      id = R.id.mine_rl_personal_bottom_container;
      RelativeLayout mineRlPersonalBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (mineRlPersonalBottomContainer == null) {
        break missingId;
      }

      id = R.id.mine_rv_album;
      RecyclerView mineRvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (mineRvAlbum == null) {
        break missingId;
      }

      id = R.id.mine_rv_moment;
      RecyclerView mineRvMoment = ViewBindings.findChildViewById(rootView, id);
      if (mineRvMoment == null) {
        break missingId;
      }

      id = R.id.mine_tv_aristocrats_title;
      TitleItemLayout mineTvAristocratsTitle = ViewBindings.findChildViewById(rootView, id);
      if (mineTvAristocratsTitle == null) {
        break missingId;
      }

      id = R.id.mine_tv_chat;
      TextView mineTvChat = ViewBindings.findChildViewById(rootView, id);
      if (mineTvChat == null) {
        break missingId;
      }

      id = R.id.mine_tv_family_title;
      TitleItemLayout mineTvFamilyTitle = ViewBindings.findChildViewById(rootView, id);
      if (mineTvFamilyTitle == null) {
        break missingId;
      }

      id = R.id.mine_tv_find;
      TextView mineTvFind = ViewBindings.findChildViewById(rootView, id);
      if (mineTvFind == null) {
        break missingId;
      }

      id = R.id.mine_tv_heart;
      TextView mineTvHeart = ViewBindings.findChildViewById(rootView, id);
      if (mineTvHeart == null) {
        break missingId;
      }

      id = R.id.mine_tv_new_moment_title;
      TitleItemLayout mineTvNewMomentTitle = ViewBindings.findChildViewById(rootView, id);
      if (mineTvNewMomentTitle == null) {
        break missingId;
      }

      id = R.id.mine_tv_personal_album;
      TitleItemLayout mineTvPersonalAlbum = ViewBindings.findChildViewById(rootView, id);
      if (mineTvPersonalAlbum == null) {
        break missingId;
      }

      id = R.id.mine_tv_personal_edit;
      RelativeLayout mineTvPersonalEdit = ViewBindings.findChildViewById(rootView, id);
      if (mineTvPersonalEdit == null) {
        break missingId;
      }

      id = R.id.mine_tv_personal_title;
      MTextView mineTvPersonalTitle = ViewBindings.findChildViewById(rootView, id);
      if (mineTvPersonalTitle == null) {
        break missingId;
      }

      id = R.id.ptv_profile_tab;
      PersonalTabView ptvProfileTab = ViewBindings.findChildViewById(rootView, id);
      if (ptvProfileTab == null) {
        break missingId;
      }

      id = R.id.qiv_family_cover;
      QMUIRadiusImageView2 qivFamilyCover = ViewBindings.findChildViewById(rootView, id);
      if (qivFamilyCover == null) {
        break missingId;
      }

      id = R.id.tv_family_name;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.upv_userinfo;
      UserProfileView upvUserinfo = ViewBindings.findChildViewById(rootView, id);
      if (upvUserinfo == null) {
        break missingId;
      }

      // This is the last check. Reaching the return below means all 34 lookups returned a view, so
      // the constructor never receives null.
      id = R.id.view_bg;
      TextView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout. Any other root passes every lookup
      // and then fails here with ClassCastException.
      return new FragmentPersonalBinding((ConstraintLayout) rootView, avpPersonalVehicle, blur,
          civFamilyAccount, cusActionBar, icFamilyArrow, ivFamilyLevel, ivUserCardBg,
          mineIvPersonalBack, mineIvPersonalMore, mineLlChatContainer, mineLlHeartChatContainer,
          mineLlPersonalAlbumContainer, mineLlPersonalAristocratsContainer,
          mineLlPersonalFamilyContainer, mineLlPersonalMomentContainer, mineNtsPersonal,
          minePersonalBanner, mineRlPersonalBottomContainer, mineRvAlbum, mineRvMoment,
          mineTvAristocratsTitle, mineTvChat, mineTvFamilyTitle, mineTvFind, mineTvHeart,
          mineTvNewMomentTitle, mineTvPersonalAlbum, mineTvPersonalEdit, mineTvPersonalTitle,
          ptvProfileTab, qivFamilyCover, tvFamilyName, upvUserinfo, viewBg);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view. In the example above it would end in id/blur.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate and bind need no try block. It
    // surfaces as a crash whenever the layout and this class disagree on the required ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
